/*
 * Starts app-wide services when the process starts and keeps the signed-in user's details in the
 * default SharedPreferences. onCreate stores the instance in a static field, then sets up the
 * global ImageLoader, the crash handler and JPush, in that order. Every accessor reaches
 * preferences through that static instance, so none of them may run before onCreate. Setters
 * commit synchronously and update the static copy only when the commit succeeds. String getters
 * read preferences once and then serve the cached field, while boolean getters reread on every
 * call.
 */
package com.solvilin.ui;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.solvilin.crash.CustomCrashHandler;

import java.io.File;

public class TourApplication extends Application
{

    /**
     * Set once in onCreate and returned by getInstance; it stays null until then.
     */
    public static TourApplication applicationContext;
    /**
     * Cached copy of the "code" preference; null means it has not been read yet, and getUserCode
     * replaces it with the saved value or an empty string.
     */
    public static String UserCode = null;// 判断是否登录成功以后存储登录成功的参数
    /**
     * Mirror of the "onetime" preference; getOneTime overwrites it on every call, so this initial
     * value only matters before the first read or write.
     */
    public static boolean oneTime = true;// 判断是否是第一次登录
    /**
     * Mirror of the "settag" preference, refreshed the same way by getTag.
     */
    public static boolean setTag = true;// 设置默认提醒是打开的
    /**
     * This field and the next three cache the "username", "userpwd", "image" and "nick"
     * preferences, with the same null-means-unread rule as UserCode.
     */
    public static String UserName = null;// 获取用户名称
    public static String UserPwd = null;// 获取用户密码
    public static String UserImg = null; // 获取用户头像
    public static String UserNick = null;// 获取用户呢称
    /**
     * Mirror of "registerid"; the field starts false, but getUserRegisterID returns true when the
     * key was never saved.
     */
    public static boolean registerid;// 获取用户是否存在
    
    @Override
    public void onCreate()
    {
        super.onCreate();

        // Assigned before the setup calls below, so anything they run can already use getInstance.
        applicationContext = this;
        // Must stay in onCreate so the ImageLoader singleton is configured before any screen asks
        // it for an image.
        initImageLoader(getApplicationContext()); // imageloader 初始化

        // Installs the custom crash handler with the application context, which outlives any
        // single activity.
        CustomCrashHandler.getInstance().setCustomCrashHanler(getApplicationContext());

        // Debug mode is switched off before init, so the push SDK starts with it already off.
        JPushInterface.setDebugMode(false);// 关闭推送调试模式
        JPushInterface.init(this); 
        
    }

    /**
     * Builds the configuration used at startup: MD5-hashed disk file names, a 50 MB disk cache (50
     * * 1024 * 1024 = 52,428,800 bytes), one cached size per image in memory, LIFO order so the
     * most recently queued request is served first, and threads at priority NORM_PRIORITY - 2 (5 -
     * 2 = 3).
     */
    public static void initImageLoader(Context context)
    {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(50 * 1024 * 1024) // 50 Mb sd卡(本地)缓存的最大值
                .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs() // 打印debug log
                .build();
        ImageLoader.getInstance().init(config);// 全局初始化此配置
    }

