/*
 * Activity-side counterpart of BaseFragment's helpers: a network check, a toast with a fixed
 * prefix, and a loading dialog that Startprogress creates and Stopprogress dismisses. Only
 * progressloading sets basedialog, so Stopprogress must follow a Startprogress call. Each
 * Startprogress replaces the dialog that Stopprogress will close.
 */
package com.solvilin.fragment;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.solvilin.constent.TourDialog;
import com.solvilin.ui.R;
import com.solvilin.utils.NetWorkUtil;

public class BaseFragmentActivity extends FragmentActivity{

	private TourDialog basedialog;
	
	public void InitView(){
		
	}
	/**
	 * return network connect tag
	 * 
	 * @return boolean true is connected network
	 */
	public boolean NetWork() {
		return NetWorkUtil.isNetworkConnected(this);
	}
	
	/**
 	 * user define progress dialog
 	 */
 	public void progressloading() {
 		basedialog = new TourDialog(this, R.style.Theme_dialog,
 				R.layout.view_window, 180, 120);
 		basedialog.show();
 		( (TextView)basedialog.findViewById(R.id.loadingtext)).setText("正在加载数据...");
 	}
 	public void Startprogress(){
 		progressloading();
 	}
 	public void Stopprogress(){
 		if(basedialog.isShowing()){
 			basedialog.dismiss();
 		}
 	}
	
	/**
	 * send toast message to show
	 * 
	 * @param message
	 */
	public void ToastDialog(String message) {
		Toast.makeText(this, "提示:" + message, Toast.LENGTH_SHORT)
				.show();
	}
}
