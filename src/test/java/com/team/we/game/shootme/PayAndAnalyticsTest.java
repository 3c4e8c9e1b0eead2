/*
 * Checks payment and analytics. pay sets whether SkyPayServer answers paid, calls app.payRequest
 * and idles the main looper so the answer reaches the game. logged("cocos2dcpp") then shows the
 * calls into the game, and logged("umeng") shows analytics. The tests cover paid and unpaid
 * answers, a price with no prop, failing handler messages, the online isMustUpdate value, and each
 * screen reporting resume and pause.
 */
package com.team.we.game.shootme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.mellario.pay.sdk.SkyPayServer;
import com.team.we.game.shootme.pay.sky.SkayPayHandler;
import com.team.we.game.shootme.umeng.UMGameManager;
import com.team.we.game.shootme.umeng.UmengPreferences;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Payment through the billing stand-in, and analytics. */
public class PayAndAnalyticsTest extends AppTestCase {

	private void pay(String payPointNum, String price, boolean paid) {
		SkyPayServer.getInstance().setAnswerPaid(paid);
		try {
			app.payRequest(payPointNum, price);
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			// Resets to unpaid even if the call throws, so later tests start from an unpaid
			// answer.
			SkyPayServer.getInstance().setAnswerPaid(false);
		}
	}

	/**
	 * True when some umeng message starts with start and also contains part, so the order of
	 * fields after the event name does not matter.
	 */
	private static boolean reported(String start, String part) {
		for (String message : logged("umeng")) {
			if (message.startsWith(start) && message.contains(part)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void anUnpaidAnswerReachesPayFailedAndAnEventWithThePropOfThePrice() {
		startApp();
		pay("1", "200", false);
		// Price 200 is reported as prop2, and payFailed is the only call the game gets.
		assertEquals(Arrays.asList("payFailed"), logged("cocos2dcpp"));
		assertTrue(reported("onEvent payFailed", "prop=prop2"));
	}

	@Test
	public void aPaidAnswerReachesPaySucceedAndAPayReport() {
		startApp();
		pay("2", "400", true);
		assertEquals(Arrays.asList("paySucceed"), logged("cocos2dcpp"));
		// Price 400 is reported as money 4.0, one hundredth of the price, with item prop3, one
		// unit and source 21.
		assertTrue(logged("umeng").contains("pay money=4.0 item=prop3 number=1 price=400.0 source=21"));
	}

	@Test
	public void unknownPricesAndRequestsThatFailedBeforePaying() {
		startApp();
		// 300 matches no prop, so failure reports prop=other, and a paid answer for it is reported
		// as price_error while the game still gets paySucceed.
		pay("3", "300", false);
		assertTrue(reported("onEvent payFailed", "prop=other"));
		pay("3", "300", true);
		assertTrue(logged("umeng").contains("onEvent price_error"));
		// Message what 1000 with msg_code 101 reaches payFailed both with and without an
		// error_code.
		new SkayPayHandler().handleMessage(Message.obtain(null, 1000, "msg_code=101&error_code=5"));
		new SkayPayHandler().handleMessage(Message.obtain(null, 1000, "msg_code=101"));
		assertEquals(Arrays.asList("payFailed", "paySucceed", "payFailed", "payFailed"), logged("cocos2dcpp"));
	}

	@Test
	public void onlyAnOnlineTrueSetsMustUpdateAndNoValueKeepsIt() {
		Context context = RuntimeEnvironment.getApplication();
		// Starts from true, and with no online value set the stored flag stays true.
		UmengPreferences.setMustUpdate(context, true);
		UMGameManager.updateOnlineConfig(context);
		assertTrue(UmengPreferences.getMustUpdate(context));
		try {
			// Only the exact lower-case value counts as true; "TRUE" sets the flag to false.
			MobclickAgent.setConfigParam("isMustUpdate", "TRUE");
			UMGameManager.updateOnlineConfig(context);
			assertFalse(UmengPreferences.getMustUpdate(context));
			MobclickAgent.setConfigParam("isMustUpdate", "true");
			UMGameManager.updateOnlineConfig(context);
			assertTrue(UmengPreferences.getMustUpdate(context));
		} finally {
			// Clears the online value so other tests see none.
			MobclickAgent.setConfigParam("isMustUpdate", null);
		}
	}

	@Test
	public void analyticsCallsAndEveryScreensResumeAndPauseReachTheAgent() {
		ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
		waitFor(() -> !game.get().getBulletin().isEmpty());
		// Pausing both an AppActivity and a PhoneInputDialog shows that every BaseActivity logs
		// resume and pause under its class name.
		game.pause();
		Robolectric.buildActivity(PhoneInputDialog.class).setup().pause();
		Context context = RuntimeEnvironment.getApplication();
		// Whole-number arguments are logged as doubles: 6 and 60 appear as money=6.0 and
		// coin=60.0.
		UMGameManager.pay(6, 60, 21);
		UMGameManager.buy("bomb", 2, 1.5);
		UMGameManager.use("bomb", 1, 1.5);
		UMGameManager.bonus("shield", 1, 3, 1);
		UMGameManager.onEvent(context, "level_up");
		assertTrue(logged("umeng").containsAll(Arrays.asList("onResume AppActivity", "onPause AppActivity",
				"onResume PhoneInputDialog", "onPause PhoneInputDialog", "pay money=6.0 coin=60.0 source=21",
				"buy item=bomb number=2 price=1.5", "use item=bomb number=1 price=1.5",
				"bonus item=shield number=1 price=3.0 trigger=1", "onEvent level_up")));
	}
}
