/*
 * Checks that AppActivity's share calls reach the ShareSDK platforms and that the outcome is sent
 * to the game. shareToFriends goes to WechatMoments and shareToFriend to Wechat, and both end in
 * shareSucceed. The main looper is idled after each share because the result reaches the game
 * through it.
 */
package com.team.we.game.shootme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import java.util.Arrays;

import org.junit.Test;

/** Shares through the share SDK stand-in, answered to the game. */
public class ShareTest extends AppTestCase {

	@Test
	public void shareToFriendsSharesToMomentsAndReachesShareSucceed() {
		startApp();
		app.shareToFriends("900");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("ShareSDK").contains("WechatMoments: shared"));
		assertEquals(Arrays.asList("shareSucceed"), logged("cocos2dcpp"));
	}

	@Test
	public void shareToFriendSharesToTheFriendPlatformAndReachesShareSucceed() {
		startApp();
		app.shareToFriend("900");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("ShareSDK").contains("Wechat: shared"));
		assertEquals(Arrays.asList("shareSucceed"), logged("cocos2dcpp"));
	}

	@Test
	public void aFailedOrCancelledShareReachesShareFailed() {
		startApp();
		Platform friend = ShareSDK.getPlatform("Wechat");
		// With app as the listener, the share with empty ShareParams fails, and the explicit
		// onCancel adds a second shareFailed, so failure and cancel reach the game the same way.
		friend.setPlatformActionListener(app);
		friend.share(new Platform.ShareParams());
		app.onCancel(friend, Platform.ACTION_SHARE);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("shareFailed", "shareFailed"), logged("cocos2dcpp"));
	}
}
