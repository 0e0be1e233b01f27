// Stand-in for the ShareSDK QZone web-share page adapter (not rebuilt): the host sets the
// activity; onCreate() gives that activity a TitleLayout as its content view.
package cn.sharesdk.tencent.qzone;

import android.app.Activity;

import cn.sharesdk.framework.TitleLayout;

public class QZoneWebShareAdapter
{
	private Activity activity;
	private TitleLayout titleLayout;

	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	public void onCreate()
	{
		titleLayout = new TitleLayout(activity);
		activity.setContentView(titleLayout);
	}

	public Activity getActivity()
	{
		return activity;
	}

	public TitleLayout getTitleLayout()
	{
		return titleLayout;
	}
}
