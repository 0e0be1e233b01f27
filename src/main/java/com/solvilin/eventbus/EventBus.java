/*
 * Sends events by reflection to subscriber methods picked by name. register keeps an object's
 * public one-argument methods that threadMode recognises, and post calls every kept method whose
 * parameter accepts the event. Each call runs where its method name says: inline, through a
 * main-looper Handler, on one background thread, or on a cached pool.
 */
package com.solvilin.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 事件总线:订阅方法按名字查找(onEvent/onEventMainThread/onEventBackgroundThread/onEventAsync,一个参数)
 */
public class EventBus {
	private static final String TAG = "EventBus";
	private static EventBus defaultInstance;

	/**
	 * LinkedHashMap keeps registration order, which is the order post delivers in; all access is
	 * synchronized on this map.
	 */
	private final Map<Object, List<Method>> subscribers = new LinkedHashMap<Object, List<Method>>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
	private final ExecutorService asyncExecutor = Executors.newCachedThreadPool();

	public static synchronized EventBus getDefault() {
		if (defaultInstance == null) {
			defaultInstance = new EventBus();
		}
		return defaultInstance;
	}

	public void register(Object subscriber) {
		List<Method> methods = new ArrayList<Method>();
		for (Method method : subscriber.getClass().getMethods()) {
			if (threadMode(method.getName()) != null && method.getParameterTypes().length == 1) {
				methods.add(method);
			}
		}
		synchronized (subscribers) {
			// Registering the same object again replaces its method list instead of adding to it.
			subscribers.put(subscriber, methods);
		}
	}

	public void unregister(Object subscriber) {
		synchronized (subscribers) {
			subscribers.remove(subscriber);
		}
	}

	public void post(Object event) {
		List<Object[]> targets = new ArrayList<Object[]>();
		synchronized (subscribers) {
			for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
				for (Method method : entry.getValue()) {
					// Because isAssignableFrom is used, a method taking a supertype such as Object
					// gets every event. The event must not be null, since its class is read.
					if (method.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
						targets.add(new Object[] { entry.getKey(), method });
					}
				}
			}
		}
		// Targets were copied under the lock and run after it is released, so handlers may
		// register or unregister without disturbing the loop.
		boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
		for (Object[] target : targets) {
			Method method = (Method) target[1];
			Runnable call = invocation(target[0], method, event);
			switch (threadMode(method.getName())) {
			case PostThread:
				call.run();
				break;
			case MainThread:
				if (mainThread) {
					call.run();
				} else {
					mainHandler.post(call);
				}
				break;
			case BackgroundThread:
				// A post from a non-main thread runs background handlers right there; only
				// main-thread posts go to the single worker.
				if (mainThread) {
					backgroundExecutor.execute(call);
				} else {
					call.run();
				}
				break;
			case Async:
				asyncExecutor.execute(call);
				break;
			}
		}
	}

	private static ThreadMode threadMode(String name) {
		if (name.equals("onEvent")) {
			return ThreadMode.PostThread;
		} else if (name.equals("onEventMainThread")) {
			return ThreadMode.MainThread;
		} else if (name.equals("onEventBackgroundThread")) {
			return ThreadMode.BackgroundThread;
		} else if (name.equals("onEventAsync")) {
			return ThreadMode.Async;
		}
		return null;
	}

	private static Runnable invocation(final Object subscriber, final Method method, final Object event) {
		return new Runnable() {
			@Override
			public void run() {
				try {
					// Any failure, including an exception thrown inside the handler, is logged and
					// swallowed, so later inline handlers in the same post still run.
					method.invoke(subscriber, event);
				} catch (Exception e) {
					Log.e(TAG, "Could not dispatch event " + event.getClass() + " to " + method, e);
				}
			}
		};
	}
}
