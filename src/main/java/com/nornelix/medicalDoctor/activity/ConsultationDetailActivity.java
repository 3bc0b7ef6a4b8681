/*
 * Shows one consultation fetched by the id passed in the launching intent, with its attached
 * images and videos and its opinions, and offers ways to add an opinion, open the medical record,
 * or start a multi-party or simple video consultation. initView binds the views and wires three
 * adapters to lists that onSuccess later refills in place; onResume and a returned opinion both
 * call loadData, which asks the presenter and gets its answer in onSuccess. A tapped video plays
 * from a local cache folder, or is first downloaded behind a progress dialog. A simple
 * consultation goes through the popup, local call-state checks, the presenter's
 * getDoctorWorkStatus, the answer in getDoctorWorkStatusSuccess, a runtime permission check and
 * finally doAgoraVideo. doAgoraVideo relies on the detail stored by onSuccess.
 */
package com.nornelix.medicalDoctor.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.liji.imagezoom.util.ImageZoom;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.ConsultDetailGridImageAdapter;
import com.nornelix.medicalDoctor.adapter.ConsultDetailGridVideoAdapter;
import com.nornelix.medicalDoctor.adapter.ConsultationSuggRVAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.ConsultationDetailControl;
import com.nornelix.medicalDoctor.tools.AllAlertDialog;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.ConsultationPopupWindow;
import com.nornelix.medicalDoctor.tools.DownLoadFile;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.medicalDoctor.tools.VideoUtils;
import com.nornelix.model.ConsultationDetail;
import com.nornelix.model.DoctorStatus;
import com.nornelix.model.VideoCallModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 会诊详情
 */
