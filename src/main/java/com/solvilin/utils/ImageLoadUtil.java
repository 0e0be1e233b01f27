/*
 * Wrappers over Universal-Image-Loader's shared instance that display a remote URL or a local file
 * in an ImageView, optionally with display options.
 */
package com.solvilin.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.FileNotFoundException;

/**
 * 图片加载(Universal-Image-Loader)
 */
public class ImageLoadUtil {
	public static void Load(String url, ImageView iv, DisplayImageOptions opts) throws FileNotFoundException {
		ImageLoader.getInstance().displayImage(url, iv, opts);
	}

	public static void Load(String url, ImageView iv) {
		ImageLoader.getInstance().displayImage(url, iv);
	}

	// 加载本地图片
	public static void LocalLoad(String path, ImageView iv, DisplayImageOptions opts) {
		ImageLoader.getInstance().displayImage("file://" + path, iv, opts);
	}
}