    // 自定义imageloader 初始化
    public void CustomInitImageLoader(Context context)
    {
        // 配置加载图片的参数
        File storageDir = StorageUtils.getCacheDirectory(context);
        // 创建配置ImageLoader
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800) // max width, max height，即保存的每个缓存文件的最大长宽
                .threadPoolSize(3)// 线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 2).tasksProcessingOrder(QueueProcessingType.FIFO).denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024)) // You can pass your own memory cache
                                                                  // implementation/你可以通过自己的内存缓存实现
                .memoryCacheSize(2 * 1024 * 1024).memoryCacheSizePercentage(13) // 内存缓存的最大值(每个应用程序最大分配内存)
                .diskCache(new UnlimitedDiscCache(storageDir)) // You can pass your own disk cache
                                                               // implementation/你可以通过自己的内存缓存实现
                .diskCacheSize(50 * 1024 * 1024)// 50 Mb sd卡(本地)缓存的最大值
                .diskCacheFileCount(100) // 可以缓存的文件数量
                 // 使用hashCode作为文件名
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(context)) // 设置图片下载和缓存的方式
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple()) // 设置图片下载期间显示的图片、图片显示错误的时候显示的图片
                .writeDebugLogs() // 打印debug log
                .build();
        // 初始化配置
        ImageLoader.getInstance().init(config);
    }

    /**
     * Returns the instance stored by onCreate, or null if onCreate has not run yet.
     */
    public static TourApplication getInstance()
    {
        return applicationContext;
    }

    // 将数据保存到sharepreference
    // 获得用户账号
    public void setUserCode(String usercode)
    {
        // A null argument is ignored and leaves both the saved value and the cached value
        // unchanged.
        if (usercode != null)
        {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
            // commit() writes synchronously and reports success; the cache changes only on
            // success, so memory never holds a value the disk lacks.
            if (preferences.edit().putString("code", usercode).commit())
            {
                this.UserCode = usercode;
            }
        }
    }

    public String getUserCode()
    {
        // Reads preferences only the first time; after that the cached field wins, so values
        // written to "code" by other means are not seen for the rest of the process.
        if (this.UserCode == null)
        {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
            // A missing key yields an empty string, so this getter never returns null once it has
            // run.
            this.UserCode = preferences.getString("code", "");
        }
        return this.UserCode;
    }

    // 设置是否首次进入软件
    public void setOneTime(boolean onetime)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        // The static copy follows the stored value only when the write succeeded.
        if (preferences.edit().putBoolean("onetime", onetime).commit())
        {
            oneTime = onetime;
        }
    }

    // 获取是否首次进入软件
    public boolean getOneTime()
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        // Reread every time; with no saved value, the default true treats a fresh install as a
        // first launch.
        oneTime = preferences.getBoolean("onetime", true);
        return oneTime;
    }

    // 设置是否打开应用提示
    public void setTag(boolean settag)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        // Same commit-then-cache rule as setOneTime, for the "settag" key.
        if (preferences.edit().putBoolean("settag", settag).commit())
        {
            setTag = settag;
        }
    }

    // 获取是否打开提示控制
    public boolean getTag()
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        // Defaults to true, so reminders count as on until false is saved.
        setTag = preferences.getBoolean("settag", true);
        return setTag;
    }

    // 保存登录手机号
    public void setUserName(String username)
    {
        // Null is ignored, as in setUserCode.
        if (username != null)
        {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
            if (preferences.edit().putString("username", username).commit())
            {
                this.UserName = username;
            }
        }
    }

    public String getUserName()
    {
        if (this.UserName == null)
        {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
            // Loaded once, as an empty string when no phone number was saved.
            this.UserName = preferences.getString("username", "");
        }
        return this.UserName;
    }

    // 存储用户密码
    public void setUserPwd(String userpwd)
    {
        if (userpwd != null)
        {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
            if (preferences.edit().putString("userpwd", userpwd).commit())
            {
                this.UserPwd = userpwd;
            }
        }
    }

    public String getUserPwd()
    {
        if (this.UserPwd == null)
        {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
            // Same lazy load for the saved password, with an empty string when it is absent.
            this.UserPwd = preferences.getString("userpwd", "");
        }
        return this.UserPwd;
    }

    // 存储图片地址的的 imageurl
    public void setUserImg(String image)
    {
        if (image != null)
        {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
            if (preferences.edit().putString("image", image).commit())
            {
                this.UserImg = image;
            }
        }
    }

    // 获取用户头像信息
    public String getUserImg()
    {
        if (this.UserImg == null)
        {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
            // Same lazy load for the saved avatar address.
            this.UserImg = preferences.getString("image", "");
        }
        return this.UserImg;
    }

    // 存储用户呢称
    public void setUserNick(String nick)
    {
        if (nick != null)
        {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
            if (preferences.edit().putString("nick", nick).commit())
            {
                this.UserNick = nick;
            }
        }
    }

    // 获取用户呢称
    public String getUserNick()
    {
        if (this.UserNick == null)
        {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
            // Same lazy load for the nickname.
            this.UserNick = preferences.getString("nick", "");
        }
        return this.UserNick;
    }

    // 存储用户判断用户是不是存在
    public void setUserRegisterID(boolean bool)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        // Commit-then-cache, as in the other boolean setters.
        if (preferences.edit().putBoolean("registerid", bool).commit())
        {
            this.registerid = bool;
        }
    }

    // 判断用户登录是否存在
    public boolean getUserRegisterID()
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        // Defaults to true when the key is absent, unlike the field's initial false.
        registerid = preferences.getBoolean("registerid", true);
        return registerid;
    }
    
    
}
