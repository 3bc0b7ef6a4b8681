/*
 * Runs a multi-party video consultation screen and lets a doctor invite more doctors into it.
 * initView reads the intent, then starts and binds VideoCallService; once bound, the service
 * supplies the signalling object and RtcEngine, and the signalling channel is joined. After the
 * first layout pass, initUIandEvent configures the engine, sets up the local preview or restores
 * surfaces handed back from the floating window, and asks the presenter for a channel key;
 * getChannelKeySuccess then joins the RTC channel. Engine callbacks add and remove entries in
 * mUidsList, keyed by uid, and its size picks the layout: two entries give a big view plus a small
 * dock, and more give a grid. A side drawer loads doctors through the presenter, and the selected
 * ones are invited over signalling.
 */
package com.nornelix.medicalDoctor.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nornelix.commonlib.MyConstants;
import com.nornelix.commonlib.event.Event;
import com.nornelix.commonlib.event.EventBusUtil;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.JSONUtils;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.commonlib.utils.NetworkUtils;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.Interface.VideoCallInterface;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.MidwayInviteDoctorAdapter;
import com.nornelix.medicalDoctor.base.BaseActivity;
import com.nornelix.medicalDoctor.base.BaseApplication;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.AgoraCallerAvControl;
import com.nornelix.medicalDoctor.service.VideoCallService;
import com.nornelix.medicalDoctor.tools.AllAlertDialog;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.medicalDoctor.tools.VideoUtils;
import com.nornelix.medicalDoctor.videoUtil.AGEventHandler;
import com.nornelix.medicalDoctor.videoUtil.ConstantApp;
import com.nornelix.medicalDoctor.videoUtil.GridVideoViewContainer;
import com.nornelix.medicalDoctor.videoUtil.RtlLinearLayoutManager;
import com.nornelix.medicalDoctor.videoUtil.SmallVideoViewAdapter;
import com.nornelix.medicalDoctor.videoUtil.SmallVideoViewDecoration;
import com.nornelix.medicalDoctor.videoUtil.UserStatusData;
import com.nornelix.medicalDoctor.videoUtil.VideoInfoData;
import com.nornelix.medicalDoctor.videoUtil.VideoViewEventListener;
import com.nornelix.model.ChannelID;
import com.nornelix.model.ChannelKey;
import com.nornelix.model.DoctorStatus;
import com.nornelix.model.MultiConsultDoctor;
import com.nornelix.model.OrderStatus;
import com.nornelix.model.TopSelectUserList;
import com.nornelix.model.VideoCallModel;

import io.agora.AgoraAPIOnlySignal;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the MVP view for the AgoraCallerAvControl presenter, reached through presennter, and
 * as the engine event handler that initUIandEvent registers and onDestroy removes.
 */
public class NewMoreBodyVideo extends BaseMvpActivity<AgoraCallerAvControl.Presenter> implements AgoraCallerAvControl.IView, AGEventHandler {

