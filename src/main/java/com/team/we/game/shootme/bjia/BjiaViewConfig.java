/*
 * Holds one scale factor that maps a 640x1136 design onto the screen, using the smaller of the
 * width and height ratios so scaled layouts fit both ways.
 */
package com.team.we.game.shootme.bjia;

import android.app.Activity;

public class BjiaViewConfig {

	private static int MAIN_WIDTH = 640, MAIN_HEIGHT = 1136;
	private float widthScale, heightScale, scale;
	/**
	 * init must run before any getInstance call, which otherwise throws; later init calls keep the
	 * first instance.
	 */
	private static BjiaViewConfig instance = null;
	
	public static BjiaViewConfig getInstance() {
		if (instance == null)
			throw new IllegalStateException();
		return instance;
	}

	public static void init(Activity activity) {
		if (instance == null)
			instance = new BjiaViewConfig(activity);
	}

	private BjiaViewConfig(Activity activity) {
		int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
		widthScale = (float) screenWidth / MAIN_WIDTH;
		heightScale = (float) screenHeight / MAIN_HEIGHT;
		// For 1080x1920 the ratios are 1.6875 and about 1.690, so scale is 1.6875.
		this.scale = Math.min(widthScale, heightScale);
	}
	
	/**
	 * 适配后的坐标X
	 */
	public int getBjiaX(int x) {
		// Negative inputs, such as MATCH_PARENT and WRAP_CONTENT, come back unscaled.
		return (x >= 0) ? getBjiaValue(x) : x;
	}
	
	/**
	 * 适配后的坐标Y
	 */
	public int getBjiaY(int y){
		return (y >= 0) ? getBjiaValue(y) : y;
	}

	public int getBjiaValue(int value) { 
		// Truncates toward zero: 30 at 1.6875 gives 50.
		return (int) (value * this.scale);
	}
}
