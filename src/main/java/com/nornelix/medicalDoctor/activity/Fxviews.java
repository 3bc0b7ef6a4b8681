/*
 * Keeps a video call running in a small draggable overlay window while the full call screen is not
 * shown. The constructor copies the caller's uid-to-surface map, registers this object for
 * call-engine events through a lazily started worker thread, and adds the overlay to the window
 * manager. A remote user's first decoded frame or departure changes the map and rebuilds the video
 * grid on the UI thread. The call is torn down, the worker thread stopped and follow-up screens or
 * server updates started when one entry remains, or when the network is still down 9500 ms after a
 * connection loss while a video is flagged active. A short tap or a double tap instead hands the
 * map to MyConstants and reopens the full call screen.
 */
package com.nornelix.medicalDoctor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.nornelix.commonlib.AppProxy;
import com.nornelix.commonlib.MyConstants;
import com.nornelix.commonlib.event.Event;
import com.nornelix.commonlib.event.EventBusUtil;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.utils.NetworkUtils;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseApplication;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.tools.HttpClient;
import com.nornelix.medicalDoctor.tools.MedexApiService;
import com.nornelix.medicalDoctor.tools.ParamsTool;
import com.nornelix.medicalDoctor.tools.SubscriberManager;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.medicalDoctor.tools.VideoUtils;
import com.nornelix.medicalDoctor.videoUtil.AGEventHandler;
import com.nornelix.medicalDoctor.videoUtil.GridVideoViewContainer;
import com.nornelix.medicalDoctor.videoUtil.MyEngineEventHandler;
import com.nornelix.medicalDoctor.videoUtil.VideoViewEventListener;
import com.nornelix.medicalDoctor.videoUtil.WorkerThread;

import io.agora.AgoraAPIOnlySignal;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements AGEventHandler so the worker thread's event handler can call back into it; init
 * registers it, and the expand paths and dismiss remove it.
 */
public class Fxviews implements AGEventHandler {

    private static final String TAG = "FxService";
    private WorkerThread mWorkerThread;
    /**
     * Each server request keeps its own subscriber here so a repeat of the same request can cancel
     * the earlier one.
     */
    private Subscriber addCallRecordSubscriber, updateConsultStateSubscriber, finishSubscriber;
    /**
     * Own copy of the uid-to-surface map; remote surfaces are added and removed here, and its size
     * decides when the call ends.
     */
    private HashMap<Integer, SurfaceView> mUidsList = new HashMap<>();

    private SubscriberManager subscriberManager = new SubscriberManager();

    public MedexApiService apiService = HttpClient.getInstance().getMedexApiService();
    private String memberid;

    /**
     * Set in showPopupWindow and set to null once the overlay is removed for expansion; finish and
     * the connection-loss path check it so they act only while the overlay is still attached.
     */
    public WindowManager mWindowManager;
    private GridVideoViewContainer videoViewContainer;
    private RelativeLayout server_call;
    public RelativeLayout mFloatLayout;

    public Activity activitys;
    private AgoraAPIOnlySignal agoraAPIOnlySignal;
    private boolean isCaller;
    private int consultType;
    private String consultationId, channelId, elderId, expert;

    /**
     * Same as calling the constructor, which shows the overlay at once.
     */
    public static Fxviews create(String memberid,Activity activitys, AgoraAPIOnlySignal agoraAPIOnlySignal, String expert, boolean isCaller, int consultType, String consultationId, String channelId, String elderId, int localUid, HashMap<Integer, SurfaceView> mUidsList) {
        return new Fxviews(memberid,activitys,agoraAPIOnlySignal,expert,isCaller,consultType,consultationId,channelId,elderId,localUid,mUidsList) ;
    }

