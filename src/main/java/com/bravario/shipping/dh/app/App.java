/*
 * Sets up app-wide services and sends the user back to login when they are kicked offline.
 * onCreate saves the instance in the static application field, then builds the cache, location
 * manager and vibrator from it. After that it starts the Baidu map SDK, JPush, Rong IM and the app
 * monitor. A Rong kick-offline event posts EXIT_APP to mHandler, which opens LoginActivity with
 * the isExit extra and shows a toast.
 */
package com.bravario.shipping.dh.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.lanvelio.app.AppContext;
import com.lanvelio.app.AppMonitor;
import com.lanvelio.core.base.data.cache.AppCache;
import com.lanvelio.ui.ToastUtils;
import com.baidu.mapapi.SDKInitializer;
import com.bravario.shipping.location.client.LocationManager;
import com.bravario.shipping.dh.module.login.LoginActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class App extends AppContext {
    /**
     * The only message code that mHandler acts on.
     */
    private final int EXIT_APP = 1;
    public static LocationManager locationService;
    public Vibrator mVibrator;
    public static AppCache ACACHE;

    /**
     * Built in a field initialiser with no looper argument, so it binds to the constructing
     * thread's looper; handleMessage runs there whichever thread sends the message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case EXIT_APP:
                    // NEW_TASK is required because the activity is started from an application
                    // context rather than an Activity.
                    Intent intent = new Intent(application, LoginActivity.class);
                    intent.putExtra("isExit", true);//标识退出App
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    application.startActivity(intent);
                    ToastUtils.showToast(application, "您的账号已在别处登录!");
                    break;
            }
        }
    };

    /**
     * Static handle to this instance; the static cache and location manager are built from it, so
     * they are created after it is set.
     */
    public static Application application;

    /**
     * 解决5.0以下支持MultiDex
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary dex files have to be installed before any class in them loads, which is why
        // this happens here and not in onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.application = this;
        ACACHE = AppCache.getInstance(application);
        App.locationService = new LocationManager(application);
        mVibrator = (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
        init_map();
        init_jpush();
        init_rongIM();
        monitorExitApp();
    }

    private void init_rongIM() {
        /**
         * 融云IM初始化
         * */
        RongIM.init(this);

        RongIM.getInstance().setMessageAttachedUserInfo(true);
        /**设置连接状态变化的监听器. */
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                // Only a kick caused by a login on another client triggers the exit; other status
                // changes are ignored.
                if (connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
                    mHandler.sendEmptyMessage(EXIT_APP);
                }
            }
        });
    }

    private void init_jpush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    private void init_map() {
        SDKInitializer.initialize(this);
    }

    private void monitorExitApp() {
        AppMonitor.getInstance().register(this);
    }
}
