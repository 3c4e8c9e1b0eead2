/*
 * Base for the Robolectric tests. Before each test it starts a GameServer on a free port and sets
 * the server setting to it, and after each test it stops that server. startApp builds AppActivity
 * and waits for a stored bulletin, and waitFor idles the main looper every 20 ms for up to ten
 * seconds. next checks and builds the activity that another one started, and logged collects one
 * tag's messages from ShadowLog.
 */
package com.team.we.game.shootme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.team.we.game.shootme.data.MySharedPreferences;
import com.team.we.game.shootme.http.HttpConnectUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.GameServer;

/** Each test gets its own game server stand-in on a free port of this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	protected static final String BULLETIN = "本期比赛开始了";
	protected GameServer server;
	protected AppActivity app;

	@Before
	public void startServer() throws Exception {
		server = new GameServer(0, 60, BULLETIN);
		pointAt(server);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected static void pointAt(GameServer server) {
		System.setProperty(HttpConnectUtil.SERVER_SETTING, "http://localhost:" + server.getPort() + "/");
	}

	/** Points the app at a port where no server answers. */
	protected static void pointAtNoServer() throws Exception {
		// Starting and then stopping a server gives a port that was just free and now has no
		// listener, so requests to it fail to connect.
		GameServer gone = new GameServer(0, 60, "");
		gone.stop();
		pointAt(gone);
	}

	/** Launches AppActivity as Android does and waits for its start-up work. */
	protected AppActivity startApp() {
		app = Robolectric.buildActivity(AppActivity.class).setup().get();
		// A non-empty stored bulletin is taken as the sign that start-up work has finished.
		waitFor(() -> !MySharedPreferences.getBulletin(app).isEmpty());
		return app;
	}

	/** Runs the main looper until the condition holds. */
	protected static void waitFor(BooleanSupplier condition) {
		long until = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling first runs callbacks that background threads posted to the UI thread, and
			// only then is the condition checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// Fails the test once ten seconds pass without the condition holding.
			assertTrue("timed out", System.currentTimeMillis() < until);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Sets up the activity that the given one started, as Android would. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails if the started activity has another type; if nothing was started, the null intent
		// throws instead.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Builds from the recorded intent, so the new activity sees the same extras.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
