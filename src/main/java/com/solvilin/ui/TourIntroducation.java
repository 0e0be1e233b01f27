/*
 * Shows the company introduction: a titled screen whose WebView loads one fixed page address with
 * JavaScript enabled. onCreate sets the layout before InitViews so the view lookups find their
 * targets.
 */
package com.solvilin.ui;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.solvilin.customview.TitlebarRelativeView;

/**
 * 公司简介
 */
public class TourIntroducation extends TourBaseActivity{
	
	private TitlebarRelativeView titlebar;
	private WebView mWebview;
	private String url="http://travel-host.example/appabout.html";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_introducation);
		InitViews();
	}
	@Override
	public void InitViews() {
		super.InitViews();
		// The title bar is looked up by its own id here, not by the shared titlebar id used on
		// other screens.
		titlebar=(TitlebarRelativeView)findViewById(R.id.titlebar_introducation);
		titlebar.setTitleName("公司简介");
		titlebar.setBackOnclikListener();
		titlebar.setPhoneShow();
		mWebview=(WebView)findViewById(R.id.wb_html);
		WebSettings wSet = mWebview.getSettings();
		wSet.setJavaScriptEnabled(true);
		mWebview.loadUrl(url);
	}
}
