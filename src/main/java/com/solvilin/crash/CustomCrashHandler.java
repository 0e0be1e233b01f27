/*
 * Process-wide uncaught-exception hook held as an eager singleton. setCustomCrashHanler remembers
 * whatever default handler was installed and puts this one in its place. Each uncaught exception
 * is logged with its thread name, then passed on to the remembered handler.
 */
package com.solvilin.crash;

import android.content.Context;
import android.util.Log;

/**
 * 全局未捕获异常处理:记录异常后交给原来的处理器
 */
public class CustomCrashHandler implements Thread.UncaughtExceptionHandler {
	private static final String TAG = "CustomCrashHandler";
	private static CustomCrashHandler instance = new CustomCrashHandler();
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	private CustomCrashHandler() {
	}

	public static CustomCrashHandler getInstance() {
		return instance;
	}

	public void setCustomCrashHanler(Context context) {
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
		// With no earlier handler, the exception is only logged.
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
