/*
 * Stand-in for Umeng's update agent, which no registry serves. There is no update service here,
 * so no update is ever found and the dialog never shows.
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

public class UmengUpdateAgent {

	private static boolean updateOnlyWifi = true;
	private static UmengDialogButtonListener dialogListener;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	public static void setDialogListener(UmengDialogButtonListener listener) {
		dialogListener = listener;
	}

	public static void update(Context context) {
		Log.i(MobclickAgent.TAG, "update onlyWifi=" + updateOnlyWifi + ": no update");
	}
}
