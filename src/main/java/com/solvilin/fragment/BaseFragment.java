/*
 * Base for the app's fragments, giving them a prefixed toast, a network check, a loading dialog
 * and a check for a newer app version. onActivityCreated caches the host activity in instance and
 * registers it with ExitAppUtils, and onDestroy removes it. Version posts to the server on a new
 * thread and sends the reply, or no data on failure, to mhander. mhander parses the reply on its
 * own thread, compares the server version with the installed versionName and offers to open the
 * download address. InitViews, InitListener and onBackMessage are empty hooks for subclasses.
 */
package com.solvilin.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.solvilin.constent.TourDialog;
import com.solvilin.network.HttpClientService;
import com.solvilin.network.TourRegisterIDLoginTask;
import com.solvilin.ui.R;
import com.solvilin.utils.ExitAppUtils;
import com.solvilin.utils.NetWorkUtil;
import com.solvilin.utils.TextUtils;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseFragment extends Fragment{

	public TourRegisterIDLoginTask registeridtask;
	/**
	 * Address opened for an update when the server sends none. Otherwise the server's address
	 * replaces it, with a scheme added if needed.
	 */
	private String jsonwebaddress = "http://travelsite.example";
	public FragmentActivity instance;
	private TourDialog basedialog;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The update handler reads instance, so Version must be called only after this has run.
		instance = getActivity();
		ExitAppUtils.getInstance().addActivity(getActivity());
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		ExitAppUtils.getInstance().delActivity(getActivity());
	}
	
	public void InitViews() {
	}

	public void InitListener() {

	}

	/**
	 * get fragment back message 
	 */
	public void onBackMessage(String result) {
	}

	/**
	 * send toast message to show
	 * 
	 * @param message
	 */
	public void ToastDialog(String message) {
		Toast.makeText(getActivity(), "提示:" + message, Toast.LENGTH_SHORT)
				.show();
	}

	public void ToastDialog(int resId) {
		Toast.makeText(getActivity(), "提示:" + getResources().getString(resId), Toast.LENGTH_SHORT)
				.show();
	}
	
	/**
	 * return network connect tag
	 * 
	 * @return boolean true is connected network
	 */
	public boolean NetWork() {
		return NetWorkUtil.isNetworkConnected(getActivity());
	}
	
	/**
 	 * user define progress dialog
 	 */
 	public void progressloading() {
 		// Each call builds a new dialog and overwrites basedialog, so Stopprogress closes only the
 		// latest one. Stopprogress also needs at least one earlier call, since basedialog starts
 		// null.
 		basedialog = new TourDialog(getActivity(), R.style.Theme_dialog,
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
 	

 	public void Version(){
 		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// The message comes from mhander and is sent back to it, so parsing and the dialog
				// run on the handler's thread, not on this worker.
				Message msg = mhander.obtainMessage();
				Bundle bd = new Bundle();
				String result;
				try {
					result = HttpClientService.httpPost("http://www.travelsite.example/travelAPI/selectedition.php", null, null);
					bd.putString("data", result);
					msg.setData(bd);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
					// With the bundle cleared, getData on the receiving side yields an empty
					// bundle, so the data lookup is null and nothing is shown.
					msg.setData(null);
				} catch (IOException e) {
					e.printStackTrace();
					msg.setData(null);
				}
				mhander.sendMessage(msg);
			}
		}).start();
 	}
 	/**
 	 * Created without a Looper argument, so it binds to the thread that constructs the fragment.
 	 * It expects a JSON object whose value object holds version_number and Address.
 	 */
 	Handler mhander = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			System.out.println("===data==>" + msg.getData().getString("data"));
			Bundle data = msg.getData();
			try {
				if (data != null && data.getString("data") != null) {
					JSONObject json = new JSONObject(msg.getData().getString(
							"data"));
					double version = 0;
					String jsonversion = json.getJSONObject("value").getString(
							"version_number");
					String webaddress = json.getJSONObject("value").getString(
							"Address");
					if(!TextUtils.isNull(jsonversion)){
						version = Double.parseDouble(jsonversion);
					}
					if(!TextUtils.isNull(webaddress)){
						if(webaddress.indexOf("http://")!=0 && webaddress.indexOf("https://")!=0){
							jsonwebaddress = "http://"+webaddress;
						}else{
							jsonwebaddress = webaddress;
						}
					}
					System.out.println("===version==>" + version);
					System.out.println("===localversion==>" + getLocalVersion(instance));
					System.out.println("===web==>" +jsonwebaddress.trim());
					// The versions are compared as doubles: server 1.2 against installed 1.1 opens
					// the dialog, while 1.1 or lower does not. A finishing activity gets no
					// dialog.
					if(version>getLocalVersion(instance) && !instance.isFinishing()){
						AlertDialog.Builder bulder = new AlertDialog.Builder(instance);
						bulder.setTitle("提示:检测到新的版本");
						bulder.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// Opens the address half a second after the tap, reading
										// jsonwebaddress at the moment the delay ends.
										new Handler().postDelayed(new Runnable() {
											
											@Override
											public void run() {
												Intent intent = new Intent();
												intent.setAction(Intent.ACTION_VIEW);    
												Uri content_url = Uri.parse(jsonwebaddress.trim());   
												intent.setData(content_url);  
												startActivity(intent);
											}
										}, 500);
										
									}
								});
						bulder.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										
									}
								});
						bulder.create().show();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		};
	};
	
	/**
     * 获取本地软件版本号
     */
    private static double getLocalVersion(Context ctx) {
        double localVersion = 0;
        try {
            PackageInfo packageInfo = ctx.getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = Double.valueOf(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("MainActivity", "获取应用程序版本失败，原因：" + e.getMessage());
        }
        return localVersion;
    }
}
