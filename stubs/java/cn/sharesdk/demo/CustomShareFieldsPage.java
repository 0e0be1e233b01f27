/*
 * Stand-in for the ShareSDK demo's custom share fields page (not rebuilt): nothing fills its
 * fields here, so each lookup gives its default.
 */
package cn.sharesdk.demo;

public class CustomShareFieldsPage {

	public static String getString(String key, String defaultValue) {
		return defaultValue;
	}
}
