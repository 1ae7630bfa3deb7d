/*
 * Encrypts a UTF-8 string with AES in ECB mode with PKCS5 padding and returns the result as one
 * line of Base64.
 */
package com.zenletec.tianehu.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密，密钥取自 SecretJNI。
 */
public class EncrypAES {

	private static final EncrypAES instance = new EncrypAES();

	private EncrypAES() {
	}

	public static EncrypAES getInstance() {
		return instance;
	}

	/** 加密，结果为 Base64 文本。 */
	public String Encrytor(String str) throws Exception {
		// The key is the first 16 bytes of the SHA-256 digest of the secret string, which makes a
		// 128-bit AES key. The same secret always yields the same key.
		byte[] key = MessageDigest.getInstance("SHA-256").digest(
				new SecretJNI().getSecretKey().getBytes("UTF-8"));
		Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
		c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"));
		// NO_WRAP keeps the output free of line breaks.
		return Base64.encodeToString(c.doFinal(str.getBytes("UTF-8")), Base64.NO_WRAP);
	}
}
