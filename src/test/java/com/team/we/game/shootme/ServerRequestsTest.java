/*
 * Calls AppActivity's server methods as the native game does and parses their JSON replies. It
 * covers registration, scores and rankings, periods, props, nicknames, the bulletin, and encode
 * and decode. Later tests call HttpDataManager directly with the application context and use
 * answerWith to replace the server with one fixed reply. The last test checks that SignatureSafe
 * cuts the key and IV out of the package signature.
 */
package com.team.we.game.shootme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;

import com.sun.net.httpserver.HttpServer;
import com.team.we.game.shootme.data.HttpDataManager;
import com.team.we.game.shootme.data.MySharedPreferences;
import com.team.we.game.shootme.data.RankInfos;
import com.team.we.game.shootme.http.HttpConnectUtil;
import com.team.we.game.shootme.safe.SignatureSafe;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** AppActivity's server methods as the native game calls them. */
public class ServerRequestsTest extends AppTestCase {

	/**
	 * The reply's uid field holds the newly registered id.
	 */
	private int register() throws Exception {
		return new JSONObject(app.registerUserId()).getInt("uid");
	}

	@Test
	public void registerUserGivesANewUid() throws Exception {
		startApp();
		// Start-up already took uid 1, so the next ids are 2 and 3.
		assertEquals(2, register());
		assertEquals(3, register());
	}

	@Test
	public void updateUserinfoAndGetTopRankBestFirstWithOwnPlace() throws Exception {
		startApp();
		int second = register(), third = register();
		assertEquals(1, new JSONObject(app.updateUserinfo("1", "10", "300", "13800000001", "a@b.cn")).getInt("status"));
		app.updateUserinfo(String.valueOf(second), "", "500", "13800000002", "");
		app.updateUserinfo(String.valueOf(third), "", "100", "13800000003", "");
		// A later 200 for the second player does not lower their 500, which stays first.
		app.updateUserinfo(String.valueOf(second), "", "200", "", "");
		// Asks as user 1 for two rows of the current ranking.
		JSONObject top = new JSONObject(app.getTop("1", "2"));
		JSONArray data = top.getJSONArray("data");
		assertEquals(2, data.length());
		assertEquals(second, data.getJSONObject(0).getInt("uid"));
		assertEquals(500, data.getJSONObject(0).getInt("score"));
		assertEquals("13800000001", data.getJSONObject(1).getString("phone"));
		JSONObject mine = top.getJSONObject("mydata");
		// Player 1 with 300 is second of the three scores 500, 300 and 100, and mydata reports
		// that as top 2.
		assertEquals(2, mine.getInt("top"));
		assertEquals(300, mine.getInt("score"));
		assertEquals("13800000001", mine.getString("phone"));
	}

	@Test
	public void periodTopIsTheRankingOfThePeriodBefore() throws Exception {
		startApp();
		app.updateUserinfo("1", "", "300", "13800000001", "");
		// After the period ends, the current ranking is empty, getPeriodTop returns the 300 from
		// the ended period, and the period number becomes 2.
		server.endPeriod();
		JSONArray last = new JSONObject(app.getPeriodTop("1", "0")).getJSONArray("data");
		assertEquals(1, last.length());
		assertEquals(300, last.getJSONObject(0).getInt("score"));
		assertEquals(0, new JSONObject(app.getTop("1", "10")).getJSONArray("data").length());
		JSONObject time = new JSONObject(app.getPeriodtime());
		assertEquals(2, time.getInt("periodnum"));
		assertTrue(time.getString("endtime").matches("\\d{4}-\\d\\d-\\d\\d\\.\\d\\d:\\d\\d"));
	}

	@Test
	public void propsGoUpGoDownNeverBelowZeroAndAreReadBack() throws Exception {
		startApp();
		assertEquals(3, new JSONObject(app.buyProp("1", "bomb", "3")).getJSONObject("props").getInt("bomb"));
		app.buyProp("1", "shield", "1");
		assertEquals(1, new JSONObject(app.consumeProp("1", "bomb", "2")).getInt("status"));
		// Buying 3 and consuming 2 leaves 1 bomb; consuming 5 of that 1 is refused with status 0
		// and leaves the count at 1.
		assertEquals(0, new JSONObject(app.consumeProp("1", "bomb", "5")).getInt("status"));
		JSONObject props = new JSONObject(app.getProp("1")).getJSONObject("props");
		assertEquals(1, props.getInt("bomb"));
		assertEquals(1, props.getInt("shield"));
	}

