/*
 * Restyles the QZone web share page as an untitled dialog and replaces its title text with the
 * app's custom-style string.
 */
package cn.sharesdk.demo;

import android.view.Window;

import cn.sharesdk.tencent.qzone.QZoneWebShareAdapter;

import com.solvilin.ui.R;

/** 平台页面定制演示*/
public class MyQZoneWebShareAdapter extends QZoneWebShareAdapter {
	
	@Override
	public void onCreate() {
		//设置弹出分享框样式为对话框
		getActivity().setTheme(android.R.style.Theme_Dialog);
		//无标题栏
		getActivity().requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The theme and the no-title window feature are set before the base setup builds the page,
		// since both must be in place before content is created.
		super.onCreate();
		
		//设置自己的标题
		getTitleLayout().getTvTitle().setText(R.string.qzone_customer_share_style);
	}

}
