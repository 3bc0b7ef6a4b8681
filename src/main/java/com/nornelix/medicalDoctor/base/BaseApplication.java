/*
 * Sets up process-wide services at app start and then acts as a global holder for them. onCreate
 * registers the push SDK and the manufacturer push channels, installs notification and click
 * handlers, initialises the preference stores and the chat SDK, and hooks activity lifecycle
 * callbacks that keep ActivityStack in step with live activities. The chat SDK is set up only in
 * the process named after the package, and at most once per instance. Other code reaches the
 * object through getInstance to read or store login data in Preferences and to start, fetch or
 * stop the single WorkerThread.
 */
package com.nornelix.medicalDoctor.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.base.EasePreferences;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.nornelix.commonlib.AppProxy;
import com.nornelix.commonlib.MyConstants;
import com.nornelix.commonlib.utils.JSONUtils;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.medicalDoctor.activity.ConsultationManageActivity;
import com.nornelix.medicalDoctor.activity.MainActivity;
import com.nornelix.medicalDoctor.activity.MonitorActivity;
import com.nornelix.medicalDoctor.activity.PersonAccountActivity;
import com.nornelix.medicalDoctor.easechat.DemoHelper;
import com.nornelix.medicalDoctor.easechat.HMSPushHelper;
import com.nornelix.medicalDoctor.tools.ActivityStack;
import com.nornelix.medicalDoctor.tools.CacheUtils;
import com.nornelix.medicalDoctor.tools.SystemUtil;
import com.nornelix.medicalDoctor.videoUtil.WorkerThread;
import com.nornelix.model.UmengModel;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

import java.util.Iterator;
import java.util.List;