    public Fxviews(String memberid,Activity activitys, AgoraAPIOnlySignal agoraAPIOnlySignal, String expert, boolean isCaller, int consultType, String consultationId, String channelId, String elderId, int localUid, HashMap<Integer, SurfaceView> gMuids) {
        this.activitys = activitys;
        this.agoraAPIOnlySignal = agoraAPIOnlySignal;
        // Entries are copied, so later changes here leave the caller's map untouched; the caller's
        // map itself still feeds the first grid build below.
        mUidsList.putAll(gMuids);
        this.localUid = localUid;
        this.isCaller = isCaller;
        this.consultType = consultType;
        this.consultationId = consultationId;
        this.channelId = channelId;
        this.elderId = elderId;
        this.expert = expert;
        this.memberid = memberid;
        // Registers for engine events before the overlay is shown; going through event() also
        // starts the worker thread that rtcEngine and dismiss rely on.
        init();
        showPopupWindow(activitys,localUid,gMuids);
    }
    @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
    public void showPopupWindow(final Activity activity,int localUid,HashMap<Integer, SurfaceView> gMuids) {
        final WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        // Uses the application context so the overlay is not tied to this activity's window.
        mWindowManager = (WindowManager) AppProxy.getApplication().getSystemService(AppProxy.getApplication().WINDOW_SERVICE);
        Log.i(TAG, "mWindowManager--->" + mWindowManager);
        // Only API level 25 matches this branch; 26 and above use TYPE_APPLICATION_OVERLAY, and
        // every level below 25 falls to the else branch, which also sets TYPE_PHONE.
        if (Build.VERSION.SDK_INT<26&&Build.VERSION.SDK_INT>24) {
            Log.i(TAG, "TYPE_PHONE--->" + Build.VERSION.SDK_INT);
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            Log.i(TAG, "TYPE_APPLICATION_OVERLAY--->" + Build.VERSION.SDK_INT);
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else{
            Log.i(TAG, "TYPE_TOAST--->" + Build.VERSION.SDK_INT);
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        wmParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input keeps going to whatever is behind the overlay.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Top-left gravity makes x and y plain offsets from the screen's top-left corner, which
        // the drag code writes directly.
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        wmParams.x = 0;
        wmParams.y = 0;
        wmParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Inflated without a parent; the window manager supplies the layout parameters at addView.
        mFloatLayout = (RelativeLayout) LayoutInflater.from(AppProxy.getApplication()).inflate(R.layout.fxserver, null);
        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mWindowManager.addView(mFloatLayout, wmParams);
        videoViewContainer = (GridVideoViewContainer) mFloatLayout.findViewById(R.id.grid_video_view_container);
        // Double tap expands to the full call screen: the map is handed over through MyConstants,
        // this object stops receiving engine events, and the overlay is removed.
        videoViewContainer.setItemEventHandler(new VideoViewEventListener() {
            @Override
            public void onItemDoubleClick(View v, Object item) {
                MyConstants.setmUidsLists(mUidsList);
                event().removeEventHandler(Fxviews.this);
                NewMoreBodyVideo.startforService(activity, expert, isCaller, consultType, consultationId, channelId, elderId,"fxserver",expert);
                if (mFloatLayout != null) {
                    mWindowManager.removeView(mFloatLayout);
                    // Nulling this marks the overlay as gone, so finish and the connection-loss
                    // task skip removing it again.
                    mWindowManager = null;
                }
            }
        });
        server_call = (RelativeLayout) mFloatLayout.findViewById(R.id.server_call);
        frameContent = (FrameLayout) mFloatLayout.findViewById(R.id.frameContent);
        // The first grid build uses the caller's map; every later rebuild uses mUidsList, which
        // starts with the same entries.
        videoViewContainer.initViewContainer(activity, localUid, gMuids, true,true);
        Log.i(TAG, "viewcontainer--->" + gMuids.size());
        // Drag and tap handling on the grid itself; returning true for the down event keeps the
        // rest of the gesture coming to this listener.
        videoViewContainer.setOnTouchListener(new View.OnTouchListener() {
            private float mTouchStartX;
            private float mTouchStartY;
            private long startTime, endTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i(TAG, "TYPE_TOAST--->" + event.getAction());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startTime = System.currentTimeMillis();
                        mTouchStartX = event.getX();
                        mTouchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x = event.getX();
                        float y = event.getY();
                        // Moves only when the finger has gone more than one pixel on both axes, so
                        // a purely horizontal or purely vertical drag leaves the window in place.
                        if (Math.abs(mTouchStartX - x) > 1.0F && Math.abs(mTouchStartY - y) > 1.0F) {
                            // Raw screen position minus the grab offset keeps the grabbed point
                            // under the finger: touching at x 40 inside the view with the finger
                            // now at raw x 300 places the window at x 260.
                            wmParams.x = (int) (event.getRawX() - mTouchStartX);
                            wmParams.y = (int) (event.getRawY() - mTouchStartY);
                            mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                            return false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Reported as a click on every release, whether or not the press was short
                        // enough to count as a tap.
                        videoViewContainer.performClick();
                        // Down at time 1000 and up at 1080 gives 80 ms, within the 100 ms limit,
                        // so it counts as a tap; a press released at 1150 does not.
                        endTime = System.currentTimeMillis();
                        // a short tap opens the full video screen
                        if (endTime - startTime <= 100.0) {
                            MyConstants.setmUidsLists(mUidsList);
                            event().removeEventHandler(Fxviews.this);
                            NewMoreBodyVideo.startforService(activity, expert, isCaller, consultType, consultationId, channelId, elderId,"fxserver",expert);
                           if (mFloatLayout != null) {
                                mWindowManager.removeView(mFloatLayout);
                                mWindowManager = null;
                            }
                        }
                        break;
                }
                return true;
            }
        });

    }

    private void updateViewLayout(View view, WindowManager.LayoutParams params) {
        if (view != null && params != null) {
            mWindowManager.updateViewLayout(view, params);
        }
    }

    /**
     * Synchronized lazy start: the first caller creates and starts the thread and blocks in
     * waitForReady until it is ready; later calls return at once while the thread exists.
     */
    public synchronized void initWorkerThread() {
        if (mWorkerThread == null) {
            mWorkerThread = new WorkerThread(activitys);
            mWorkerThread.start();
            mWorkerThread.waitForReady();
        }
    }

    /**
     * Goes through initWorkerThread, so calling it after deInitWorkerThread starts a fresh worker
     * thread.
     */
    public MyEngineEventHandler event() {
        initWorkerThread();
        return mWorkerThread.eventHandler();
    }

    public int localUid;

    /**
     * Tears down the call in order: tells the server the session is finished for memberid, leaves
     * the channel the engine is configured for, stops event delivery, then stops the worker
     * thread. It reads mWorkerThread directly, so the thread created by init must still exist when
     * this runs.
     */
    public void dismiss() {
        finishs(memberid);

        mWorkerThread.leaveChannel(mWorkerThread.getEngineConfig().mChannel);
        event().removeEventHandler(this);

        deInitWorkerThread();
    }

    /**
     * Asks the thread to exit and waits for it with join; if the wait is interrupted the trace is
     * printed and the field is still cleared.
     */
    public synchronized void deInitWorkerThread() {
        if (mWorkerThread == null)
            return;

        mWorkerThread.exit();
        try {
            mWorkerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        mWorkerThread = null;
    }
    private FrameLayout frameContent;

    public void init() {
        event().addEventHandler(this);
    }

    /**
     * Depends on the worker thread existing; the render path calls it on the UI thread.
     */
    protected RtcEngine rtcEngine() {
        return mWorkerThread.getRtcEngine();
    }

    /**
     * 返回false，应用在后台。
     * 返回true，应用在前台。
     */
    public static boolean isRunningForeground(Context context) {
        // Scans the running processes for one with foreground importance whose name equals this
        // app's process name; any other importance counts as background.
        boolean isForeground = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && info.processName.equals(context.getApplicationInfo().processName)) {
                isForeground = true;
                break;
            }
        }
        return isForeground;
    }

