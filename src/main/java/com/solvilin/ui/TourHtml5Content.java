/*
 * Shows one home-page web item handed over in the launching Intent. The serialized model supplies
 * the address loaded into the WebView, and also the title, text, image path and address passed to
 * the title bar's share button. InitViews runs once from onCreate, after the layout is set, which
 * is why its view lookups can find their targets.
 */
package com.solvilin.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvilin.customview.TitlebarRelativeView;
import com.solvilin.model.TourHomeHtml5Model;

/**
 * 首页Html5内容详情
 */
public class TourHtml5Content extends TourBaseActivity {

	private TitlebarRelativeView titlebar;
	private WebView mWebview;
	private TourHomeHtml5Model html5model;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_html5);
		InitViews();
	}
	@SuppressLint({"NewApi", "SetJavaScriptEnabled"})
	@Override
	public void InitViews() {
		super.InitViews();
		Intent intentdatavalue=getIntent();
		if(intentdatavalue!=null){
			// The extra key must match the one the sender used; if there is no Intent, the model
			// keeps its default of null.
			html5model=(TourHomeHtml5Model)intentdatavalue.getSerializableExtra("com.Solvilin.ui.main.webview.key");
		}
		titlebar=(TitlebarRelativeView)findViewById(R.id.titlebar);
		titlebar.setTitlteLogo(View.VISIBLE);
		titlebar.setBackOnclikListener();
		titlebar.setImageres(R.drawable.sharetour_icon);
		titlebar.setPhoneOnclikListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				// The image path from the model is appended to a fixed host prefix, so the model
				// holds a path relative to the site.
				showShare(html5model.getAppindex_title(),
						html5model.getAPPindex_content(), "http://www.travel-host.example"+
						html5model.getAPPindex_img(), html5model.getAPPindex_url());
			}
		});
		mWebview=(WebView)findViewById(R.id.wb_html);
		WebSettings wSet = mWebview.getSettings();
		wSet.setJavaScriptEnabled(true);
		wSet.setLoadWithOverviewMode(true);
		wSet.setAppCacheEnabled(true);
        mWebview.loadUrl(html5model.getAPPindex_url());
        // Loading the URL into the same view and returning true keeps followed links inside this
        // WebView instead of handing them to another app.
        mWebview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}
}
