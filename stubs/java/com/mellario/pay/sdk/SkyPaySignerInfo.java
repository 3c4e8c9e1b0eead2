/*
 * Stand-in for the billing SDK's order fields, which no registry serves.
 */
package com.mellario.pay.sdk;

public class SkyPaySignerInfo {

	String merchantPasswd;
	String merchantId;
	String appId;
	String notifyAddress;
	String appName;
	String appVersion;
	String payType;
	String price;
	String orderId;
	final String[] reserved = new String[3];
	final boolean[] reservedEncoded = new boolean[3];

	public void setMerchantPasswd(String merchantPasswd) {
		this.merchantPasswd = merchantPasswd;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setNotifyAddress(String notifyAddress) {
		this.notifyAddress = notifyAddress;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setReserved1(String value, boolean encode) {
		setReserved(0, value, encode);
	}

	public void setReserved2(String value, boolean encode) {
		setReserved(1, value, encode);
	}

	public void setReserved3(String value, boolean encode) {
		setReserved(2, value, encode);
	}

	private void setReserved(int index, String value, boolean encode) {
		reserved[index] = value;
		reservedEncoded[index] = encode;
	}
}
