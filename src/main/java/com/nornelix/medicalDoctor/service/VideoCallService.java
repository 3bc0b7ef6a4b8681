/*
 * Incoming invites take two hops. The signalling callback posts to the main thread, where the busy
 * check runs and pendingInvite is set; the ringer and dialog start only when onAcceptReceived
 * comes back through AgoraInviteUtils. pendingInvite is the single record of a ringing call.
 * Accepting, refusing, the peer ending it, the peer going offline and destroying the service each
 * clear it and stop the ringer, so until then any second invite is refused as busy. topActivity,
 * kept up to date by the lifecycle tracker, decides where the dialog and the call screen are
 * started from.
 */
package com.nornelix.medicalDoctor.service;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.nornelix.commonlib.event.Event;
import com.nornelix.commonlib.event.EventBusUtil;
import com.nornelix.medicalDoctor.Interface.AgoraAcceptInterface;
import com.nornelix.medicalDoctor.activity.NewMoreBodyVideo;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.tools.AVChatSoundPlayer;
import com.nornelix.medicalDoctor.tools.ActivityStack;
import com.nornelix.medicalDoctor.tools.AgoraAcceptDialog;
import com.nornelix.medicalDoctor.tools.AgoraCallUtils;
import com.nornelix.medicalDoctor.tools.AgoraInviteUtils;
import com.nornelix.medicalDoctor.tools.VideoUtils;
import com.nornelix.medicalDoctor.videoUtil.ConstantApp;
import com.nornelix.model.TopSelectUserList;
import com.nornelix.model.VideoCallModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.agora.AgoraAPIOnlySignal;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Holds the Agora signalling client and the media engine for the call screens (bound through
 * MyBinder) and keeps the doctor reachable for calls:
 * - logs in to signalling with the user id as account, the stored Agora token and the stored uid
 *   (on start and on event 1);
 * - relays every signalling and engine event to VideoUtils (and to AgoraCallUtils /
 *   AgoraInviteUtils when they have a listener);
 * - answers incoming invites: refuses them while a call is going on, otherwise rings and shows
 *   AgoraAcceptDialog over the current activity; accepting opens NewMoreBodyVideo;
 * - follows the app's call events: 104 call screen opened, 105 call ended, 106 log out of
 *   signalling, 107/108 a phone call was picked up / hung up (the call's audio is muted meanwhile),
 *   110 a multi-doctor consultation was hung up (its unanswered invites are ended), 112 the call went
 *   to the floating window, 115 the user logs out of the app.
 */
public class VideoCallService extends Service implements AgoraAcceptInterface {

    private static final String TAG = "VideoCallService";

    /** Extra of a refused invite: the doctor declined. */
    private static final String REFUSE_DECLINED = "{\"status\":0}";
    /** Extra of a refused invite: the doctor is busy in another call. */
    private static final String REFUSE_BUSY = "{\"status\":1}";

    /**
     * Returned by onBind, so bound call screens reach this instance through getService.
     */
    private final MyBinder binder = new MyBinder();
    /**
     * Signalling and engine callbacks hop onto this handler before touching pendingInvite or the
     * dialog; onDestroy drops whatever is still queued.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    /**
     * Created once in onCreate and never replaced; getAgoraApiOnlySignal hands out this same
     * client.
     */
    private AgoraAPIOnlySignal agoraAPIOnlySignal;
    private RtcEngine rtcEngine;
    /**
     * At most one dialog exists: showAcceptDialog dismisses any earlier one before creating
     * another.
     */
    private AgoraAcceptDialog acceptDialog;
    /**
     * Weak, so a finished screen is not kept alive. It starts as an empty reference rather than
     * null, so get() is always safe to call.
     */
    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    /**
     * Set only by app events: true from 104 until 105, 106 or 115.
     */
    private boolean inCall;
    /**
     * True between events 107 and 108; while it is set, isBusy refuses new invites.
     */
    private boolean phoneCallActive;

    /** The incoming invite now ringing, or null. */
    private PendingInvite pendingInvite;

    /**
     * Snapshot of an invite's arguments, enough to accept or refuse it later. uid may be 0, which
     * onAcceptUserOffline never matches.
     */
    private static final class PendingInvite {
        final String channelID;
        final String account;
        final int uid;
        final String extra;

        PendingInvite(String channelID, String account, int uid, String extra) {
            this.channelID = channelID;
            this.account = account;
            this.uid = uid;
            this.extra = extra;
        }
    }

    public class MyBinder extends Binder {
        public VideoCallService getService() {
            return VideoCallService.this;
        }
    }

    /**
     * The callback is set before login() runs at the end, so the login result already reaches
     * signalCallBack.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        agoraAPIOnlySignal = AgoraAPIOnlySignal.getInstance(getApplicationContext(), ConstantApp.AGORA_APP_ID);
        agoraAPIOnlySignal.callbackSet(signalCallBack);
        // The engine reports every media event to rtcEventHandler; onDestroy removes that handler
        // again.
        rtcEngine = RtcEngine.create(getApplicationContext(), ConstantApp.AGORA_APP_ID, rtcEventHandler);
        new AgoraInviteUtils(this);
        // the screen that started this service is already resumed: the tracker only sees later ones
        topActivity = new WeakReference<>(ActivityStack.getInstance().top());
        // From here on, each resumed activity replaces the seeded topActivity.
        getApplication().registerActivityLifecycleCallbacks(activityTracker);
        EventBusUtil.register(this);
        login();
    }

    /**
     * Runs on every start. login returns early unless signalling is logged out, so repeated starts
     * do not log in twice.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        login();
        // If the system kills the service it is recreated, and onCreate logs in again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no app event reaches a service that is being torn down.
        EventBusUtil.unregister(this);
        getApplication().unregisterActivityLifecycleCallbacks(activityTracker);
        dismissAcceptDialog();
        // The ringer is stopped only when an invite was still ringing. No refusal is sent to the
        // caller here.
        if (pendingInvite != null) {
            AVChatSoundPlayer.instance().stop();
            pendingInvite = null;
        }
        // The static listener is cleared only while it still points at this instance, so a
        // listener set by someone else is left alone.
        if (AgoraInviteUtils.chatInterface == this) {
            AgoraInviteUtils.chatInterface = null;
        }
        if (rtcEngine != null) {
            rtcEngine.removeHandler(rtcEventHandler);
        }
        // Drops queued Runnables, such as an invite decision or endRinging, so none of them runs
        // after destruction.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public AgoraAPIOnlySignal getAgoraApiOnlySignal() {
        return agoraAPIOnlySignal;
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    /** Logs in to signalling when a user is logged in to the app and signalling is logged out. */
    private void login() {
        // No user id means no one is logged in to the app, so there is nothing to register for
        // calls.
        String account = Preferences.getUserid();
        if (TextUtils.isEmpty(account)) {
            Log.d(TAG, "login skipped: no user");
            return;
        }
        // When signalling is already logging in or logged in, the call is skipped, which avoids a
        // second session.
        if (agoraAPIOnlySignal.getStatus() != AgoraAPIOnlySignal.STATUS_NOT_LOGIN) {
            return;
        }
        int uid = 0;
        try {
            uid = Integer.parseInt(Preferences.getUID());
        } catch (NumberFormatException e) {
            // no numeric uid stored yet: signalling assigns one
        }
        // The stored uid is sent back, or 0 when none was parsed.
        agoraAPIOnlySignal.login2(ConstantApp.AGORA_APP_ID, account, Preferences.getAgoraToken(), uid, "", 30, 3);
    }

    /**
     * Any one condition blocks new invites. For example, a second invite arriving while the first
     * still rings (pendingInvite set) is refused with REFUSE_BUSY.
     */
    private boolean isBusy() {
        return inCall || phoneCallActive || pendingInvite != null || VideoUtils.getInstance().isIsVideo();
    }

    // ---- events posted by the app ----

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Runs on the main thread (ThreadMode.MAIN), the same thread as the posted Runnables that
        // use pendingInvite.
        switch (event.getCode()) {
            case 1:
                login();
                break;
            case 104:
                inCall = true;
                break;
            case 105:
                inCall = false;
                break;
            case 106:
                inCall = false;
                // Logs out and then stops the service, which runs onDestroy.
                agoraAPIOnlySignal.logout();
                stopSelf();
                break;
            case 107:
                phoneCallActive = true;
                // Audio is muted only while a video call is going on.
                if (VideoUtils.getInstance().isIsVideo()) {
                    rtcEngine.muteLocalAudioStream(true);
                    rtcEngine.muteAllRemoteAudioStreams(true);
                }
                break;
            case 108:
                phoneCallActive = false;
                // Both streams are unmuted even if 107 never muted them.
                rtcEngine.muteLocalAudioStream(false);
                rtcEngine.muteAllRemoteAudioStreams(false);
                break;
            case 110:
                endUnansweredInvites();
                break;
            case 112:
                Log.d(TAG, "call continues in the floating window");
                break;
            case 115:
                // A ringing invite is refused before leaving, so the caller gets an answer.
                if (pendingInvite != null) {
                    refuseInvite(REFUSE_DECLINED);
                }
                // Leaves both the media channel and any signalling channel but keeps the service
                // running, unlike 106.
                rtcEngine.leaveChannel();
                if (agoraAPIOnlySignal.getCurrentChannel() != null) {
                    agoraAPIOnlySignal.channelLeave(agoraAPIOnlySignal.getCurrentChannel());
                }
                inCall = false;
                break;
            default:
                break;
        }
    }

    /** Ends the invites of a multi-doctor consultation that nobody has answered yet. */
    private void endUnansweredInvites() {
        VideoUtils videoUtils = VideoUtils.getInstance();
        List<TopSelectUserList> users = videoUtils.getSelectUserList();
        String channelId = videoUtils.getChannelId();
        // Nothing is sent without a list of invited users and the channel they were invited to.
        if (users == null || users.isEmpty() || TextUtils.isEmpty(channelId)) {
            return;
        }
        for (int i = 0; i < users.size(); i++) {
            // A JSON round trip turns each element into a TopSelectUserList, whatever type the
            // list holds at runtime.
            TopSelectUserList user = gson.fromJson(gson.toJson(users.get(i)), TopSelectUserList.class);
            if (user != null && !TextUtils.isEmpty(user.getSelectUserId())) {
                // Users without an id are skipped; each other user's invite to the channel is
                // ended.
                agoraAPIOnlySignal.channelInviteEnd(channelId, user.getSelectUserId(), 0);
            }
        }
        // Clearing the list means a repeated 110 has no invites left to end.
        videoUtils.setSelectUserList(null);
    }

    // ---- incoming invites (AgoraAcceptInterface, fed through AgoraInviteUtils) ----

    @Override
    public void onAcceptReceived(final int uid) {
        // The uid is not used; the dialog is built from pendingInvite on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showAcceptDialog();
            }
        });
    }

    @Override
    public void onAcceptUserOffline(int uid, int reason) {
        PendingInvite invite = pendingInvite;
        // Only the uid of the ringing invite ends it, and an invite with uid 0 is never ended this
        // way.
        if (invite != null && invite.uid != 0 && invite.uid == uid) {
            endRinging();
        }
    }

    @Override
    public void onAcceptInviteEndByPeer(String channelName, String account, int uid, String extra) {
        PendingInvite invite = pendingInvite;
        // Channel and account must both match, so an end for another call does not stop this
        // ringing.
        if (invite != null && TextUtils.equals(invite.channelID, channelName) && TextUtils.equals(invite.account, account)) {
            endRinging();
        }
    }

    /**
     * Posted so that pendingInvite is cleared on the main thread, like every other change to it.
     */
    private void endRinging() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                pendingInvite = null;
                AVChatSoundPlayer.instance().stop();
                dismissAcceptDialog();
            }
        });
    }

    /**
     * Returns null for an empty or unparsable extra. Callers then fall back: the account is shown
     * as the name and consultation type 1 is used.
     */
    private VideoCallModel parseModel(String extra) {
        if (TextUtils.isEmpty(extra)) {
            return null;
        }
        try {
            return gson.fromJson(extra, VideoCallModel.class);
        } catch (Exception e) {
            Log.w(TAG, "extra is not a call model: " + extra);
            return null;
        }
    }

    private void showAcceptDialog() {
        // The invite may have been ended or refused between the post and this run.
        final PendingInvite invite = pendingInvite;
        if (invite == null) {
            return;
        }
        dismissAcceptDialog();
        // Ringing starts before a screen is chosen; if none can be used, refuseInvite stops it
        // again.
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);

        Activity activity = topActivity.get();
        Context context;
        boolean overlay = false;
        // A live activity is preferred as the dialog's context.
        if (activity != null && !activity.isFinishing()) {
            context = activity;
        } else if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this)) {
            context = this;
            overlay = true;
        } else {
            Log.w(TAG, "no screen to show the incoming call on");
            // With no screen at all, the caller gets a declined answer rather than ringing
            // unanswered.
            refuseInvite(REFUSE_DECLINED);
            return;
        }
        VideoCallModel model = parseModel(invite.extra);
        // Example: an empty extra gives a null model, so the caller's account is shown as the
        // title.
        String name = model != null && !TextUtils.isEmpty(model.getName()) ? model.getName() : invite.account;

        acceptDialog = new AgoraAcceptDialog(context);
        if (overlay) {
            Window window = acceptDialog.getWindow();
            if (window != null) {
                // A dialog on a service context needs a system window type:
                // TYPE_APPLICATION_OVERLAY from API 26, TYPE_PHONE below.
                window.setType(Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
            }
        }
        acceptDialog.setTitleName(name);
        acceptDialog.setHangupClickListener(new AgoraAcceptDialog.onHangupClickListener() {
            @Override
            public void onHangupClick() {
                refuseInvite(REFUSE_DECLINED);
            }
        });
        acceptDialog.setAcceptOnClickListener(new AgoraAcceptDialog.onAcceptOnClickListener() {
            @Override
            public void onAcceptCLick() {
                acceptInvite();
            }
        });
        // show can throw when the window token is no longer valid; the exception is only logged.
        try {
            acceptDialog.show();
        } catch (Exception e) {
            Log.w(TAG, "cannot show the incoming call: " + e);
        }
    }

    private void dismissAcceptDialog() {
        if (acceptDialog != null) {
            try {
                // Dismissing can throw once the host window is gone.
                if (acceptDialog.isShowing()) {
                    acceptDialog.dismiss();
                }
            } catch (Exception e) {
                // its window is already gone
            }
            // Cleared in every case, so the next dialog starts from nothing.
            acceptDialog = null;
        }
    }

    private void refuseInvite(String extra) {
        // pendingInvite is cleared before anything else, so a repeated click finds null and sends
        // no second refusal.
        PendingInvite invite = pendingInvite;
        pendingInvite = null;
        AVChatSoundPlayer.instance().stop();
        dismissAcceptDialog();
        if (invite != null) {
            agoraAPIOnlySignal.channelInviteRefuse(invite.channelID, invite.account, invite.uid, extra);
        }
    }

    private void acceptInvite() {
        // Cleared first for the same reason as in refuseInvite, so a double tap accepts only once.
        PendingInvite invite = pendingInvite;
        pendingInvite = null;
        AVChatSoundPlayer.instance().stop();
        dismissAcceptDialog();
        if (invite == null) {
            return;
        }
        // The invite's own extra is sent back with the acceptance.
        agoraAPIOnlySignal.channelInviteAccept(invite.channelID, invite.account, invite.uid, invite.extra);

        VideoCallModel model = parseModel(invite.extra);
        VideoUtils videoUtils = VideoUtils.getInstance();
        // Marking the video call here makes isBusy true, so later invites are refused while this
        // call runs.
        videoUtils.setIsVideo(true);
        videoUtils.setChannelId(invite.channelID);
        videoUtils.setThirdUid(invite.account);
        videoUtils.setThirdUserId(invite.account);
        // Example: a missing model or a forType of 0 gives consultation type 1.
        int consultType = model != null && model.getForType() != 0 ? model.getForType() : 1;
        String consultationId = model != null ? model.getConsulId() : null;

        Activity activity = topActivity.get();
        // With no live activity, the service starts the call screen through a wrapper that adds
        // FLAG_ACTIVITY_NEW_TASK.
        Context context = activity != null && !activity.isFinishing() ? activity : new ContextWrapper(this) {
            @Override
            public void startActivity(Intent intent) {
                // started from the service: needs a task of its own
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                super.startActivity(intent);
            }
        };
        NewMoreBodyVideo.startforService(context, invite.extra, false, consultType, consultationId,
                invite.channelID, invite.account, "", invite.extra);
    }

    // ---- signalling callbacks ----

    private final AgoraAPIOnlySignal.CallBack signalCallBack = new AgoraAPIOnlySignal.CallBack() {

        @Override
        public void onLoginSuccess(int uid, int fd) {
            // Masked to an unsigned value for the log; for example, -1 prints as 4294967295.
            Log.d(TAG, "signalling login ok " + (uid & 0xFFFFFFFFL));
            // The assigned uid is stored only when none was saved, so later logins send back the
            // same uid.
            if (TextUtils.isEmpty(Preferences.getUID())) {
                Preferences.putUID(String.valueOf(uid));
            }
            VideoUtils.getInstance().onLoginSuccess(uid, fd);
        }

        @Override
        public void onLoginFailed(int ecode) {
            Log.w(TAG, "signalling login failed " + ecode);
            VideoUtils.getInstance().onLoginFailed(ecode);
        }

        @Override
        public void onLogout(int ecode) {
            VideoUtils.getInstance().onLogout(ecode);
        }

        @Override
        public void onChannelJoined(String channelID) {
            VideoUtils.getInstance().onChannelJoined(channelID);
        }

        @Override
        public void onChannelUserLeaved(String account, int uid) {
            VideoUtils.getInstance().onChannelUserLeaved(account, uid);
        }

        @Override
        public void onChannelQueryUserNumResult(String channelID, int ecode, int num) {
            VideoUtils.getInstance().onChannelQueryUserNumResult(channelID, ecode, num);
        }

        @Override
        public void onChannelQueryUserIsIn(String channelID, String account, int isIn) {
            VideoUtils.getInstance().onChannelQueryUserIsIn(channelID, account, isIn);
        }

        @Override
        public void onInviteReceived(final String channelID, final String account, final int uid, final String extra) {
            // VideoUtils hears of the invite at once on the callback thread; the busy decision
            // waits for the main thread.
            VideoUtils.getInstance().onInviteReceived(channelID, account, uid, extra);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isBusy()) {
                        Log.d(TAG, "busy: refusing the call of " + account);
                        // The caller is told the doctor is busy, and pendingInvite stays as it
                        // was.
                        agoraAPIOnlySignal.channelInviteRefuse(channelID, account, uid, REFUSE_BUSY);
                        return;
                    }
                    pendingInvite = new PendingInvite(channelID, account, uid, extra);
                    // Ringing and the dialog start from onAcceptReceived once AgoraInviteUtils
                    // relays the uid; this is skipped when it has no listener.
                    if (AgoraInviteUtils.chatInterface != null) {
                        AgoraInviteUtils.onInviteReceived(uid);
                    }
                }
            });
        }

        @Override
        public void onInviteReceivedByPeer(String channelID, String account, int uid) {
            VideoUtils.getInstance().onInviteReceivedByPeer(channelID, account, uid);
        }

        @Override
        public void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra) {
            VideoUtils.getInstance().onInviteAcceptedByPeer(channelID, account, uid, extra);
            if (AgoraCallUtils.chatInterface != null) {
                // The current time in milliseconds is passed in the place of the peer's extra.
                AgoraCallUtils.onAcceptReceived(channelID, account, uid, String.valueOf(System.currentTimeMillis()));
            }
        }

        @Override
        public void onInviteRefusedByPeer(String channelID, String account, int uid, String extra) {
            VideoUtils.getInstance().onInviteRefusedByPeer(channelID, account, uid, extra);
            if (AgoraCallUtils.chatInterface != null) {
                AgoraCallUtils.onRejectReceived(channelID, account, uid, extra);
            }
        }

        @Override
        public void onInviteFailed(String channelID, String account, int uid, int ecode, String extra) {
            VideoUtils.getInstance().onInviteFailed(channelID, account, uid, ecode, extra);
            if (AgoraCallUtils.chatInterface != null) {
                AgoraCallUtils.onCallFailed(channelID, account, uid, extra);
            }
        }

        @Override
        public void onInviteEndByPeer(String channelID, String account, int uid, String extra) {
            VideoUtils.getInstance().onInviteEndByPeer(channelID, account, uid, extra);
            // Relayed only while AgoraInviteUtils has a listener.
            if (AgoraInviteUtils.chatInterface != null) {
                AgoraInviteUtils.onInviteEndByPeer(channelID, account, uid, extra);
            }
        }

        @Override
        public void onInviteEndByMyself(String channelID, String account, int uid) {
            VideoUtils.getInstance().onInviteEndByMyself(channelID, account, uid);
        }

        @Override
        public void onError(String name, int ecode, String desc) {
            Log.w(TAG, "signalling error " + name + " " + ecode + " " + desc);
            VideoUtils.getInstance().onError(name, ecode, desc);
        }
    };

    // ---- media-engine callbacks ----

    private final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            VideoUtils.getInstance().onJoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            VideoUtils.getInstance().onLeaveChannel(stats);
            if (AgoraCallUtils.chatInterface != null) {
                AgoraCallUtils.onLeavChannel(stats);
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            VideoUtils.getInstance().onUserJoined(uid, elapsed);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            VideoUtils.getInstance().onUserOffline(uid, reason);
            // The offline user is reported to both call-side and invite-side listeners, each only
            // when it is set.
            if (AgoraCallUtils.chatInterface != null) {
                AgoraCallUtils.onUserOffline(uid, reason);
            }
            if (AgoraInviteUtils.chatInterface != null) {
                AgoraInviteUtils.onUserOffline(uid, reason);
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            VideoUtils.getInstance().onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            if (AgoraCallUtils.chatInterface != null) {
                AgoraCallUtils.onCalluserFirstRemoteVideoDecoded(uid, elapsed);
            }
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            VideoUtils.getInstance().onUserMuteVideo(uid, muted);
        }

        @Override
        public void onRemoteVideoStats(RemoteVideoStats stats) {
            VideoUtils.getInstance().onRemoteVideoStats(stats);
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state) {
            VideoUtils.getInstance().onRemoteVideoStateChanged(uid, state);
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            VideoUtils.getInstance().onNetworkQuality(uid, txQuality, rxQuality);
        }

        @Override
        public void onConnectionLost() {
            VideoUtils.getInstance().onConnectionLost();
        }
    };

    // ---- the activity the incoming-call dialog is shown over ----

    private final Application.ActivityLifecycleCallbacks activityTracker = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        // The most recently resumed activity becomes the host for the dialog and the call screen.
        @Override
        public void onActivityResumed(Activity activity) {
            topActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Cleared only when the stopped activity is the tracked one. For example, if A
            // resumes, then B resumes, then A stops, B stays tracked.
            if (topActivity.get() == activity) {
                topActivity = new WeakReference<>(null);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Same check as on stop, in case an activity is destroyed while it is still tracked.
            if (topActivity.get() == activity) {
                topActivity = new WeakReference<>(null);
            }
        }
    };
}
