/*
 * Stand-in for the billing SDK, which no registry serves and no billing service backs here: it
 * signs orders, and answers every payment unpaid (pay_status 101) to the handler given to init,
 * as message 1000 with the order's price. Only a test's own call to setAnswerPaid makes it answer
 * paid.
 */
package com.mellario.pay.sdk;

import android.app.Activity;
import android.os.Handler;

import java.net.URLEncoder;
import java.security.MessageDigest;

public class SkyPayServer {

	public static final int MSG_PAY_RESULT = 1000;
	/** The error code of an unpaid answer: there is no billing service. */
	public static final int ERROR_NO_BILLING_SERVICE = 1;

	private static SkyPayServer instance;
	private Handler handler;
	private boolean answerPaid;

	public static synchronized SkyPayServer getInstance() {
		if (instance == null) {
			instance = new SkyPayServer();
		}
		return instance;
	}

	public void init(Handler handler) {
		this.handler = handler;
	}

	/** For tests only: answer the following payments paid. */
	public void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}

	/** The order's fields, signed with the merchant password. */
	public String getSignOrderString(SkyPaySignerInfo info) {
		try {
			StringBuilder fields = new StringBuilder();
			fields.append("merchantId=").append(info.merchantId).append("&appId=").append(info.appId)
					.append("&notifyAddress=").append(info.notifyAddress)
					.append("&appName=").append(info.appName).append("&appVersion=").append(info.appVersion)
					.append("&payType=").append(info.payType).append("&price=").append(info.price)
					.append("&orderId=").append(info.orderId);
			for (int i = 0; i < info.reserved.length; i++) {
				String value = info.reserved[i];
				fields.append("&reserved").append(i + 1).append('=')
						.append(info.reservedEncoded[i] ? URLEncoder.encode(value, "UTF-8") : value);
			}
			byte[] digest = MessageDigest.getInstance("MD5")
					.digest((fields + "&key=" + info.merchantPasswd).getBytes("UTF-8"));
			StringBuilder sign = new StringBuilder();
			for (byte b : digest) {
				sign.append(String.format("%02X", b));
			}
			return fields + "&merchantSign=" + sign;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void startActivityAndPay(Activity activity, String orderInfo) {
		String price = "0";
		for (String field : orderInfo.split("&")) {
			if (field.startsWith("price=")) {
				price = field.substring("price=".length());
			}
		}
		String answer = "msg_code=100&pay_status=" + (answerPaid ? 102 : 101) + "&pay_price=" + price
				+ "&error_code=" + (answerPaid ? 0 : ERROR_NO_BILLING_SERVICE);
		handler.obtainMessage(MSG_PAY_RESULT, answer).sendToTarget();
	}
}
