package com.zenletec.tianehu.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class HTTPUtils {

	/**
	 * GET params[0]; any further params are name, value pairs for the query string. Returns the
	 * body, or null when the request fails.
	 */
	public static String HTTPGet(String... params) {
		try {
			StringBuilder url = new StringBuilder(params[0]);
			for (int i = 1; i + 1 < params.length; i += 2) {
				url.append(url.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(params[i], "UTF-8"))
						.append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
			try {
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				for (int n; (n = in.read(buffer)) != -1;) {
					body.write(buffer, 0, n);
				}
				in.close();
				return body.toString("UTF-8");
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
