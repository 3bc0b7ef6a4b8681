/*
 * Runs the settings screen: after binding views it shows the app version name, a contact number
 * and the current doctor role, and sends six clickable rows through one onViewClicked switch to
 * role switching, the upgrade check, password change, the company page, dialing or logout. Logout
 * posts events, stops the worker thread, carries a set of Preferences values across
 * BaseApplication.logout(), resets the server settings and restarts at LoginActivity in a fresh
 * task. A separate path builds an update dialog and a progress dialog in showDialog. The update
 * dialog's confirm button leads to checkPermission, which reaches downloadApkUrl either directly
 * or through onRequestPermissionsResult with request code 118. The progress dialog is created only
 * in showDialog, so that chain needs showDialog to have run first.
 */
package com.nornelix.medicalDoctor.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;
import com.nornelix.commonlib.MyConstants;
import com.nornelix.commonlib.event.Event;
import com.nornelix.commonlib.event.EventBusUtil;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.commonlib.utils.UtilDialPhone;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.ContentUpdateRVAdapter;
import com.nornelix.medicalDoctor.base.BaseActivity;
import com.nornelix.medicalDoctor.base.BaseApplication;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.OldManInfoControl;
import com.nornelix.medicalDoctor.tools.AllAlertDialog;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.medicalDoctor.tools.VideoUtils;
import com.nornelix.model.OldManInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * OldManInfoControl supplies the presenter type; onCreatePresenter creates the presenter, and this
 * activity implements its IView callbacks.
 */
public class SettingActivity extends BaseMvpActivity<OldManInfoControl.Presenter> implements OldManInfoControl.IView {

