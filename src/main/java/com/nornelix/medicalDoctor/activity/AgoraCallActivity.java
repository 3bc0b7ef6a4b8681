/*
 * Runs the caller side of an outgoing video consultation. It rings either one callee or several
 * selected doctors until someone answers, refuses or ends the call, or until a timeout passes.
 * Binding VideoCallService supplies the signalling client and the RTC engine. Once connected,
 * initvideo starts a local preview, plays a connecting tone and schedules handler messages that
 * lead to a channel-id request. getChannelIdSuccess then sends the invites, and the listener
 * registered in initService reacts to the replies. MyHandler drives the timed steps, and the
 * VideoUtils singleton holds the channel id, callee uid, select-user list and in-call flag shared
 * across these steps.
 */
package com.nornelix.medicalDoctor.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nornelix.commonlib.event.Event;
import com.nornelix.commonlib.event.EventBusUtil;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.JSONUtils;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.Interface.VideoCallInterface;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.AgoraRVAdapter;
import com.nornelix.medicalDoctor.base.BaseActivity;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.AgoraCallerAvControl;
import com.nornelix.medicalDoctor.service.VideoCallService;
import com.nornelix.medicalDoctor.tools.AVChatSoundPlayer;
import com.nornelix.medicalDoctor.tools.VideoUtils;
import com.nornelix.model.ChannelID;
import com.nornelix.model.ChannelKey;
import com.nornelix.model.DoctorStatus;
import com.nornelix.model.MultiConsultDoctor;
import com.nornelix.model.OrderStatus;
import com.nornelix.model.TopSelectUserList;
import com.nornelix.model.VideoCallModel;

import io.agora.AgoraAPIOnlySignal;
import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 主叫方 页面
 */
public class AgoraCallActivity extends BaseMvpActivity<AgoraCallerAvControl.Presenter> implements AgoraCallerAvControl.IView {


    /**
     * Set only when an invite is accepted and the screen hands off to NewMoreBodyVideo; onDestroy
     * reads it to skip its cancel notifications in that case.
     */
    private boolean isToVideo = false;//是否跳转到视频页面
    /**
     * Handler code 0: posted 10 seconds (DELAY_RECEIVE_TIME / 3 = 30000 / 3 ms) after initvideo
     * when signalling is not logged in, and its handler only shows a retry toast.
     */
    private static final int WAIT_LOGIN = 0;//等待登录的状态
    /**
     * Handler code 1: posted one second after initvideo when already logged in; its handler asks
     * the presenter for a channel id, which leads to getChannelIdSuccess.
     */
    private static final int CALL_ERROR = 1;						//已登录，获取channelId
    /**
     * Handler code 4: its handler restarts the sound player with the busy tone, then queues
     * STOP_MUSIC after PLAY_MUSIC_TIME.
     */
    private static final int PEER_BUSY = 4;					//被叫方忙，主叫方播放对方忙音
    /**
     * Its handler clears the in-call flag in VideoUtils and closes the screen, five seconds after
     * a busy or reject tone starts.
     */
    private static final int STOP_MUSIC = 5;				//停止声音后，关闭界面
    private static final int SHOW_MESSAGE = 17;
    /**
     * 5000 ms: the gap between starting a busy, reject or no-response tone and the message that
     * closes the screen.
     */
    private static final long PLAY_MUSIC_TIME = 5*1000;	  //提示音的播放时间
    /**
     * Queued PLAY_MUSIC_TIME after the no-response tone; its handler ends each outstanding invite,
     * sends cancel notifications and finishes.
     */
    private static final int PLAY_MUSIC = 3;           //提示音播放完毕，结束呼叫并关闭界面
    /**
     * Handler code 6: plays the reject tone, then queues STOP_MUSIC after five seconds.
     */
    private static final int PEER_REJECT = 6;					//被叫方拒绝APP 播放拒绝音后关闭界面
    private static final int DISMISS_FIRST_FRAGMNET = 32;

    /**
     * RTC engine taken from VideoCallService on bind; here it only drives the local camera
     * preview.
     */
    private RtcEngine rtcEngine;

