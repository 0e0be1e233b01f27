/*
 * Stand-in for the ShareSDK WeChat-favourite platform (not rebuilt): only its platform name.
 */
package cn.sharesdk.wechat.favorite;

public class WechatFavorite {
	public static final String NAME = "WechatFavorite";
}
