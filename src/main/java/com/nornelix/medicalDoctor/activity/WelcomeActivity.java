/*
 * Splash screen that waits one second, then opens the main screen for a logged-in user and the
 * login screen otherwise. initView posts a delayed message to a static MyHandler that holds the
 * activity only through a weak reference. handleMessage writes a server URL and app secret into
 * MyConstants, calls HttpClient.get(), starts the next activity and finishes the splash. onDestroy
 * removes pending messages, so nothing starts after the splash is destroyed.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.nornelix.commonlib.MyConstants;
import com.nornelix.commonlib.http.HttpClient;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseActivity;
import com.nornelix.medicalDoctor.base.Preferences;

import java.lang.ref.WeakReference;

/**
 * 启动页
 */

public class WelcomeActivity extends BaseActivity {
    /**
     * Message codes that MyHandler.handleMessage checks through msg.what.
     */
    private final static int GO_HOME = 0;
    private final static int GO_LOGIN = 1;
    private final static int GO_PERSON_INFO = 2;

    private MyHandler mHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //判断app是否在启动过程中按下HOME键,重新启动
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Returning here means mHandler is never created, so this instance posts no navigation
            // message.
            finish();
            return;
        }
        //去除状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mHandler = new MyHandler(this);
        //页面跳转
        boolean isLogined = Preferences.getIsLogined();
        LogUtils.e("isLogined", isLogined + "");
        if (isLogined) {
            // The delay is in milliseconds: 1000 gives a one-second splash before navigation.
            mHandler.sendEmptyMessageDelayed(GO_HOME, 1000);
        } else {
            mHandler.sendEmptyMessageDelayed(GO_LOGIN, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
    }


    /**
     * The handler is static and keeps only a weak reference, so a pending message does not keep
     * the activity alive; if the activity has been collected, the message is dropped.
     */
    public static class MyHandler extends Handler {
        private WeakReference<WelcomeActivity> welcomeActivityWeakReference;

        MyHandler(WelcomeActivity welcomeActivity) {
            welcomeActivityWeakReference = new WeakReference<>(welcomeActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WelcomeActivity welcomeActivity = welcomeActivityWeakReference.get();
            if (welcomeActivity == null) {
                return;
            }
            if (msg.what == GO_HOME) {
                // Logged-in users get the URL and secret stored in Preferences, while the login
                // path uses the routing constants; either way they are set before HttpClient.get()
                // is called.
                MyConstants.setServerUrl(Preferences.getServerUrl());
                MyConstants.setAppSecret(Preferences.getAppSecret());
                HttpClient.get();
                startActivity(MainActivity.class, welcomeActivity);
                welcomeActivity.finish();
            } else if (msg.what == GO_LOGIN) {
                MyConstants.setServerUrl(MyConstants.ROUTE_SERVER_URL);
                MyConstants.setAppSecret(MyConstants.ROUTE_APP_SECRET);
                HttpClient.get();
                startActivity(LoginActivity.class, welcomeActivity);
                welcomeActivity.finish();
            } else if (msg.what == GO_PERSON_INFO) {
                startActivity(MineActivity.class, welcomeActivity);
                welcomeActivity.finish();
            }
        }
    }
}
