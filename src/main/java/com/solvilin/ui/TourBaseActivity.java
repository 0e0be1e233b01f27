/*
 * Serves as the shared base for the app's activities. onCreate records this object as instance and
 * registers it with ExitAppUtils, and onDestroy unregisters it. Subclasses set their layout after
 * super.onCreate, then call the empty InitViews, InitListener and setAdapter hooks, while
 * onBackMessage receives result strings. The class also offers a loading dialog, toasts, a
 * country-to-flag map and share helpers. It also keeps a cached snapshot of an ImageView for
 * sharing, and runs a version check that fetches on a worker thread and reacts on the main thread
 * through mhander.
 */
package com.solvilin.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.wechat.favorite.WechatFavorite;

import com.solvilin.constent.TourDialog;
import com.solvilin.customview.TitlebarRelativeView;
import com.solvilin.model.TourShareModel;
import com.solvilin.network.HttpClientService;
import com.solvilin.network.TourRegisterIDLoginTask;
import com.solvilin.utils.ExitAppUtils;
import com.solvilin.utils.FileUtils;
import com.solvilin.utils.NetWorkUtil;
import com.solvilin.utils.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

// 基础Activity,提供公用方法
public class TourBaseActivity extends Activity
{
    public TitlebarRelativeView title_back;
    /**
     * Points to this activity once onCreate has run, and the helpers use it as their Context; it
     * is null until super.onCreate has been called.
     */
    public TourBaseActivity instance;
    public TourRegisterIDLoginTask registeridtask;
    /**
     * Replaced by each progressloading call; Stopprogress reads it, so Startprogress must have run
     * first.
     */
    private TourDialog basedialog;// 进度条对象
    /**
     * Passed to setShareFromQQAuthSupport; nothing in this class sets it to true.
     */
    private boolean shareFromQQLogin = false;
    /**
     * Fallback update address opened by the version dialog; a non-empty Address in the version
     * reply replaces it.
     */
    private String jsonwebaddress = "http://travel.example";
    /**
     * File name joined to the share cache directory to form TOUR_IMAGE.
     */
    private static final String FILE_IMA = "image_tour.jpg";
    /**
     * Static, so every activity sees the same path; it holds the last snapshot path and is null
     * before the first snapshot and after a failed one.
     */
    public static String TOUR_IMAGE = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // init must run before addActivity, otherwise a null instance would be registered.
        init();
        ExitAppUtils.getInstance().addActivity(instance); // 退出全部activity
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregisters the same object that onCreate added.
        ExitAppUtils.getInstance().delActivity(instance);
    }

    private void init()
    {
        instance = this;
    }

    /*****
     * 初始化一些view
     * 
     */
    public void InitViews()
    {

    }

    /*****
     * 监听事件
     * 
     */
    public void InitListener()
    {

    }

    /*****
     * 设置数据适配器
     * 
     **/
    public void setAdapter()
    {

    }

    /*** 回调函数方法 @param result ***/
    public void onBackMessage(String result)
    {

    }

    /************************************************
     * 判断是否有网络的通道
     * 
     **************************************/
    public boolean NetWork()
    {
        return NetWorkUtil.isNetworkConnected(instance);
    }

    /**
     * 进度条的效果
     * 
     **/

    public void progressloading()
    {
        // Builds a new dialog on every call; an earlier dialog that is still showing is no longer
        // referenced, and Stopprogress dismisses only the newest.
        basedialog = new TourDialog(instance, R.style.Theme_dialog, R.layout.view_window, 180, 120);
        basedialog.show();
        TextView tv_test = (TextView) basedialog.findViewById(R.id.loadingtext);
        tv_test.setText("正在加载数据...");
    }

    /**
     * 显示窗口动画
     * 
     **/
    public void Startprogress()
    {
        progressloading();
    }

    /**
     * 关闭窗口动画
     * 
     **/
    public void Stopprogress()
    {
        // basedialog is null until Startprogress has run once.
        if (basedialog.isShowing())
        {
            basedialog.dismiss();
        }
    }

    /**** 提示功能 ********/
    public void ToastDialog(String str)
    {
        // Every message gets the same prefix and the short duration, and is shown on this
        // activity.
        Toast.makeText(instance, "提示:" + str, Toast.LENGTH_SHORT).show();
    }

    /*************************************************************************
     * 返回国家对应的图片资源
     * 
     * @return R.drawable.***
     *********************************************************/
    public Map<String, Integer> CountryFlags()
    {
        // Builds a new map on each call; keys are lower-case English country names, and any other
        // key yields null from get.
        Map<String, Integer> hashcountrys = new HashMap<String, Integer>();
        hashcountrys.put("thailand", R.drawable.books_thailand);
        hashcountrys.put("japan", R.drawable.books_japan);
        hashcountrys.put("australia", R.drawable.books_australia);
        hashcountrys.put("korea", R.drawable.books_korea);
        hashcountrys.put("germany", R.drawable.books_germany);
        hashcountrys.put("america", R.drawable.books_america);
        hashcountrys.put("srilanka", R.drawable.books_srilanka);
        return hashcountrys;
    }

    /**
     * 将bean 跳转到下个对象中去
     * 
     * @param sharemodel
     */
    public void ActionShare(TourShareModel sharemodel)
    {
        // Opens TourShareContent with the model under the extra key "share".
        Intent intent = new Intent(instance, TourShareContent.class).putExtra("share", sharemodel);
        startActivity(intent);
    }

    /**
     * networkurl becomes the shared image, and baseurl is used as the title link, the shared link
     * and the site link.
     */
    public void showShare(String title, String content, String networkurl, String baseurl)
    {
        OnekeyShare oks = new OnekeyShare();
        // title标题
        oks.setTitle(title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(baseurl);
        // 分享文本
        oks.setText(content);
        // 网络图片的url
        oks.setImageUrl(networkurl);
        // 分享链接
        oks.setUrl(baseurl);
        // comment是我对这条分享的评论
        oks.setComment(content);
        // 此处对分享QQ登入分享功能处理
        oks.setShareFromQQAuthSupport(shareFromQQLogin);
        // 使用经典主题
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 以Dialog方式显示
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();
        // 隐藏微信收藏平台
        oks.addHiddenPlatform(WechatFavorite.NAME);
        // 编辑页不设置背景
        oks.setEditPageBackground(null);
        // 备注(SinaWeibo 和Wechat(微信)会用到)
        oks.setComment(getString(R.string.tour) + baseurl);

        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.tour));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(baseurl);
        // By this point setComment has been called twice; the later value, the app name followed
        // by baseurl, is the one in place when the dialog opens.
        oks.show(instance);
    }

    // 在后台线程中保存图片
    public void loadingImage(final ImageView img)
    {
        // The snapshot runs on a new thread so the caller returns at once; TOUR_IMAGE is assigned
        // inside that thread.
        Thread thread = new Thread(new Runnable()
        {

            @Override
            public void run()
            {
                FileImage(img);
            }
        });
        thread.start();
    }

    // 将图片保存到缓存目录
    public void FileImage(final ImageView img)
    {
        try
        {

            String pathimg = com.mob.tools.utils.R.getCachePath(this, null);
            // TOUR_IMAGE is set before any file work, so the failure branch below knows which file
            // to delete.
            TOUR_IMAGE = pathimg + FILE_IMA;
            File file = new File(TOUR_IMAGE);
            // An existing file is kept as it is, so a snapshot is taken only once until the file
            // is deleted by onBackPressed or by a failure.
            if (!file.exists())
            {
                file.createNewFile();
                Bitmap bmp = null;
                // Source order: a copy of the view's drawing cache, else the drawable's bitmap
                // (which must be a BitmapDrawable, or the cast throws into the catch below), else
                // the app logo.
                if (img.getDrawingCache() != null)
                {// 如果cache不为空
                    bmp = Bitmap.createBitmap(img.getDrawingCache());
                } else
                {
                    if (img.getDrawable() != null)
                    {
                        bmp = ((BitmapDrawable) img.getDrawable()).getBitmap();
                    } else
                    {
                        bmp = BitmapFactory.decodeResource(getResources(), R.drawable.tourlogo);
                    }
                }
                // try-with-resources closes the stream even when compress or flush fails.
                try (FileOutputStream fos = new FileOutputStream(file))
                {
                    // Saves as JPEG at quality 100, the highest setting.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                }
            }
        } catch (Throwable t)
        {
            // Any failure, including the cast above or a file error, deletes the partly written
            // file and clears TOUR_IMAGE, so the next call starts over.
            t.printStackTrace();
            if (TOUR_IMAGE != null)
            {
                FileUtils.delFile(TOUR_IMAGE); // 删掉没写完的文件,下次重新生成
            }
            TOUR_IMAGE = null;
        }
        // Logs the path, or the text null after a failure.
        Log.i("TEST_IMAGE path ==>>>", String.valueOf(TOUR_IMAGE));
    }

    @Override
    public void onBackPressed()
    {
        // Back navigation deletes the snapshot but keeps TOUR_IMAGE, so the next FileImage call
        // finds no file and writes a fresh one.
        super.onBackPressed();
        if (TOUR_IMAGE != null)
        {
            FileUtils.delFile(TOUR_IMAGE); // 退出删掉出除当前文件
        }
    }

    // 版本更新的接口
    public void Version()
    {
        // The request runs off the main thread; the result always reaches mhander, which was
        // created on the main thread and shows any dialog there.
        new Thread(new Runnable()
        {

            @Override
            public void run()
            {
                // Obtained from mhander, so sendMessage below delivers to that handler.
                Message msg = mhander.obtainMessage();
                Bundle bd = new Bundle();
                try
                {
                    String json = HttpClientService.httpPost("http://www.travel.example/api/selectedition.php", null, null);
                    bd.putString("data", json);
                    msg.setData(bd);
                } catch (ClientProtocolException e)
                {
                    e.printStackTrace();
                    // With no data set, getData on the receiving side returns an empty Bundle, so
                    // the handler finds no "data" and does nothing.
                    msg.setData(null);
                } catch (IOException e)
                {
                    e.printStackTrace();
                    msg.setData(null);
                }
                // Sent on success and failure alike.
                mhander.sendMessage(msg);
            }
        }).start();
    }

    // 处理版本检查的结果
    Handler mhander = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {
            System.out.println("===data==>" + msg.getData().getString("data"));
            Bundle data = msg.getData();
            try
            {
                // Only a reply with a "data" string is parsed; a failed request is ignored
                // silently.
                if (data != null && data.getString("data") != null)
                {
                    JSONObject json = new JSONObject(msg.getData().getString("data"));
                    // Stays 0 when version_number is empty, and 0 never exceeds a local version,
                    // so no dialog appears.
                    double version = 0;
                    // Both value.version_number and value.Address must exist; a missing one throws
                    // JSONException, which is only logged.
                    String jsonversion = json.getJSONObject("value").getString("version_number");
                    String webaddress = json.getJSONObject("value").getString("Address");
                    if (!TextUtils.isNull(jsonversion))
                    {// 版本号
                        version = Double.parseDouble(jsonversion);

                    }
                    if (!TextUtils.isNull(webaddress))// web连接
                    {
                        if (webaddress.indexOf("http://") != 0 && webaddress.indexOf("https://") != 0)
                        {
                            jsonwebaddress = "http://" + webaddress;
                        } else
                        {
                            jsonwebaddress = webaddress;
                        }
                    }
                    System.out.println("===version==>" + version);
                    System.out.println("===localversion==>" + getLocalVersion(instance));
                    System.out.println("===web==>" + jsonwebaddress.trim());
                    // 判断版本号
                    if (version > getLocalVersion(instance) && !isFinishing())
                    {
                        AlertDialog.Builder bulder = new AlertDialog.Builder(instance);
                        bulder.setTitle("提示:检测到新的版本");
                        bulder.setPositiveButton("确定", new DialogInterface.OnClickListener()
                        {

                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                Handler hander = new Handler();
                                // Opens jsonwebaddress in a viewer 500 ms after the button is
                                // pressed.
                                hander.postDelayed(new Runnable()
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
                                }, 500);

                            }
                        });
                        // Cancel only dismisses the dialog.
                        bulder.setNegativeButton("取消", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {

                            }
                        });
                        bulder.create().show();
                    }
                }

            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    };

    /**
     * 获取本地软件版本号
     */
    private static double getLocalVersion(Context ctx)
    {
        PackageManager manager = ctx.getPackageManager();
        PackageInfo info;
        try
        {
            // Falls back to 0 when the package lookup fails, so any positive server version then
            // counts as newer.
            info = manager.getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e)
        {
            Log.e("MainActivity", "获取应用程序版本失败，原因：" + e.getMessage());
            return 0;
        }

        // versionName must be a plain decimal such as 1.2, since it is parsed with Double.valueOf.
        return Double.valueOf(info.versionName);
    }
}
