/*
 * Routes payment setup and purchase requests to the backend chosen by the constant PAY_TYPE.
 * Because PAY_TYPE equals SKY_TYPE, both calls go to the SkyPayManager singleton; any other value
 * would make both do nothing.
 */
package com.team.we.game.shootme.pay;

import android.app.Activity;

import com.team.we.game.shootme.pay.sky.SkyPayManager;

public class PayManager {

	private static final int SKY_TYPE = 21;
	public static final int PAY_TYPE = 21;

	
	public static void payInit(Activity activity) {

		switch (PayManager.PAY_TYPE) {
		case SKY_TYPE:
		{
			// Only creates the singleton, so its constructor registers the result handler before
			// the first pay call.
			SkyPayManager.getInstance(activity);
		}
			break;
		default:
			break;
		}

	}

	// SDK支付请求
	public static void pay(Activity activity, String payPointNum, String price) {

		switch (PayManager.PAY_TYPE) {
		case SKY_TYPE:
			SkyPayManager.getInstance(activity).skyPay(activity, payPointNum, price);
			break;

		default:
			break;
		}
	}
}