    /**
     * ButterKnife.bind in initView fills these fields; they are null before that call and again
     * after SettingActivity_ViewBinding.unbind.
     */
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.tv_versionCode_setting)
    TextView tvVersionCodeSetting;
    @BindView(R.id.tv_switch_role_setting)
    TextView tvSwitchRoleSetting;
    @BindView(R.id.tv_customerTeleNumber_setting)
    TextView tvCustomerTeleNumberSetting;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first, because every line below writes to @BindView fields that are
        // null until this call.
        ButterKnife.bind(this);
        tvMainTitle.setText("设置");
        initToolbar(toolbar);
        // The dial action reads its number back from this TextView, so the text set here is the
        // number that gets dialed.
        tvCustomerTeleNumberSetting.setText("0000-00000000");
        // Shows versionName from the package info, or an empty string if the lookup throws.
        tvVersionCodeSetting.setText(getLocalVersionName(this));
        // The label follows the stored flag: 全科医生 when it is true, 专科医生 when it is false.
        if (Preferences.getIsFullDoctor()) {
            tvSwitchRoleSetting.setText("全科医生");
        } else {
            tvSwitchRoleSetting.setText("专科医生");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This repeats the label logic from initView. Coming back from SettingRoleActivity, which
        // writes the flag to Preferences, then shows the new role without rebuilding the screen.
        if (Preferences.getIsFullDoctor()) {
            tvSwitchRoleSetting.setText("全科医生");
        } else {
            tvSwitchRoleSetting.setText("专科医生");
        }
    }

    //获取本应用的版本名称
    public static String getLocalVersionName(Context ctx) {
        String s="";
        try {
            // Uses the application context's PackageManager with flags 0, which returns the basic
            // PackageInfo for this app's own package.
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            // versionCode is only logged; the method returns versionName.
            int versionCode = packageInfo.versionCode;
            String versionName = packageInfo.versionName;
            LogUtils.d("TAG", "本软件的版本号==" + versionCode);
            LogUtils.d("TAG", "本软件的版本名称==" +versionName);
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only after NameNotFoundException, so callers get an empty string rather than
        // null.
        return s;
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        // The presenter is handed the IView proxy produced by the AbstractViewProxy from
        // onCreateViewProxy, not the activity itself. The cast to P is unchecked.
        return (P) new OldManInfoControl.Presenter(proxy.proxy(OldManInfoControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    public void onSuccess(OldManInfo info) {

    }

    @Override
    public void onError(ResponseException e) {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Update-dialog state. The dialog, its views, the adapter and the progress dialog are assigned
     * only in showDialog and initDialogView, so they stay null until showDialog runs.
     */
    private Dialog mDialog;
    private TextView tv_atOnceUpdate;
    private ImageView iv_closeUpdate;
    private RecyclerView rv_contentUpdate;
    private ContentUpdateRVAdapter contentUpdateRVAdapter;
    /**
     * Starts empty and is passed to ContentUpdateRVAdapter in initDialogView as the rows of the
     * update dialog's list.
     */
    private List<String> contentUpdateList = new ArrayList<>();
    /**
     * downloadApkUrl does nothing unless T2Utils.isNotEmpty accepts this value.
     */
    private String downloadURL;
    /**
     * Request code for the role screen opened from the switch-role row; 0x000000a1 is 161.
     */
    private int REQUEST_SETTING_ROLE = 0x000000a1;
    private ProgressDialog progress;

    @OnClick({R.id.lin_switch_role_setting, R.id.lin_updateVersion_setting, R.id.lin_modifyPassword_setting, R.id.btn_exitLogin_setting, R.id.lin_companyIntroduce_setting,R.id.lin_customerTelephone_setting})
    public void onViewClicked(View view) {
        // All six rows bound in SettingActivity_ViewBinding arrive here and are told apart by view
        // id. Any other id falls to the default branch and is ignored.
        switch (view.getId()) {
            case R.id.lin_switch_role_setting:
                // The role label is refreshed in onResume when this screen comes back to the
                // front.
                startActivityForResult(new Intent(this, SettingRoleActivity.class), REQUEST_SETTING_ROLE);
                break;
            //版本升级
            case R.id.lin_updateVersion_setting:
                // The upgrade check is handed entirely to Beta.checkUpgrade().
                Beta.checkUpgrade();
                break;
            case R.id.lin_modifyPassword_setting:
                startActivity(ModifyPasswordActivity.class, this);
                break;
            case R.id.lin_customerTelephone_setting:
                // While VideoUtils reports a call in progress, dialing is refused with a toast,
                // and the early return skips the rest of the switch.
                if (VideoUtils.getInstance().isIsVideo()){
                    UsefulToast.showToast(this, "当前正在通话中");
                    return;
                }
                // Dials the number TextView's text with surrounding spaces trimmed, so changing
                // the text set in initView changes the number dialed.
                UtilDialPhone.getInstance().dial(this,tvCustomerTeleNumberSetting.getText().toString().trim());
                break;
            case R.id.lin_companyIntroduce_setting:
                turnToNextActivity(CompanyIntroduceActivity.class);
                break;
            case R.id.btn_exitLogin_setting:
                // Logout is blocked the same way during a call, before the confirm dialog is even
                // shown.
                if (VideoUtils.getInstance().isIsVideo()){
                    UsefulToast.showToast(this, "当前正在通话中");
                    return;
                }
                // Nothing below runs until the user confirms and the dialog calls sure().
                AllAlertDialog.create(this, "确认退出？", new AllAlertDialog.Dialog() {
                    @Override
                    public void sure() {
                        //退出登录
                        EventBusUtil.sendEvent(new Event<Object>(115));
                        EventBusUtil.sendEvent(new Event<Object>(7));
                        // The worker thread is stopped between the event posts: after codes 115
                        // and 7, before 106.
                        BaseActivity.app.deInitWorkerThread();
                        EventBusUtil.sendEvent(new Event<Object>(106));
                        // 保留清除登录信息后仍需使用的数据
                        String phone = Preferences.getPhone();
                        String userid = Preferences.getUserid();
                        String deviceToken = Preferences.getDeviceToken();
                        String doctorImageUrl = Preferences.getDoctorImageUrl();
                        String doctorname = Preferences.getDoctorname();
                        String alipayName = Preferences.getAlipayName();
                        String alipayAccount = Preferences.getAlipayAccount();
                        // The reads above happen before this call and the puts after it. Swapping
                        // that order would lose any of these values that logout removes.
                        BaseApplication.getInstance().logout();
                        Preferences.putPhone(phone);
                        Preferences.putPreUserId(userid);
                        Preferences.putDeviceToken(deviceToken);
                        Preferences.putDoctorImageUrl(doctorImageUrl);
                        Preferences.putDoctorname(doctorname);
                        Preferences.putAlipayName(alipayName);
                        Preferences.putAlipayAccount(alipayAccount);

                        // After restoring, the first-run marker is set and MyConstants goes back
                        // to the ROUTE_ server URL and app secret, so the next login starts from
                        // those settings.
                        Preferences.setfirstrun();
                        MyConstants.setServerUrl(MyConstants.ROUTE_SERVER_URL);
                        MyConstants.setAppSecret(MyConstants.ROUTE_APP_SECRET);
                        //退出环信聊天
                        SettingActivity.this.logoutEaseCaht();
                        // NEW_TASK together with CLEAR_TASK removes every activity in the current
                        // task, so Back from LoginActivity cannot return to a logged-in screen;
                        // finish() closes this one too.
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * Builds a titleless dialog around activity_update_dialog with a transparent window
     * background. setCancelable(false) still applies after show(), so Back and outside taps cannot
     * close it; only the two buttons wired in initDialogListener do.
     */
    public void showDialog() {
        // 创建自定义样式dialog
        mDialog = new Dialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_update_dialog, null);
        mDialog.setContentView(view);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.show();
        mDialog.setCancelable(false);
        // View lookup must come before initDialogListener, which attaches listeners to the views
        // found here.
        initDialogView(view);
        initDialogListener();
        // The progress dialog is only configured here; downloadApkUrl shows it later. Being
        // non-cancelable, it stays up until code dismisses it.
        progress = new ProgressDialog(this);
        progress.setIcon(R.mipmap.logo);
        progress.setTitle("提示信息");
        progress.setMessage("正在下载，请稍候...");
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setCancelable(false);
    }

    private void initDialogView(View view) {
        rv_contentUpdate = (RecyclerView) view.findViewById(R.id.rv_content_update);
        tv_atOnceUpdate = (TextView) view.findViewById(R.id.tv_atOnceUpdate_update);
        iv_closeUpdate = (ImageView) view.findViewById(R.id.iv_close_update);
        // A vertical, non-reversed list with one row per entry of contentUpdateList.
        rv_contentUpdate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        contentUpdateRVAdapter = new ContentUpdateRVAdapter(this, contentUpdateList);
        rv_contentUpdate.setAdapter(contentUpdateRVAdapter);
    }

    private void checkPermission() {
        // Runtime permission checks apply from API 23. Below that, permissions are granted at
        // install time, so the download step runs directly.
        if (Build.VERSION.SDK_INT >= 23) {
            int writeResult = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readResult = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            // If either permission is missing, both are requested together. The answer comes back
            // to onRequestPermissionsResult under code 118, which continues with downloadApkUrl.
            if (writeResult != PackageManager.PERMISSION_GRANTED || readResult != PackageManager.PERMISSION_GRANTED) {
                // 没有写文件的权限，去申请读写文件的权限，系统会弹出权限许可对话框
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        118);
            } else {
                // 已有权限，开始下载
                downloadApkUrl();
            }
        } else {
            downloadApkUrl();
        }
    }

    private void downloadApkUrl() {
        // With an empty or unset downloadURL nothing happens, and no progress dialog appears.
        if (T2Utils.isNotEmpty(downloadURL)) {
            // progress is null unless showDialog ran earlier in this activity's life.
            progress.show();
            progress.setProgress(0);

        }
    }

    private void initDialogListener() {
        tv_atOnceUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissing first means the permission prompt or the progress dialog appears
                // without the update dialog behind it.
                mDialog.dismiss();
                checkPermission();
            }
        });
        iv_closeUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses; a later showDialog call builds a fresh dialog.
                mDialog.dismiss();
            }
        });
    }

    /**
     * Splits on newlines into one entry per line. For the text a, newline, b, newline the result
     * is [a, b], because split drops trailing empty strings. A null argument throws
     * NullPointerException.
     */
    private List<String> strToList(String s) {
        List<String> stringList = new ArrayList<>();
        String[] strings = s.split("\n");
        for (int i = 0; i < strings.length; i++) {
            stringList.add(strings[i]);
        }
        return stringList;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is tested; for the code 118 request that is WRITE_EXTERNAL_STORAGE,
        // the first entry of the array sent in checkPermission.
        if (requestCode == 116) {//更新
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 被授权了
                // Code 116 continues with initUpdate. A denial under either code shows the same
                // toast asking the user to enable the permission in settings.
                initUpdate();
            } else {//被禁止
                UsefulToast.showToast(this, "很遗憾你把读写权限禁用了,请前往设置开启权限。");
            }
        } else if (requestCode == 118) {//下载
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 被授权了
                downloadApkUrl();
            } else {//被禁止
                UsefulToast.showToast(this, "很遗憾你把读写权限禁用了,请前往设置开启权限。");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void initUpdate() {
    }

}