    /**
     * 应用在后台时切回前台，没有任务时启动指定的Activity
     */
    public static void runing(Class classs, Context context) {
        // Does nothing while the app is in the foreground.
        boolean isfrant = isRunningForeground(context);

        if (!isfrant) {

            ActivityManager manager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);

            // Looks at up to 100 running tasks and brings the first one whose top activity belongs
            // to this package to the front.
            List<ActivityManager.RunningTaskInfo> list = manager
                    .getRunningTasks(100);

            for (ActivityManager.RunningTaskInfo info : list) {
                if (info.topActivity.getPackageName().equals(
                        context.getPackageName())) {
                    manager.moveTaskToFront(info.id, 0);
                    return;
                }
            }

            // 这里指定了被启动的Activity名称
            Intent intent = new Intent(context, classs);
            // Reached only when no task of this package was found; NEW_TASK allows starting from a
            // non-activity context, and CLEAR_TOP removes activities above an existing instance of
            // the target.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channelID, int uid, int elapsed) {

    }

    @Override
    public void onExtraCallback(int type, Object... data) {

    }

    /**
     * A remote user's first decoded frame adds their surface to the grid.
     */
    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        Log.i(TAG, uid+"加入");
        doRenderRemoteUi(uid);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // The uid leaving may end the whole call; see doRemoveRemoteUi.
        Log.i(TAG, uid+"了离线");
        doRemoveRemoteUi(uid);
    }

    @Override
    public void onConnectionLost() {
        Log.e(TAG, "onConnectionLost");
        // Waits 9500 ms before deciding: if the network is back by then nothing happens, otherwise
        // an active video is ended on the UI thread.
        TimerTask task = new TimerTask(){
            public void run(){
                Log.e(TAG,"延迟执行onConnectionLost");
                if(NetworkUtils.isConnected()){

                }else {
                    if(VideoUtils.getInstance().isIsVideo()){
                        activitys.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Skips teardown once the overlay was removed for expansion, which
                                // nulls mWindowManager.
                                if (mFloatLayout != null&&mWindowManager!=null) {
                                    dismiss();
                                    VideoUtils.getInstance().setIsVideo(false);
                                    // dismiss and the view removal run on the UI thread.
                                    mWindowManager.removeView(mFloatLayout);
                                }
                            }
                        });
                    }
                }
            }
        };
        // Each connection loss schedules its own one-shot timer, so several losses in a row each
        // run the check once.
        Timer timer = new Timer();
        timer.schedule(task,9500);
    }

    private void doRenderRemoteUi(final int uid) {
        // Runs on the UI thread because it creates a view and rebuilds the grid.
        activitys.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A repeated first-frame event for the same uid is ignored, so each uid gets one
                // surface.
                if (mUidsList.containsKey(uid))
                    return;

                SurfaceView surface = RtcEngine.CreateRendererView(activitys);
                mUidsList.put(uid, surface);
                // Both Z-order flags place this surface above other surfaces so it stays visible
                // inside the overlay.
                surface.setZOrderOnTop(true);
                surface.setZOrderMediaOverlay(true);
                // RENDER_MODE_HIDDEN fills the surface, cropping the video to keep its aspect
                // ratio.
                rtcEngine().setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                videoViewContainer.initViewContainer(activitys, localUid, mUidsList,true,true);
            }
        });
    }
    /**
     * Removes the overlay and then runs dismiss, but only while the overlay is attached; after
     * expansion has nulled mWindowManager it does nothing at all, dismiss included.
     */
    public void finish(){
        if (mFloatLayout != null&&mWindowManager!=null) {
            mWindowManager.removeView(mFloatLayout);
            dismiss();
        }
    }
    private void doRemoveRemoteUi(final int uid) {
        activitys.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // remove returns null for an unknown uid, so a repeated offline event does
                // nothing.
                if (mUidsList.remove(uid) == null) {
                    return;
                }
                Log.i(TAG, uid+"离线移除");
                videoViewContainer.initViewContainer(activitys, localUid, mUidsList,true,true);
                // Ends the call when one entry remains: with two uids and one going offline the
                // size drops to 1 and the overlay closes; with three it drops to 2 and only the
                // grid is rebuilt.
                if(mUidsList.size()==1) {
                    if (mFloatLayout != null&&mWindowManager!=null) {
                        dismiss();
                        VideoUtils.getInstance().setIsVideo(false);
                        mWindowManager.removeView(mFloatLayout);
                        VideoUtils.getInstance().setIsSuspend(false);
                        // After teardown, event 105 is posted on the bus and inputSugg opens any
                        // follow-up screen.
                        EventBusUtil.sendEvent(new Event<>(105));
                        inputSugg();
                    }
                }
            }
        });
    }
    /**
     * Chooses the follow-up after a call: a caller in consult type 1 gets the follow-up advice
     * screen with type 2 and duration "10". Otherwise, unless the full-doctor preference is set, a
     * non-empty consultationId is sent to the server and types 2 and 3 open the suggestion input
     * screen; a non-caller in type 1 gets no screen.
     */
    private void inputSugg() {
        if (consultType == 1 && isCaller) {
            Intent intent = new Intent(activitys, AdviceFollowUpActivity.class);
            intent.putExtra("elderId", elderId);
            intent.putExtra("channelId", channelId);
            intent.putExtra("type", 2);
            intent.putExtra("duration", "10");
            activitys.startActivity(intent);
        } else {
            if (Preferences.getIsFullDoctor())
                return;
            if (T2Utils.isNotEmpty(consultationId)) {
                updateConsultState(consultationId);
            }
            if (consultType == 2 || consultType == 3) {
                Intent intent = new Intent(activitys, InputConsultSuggActivity.class);
                intent.putExtra("consultationId", consultationId);
                activitys.startActivity(intent);
            }
        }
    }


    /**
     * Both delegate to SubscriberManager; the request methods below call them with the subscriber
     * stored by their previous call, which is null on the first call.
     */
    protected void regSubscriber(Subscriber subscriber) {
        subscriberManager.regSubscirber(subscriber);
    }

    public void unsubscribe(Subscriber subscriber) {
        subscriberManager.unsubscribe(subscriber);

    }

    /**
     * Sends the consultation's state update; only the latest subscriber is kept in the field, and
     * the one from the previous call goes to unsubscribe before being replaced.
     */
    private void updateConsultState(String consultationId) {
        regSubscriber(updateConsultStateSubscriber);
        HashMap<String, String> headParams = new HashMap<>();
        // The "method" entry names the server path; the whole map goes through ParamsTool.getParms
        // before the call.
        headParams.put("method", "/consultation/updateState");
        headParams.put("shcConsultationId", consultationId);
        headParams.put("token", BaseApplication.getInstance().getToken());
        headParams.put("userId", BaseApplication.getInstance().getUserid());
        unsubscribe(updateConsultStateSubscriber);
        updateConsultStateSubscriber = new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("version", e.getMessage() + "Throwable");
            }

            @Override
            public void onNext(BaseResponse response) {
                response.getCode();
            }

        };
        // Runs the request on the IO scheduler and delivers results on the main thread; errors are
        // only logged.
        apiService.updateConsultState(ParamsTool.getParms(headParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateConsultStateSubscriber);
    }
    private void finishs(String memberId) {
        // This uses its own subscriber field, so it does not cancel or get cancelled by an
        // updateConsultState request.
        regSubscriber(finishSubscriber);
        HashMap<String, String> headParams = new HashMap<>();
        // Identifies the session by memberId, with the same token and userId entries as the other
        // requests.
        headParams.put("method", "/prescriptions/finishInterrogation");
        headParams.put("memberId", memberId);
        headParams.put("token", BaseApplication.getInstance().getToken());
        headParams.put("userId", BaseApplication.getInstance().getUserid());
        unsubscribe(finishSubscriber);
        finishSubscriber = new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("version", e.getMessage() + "Throwable");
            }

            @Override
            public void onNext(BaseResponse response) {
                response.getCode();
            }

        };
        apiService.finish(ParamsTool.getParms(headParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(finishSubscriber);
    }

    /**
     * Posts a call record: the string fields go through ParamsTool, while duration and type travel
     * as a separate integer map, with the current user id as both userId and caller.
     */
    private void addCallRecord(int duration, String channelId, String suggestion, int type, String called) {
        regSubscriber(addCallRecordSubscriber);
        HashMap<String, String> headParams = new HashMap<>();
        headParams.put("method", "/vCallRecord/add");
        headParams.put("token", BaseApplication.getInstance().getToken());
        headParams.put("userId", BaseApplication.getInstance().getUserid());
        headParams.put("caller", BaseApplication.getInstance().getUserid());
        headParams.put("channel_id", channelId);
        headParams.put("suggestion", suggestion);
        headParams.put("called", called);
        HashMap<String, Integer> params = new HashMap<>();
        params.put("duration", duration);
        params.put("type", type);
        // Cancels the previous call-record request's subscriber before replacing it.
        unsubscribe(addCallRecordSubscriber);
        addCallRecordSubscriber = new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("version", e.getMessage() + "Throwable");
            }

            @Override
            public void onNext(BaseResponse response) {
                response.getCode();
            }
        };
        apiService.addCallRecord(ParamsTool.getParms(headParams), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addCallRecordSubscriber);
    }
}