    /**
     * initvideo runs only from this callback, because it needs both the signalling client and the
     * engine that the service binder hands over.
     */
    private ServiceConnection  serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast expects the binder to be the service's own MyBinder, which holds for an
            // in-process bound service.
            VideoCallService.MyBinder myBinder = (VideoCallService.MyBinder)service;
            VideoCallService amrService = myBinder.getService();
            agoraApiOnlySignal =amrService.getAgoraApiOnlySignal();
            rtcEngine=amrService.getRtcEngine();
            initvideo();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Signalling client from the service, used to send, end and join invites; it stays null until
     * onServiceConnected runs.
     */
    private AgoraAPIOnlySignal agoraApiOnlySignal;//sdk
    private String account;//当前账号
    private static final long DELAY_TIME=1000*1;//已登录时获取channelId前的等待时间
    /**
     * 30000 ms: initvideo queues DELAY_RECEIVE after this. A third of it (10000 ms) is the delay
     * for the not-logged-in toast.
     */
    private static final long DELAY_RECEIVE_TIME=1000*30;//30秒没通话(登录)就终止
    /**
     * Handler code 2: plays the no-response tone, then queues PLAY_MUSIC five seconds later, so an
     * unanswered call closes about 35 seconds after initvideo.
     */
    private static final int DELAY_RECEIVE = 2;           //30秒没通话(登录)就终止
    private static final int DISCONNECT=22;
    private static final int SHOW_MESSAGE_DISCONNECT = 12;
    /**
     * Records the moment initvideo took the not-logged-in branch.
     */
    private long beforeLoginTime=0;
    private String channelId;
    @BindView(R.id.local_preview)
    FrameLayout local;
    /**
     * Created in initvideo, so it stays null until the service connects; onDestroy checks for null
     * before clearing its messages.
     */
    private MyHandler myHandler;
    private String consultationId;
    /**
     * Read from the intent (default 1) or from the call model. On refusal, types 1 and 2 play the
     * reject tone, and type 3 counts down userCount.
     */
    private int consultType;
    /**
     * JSON of the VideoCallModel last sent as the invite extra; it is also passed to the video
     * screen when a callee accepts.
     */
    private String expert;
    /**
     * Single-callee model from the "video" extra; it is only read when moreUser is false.
     */
    VideoCallModel videoCallModel;
    private String extra;
    /**
     * VideoUtils singleton holding the channel id, callee uid and user id, select-user list and
     * in-call flag.
     */
    private VideoUtils videoUtils;
    @BindView(R.id.iv_receiver_icon)
    ImageView ivReceiverIcon;
    @BindView(R.id.hospital)
    TextView hospital;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private AgoraRVAdapter adapter;
    /**
     * Taken from the "moreUser" intent extra. It switches every step between the selectUserList
     * callees and the single callee in videoCallModel.
     */
    private boolean moreUser=false;
    /**
     * Callees still ringing for consultType 3. It starts at the list size after the caller's own
     * entry is removed, and each refusal lowers it.
     */
    int userCount;
    /**
     * In multi-user mode this is replaced by the intent list. Entries are removed as callees
     * accept or refuse, so later cancel loops target only those left.
     */
    private List<TopSelectUserList> selectUserList=new ArrayList<>();


    /**
     * Starts the single-callee flow by setting only the "video" extra, so init sees moreUser as
     * false. The multi-user flow needs moreUser, dataList, consultationId and consultType extras
     * instead.
     */
    public static void startforActivitys(Activity context, VideoCallModel videoCallModel){
        Intent intent=new Intent(context,AgoraCallActivity.class);
        intent.putExtra("video",videoCallModel);
        context.startActivity(intent);
    }

