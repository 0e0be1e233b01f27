/*
 * Parses JSON into an instance of the given class with Gson.
 */
package com.solvilin.utils;

import com.google.gson.Gson;

/**
 * JSON 转对象
 */
public class Handler_Json {
	public static Object JsonToBean(Class<?> c, String json) {
		return new Gson().fromJson(json, c);
	}
}
