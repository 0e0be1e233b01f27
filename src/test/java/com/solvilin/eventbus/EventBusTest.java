package com.solvilin.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.solvilin.model.RecentChat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

	/** Subscribes as FragmentAccount does. */
	public static class Subscriber {
		final List<Thread> threads = Collections.synchronizedList(new ArrayList<Thread>());

		public void onEventMainThread(RecentChat recentchat) {
			threads.add(Thread.currentThread());
		}
	}

	private static void postFromBackground(final EventBus bus) throws InterruptedException {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				bus.post(new RecentChat());
			}
		});
		thread.start();
		thread.join();
	}

	@Test
	public void backgroundPostReachesTheMainThreadUntilUnregistered() throws Exception {
		EventBus bus = EventBus.getDefault();
		Subscriber subscriber = new Subscriber();
		bus.register(subscriber);
		postFromBackground(bus);
		assertTrue(subscriber.threads.isEmpty());
		ShadowLooper.idleMainLooper();
		assertEquals(Collections.singletonList(Looper.getMainLooper().getThread()), subscriber.threads);

		bus.unregister(subscriber);
		postFromBackground(bus);
		ShadowLooper.idleMainLooper();
		assertEquals(1, subscriber.threads.size());
	}
}
