/*
 * Stand-in for the ShareSDK QZone web-share page adapter (not rebuilt): onCreate() gives the
 * adapter's activity a TitleLayout as its content view. The share host that hands the activity in
 * is not part of this build.
 */
package cn.sharesdk.tencent.qzone;

import android.app.Activity;

import cn.sharesdk.framework.TitleLayout;

public class QZoneWebShareAdapter {
	private Activity activity;
	private TitleLayout titleLayout;

	public void onCreate() {
		titleLayout = new TitleLayout(activity);
		activity.setContentView(titleLayout);
	}

	public Activity getActivity() {
		return activity;
	}

	public TitleLayout getTitleLayout() {
		return titleLayout;
	}
}
