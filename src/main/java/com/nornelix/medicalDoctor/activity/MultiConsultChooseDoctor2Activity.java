/*
 * Builds the participant list for a multi-party video consultation and then opens the call screen
 * with it. The consultation passed in the Intent fills a header (the patient and the initiating
 * doctor) and seeds topSelectUserList, the horizontal row of chosen participants. The vertical
 * doctor list comes from the presenter through loadData and onSuccess, and can be searched or
 * refreshed by swiping. Ticking or unticking a doctor, or toggling the patient checkbox, adds or
 * removes entries in the top row. The finish button, or a doctor status that is neither 2 nor 3,
 * leads through the camera and microphone permission check to doAgoraVideo.
 */
package com.nornelix.medicalDoctor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.JSONUtils;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.SelectDoctorListAdapter;
import com.nornelix.medicalDoctor.adapter.TopSelectUserListAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.MultiConsultChooseDoctorControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.model.ConsultationDetail;
import com.nornelix.model.DoctorStatus;
import com.nornelix.model.MultiConsultDoctor;
import com.nornelix.model.TopSelectUserList;
import com.nornelix.model.VideoCallModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for choosing the doctors, and whether to include the patient, for a multi-party
 * consultation call. It acts as the presenter's IView: onSuccess, onError and
 * getDoctorWorkStatusSuccess receive its results.
 */
