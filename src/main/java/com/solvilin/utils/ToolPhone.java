/*
 * Hands a number to the system dialer through an ACTION_DIAL intent with a tel: URI, which shows
 * the number without placing the call.
 */
package com.solvilin.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话
 */
public class ToolPhone {
	public static void callPhone(Context context, String number) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
		context.startActivity(intent);
	}
}
