// Stand-in for the ShareSDK demo's custom share fields page (not rebuilt): a plain in-memory
// store of share fields by key.
package cn.sharesdk.demo;

import java.util.HashMap;

public class CustomShareFieldsPage
{
	private static HashMap<String, String> fields = new HashMap<String, String>();

	public static void put(String key, String value)
	{
		fields.put(key, value);
	}

	public static String getString(String key, String defaultValue)
	{
		String value = fields.get(key);
		return value != null ? value : defaultValue;
	}
}