public class MultiConsultChooseDoctor2Activity extends BaseMvpActivity<MultiConsultChooseDoctorControl.Presenter> implements MultiConsultChooseDoctorControl.IView{
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.btn_toolbar_right)
    Button btnToolbarRight;
    @BindView(R.id.et_search_multi_consult_doctor)
    EditText etSearchMultiConsultDoctor;
    @BindView(R.id.iv_delete_multi_consult_doctor)
    ImageView ivDeleteMultiConsultDoctor;
    @BindView(R.id.iv_fullDoctorIcon_multi_consult_doctor)
    ImageView ivFullDoctorIconMultiConsultDoctor;
    @BindView(R.id.tv_fullDoctorName_multi_consult_doctor)
    TextView tvFullDoctorNameMultiConsultDoctor;
    @BindView(R.id.tv_fullDoctorDepart_multi_consult_doctor)
    TextView tvFullDoctorDepartMultiConsultDoctor;
    @BindView(R.id.tv_fullDoctorPosition_multi_consult_doctor)
    TextView tvFullDoctorPositionMultiConsultDoctor;
    @BindView(R.id.tv_fullDoctorHospital_multi_consult_doctor)
    TextView tvFullDoctorHospitalMultiConsultDoctor;
    @BindView(R.id.iv_oldmanIcon_multi_consult_doctor)
    ImageView ivOldmanIconMultiConsultDoctor;
    @BindView(R.id.tv_oldmanName_multi_consult_doctor)
    TextView tvOldmanNameMultiConsultDoctor;
    @BindView(R.id.cb_oldman_multi_consult_doctor)
    CheckBox cbOldmanMultiConsultDoctor;
    @BindView(R.id.tv_oldmanNameSign_multi_consult_doctor)
    TextView tvOldmanNameSignMultiConsultDoctor;
    @BindView(R.id.cb_fullDoctor_multi_consult_doctor)
    CheckBox cbFullDoctorMultiConsultDoctor;
    @BindView(R.id.rv_top_select_user_multi_consult_doctor)
    RecyclerView rvTopSelectUserMultiConsultDoctor;
    @BindView(R.id.srl_doctor_multi_consult_doctor)
    SwipeRefreshLayout srlDoctorMultiConsultDoctor;
    @BindView(R.id.rv_doctor_multi_consult_doctor)
    RecyclerView rvDoctorMultiConsultDoctor;
    @BindView(R.id.lin_empty_doctor_multi_consult_doctor)
    LinearLayout linEmptyDoctorMultiConsultDoctor;

    /**
     * Participants shown in the top row and handed to the call. Order matters: the patient is at
     * index 0 when included, then the initiating doctor, then the consultation doctor, then any
     * doctors ticked in the list, appended in the order they were ticked.
     */
    private List<TopSelectUserList> topSelectUserList = new ArrayList<>();
    private TopSelectUserListAdapter topSelectUserAdapter;
    /**
     * Rows of the lower doctor list. onItemSelect reads from it by adapter position, so it must
     * stay aligned with what SelectDoctorListAdapter shows.
     */
    private List<MultiConsultDoctor.ListDataBean> dataList = new ArrayList<>();
    private SelectDoctorListAdapter selectDoctorAdapter;
    /**
     * Consultation read from the "consultationDetail" extra. loadData and the patient toggle
     * dereference it without a null check.
     */
    private ConsultationDetail consultationDetailIntent;
    /**
     * One request code is shared by both permission requests, so onRequestPermissionsResult
     * handles them the same way.
     */
    private int AFTER_CAMERA_REQUEST = 43;
    //是否选中老人
    private boolean haveOldMan = true;
    /**
     * Taken from the "consultationId" extra and passed unchanged to the call screen, both inside
     * VideoCallModel and as its own extra.
     */
    private String consultationId;

    @Override
    public void showMessage(String message) {
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectdoctor;
    }

    /**
     * The order matters: views are bound before the toolbar is touched, and both extras are read
     * before intentUserInfo, which depends on consultationDetailIntent.
     */
    @Override
    protected void initView(Bundle extras) {
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("选择医生");
        btnToolbarRight.setVisibility(View.VISIBLE);
        btnToolbarRight.setText("完成");
        btnToolbarRight.setTextSize(14);
        btnToolbarRight.setTextColor(getResources().getColor(R.color.color_FEFEFF));
        btnToolbarRight.setBackgroundResource(R.drawable.bg_start_consultation);
        consultationDetailIntent = (ConsultationDetail) getIntent().getSerializableExtra("consultationDetail");
        consultationId = getIntent().getStringExtra("consultationId");
        intentUserInfo();

    }
    /**
     * Fills the header and seeds the top row from the consultation, then wires both lists and the
     * search and refresh listeners. If the consultation is null, the top row starts empty but the
     * adapters and listeners are still set up.
     */
    private void intentUserInfo(){
        if (consultationDetailIntent!=null){
            Glide.with(MultiConsultChooseDoctor2Activity.this)
                    .load(consultationDetailIntent.getFavicon())
                    .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.sign_person_icon))
                    .into(ivOldmanIconMultiConsultDoctor);
            tvOldmanNameMultiConsultDoctor.setText(consultationDetailIntent.getPatientName());

            Glide.with(MultiConsultChooseDoctor2Activity.this)
                    .load(consultationDetailIntent.getInitiatorImage())
                    .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.sign_person_icon))
                    .into(ivFullDoctorIconMultiConsultDoctor);
            tvFullDoctorNameMultiConsultDoctor.setText(consultationDetailIntent.getInitiator());
            // Role 1 labels the initiator's department as general practice. Any other value labels
            // it as specialist.
            if (consultationDetailIntent.getRole() == 1){
                tvFullDoctorDepartMultiConsultDoctor.setText("全科");
            }else {
                tvFullDoctorDepartMultiConsultDoctor.setText("专科");
            }
            tvFullDoctorPositionMultiConsultDoctor.setText(consultationDetailIntent.getTitle());
            tvFullDoctorHospitalMultiConsultDoctor.setText(consultationDetailIntent.getOrganization());

            TopSelectUserList topSelectUserList_oldman = new TopSelectUserList();
            String oldmanId = consultationDetailIntent.getElderId();
            // When the patient id contains "tv", the device id stands in as the patient's
            // participant id. The patient toggle repeats the same rule so its removal matches this
            // entry.
            if (oldmanId.contains("tv")){
                topSelectUserList_oldman.setSelectUserId(consultationDetailIntent.getDeviceId());
            }else {
                topSelectUserList_oldman.setSelectUserId(consultationDetailIntent.getElderId());
            }
            topSelectUserList_oldman.setName(consultationDetailIntent.getPatientName());
            topSelectUserList_oldman.setHeadUrl(consultationDetailIntent.getFavicon());
            // The patient entry always gets status 1. It does not come from the server.
            topSelectUserList_oldman.setStatus(1);
            topSelectUserList_oldman.setIsOldman(true);
            topSelectUserList.add(topSelectUserList_oldman);

            TopSelectUserList topSelectUserList_doctor1 = new TopSelectUserList();
            topSelectUserList_doctor1.setSelectUserId(consultationDetailIntent.getInitiatorId());
            topSelectUserList_doctor1.setName(consultationDetailIntent.getInitiator());
            topSelectUserList_doctor1.setHeadUrl(consultationDetailIntent.getInitiatorImage());
            topSelectUserList_doctor1.setIsOldman(false);
            // The initiator's status is taken from the consultation's own status field.
            topSelectUserList_doctor1.setStatus(consultationDetailIntent.getStatus());
            topSelectUserList.add(topSelectUserList_doctor1);

            // No status is set on the consultation doctor here. onSuccess fills it in from the
            // fresh doctor list.
            TopSelectUserList topSelectUserList_doctor2 = new TopSelectUserList();
            topSelectUserList_doctor2.setSelectUserId(consultationDetailIntent.getDoctorId());
            topSelectUserList_doctor2.setName(consultationDetailIntent.getDoctorName());
            topSelectUserList_doctor2.setHeadUrl(consultationDetailIntent.getConsultationDoctorImage());
            topSelectUserList_doctor2.setIsOldman(false);
            topSelectUserList.add(topSelectUserList_doctor2);
        }

        rvTopSelectUserMultiConsultDoctor.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        topSelectUserAdapter = new TopSelectUserListAdapter(this,topSelectUserList);
        rvTopSelectUserMultiConsultDoctor.setAdapter(topSelectUserAdapter);

        rvDoctorMultiConsultDoctor.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The adapter receives the consultation as well as the shared dataList.
        selectDoctorAdapter = new SelectDoctorListAdapter(this,consultationDetailIntent,dataList);
        rvDoctorMultiConsultDoctor.setAdapter(selectDoctorAdapter);

        // Keeps the top row in step with the ticks in the list. A tick appends a new entry built
        // from the row at that position. An untick removes each top-row entry whose id equals that
        // doctor's id, using a case-sensitive match.
        selectDoctorAdapter.setOnItemSelect(new SelectDoctorListAdapter.MyOnItemSelectListener() {
            @Override
            public void onItemSelect(View item, int position, boolean select) {
                if (select){
                    TopSelectUserList topSelectUserList_doctor = new TopSelectUserList();
                    topSelectUserList_doctor.setSelectUserId(dataList.get(position).getDoctorId());
                    topSelectUserList_doctor.setName(dataList.get(position).getName());
                    topSelectUserList_doctor.setHeadUrl(dataList.get(position).getImage());
                    topSelectUserList_doctor.setIsOldman(false);
                    topSelectUserList_doctor.setStatus(dataList.get(position).getStatus());
                    topSelectUserList.add(topSelectUserList_doctor);
                    topSelectUserAdapter.notifyDataSetChanged();
                }else {
                    for (int i=0;i<topSelectUserList.size();i++){
                        String doctorId = topSelectUserList.get(i).getSelectUserId();
                        if (doctorId.equals(dataList.get(position).getDoctorId())){
                            topSelectUserList.remove(i);
                            topSelectUserAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        // Clearing the search box, whether by typing or by the delete icon, hides that icon and
        // reloads the full list. A non-empty query only shows the icon; the search itself runs on
        // the keyboard's search action.
        etSearchMultiConsultDoctor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if ("".equals(charSequence.toString())){
                    ivDeleteMultiConsultDoctor.setVisibility(View.GONE);
                    loadData();
                }else {
                    ivDeleteMultiConsultDoctor.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etSearchMultiConsultDoctor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    loadData();
                }
                // Returning false does not consume the action, so the keyboard's default handling
                // still runs after loadData.
                return false;
            }
        });

        srlDoctorMultiConsultDoctor.setColorSchemeResources(R.color.color_7CABF6);
        // A pull-to-refresh reruns the query with whatever text is in the search box.
        srlDoctorMultiConsultDoctor.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }



    /**
     * Asks the presenter for doctors using the stored user id and token, the patient id and the
     * trimmed search text. The result arrives in onSuccess or onError.
     */
    @Override
    protected void loadData() {
        presennter.getMultiConsultDoctor(Preferences.getUserid(),Preferences.getToken(),consultationDetailIntent.getElderId(),etSearchMultiConsultDoctor.getText().toString().trim());
    }

    /**
     * The presenter gets a proxy of the IView interface built from the AbstractViewProxy, not the
     * activity itself. The cast to P is unchecked.
     */
    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        return (P) new MultiConsultChooseDoctorControl.Presenter(proxy.proxy(MultiConsultChooseDoctorControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    /**
     * Hides the keyboard and stops the refresh spinner, then shows the empty view for a null
     * response, a null list or an empty list. Otherwise it refreshes statuses in the top row,
     * re-ticks doctors who are already selected, and swaps in the new rows.
     */
    @Override
    public void onSuccess(MultiConsultDoctor doctorData) {
        hintKbTwo();
        srlDoctorMultiConsultDoctor.setRefreshing(false);
        if (doctorData == null){
            linEmptyDoctorMultiConsultDoctor.setVisibility(View.VISIBLE);
            rvDoctorMultiConsultDoctor.setVisibility(View.GONE);
        }else {
            List<MultiConsultDoctor.ListDataBean> tempDataList = doctorData.getListData();
            if (tempDataList == null){
                linEmptyDoctorMultiConsultDoctor.setVisibility(View.VISIBLE);
                rvDoctorMultiConsultDoctor.setVisibility(View.GONE);
            }else if (tempDataList.size()<=0){
                linEmptyDoctorMultiConsultDoctor.setVisibility(View.VISIBLE);
                rvDoctorMultiConsultDoctor.setVisibility(View.GONE);
            }else {
                // Copies the consultation doctor's fresh status into its top-row slot. That slot
                // is index 2 while the patient is included and index 1 otherwise. For example,
                // with the row [patient, initiator, consultant] the size is 3 > 2, so index 2 is
                // updated. The size guards skip the update when the row is shorter.
                for (int i=0;i<tempDataList.size();i++){
                    if (haveOldMan){
                        if (topSelectUserList.size()>2){
                            if(tempDataList.get(i).getDoctorId().equalsIgnoreCase(consultationDetailIntent.getDoctorId())){
                                topSelectUserList.get(2).setStatus(tempDataList.get(i).getStatus());
                            }
                        }
                    }else {
                        if(topSelectUserList.size()>1){
                            if (tempDataList.get(i).getDoctorId().equalsIgnoreCase(consultationDetailIntent.getDoctorId())){
                                topSelectUserList.get(1).setStatus(tempDataList.get(i).getStatus());
                            }
                        }
                    }
                }
                // Marks every returned doctor whose id matches a top-row entry, ignoring case, as
                // checked. This lets ticks survive a new search or refresh even though the list
                // rows are rebuilt from the server.
                for (int i=0;i<topSelectUserList.size();i++){
                    String selectUserId = topSelectUserList.get(i).getSelectUserId();
                    for (int j=0;j<tempDataList.size();j++){
                        String doctorId = tempDataList.get(j).getDoctorId();
                        if (doctorId.equalsIgnoreCase(selectUserId)){
                            tempDataList.get(j).setChecked(true);
                        }
                    }
                }
                topSelectUserAdapter.notifyDataSetChanged();
                linEmptyDoctorMultiConsultDoctor.setVisibility(View.GONE);
                rvDoctorMultiConsultDoctor.setVisibility(View.VISIBLE);
                // The same list object passed to SelectDoctorListAdapter is cleared and refilled
                // in place rather than replaced, then the adapter is notified.
                dataList.clear();
                dataList.addAll(tempDataList);
                selectDoctorAdapter.notifyDataSetChanged();
            }
        }

    }



    /**
     * A failed load only stops the spinner. The previous list and any empty view stay as they
     * were.
     */
    @Override
    public void onError(ResponseException responseException) {
        srlDoctorMultiConsultDoctor.setRefreshing(false);
    }

    /**
     * Status 2 shows a busy toast and status 3 shows an off-duty toast, and neither starts a call.
     * Any other value goes on to the permission check and then the call.
     */
    @Override
    public void getDoctorWorkStatusSuccess(DoctorStatus status) {
        if (status.getStatus() == 2){
            UsefulToast.showToast(this,"医生当前处于忙碌状态，请稍后再呼");
        } else if (status.getStatus() == 3) {
            UsefulToast.showToast(this,"医生当前处于下班状态，请稍后再呼");
        } else {
            // Camera and microphone need a runtime grant only from API 23 (M). On older versions
            // they are granted at install, so the call starts directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, AFTER_CAMERA_REQUEST);
                } else {
                    doAgoraVideo();
                }
            } else {
                doAgoraVideo();
            }
        }
    }
    /**
     * Handles the finish button, the search-clear icon and the two header rows that can be tapped.
     */
    @OnClick({R.id.btn_toolbar_right, R.id.iv_delete_multi_consult_doctor, R.id.lin_check_fullDoctor_multi_consult_doctor, R.id.lin_check_oldman_multi_consult_doctor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Uses the same permission gate as getDoctorWorkStatusSuccess. If either permission is
            // missing, both are requested and the call starts from onRequestPermissionsResult
            // instead.
            case R.id.btn_toolbar_right:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED|| checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, AFTER_CAMERA_REQUEST);
                    }else {
                        doAgoraVideo();
                    }
                }else {
                    doAgoraVideo();
                }
                break;
            case R.id.iv_delete_multi_consult_doctor:
                // Setting empty text fires the TextWatcher, which hides this icon and reloads the
                // full list.
                etSearchMultiConsultDoctor.setText("");
                break;
            // The initiator can never be deselected. Tapping the row only shows a toast and leaves
            // the checkbox and top row as they are.
            case R.id.lin_check_fullDoctor_multi_consult_doctor:
                UsefulToast.showToast(this,"不可取消选中发起人");
                break;
            case R.id.lin_check_oldman_multi_consult_doctor:
                boolean oldManChecked = cbOldmanMultiConsultDoctor.isChecked();
                // Unchecking removes the patient from the top row by id, using the same "tv" rule
                // used when the entry was created, and clears haveOldMan so onSuccess looks for
                // the consultation doctor at index 1.
                if (oldManChecked){
                    cbOldmanMultiConsultDoctor.setChecked(false);
                    haveOldMan = false;
                    for (int i=0;i<topSelectUserList.size();i++){
                        String oldmanId;
                        if (consultationDetailIntent.getElderId().contains("tv")){
                            oldmanId = consultationDetailIntent.getDeviceId();
                        }else {
                            oldmanId = consultationDetailIntent.getElderId();
                        }
                        String oldmanId_select = topSelectUserList.get(i).getSelectUserId();
                        if (oldmanId_select.equals(oldmanId)){
                            topSelectUserList.remove(i);
                            topSelectUserAdapter.notifyDataSetChanged();
                        }
                    }
                }else {
                    // Re-checking inserts a fresh patient entry at index 0, with the fixed status
                    // 1. This puts the consultation doctor back at index 2, which is what the
                    // haveOldMan branch of onSuccess expects.
                    haveOldMan = true;
                    cbOldmanMultiConsultDoctor.setChecked(true);
                    TopSelectUserList topSelectUserList_oldMan = new TopSelectUserList();
                    if (consultationDetailIntent.getElderId().contains("tv")){
                        topSelectUserList_oldMan.setSelectUserId(consultationDetailIntent.getDeviceId());
                    }else {
                        topSelectUserList_oldMan.setSelectUserId(consultationDetailIntent.getElderId());
                    }
                    topSelectUserList_oldMan.setName(consultationDetailIntent.getPatientName());
                    topSelectUserList_oldMan.setHeadUrl(consultationDetailIntent.getFavicon());
                    topSelectUserList_oldMan.setIsOldman(true);
                    topSelectUserList_oldMan.setStatus(1);
                    topSelectUserList.add(0,topSelectUserList_oldMan);
                    topSelectUserAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
    /**
     * The call screen receives the whole top row as JSON, in its current order, and as the
     * "dataList" it invites from (with "consultationId" and "consultType" 3). forType 3 and the "moreUser" flag mark this call as a multi-party one.
     */
    private void doAgoraVideo(){
        Intent intent = new Intent(this, AgoraCallActivity.class);
        VideoCallModel videoCallModel = new VideoCallModel();
        // The caller's own name and image come from Preferences, not from the top row.
        videoCallModel.setName(Preferences.getDoctorname());
        videoCallModel.setUrl(Preferences.getDoctorImageUrl());
        String dataList = JSONUtils.gsonString(topSelectUserList);
        videoCallModel.setDataList(dataList);
        videoCallModel.setConsulId(consultationId);
        videoCallModel.setForType(3);
        intent.putExtra("video", new Gson().toJson(videoCallModel));
        intent.putExtra("moreUser",true);
        // Copies the top row into a new ArrayList so the extra is a Serializable list of its state
        // at this moment. Later changes to topSelectUserList do not reach this extra.
        intent.putExtra("dataList", new ArrayList<>(topSelectUserList));
        intent.putExtra("consultationId", consultationId);
        intent.putExtra("consultType", 3);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == AFTER_CAMERA_REQUEST) {
            // Both results, the camera and the microphone, are checked before starting the call.
            // An empty result array, as happens when the request is cancelled, falls into the
            // denied branch.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                doAgoraVideo();
            } else {
                UsefulToast.showToast(this, "很遗憾你把相机权限禁用了。请务必开启相机权限。");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
