package com.team.we.game.shootme.pay;

import android.app.Activity;

import com.team.we.game.shootme.pay.sky.SkyPayManager;

public class PayManager {

	private static final int SkyType = 21;
	public static final int PayType = 21;

	
	public static void payInit(Activity activity) {

		switch (PayManager.PayType) {
		case SkyType:
		{
			SkyPayManager.getInstance(activity);
		}
			break;
		default:
			break;
		}

	}

	// SDK支付请求
	public static void pay(Activity activity, String PAYPOINTNUM, String PRICE) {

		switch (PayManager.PayType) {
		case SkyType:
			SkyPayManager.getInstance(activity).skyPay(activity, PAYPOINTNUM, PRICE);
			break;

		default:
			break;
		}
	}
}
