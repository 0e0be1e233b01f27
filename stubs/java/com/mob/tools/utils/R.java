/*
 * Stand-in for the Mob tools utility class (not rebuilt): only the cache folder lookup.
 */
package com.mob.tools.utils;

import android.content.Context;

import java.io.File;

public class R {
	/** The app's cache folder, ending with a separator; every caller passes a null category. */
	public static String getCachePath(Context context, String category) {
		File dir = context.getCacheDir();
		dir.mkdirs();
		return dir.getAbsolutePath() + File.separator;
	}
}
