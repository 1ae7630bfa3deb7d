/*
 * Exercises MainService and its helpers. A queued login runs on the service and reaches a page's
 * refresh, and tasks queued from several threads are all kept. The newest loading popup replaces
 * the previous one, and the network-timeout dialog opens wireless settings. AbstractAsyncTask's
 * GET returns the body, or null when the connection fails.
 */
package com.zenletec.tianehu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zenletec.tianehu.domain.Task;
import com.zenletec.tianehu.domain.TaskType;
import com.zenletec.tianehu.service.MainService;
import com.zenletec.tianehu.util.AbstractAsyncTask;
import com.zenletec.tianehu.view.BaseActivity;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

	/** A registered page that takes the login result. */
	public static class LoginActivity extends BaseActivity {
		/**
		 * Set by refresh, and the wait loop below polls until it is non-null.
		 */
		Object[] result;

		@Override
		public void init() {
		}

		@Override
		public void refresh(Object... param) {
			// Keeps the whole argument list, whose element 0 is the task type.
			result = param;
		}
	}

	@Test
	public void queuedLoginRunsOnTheStartedServiceAndReachesTheLoginPage() throws Exception {
		// Constructing a Task with a context must start MainService, which the next assertion
		// checks.
		new Task(RuntimeEnvironment.getApplication());
		assertEquals(MainService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		// The service is created directly, so it runs within the test.
		MainService service = Robolectric.buildService(MainService.class).create().get();
		// The page must exist before the task finishes, so the result has somewhere to land.
		LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
		HashMap<Object, Object> param = new HashMap<Object, Object>();
		param.put("us", "13800000000");
		param.put("ps", "abc_123");
		MainService.newTask(new Task(TaskType.TS_USER_LOGIN, param));
		// Waits up to 100 × 50 ms = 5 s, idling the main looper each round so results posted to it
		// get delivered.
		for (int i = 0; i < 100 && page.result == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Cleared before asserting, so the service is told to stop even when an assertion below
		// fails.
		service.isrun = false;
		assertEquals(TaskType.TS_USER_LOGIN, page.result[0]);
		// The finished task must also be gone from the queue.
		assertTrue(MainService.allTask.isEmpty());
	}

	@Test
	public void tasksPostedFromSeveralThreadsAreAllKept() throws Exception {
		// Four threads × 100000 tasks = 400000, so any lost add shows up as a smaller size.
		Thread[] pages = new Thread[4];
		for (int i = 0; i < pages.length; i++) {
			pages[i] = new Thread(() -> {
				for (int n = 0; n < 100000; n++) {
					MainService.newTask(new Task(0, null));
				}
			});
			pages[i].start();
		}
		for (Thread page : pages) {
			page.join();
		}
		try {
			assertEquals(400000, MainService.allTask.size());
		} finally {
			// Empties the shared static queue so later tests start clean.
			MainService.allTask.clear();
		}
	}

	@Test
	public void loadingPopupShowsItsTextUntilClosed() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		MainService.showPop(act, "正在加载");
		PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// A second showPop must close the first popup and show the new text.
		MainService.showPop(act, "正在登录");
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertFalse(first.isShowing());
		assertTrue(pop.isShowing());
		assertEquals("正在登录", ((TextView) pop.getContentView().findViewById(R.id.dstv)).getText().toString());
		MainService.closePop();
		assertFalse(pop.isShowing());
	}

	@Test
	public void netTimeoutDialogOpensWirelessSettings() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		MainService.alertNetTimeout(act);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Idling lets the click's posted work run before the test looks for the started activity.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(act).getNextStartedActivity().getAction());
	}

	@Test
	public void asyncGetReturnsTheBodyOrNull() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Echoes the raw query, so the test sees exactly what the client encoded.
		server.createContext("/", exchange -> {
			byte[] body = ("query " + exchange.getRequestURI().getRawQuery()).getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/get";
			// The pairs after the URL become the query, and URLEncoder turns "a b" into a+b.
			assertEquals("query tel=10010&m=a+b",
					new AbstractAsyncTask().execute(url, "tel", "10010", "m", "a b").get(5, TimeUnit.SECONDS));
		} finally {
			server.stop(0);
		}
		// Binding and then closing a socket gives a port with nothing listening, so the request
		// fails and the result is null.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		assertNull(new AbstractAsyncTask().execute("http://127.0.0.1:" + closed.getLocalPort() + "/").get(5, TimeUnit.SECONDS));
	}
}
