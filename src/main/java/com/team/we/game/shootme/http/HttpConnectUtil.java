/*
 * Both public methods build a URL-encoded form body and pass it to post. post sends it to the
 * address held in the system property, which is read again on every call. The whole reply body
 * comes back decoded as UTF-8, and network or HTTP errors surface as IOException.
 */
package com.team.we.game.shootme.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts requests to the game server and returns the reply body. The server's address is the
 * setting "shootme.server", by default on this machine.
 */
public class HttpConnectUtil {

	public static final String SERVER_SETTING = "shootme.server";
	private static final String DEFAULT_SERVER = "http://localhost:8080/";
	/**
	 * In milliseconds; connecting and each read get this limit separately.
	 */
	private static final int TIMEOUT = 10000;

	/** Posts the encrypted request as the form field "data". */
	public static String sendApiData(String data) throws IOException {
		return post("data=" + URLEncoder.encode(data, "UTF-8"));
	}

	/** Posts a plain, unencrypted request. */
	public static String sendData(String action, String id, String nickname) throws IOException {
		return post("action=" + URLEncoder.encode(action, "UTF-8")
				+ "&id=" + URLEncoder.encode(id, "UTF-8")
				+ "&nickname=" + URLEncoder.encode(nickname, "UTF-8"));
	}

	private static String post(String form) throws IOException {
		// The setting is read per request, so a value changed between calls is used by the next
		// call.
		URL url = new URL(System.getProperty(SERVER_SETTING, DEFAULT_SERVER));
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies the reply in 4096-byte chunks until read returns -1 at the end of the stream.
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			// Runs even when writing or reading throws, so the connection is always released.
			conn.disconnect();
		}
	}
}