public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = BaseApplication.class.getSimpleName();

    /**
     * Assigned in onCreate, so getInstance returns null for any caller that runs before onCreate
     * has reached that line.
     */
    private static BaseApplication instance;
    private PushAgent mPushAgent;
    //音视频
    private WorkerThread mWorkerThread;

    private Context mContext;
    /**
     * Guards initEasemob so the chat client is configured only once per application instance.
     */
    private boolean isInit = false;

    /**
     * Push setup runs first, before Preferences.init; the lifecycle callbacks are registered
     * before initEasemob, so later activities are tracked whatever the chat setup does.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initUMPush();
        UMConfigure.setLogEnabled(true);
        CacheUtils.setContext(BaseApplication.this);
        AppProxy.setApplication(BaseApplication.this);
        instance = this;
        Preferences.init(this);
        EasePreferences.init(this);
        registerActivityLifecycleCallbacks(this);
        initEasemob();
    }

    private void initEasemob() {

        // mContext must be set here, before getAppName runs, because getAppName calls
        // mContext.getSystemService and would throw on a null context.
        mContext = this;

        // DemoHelper is initialised in every process, ahead of the process-name check below.
        DemoHelper.getInstance().init(mContext);
        int pid = android.os.Process.myPid();
        String processAppName = getAppName(pid);
        // Only the process whose name equals the package name, ignoring case, continues; a
        // secondary process named like "package:remote", or a pid that getAppName cannot find
        // (null), returns without setting up the chat SDK.
        if (processAppName == null ||!processAppName.equalsIgnoreCase(mContext.getPackageName())) {

            return;
        }
        if (isInit) return;
        EMOptions options = new EMOptions();

        // Enables automatic login plus read and delivery acknowledgements for messages.
        options.setAutoLogin(true);
        options.setRequireAck(true);
        options.setRequireDeliveryAck(true);
        options.setMipushConfig(MyConstants.XIAOMI_ID, MyConstants.XIAOMI_KEY);
        EMClient.getInstance().init(mContext, options);
        EMClient.getInstance().setDebugMode(true);
        // Set only after EMClient init succeeds, so a throw during init leaves the guard open.
        isInit = true;
        // The HMS push agent is set up only when EaseUI reports the main process.
        if (EaseUI.getInstance().isMainProcess(this)) {
            HMSPushHelper.getInstance().initHMSAgent(BaseApplication.getInstance());
        }
    }

    /**
     * check the application process name if process name is not qualified, then we think it is a service process and we will not init SDK
     * @param pID
     * @return
     */
    private String getAppName(int pID) {
        // Scans the running app processes and returns the name of the first one whose pid matches,
        // or null when none does.
        String processName = null;
        ActivityManager am = (ActivityManager) mContext.getSystemService(ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return processName;
    }
    /**
     * The push SDK is configured, and register is called with a callback: on success the device
     * token is saved through Preferences, on failure the error is only logged.
     */
    private void initUMPush() {
        /**
         * 初始化pushSDK 必须的资料
         * */
        UMConfigure.init(getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE,"YOUR_UMENG_APP_KEY");
        mPushAgent = PushAgent.getInstance(getApplicationContext());
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                LogUtils.e("deviceToken", deviceToken + "==");
                Preferences.putDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {

                LogUtils.e("deviceToken", s1 + "==" + s);
            }
        });
        // The registration id is read right after register is called and is only written to the
        // log.
        String deviceToken = mPushAgent.getRegistrationId();
        LogUtils.e("deviceToken", deviceToken + "1==");
        // Each manufacturer registrar is hooked up so that pushes can arrive through that vendor's
        // own channel as well as the SDK's.
        VivoRegister.register(this);
        OppoRegister.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        LogUtils.e("deviceToken", deviceToken + "2==");
        MiPushRegistar.register(this, MyConstants.XIAOMI_ID, MyConstants.XIAOMI_KEY);
        HuaWeiRegister.register(this);
        MeizuRegister.register(this, MyConstants.MEIZU_APPID, MyConstants.MEIZU_APPKEY);
        /**
         * 自定义消息处理 自己的业务逻辑代码
         */
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            // The custom payload is parsed and the screen woken before the SDK builds its default
            // notification, which is returned unchanged.
            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                LogUtils.e("BaseApplicationPush", JSONUtils.gsonString(uMessage) + "zhh");
                UmengModel model = JSONUtils.gsonToBean(uMessage.custom, UmengModel.class);

                SystemUtil.wakeup(context);
                return super.getNotification(context, uMessage);
            }

            @Override
            public void dealWithCustomMessage(Context context, final UMessage msg) {
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                    }
                });
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        mPushAgent.setNotificationPlaySound(0);
        mPushAgent.setNotificationPlayLights(0);
        mPushAgent.setNotificationPlayVibrate(0);
        // Notifications are still shown while the app is in the foreground.
        mPushAgent.setNotificaitonOnForeground(true);
        //关闭免打扰
        mPushAgent.setNoDisturbMode(0, 0, 0, 0);
        /**
         * 自定义点击事件，自己处理逻辑
         */
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                // Dispatches on the payload's type: 1 and 10 open MainActivity alone; 2 and 3 open
                // MonitorActivity, 4 ConsultationManageActivity, and 6, 7 and 8
                // PersonAccountActivity, each on top of MainActivity; 11 only logs; any other type
                // does nothing.
                LogUtils.e("BaseApplicationClick", "click");
                Gson mGson = new Gson();
                // A null or non-JSON custom payload yields no model, and the click is then ignored.
                UmengModel model;
                try {
                    model = mGson.fromJson(uMessage.custom, UmengModel.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    return;
                }
                if (model == null) {
                    return;
                }

                if (model.getType() == 1) {
                    // getActivities builds a back stack from the array, with the last intent
                    // shown, so Back from a second screen returns to MainActivity; send() starts
                    // it now and a cancelled PendingIntent is only logged.
                    PendingIntent pendingIntent = PendingIntent.getActivities(context, 0, new Intent[]{new Intent(getApplicationContext(), MainActivity.class)}, Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }
                else if (model.getType() == 10) {
                    Log.e("push", model.getType() + "==");
                    PendingIntent pendingIntent = PendingIntent.getActivities(getApplicationContext(), 0, new Intent[]{new Intent(getApplicationContext(), MainActivity.class)}, Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }

                }
                else if (model.getType() == 11) {
                    Log.e("push", model.getType() + "==");

                } else if (model.getType() == 2) {
                    // Types 2 and 3 build the same two-screen stack, MainActivity then
                    // MonitorActivity.
                    PendingIntent pendingIntent = PendingIntent.getActivities(getApplicationContext(), 0, new Intent[]{new Intent(getApplicationContext(), MainActivity.class), new Intent(getApplicationContext(), MonitorActivity.class)}, Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }  else if (model.getType() == 3) {
                    PendingIntent pendingIntent = PendingIntent.getActivities(getApplicationContext(), 0, new Intent[]{new Intent(getApplicationContext(), MainActivity.class), new Intent(getApplicationContext(), MonitorActivity.class)}, Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }else if (model.getType() == 4) {
                    PendingIntent pendingIntent = PendingIntent.getActivities(getApplicationContext(), 0, new Intent[]{new Intent(getApplicationContext(), MainActivity.class), new Intent(getApplicationContext(), ConsultationManageActivity.class)}, Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }else if (model.getType() == 6) {
                    //帐号
                    PendingIntent pendingIntent = PendingIntent.getActivities(getApplicationContext(), 0, new Intent[]{new Intent(getApplicationContext(), MainActivity.class), new Intent(getApplicationContext(), PersonAccountActivity.class)}, Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }else if (model.getType() == 7) {
                    //帐号
                    PendingIntent pendingIntent = PendingIntent.getActivities(getApplicationContext(), 0, new Intent[]{new Intent(getApplicationContext(), MainActivity.class), new Intent(getApplicationContext(), PersonAccountActivity.class)}, Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }else if (model.getType() == 8) {
                    //帐号
                    PendingIntent pendingIntent = PendingIntent.getActivities(getApplicationContext(), 0, new Intent[]{new Intent(getApplicationContext(), MainActivity.class), new Intent(getApplicationContext(), PersonAccountActivity.class)}, Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.e(TAG, "onActivityCreated");
        // Paired with onActivityDestroyed, this keeps ActivityStack holding every activity that
        // has been created and not yet destroyed.
        ActivityStack.getInstance().registerActivity(activity);
        Log.e(TAG, " stack add activity count =" + ActivityStack.size());
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getInstance().unRegisterActivity(activity);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the secondary dex files are installed before
        // any of the setup code loads classes from them.
        MultiDex.install(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Stores both values in Preferences; nothing else about the session is changed here.
     */
    public void login(String uid, String token) {
        Preferences.putUserid(uid);
        Preferences.putToken(token);
    }

    /**
     * clean and logout both clear every value held in Preferences.
     */
    public void clean() {
        Preferences.clean();
    }

    public void logout() {
        Preferences.clean();
    }

    /**
     * These accessors read or write Preferences directly on each call, with no copy kept in this
     * object.
     */
    public boolean isfirstRun() {
        return Preferences.getFirstRun();
    }

    public void setfirstrun() {
        Preferences.setfirstrun();
    }

    public boolean islogin() {
        return Preferences.getIsLogined();
    }

    public String getUserid() {
        return Preferences.getUserid();
    }

    public void putUserd(String userid) {
        Preferences.putUserid(userid);
    }

    public String getToken() {
        return Preferences.getToken();
    }

    public String getUID() {
        return Preferences.getUID();
    }

    public void putUID(String uid) {
        Preferences.putUID(uid);
    }

    public String getPhone() {
        return Preferences.getPhone();
    }
    public String getDeviceToken(){
        return Preferences.getDeviceToken();
    }

    public void putPhone(String phone) {
        Preferences.putPhone(phone);
    }

    public void putChannel(String channelid) {
        Preferences.putChannelId(channelid);
    }

    public String getChannel() {
        return Preferences.getChannelId();
    }

    //音视频

    public synchronized void initWorkerThread() {
        // Synchronized and guarded by the null check, so concurrent or repeated calls create and
        // start one thread; waitForReady blocks the caller until that thread reports it is ready.
        if (mWorkerThread == null) {
            mWorkerThread = new WorkerThread(getApplicationContext());
            mWorkerThread.start();

            mWorkerThread.waitForReady();
        }
    }

    public synchronized WorkerThread getWorkerThread() {
        // Returns null before initWorkerThread has been called or after deInitWorkerThread.
        return mWorkerThread;
    }

    public synchronized void deInitWorkerThread() {
        if (mWorkerThread == null) {
            return;
        }
        // Asks the thread to stop, then waits for it to end with join.
        mWorkerThread.exit();
        try {
            mWorkerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The field is cleared even when the join was interrupted, so a later initWorkerThread
        // creates a fresh thread.
        mWorkerThread = null;
    }

    /**
     * The remaining lifecycle callbacks are required by the interface and left empty.
     */
    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }
    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }




}