    /**
     * init must run before initService: it reads the extras and assigns videoUtils, which the
     * listener registration and the later initvideo both use.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        new BaseActivity.Builder(this)
                .setTitleModel(2)
                .isMuliteView(false)
                .setBg(0)
                .builder();
        init();
        initService();
        EventBusUtil.sendEvent(new Event<>(104));
    }

    /**
     * startService keeps the service running apart from this binding, while bindService with
     * BIND_AUTO_CREATE delivers the binder to serviceConnection. Of the listener callbacks
     * registered here, only accept, end and refuse do anything.
     */
    private void initService() {
        Intent intent =new Intent(this,VideoCallService.class);
        startService(intent);
        bindService(intent,serviceConnection, Context.BIND_AUTO_CREATE);
        videoUtils.registerVideoCall(new VideoCallInterface() {
            @Override
            public void onLoginSuccess(int uid, int fd) {

            }

            @Override
            public void onLoginFailed(int ecode) {

            }

            @Override
            public void onLogout(int ecode) {

            }

            @Override
            public void onChannelJoined(String channelID) {

            }

            @Override
            public void onChannelQueryUserIsIn(String channelID, String account, int uid) {

            }

            @Override
            public void onChannelQueryUserNumResult(String channelID, int ecode, int num) {

            }

            @Override
            public void onChannelUserLeaved(String account, int uid) {

            }

            @Override
            public void onInviteReceived(final String channelID, String account, int uid, String extra) {

            }

            @Override
            public void onInviteReceivedByPeer(String channelID, String account, int uid) {

            }

            // Drops the accepting account from selectUserList and stores the rest in VideoUtils.
            // It then switches to the video screen on the UI thread.
            @Override
            public void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra) {
                Log.e("call","onInviteAcceptedByPeer==channelID:"+channelID+" account:"+account+" uid:"
                        +uid+" extra:"+extra);
                if(selectUserList!=null&&!selectUserList.isEmpty()){
                    for(int i = 0; i < selectUserList.size(); i++){
                        // Each entry is rebuilt through a Gson round trip before its select-user
                        // id is compared with the accepting account.
                        TopSelectUserList user = JSONUtils.gsonToBean(JSONUtils.gsonString(selectUserList.get(i)), TopSelectUserList.class);
                        if(user.getSelectUserId().equals(account)){
                            LogUtils.e("呼叫页面有用户接听了",user.getName());
                            selectUserList.remove(i);
                        }
                    }
                }

                if(selectUserList!=null){
                    LogUtils.e("呼叫页面现在的人数",selectUserList.size()+"");
                    videoUtils.setSelectUserList(selectUserList);
                }
                AVChatSoundPlayer.instance().stop();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the screen is already closing, for example after the no-answer
                        // timeout finished it, the channel is not joined and no video screen
                        // starts.
                        if(isFinishing()){
                            return;
                        }
                        LogUtils.e("dataList",""+JSONUtils.gsonString(selectUserList));
                        AVChatSoundPlayer.instance().stop();
                        agoraApiOnlySignal.channelJoin(channelID);
                        // isToVideo is set before finish so that onDestroy skips the cancel
                        // notifications for a call that is continuing.
                        isToVideo = true;
                        Intent intent=new Intent(AgoraCallActivity.this,NewMoreBodyVideo.class);
                        intent.putExtra("channelID",channelID);
                        intent.putExtra("account",account);
                        intent.putExtra("extra",extra);
                        intent.putExtra("expert",expert);
                        intent.putExtra("consultationId",consultationId);
                        intent.putExtra("consultType",consultType);
                        intent.putExtra("isCaller",true);
                        startActivity(intent);
                        finish();
                    }
                });


            }

            @Override
            public void onInviteFailed(String channelID, String account, int uid, int ecode, String extra) {

            }

            // Peer ended the invite: clears the flag, posts event 105 and closes; onDestroy then
            // also sends cancel notifications, because isToVideo is still false.
            @Override
            public void onInviteEndByPeer(String channelID, String account, int uid, String extra) {
                Log.e("videoss",account);
                VideoUtils.getInstance().setIsVideo(false);
                EventBusUtil.sendEvent(new Event<>(105));
                finish();
            }

            @Override
            public void onInviteRefusedByPeer(String channelID, String account, int uid, String extra) {
                Log.e("call","onInviteRefusedByPeer==channelID:"+channelID+" account:"+account+" uid:"
                        +uid+" extra:"+extra);
                VideoUtils.getInstance().setIsVideo(false);
                EventBusUtil.sendEvent(new Event<>(105));
                LogUtils.e("consultType",consultType+"");
                // The reject tone plays only for consultation types 1 and 2.
                if (consultType==2||consultType==1){
                    AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.PEER_REJECT);
                }
                if(selectUserList!=null&&!selectUserList.isEmpty()){
                    for(int i = 0; i < selectUserList.size(); i++){
                        TopSelectUserList user = JSONUtils.gsonToBean(JSONUtils.gsonString(selectUserList.get(i)), TopSelectUserList.class);
                        if(user.getSelectUserId().equals(account)){
                            selectUserList.remove(i);
                        }
                    }
                }
                if(selectUserList!=null){
                    LogUtils.e("呼叫页面现在的人数",selectUserList.size()+"");
                    videoUtils.setSelectUserList(selectUserList);
                }
                // For type 3 each refusal lowers userCount. With three callees, the first two
                // refusals return here, and only the third queues the close message.
                if(consultType==3){
                    userCount--;
                    if(userCount>0){
                        return;
                    }
                }
                // Message 65 closes the screen four seconds later, so the tone can finish.
                myHandler.sendEmptyMessageDelayed(65,4*1000);//在四秒之后再关闭本界面,让当前播放音频结束
            }

            @Override
            public void onInviteEndByMyself(String channelID, String account, int uid) {
                VideoUtils.getInstance().setIsVideo(false);
                EventBusUtil.sendEvent(new Event<>(105));
                finish();
            }

            @Override
            public void onError(String error, int ecode, String desc) {

            }
        });
    }

    /**
     * Presenter callback with a fresh channel id, which is stored in VideoUtils before any invite
     * goes out. Multi-user mode invites only callees with status 1 and toasts for statuses 2 and
     * 3; any other status is skipped silently.
     */
    @Override
    public void getChannelIdSuccess(ChannelID channelID) {
        videoUtils.setChannelId(channelID.getChannel());
        Log.e("sdk2",channelID.getChannel()+"\n"+videoUtils.getThirdUid());

        if(moreUser){

            for (int i=0;i<selectUserList.size();i++){
                 TopSelectUserList user=selectUserList.get(i);
                 LogUtils.e("statusss",user.getName()+"=="+user.getStatus());
                int status=user.getStatus();
                if (status==1){//空闲
                    // Each idle callee gets its own model: the caller's name and avatar from
                    // Preferences, the callee's name and avatar, and the whole list as JSON.
                    VideoCallModel videoCallModel = new VideoCallModel();
                    videoCallModel.setName(Preferences.getDoctorname());
                    videoCallModel.setUrl(Preferences.getDoctorImageUrl());
                    videoCallModel.setUserName(user.getName());
                    videoCallModel.setUserUrl(user.getHeadUrl());
                    videoCallModel.setDataList(JSONUtils.gsonString(selectUserList));//数据集合
                    videoCallModel.setConsulId(consultationId);
                    videoCallModel.setForType(consultType);
                    videoCallModel.setDataList(JSONUtils.gsonString(selectUserList));
                    Gson gson = new Gson();
                    expert = gson.toJson(videoCallModel);
                    LogUtils.e("expert",expert);
                    String elderId=user.getSelectUserId();
                    LogUtils.e("elderId",elderId+"=="+user.getName());
                    // The invite carries the JSON model as its extra, and callNotify is sent to
                    // the same user id.
                    agoraApiOnlySignal.channelInviteUser2(videoUtils.getChannelId(),elderId, expert);
                    presennter.callNotify(elderId);
                }else if (status==2){//忙碌
                    UsefulToast.showToast(AgoraCallActivity.this,user.getName()+"医生当前处于忙碌状态，请稍后再呼");
                }else if (status==3){//下班
                    UsefulToast.showToast(AgoraCallActivity.this,user.getName()+"医生当前处于下班状态，请稍后再呼");
                }
            }

        }else{

            // Copies the callee uid and user id from the model into VideoUtils, so that later end
            // and cancel calls reach the same callee.
            videoUtils.setThirdUid(videoCallModel.getThirdUid());
            videoUtils.setThirdUserId(videoCallModel.getThirdUserId());
            final Gson gson = new Gson();
            expert = gson.toJson(videoCallModel);
            LogUtils.e("expert",expert);
            agoraApiOnlySignal.channelInviteUser2(channelID.getChannel(),videoUtils.getThirdUid(), expert);
            presennter.callNotify(videoUtils.getThirdUid());

        }

        // The channel is stored on the app only when the id is non-empty.
        if(!TextUtils.isEmpty(channelID.getChannel())){
            app.putChannel(channelID.getChannel());
        }
    }


    /**
     * Static and holding only a weak reference, so queued delayed messages do not keep a destroyed
     * activity alive; a collected activity makes every message a no-op.
     */
    public static class MyHandler extends Handler {
        private WeakReference<AgoraCallActivity> weakReference;

        public MyHandler(AgoraCallActivity activity){
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AgoraCallActivity activity = weakReference.get();
            if (null == activity){
                return;
            }
            switch (msg.what){
                case WAIT_LOGIN:
                    UsefulToast.showToast(activity,"呼叫失败，请重试！");
                    break;
                case CALL_ERROR:
                    activity.presennter.getChannelId();
                    break;
                case PEER_BUSY:
                    AVChatSoundPlayer.instance().stop();
                    AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.PEER_BUSY);
                    sendEmptyMessageDelayed(STOP_MUSIC,PLAY_MUSIC_TIME);
                    break;
                case PEER_REJECT:
                    AVChatSoundPlayer.instance().stop();
                    AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.PEER_REJECT);
                    sendEmptyMessageDelayed(STOP_MUSIC,PLAY_MUSIC_TIME);
                    break;
                case STOP_MUSIC:
                    VideoUtils.getInstance().setIsVideo(false);
                    activity.finish();
                    break;

                // Literal code posted by the refusal path.
                case 65://关闭call页面
                    activity.finish();
                    break;
                case DELAY_RECEIVE:
                    AVChatSoundPlayer.instance().stop();
                    AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.NO_RESPONSE);
                    sendEmptyMessageDelayed(PLAY_MUSIC,PLAY_MUSIC_TIME);
                    break;
                // Ends the invite and sends CancelNotify to each remaining callee, or to the
                // single callee. It then posts event 105, clears the flag and closes.
                case PLAY_MUSIC:
                    LogUtils.e("call","PLAY_MUSIC");
                    if(activity.moreUser){
                        if (activity.selectUserList!=null&&!activity.selectUserList.isEmpty()){
                            for (int i=0;i<activity.selectUserList.size();i++){
                                TopSelectUserList user=activity.selectUserList.get(i);
                                activity.agoraApiOnlySignal.channelInviteEnd(activity.videoUtils.getChannelId(), user.getSelectUserId(), 0);
                                activity.presennter.CancelNotify(user.getSelectUserId());
                            }
                        }
                    }else {
                        activity.agoraApiOnlySignal.channelInviteEnd(activity.videoUtils.getChannelId(), activity.videoUtils.getThirdUid(), 0);
                        activity.presennter.CancelNotify(activity.videoUtils.getThirdUid());
                    }

                    EventBusUtil.sendEvent(new Event<>(105));
                    VideoUtils.getInstance().setIsVideo(false);
                    activity.finish();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * If the signalling status is 0 or the app has no UID, it records the time, posts event 1 and
     * queues code 0 after 10 s. Otherwise it queues code 1 after 1 s. Either way it starts the
     * connecting tone, a 360p local preview and the 30 s no-answer timer.
     */
    private void initvideo() {
        myHandler = new MyHandler(this);
        if (agoraApiOnlySignal.getStatus()==0||app.getUID()==null){//尚未登录
            beforeLoginTime=System.currentTimeMillis();
            EventBusUtil.sendEvent(new Event<>(1));
            myHandler.sendEmptyMessageDelayed(0, DELAY_RECEIVE_TIME/3);
        }else{//登录成功
            myHandler.sendEmptyMessageDelayed(1, DELAY_TIME);
        }
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
        rtcEngine.enableVideo();
        rtcEngine.setVideoProfile(Constants.VIDEO_PROFILE_360P, false);
        surfaceView = RtcEngine.CreateRendererView(getApplicationContext());
        // Puts the preview surface above other surfaces in the window, so it draws over the call
        // layout.
        surfaceView.setZOrderMediaOverlay(true);
        local.addView(surfaceView);

        rtcEngine.setVideoQualityParameters(true);
        // Local canvas with uid 0; RENDER_MODE_HIDDEN fills the view and crops whatever does not
        // fit.
        rtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        rtcEngine.startPreview();
        myHandler.sendEmptyMessageDelayed(DELAY_RECEIVE,DELAY_RECEIVE_TIME);
    }

    private SurfaceView surfaceView=null;


    /**
     * Sets the in-call flag first. In multi-user mode it removes the current user's own id from
     * the list, so the caller never invites themself; userCount is the size left after that.
     */
    private void init() {
        VideoUtils.getInstance().setIsVideo(true);
        moreUser=getIntent().getBooleanExtra("moreUser",false);
        if (moreUser){
            selectUserList= (List<TopSelectUserList>) getIntent().getSerializableExtra("dataList");
            for (int i=0;i<selectUserList.size();i++){
                LogUtils.e("呼叫页面呼叫的人",selectUserList.get(i).getName()+"");
                if (selectUserList.get(i).getSelectUserId().equals(Preferences.getUserid())){
                    selectUserList.remove(i);
                }
            }
            userCount=selectUserList.size();
            consultationId=getIntent().getStringExtra("consultationId");
            consultType = getIntent().getIntExtra("consultType", 1);
        }else{
            videoCallModel= (VideoCallModel) getIntent().getSerializableExtra("video");
            consultationId=videoCallModel.getConsulId();
            consultType=videoCallModel.getForType();
        }

        // Multi-user mode shows the callees in a three-column grid; single mode shows the callee's
        // name and loads the avatar with Glide.
        if(moreUser){
            recyclerview.setVisibility(View.VISIBLE);
            ivReceiverIcon.setVisibility(View.INVISIBLE);
            hospital.setVisibility(View.INVISIBLE);
            adapter=new AgoraRVAdapter(this,selectUserList);
            recyclerview.setLayoutManager(new GridLayoutManager(this,3));
            recyclerview.setAdapter(adapter);
        }else {
            ivReceiverIcon.setVisibility(View.VISIBLE);
            hospital.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            hospital.setText(videoCallModel.getUserName());
            Glide.with(this).load(videoCallModel.getUserUrl()).into(ivReceiverIcon);
        }
        videoUtils=VideoUtils.getInstance();
        // account is passed as the callee uid here; in single mode getChannelIdSuccess later
        // overwrites it from the call model.
        videoUtils.setThirdUid(account);

    }

    /**
     * Hang-up button: clears the flag, posts event 105, then ends the invites.
     */
    @OnClick({R.id.out})
    void out(){//自己取消
        videoUtils.setIsVideo(false);
        EventBusUtil.sendEvent(new Event<>(105));
        stopCall();
    }



    /**
     * Ends each outstanding invite through signalling, sends CancelNotify through the presenter,
     * then finishes. A null or empty multi-user list returns before finish is reached.
     */
    private void stopCall() {
        if (moreUser){
            if (null==selectUserList||selectUserList.isEmpty())return;
            for (int i=0;i<selectUserList.size();i++){
                TopSelectUserList user=selectUserList.get(i);
                agoraApiOnlySignal.channelInviteEnd(videoUtils.getChannelId(),user.getSelectUserId() , 0);
                presennter.CancelNotify(user.getSelectUserId());
                finish();
            }
        }else {
            agoraApiOnlySignal.channelInviteEnd(videoUtils.getChannelId(), videoUtils.getThirdUid(), 0);
            presennter.CancelNotify(videoUtils.getThirdUid());
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call;
    }

    /**
     * The presenter receives a proxy of this view's IView interface rather than the activity
     * itself.
     */
    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        return (P) new AgoraCallerAvControl.Presenter(viewProxy.proxy(AgoraCallerAvControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onMultiConsultDoctorSuccess(MultiConsultDoctor doctor) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onError(ResponseException error) {

    }

    @Override
    public void addCallRecord(BaseResponse baseResponse) {

    }

    @Override
    public void getDoctorWorkStatusSuccess(DoctorStatus status) {

    }

    @Override
    public void getChannelKeySuccess(ChannelKey channelKey) {

    }

    @Override
    public void getOrderStatus(OrderStatus orderStatus) {

    }

    /**
     * Unless the call moved to the video screen, it posts 105, clears the flag and sends
     * CancelNotify to each remaining callee. It then clears queued handler messages so no timer
     * fires after destroy, unbinds the service and stops the tone.
     */
    @Override
    protected void onDestroy() {

          LogUtils.e("call","onDestroy  "+isToVideo);
          super.onDestroy();
          if (!isToVideo){//转到视频页面不发送挂断信令
              EventBusUtil.sendEvent(new Event<>(105));
              videoUtils.setIsVideo(false);
              if(moreUser){
                  LogUtils.e("callMore","当call页面销毁时,取消邀请");
                  for (int i=0;i<selectUserList.size();i++){
                      TopSelectUserList user=selectUserList.get(i);
                      presennter.CancelNotify(user.getSelectUserId());
                  }
              }else {
                  LogUtils.e("callOne","当call页面销毁时,取消邀请");
                  presennter.CancelNotify(videoUtils.getThirdUid());
              }

          }
          if (myHandler != null) {
              myHandler.removeCallbacksAndMessages(null);
          }
          unbindService(serviceConnection);//解除服务绑定
          AVChatSoundPlayer.instance().stop();

    }


    /**
     * Back is consumed, so the only way to leave the ringing screen is the hang-up button or a
     * timeout; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode != KeyEvent.KEYCODE_BACK){
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }


}
