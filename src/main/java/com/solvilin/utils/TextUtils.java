/*
 * Returns true for strings with no usable value, such as null, "  " or " null ".
 */
package com.solvilin.utils;

/**
 * 字符串判空
 */
public class TextUtils {
	/**
	 * null、空白串以及文字"null"都算空
	 */
	public static boolean isNull(String s) {
		return s == null || s.trim().length() == 0 || s.trim().equals("null");
	}
}
