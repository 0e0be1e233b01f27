/*
 * Downloads the whole body of a GET request into a byte array.
 */
package com.solvilin.utils;

import com.solvilin.network.HttpClientService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载图片数据
 */
public class ImageService {
	public static byte[] getImage(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("GET");
		try {
			// getInputStream throws for error statuses, so a failed download surfaces as an
			// IOException; the connection is disconnected either way.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			HttpClientService.copy(in, out);
			in.close();
			return out.toByteArray();
		} finally {
			conn.disconnect();
		}
	}
}
