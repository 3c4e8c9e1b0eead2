/*
 * Stand-in for Umeng's analytics agent, which no registry serves. There is no online config
 * service here: no parameter is set, but a test's own call to setConfigParam.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

	public static final String TAG = "umeng";
	private static final Map<String, String> configParams = new HashMap<String, String>();

	public static String getConfigParams(Context context, String key) {
		String value = configParams.get(key);
		Log.i(TAG, "getConfigParams " + key + "=" + value);
		return value;
	}

	/** For tests only: the value an online config would give. */
	public static void setConfigParam(String key, String value) {
		configParams.put(key, value);
	}
}
