/*
 * Stand-in for the ShareSDK Tencent Weibo platform (not rebuilt): only its platform name.
 */
package cn.sharesdk.tencent.weibo;

public class TencentWeibo {
	public static final String NAME = "TencentWeibo";
}
