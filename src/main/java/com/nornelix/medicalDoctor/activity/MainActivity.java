/*
 * Runs the home screen with three presenters. HomeControl becomes the base class's presennter;
 * IsUpdateInfoControl and CommunityControl are created alongside it in onCreatePresenter and
 * destroyed in onDestroy. loadData branches on the stored server URL. Without one it fetches the
 * community list, and a chosen community, or the login server when none can be chosen, stores a
 * URL and calls loadData again. That second call fires the home, work status, profile check, push
 * token and Agora token requests. Their answers arrive on the matching IView callbacks, which
 * update Preferences and the header views, while a bottom tab row switches between the entry panel
 * and lazily created statistics fragments.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nornelix.commonlib.MyConstants;
import com.nornelix.commonlib.http.HttpClient;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.CommunityListRVAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.CommunityControl;
import com.nornelix.medicalDoctor.control.HomeControl;
import com.nornelix.medicalDoctor.control.IsUpdateInfoControl;
import com.nornelix.medicalDoctor.fragment.FollowDataFragment;
import com.nornelix.medicalDoctor.fragment.MonitorDataFragment;
import com.nornelix.medicalDoctor.fragment.OldManDataFragment;
import com.nornelix.medicalDoctor.fragment.WorkDataFragment;
import com.nornelix.medicalDoctor.service.VideoCallService;
import com.nornelix.medicalDoctor.tools.AllAlertDialog;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.CommunityList;
import com.nornelix.model.DoctorStatus;
import com.nornelix.model.HomeBean;
import com.nornelix.model.IsUpdateInfoBean;
import com.nornelix.model.UserIdByServerUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the landing screen after login. Right after the first login it lets the doctor pick the
 * community server; then it loads the home data, the work status (上班 / 忙碌 / 下班), registers the
 * push token, fetches the Agora token and starts the call service. The home tab leads to every
 * working screen; the other tabs show the statistics fragments.
 */
