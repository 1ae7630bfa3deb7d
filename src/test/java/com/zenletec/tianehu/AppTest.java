/*
 * Checks what the application does at start and how crash reports flow. It asserts the push, map
 * and crash-handler setup and that two broadcast receivers are declared. It also checks that a
 * crash is saved as a JSON file, which a later CrashHandler uploads and deletes only once the
 * server answers 200.
 */
package com.zenletec.tianehu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.sun.net.httpserver.HttpServer;
import com.zenletec.tianehu.broadcast.NetCheckReceiver;
import com.zenletec.tianehu.broadcast.PhoneStatReceiver;

import im.fir.sdk.crash.CrashHandler;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Robolectric builds the manifest's Application before each test, so its start-up has already
	 * run.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void startSetsUpPushCrashReportsAndMap() {
		// assertSame proves the application itself, not another context, was passed to the push
		// and map SDKs.
		assertSame(app, JPushInterface.initContext);
		assertFalse(JPushInterface.debugMode);
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
		assertSame(app, SDKInitializer.initContext);
	}

	@Test
	public void receiversAreRegistered() {
		assertEquals(NetCheckReceiver.class.getName(), receiver("android.net.conn.CONNECTIVITY_CHANGE"));
		assertEquals(PhoneStatReceiver.class.getName(), receiver("android.intent.action.PHONE_STATE"));
	}

	private String receiver(String action) {
		List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(new Intent(action), 0);
		// Takes the first matching receiver. With no match, get(0) throws
		// IndexOutOfBoundsException.
		return found.get(0).activityInfo.name;
	}

	@Test
	public void crashIsSavedThenUploadedAndDeletedOnlyWhenTaken() throws Exception {
		// Calls the handler directly instead of crashing a thread, so the report is written
		// without ending the test.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
				new IllegalStateException("看房预约提交失败 boom"));
		File[] saved = new File(app.getFilesDir(), "crashLog").listFiles();
		// One crash must produce exactly one report file.
		assertEquals(1, saved.length);
		String content = new String(Files.readAllBytes(saved[0].toPath()), "UTF-8");
		JSONObject report = new JSONObject(content);
		// The file name doubles as the report's request_id.
		assertEquals(saved[0].getName(), report.getString("request_id"));
		assertTrue(report.getJSONObject("crash").getString("message").contains("看房预约提交失败 boom"));
		// Only the presence of these fields is checked, not their values.
		for (String field : new String[] { "app", "device", "ts", "key", "sign" }) {
			assertTrue(field, report.has(field));
		}

		// Carries request bodies from the server thread to the test thread.
		BlockingQueue<String> received = new ArrayBlockingQueue<String>(2);
		// A one-element array lets the handler lambda see later changes. It starts at 503 so the
		// first upload fails.
		int[] status = { 503 };
		// Port 0 lets the system pick a free port, which is read back through getAddress().
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			received.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
			byte[] body = (status[0] == 200 ? "{\"status\":\"ok\"}" : "busy").getBytes("UTF-8");
			exchange.sendResponseHeaders(status[0], body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// Points the crash upload at the local server.
		System.setProperty("fir.report.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/crash");
		try {
			// Constructing a CrashHandler resends saved reports, and the request body must equal
			// the file content unchanged.
			new CrashHandler(app);
			assertEquals(content, received.poll(5, TimeUnit.SECONDS));
			// Gives the failed upload time to act before checking that the file survived the 503.
			Thread.sleep(500);
			assertTrue(saved[0].exists());

			// With 200 the same report is sent again and must then be deleted.
			status[0] = 200;
			new CrashHandler(app);
			assertEquals(content, received.poll(5, TimeUnit.SECONDS));
			// Polls for up to 100 × 50 ms = 5 s, because the deletion happens off the test thread.
			for (int i = 0; i < 100 && saved[0].exists(); i++) {
				Thread.sleep(50);
			}
			assertFalse(saved[0].exists());
		} finally {
			// Runs even on failure, so later tests do not see this server address.
			server.stop(0);
			System.clearProperty("fir.report.url");
		}
	}
}
