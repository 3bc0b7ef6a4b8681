/*
 * Runs a profile form that either edits an existing profile, when the "flag" extra is "main", or
 * registers a new one from telephone, password and code extras. The presenter fills the form
 * through onSuccess. The sex and department pickers and HospitalActivity write into the form.
 * Saving checks the fields in a fixed order and, if the picked avatar has no server path yet,
 * first uploads it through UploadImage, whose callback repeats the checks and submits.
 * localPersonIconUrl, remotePersonIconUrl, communityId, DepartmentId, isCompleteInfo and hasSaved
 * are shared between the click handler, the upload callback, the activity results and the
 * presenter callbacks, so changes to one path usually need matching changes in the other.
 */
package com.nornelix.medicalDoctor.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.nornelix.commonlib.MyConstants;
import com.nornelix.commonlib.http.UploadFile;
import com.nornelix.commonlib.http.UploadFileData;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.JSONUtils;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.commonlib.utils.MD5Util;
import com.nornelix.commonlib.utils.UIProgressListener;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.PersonInfoControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.PicSelect;
import com.nornelix.medicalDoctor.tools.SoftHideKeyBoardUtil;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.Department;
import com.nornelix.model.PersonInfo;
import com.nornelix.model.UploadPhoto;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as the presenter's view: PersonInfoControl.Presenter reports back through onSuccess,
 * onDepartment, onUpdatePersonInfo, onregister and onError, each of which runs below.
 */