public class MainActivity extends BaseMvpActivity<HomeControl.Presenter> implements HomeControl.IView,
        IsUpdateInfoControl.IView, CommunityControl.IView, View.OnClickListener {

    /**
     * Request code for MineActivity, used both by its entry and by the incomplete-profile prompt;
     * a RESULT_OK from it reloads the home data.
     */
    private static final int MINE_REQUEST = 1;
    /**
     * Labels of the work states 1, 2 and 3, in that order.
     */
    private static final String[] WORK_STATES = {"上班", "忙碌", "下班"};

    private TextView tvNameMain;
    private TextView tvHospitalMain;
    private TextView tvStatusMain;
    private View svHomeMain;
    private View flFragmentMain;
    private TextView[] tabs;
    /**
     * One slot per statistics tab 1-4, at index tab - 1; each slot is filled the first time its
     * tab is opened and reused afterwards.
     */
    private Fragment[] dataFragments = new Fragment[4];

    private IsUpdateInfoControl.Presenter isUpdateInfoPresenter;
    private CommunityControl.Presenter communityPresenter;
    private List<CommunityList.ListDataBean> communityList = new ArrayList<>();
    /**
     * The tile tapped last, held until getUserIdByServerUrl answers; onUserIdByServerUrlSuccess
     * reads its server URL.
     */
    private CommunityList.ListDataBean community;
    /**
     * Non-null once the picker has been shown; onError uses this to tell a failed community list
     * from later failures.
     */
    private AlertDialog communityDialog;
    /**
     * The state sent with the last updateStatus, stored once the server accepts it.
     */
    private int pendingWorkState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        // Only the returned presenter becomes presennter; these two are kept in fields and
        // released in onDestroy.
        isUpdateInfoPresenter = new IsUpdateInfoControl.Presenter(proxy.proxy(IsUpdateInfoControl.IView.class));
        communityPresenter = new CommunityControl.Presenter(proxy.proxy(CommunityControl.IView.class));
        return (P) new HomeControl.Presenter(proxy.proxy(HomeControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvNameMain = findViewById(R.id.tv_name_main);
        tvHospitalMain = findViewById(R.id.tv_hospital_main);
        tvStatusMain = findViewById(R.id.tv_status_main);
        svHomeMain = findViewById(R.id.sv_home_main);
        flFragmentMain = findViewById(R.id.fl_fragment_main);
        tvNameMain.setText(Preferences.getDoctorname());
        // Shows the cached state at once; getDoctorWorkStatusSuccess later replaces it with the
        // server's value.
        showWorkState(Preferences.getWorkState());

        // Every id here is routed to onClick, which needs a matching case or the tap does nothing.
        int[] entryIds = {R.id.tv_status_main, R.id.tv_mine_main, R.id.tv_setting_main,
                R.id.tv_resident_main, R.id.tv_followUp_main, R.id.tv_monitor_main,
                R.id.tv_inquiry_main, R.id.tv_inquiryRecord_main, R.id.tv_patient_main,
                R.id.tv_consult_main, R.id.tv_consultList_main, R.id.tv_message_main, R.id.tv_account_main,
                R.id.tv_schedule_main};
        for (int id : entryIds) {
            findViewById(id).setOnClickListener(this);
        }
        tabs = new TextView[]{findViewById(R.id.tv_tabHome_main), findViewById(R.id.tv_tabWork_main),
                findViewById(R.id.tv_tabFollow_main), findViewById(R.id.tv_tabMonitor_main),
                findViewById(R.id.tv_tabOldman_main)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied to a final local so each listener keeps its own tab index.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        // Starts on the entry panel.
        selectTab(0);
    }

    @Override
    protected void loadData() {
        // Without a community server (first start after login) the doctor picks one first.
        if (T2Utils.isEmpty(Preferences.getServerUrl())) {
            // Stops here; the remaining requests run when loadData is called again after a server
            // URL is stored.
            communityPresenter.getCommunityList();
            return;
        }
        String userId = Preferences.getUserid();
        String token = Preferences.getToken();
        // The five requests go out together and answer independently; none waits for another.
        presennter.getHome(userId, token);
        presennter.getDoctorWorkStatus(userId, token, userId);
        isUpdateInfoPresenter.isUpdateInfo(userId, token);
        presennter.updateUMToken(userId, Preferences.getPreUserId(), Preferences.getDeviceToken());
        presennter.getAgoraToken(userId, userId, token);
    }

    /**
     * Tab 0 shows the entry panel; tabs 1-4 show the work, follow-up, monitoring and resident
     * statistics.
     */
    private void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            // Highlights only the selected tab and greys the rest.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.color_4A77EC : R.color.color_8A94A4));
        }
        if (index == 0) {
            svHomeMain.setVisibility(View.VISIBLE);
            flFragmentMain.setVisibility(View.GONE);
            return;
        }
        // index - 1 maps tabs 1-4 onto slots 0-3; for example, tab 3 uses slot 2, the monitoring
        // fragment.
        if (dataFragments[index - 1] == null) {
            switch (index) {
                case 1:
                    dataFragments[0] = WorkDataFragment.newInstance("");
                    break;
                case 2:
                    dataFragments[1] = FollowDataFragment.newInstance("");
                    break;
                case 3:
                    dataFragments[2] = MonitorDataFragment.newInstance("");
                    break;
                // Tab 4 reaches the default branch.
                default:
                    dataFragments[3] = OldManDataFragment.newInstance("");
                    break;
            }
        }
        svHomeMain.setVisibility(View.GONE);
        flFragmentMain.setVisibility(View.VISIBLE);
        // commitAllowingStateLoss lets the switch go through even after state has been saved, at
        // the cost that the change may be lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_main, dataFragments[index - 1]).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_status_main:
                chooseWorkState();
                break;
            case R.id.tv_mine_main:
                Intent mineIntent = new Intent(this, MineActivity.class);
                mineIntent.putExtra("flag", "main");
                startActivityForResult(mineIntent, MINE_REQUEST);
                break;
            case R.id.tv_setting_main:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.tv_resident_main:
                startActivity(new Intent(this, SignOldmanManageActivity.class));
                break;
            case R.id.tv_followUp_main:
                startActivity(new Intent(this, DiagnosisAfterManageActivity.class));
                break;
            case R.id.tv_monitor_main:
                startActivity(new Intent(this, MonitorActivity.class));
                break;
            case R.id.tv_inquiry_main:
                startActivity(new Intent(this, InquiryManageActivity.class));
                break;
            case R.id.tv_inquiryRecord_main:
                startActivity(new Intent(this, InquiryRecordActivity.class));
                break;
            case R.id.tv_patient_main:
                startActivity(new Intent(this, PatientListActivity.class));
                break;
            case R.id.tv_consult_main:
                startActivity(new Intent(this, ApplyConsultActivity.class));
                break;
            case R.id.tv_consultList_main:
                startActivity(new Intent(this, ConsultationManageActivity.class));
                break;
            case R.id.tv_message_main:
                startActivity(new Intent(this, ConversationListActivity.class));
                break;
            case R.id.tv_account_main:
                startActivity(new Intent(this, PersonAccountActivity.class));
                break;
            case R.id.tv_schedule_main:
                startActivity(new Intent(this, ScheduleActivity.class));
                break;
        }
    }

    private void chooseWorkState() {
        new AlertDialog.Builder(this).setTitle("切换状态")
                .setItems(WORK_STATES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dialog items are 0-based and states are 1-based: tapping 忙碌 (which = 1)
                        // sends state 2.
                        pendingWorkState = which + 1;
                        // The state is stored only in updateStatusSuccess, so a failed update
                        // leaves the old label and cached value.
                        presennter.updateStatus(Preferences.getUserid(), Preferences.getToken(), pendingWorkState + "");
                    }
                }).show();
    }

    private void showWorkState(int workState) {
        // Any value outside 1-3, such as 0, is shown as 上班.
        tvStatusMain.setText(workState >= 1 && workState <= 3 ? WORK_STATES[workState - 1] : WORK_STATES[0]);
    }

    /**
     * Shows the community servers as tiles; tapping one resolves this doctor's account there.
     */
    private void showCommunityDialog() {
        RecyclerView rvCommunity = new RecyclerView(this);
        // Three tiles per row.
        rvCommunity.setLayoutManager(new GridLayoutManager(this, 3));
        CommunityListRVAdapter adapter = new CommunityListRVAdapter(this, communityList);
        adapter.setOnItemSelect(new CommunityListRVAdapter.MyOnItemSelectListener() {
            @Override
            public void onItemSelect(View view, int position) {
                community = communityList.get(position);
                // The lookup uses the doctor's phone plus the community's URL and number; the
                // dialog stays open until it succeeds.
                communityPresenter.getUserIdByServerUrl(Preferences.getPhone(), community.getServerUrl(), community.getNumber());
            }
        });
        rvCommunity.setAdapter(adapter);
        // Not cancelable, so the doctor must pick a tile; only onUserIdByServerUrlSuccess
        // dismisses it.
        communityDialog = new AlertDialog.Builder(this).setTitle("请选择社区").setView(rvCommunity)
                .setCancelable(false).show();
    }

    @Override
    public void onSuccess(CommunityList list) {
        communityList.clear();
        if (list != null && list.getListData() != null) {
            communityList.addAll(list.getListData());
        }
        // An empty list skips the dialog and falls back to the login server.
        if (communityList.isEmpty()) {
            useLoginServer();
            return;
        }
        showCommunityDialog();
    }

    /**
     * No community server to choose (empty or failed list): the doctor stays on the server they
     * logged in to, so the home screen still loads.
     */
    private void useLoginServer() {
        // Uses MyConstants.SERVER_URL, and ROUTE_SERVER_URL only when that is empty.
        Preferences.putServerUrl(T2Utils.isEmpty(MyConstants.SERVER_URL) ? MyConstants.ROUTE_SERVER_URL : MyConstants.SERVER_URL);
        Preferences.putAppSecret(MyConstants.APP_SECRET);
        // The URL is stored first, so this loadData call takes the normal path instead of asking
        // for a community again.
        loadData();
    }

    @Override
    public void onUserIdByServerUrlSuccess(UserIdByServerUrl user) {
        // From now on every request goes to the chosen community server with this doctor's
        // account there.
        Preferences.putServerUrl(community.getServerUrl());
        // Each value is written both to Preferences and to MyConstants, so the stored and
        // in-memory settings agree.
        Preferences.putAppSecret(user.getAppSecret());
        Preferences.putUserid(user.getUserId());
        Preferences.putToken(user.getToken());
        MyConstants.setServerUrl(community.getServerUrl());
        MyConstants.setAppSecret(user.getAppSecret());
        // Called after the constants change and before loadData sends its requests.
        HttpClient.get();
        if (communityDialog != null) {
            communityDialog.dismiss();
        }
        // A server URL is now stored, so loadData sends the home requests.
        loadData();
    }

    @Override
    public void onSuccess(HomeBean home) {
        // A null body leaves the screen and stored values unchanged.
        if (home == null) {
            return;
        }
        tvNameMain.setText(home.getName());
        tvHospitalMain.setText(home.getHospital());
        Preferences.putDoctorname(home.getName());
        Preferences.putDoctorImageUrl(home.getImage());
        Preferences.putUID(home.getUid());
        // Role 0 leaves the stored full-doctor flag untouched; 1 sets it, and any other value
        // clears it.
        if (home.getRole() != 0) {
            Preferences.putIsFullDoctor(home.getRole() == 1);
        }
    }

    @Override
    public void onSuccess(IsUpdateInfoBean bean) {
        // A null answer is treated as a complete profile, so no prompt appears.
        if (bean != null && !bean.isDoctorSign()) {
            AllAlertDialog.create(this, "您的资料尚未完善，是否前往完善？", new AllAlertDialog.Dialog() {
                @Override
                public void sure() {
                    Intent intent = new Intent(MainActivity.this, MineActivity.class);
                    intent.putExtra("flag", "main");
                    startActivityForResult(intent, MINE_REQUEST);
                }
            });
        }
    }

    @Override
    public void updateStatusSuccess(BaseResponse mode) {
        // Uses the state remembered when the request was sent, since the response body is not
        // read.
        Preferences.putWorkState(pendingWorkState);
        showWorkState(pendingWorkState);
        UsefulToast.showToast(this, "切换成功");
    }

    @Override
    public void getDoctorWorkStatusSuccess(DoctorStatus mode) {
        // A null answer or an out-of-range state is ignored, keeping the cached one.
        if (mode != null && mode.getStatus() >= 1 && mode.getStatus() <= 3) {
            Preferences.putWorkState(mode.getStatus());
            showWorkState(mode.getStatus());
        }
    }

    @Override
    public void getAgoraTokenSuccess(String token) {
        // The call service logs in to Agora signalling with this token.
        Preferences.putAgoraToken(token);
        // The token is stored before the service starts.
        startService(new Intent(this, VideoCallService.class));
    }

    @Override
    public void updateUMTokenSuccess(BaseResponse mode) {

    }

    @Override
    public void updateApnsSuccess(BaseResponse mode) {

    }

    @Override
    public void onError(ResponseException e) {
        UsefulToast.showToast(this, e.getMessage());
        // The community list failed: go on rather than leave the doctor without a home screen.
        if (T2Utils.isEmpty(Preferences.getServerUrl()) && communityDialog == null) {
            useLoginServer();
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the home data is refreshed; the work status and tokens are not requested again.
        if (requestCode == MINE_REQUEST && resultCode == RESULT_OK) {
            presennter.getHome(Preferences.getUserid(), Preferences.getToken());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the two presenters created in onCreatePresenter; presennter is not touched
        // here.
        isUpdateInfoPresenter.destory();
        communityPresenter.destory();
    }
}
