/*
 * Welcome screen that takes an authorization code, starts a route lookup with it, and opens the
 * route screen when a JSON reply has status "1". The code is prefilled from the application object
 * and saved back to it. onCreate binds the views, fills the field and sets the click listener,
 * then starts a background version check. That thread posts its raw JSON to mhander, which
 * compares the remote version number with the installed versionName and offers to open a download
 * address in a browser.
 */
package com.solvilin.welcome;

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
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.solvilin.data.ImportData;
import com.solvilin.model.TreelineModel;
import com.solvilin.network.HttpClientService;
import com.solvilin.network.TourRoadLineTask;
import com.solvilin.ui.R;
import com.solvilin.ui.TourApplication;
import com.solvilin.ui.TourBaseActivity;
import com.solvilin.ui.TourTreeLine;
import com.solvilin.utils.TextUtils;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 起始欢迎界面
 */
public class TourWelcome extends TourBaseActivity implements View.OnClickListener {

	/**
	 * Set in onCreate from the application context's class name, so it stays null until the first
	 * onCreate and is shared by all instances.
	 */
	public static String TAG = null;
	private EditText et_authorcode;
	private ImageView iv_startline;
	private TourRoadLineTask mTourroadlinetask;
	/**
	 * Default download address, replaced when the version reply carries a non-empty address.
	 */
	private String jsonwebaddress = "http://travel-app.example";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		TAG = getApplicationContext().getClass().getSimpleName();
		// InitView must run first, since InitData and InitListener both use the views it looks up.
		InitView();
		InitData();
		InitListener();
		Version();
	}

	private void InitView() {
		this.iv_startline = (ImageView) findViewById(R.id.iv_startline);
		this.et_authorcode = (EditText) findViewById(R.id.et_authorcode);

	}

	private void InitData() {
		// Prefills the field only when a saved code exists.
		if (!TextUtils.isNull(TourApplication.getInstance().getUserCode())) {
			this.et_authorcode.setText(TourApplication.getInstance().getUserCode());
		}
	}

	@Override
	public void InitListener() {
		this.iv_startline.setOnClickListener(this);
	}

	public void IntentAction(TreelineModel treelinemodel) {
		startActivity(new Intent(instance, TourTreeLine.class)
		.putExtra("com.solvilin.ui.tourlines.key",treelinemodel ));
		}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_startline: 
				
				// Trimmed, so a code of only spaces counts as empty.
				String code = this.et_authorcode.getText().toString().trim();
				// The network is checked first, so an empty code typed while offline shows the
				// network message, not the empty-code one.
				if(NetWork()){
					if (code.length() == 0) {
						Toast.makeText(instance, "提示:亲,授权码不能为空！",1000).show();
					}
					else {
						// The code is saved before the lookup runs, so it is prefilled next time
						// even if the server rejects it.
						TourApplication.getInstance().setUserCode(code);
						mTourroadlinetask = new TourRoadLineTask(this,code);
						mTourroadlinetask.execute();
					}
				}else{
					Toast.makeText(instance, "提示:亲,请检查网络连接！",1000).show();
				}
			break;
			default:
				break;
		}
	}
	/**
	 * 联网返回之后对数据处理
	 * @param result
	 */
	
	public void oBackMessage(String result)
	{
		try {
			// Only the exact string "1" counts as success; a missing status key throws
			// JSONException and shows the server-failure message.
			if(new JSONObject(result).getString("status").equals("1")){
				IntentAction(ImportData.SetTourLineData(result));
			}
			else {
				Toast.makeText(instance, "提示:亲,你输入的授权码不存在！",1000).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(instance, "提示:亲,服务器连接失败,请检查网络或联系客服！",1000).show();
		}catch(NullPointerException n){
			n.printStackTrace();
		}
		
	}
    //检查版本更新
	@SuppressWarnings("deprecation")
	Handler mhander=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			System.out.println("===data==>"+msg.getData().getString("data"));
			Bundle data=msg.getData();
			try {
				// The worker thread clears the data bundle after a network error, so a failed
				// request is skipped here without any message.
				if(data!=null && data.getString("data")!=null){
					JSONObject json=new JSONObject(msg.getData().getString("data"));
						double version=0;
							String jsonversion=json.getJSONObject("value").getString("version_number");
							String webaddress=json.getJSONObject("value").getString("Address");
							if(!TextUtils.isNull(jsonversion)){
								// An empty version string leaves 0. Otherwise, for example, remote
								// "2.1" against a local 2.0 passes the check below and shows the
								// dialog.
								version=Double.parseDouble(jsonversion);
							}
							if(!TextUtils.isNull(webaddress)){
								if(webaddress.indexOf("http://")!=0 && webaddress.indexOf("https://")!=0){
									jsonwebaddress="http://"+webaddress;
								}else{
									jsonwebaddress=webaddress;
								}
							}
					System.out.println("===version==>"+version);
					System.out.println("===localversion==>"+getLocalVersion(instance));
					System.out.println("===web==>"+jsonwebaddress.trim());
					if(version>getLocalVersion(instance) && !isFinishing()){
						AlertDialog.Builder  bulder= new AlertDialog.Builder(instance);
						bulder.setTitle("提示:检测到新的版本");
						bulder.setPositiveButton("确定", new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The browser opens half a second after the tap, using whatever
								// jsonwebaddress holds at that moment.
								new Handler().postDelayed(new Runnable()
								{
									@Override
									public void run()
									{
										Intent intent = new Intent();        
		                                intent.setAction(Intent.ACTION_VIEW);    
		                                Uri content_url = Uri.parse(jsonwebaddress.trim());   
		                                intent.setData(content_url);  
		                                startActivity(intent);
									    }
								    },500);
								
							}
						});
						bulder.setNegativeButton("取消", new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
							
						});
						
						bulder.create().show();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		
		}
	};
	
	
	@Override
	public void Version(){
		// The HTTP request runs off the main thread, and mhander receives its result in
		// handleMessage.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg=mhander.obtainMessage();
				Bundle bd=new Bundle();
				try {
					String json=HttpClientService
							.httpPost(
									"http://www.travel-app.example/api/selectedition.php", null, null);
					bd.putString("data", json);
					msg.setData(bd);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
					msg.setData(null); 
				} catch (IOException e) {
					e.printStackTrace();
					msg.setData(null); 
				}
				// A message is sent even after a failure, so handleMessage runs once for each
				// call.
				mhander.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Parses the installed versionName as a double, so "1.5" gives 1.5; it returns 0 when the
	 * package lookup fails.
	 */
	private static double getLocalVersion(Context ctx)
	{
		 double localVersion =0;
		 PackageManager manager = ctx.getPackageManager();
		 PackageInfo info;
		 try {
		 info = manager.getPackageInfo(ctx.getPackageName(), 0);
		 localVersion=Double.valueOf(info.versionName);
		 }catch (PackageManager.NameNotFoundException e) {
		 Log.e(TAG,"获取应用程序版本失败，原因："+e.getMessage());
		 }
		 return localVersion;
	}
}