public class ConsultationDetailActivity extends BaseMvpActivity<ConsultationDetailControl.Presenter> implements ConsultationDetailControl.IView {
    /**
     * Passed to initToolbar, and also used as the anchor view when the bottom popup is shown.
     */
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_time_consultation_detail)
    TextView tvTimeConsultationDetail;
    @BindView(R.id.tv_sourcePerson_consultation_detail)
    TextView tvSourcePersonConsultationDetail;
    @BindView(R.id.tv_sourceOrganize_consultation_detail)
    TextView tvSourceOrganizeConsultationDetail;
    @BindView(R.id.tv_thirdDoctor_consultation_detail)
    TextView tvThirdDoctorConsultationDetail;
    @BindView(R.id.tv_hospital_consultation_detail)
    TextView tvHospitalConsultationDetail;
    @BindView(R.id.iv_oldmanImage_consultation_detail)
    ImageView ivOldmanImageConsultationDetail;
    @BindView(R.id.tv_oldmanName_consultation_detail)
    TextView tvOldmanNameConsultationDetail;
    @BindView(R.id.rv_image_consultation_detail)
    RecyclerView rvImageConsultationDetail;
    @BindView(R.id.rv_video_consultation_detail)
    RecyclerView rvVideoConsultationDetail;
    @BindView(R.id.et_sickHistory_consultation_detail)
    EditText etSickHistoryConsultationDetail;
    @BindView(R.id.et_problem_consultation_detail)
    EditText etProblemConsultationDetail;
    /**
     * Hint shown in the opinions area when there are no opinions, and only for a non-full doctor.
     */
    @BindView(R.id.tv_hintSugg_consultation_detail)
    EditText tvHintSuggConsultationDetail;
    @BindView(R.id.rv_sugg_consultation_detail)
    RecyclerView rvSuggConsultationDetail;
    @BindView(R.id.tv_startConsult_consultation_detail)
    TextView tvStartConsultConsultationDetail;
    @BindView(R.id.tv_status_consultation_detail)
    TextView tvStatusConsultationDetail;
    /**
     * Wraps the whole opinions section; onSuccess hides it while the consultation state is 1 and
     * shows it for any other state.
     */
    @BindView(R.id.lin_consult_sugg_consultation_detail)
    LinearLayout linConsultSuggConsultationDetail;
    @BindView(R.id.tv_clickInputSugg_consultation_detail)
    TextView tvClickInputSuggConsultationDetail;
    /**
     * Cleared and refilled in place, never reassigned, so the instance handed to imageAdapter in
     * initView is the one that holds the data.
     */
    private List<ConsultationDetail.AssayImageBean> imageList = new ArrayList<>();//图片数据源
    /**
     * Parallel to imageList: index i holds the master image of imageList entry i, so a grid
     * position can be used directly as the zoom start index.
     */
    private List<String> masterImageList = new ArrayList<>();//放大图片样式数据源
    /**
     * Refilled in place like imageList; videoPosition and the adapter's click position both index
     * into it.
     */
    private List<ConsultationDetail.VideoBean> videoList = new ArrayList<>();//视频数据源
    private List<ConsultationDetail.OpinionListBean> suggList = new ArrayList<>();//会诊意见
    private ConsultDetailGridImageAdapter imageAdapter;//图片适配器
    private ConsultDetailGridVideoAdapter videoAdapter;//视频适配器
    private ConsultationSuggRVAdapter suggAdapter;//会诊意见适配器

    /**
     * Set in the simple-consultation branch just before the status query, and read by
     * getDoctorWorkStatusSuccess to name the callee in its toasts.
     */
    String doctorName;//点击《发起视频会诊》，因为需要判断医生状态，医生状态的请求返回的数据不包含名字，所以需要临时保存名字，用于提示；；；
    /**
     * Stays null until the first non-null onSuccess. The simple-consultation branch returns while
     * it is null, so doAgoraVideo, which is only reached after that branch starts the status
     * query, finds it set.
     */
    private ConsultationDetail consultationDetailIntent;
    /**
     * Read from the "consultationId" extra; loadData sends no request when it is empty, and it is
     * also forwarded to the opinion screen and the call model.
     */
    private String consultationId;
    /**
     * Request code for the opinion-entry screen, matched again in onActivityResult.
     */
    private static final int REQUEST_INPUT_SUGG = 158;//填写会诊意见的requestCode
    /**
     * Read once in initView. Other branches call Preferences.getIsFullDoctor() directly instead of
     * using this field.
     */
    private boolean isFullDoctor;//是否是全科医生登陆状态
    private String elderId;//点击《查看医疗档案》，需要传给下一个档案界面elderId
    /**
     * A new window is created on every showPopFormBottom, and it is set back to null once a popup
     * button dismisses it.
     */
    ConsultationPopupWindow popupWindow;
    /**
     * URL of the video to play. A grid tap sets it, and onSuccess presets it to the first video;
     * startVideo derives the cache file name from it.
     */
    private String videouri;
    private int videoPosition;//点击的视频位置

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The views must be bound before any of the @BindView fields below are touched.
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("发起会诊");
        consultationId = getIntent().getStringExtra("consultationId");
        isFullDoctor = Preferences.getIsFullDoctor();
        // Both branches show the start-consultation button. Only the input-opinion entry differs:
        // it is hidden for a full doctor.
        if (isFullDoctor) {
            tvStartConsultConsultationDetail.setVisibility(View.VISIBLE);
            tvClickInputSuggConsultationDetail.setVisibility(View.GONE);
        } else {
            tvStartConsultConsultationDetail.setVisibility(View.VISIBLE);
            tvClickInputSuggConsultationDetail.setVisibility(View.VISIBLE);
        }

        // Adapters are created over the still-empty lists; onSuccess fills those lists and then
        // calls notifyDataSetChanged.
        imageAdapter = new ConsultDetailGridImageAdapter(this, imageList);
        // Images and videos are laid out in grids of three columns, while opinions use a vertical
        // list.
        rvImageConsultationDetail.setLayoutManager(new GridLayoutManager(this, 3));
        rvImageConsultationDetail.setAdapter(imageAdapter);

        videoAdapter = new ConsultDetailGridVideoAdapter(this, videoList);
        rvVideoConsultationDetail.setLayoutManager(new GridLayoutManager(this, 3));
        rvVideoConsultationDetail.setAdapter(videoAdapter);

        suggAdapter = new ConsultationSuggRVAdapter(this, suggList);
        rvSuggConsultationDetail.setLayoutManager(new LinearLayoutManager(this));
        rvSuggConsultationDetail.setAdapter(suggAdapter);

        imageAdapter.setOnItemClickListener(new ConsultDetailGridImageAdapter.MyOnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The click position indexes masterImageList, which onSuccess built in the same
                // order as the grid.
                ImageZoom.show(ConsultationDetailActivity.this, position, masterImageList);
            }
        });

        videoAdapter.setOnItemClickListener(new ConsultDetailGridVideoAdapter.MyOnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Stored in fields rather than passed as arguments, because startVideo and its
                // download callback read videouri and videoPosition later.
                videoPosition = position;
                videouri = videoList.get(position).getVideo();
                startVideo();
            }
        });
        // The dialog is built once here, so each download started from startVideo reuses it.
        initDownLoad();
    }

    private void initDownLoad() {

        // Horizontal style shows a progress bar. Because it cannot be cancelled, only the success
        // and failure callbacks close it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在下载，请稍候...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
    }

    private ProgressDialog progressDialog;
    private TextView tv_progerss;
    String filePath;

    /**
     * Returns true only when the File reports that the path exists; any exception while checking
     * is treated as "not there".
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }


    private void startVideo() {
        if (TextUtils.isEmpty(videouri)) {
            return;
        }
        // Fixed folder under external storage. The download below writes into the same folder with
        // the same file name, so the next tap on that video finds the cached copy.
        File file = new File(Environment.getExternalStorageDirectory()
                + "/download/com.luck.remotex/Video");
        filePath = file.getAbsolutePath();
        String filename = videouri.substring(videouri.lastIndexOf("/") + 1);
        // The cover image comes from the entry at videoPosition, the one set by the grid tap.
        if (fileIsExists(filePath + "/" + filename)) {
            VideoActivity.startActivity(this, filePath + "/" + filename, videoList.get(videoPosition).getVideoImage());
        } else {
            // Nothing is downloaded unless the user confirms in the dialog.
            AllAlertDialog.create(this, "确认下载视频？", new AllAlertDialog.Dialog() {
                @Override
                public void sure() {
                    // The bar is reset to 0 so that a value left over from an earlier download
                    // does not flash first.
                    progressDialog.show();
                    progressDialog.setProgress(0);
                    File file = new File(Environment.getExternalStorageDirectory()
                            + "/download/com.luck.remotex/Video");
                    String absolutePath = file.getAbsolutePath();


                    // Arguments are the URL, the target folder and the listener, with the file
                    // name passed last; that name matches the one checked in the cache lookup
                    // above.
                    DownLoadFile
                            .getInstance()
                            .download(videouri, absolutePath,
                                    new DownLoadFile.OnDownloadListener() {

                                        @Override
                                        public void onDownloadSuccess(String path) {
                                            progressDialog.cancel();
                                            // The downloaded path is handed to the player together
                                            // with the tapped video's cover image, matching the
                                            // cached-file branch above.
                                            VideoActivity.startActivity(ConsultationDetailActivity.this, path, videoList.get(videoPosition).getVideoImage());
                                        }

                                        @Override
                                        public void onDownloading(int progress) {
                                            // Each progress value is forwarded unchanged to the
                                            // dialog bar.
                                            progressDialog.setProgress(progress);
                                        }

                                        @Override
                                        public void onDownloadFailed() {
                                            // On failure the dialog is only closed; nothing is
                                            // played.
                                            progressDialog.cancel();
                                        }
                                    }, filename);

                }
            });

        }
    }


    @Override
    protected void loadData() {
        // loadData runs from onResume and again after an opinion is saved, so an empty id would
        // otherwise cause a request on every visit.
        if (T2Utils.isEmpty(consultationId)) {
            return;
        }
        // The response comes back through the view proxy into onSuccess.
        presennter.getConsultationDetail(Preferences.getUserid(), Preferences.getToken(), consultationId);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onError(ResponseException e) {

    }

    /**
     * The presenter is given a proxy of this activity typed as IView rather than the activity
     * itself, and the result is cast unchecked to P.
     */
    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        return (P) new ConsultationDetailControl.Presenter(viewProxy.proxy(ConsultationDetailControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    /**
     * A null detail returns before anything changes, so the screen keeps whatever it showed
     * before.
     */
    @Override
    public void onSuccess(final ConsultationDetail consultationDetailIntent) {
        if (consultationDetailIntent == null) {
            return;
        }
        this.consultationDetailIntent = consultationDetailIntent;

        // Only state 1 counts as pending; any other value is shown as completed and makes the
        // opinions section visible.
        if (consultationDetailIntent.getConsultationState() == 1) {//1=待会诊，2=已完成
            tvStatusConsultationDetail.setText("待会诊");
            tvStatusConsultationDetail.setTextColor(getResources().getColor(R.color.color_FF6800));
            linConsultSuggConsultationDetail.setVisibility(View.GONE);
        } else {
            tvStatusConsultationDetail.setText("已完成");
            tvStatusConsultationDetail.setTextColor(getResources().getColor(R.color.color_7CABF6));
            linConsultSuggConsultationDetail.setVisibility(View.VISIBLE);
        }
        elderId = consultationDetailIntent.getElderId();
        //发起时间
        tvTimeConsultationDetail.setText(consultationDetailIntent.getCreateTimestamp());
        //发起人
        tvSourcePersonConsultationDetail.setText(consultationDetailIntent.getInitiator());
        //发起机构
        tvSourceOrganizeConsultationDetail.setText(consultationDetailIntent.getOrganization());
        //会诊医生
        tvThirdDoctorConsultationDetail.setText(consultationDetailIntent.getDoctorName());
        //所在医院
        tvHospitalConsultationDetail.setText(consultationDetailIntent.getHospital());
        //头像
        Glide.with(this).load(consultationDetailIntent.getFavicon())
                .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.sign_person_icon)).into(ivOldmanImageConsultationDetail);
        //名字
        tvOldmanNameConsultationDetail.setText(consultationDetailIntent.getPatientName());
        // A null image list leaves the grid as it was; an empty list hides it. A non-empty list
        // refills both imageList and masterImageList.
        if (consultationDetailIntent.getAssayImage() != null) {
            rvImageConsultationDetail.setVisibility(View.GONE);
            if (consultationDetailIntent.getAssayImage().size() > 0) {

                rvImageConsultationDetail.setVisibility(View.VISIBLE);
                imageList.clear();
                imageList.addAll(consultationDetailIntent.getAssayImage());
                masterImageList.clear();
                // Rebuilt index by index, so with three images masterImageList holds exactly three
                // entries and grid position 2 zooms to the third.
                for (int i = 0; i < imageList.size(); i++) {
                    masterImageList.add(imageList.get(i).getMasterImage());
                }
                imageAdapter.notifyDataSetChanged();
            } else {
                rvImageConsultationDetail.setVisibility(View.GONE);
            }
        }
        // A non-empty list presets videouri to the first video; a later grid tap overwrites it
        // with the tapped one.
        if (consultationDetailIntent.getVideo() != null) {
            if (consultationDetailIntent.getVideo().size() > 0) {
                videouri = consultationDetailIntent.getVideo().get(0).getVideo();
                rvVideoConsultationDetail.setVisibility(View.VISIBLE);
                videoList.clear();
                videoList.addAll(consultationDetailIntent.getVideo());
                videoAdapter.notifyDataSetChanged();
            } else {
                rvVideoConsultationDetail.setVisibility(View.GONE);
            }
        }

        //病史
        etSickHistoryConsultationDetail.setText(consultationDetailIntent.getHistory());
        //问题描述
        etProblemConsultationDetail.setText(consultationDetailIntent.getCurrentProblem());
        //会诊意见
        List<ConsultationDetail.OpinionListBean> opinionList = consultationDetailIntent.getOpinionList();
        // A null list and an empty list are handled alike: the opinion list is hidden and the hint
        // is shown only to a non-full doctor.
        if (opinionList == null) {
            if (isFullDoctor) {
                tvHintSuggConsultationDetail.setVisibility(View.GONE);
            } else {
                tvHintSuggConsultationDetail.setVisibility(View.VISIBLE);
            }
            rvSuggConsultationDetail.setVisibility(View.GONE);
        } else {
            // When at least one opinion exists, the list replaces the hint for both roles.
            if (opinionList.size() > 0) {
                rvSuggConsultationDetail.setVisibility(View.VISIBLE);
                tvHintSuggConsultationDetail.setVisibility(View.GONE);
                suggList.clear();
                suggList.addAll(opinionList);
                suggAdapter.notifyDataSetChanged();
            } else {
                if (isFullDoctor) {
                    tvHintSuggConsultationDetail.setVisibility(View.GONE);
                } else {
                    tvHintSuggConsultationDetail.setVisibility(View.VISIBLE);
                }
                rvSuggConsultationDetail.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Statuses 2 and 3 stop here with a toast that names doctorName. Any other status moves on to
     * the permission check and then the call.
     */
    @Override
    public void getDoctorWorkStatusSuccess(DoctorStatus doctorStatus) {
        if (doctorStatus.getStatus() == 2) {//2=忙碌，3=下班，不能呼叫
            UsefulToast.showToast(this, doctorName + "医生当前处于忙碌状态，请稍后再呼");
            return;
        }
        if (doctorStatus.getStatus() == 3) {//2=忙碌，3=下班，不能呼叫
            UsefulToast.showToast(this, doctorName + "医生当前处于下班状态，请稍后再呼");
            return;
        }
        // From API 23 camera and microphone access are runtime permissions; below that the call
        // starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PermissionChecker.PERMISSION_GRANTED) {
                doAgoraVideo();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, AFTER_CAMERA_REQUEST);
            }
        } else {
            doAgoraVideo();
        }

    }

    /**
     * Request code for the combined camera and audio permission request, matched in
     * onRequestPermissionsResult.
     */
    private int AFTER_CAMERA_REQUEST = 0X31;

    /**
     * Invoked when a view is clicked.
     *
     * @param view The view that was clicked.
     */
    @OnClick({R.id.tv_startConsult_consultation_detail, R.id.tv_clickInputSugg_consultation_detail, R.id.tv_clickMedicalRecord_consultation_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_startConsult_consultation_detail://弹出选择上层专家或下层专家
                showPopFormBottom();
                break;
            case R.id.tv_clickInputSugg_consultation_detail:
                // Started for a result, so that returning with RESULT_OK reloads the detail and
                // shows the new opinion.
                Intent intent = new Intent(this, InputConsultSuggActivity.class);
                intent.putExtra("consultationId", consultationId);
                startActivityForResult(intent, REQUEST_INPUT_SUGG);
                break;
            case R.id.tv_clickMedicalRecord_consultation_detail:
                // elderId comes from the last onSuccess, so it is only filled after the detail has
                // loaded.
                Intent intent1 = new Intent(this, MedicalRecordActivity.class);
                intent1.putExtra("elderId", elderId);
                intent1.putExtra("comeFromConsultDetail", true);//表明从会诊界面来
                startActivity(intent1);
                break;

        }
    }

    /**
     * 显示弹窗
     */
    public void showPopFormBottom() {
        // Anchored to the toolbar with Gravity.BOTTOM and zero offsets, so the popup sits at the
        // bottom edge of the window.
        popupWindow = new ConsultationPopupWindow(this, onClickListener);//实例化PopupWindow对象
        //参数3、4是代表弹出框的位置的， 参数3是基于参数2的位置偏移
        popupWindow.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);//设置PopupWindow显示在底部
    }

    /**
     * 弹窗点击事件
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        // Both buttons first dismiss the popup, then run the same guards in order: a call already
        // in progress, then the user's own work state 2 or 3.
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_multiConsultation_pop://多人会诊
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    if (VideoUtils.getInstance().isIsVideo()) {
                        UsefulToast.showToast(ConsultationDetailActivity.this, "当前正在通话中");
                        return;
                    }
                    if (Preferences.getWorkState() == 2) {//2=忙碌，就无法呼叫
                        UsefulToast.showToast(ConsultationDetailActivity.this, "您当前的状态为“忙碌”，不能呼叫医生或患者，若需继续呼叫，请将状态手动切换至“上班”");
                        return;
                    }
                    if (Preferences.getWorkState() == 3) {//3=下班，不能呼叫
                        UsefulToast.showToast(ConsultationDetailActivity.this, "您当前的状态为“下班”，不能呼叫医生或患者，若需继续呼叫，请将状态手动切换至“上班”");
                        return;
                    }
                    // The multi-party screen receives the whole detail object along with the id
                    // and handles the choice of doctors itself.
                    Intent intent = new Intent(ConsultationDetailActivity.this, MultiConsultChooseDoctor2Activity.class);
                    intent.putExtra("consultationDetail", consultationDetailIntent);//详情信息
                    intent.putExtra("consultationId", consultationId);
                    startActivity(intent);
                    break;
                case R.id.btn_simpleConsultation_pop://简易会诊
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    if (VideoUtils.getInstance().isIsVideo()) {
                        UsefulToast.showToast(ConsultationDetailActivity.this, "当前正在通话中");
                        return;
                    }
                    if (Preferences.getWorkState() == 2) {//2=忙碌，就无法呼叫
                        UsefulToast.showToast(ConsultationDetailActivity.this, "您当前的状态为“忙碌”，不能呼叫医生，若需继续呼叫，请将状态手动切换至“上班”");
                        return;
                    }
                    if (Preferences.getWorkState() == 3) {//3=下班，不能呼叫
                        UsefulToast.showToast(ConsultationDetailActivity.this, "您当前的状态为“下班”，不能呼叫医生，若需继续呼叫，请将状态手动切换至“上班”");
                        return;
                    }
                    if (consultationDetailIntent == null) {
                        return;
                    }
                    // The callee depends on the role: a full doctor calls the consultation doctor,
                    // anyone else calls the initiator. doAgoraVideo repeats the same choice.
                    String initiatorId;
                    if (Preferences.getIsFullDoctor()) {//将要呼叫的人
                        initiatorId = consultationDetailIntent.getDoctorId();
                        doctorName = consultationDetailIntent.getDoctorName();
                    } else {
                        initiatorId = consultationDetailIntent.getInitiatorId();
                        doctorName = consultationDetailIntent.getInitiator();
                    }
                    // Without an id there is nobody to query, so the flow ends without a message.
                    if (T2Utils.isEmpty(initiatorId)) {
                        return;
                    }
                    // The outcome arrives in getDoctorWorkStatusSuccess, which decides whether the
                    // call can go ahead.
                    presennter.getDoctorWorkStatus(Preferences.getUserid(), Preferences.getToken(), initiatorId);//先查询医生当前的呼叫状态
                    break;
            }
        }
    };

    /**
     * Sets the alpha of the whole window: 0.5f makes it half transparent, and 1f restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume keeps the detail current whenever the user returns from
        // another screen.
        super.onResume();
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a refresh; a cancelled opinion entry changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_INPUT_SUGG://填写了会诊意见，刷新界面
                    LogUtils.e("填写了会诊意见", "填写了会诊意见");
                    loadData();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("pop", "popupWindow");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results follow the order of the requested array: camera at index 0, audio at index 1. An
        // interrupted request yields an empty array, which the length check sends to the toast.
        if (requestCode == AFTER_CAMERA_REQUEST) {
            // Both results, the camera and the microphone, are checked before the call starts.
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


    /**
     * Builds the call model: the caller's own name and avatar come from Preferences, and the peer
     * is chosen by role. The consultation doctor id is always getDoctorId. forType 2 marks a
     * simple-consultation call, and moreUser false marks a one-to-one call.
     */
    private void doAgoraVideo() {
        Intent intent = new Intent(this, AgoraCallActivity.class);
        VideoCallModel model = new VideoCallModel();
        model.setName(Preferences.getDoctorname());//我的名

        model.setUrl(Preferences.getDoctorImageUrl());//我的头像
        if (Preferences.getIsFullDoctor()) {//如果登陆的是全科医生
            model.setUserName(consultationDetailIntent.getDoctorName());//对方名字
            model.setUserUrl(consultationDetailIntent.getConsultationDoctorImage());//对方头像  会诊医生的头像
            model.setThirdUid(consultationDetailIntent.getDoctorId());//对方id
            model.setConsultationDoctorId(consultationDetailIntent.getDoctorId());//会诊医生id  ，就是doctorId
        } else {
            model.setUserName(consultationDetailIntent.getInitiator());//对方名字
            model.setUserUrl(consultationDetailIntent.getInitiatorImage());//对方头像   发起人的头像
            model.setThirdUid(consultationDetailIntent.getInitiatorId());//发起人id
            model.setConsultationDoctorId(consultationDetailIntent.getDoctorId());//会诊医生id
        }
        model.setConsulId(consultationId);//会诊id
        model.setForType(2);//1=普通呼叫，不发送短信，2=简易会诊呼叫，发送短信
        intent.putExtra("video", model);
        intent.putExtra("moreUser", false);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The layout supplies every id bound above, including those of the three click targets.
        return R.layout.activity_consultation_detail;
    }
}
