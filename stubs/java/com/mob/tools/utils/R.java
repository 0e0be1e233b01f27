// Stand-in for the Mob tools utility class (not rebuilt): only the cache folder lookup.
package com.mob.tools.utils;

import android.content.Context;

import java.io.File;

public class R
{
	/** The app's cache folder (or a sub folder of it named category), ending with a separator. */
	public static String getCachePath(Context context, String category)
	{
		File dir = category == null ? context.getCacheDir() : new File(context.getCacheDir(), category);
		dir.mkdirs();
		return dir.getAbsolutePath() + File.separator;
	}
}
