/*
 * Stores the user id, period number, end time, bulletin and phone in one private preferences file
 * named by PRE, each under its own key. Every method opens that file through the given Context, so
 * no instance or setup is needed. When a key was never written, getters return -1 for numbers and
 * "" for strings. HttpDataManager.getUserId treats that -1 as "not registered".
 */
package com.team.we.game.shootme.data;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {

	private static final String PRE = "shoot_me_pre";
	
	private static final String USER_ID_PRE = "user_id_pre";
	private static final String PERIOD_NUM_PRE = "period_num_pre";
	private static final String END_TIME_PRE = "end_time_pre";
	private static final String BULLETIN_PRE = "bulletin_pre";
	private static final String PHONE_PRE = "phone_pre";
	
	
	/**
	 * commit writes synchronously, and its success result is ignored. Storing -1 here would read
	 * back the same as having no id.
	 */
	public static void setUserId(Context context,int value){
		SharedPreferences pre = context.getSharedPreferences(PRE, Context.MODE_PRIVATE);
		pre.edit().putInt(USER_ID_PRE, value).commit();
	}
	
	public static int getUserId(Context context){
		SharedPreferences pre = context.getSharedPreferences(PRE, Context.MODE_PRIVATE);
		return pre.getInt(USER_ID_PRE, -1);
	}
	
	public static void setPeriodNum(Context context,int value){
		SharedPreferences pre = context.getSharedPreferences(PRE, Context.MODE_PRIVATE);
		pre.edit().putInt(PERIOD_NUM_PRE, value).commit();
	}
	
	/**
	 * -1 means no period has been saved yet.
	 */
	public static int getPeriodNum(Context context){
		SharedPreferences pre = context.getSharedPreferences(PRE, Context.MODE_PRIVATE);
		return pre.getInt(PERIOD_NUM_PRE, -1);
	}
	
	public static void setEndTime(Context context,String value){
		SharedPreferences pre = context.getSharedPreferences(PRE, Context.MODE_PRIVATE);
		pre.edit().putString(END_TIME_PRE, value).commit();
	}
	
	public static String getEndTime(Context context){
		SharedPreferences pre = context.getSharedPreferences(PRE, Context.MODE_PRIVATE);
		// "" means no end time has been saved, the same value HttpDataManager.getPeriodtime
		// returns on failure.
		return pre.getString(END_TIME_PRE, "");
	}
	
	public static void setBulletin(Context context,String value){
		SharedPreferences pre = context.getSharedPreferences(PRE, Context.MODE_PRIVATE);
		pre.edit().putString(BULLETIN_PRE, value).commit();
	}
	
	public static String getBulletin(Context context){
		SharedPreferences pre = context.getSharedPreferences(PRE, Context.MODE_PRIVATE);
		return pre.getString(BULLETIN_PRE, "");
	}
	
	public static void setPhone(Context context,String value){
		SharedPreferences pre = context.getSharedPreferences(PRE, Context.MODE_PRIVATE);
		pre.edit().putString(PHONE_PRE, value).commit();
	}
	
	public static String getPhone(Context context){
		SharedPreferences pre = context.getSharedPreferences(PRE, Context.MODE_PRIVATE);
		return pre.getString(PHONE_PRE, "");
	}
	
}
