/*
 * Stand-in for ShareSDK, which no registry serves: the two platforms the game shares to, with no
 * share service behind them (see Platform).
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	private static Platform[] platforms;

	public static void initSDK(Context context) {
		platforms = new Platform[] {new Platform("Wechat"), new Platform("WechatMoments")};
	}

	public static Platform[] getPlatformList() {
		return platforms;
	}

	public static Platform getPlatform(String name) {
		for (Platform platform : platforms) {
			if (platform.getName().equals(name)) {
				return platform;
			}
		}
		return null;
	}
}
