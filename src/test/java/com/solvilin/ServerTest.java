/*
 * Base class for the Robolectric tests. Before each test it clears static state that outlives
 * Robolectric's per-test reset, starts StubServer and routes plain HTTP to it through the proxy
 * system properties; after the test it stops that server. Subclasses then drive screens and wait
 * through nextStarted, waitFor and settle, which advance the paused main looper in small steps
 * while real time passes, so background network threads can answer. pullUp, swipe and
 * failPageAndRetry send the touch gestures that the list screens use for paging, refresh and
 * retry.
 */
package com.solvilin;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.solvilin.network.HttpClientService;
import com.solvilin.stubserver.StubServer;
import com.solvilin.ui.TourApplication;

import com.nineoldandroids.animation.ValueAnimator;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Starts the replacement server for each test and points the app's HTTP at it through the proxy properties. */
public abstract class ServerTest {
	/**
	 * A fresh server per test; subclasses use it to take the network down and to read what it
	 * received.
	 */
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		// Frames run only as the clock is advanced: the guide's endless animators would otherwise keep the
		// looper busy for ever.
		ShadowChoreographer.setPaused(true);
		// nineoldandroids keeps its running animators in static lists whose frame messages went with the last
		// test's looper; left there, they stop it from scheduling frames for the next test's animators.
		for (String list : new String[] { "sAnimations", "sPendingAnimations", "sDelayedAnims" }) {
			// Each field holds a static ThreadLocal; only the current thread's list is cleared,
			// which is the thread the tests run their animators on.
			Field field = ValueAnimator.class.getDeclaredField(list);
			field.setAccessible(true);
			((List<?>) ((ThreadLocal<?>) field.get(null)).get()).clear();
		}
		// The stored user is cached in static fields, which outlive the preferences Robolectric clears per test.
		TourApplication.UserName = TourApplication.UserPwd = TourApplication.UserImg = TourApplication.UserNick = null;
		TourApplication.UserCode = null;
		// The server is started first, so its port is known when the proxy properties are set.
		server = StubServer.start();
		// With the proxy on loopback, the app's plain HTTP requests reach the stub server at
		// whatever host their URLs name.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Posts the form fields (name, value, name, value, …) to a path of the app's API host and returns the reply text. */
	protected static String post(String path, String... fields) throws Exception {
		// Fields pair up as name, value; an odd count throws ArrayIndexOutOfBoundsException on the
		// last name, and a repeated name keeps its later value.
		Map<String, String> params = new HashMap<String, String>();
		for (int i = 0; i < fields.length; i += 2) {
			params.put(fields[i], fields[i + 1]);
		}
		return HttpClientService.httpPost("http://www.travelhost.example/api/" + path, params, null);
	}

	/** Runs the main looper in small steps until the activity has started another one, for at most five seconds. */
	protected static Intent nextStarted(Activity activity) {
		// 250 tries of settle(20) give about five seconds; a null return makes a caller's
		// getComponent() throw, which fails the test.
		for (int i = 0; i < 250; i++) {
			Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			settle(20);
		}
		return null;
	}

	/** Runs the main looper in small steps until the condition holds, for about five seconds; says whether it did. */
	protected static boolean waitFor(BooleanSupplier condition) {
		// The condition is checked before the first settle, so one that already holds returns true
		// without running the looper.
		for (int i = 0; i < 250; i++) {
			if (condition.getAsBoolean()) {
				return true;
			}
			settle(20);
		}
		return false;
	}

	/** Scrolls the list to its end and drags a finger upwards over its swipe layout, as for loading more. */
	protected static void pullUp(ListView list, View swipe) {
		// Selecting the last item puts the list at its end, and the 200 ms settle lets it lay out
		// before the negative dy drags upward.
		list.setSelection(list.getCount() - 1);
		settle(200);
		swipe(swipe, -200);
	}

	/** Pulls up for the next page while the server is down, then taps the failure overlay with the server back. */
	protected void failPageAndRetry(ListView list, View swipe, View overlay) {
		// While the server is down the page load fails and the overlay must appear; the retry
		// click must then hide it once the server is back.
		server.setDown(true);
		pullUp(list, swipe);
		assertTrue(waitFor(() -> overlay.getVisibility() == View.VISIBLE));
		server.setDown(false);
		overlay.performClick();
		assertTrue(waitFor(() -> overlay.getVisibility() == View.GONE));
	}

	/** A drag of dy pixels from the middle of the view, as a finger would pull it. */
	protected static void swipe(View view, float dy) {
		long t = SystemClock.uptimeMillis();
		// The drag starts at the view's centre, moves half of dy at 100 ms and ends at the full dy
		// at 200 ms; the sign of dy sets the direction.
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
	}

	/** Lets the main looper run until background tasks have answered, or the time runs out. */
	protected static void settle(long millis) {
		// The limit is wall-clock time; each pass idles the main looper for up to 100 ms of looper
		// time and then sleeps 20 ms, so settle(20) makes about one pass and settle(200) about
		// ten.
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt ends the wait early, and the caller goes on as if the time had run
				// out.
				return;
			}
		}
	}
}
