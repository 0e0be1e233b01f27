/*
 * Sends a POST request and returns the response body as a UTF-8 string. With no file map, the
 * parameters are URL-encoded into one form body. Otherwise each parameter and each file is written
 * as a multipart part, separated by the fixed boundary, and a closing boundary ends the body. Any
 * status outside 200–299 is thrown as an IOException, and the connection is disconnected on every
 * path. copy moves stream bytes in 4 KB chunks and is shared by the response read and by other
 * callers.
 */
package com.solvilin.network;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

/**
 * POST 请求:无文件时表单提交(UTF-8),有文件时 multipart/form-data 上传
 */
public class HttpClientService {
	/**
	 * The Content-Type header and every part delimiter must use this same value, or the server
	 * cannot split the parts.
	 */
	private static final String BOUNDARY = "----TourFormBoundary7MA4YWxkTrZu0gW";

	public static String httpPost(String url, Map<String, String> params, Map<String, File> files)
			throws ClientProtocolException, IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setUseCaches(false);
		try {
			// Only a null file map selects the form body; an empty map still takes the multipart
			// branch and sends just the parameters and the closing boundary.
			if (files == null) {
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				StringBuilder sb = new StringBuilder();
				if (params != null) {
					for (Map.Entry<String, String> e : params.entrySet()) {
						// Pairs are joined as k1=v1&k2=v2; a null value leaves just "key=", and a
						// null params map sends an empty body.
						if (sb.length() > 0) {
							sb.append('&');
						}
						sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=');
						if (e.getValue() != null) {
							sb.append(URLEncoder.encode(e.getValue(), "UTF-8"));
						}
					}
				}
				OutputStream out = conn.getOutputStream();
				out.write(sb.toString().getBytes("UTF-8"));
				out.close();
			} else {
				conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
				OutputStream out = conn.getOutputStream();
				if (params != null) {
					for (Map.Entry<String, String> e : params.entrySet()) {
						out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
								+ "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n").getBytes("UTF-8"));
						// A null value becomes an empty part body rather than being skipped.
						out.write((e.getValue() == null ? "" : e.getValue()).getBytes("UTF-8"));
						out.write("\r\n".getBytes("UTF-8"));
					}
				}
				for (Map.Entry<String, File> e : files.entrySet()) {
					File file = e.getValue();
					// The MIME type is guessed from the file's extension; when none is known,
					// application/octet-stream is sent.
					String type = URLConnection.guessContentTypeFromName(file.getName());
					out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
							+ "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
							+ (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes("UTF-8"));
					InputStream in = new FileInputStream(file);
					copy(in, out);
					in.close();
					out.write("\r\n".getBytes("UTF-8"));
				}
				// The closing delimiter carries two trailing dashes, which tell the server the
				// last part is complete.
				out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
				out.close();
			}
			// Reading the status code completes the request and waits for the reply; a 404, for
			// example, becomes IOException "HTTP 404 " plus the url, so callers only ever get a
			// body for 2xx.
			int code = conn.getResponseCode();
			if (code < 200 || code >= 300) {
				throw new IOException("HTTP " + code + " " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			copy(in, body);
			in.close();
			return body.toString("UTF-8");
		} finally {
			// Runs after a return or any exception, so the connection is always released.
			conn.disconnect();
		}
	}

	/**
	 * Reads until read returns -1 and writes only the len bytes filled each time, so a short last
	 * chunk is not padded; neither stream is closed here, which is left to the caller.
	 */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
	}
}
