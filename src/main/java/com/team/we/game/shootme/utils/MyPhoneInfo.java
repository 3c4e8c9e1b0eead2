/*
 * Each getter asks one Android service for one device value. It turns both a null answer and any
 * exception, such as a missing permission or service, into an empty string, so callers never
 * receive null.
 */
package com.team.we.game.shootme.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device identifiers from Android's services; "" where the device has none or refuses them.
 */
public class MyPhoneInfo {

	public static String getAndroidID(Context context) {
		try {
			return valueOrEmpty(Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID));
		} catch (Exception e) {
			return "";
		}
	}

	public static String getMac(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
			// A null WifiManager or connection info throws inside the try and so also yields an
			// empty string.
			return valueOrEmpty(wifi.getConnectionInfo().getMacAddress());
		} catch (Exception e) {
			return "";
		}
	}

	public static String getImei(Context context) {
		try {
			// If the telephony service is absent, the call on the null manager throws and is
			// caught like a refused permission.
			return valueOrEmpty(getTelephony(context).getDeviceId());
		} catch (Exception e) {
			return "";
		}
	}

	public static String getImsi(Context context) {
		try {
			return valueOrEmpty(getTelephony(context).getSubscriberId());
		} catch (Exception e) {
			return "";
		}
	}

	private static TelephonyManager getTelephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	private static String valueOrEmpty(String value) {
		return value == null ? "" : value;
	}
}