    /**
     * Layout constants stored in mLayoutType: switchToDefaultVideoView sets DEFAULT and
     * switchToSmallVideoView sets SMALL. doHandleExtraCallback and doHideTargetView read it to
     * decide whether the grid or the small-view adapter gets status updates.
     */
    public static final int LAYOUT_TYPE_DEFAULT = 0;
    public static final int LAYOUT_TYPE_SMALL = 1;
    public int mLayoutType = LAYOUT_TYPE_DEFAULT;
    @BindView(R.id.grid_video_view_container)
    GridVideoViewContainer mGridVideoViewContainer;
    /**
     * Stays null until bindToSmallVideoView inflates the stub the first time, so
     * switchToDefaultVideoView checks for null before hiding it.
     */
    RelativeLayout mSmallVideoViewDock;
    @BindView(R.id.out)
    View out;
    private String channelId;
    private String account;
    private String extra;
    private String expert;
    /**
     * Assigned only in onServiceConnected, and binding is asynchronous, so out(), stopCall and
     * doRemoveRemoteUi check it for null before use.
     */
    private AgoraAPIOnlySignal agoraApiOnlySignal;
    private SmallVideoViewAdapter mSmallVideoViewAdapter;
    /**
     * Never reassigned in this class, so every initViewContainer call passes true.
     */
    private boolean mIsLandscape = true;
    private int consultType;
    private boolean isCaller;
    private String Type;
    private VideoUtils videoUtils;
    /**
     * Starts empty, but init replaces it with the list held by VideoUtils. The signalling refuse
     * and accept callbacks remove entries by account and write the list back to VideoUtils.
     */
    private List<TopSelectUserList> selectUserList = new ArrayList<>();
    View view;
    @BindView(R.id.view_menu)
    View viewmenu;
    boolean isFABOpen = false;
    @BindView(R.id.view_toelectronic)
    View view_toelectronic;
    @BindView(R.id.view_toelectroniccase)
    View view_toelectroniccase;
    @BindView(R.id.view_topatientComplaint)
    View view_topatientComplaint;
    private String consultationId;
    public static int OVERLAY_PERMiSSION_REQ_CODE = 10003;
    /**
     * Maps uid to its render surface. Key 0 holds the local preview until onJoinChannelSuccess
     * moves it to the uid the engine assigned. The map's size drives the layout choice in
     * doRenderRemoteUi and doRemoveRemoteUi.
     */
    private HashMap<Integer, SurfaceView> mUidsList = new HashMap<>();
    @BindView(R.id.small_video_view_dock)
    ViewStub stub;
    /**
     * scoketType and memberId are both taken from the "extra" JSON in init. The value "scoket"
     * selects a separate hang-up branch in out() and doRemoveRemoteUi.
     */
    private String scoketType;
    private String memberId;
    /**
     * Taken from the bound service and used to join the channel and switch cameras; it is separate
     * from the rtcEngine() accessor used to set up video canvases.
     */
    private RtcEngine rtcEngine;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Casting the binder only works because this connection is bound to VideoCallService
            // in initvideo.
            VideoCallService.MyBinder binder = (VideoCallService.MyBinder) service;
            VideoCallService videoCallService = binder.getService();
            agoraApiOnlySignal = videoCallService.getAgoraApiOnlySignal();
            rtcEngine = videoCallService.getRtcEngine();
            // channelId is already set at this point because initView runs init() before
            // initvideo() binds the service.
            agoraApiOnlySignal.channelJoin(channelId);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @BindView(R.id.main_dl_midway_invite_doctor)
    DrawerLayout mainDlMidwayInviteDoctor;
    @BindView(R.id.btn_toolbar_right)
    Button btnToolbarRight;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.iv_inviteDoctor_midway_invite_doctor)
    ImageView ivInviteDoctorMidwayInviteDoctor;
    /**
     * Index into listDataBean whose status getDoctorWorkStatusSuccess overwrites.
     */
    int position;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    /**
     * Holds the last list returned by the server. dataList is the list given to
     * MidwayInviteDoctorAdapter, so it is cleared and refilled in place rather than replaced,
     * keeping the adapter pointed at the same object.
     */
    List<MultiConsultDoctor.ListDataBean> listDataBean;
    private List<MultiConsultDoctor.ListDataBean> dataList = new ArrayList<>();
    private MidwayInviteDoctorAdapter adapter;
    @BindView(R.id.et_search_midway_invite_doctor)
    EditText etSearchMidwayInviteDoctor;
    @BindView(R.id.iv_delete_midway_invite_doctor)
    ImageView ivDeleteMidwayInviteDoctor;
    @BindView(R.id.rv_right_dl_midway_invite_doctor)
    RecyclerView rvRightDlMidwayInviteDoctor;
    @BindView(R.id.lin_right_dl_midway_invite_doctor)
    LinearLayout linRightDlMidwayInviteDoctor;
    /**
     * Flips to true on the first invite-received callback, so the success toast appears at most
     * once per activity instance.
     */
    private boolean isToast = false;

    @Override
    public void getChannelIdSuccess(ChannelID channelID) {

    }

    /**
     * Handles three controls: the invite button toggles the drawer, the delete icon clears the
     * search, and the toolbar button sends invites.
     */
    @OnClick({R.id.iv_inviteDoctor_midway_invite_doctor, R.id.iv_delete_midway_invite_doctor, R.id.btn_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_inviteDoctor_midway_invite_doctor:
                // Opening the drawer also calls loadData, so the doctor list is refreshed with
                // whatever is currently in the search box.
                if (mainDlMidwayInviteDoctor.isDrawerOpen(linRightDlMidwayInviteDoctor)) {
                    mainDlMidwayInviteDoctor.closeDrawer(linRightDlMidwayInviteDoctor);
                } else {
                    mainDlMidwayInviteDoctor.openDrawer(linRightDlMidwayInviteDoctor);
                    loadData();
                }
                break;
            case R.id.iv_delete_midway_invite_doctor:
                // Clearing the text fires onTextChanged with an empty string, which hides this
                // icon and reloads the unfiltered list.
                etSearchMidwayInviteDoctor.setText("");
                break;
            case R.id.btn_toolbar_right:
                // List.set returns the element it replaced, which here is the same object, so
                // setChecked(true) marks that clicked item in place.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isClicked()) {
                        dataList.set(i, dataList.get(i)).setChecked(true);
                    }
                }
                mainDlMidwayInviteDoctor.closeDrawer(linRightDlMidwayInviteDoctor);
                // This local list shadows the field, so sending invites changes neither the field
                // nor the list stored in VideoUtils.
                List<TopSelectUserList> selectUserList = new ArrayList<>();
                if (dataList.size() > 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).isClicked()) {
                            TopSelectUserList topSelectUserList = new TopSelectUserList();
                            topSelectUserList.setName(dataList.get(i).getName());
                            topSelectUserList.setIsOldman(false);
                            topSelectUserList.setHeadUrl(dataList.get(i).getImage());
                            topSelectUserList.setSelectUserId(dataList.get(i).getDoctorId());
                            selectUserList.add(topSelectUserList);
                        }
                    }
                    LogUtils.e("list", selectUserList.size() + "");
                    // For each chosen doctor, builds a VideoCallModel with the local doctor's name
                    // and image as caller and the invitee's as user. It serialises the model with
                    // Gson as the invite extra, sends a signalling invite on channelId, and asks
                    // the presenter to notify the same id. For example, two clicked doctors give
                    // two invites and two callNotify requests.
                    for (int j = 0; j < selectUserList.size(); j++) {
                        LogUtils.e("list", selectUserList.get(j).getName());
                        VideoCallModel videoCallModel = new VideoCallModel();
                        videoCallModel.setName(Preferences.getDoctorname());
                        videoCallModel.setUrl(Preferences.getDoctorImageUrl());
                        videoCallModel.setUserName(selectUserList.get(j).getName());
                        videoCallModel.setUserUrl(selectUserList.get(j).getHeadUrl());
                        videoCallModel.setConsulId(consultationId);
                        videoCallModel.setForType(consultType);
                        Gson gson = new Gson();
                        String jsonExtra = gson.toJson(videoCallModel);
                        agoraApiOnlySignal.channelInviteUser2(channelId, selectUserList.get(j).getSelectUserId(), jsonExtra);
                        presennter.callNotify(selectUserList.get(j).getSelectUserId());
                    }
                }
                break;
        }
    }

    /**
     * 全部显示
     */
    public void showFABMenu() {
        // Setting the flag here makes the next menu() click call closeFABMenu.
        isFABOpen = true;
        viewmenu.setBackgroundResource(R.mipmap.video_return);
        view_toelectronic.setVisibility(View.VISIBLE);
        view_toelectroniccase.setVisibility(View.VISIBLE);
        view_topatientComplaint.setVisibility(View.VISIBLE);

    }

    /***
     * 全部消失
     */
    public void closeFABMenu() {
        // The flag is cleared before the check below, so the branch that hides the three shortcut
        // views always runs.
        isFABOpen = false;
        viewmenu.setBackgroundResource(R.mipmap.video_medical);
        if (isFABOpen) {
        } else {
            view_toelectronic.setVisibility(View.GONE);
            view_toelectroniccase.setVisibility(View.GONE);
            view_topatientComplaint.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.out)
    void out() {

        // The "scoket" path leaves the RTC channel, tells the presenter to finish memberId and
        // opens ConsultationManageActivity, but does not leave the signalling channel. The other
        // path does nothing at all until the service has connected.
        if ("scoket".equals(scoketType)) {
            VideoUtils.getInstance().setIsVideo(false);
            EventBusUtil.sendEvent(new Event<>(105));
            doLeaveChannel();
            presennter.finish(memberId);
            finish();
            turnToNextActivity(ConsultationManageActivity.class);
        } else {
            if (agoraApiOnlySignal != null) {
                Log.e("CallsVideo", "channelLeave");
                doLeaveChannel();
                agoraApiOnlySignal.channelLeave(channelId);
                VideoUtils.getInstance().setIsVideo(false);
                EventBusUtil.sendEvent(new Event<>(105));
                finish();
                LogUtils.e("视频页面主动挂断consultType", consultType + "zhh");
                // Only consultation type 3 also posts the event with code 110.
                if (consultType == 3) {
                    EventBusUtil.sendEvent(new Event<>(110));
                    VideoCallModel videoCallModel = JSONUtils.gsonToBean(expert, VideoCallModel.class);
                }
                LogUtils.e("consultType", consultType + "moreout");
                // The consultation state update is sent only when a consultation id arrived in the
                // intent.
                if (T2Utils.isNotEmpty(consultationId)) {
                    presennter.updateConsultState(consultationId);


                }
            }
        }
    }

    @Override
    protected void loadData() {
        // The elder id is always sent empty; only the trimmed search text filters the result,
        // which arrives in onMultiConsultDoctorSuccess.
        String elderid = "";
        String doctorname = etSearchMidwayInviteDoctor.getText().toString().trim();
        presennter.getMultiConsultDoctor(Preferences.getUserid(), Preferences.getToken(), elderid, doctorname);
    }

    /**
     * 会诊医生列表
     */
    @Override
    public void onMultiConsultDoctorSuccess(MultiConsultDoctor doctor) {
        // A null response, a null list or an empty list returns early, so a search with no matches
        // keeps the previous rows on screen.
        if (doctor != null) {
            listDataBean = doctor.getListData();
            if (listDataBean == null) {
                return;
            }
            if (listDataBean.size() <= 0) {
                return;
            }
            LogUtils.e("zhhList4", "" + listDataBean.size());
            dataList.clear();
            dataList.addAll(listDataBean);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDoctorWorkStatusSuccess(DoctorStatus doctorStatus) {
        // Relies on listDataBean having been loaded earlier. The status is applied to the item at
        // position through the same set-returns-itself pattern, then dataList is rebuilt from
        // listDataBean and the adapter is refreshed.
        int status = doctorStatus.getStatus();
        listDataBean.set(position, listDataBean.get(position)).setStatus(status);
        dataList.clear();
        dataList.addAll(listDataBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        // The presenter receives a proxy of IView built by AbstractViewProxy rather than the
        // activity itself; the cast to P is unchecked.
        return (P) new AgoraCallerAvControl.Presenter(viewProxy.proxy(AgoraCallerAvControl.IView.class));
    }


    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Window flags are added before ButterKnife binds views. init() must run before
        // initvideo() because the service connection callback reads channelId.
        initphone();
        VideoUtils.getInstance().setIsSuspend(false);
        EventBusUtil.sendEvent(new Event<>(104));
        VideoUtils.getInstance().setIsVideo(true);
        ButterKnife.bind(this);
        new BaseActivity.Builder(this).setTitleModel(2)
                .isMuliteView(false)
                .setBg(0)
                .builder();
        BaseApplication application = (BaseApplication) getApplication();
        // The worker thread is created before initvideo because initUIandEvent, reached after
        // layout, calls worker() to configure the engine and start the preview.
        application.initWorkerThread();
        out.requestFocus();
        init();
        initvideo();


        // Looks entries up by the key i, not by position in the map.
        for (int i = 0; i < mUidsList.size(); i++) {
            LogUtils.e("muidlist", mUidsList.get(i).toString());
        }

        tvMainTitle.setText("选择医生");
        btnToolbarRight.setVisibility(View.VISIBLE);
        btnToolbarRight.setText("完成");
        btnToolbarRight.setTextSize(14);
        btnToolbarRight.setTextColor(getResources().getColor(R.color.color_FEFEFF));
        btnToolbarRight.setBackgroundResource(R.drawable.bg_start_consultation);
        // 右侧菜单栏布局
        rvRightDlMidwayInviteDoctor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter shares dataList, so every later clear-and-addAll followed by
        // notifyDataSetChanged is enough to update the drawer.
        adapter = new MidwayInviteDoctorAdapter(NewMoreBodyVideo.this, dataList);
        rvRightDlMidwayInviteDoctor.setAdapter(adapter);
        // 监听输入框
        etSearchMidwayInviteDoctor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty box triggers a reload here; non-empty text just shows the clear
                // icon, and the search runs on the keyboard's search action.
                if ("".equals(s.toString())) {
                    ivDeleteMidwayInviteDoctor.setVisibility(View.INVISIBLE);
                    loadData();
                } else {
                    ivDeleteMidwayInviteDoctor.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 监听键盘是否搜索
        etSearchMidwayInviteDoctor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        loadData();
                        break;
                }
                // Returning false lets the editor's default handling continue after the search.
                return false;
            }
        });

        // Blocking descendant focus keeps the row widgets from taking focus away from the search
        // box.
        rvRightDlMidwayInviteDoctor.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        adapter.setOnItemSelect(new MidwayInviteDoctorAdapter.MyOnItemSelectListener() {
            @Override
            public void onItemSelect(View view, int position, boolean isChecked, List<MultiConsultDoctor.ListDataBean> list) {

                LogUtils.e("isChecked3", isChecked + "==" + position + "==" + list.get(position).getName());
                // Which doctors to invite is read later from each item's isClicked flag in
                // onViewClicked, not from this callback.
                boolean isClicked = dataList.get(position).isClicked();
            }
        });
    }

    private void hideNavigationBar() {
        View decorView = getWindow().getDecorView();
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        // Immersive flags are applied only on KITKAT or newer, and only when a navigation bar is
        // reported.
        if (currentVersion >= android.os.Build.VERSION_CODES.KITKAT) {
            if (checkDeviceHasNavigationBar()) {
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
                return;
            }
        }
    }

    /**
     * Starts from the framework resource config_showNavigationBar, then reads the system property
     * qemu.hw.mainkeys by reflection: "1" forces false, "0" forces true, and any other value keeps
     * the resource value. Any reflection exception also keeps the resource value.
     */
    public boolean checkDeviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        Resources rs = getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    /**
     * Returns the live map, so changes made by the caller affect the layout code here.
     */
    public HashMap<Integer, SurfaceView> getmUidsList() {
        return mUidsList;
    }

    public void setUids(HashMap<Integer, SurfaceView> uids) {
        // Merges into the existing map; surfaces for uids that are already present are replaced.
        mUidsList.putAll(uids);
    }

    private void init() {
        videoUtils = VideoUtils.getInstance();
        selectUserList = videoUtils.getSelectUserList();
        // consultType defaults to 1 when the extra is missing; the value is also pushed to
        // VideoUtils and decides the consultation-type-3 behaviour elsewhere.
        consultType = getIntent().getIntExtra("consultType", 1);
        LogUtils.e("consultType", consultType + "initmorevideo");
        consultationId = getIntent().getStringExtra("consultationId");
        videoUtils.setConsulId(consultationId);
        Preferences.putConsultationId(consultationId);
        videoUtils.setForType(consultType);
        LogUtils.e("consultationId", consultationId + "initmorevideo");
        channelId = getIntent().getStringExtra("channelID");
        account = getIntent().getStringExtra("account");
        extra = getIntent().getStringExtra("extra");
        expert = getIntent().getStringExtra("expert");
        // The extra JSON must parse to a VideoCallModel, because scoketType and memberId are read
        // from it straight away.
        VideoCallModel videoCallModel = JSONUtils.gsonToBean(extra, VideoCallModel.class);
        scoketType = videoCallModel.getScoketType();
        memberId = videoCallModel.getMemberId();
        videoUtils.setExpert(expert);
        // A non-empty type tells initUIandEvent to restore surfaces from the floating window
        // instead of creating a new local preview.
        Type = getIntent().getStringExtra("type");
        isCaller = getIntent().getBooleanExtra("isCaller", false);

        // The mid-call invite button is shown only for consultation type 3.
        if (consultType == 3) {
            ivInviteDoctorMidwayInviteDoctor.setVisibility(View.VISIBLE);
        } else {
            ivInviteDoctorMidwayInviteDoctor.setVisibility(View.GONE);
        }

    }

    @SuppressLint("WrongConstant")
    private void initvideo() {
        final View layout = findViewById(android.R.id.content);
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                initUIandEvent();
            }
        });
        // Starting the service before binding keeps it running independently of this binding; the
        // signalling channel is joined in onServiceConnected.
        Intent intent = new Intent(this, VideoCallService.class);
        startService(intent);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

    }

    private void initUIandEvent() {
        // The handler is registered before anything else so that engine events raised during setup
        // reach this activity.
        event().addEventHandler(this);

        // Empty encryption key and mode are passed straight to the worker.
        doConfigEngine("", "");

        if (TextUtils.isEmpty(Type)) {
            Log.e("Videos", "非悬浮窗");
            // For a fresh call, a local surface is created under key 0, shown in the grid and used
            // for the preview; onJoinChannelSuccess re-keys it later.
            SurfaceView surface = RtcEngine.CreateRendererView(getApplicationContext());
            rtcEngine().setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
            surface.setZOrderOnTop(false);
            surface.setZOrderMediaOverlay(false);
            mUidsList.put(0, surface);

            mGridVideoViewContainer.initViewContainer(this, 0, mUidsList, mIsLandscape, false);

            worker().preview(true, surface, 0);
        } else {
            Log.e("Videos", "悬浮窗");
            // restore the views handed back from the floating window
            mUidsList.putAll(MyConstants.getmUidsLists());
            String remotestr = "";
            // With exactly two restored surfaces, the key that differs from app.getUID() becomes
            // the big view. For example, keys 12345 and 678 with local uid "12345" give
            // switchToSmallVideoView(678). More than two gives the grid, and fewer than two leaves
            // the layout untouched.
            if (mUidsList.size() == 2) {
                Set<Integer> keys = mUidsList.keySet();
                for (Integer key : keys) {
                    if (!String.valueOf(key).equals(app.getUID())) {
                        remotestr = String.valueOf(key);
                    }
                }
                switchToSmallVideoView(Integer.parseInt(remotestr));
            } else if (mUidsList.size() > 2) {
                switchToDefaultVideoView();
            }
        }

        // The RTC join happens only after the key arrives in getChannelKeySuccess, so no channel
        // id means no join.
        if (!TextUtils.isEmpty(channelId)) {
            presennter.getChannelKey(channelId);
        }
        optional();
        // Registers the signalling callbacks with VideoUtils; only the refuse, accept and
        // invite-received callbacks change state here.
        videoUtils.registerVideoCall(new VideoCallInterface() {
            @Override
            public void onLoginSuccess(int uid, int fd) {

            }

            @Override
            public void onLogout(int ecode) {
                Log.e("newMoreBodyVideo", "onLogout==ecode:" + ecode);
            }

            @Override
            public void onChannelJoined(String channelID) {
            }

            @Override
            public void onInviteRefusedByPeer(String channelID, String account, int uid, String extra) {
                // Each element is round-tripped through JSON into a TopSelectUserList, and an
                // entry whose id matches the refusing account is removed. The resulting list is
                // then stored back in VideoUtils.
                if (selectUserList != null) {
                    if (!selectUserList.isEmpty()) {
                        for (int i = 0; i < selectUserList.size(); i++) {
                            TopSelectUserList topSelectUserList = JSONUtils.gsonToBean(JSONUtils.gsonString(selectUserList.get(i)), TopSelectUserList.class);
                            if (topSelectUserList.getSelectUserId().equals(account)) {
                                selectUserList.remove(i);
                            }
                        }
                    }
                }
                if (selectUserList != null) {
                    LogUtils.e("视频页面现在的人数", selectUserList.size() + "");
                    videoUtils.setSelectUserList(selectUserList);
                }

            }

            @Override
            public void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra) {
                Log.e("newMoreBodyVideo", "onInviteAcceptedByPeer==channelID:" + channelID + " account:" + account + " uid:" + uid + " extra:" + extra);
                // Same removal as for a refusal: an accepted invite is no longer pending, so that
                // doctor is dropped from the shared pending list.
                if (selectUserList != null) {
                    if (!selectUserList.isEmpty()) {
                        for (int i = 0; i < selectUserList.size(); i++) {
                            TopSelectUserList topSelectUserList = JSONUtils.gsonToBean(JSONUtils.gsonString(selectUserList.get(i)), TopSelectUserList.class);
                            if (topSelectUserList.getSelectUserId().equals(account)) {
                                LogUtils.e("视频页面有用户接听了", topSelectUserList.getName());
                                selectUserList.remove(i);
                            }
                        }
                    }
                }
                if (selectUserList != null) {
                    LogUtils.e("视频页面现在的人数", selectUserList.size() + "");
                    videoUtils.setSelectUserList(selectUserList);
                }

            }

            @Override
            public void onInviteEndByPeer(String channelID, String account, int uid, String extra) {

            }

            @Override
            public void onInviteEndByMyself(String channelID, String account, int uid) {
            }

            @Override
            public void onInviteReceivedByPeer(String channelID, String account, int uid) {
                // Toggling the flag means only the first delivered invite shows the toast.
                if (!isToast) {
                    isToast = !isToast;
                    UsefulToast.showToast(NewMoreBodyVideo.this, "邀请成功");
                }
            }


            @Override
            public void onInviteReceived(String channelID, String account, int uid, String extra) {

            }

            @Override
            public void onInviteFailed(String channelID, String account, int uid, int ecode, String extra) {

            }

            @Override
            public void onError(String channelID, int ecode, String msg) {
            }

            @Override
            public void onChannelQueryUserNumResult(String channelID, int ecode, int num) {
                Log.e("newMoreBodyVideo", "onChannelQueryUserNumResult==channelID:" + channelID + " ecode:" + ecode + " num:" + num);
            }

            @Override
            public void onChannelUserLeaved(String channelID, int uid) {
            }

            @Override
            public void onChannelQueryUserIsIn(String channelID, String account, int ecode) {
            }

            @Override
            public void onLoginFailed(int i) {
            }
        });
    }

    private void doConfigEngine(String encryptionKey, String encryptionMode) {
        // Always uses entry 4 of ConstantApp.VIDEO_DIMENSIONS, regardless of the stored profile
        // index that getVideoProfileIndex returns.
        VideoEncoderConfiguration.VideoDimensions dimension = ConstantApp.VIDEO_DIMENSIONS[4];
        worker().configEngine(dimension, encryptionKey, encryptionMode);
    }

    private void initphone() {

        final Window win = getWindow();
        // On devices that are not Meizu, the window is allowed to show over the lock screen, turn
        // the screen on and keep it on; fullscreen is applied on every device.
        if (ismeizu() == false) {
            Log.e("video", "魅族手机判定");
            win.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    public void getChannelKeySuccess(ChannelKey channelKey) {
        Log.e("CallsVideo", channelKey.getChannelKey() + "\n" + channelId + "\n" + app.getUID());
        // Joins through both the worker and the service's RtcEngine with the same key, channel and
        // uid. It stores the uid in config().mUid, which the grid and small-view code use as the
        // local uid. app.getUID() must be a decimal integer string for parseInt.
        worker().joinChannel(channelKey.getChannelKey(), channelId, Integer.parseInt(app.getUID()));
        config().mUid = Integer.parseInt(app.getUID());
        rtcEngine.joinChannel(channelKey.getChannelKey(), channelId, "", Integer.parseInt(BaseApplication.getInstance().getUID()));
    }

    public static boolean ismeizu() {
        String name = Build.MANUFACTURER;
        // Compares the manufacturer string case-insensitively, so "Meizu" and "MEIZU" both match.
        if ("meizu".equalsIgnoreCase(name)) {
            return true;
        } else {
            Log.e("phone", name);
            return false;
        }
    }

    private void optional() {
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Makes the hardware volume keys adjust the voice-call stream during the call.
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);


    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, final int width, final int height, int elapsed) {
        Log.e("videos", uid + "第一帧");
        // Runs once for each remote user's first decoded frame: the user's view is rendered and
        // the presenter is told to update the order status for memberId.
        doRenderRemoteUi(uid);
        presennter.updateOrderStatus(memberId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After check() opens a sub-page, ischeck is true, and unless the activity is finishing,
        // the unbind, the map clearing and the handler removal are all skipped.
        if (ischeck == false || isFinishing()) {
            unbindService(serviceConnection);
            mUidsList.clear();
            // When the worker thread is already gone, the method returns before removing the event
            // handler.
            if (((BaseApplication) getApplication()).getWorkerThread() == null) {
                LogUtils.e("getWorkerThread", "是null");
                return;
            }
            event().removeEventHandler(this);
        }
    }


    private void doLeaveChannel() {
        // Does nothing without a worker thread. Otherwise it leaves the RTC channel and stops the
        // local preview; the signalling channel is left separately by callers.
        if (((BaseApplication) getApplication()).getWorkerThread() == null) {
            return;
        }
        worker().leaveChannel(channelId);
        worker().preview(false, null, 0);
    }

    @Override
    public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }

                // Moves the local surface from placeholder key 0 to the uid the engine assigned,
                // on the UI thread. For example, joining as 5001 moves entry 0 to 5001. If there
                // is no key 0, as after a restore, nothing changes.
                SurfaceView local = mUidsList.remove(0);
                if (local == null) {
                    return;
                }
                mUidsList.put(uid, local);
            }
        });
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        // Removal, layout change and possible call teardown all happen in doRemoveRemoteUi on the
        // UI thread.
        doRemoveRemoteUi(uid);
    }

    @Override
    public void onExtraCallback(final int type, final Object... data) {
        // Engine callbacks arrive off the UI thread, so handling is posted to it and skipped once
        // the activity is finishing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }

                doHandleExtraCallback(type, data);
            }
        });
    }

    @Override
    public void onConnectionLost() {
        Log.e("newMoreBodyVideo", "onConnectionLost");
        // leave the call if the network is still down after 9.5 seconds
        TimerTask task = new TimerTask() {
            public void run() {
                if (isFinishing()) {
                    return;
                }
                Log.e("newMoreBodyVideo", "延迟执行onConnectionLost");
                if (NetworkUtils.isConnected()) {
                } else {
                    // Acts only while VideoUtils still marks a call as active; a suspended call
                    // also closes the floating window held in BaseActivity.fxviews.
                    if (VideoUtils.getInstance().isIsVideo()) {
                        if (videoUtils.isSuspend()) {
                            if (BaseActivity.fxviews != null) {
                                BaseActivity.fxviews.finish();
                            }
                        }
                        doLeaveChannel();
                        if (agoraApiOnlySignal != null) {
                            agoraApiOnlySignal.channelLeave(channelId);
                        }
                        VideoUtils.getInstance().setIsVideo(false);
                        finish();
                    }
                }

            }

        };

        // A new Timer is created for each loss event, and the task runs on that timer's thread
        // rather than the UI thread.
        Timer timer = new Timer();

        long delay = 9500;

        timer.schedule(task,delay);
    }

    private void doRenderRemoteUi(final int uid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }

                // A uid that already has a surface is ignored, so a repeated first-frame callback
                // does not add a second view.
                if (mUidsList.containsKey(uid)) {
                    return;
                }

                SurfaceView surface = RtcEngine.CreateRendererView(getApplicationContext());
                mUidsList.put(uid, surface);
                boolean twoview = false;
                // Two entries means the local view plus one remote. In that case the big view is
                // the adapter's current excepted uid if the adapter exists, or else the new uid.
                // For example, local plus uid 7 shows 7 large; a third arrival makes the size 3
                // and switches to the grid.
                if (mUidsList.size() == 2) {
                    twoview = true;
                } else {
                    twoview = false;
                }
                surface.setZOrderOnTop(false);
                surface.setZOrderMediaOverlay(false);
                rtcEngine().setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                if (twoview) {
                    int exceptedUid = uid;
                    if (mSmallVideoViewAdapter != null) {
                        exceptedUid = mSmallVideoViewAdapter.getExceptedUid();
                    }
                    // Masking with 0xFFFFFFFFL logs the uid as an unsigned 32-bit value, matching
                    // how the engine assigns uids.
                    Log.e("video", "ss" + (uid & 0xFFFFFFFFL) + "--" + (exceptedUid & 0xFFFFFFFFL));
                    switchToSmallVideoView(exceptedUid);
                } else {
                    Log.e("video", "ss" + (uid & 0xFFFFFFFFL));
                    switchToDefaultVideoView();
                }
            }
        });
    }

    private void doRemoveRemoteUi(final int uid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }

                // Unknown uids return here, so a repeated offline event does nothing.
                Object target = mUidsList.remove(uid);
                if (target == null) {
                    return;
                }

                int bigBgUid = -1;
                if (mSmallVideoViewAdapter != null) {
                    bigBgUid = mSmallVideoViewAdapter.getExceptedUid();
                }
                Log.e("doRemoveRemoteUi ", (uid & 0xFFFFFFFFL) + " " + (bigBgUid & 0xFFFFFFFFL) + " " + mLayoutType);

                if (mUidsList.size() == 2) {
                    // Takes the first key in HashMap iteration order as the big view; that order
                    // comes from hashing, not from join order, so it may be the local uid.
                    for (int key : mUidsList.keySet()) {
                        switchToSmallVideoView(key);
                        break;

                    }
                } else if (mUidsList.size() > 2) {

                    switchToDefaultVideoView();

                }
                // In "scoket" mode, any remote user leaving ends the call. Otherwise the call ends
                // only once fewer than two surfaces remain and signalling is connected; for
                // example, three parties where one leaves keeps the call going in small-view
                // layout.
                if ("scoket".equals(scoketType)) {
                    VideoUtils.getInstance().setIsVideo(false);
                    EventBusUtil.sendEvent(new Event<>(105));
                    doLeaveChannel();
                    finish();
                } else {
                    if (agoraApiOnlySignal != null) {
                        if (mUidsList.size() < 2) {
                            Log.e("CallsVideo", "channelLeave");
                            doLeaveChannel();
                            EventBusUtil.sendEvent(new Event<>(105));
                            agoraApiOnlySignal.channelLeave(channelId);
                            VideoUtils.getInstance().setIsVideo(false);
                            Log.e("CallsVideo", "执行到结束");
                            finish();

                            finish();
                        }
                    }
                }
                // This navigation and the finish request run only when the call ended above.
                if (isFinishing()) {
                    // isFinishing becomes true only after one of the finish() calls above.
                    turnToNextActivity(ConsultationManageActivity.class);
                    presennter.finish(memberId);
                }

            }
        });
    }

    private void stopCall() {
        // Applies only to consultation type 3: every invite still pending in VideoUtils is ended
        // over signalling and cancelled through the presenter. The method returns early if
        // signalling is not connected.
        if (consultType == 3) {
            selectUserList = videoUtils.getSelectUserList();
            if (selectUserList != null) {
                if (!selectUserList.isEmpty()) {
                    LogUtils.e("主动挂断时selectUserList的人数", selectUserList.size() + "");
                    for (int i = 0; i < selectUserList.size(); i++) {
                        TopSelectUserList topSelectUserList = JSONUtils.gsonToBean(JSONUtils.gsonString(selectUserList.get(i)), TopSelectUserList.class);
                        LogUtils.e("expertzhh", topSelectUserList.getName() + "zhh");
                        if (agoraApiOnlySignal == null) {
                            return;
                        }
                        agoraApiOnlySignal.channelInviteEnd(channelId, topSelectUserList.getSelectUserId(), 0);
                        presennter.CancelNotify(topSelectUserList.getSelectUserId());

                    }
                }
            }
        }
    }

    private void inputSugg() {
        // A logged-out user just closes the screen; otherwise the consultation state is updated,
        // and types 2 and 3 go on to the suggestion input page with the consultation id.
        if (!app.islogin()) {
            finish();
            return;
        } else {

            if (T2Utils.isNotEmpty(consultationId)) {
                presennter.updateConsultState(consultationId);


            }
            if (consultType == 2 || consultType == 3) {
                Intent intent = new Intent(this, InputConsultSuggActivity.class);
                intent.putExtra("consultationId", consultationId);
                startActivity(intent);
                finish();
                return;
            } else {
                finish();
            }

        }
    }


    @SuppressLint("WrongConstant")
    private void switchToDefaultVideoView() {
        // Hides the small dock if it was ever inflated, then lays every surface out in the grid
        // with config().mUid as the local uid.
        if (mSmallVideoViewDock != null) {
            mSmallVideoViewDock.setVisibility(View.GONE);
        }
        mGridVideoViewContainer.initViewContainer(this, config().mUid, mUidsList, mIsLandscape, false);

        mLayoutType = LAYOUT_TYPE_DEFAULT;
    }

    private void switchToSmallVideoView(int bigBgUid) {
        // The grid receives a one-entry map holding only the big view. bigBgUid must be a key in
        // mUidsList, or the lookups below return null.
        HashMap<Integer, SurfaceView> slice = new HashMap<>(1);
        slice.put(bigBgUid, mUidsList.get(bigBgUid));
        // Every surface is raised to the top layer first, and then the big one is put back below,
        // so the small views draw over it.
        for (SurfaceView s : mUidsList.values()) {
            s.setZOrderOnTop(true);
            s.setZOrderMediaOverlay(true);
        }
        mUidsList.get(bigBgUid).setZOrderOnTop(false);
        mUidsList.get(bigBgUid).setZOrderMediaOverlay(false);
        mGridVideoViewContainer.initViewContainer(this, bigBgUid, slice, mIsLandscape, false);

        bindToSmallVideoView(bigBgUid);

        mLayoutType = LAYOUT_TYPE_SMALL;

        // Reports the current number of surfaces to requestRemoteStreamType.
        requestRemoteStreamType(mUidsList.size());
    }


    @SuppressLint("WrongConstant")
    private void bindToSmallVideoView(int exceptUid) {
        // The stub can be inflated only once, so the dock reference is cached after the first
        // call.
        if (mSmallVideoViewDock == null) {
            mSmallVideoViewDock = (RelativeLayout) stub.inflate();
        }
        boolean twoview = false;
        if (mUidsList.size() == 2) {
            twoview = true;
        } else {
            twoview = false;
        }
        RecyclerView recycler = (RecyclerView) findViewById(R.id.small_video_view_container);

        boolean create = false;

        // The adapter is created only once; later calls refresh it through setLocalUid and
        // notifyUiChanged with the new excepted uid instead.
        if (mSmallVideoViewAdapter == null) {
            create = true;
            mSmallVideoViewAdapter = new SmallVideoViewAdapter(this, config().mUid, exceptUid, mUidsList, new VideoViewEventListener() {
                @Override
                public void onItemDoubleClick(View v, Object item) {
                }
            }, false);
            mSmallVideoViewAdapter.setHasStableIds(true);
        }
        recycler.setHasFixedSize(true);

        Log.e("bindToSmallVideoView ", twoview + " " + (exceptUid & 0xFFFFFFFFL));

        // With exactly two surfaces, the strip uses the RTL horizontal layout manager; with more,
        // it uses a plain horizontal one.
        if (twoview) {
            recycler.setLayoutManager(new RtlLinearLayoutManager(getApplicationContext(), RtlLinearLayoutManager.HORIZONTAL, false));
        } else {
            recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        recycler.addItemDecoration(new SmallVideoViewDecoration());
        recycler.setAdapter(mSmallVideoViewAdapter);

        recycler.setDrawingCacheEnabled(true);
        recycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);

        if (!create) {
            mSmallVideoViewAdapter.setLocalUid(config().mUid);
            mSmallVideoViewAdapter.notifyUiChanged(mUidsList, exceptUid, null, null);
        }
        recycler.setVisibility(View.VISIBLE);
        mSmallVideoViewDock.setVisibility(View.VISIBLE);
    }

    private void requestRemoteStreamType(final int currentHostCount) {
        Log.e("request", currentHostCount + "");
    }

    private void doHandleExtraCallback(int type, Object... data) {
        int peerUid;
        boolean muted;

        switch (type) {
            case 6:
                // remote video muted or unmuted
                peerUid = (Integer) data[0];
                muted = (boolean) data[1];

                doHideTargetView(peerUid, muted);
                break;
            case 7:
                // remote audio muted or unmuted
                peerUid = (Integer) data[0];
                muted = (boolean) data[1];

                // Audio mute changes are shown only in grid layout, with status 2 for muted and 0
                // otherwise.
                if (mLayoutType == LAYOUT_TYPE_DEFAULT) {
                    HashMap<Integer, Integer> status = new HashMap<>();

                    status.put(peerUid, muted ? 2 : 0);
                    mGridVideoViewContainer.notifyUiChanged(mUidsList, config().mUid, status, null);
                }

                break;
            case 8:
                // speaker volumes
                IRtcEngineEventHandler.AudioVolumeInfo[] infos = (IRtcEngineEventHandler.AudioVolumeInfo[]) data[0];

                // Because && binds tighter than ||, the update is skipped when the only entry is
                // the local uid 0, or whenever the layout is not the grid.
                if (infos.length == 1 && infos[0].uid == 0 || mLayoutType != LAYOUT_TYPE_DEFAULT) {
                    break;
                }

                HashMap<Integer, Integer> volumes = new HashMap<>();
                // Local entries (uid 0) are dropped. For example, entries {0: 50, 42: 120} produce
                // volumes {42: 120}.
                for (IRtcEngineEventHandler.AudioVolumeInfo each : infos) {
                    peerUid = each.uid;
                    int peerVolume = each.volume;

                    if (peerUid == 0) {
                        continue;
                    }

                    volumes.put(peerUid, peerVolume);
                }
                mGridVideoViewContainer.notifyUiChanged(mUidsList, config().mUid, null, volumes);
                break;
            case 10:
                // remote video statistics
                IRtcEngineEventHandler.RemoteVideoStats stats = (IRtcEngineEventHandler.RemoteVideoStats) data[0];

                // When the flag is off, any info already shown is cleared. When it is on, the
                // remote row comes from the stats and the local row from the string arrays at the
                // stored profile index.
                if (MyConstants.SHOW_VIDEO_INFO) {
                    if (mLayoutType == LAYOUT_TYPE_DEFAULT) {
                        mGridVideoViewContainer.addVideoInfo(stats.uid, new VideoInfoData(stats.width, stats.height, stats.delay, stats.receivedFrameRate, stats.receivedBitrate));

                        int localUid = config().mUid;
                        int profileIndex = getVideoProfileIndex();
                        String resolution = getResources().getStringArray(R.array.string_array_resolutions)[profileIndex];
                        String fps = getResources().getStringArray(R.array.string_array_frame_rate)[profileIndex];
                        String bitrate = getResources().getStringArray(R.array.string_array_bit_rate)[profileIndex];

                        String[] dimens = resolution.split("x");
                        int width = Integer.valueOf(dimens[0]);
                        int height = Integer.valueOf(dimens[1]);
                        // Orders the two sides so the larger comes first; a resolution entry of
                        // either 640x360 or 360x640 is recorded as width 640 and height 360.
                        mGridVideoViewContainer.addVideoInfo(localUid, new VideoInfoData(width > height ? width : height, width > height ? height : width, 0, Integer.valueOf(fps), Integer.valueOf(bitrate)));
                    }
                } else {
                    mGridVideoViewContainer.cleanVideoInfo();
                }
                break;
            case 13:
                // The state value is read but not acted on.
                int state = (Integer) data[0];
                break;
        }
    }


    private void doHideTargetView(int targetUid, boolean hide) {
        HashMap<Integer, Integer> status = new HashMap<>();
        // Hidden video is reported as status 1 and visible video as 0.
        status.put(targetUid, (hide ? 1 : 0));

        if (mLayoutType == LAYOUT_TYPE_DEFAULT) {
            mGridVideoViewContainer.notifyUiChanged(mUidsList, targetUid, status, null);
        } else if (mLayoutType == LAYOUT_TYPE_SMALL) {
            // In small layout, the grid holds only the big view, so item 0 identifies it. Other
            // targets are updated through the small-view adapter.
            UserStatusData bigBgUser = mGridVideoViewContainer.getItem(0);

            if (bigBgUser.mUid == targetUid) {
                mGridVideoViewContainer.notifyUiChanged(mUidsList, targetUid, status, null);
            } else {
                Log.e("Small ", mUidsList + " " + (bigBgUser.mUid & 0xFFFFFFFFL) + " target: " + (targetUid & 0xFFFFFFFFL) + "==" + targetUid + " " + status);
                mSmallVideoViewAdapter.notifyUiChanged(mUidsList, bigBgUser.mUid, status, null);
            }
        }

    }


    private int getVideoProfileIndex() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Defaults to 2. A stored index past the end of VIDEO_DIMENSIONS is reset to 2 and saved;
        // for example, a stored 9 with five dimensions becomes 2.
        int profileIndex = pref.getInt("pref_profile_index", 2);
        if (profileIndex > ConstantApp.VIDEO_DIMENSIONS.length - 1) {
            pref.edit().putInt("pref_profile_index", 2).apply();
            profileIndex = 2;
        }
        return profileIndex;
    }

    private boolean checkSelfPermissions() {
        // Short-circuits on the first missing permission, which is requested; the remaining ones
        // are requested in turn from onRequestPermissionsResult.
        return checkSelfPermission(Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID_RECORD_AUDIO) && checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA) && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE);
    }

    public boolean checkSelfPermission(String permission, int requestCode) {
        // Requests the permission and returns false when it is not yet granted. A granted camera
        // permission also creates the worker thread.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            return false;
        }
        if (Manifest.permission.CAMERA.equals(permission)) {
            ((BaseApplication) getApplication()).initWorkerThread();
        }

        return true;
    }

    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 2;
    private static final int PERMISSION_REQ_ID_CAMERA = 3;
    private static final int PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE = 4;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Chains audio, then camera, then storage; a denial or an empty result array at any step
        // finishes the activity.
        switch (requestCode) {
            case PERMISSION_REQ_ID_RECORD_AUDIO: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA);
                } else {
                    finish();
                }
                break;
            }
            case PERMISSION_REQ_ID_CAMERA: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE);
                    BaseApplication application = (BaseApplication) getApplication();
                    application.initWorkerThread();
                } else {
                    finish();
                }
                break;
            }
            case PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    finish();
                }
                break;
            }
        }
    }

    /**
     * Read in onDestroy to decide whether to release the service binding and views.
     */
    boolean ischeck = false;

    @OnClick(R.id.iv_switch)
    void xiangjie() {
        // Uses the service's RtcEngine, so it works only after onServiceConnected has run.
        rtcEngine.switchCamera();
    }

    @OnClick(R.id.view_menu)
    void menu() {
        // The visibility flag decides whether this click opens or closes the three shortcut views.
        if (!isFABOpen) {
            Log.e("menu", "showFABMenu");
            showFABMenu();
        } else {
            Log.e("menu", "closeFABMenu");
            closeFABMenu();
        }
    }

    /**
     * 病情录入
     */
    @OnClick(R.id.view_topatientComplaint)
    void topatientcomplaint() {
        check("view_topatientComplaint");

    }

    /**
     * 电子病历
     */
    @OnClick(R.id.view_toelectroniccase)
    void toelectroniccase() {
        check("view_toelectroniccase");

    }

    @OnClick(R.id.view_toelectronic)
    void toelectronic() {
        check("view_toelectronic");
    }

    @SuppressLint("WrongConstant")
    @OnClick(R.id.sus)
    void sus() {
        // On API 23 and above, the floating window needs overlay permission. Without it, a dialog
        // sends the user to the system settings page for this package; below API 23, start() runs
        // directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                try {
                    AllAlertDialog.create(this, "本功能需要开启应用悬浮窗权限，请手动打开!", new AllAlertDialog.Dialog() {
                        @Override
                        public void sure() {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, OVERLAY_PERMiSSION_REQ_CODE);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                start();
            }

        } else {
            start();
        }

    }

    public void check(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", memberId);
        // Setting this flag makes onDestroy skip unbinding and cleanup unless finishing, so the
        // sub-page can be shown without tearing down the call.
        ischeck = true;

        // Two shortcuts open their pages directly with memberId. The third first asks the
        // presenter for the order status and continues in getOrderStatus.
        switch (type) {
            case "view_topatientComplaint":
                turnToNextActivity(PatientComplaintActivity.class, bundle);
                break;
            case "view_toelectroniccase":
                turnToNextActivity(VIdeoElectronicCaseActivity.class, bundle);
                break;
            case "view_toelectronic":
                //获取状态
                presennter.getOrderstatus(memberId);
                break;
        }
    }

    @Override
    public void getOrderStatus(OrderStatus status) {
        // Status 1 opens the entry page with memberId; any other status opens the detail page for
        // the returned interrogation id.
        if (status.getStatus() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("memberId", memberId);
            turnToNextActivity(ElectronicActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("interrogationId", status.getInterrogationId());
            turnToNextActivity(ElectronicDetailActivity.class, bundle);
        }
    }


    /**
     * Packs the launch extras that init reads. A non-empty type makes the new screen restore the
     * floating window's surfaces.
     */
    public static void startforService(Context context, String expert, boolean isCaller, int consultType, String consultationId, String channelID, String account, String type, String extra) {
        Intent i = new Intent(context, NewMoreBodyVideo.class);
        Bundle b = new Bundle();
        b.putBoolean("isCaller", isCaller);
        b.putInt("consultType", consultType);
        b.putString("consultationId", consultationId);
        b.putString("channelID", channelID);
        b.putString("elderId", account);
        b.putString("expert", expert);
        b.putString("extra", extra);
        LogUtils.e("expertzhh12", expert + "zhh");
        b.putString("type", type);
        i.putExtras(b);
        context.startActivity(i);
    }

    private void start() {
        // Marks the call as suspended and detaches all surfaces from the grid so they can be shown
        // elsewhere. It clears the stored map in MyConstants and passes the live map, signalling
        // object and call details to Fxviews.create before finishing.
        VideoUtils.getInstance().setIsSuspend(true);
        mGridVideoViewContainer.removeAllViews();
        mGridVideoViewContainer.cleanVideoInfo();
        EventBusUtil.sendEvent(new Event<>(112));
        MyConstants.setmUidsLists(null);
        fxviews = Fxviews.create(memberId, this, agoraApiOnlySignal, expert, isCaller, consultType, consultationId, channelId, videoUtils.getThirdUserId(), config().mUid, mUidsList);
        finish();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed, so the call can only be left through the on-screen controls.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onError(ResponseException exception) {

    }

    @Override
    public void addCallRecord(BaseResponse orderId) {
        // Closes the screen once the presenter reports the call record was added.
        LogUtils.e("", "增加视频问诊成功");
        finish();
    }
}
