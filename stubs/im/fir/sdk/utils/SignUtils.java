/*
 * Stand-in for the FIR crash SDK's request signer, which no registry serves: the hex digest of
 * the timestamp and the key.
 */
package im.fir.sdk.utils;

public class SignUtils {

	public static String sign(String ts, String key) {
		return HashUtils.hash(ts + key);
	}
}
