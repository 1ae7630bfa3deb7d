/*
 * Stand-in for the FIR crash SDK's uploader, which no registry serves: it POSTs a report as JSON
 * to the address in the system property fir.report.url (loopback by default).
 */
package im.fir.sdk.data;

import android.content.Context;

import im.fir.sdk.callback.FIRResultCallback;
import im.fir.sdk.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpEntity;

public class RequestManager {

	private static final RequestManager instance = new RequestManager();

	public static RequestManager getInstance() {
		return instance;
	}

	public void send(Context context, final HttpEntity entity, final FIRResultCallback callback) {
		new Thread(new Runnable() {
			public void run() {
				callback.start();
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(
							System.getProperty("fir.report.url", "http://127.0.0.1:8080/crash")).openConnection();
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/json");
					OutputStream out = conn.getOutputStream();
					entity.writeTo(out);
					out.close();
					int status = conn.getResponseCode();
					boolean ok = status / 100 == 2;
					String body = read(ok ? conn.getInputStream() : conn.getErrorStream());
					if (ok) {
						callback.onSuccess(body);
					} else {
						callback.onFailure(body, status);
					}
				} catch (IOException e) {
					// No answer at all: the report stays for the next start.
					Logger.e("send failed " + e);
				}
				callback.finish();
			}
		}).start();
	}

	private static String read(InputStream in) throws IOException {
		return in == null ? "" : new String(in.readAllBytes(), "UTF-8");
	}
}