	@Test
	public void nicknameIsSentPlainAndUnknownPlayersAreRefused() throws Exception {
		startApp();
		// A nickname with a space and an ampersand gets status 1, so URL encoding carries it
		// whole; uid 99 does not exist and gets status 0.
		assertEquals(1, new JSONObject(app.updateNickname("1", "小明 & co")).getInt("status"));
		assertEquals(0, new JSONObject(app.updateNickname("99", "x")).getInt("status"));
	}

	@Test
	public void bulletinAndEncodeDecode() {
		startApp();
		assertEquals(BULLETIN, app.getBulletin());
		String code = app.encode("射我 shoot me");
		assertNotEquals("射我 shoot me", code);
		assertEquals("射我 shoot me", app.decode(code));
		// Non-Base64 input, and valid Base64 that is no cipher text, both decode to an empty
		// string instead of throwing.
		assertEquals("", app.decode("not a code"));
		assertEquals("", app.decode("bm90IGEgY29kZQ=="));
	}

	@Test
	public void rankingRepliesWithAnEmptyListWithoutStatusOrWithoutMydata() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// With no stored id, getUserId registers and stores uid 1, and an empty ranking gives an
		// empty list, not null.
		assertEquals(1, HttpDataManager.getUserId(context));
		assertTrue(HttpDataManager.getCurRankInfos(context, "1", "10").infos.isEmpty());
		// Storing -1, the value a failed registration leaves, makes the next getUserId register
		// again as another player.
		MySharedPreferences.setUserId(context, -1);
		int other = HttpDataManager.getUserId(context);
		assertTrue(HttpDataManager.updateScore(context, String.valueOf(other), "70", "13800000002"));
		RankInfos noMine = HttpDataManager.getCurRankInfos(context, "1", "10");
		assertEquals("13800000002", noMine.infos.get(0).getPhone());
		assertNull(noMine.myInfo);
		// A reply with a data array but no status or mydata gives null, whether the list is empty
		// or not.
		HttpServer canned = answerWith("{\"data\":[]}");
		assertNull(HttpDataManager.getCurRankInfos(context, "1", "10"));
		canned.stop(0);
		canned = answerWith("{\"data\":[{\"uid\":2,\"phone\":\"1\",\"score\":5}]}");
		assertNull(HttpDataManager.getCurRankInfos(context, "1", "10"));
		canned.stop(0);
	}

	/** A server that gives every request the same reply. */
	private static HttpServer answerWith(String reply) throws Exception {
		// Port 0 on localhost picks a free port, the setting is pointed at it, and the caller must
		// stop the server.
		HttpServer canned = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		canned.createContext("/", exchange -> {
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		canned.start();
		System.setProperty(HttpConnectUtil.SERVER_SETTING, "http://localhost:" + canned.getAddress().getPort() + "/");
		return canned;
	}

	@Test
	public void getUserIdRetriesAfterAFailedRegistrationThenReusesTheStoredId() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		pointAtNoServer();
		// A failed registration returns and stores -1, so the next call tries again. Once 1 is
		// stored no request is made, so the id survives the server being gone.
		assertEquals(-1, HttpDataManager.getUserId(context));
		assertEquals(-1, MySharedPreferences.getUserId(context));
		pointAt(server);
		assertEquals(1, HttpDataManager.getUserId(context));
		pointAtNoServer();
		assertEquals(1, HttpDataManager.getUserId(context));
	}

	@Test
	public void signatureSafeTakesKeyAndIvFromTheMiddleOfTheSignature() {
		Context context = RuntimeEnvironment.getApplication();
		// Before a signature is installed, a fixed key string comes back.
		assertEquals("keyshootmepasswd", SignatureSafe.getSecretKey(context));
		// Sixty-four characters: the key is characters 31 to 46 and the IV characters 15 to 30,
		// each 16 long.
		String signature = "0123456789abcdef".repeat(4);
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
				.signatures = new Signature[] {new Signature(signature)};
		assertEquals(signature.substring(31, 47), SignatureSafe.getSecretKey(context));
		assertEquals(signature.substring(15, 31), SignatureSafe.getIvParameterSpec(context));
	}
}
