/*
 * Encrypts and decrypts text with AES in CBC mode, using one key and IV built from SignatureSafe
 * strings on the first getInstance call. Later calls return that same instance, whatever Context
 * they pass. encode gives Base64 without line breaks, and decode turns such Base64 back into UTF-8
 * text.
 */
package com.team.we.game.shootme.safe;

import android.content.Context;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with the key and IV that SignatureSafe derives, as Base64 text.
 */
public class AesUtils {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static AesUtils instance;
	private final SecretKeySpec key;
	private final IvParameterSpec iv;

	private AesUtils(Context context) {
		// AES needs a 16, 24 or 32 byte key and CBC a 16 byte IV, so the derived strings must give
		// those byte lengths or init throws.
		key = new SecretKeySpec(SignatureSafe.getSecretKey(context).getBytes(), "AES");
		iv = new IvParameterSpec(SignatureSafe.getIvParameterSpec(context).getBytes());
	}

	public static synchronized AesUtils getInstance(Context context) {
		if (instance == null) {
			instance = new AesUtils(context);
		}
		return instance;
	}

	public String encode(String text) throws Exception {
		// A new Cipher is made on each call because a Cipher carries state between uses; the
		// instance keeps only key and IV.
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, key, iv);
		return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
	}

	public String decode(String code) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, key, iv);
		// Input that is not Base64, or not a valid cipher text for this key, throws, and the
		// caller decides what to return.
		return new String(cipher.doFinal(Base64.decode(code, Base64.DEFAULT)), "UTF-8");
	}
}
