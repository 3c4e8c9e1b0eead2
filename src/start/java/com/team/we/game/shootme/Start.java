/*
 * Runs as a JUnit test under Robolectric so the app can start off a device. With no server address
 * set, it starts a GameServer on a free port and points HttpConnectUtil at it. It then builds
 * AppActivity through its lifecycle and drives the main looper until a bulletin is stored or ten
 * seconds pass. Last, it prints the stored user id, period and bulletin and stops only a server it
 * started itself.
 */
package com.team.we.game.shootme;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.team.we.game.shootme.data.MySharedPreferences;
import com.team.we.game.shootme.http.HttpConnectUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.GameServer;

/**
 * The start, not a test: launches AppActivity under Robolectric as Android would, with the game
 * server stand-in on this machine unless the setting shootme.server names a server, waits for the
 * start-up work, and prints the Android log and what start-up stored.
 *
 * mvn -q test -Dtest=Start [-Dshootme.server=http://localhost:PORT/]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// Sends the Android log to standard output so it can be read alongside the printed
		// results.
		ShadowLog.stream = System.out;
		GameServer server = null;
		if (System.getProperty(HttpConnectUtil.SERVER_SETTING) == null) {
			// Port 0 asks for any free port, which getPort then reports.
			server = new GameServer(0, 7 * 24 * 60, "本期比赛开始了，成绩最好的玩家有奖！");
			System.setProperty(HttpConnectUtil.SERVER_SETTING, "http://localhost:" + server.getPort() + "/");
		}
		System.out.println("game server: " + System.getProperty(HttpConnectUtil.SERVER_SETTING));
		AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
		long until = System.currentTimeMillis() + 10000;
		// Background start-up work posts its results to the main looper, so the looper must be
		// idled here. An empty bulletin after ten seconds still falls through to printing.
		while (MySharedPreferences.getBulletin(app).isEmpty() && System.currentTimeMillis() < until) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		System.out.println("user id: " + MySharedPreferences.getUserId(app));
		System.out.println("period: " + MySharedPreferences.getPeriodNum(app)
				+ ", ends " + MySharedPreferences.getEndTime(app));
		System.out.println("bulletin: " + MySharedPreferences.getBulletin(app));
		if (server != null) {
			server.stop();
		}
	}
}
