/*
 * Keeps one shared list of open activities so they can all be finished at once. Activities
 * register and unregister themselves, and exit finishes each one and empties the list.
 */
package com.solvilin.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的activity,用于退出全部activity
 */
public class ExitAppUtils {
	private static ExitAppUtils instance = new ExitAppUtils();
	private List<Activity> activities = new ArrayList<Activity>();

	private ExitAppUtils() {
	}

	public static ExitAppUtils getInstance() {
		return instance;
	}

	public synchronized void addActivity(Activity activity) {
		activities.add(activity);
	}

	public synchronized void delActivity(Activity activity) {
		activities.remove(activity);
	}

	// 结束全部activity,不结束进程
	public synchronized void exit() {
		// Iterates over a copy, so a delActivity call made while an activity finishes cannot
		// disturb the loop.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}
}
