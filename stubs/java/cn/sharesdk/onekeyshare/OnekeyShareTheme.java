/*
 * Stand-in for the ShareSDK one-key-share theme (not rebuilt): the two theme names the app picks from.
 */
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
	CLASSIC, SKYBLUE
}
