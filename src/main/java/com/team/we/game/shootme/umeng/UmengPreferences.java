/*
 * Stores and reads the must-update flag in a private SharedPreferences file under one fixed key.
 */
package com.team.we.game.shootme.umeng;

import android.content.Context;
import android.content.SharedPreferences;

public class UmengPreferences {

	private static final String PRE = "com.android.leftrightclick.umeng.pre";
	
	private static final String ONLINE_CONFIG_IS_MUST_UPDATE = "umeng.online.config.isMustUpdate";
	
	public static void setMustUpdate(Context context,boolean mustUpdate){
		SharedPreferences preferences = context.getSharedPreferences(PRE, Context.MODE_PRIVATE);
		// commit writes the value synchronously on the calling thread.
		preferences.edit().putBoolean(ONLINE_CONFIG_IS_MUST_UPDATE, mustUpdate).commit();
	}
	
	public static boolean getMustUpdate(Context context){
		SharedPreferences preferences = context.getSharedPreferences(PRE, Context.MODE_PRIVATE);
		// Returns false when the flag has never been saved.
		return preferences.getBoolean(ONLINE_CONFIG_IS_MUST_UPDATE, false);
	}
	
	
	
	
}
