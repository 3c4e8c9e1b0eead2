/*
 * Stand-in for Umeng's game analytics agent, which no registry serves: each call is written to
 * the Android log with its values, where the SDK would report it.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class UMGameAgent {

	public static void init(Context context) {
		Log.i(MobclickAgent.TAG, "init " + context.getPackageName());
	}

	public static void onResume(Context context) {
		Log.i(MobclickAgent.TAG, "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(MobclickAgent.TAG, "onPause " + context.getClass().getSimpleName());
	}

	public static void pay(double money, double coin, int source) {
		Log.i(MobclickAgent.TAG, "pay money=" + money + " coin=" + coin + " source=" + source);
	}

	public static void pay(double money, String item, int number, double price, int source) {
		Log.i(MobclickAgent.TAG, "pay money=" + money + " item=" + item + " number=" + number
				+ " price=" + price + " source=" + source);
	}

	public static void buy(String item, int number, double price) {
		Log.i(MobclickAgent.TAG, "buy item=" + item + " number=" + number + " price=" + price);
	}

	public static void use(String item, int number, double price) {
		Log.i(MobclickAgent.TAG, "use item=" + item + " number=" + number + " price=" + price);
	}

	public static void bonus(String item, int number, double price, int trigger) {
		Log.i(MobclickAgent.TAG, "bonus item=" + item + " number=" + number + " price=" + price
				+ " trigger=" + trigger);
	}

	public static void onEvent(Context context, String id) {
		Log.i(MobclickAgent.TAG, "onEvent " + id);
	}

	public static void onEvent(Context context, String id, HashMap<String, String> values) {
		Log.i(MobclickAgent.TAG, "onEvent " + id + " " + values);
	}
}
