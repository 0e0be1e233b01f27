/*
 * Stand-in for the JPush push SDK (not rebuilt): no push service; keeps a locally made
 * registration id and the stopped state in the default SharedPreferences.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
	private static final String TAG = "JPushInterface";
	private static final String KEY_ID = "jpush_registration_id";
	private static final String KEY_STOPPED = "jpush_stopped";

	public static void setDebugMode(boolean debug) {
		Log.d(TAG, "setDebugMode " + debug);
	}

	public static void init(Context context) {
		Log.d(TAG, "init");
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause");
	}

	public static String getRegistrationID(Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		String id = sp.getString(KEY_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
			sp.edit().putString(KEY_ID, id).commit();
		}
		return id;
	}

	public static void stopPush(Context context) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_STOPPED, true).commit();
	}

	public static void resumePush(Context context) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_STOPPED, false).commit();
	}

	public static boolean isPushStopped(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_STOPPED, false);
	}
}