public class MineActivity extends BaseMvpActivity<PersonInfoControl.Presenter> implements PersonInfoControl.IView {

    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_personIcon_mine)
    TextView tvPersonIconMine;
    @BindView(R.id.iv_personIcon_mine)
    ImageView ivPersonIconMine;
    @BindView(R.id.et_name_mine)
    EditText etNameMine;
    @BindView(R.id.tv_sex_mine)
    TextView tvSexMine;
    @BindView(R.id.et_age_mine)
    EditText etAgeMine;
    @BindView(R.id.et_nation_mine)
    EditText etNationMine;
    @BindView(R.id.et_nativePlace_mine)
    EditText etNativePlaceMine;
    @BindView(R.id.et_position_mine)
    EditText etPositionMine;
    @BindView(R.id.tv_hospitalAdress_mine)
    TextView tvHospitalAdressMine;
    @BindView(R.id.tv_hospital_mine)
    TextView tvHospitalMine;
    @BindView(R.id.tv_depart_select_mine)
    TextView tv_depart_select_mine;
    @BindView(R.id.iv_jiantou_personIcon_mine)
    ImageView ivJiantouPersonIconMine;

    /**
     * Path the save checks for an avatar. It holds a device file path after a pick, or the server
     * image value after a profile load; save refuses to go on while it is empty.
     */
    private String localPersonIconUrl;
    /**
     * Server path of the avatar. An empty value at save time sends the flow through UploadImage
     * first; picking a new image clears it so the new file gets uploaded.
     */
    private String remotePersonIconUrl;
    /**
     * Read from the "flag" extra; "main" loads the existing profile and saves with UpdatePerson,
     * and any other value saves with registerPerson.
     */
    private String flag;
    private AlertDialog alertDialog;
    /**
     * Set true once a loaded profile has a hospital. It then locks the hospital row, drops the
     * hospital and address checks, and lets back close without the confirm dialog.
     */
    private boolean isCompleteInfo = false;
    /**
     * Department id from the loaded profile, used on save when the shown department name matches
     * no entry in departments.
     */
    private String DepartmentId;
    private OptionsPickerView pvOptions;
    /**
     * Set from the loaded profile or from the hospital picker result; both save paths stop while
     * it is empty.
     */
    private String communityId;
    /**
     * Blocks a second submit. It is set just before the presenter call and cleared only in
     * onError, so after a failure the user can press save again.
     */
    private  boolean hasSaved = false;
    /**
     * Filled by onDepartment. Each fetch appends, so the list can hold repeats, and the name-to-id
     * lookup on save keeps the last matching entry.
     */
    private List<Department> departments = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binds the @BindView fields and @OnClick handler; every view access below depends on this
        // running first.
        ButterKnife.bind(this);
        tvMainTitle.setText("医生信息");
        initToolbar(toolbar);
        SoftHideKeyBoardUtil.assistActivity(this);
        // Read once here; loadData and both submit paths branch on it, and the two equals calls
        // expect a non-null extra.
        flag = getIntent().getStringExtra("flag");
        // Asks for write storage access; a grant clears the picture selector's cache directory and
        // a denial shows the picture_jurisdiction toast.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @SuppressLint("WrongConstant")
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(MineActivity.this);
                        } else {
                            Toast.makeText(MineActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Same handling for read access. When both are granted the cache directory is cleared once
        // per grant.
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @SuppressLint("WrongConstant")
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(MineActivity.this);
                        } else {
                            Toast.makeText(MineActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 6.0以上存储用权限
     */
    private void checkStoragePermission() {
        // On API 23 and above, asks for both storage permissions in one request with code 116 when
        // either is missing; older versions grant them at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 116);
            }
        }
    }

    /**
     * 权限请求监听
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 116 is the request code used in checkStoragePermission.
            case 116: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                }
                return;
            }
            case 118: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void loadData() {
        // Only the edit flow fetches the stored profile; registration starts from an empty form.
        if (flag.equals("main")) {
            presennter.getPersonInfo(Preferences.getUserid(), Preferences.getToken());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        // The presenter receives a proxy for IView built from viewProxy rather than this activity
        // directly, and its results reach the IView methods here through that proxy.
        return (P) new PersonInfoControl.Presenter(viewProxy.proxy(PersonInfoControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onregister(BaseResponse respose) {
        // Registration finished: closes the progress dialog, shows a toast, stores the telephone
        // extra in Preferences and closes the screen.
        disMissDialog();
        Toast.makeText(MineActivity.this, "注册成功,请等待审核", Toast.LENGTH_LONG).show();
        Preferences.putPhone(getIntent().getStringExtra("telephone"));
        finish();
    }

    @Override
    public void onSuccess(PersonInfo personInfo) {
        hintKbTwo();
        // A null profile leaves the form and all state fields unchanged.
        if (personInfo == null) {
            return;
        }
        DepartmentId = personInfo.getDepartmentId();
        communityId = personInfo.getCommunityId();
        // Both paths are set to the same server value so a later save skips the upload unless a
        // new image is picked.
        localPersonIconUrl = personInfo.getImage();
        remotePersonIconUrl = personInfo.getImage();
        // With a stored image, the ImageView replaces the text placeholder, the URL is cached in
        // Preferences, and Glide loads it cropped to a circle.
        if (T2Utils.isNotEmpty(remotePersonIconUrl)) {
            ivPersonIconMine.setVisibility(View.VISIBLE);
            tvPersonIconMine.setVisibility(View.GONE);
            Preferences.putDoctorImageUrl(remotePersonIconUrl);
            RequestOptions options = new RequestOptions().circleCrop().placeholder(R.mipmap.sign_person_icon);
            Glide.with(this).load(remotePersonIconUrl).apply(options).into(ivPersonIconMine);
        } else {
            tvPersonIconMine.setVisibility(View.VISIBLE);
            ivPersonIconMine.setVisibility(View.GONE);
        }
        etNameMine.setText(personInfo.getName());
        // Moves the cursor to the end of the name; this, like the other setSelection calls, needs
        // the getter to return a non-null string.
        etNameMine.setSelection(personInfo.getName().length());
        tvSexMine.setText(personInfo.getSex());
        // An age of 0 counts as unset and leaves the field empty, so the save check asks for it.
        if (personInfo.getAge() != 0) {
            etAgeMine.setText(personInfo.getAge() + "");
        }
        etNationMine.setText(personInfo.getNational());
        etNationMine.setSelection(personInfo.getNational().length());
        etNativePlaceMine.setText(personInfo.getNativePlace());
        etNativePlaceMine.setSelection(personInfo.getNativePlace().length());
        // A hospital already on file marks the profile complete; see isCompleteInfo.
        if (!TextUtils.isEmpty(personInfo.getHospital())) {
            isCompleteInfo = true;
        }
        tvHospitalMine.setText(personInfo.getHospital());
        tv_depart_select_mine.setText(personInfo.getDepartment());
        etPositionMine.setText(personInfo.getTitle());
        etPositionMine.setSelection(personInfo.getTitle().length());
        tvHospitalAdressMine.setText(personInfo.getAddress());
    }

    @Override
    public void onDepartment(ArrayList<Department> departments) {
        // Names are added in the same order as the fetched list, so the picker index maps straight
        // to a department name.
        List<String> depaths = new ArrayList<>();
        this.departments.addAll(departments);
        for (Department de : departments) {
            depaths.add(de.getName());
        }
        // The picked name is written into tv_depart_select_mine; the save later maps it back to an
        // id through departments.
        showPicker(depaths, tv_depart_select_mine);
    }

    @Override
    public void onError(ResponseException exception) {
        // Resets the duplicate-submit guard so the next save tap can send again.
        hasSaved = false;
        disMissDialog();
    }

    @Override
    public void onUpdatePersonInfo(BaseResponse baseResponse) {
        disMissDialog();
        // Stores the update flag and the trimmed name from the form in Preferences.
        Preferences.putIsUpdatePersonInfo(true);
        Preferences.putDoctorname(etNameMine.getText().toString().trim());
        UsefulToast.showToast(MineActivity.this, "修改成功");
        hintKbTwo();
        // The edit flow returns RESULT_OK to its caller; any other flag opens MainActivity
        // instead, and both close this screen.
        if ("main".equals(flag)) {
            setResult(RESULT_OK);
            finish();
        } else {
            startActivity(new Intent(MineActivity.this, MainActivity.class));
            finish();
        }
    }

    @OnClick({R.id.iv_personIcon_mine, R.id.tv_sex_mine,
            R.id.lin_depart_mine, R.id.btn_saveInfo_mine, R.id.tv_personIcon_mine, R.id.lin_hospital_mine
            , R.id.lin_hospitalAdress_mine, R.id.iv_jiantou_personIcon_mine, R.id.iv_jiantou_sex_mine, R.id.btn_toolbar_right})
    public void onViewClicked(View view) {
        String name;
        String sex;
        String age;
        String nation;
        String nativePlace;
        String hospital;
        String departmentName;
        String title;
        String hospitalAddress;

        switch (view.getId()) {
            // The three avatar views open the image picker with request code 188, which
            // onActivityResult handles.
            case R.id.iv_jiantou_personIcon_mine:
            case R.id.tv_personIcon_mine:
            case R.id.iv_personIcon_mine:
                hintKbTwo();
                PicSelect.selectpic(MineActivity.this, PictureMimeType.ofImage(), 188, 1, true);
                break;
            case R.id.tv_sex_mine:
            case R.id.iv_jiantou_sex_mine:
                hintKbTwo();
                // Two fixed options; showPicker writes the chosen one into tvSexMine.
                List<String> sexList = new ArrayList<>();
                sexList.add("男");
                sexList.add("女");
                showPicker(sexList, tvSexMine);
                break;
            case R.id.lin_depart_mine:
                // The department list loads asynchronously; the picker opens in onDepartment once
                // it arrives, and each tap fetches again.
                presennter.getDepartment();
                break;
            case R.id.lin_hospital_mine:
                // After the profile is complete the hospital is fixed. Before that,
                // HospitalActivity opens with code 95, and its result fills hospital, address and
                // communityId.
                if (isCompleteInfo) {
                    UsefulToast.showToast(MineActivity.this, "医院不可修改");
                } else {
                    turnToActivityForResult(HospitalActivity.class, 95);
                }
                break;
            case R.id.lin_hospitalAdress_mine:
                // Both branches only show a toast; the address is filled only by the hospital
                // picker result.
                if (isCompleteInfo) {
                    UsefulToast.showToast(MineActivity.this, "医院地址不可修改");
                } else {
                    UsefulToast.showToast(MineActivity.this, "医院地址不可编辑");
                }
                break;
            case R.id.btn_saveInfo_mine:

                // Checks run top to bottom and return at the first failure, so each tap shows at
                // most one message.
                name = etNameMine.getText().toString().trim();
                sex = tvSexMine.getText().toString().trim();
                age = etAgeMine.getText().toString().trim();
                nation = etNationMine.getText().toString().trim();
                nativePlace = etNativePlaceMine.getText().toString().trim();
                hospital = tvHospitalMine.getText().toString().trim();
                departmentName = tv_depart_select_mine.getText().toString().trim();
                title = etPositionMine.getText().toString().trim();
                hospitalAddress = tvHospitalAdressMine.getText().toString().trim();
                // The avatar check looks at the local path; a loaded profile sets it from the
                // server image, so an edit without a new pick passes.
                if (T2Utils.isEmpty(localPersonIconUrl)) {
                    UsefulToast.showToast(MineActivity.this, "请上传头像");
                    return;
                } else if (T2Utils.isEmpty(name)) {
                    UsefulToast.showToast(MineActivity.this, "请输入姓名");
                    return;
                } else if (T2Utils.isEmpty(sex)) {
                    UsefulToast.showToast(MineActivity.this, "请选择性别");
                    return;
                } else if (T2Utils.isEmpty(age)) {
                    UsefulToast.showToast(MineActivity.this, "请输入年龄");
                    return;
                } else if (T2Utils.isEmpty(nation)) {
                    UsefulToast.showToast(MineActivity.this, "请输入民族");
                    return;
                } else if (T2Utils.isEmpty(nativePlace)) {
                    UsefulToast.showToast(MineActivity.this, "请输入籍贯");
                    return;
                } else if (!isCompleteInfo && T2Utils.isEmpty(hospital)) {
                    UsefulToast.showToast(MineActivity.this, "请输入医院");
                    return;
                } else if (T2Utils.isEmpty(communityId)) {
                    UsefulToast.showToast(MineActivity.this, "communityId为空");
                    return;
                } else if (T2Utils.isEmpty(departmentName)) {
                    UsefulToast.showToast(MineActivity.this, "请选择科室");
                    return;
                } else if (T2Utils.isEmpty(title)) {
                    UsefulToast.showToast(MineActivity.this, "请输入职称");
                    return;
                } else if (!isCompleteInfo && T2Utils.isEmpty(hospitalAddress)) {
                    UsefulToast.showToast(MineActivity.this, "请输入医院地址");
                    return;
                } else if (T2Utils.isEmpty(remotePersonIconUrl)) {
                    UploadImage(localPersonIconUrl);
                    return;
                }
                // Stops a second tap from sending again while a request is pending.
                if(hasSaved){
                    return;
                }
                hasSaved = true;
                // Registration credentials come from intent extras, not from the form.
                String phone = getIntent().getStringExtra("telephone");
                String ver_code = getIntent().getStringExtra("ver_code");
                String pwd = getIntent().getStringExtra("password");
                String departmentName2 = tv_depart_select_mine.getText().toString().trim();
                String departId = DepartmentId;
                // Maps the shown department name to its id. Example: with fetched entries A (id 3)
                // and B (id 7), text "B" gives 7, while text "C", or no fetch at all, keeps
                // DepartmentId from the profile.
                for(Department depart : departments){
                    if(depart.getName().equals(departmentName2)){
                        departId = depart.getDepartmentId();
                    }
                }
                if (flag.equals("main")) {
                    // This is reached only when remotePersonIconUrl is non-empty, and that server
                    // path is the value passed here.
                    presennter.UpdatePerson(app.getUserid(), app.getToken(), remotePersonIconUrl,
                            name, sex, age, nation, nativePlace
                            , "", departmentName2, departId, title, communityId);
                } else {
                    // Registration sends phone, password and ver_code where the edit call sends
                    // user id, token and an empty string.
                    presennter.registerPerson(phone, pwd, remotePersonIconUrl,
                            name, sex, age, nation, nativePlace
                            , ver_code, departmentName2, departId, title, communityId);
                }
                break;
            case R.id.btn_toolbar_right:
                // Toolbar's right button opens SettingActivity.
                startActivity(new Intent(this, SettingActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the picked avatar, then continues the save from the callback. On code 200 with a
     * non-empty path, it repeats the form checks and submits with the server path. An empty path
     * resets the avatar views. A failed request shows a retry dialog. Any other response code
     * closes the progress dialog and shows a retry dialog.
     */
    private void UploadImage(String url) {
        // The progress dialog stays open until a presenter callback or one of the failure branches
        // below calls disMissDialog.
        showDialog("上传信息中", true);
        List<String> pathList = new ArrayList<>();
        final String fileType = "file";
        // Multipart body: one image path sent under the form key "file".
        UploadFileData uploadFile = new UploadFileData();
        uploadFile.setImagekey(fileType);
        pathList.add(url);
        uploadFile.setImageListUrl(pathList);
        //使用map集合添加表单体的参数键值对
        long time = System.currentTimeMillis();
        HashMap<String, String> params = new HashMap<>();

        //公操作头
        params.put("method", "/image/upload");
        params.put("version", "1.0");
        params.put("time", String.valueOf(time));
        // The signature is the MD5 of method, time, version and secret joined with no separators.
        // Example: time 1000 hashes "/image/upload10001.0" followed by the secret; changing the
        // order or any part changes the digest.
        String sign = MD5Util.md5("/image/upload" + time + "1.0" + MyConstants.DOCTOR_APP_SECRET);
        params.put("sign", sign);
        LogUtils.e("gson", JSONUtils.gsonString(params));

        // Progress callbacks only log byte counts; they do not change the UI.
        final UIProgressListener uiProgressRequestListener = new UIProgressListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onUIStart(long currentBytes, long contentLength, boolean done) {
                super.onUIStart(currentBytes, contentLength, done);

            }

            @Override
            public void onUIProgress(long currentBytes, long contentLength, boolean done) {
                //当前字节/总的字节
                long percent = currentBytes * 100 / contentLength;
                Log.e("progress", currentBytes + "==" + contentLength);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onUIFinish(long currentBytes, long contentLength, boolean done) {
                super.onUIFinish(currentBytes, contentLength, done);

            }
        };
        // OkHttp calls this callback off the main thread, so every view and dialog change below is
        // posted through runOnUiThread.
        UploadFile.getInstance(this).doPostRequest(MyConstants.SERVER_URL, params, uploadFile, uiProgressRequestListener, new okhttp3.Callback() {
            //请求失败

            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure: closes the dialog and shows the retry message;
                // remotePersonIconUrl stays empty, so the next save uploads again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        disMissDialog();
                        showEasyDialog("上传失败，请重试");

                    }
                });

            }

            //请求成功
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The response body can be read only once; the string is parsed here and
                    // reused.
                    final String jsonData = response.body().string();
                    LogUtils.e("json", jsonData);
                    // The envelope is parsed before switching to the UI thread; its code picks the
                    // branch below.
                    final BaseResponse baseResponse = JSONUtils.gsonToBean(jsonData, BaseResponse.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                    switch (baseResponse.getCode()) {

                        case 200://请求成功
                            // The data object is turned back into JSON and parsed again as
                            // UploadPhoto to read the stored path.
                            UploadPhoto uploadPhoto = JSONUtils.gsonToBean(JSONUtils.gsonString(baseResponse.getData()), UploadPhoto.class);
                            remotePersonIconUrl = uploadPhoto.getPath();
                            LogUtils.e("remotePersonIconUrl", remotePersonIconUrl);
                            // Fields are read again at callback time, so edits made during the
                            // upload are what get submitted.
                            if (T2Utils.isNotEmpty(remotePersonIconUrl)) {
                                ivPersonIconMine.setVisibility(View.VISIBLE);
                                tvPersonIconMine.setVisibility(View.GONE);
                                Preferences.putDoctorImageUrl(remotePersonIconUrl);
                                String name = etNameMine.getText().toString().trim();
                                String sex = tvSexMine.getText().toString().trim();
                                String age = etAgeMine.getText().toString().trim();
                                String nation = etNationMine.getText().toString().trim();
                                String nativePlace = etNativePlaceMine.getText().toString().trim();
                                String hospital = tvHospitalMine.getText().toString().trim();
                                String departmentName = tv_depart_select_mine.getText().toString().trim();
                                String title = etPositionMine.getText().toString().trim();
                                String hospitalAddress = tvHospitalAdressMine.getText().toString().trim();
                                // Mirrors the button checks, except that the avatar is not
                                // checked, and communityId is checked last and fails without a
                                // message.
                                if (T2Utils.isEmpty(name)) {
                                    UsefulToast.showToast(MineActivity.this, "请输入姓名");
                                    return;
                                } else if (T2Utils.isEmpty(sex)) {
                                    UsefulToast.showToast(MineActivity.this, "请选择性别");
                                    return;
                                } else if (T2Utils.isEmpty(age)) {
                                    UsefulToast.showToast(MineActivity.this, "请输入年龄");
                                    return;
                                } else if (T2Utils.isEmpty(nation)) {
                                    UsefulToast.showToast(MineActivity.this, "请输入民族");
                                    return;
                                } else if (T2Utils.isEmpty(nativePlace)) {
                                    UsefulToast.showToast(MineActivity.this, "请输入籍贯");
                                    return;
                                } else if (!isCompleteInfo && T2Utils.isEmpty(hospital)) {
                                    UsefulToast.showToast(MineActivity.this, "请输入医院");
                                    return;
                                } else if (T2Utils.isEmpty(departmentName)) {
                                    UsefulToast.showToast(MineActivity.this, "请输入科室");
                                    return;
                                } else if (T2Utils.isEmpty(title)) {
                                    UsefulToast.showToast(MineActivity.this, "请输入职称");
                                    return;
                                } else if (!isCompleteInfo && T2Utils.isEmpty(hospitalAddress)) {
                                    UsefulToast.showToast(MineActivity.this, "请输入医院地址");
                                    return;
                                } else if (T2Utils.isEmpty(communityId)) {

                                    return;
                                }

                                // Same guard as the button path, so a tap during the upload cannot
                                // submit twice.
                                if(hasSaved){
                                    return;
                                }
                                hasSaved = true;
                                String phone = getIntent().getStringExtra("telephone");
                                String ver_code = getIntent().getStringExtra("ver_code");
                                String pwd = getIntent().getStringExtra("password");
                                String departmentName2 = tv_depart_select_mine.getText().toString().trim();
                                String departId = DepartmentId;
                                for(Department depart : departments){
                                    if(depart.getName().equals(departmentName2)){
                                        departId = depart.getDepartmentId();
                                    }
                                }
                                // Like the button path, this passes the uploaded server path to
                                // both UpdatePerson and registerPerson.
                                if (flag.equals("main")) {
                                    presennter.UpdatePerson(app.getUserid(), app.getToken(), remotePersonIconUrl,
                                            name, sex, age, nation, nativePlace,
                                            "", departmentName2, departId, title, communityId);
                                } else {
                                    presennter.registerPerson(phone, pwd, remotePersonIconUrl,
                                            name, sex, age, nation, nativePlace,
                                            ver_code, departmentName2, departId, title, communityId);
                                }

                            } else {
                                // Code 200 with no path: the retry message shows and the avatar
                                // falls back to the text placeholder; the local path stays, so the
                                // next save uploads it again.
                                disMissDialog();
                                showEasyDialog("上传失败，请重试");
                                tvPersonIconMine.setVisibility(View.VISIBLE);
                                ivPersonIconMine.setVisibility(View.GONE);
                            }
                            break;
                        default://其他
                            // Any code other than 200 gets the same retry handling without
                            // touching the avatar views.
                            disMissDialog();
                            showEasyDialog("上传失败，请重试");
                            break;
                    }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Single-column picker for any list of strings; the selected entry's text is written into
     * tvcontent.
     */
    private void showPicker(final List<String> sexList, final TextView tvcontent) {
        pvOptions = new OptionsPickerView.Builder(MineActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String sex = sexList.get(options1);
                // options1 is the index into the list passed in, so the list order sets what each
                // wheel position means.
                tvcontent.setText(sex);
            }
        }).setLayoutRes(R.layout.pickerview_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own buttons, so their listeners here replace the
                // picker's default submit and cancel handling.
                final Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                btnSubmit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel position to the select listener
                        // above; without it, submit would close the picker without writing a
                        // value.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Cancel closes the picker without writing anything.
                        pvOptions.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(18)
                .setDividerColor(Color.BLACK)
                .setSelectOptions(0, 1)
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(getResources().getColor(R.color.color_384053))
                .isCenterLabel(true)
                .setBackgroundId(0x66000000)
                .build();
        // The first entry is selected when the picker opens; setPicker must run before show so the
        // wheel has data.
        pvOptions.setSelectOptions(0);
        pvOptions.setPicker(sexList);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results leave the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 95:
                    String hospital = data.getStringExtra("hospital");
                    String hospitalAddress = data.getStringExtra("hospitalAddress");
                    // communityId comes only from this result or the loaded profile, and both save
                    // paths require it.
                    communityId = data.getStringExtra("communityId");
                    tvHospitalMine.setText(hospital);
                    tvHospitalAdressMine.setText(hospitalAddress);
                    break;

                // Each picked item replaces the local path with its compressed file and clears the
                // server path, so the next save uploads it; with several items the last one wins.
                case 188:// 图片选择结果回调
                    ivPersonIconMine.setVisibility(View.VISIBLE);
                    tvPersonIconMine.setVisibility(View.GONE);
                    List<LocalMedia> docListSFZ = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : docListSFZ) {
                        if (media.isCut()) {
                            LogUtils.e("isCut", media.getCutPath());
                        }
                        if (media.isCompressed()) {
                            LogUtils.e("isCompressed", media.getCompressPath());
                        }
                        localPersonIconUrl = media.getCompressPath();
                        remotePersonIconUrl = "";
                        RequestOptions options = new RequestOptions().error(R.mipmap.sign_person_icon).circleCrop();
                        Glide.with(this).load(localPersonIconUrl).apply(options).into(ivPersonIconMine);
                    }

                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        hintKbTwo();
        backPreActivity();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            hintKbTwo();
            backPreActivity();
        }
        // Returns true for every item, so no menu item is handled further.
        return true;
    }

    private void backPreActivity() {

        // A complete profile closes at once; otherwise a dialog asks whether to abandon filling in
        // the profile.
        if (isCompleteInfo) {
            finish();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.edit_AlertDialog_style);
        View view = View.inflate(MineActivity.this, R.layout.dialog_left_service, null);
        builder.setView(view);
        builder.setCancelable(true);
        final TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        final Button btnSure = (Button) view.findViewById(R.id.btn_dialog_sure);
        final Button btnCancel = (Button) view.findViewById(R.id.btn_dialog_cancel);
        tvTitle.setText("是否放弃完善医生资料？");
        btnSure.setText("放弃");
        btnCancel.setText("继续完善");
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // alertDialog is assigned at create time, before either button can be clicked, so
                // both listeners dismiss this dialog.
                alertDialog.dismiss();
                finish();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }
}
