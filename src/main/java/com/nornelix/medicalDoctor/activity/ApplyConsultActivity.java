/*
 * Lets a doctor file a consultation request. The doctor picks another doctor and a patient through
 * result activities, adds up to nine images, one video and two text fields, and then submits. If
 * no media was picked, the presenter is called at once. Otherwise the images are uploaded first,
 * and the upload callback chains the video upload if one was picked. The presenter then receives
 * the JSON strings the server returned. The hasSubmit flag blocks a second submit until the
 * presenter reports an error, and one progress dialog is shared by every step and cancelled on
 * each outcome.
 */
package com.nornelix.medicalDoctor.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.nornelix.medicalDoctor.adapter.ApplyConsultGridImageAdapter;
import com.nornelix.medicalDoctor.adapter.ApplyConsultGridVideoAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.ApplyConsultControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.PicSelectVideo;
import com.nornelix.medicalDoctor.tools.SoftHideKeyBoardUtil;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.ConsultationDoctorList;
import com.nornelix.model.SignOldman;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ApplyConsultActivity extends BaseMvpActivity<ApplyConsultControl.Presenter> implements ApplyConsultControl.IView {


    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.btn_toolbar_right)
    Button btnToolbarRight;
    @BindView(R.id.sv_apply_consult)
    LinearLayout svApplyConsult;
    @BindView(R.id.lin_layout_apply_consult)
    LinearLayout linLayoutApplyConsult;
    @BindView(R.id.rv_image_apply_consult)
    RecyclerView rvImageApplyConsult;
    @BindView(R.id.rv_video_apply_consult)
    RecyclerView rvVideoApplyConsult;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_doctorName_apply_consult)
    TextView tvDoctorNameApplyConsult;
    @BindView(R.id.tv_oldmanName_apply_consult)
    TextView tvOldmanNameApplyConsult;
    @BindView(R.id.et_sickHistory_apply_consult)
    EditText etSickHistoryApplyConsult;
    @BindView(R.id.et_problem_apply_consult)
    EditText etProblemApplyConsult;

    /**
     * Request codes sent to the picker activities and matched again in onActivityResult. The image
     * picker uses the literal 188 in both places instead of a constant.
     */
    private final static int REQUEST_SELECT_OLDMAN = 123;         // 选择老人请求码
    private final static int REQUEST_SELECT_DOCTOR = 124;         // 选择医生请求码
    private final static int REQUEST_CHOOSE_VIDEO = 156;
    private Dialog myProgressDialog;

    private ProgressDialog progress;

    private ProgressBar progressBar;
    private TextView tvProgerss;


    /**
     * The lists are owned by the activity and handed by reference to the adapters. Picks are
     * appended here, and uploadFile reads each entry's path from here.
     */
    private List<LocalMedia> imageList = new ArrayList<>();              //图片list
    private List<LocalMedia> videoList = new ArrayList<>();              //视频list

    private ApplyConsultGridImageAdapter imageAdapter;           //图片适配器
    private ApplyConsultGridVideoAdapter videoAdapter;           //视频适配器

    /**
     * Stays null until a doctor is picked in onActivityResult. The submit check tests the shown
     * doctor name, not this id.
     */
    private String thirdDoctorId;                                //对方医生id
    private String thirdDoctorHospital;                          //对方医生医院
    private String thirdDoctorImage;                             //对方医生头像


    /**
     * Stays null until a patient is picked in onActivityResult. The submit check tests the shown
     * patient name, not this id.
     */
    private String elderId;                                      //老人id
    private String oldmanImageIcon;                              //老人头像


    /**
     * Hold the JSON that the upload endpoints return, stored by the upload callback. They stay
     * null until an upload succeeds with code 200.
     */
    private String image;                                        //图片地址
    private String video;                                        //视频地址
    /**
     * Set to true just before every applyConsult call and reset only in onError, so repeated taps
     * cannot send the request twice while one is pending.
     */
    private boolean hasSubmit =false;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_consult;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding has to run before any bound view below is touched, or those fields are still
        // null.
        ButterKnife.bind(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        initToolbar(toolbar);           // 调用内部初始化toolbar方法
        tvMainTitle.setText("发起会诊");
        btnToolbarRight.setVisibility(View.VISIBLE);
        btnToolbarRight.setText("提交");
        btnToolbarRight.setTextSize(14);
        btnToolbarRight.setWidth(50);
        btnToolbarRight.setTextColor(getResources().getColor(R.color.color_FEFEFF));
        btnToolbarRight.setBackgroundResource(R.drawable.bg_start_consultation);

        // One dialog that cannot be cancelled is reused for every submit. onSuccess, onError and
        // both upload failure paths close it with cancel().
        progress = new ProgressDialog(this);
        progress.setTitle("资料上传中");
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setCancelable(false);



        imageAdapter = new ApplyConsultGridImageAdapter(this, onAddPicClickListener);
        imageAdapter.setList(imageList);
        // The limit of 9 matches the maximum passed to the image picker in onAddPicClick, and the
        // video limit of 1 matches onAddVideoClick.
        imageAdapter.setSelectMax(9);


        rvImageApplyConsult.setLayoutManager(new GridLayoutManager(this, 3));
        rvImageApplyConsult.setAdapter(imageAdapter);


        videoAdapter = new ApplyConsultGridVideoAdapter(this, onAddVideoClickListener);
        videoAdapter.setList(videoList);
        videoAdapter.setSelectMax(1);

        rvVideoApplyConsult.setLayoutManager(new GridLayoutManager(this, 3));
        rvVideoApplyConsult.setAdapter(videoAdapter);


        imageAdapter.setOnItemClickListener(new ApplyConsultGridImageAdapter.MyOnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The size check keeps get(position) from running on an empty list. Only type 1
                // from pictureToVideo opens the image preview, and any other type does nothing.
                if (imageList.size() > 0) {
                    LocalMedia media = imageList.get(position);
                    int type = PictureMimeType.pictureToVideo(media.getPictureType());
                    if (type == 1) {
                        // 预览图片
                        PictureSelector.create(ApplyConsultActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, imageList);
                    }
                }
            }
        });

        videoAdapter.setOnItemClickListener(new ApplyConsultGridVideoAdapter.MyOnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (videoList.size() > 0) {
                    LocalMedia media = videoList.get(position);
                    int type = PictureMimeType.pictureToVideo(media.getPictureType());
                    // Type 2 previews the file as a video and type 3 as audio. Other types fall
                    // through without doing anything.
                    switch (type) {
                        case 2:
                            // 预览视频
                            PictureSelector.create(ApplyConsultActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ApplyConsultActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });



        // Asks for external storage write access. When it is granted, the picker's cache directory
        // is deleted. When it is denied, a toast is shown. Errors and completion are ignored.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {


                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Boolean aBoolean) {
                        if (aBoolean) {// 已获取权限，清理缓存
                            PictureFileUtils.deleteCacheDirFile(ApplyConsultActivity.this);
                        } else {
                            Toast.makeText(ApplyConsultActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    protected void loadData() {

    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        // The presenter gets the proxy's IView instead of the activity itself, so its view
        // callbacks go through AbstractViewProxy.
        return (P) new ApplyConsultControl.Presenter(proxy.proxy(ApplyConsultControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * Runs after applyConsult succeeds. It closes the activity, which is why hasSubmit is not
     * reset here.
     */
    @Override
    public void onSuccess(BaseResponse baseResponse) {
        progress.cancel();
        UsefulToast.showToast(this,"提交成功");
        finish();
    }

    /**
     * Resetting hasSubmit lets the user tap submit again after a failed request. The image and
     * video strings already stored are kept.
     */
    @Override
    public void onError(ResponseException e) {
        hasSubmit = false;
        progress.cancel();
    }



    /**
     * 选择图片回调
     */
    private ApplyConsultGridImageAdapter.MyAddPicClickListener onAddPicClickListener = new ApplyConsultGridImageAdapter.MyAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Request code 188 here must match case 188 in onActivityResult, or the picked images
            // are never added.
            PicSelectVideo.selectpic(ApplyConsultActivity.this, PictureMimeType.ofImage(), 188, 9,false);
        }
    };


    /**
     * 选择视频回调
     */
    private ApplyConsultGridVideoAdapter.MyAddVideoClickListener onAddVideoClickListener = new ApplyConsultGridVideoAdapter.MyAddVideoClickListener() {
        @Override
        public void onAddVideoClick() {
            PicSelectVideo.selectpic(ApplyConsultActivity.this, PictureMimeType.ofVideo(), REQUEST_CHOOSE_VIDEO, 1, false);
        }
    };

    /**
     * The submit branch checks, in order, the doctor name, the patient name, and then that at
     * least one of images, videos, history or problem is present. Each failed check shows a toast
     * and stops.
     */
    @OnClick({R.id.btn_toolbar_right, R.id.lin_select_oldman_apply_consult, R.id.lin_select_doctor_apply_consult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_right:        //发起会诊

                //1. 判断医生是否填写
                if (T2Utils.isEmpty(tvDoctorNameApplyConsult.getText().toString().trim())) {
                    UsefulToast.showToast(this, "请选择医生");
                    return;

                }
                //2. 判断老人是否填写
                if (T2Utils.isEmpty(tvOldmanNameApplyConsult.getText().toString().trim())) {
                    UsefulToast.showToast(this, "请选择患者");
                    return;

                }
                // 判断是否提交了图片、视频、文字
                if(imageList.size() > 0 || videoList.size() > 0 || T2Utils.isNotEmpty(etSickHistoryApplyConsult.getText().toString().trim())
                        || T2Utils.isNotEmpty(etProblemApplyConsult.getText().toString().trim())){

                    // The dialog is shown and reset to 0 before the branches below, so the upload
                    // listener starts from an empty bar.
                    progress.show();
                    progress.setProgress(0);
                    // Text-only path: with no media to upload, applyConsult gets empty strings for
                    // both the image and video arguments.
                    if(imageList.size() <= 0  && videoList.size() <= 0){
                        if(hasSubmit){
                            return;
                        }
                        hasSubmit = true;
                        presennter.applyConsult(Preferences.getUserid(), Preferences.getToken(), thirdDoctorId,
                                tvDoctorNameApplyConsult.getText().toString().trim(), thirdDoctorImage, thirdDoctorHospital,
                                elderId, tvOldmanNameApplyConsult.getText().toString().trim(), oldmanImageIcon, "", "", etSickHistoryApplyConsult.getText().toString().trim(),
                                etProblemApplyConsult.getText().toString().trim());
                        return;
                    }

                    // Images always upload first, even when a video was also picked. The video
                    // upload is started from the image upload's response callback.
                    if(imageList.size() > 0 ){
                        uploadFile(imageList, 1);
                        return;
                    }

                    // Only reached when there are videos and no images, so the video upload's
                    // response leads straight to submission.
                    if(videoList.size() > 0 ){
                        uploadFile(videoList, 2);
                        return;
                    }

                    if(hasSubmit){
                        return;
                    }

                    hasSubmit = true;
                    presennter.applyConsult(Preferences.getUserid(), Preferences.getToken(), thirdDoctorId,
                            tvDoctorNameApplyConsult.getText().toString().trim(), thirdDoctorImage, thirdDoctorHospital,elderId,
                            tvOldmanNameApplyConsult.getText().toString().trim(), oldmanImageIcon, "", "", etSickHistoryApplyConsult.getText().toString().trim(),
                            etProblemApplyConsult.getText().toString().trim());
                    return;
                }

                // 没有提交图片、视频、文字
                UsefulToast.showToast(this, "请至少选择化验结果、影像资料、患病历史、目前问题中的一项");
                return;



            case R.id.lin_select_oldman_apply_consult:  // 选择老人
                turnToActivityForResult(SelectOldmanManageActivity.class, REQUEST_SELECT_OLDMAN);
                break;

            case R.id.lin_select_doctor_apply_consult:  // 选择医生
                turnToActivityForResult(SelectDoctorActivity.class, REQUEST_SELECT_DOCTOR);
                break;
        }
    }




    /**
     * 截取视频第一帧作为封面
     */
    private static Bitmap voidToFirstBitmap(String path) {
        // Reads the file at path and returns the Bitmap that getFrameAtTime gives with no time
        // argument. That Bitmap is used as the video's cover image.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        return media.getFrameAtTime();
    }


    /**
     * 将bitmap保存为jpg文件并返回其路径
     */
    private static String bitmapToStringPath(Context context, Bitmap bitmap) {
        String fileName;
        String root;
        // Writes under a fixed folder on external storage when it is mounted, and otherwise under
        // the app's internal files directory with the same subpath.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            root = "/sdcard/dskgxt/pic/";
        } else {
            root = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/dskgxt/pic/";
        }
        // A random UUID name gives each saved frame its own file, so covers for different videos
        // never overwrite each other.
        fileName = root + UUID.randomUUID().toString() + ".jpg";
        File file = null;
        try {
            file = new File(fileName);
            // Parent directories are created before the file, because createNewFile throws an
            // IOException when the folder is missing.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // Saved as JPEG at quality 100, the highest setting for compress.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
            // When writing fails, null is returned instead of a path, and the caller adds whatever
            // comes back to its cover list.
            return null;
        }
        return file.getAbsolutePath();
    }





    /**
     * 上传图片或视频
     */
    private void uploadFile(List<LocalMedia> localMedias, final int type) {
        // Only each item's path is uploaded. For images, onActivityResult has already replaced
        // that path with the compressed path.
        final List<String> fileList = new ArrayList<>();
        for (LocalMedia localMedia : localMedias) {
            fileList.add(localMedia.getPath());
        }

        //初始化上传文件data
        UploadFileData fileData = new UploadFileData();
        final String path;
        // Type 1 posts the files to the image endpoint under the form key "files". Any other type
        // posts to the video endpoint under "video" and also builds a cover JPEG for every video,
        // sent under "videoImage".
        if (type == 1) {
            path = "/image/uploadAndThumbnail";
            fileData.setImagekey("files");
            fileData.setImageListUrl(fileList);
            LogUtils.e("json", JSONUtils.gsonString(fileList));

        } else {
            path = "/image/uploadVideoAndVideoImage";
            fileData.setVideoKey("video");
            fileData.setVideoListUrl(fileList);
            List<String> videoImageList = new ArrayList<>();
            // One cover file is made per video path, in the same order as the videos.
            for (String path2 : fileList) {
                String bitmap = bitmapToStringPath(this, voidToFirstBitmap(path2));
                videoImageList.add(bitmap);
            }
            fileData.setVideoImageKey("videoImage");
            fileData.setVideoImageListUrl(videoImageList);
        }

        UIProgressListener listener = new UIProgressListener() {
            @Override
            public void onUIProgress(long bytesWrite, long contentLength, boolean done) {
                // The byte count is multiplied by 100 before dividing, so the long math keeps
                // precision. For example, 2,500 of 10,000 bytes gives 250,000 / 10,000 = 25,
                // whereas dividing first would give 0.
                int pro = (int) (bytesWrite * 100 / contentLength);
                progress.setProgress(pro);
                if(type == 1){
                    progress.setTitle("图片上传中");
                }else {
                    progress.setTitle("视频上传中");
                }

            }

            @Override
            @SuppressLint("WrongConstant")
            public void onUIStart(long bytesWrite, long contentLength, boolean done) {
                super.onUIStart(bytesWrite, contentLength, done);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onUIFinish(long bytesWrite, long contentLength, boolean done) {
                super.onUIFinish(bytesWrite, contentLength, done);
                //隐藏加载动画
                disMissDialog();
            }
        };

        //生成参数签名
        long timestamp = System.currentTimeMillis();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", path);
        params.put("time", String.valueOf(timestamp));
        params.put("version", "1.0");
        StringBuilder s1 = new StringBuilder();
        String sign = MD5Util.md5(s1.append(path).append(timestamp)
                .append("1.0").append(MyConstants.APP_SECRET).toString());
        params.put("sign", sign);
        params.put("userId",Preferences.getUserid());
        params.put("token",Preferences.getToken());
        UploadFile.getInstance(this).doPostRequest(MyConstants.SERVER_URL, params, fileData, listener, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The dialog calls are made through runOnUiThread instead of directly from this
                // callback.
                ApplyConsultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.cancel();
                        showEasyDialog("上传失败");
                    }
                });


                e.printStackTrace();
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // Only an HTTP success whose body parses to code 200 goes on to store a result.
                if (response.isSuccessful()) {
                    String data = response.body().string();
                    BaseResponse baseResponse = JSONUtils.gsonToBean(data, BaseResponse.class);
                    // Only code 200 stores a result. Any other code, or a response that is not
                    // successful, leaves image and video unchanged, submits nothing and shows the
                    // failure dialog.
                    if (baseResponse.getCode() == 200) {
                        String str = JSONUtils.gsonString(baseResponse.getData());
                        if (type == 1) {
                            image = str;
                        }else {
                            // The video result is wrapped in brackets and the image result is not.
                            // For example, if data serializes to {…}, video becomes [{…}] while
                            // image would stay {…}.
                            video = "[" + str + "]";
                        }

                        // After the image upload stores its result, a picked video that has no
                        // stored result yet starts the video upload. That upload's response comes
                        // back through this same callback with type 2.
                        if(videoList.size() > 0 && T2Utils.isEmpty(video) ){
                            uploadFile(videoList, 2);
                            return;
                        }
                        // Both kinds of media were picked and both results are stored, so both
                        // strings are submitted. The hasSubmit check stops a second request.
                        if (imageList.size() > 0 && videoList.size() > 0 && T2Utils.isNotEmpty(image) && T2Utils.isNotEmpty(video)) {
                            if(hasSubmit){
                                return;
                            }
                            hasSubmit = true;
                            presennter.applyConsult(Preferences.getUserid(), Preferences.getToken(), thirdDoctorId,
                                    tvDoctorNameApplyConsult.getText().toString().trim(), thirdDoctorImage, thirdDoctorHospital,
                                    elderId, tvOldmanNameApplyConsult.getText().toString().trim(), oldmanImageIcon, image, video, etSickHistoryApplyConsult.getText().toString().trim(),
                                    etProblemApplyConsult.getText().toString().trim());
                            return;
                        }

                        // Only images were picked, so the video argument is sent as an empty
                        // string.
                        if (imageList.size()  > 0 && videoList.size() <= 0 && T2Utils.isNotEmpty(image)) {
                            if(hasSubmit){
                                return;
                            }
                            hasSubmit = true;
                            presennter.applyConsult(Preferences.getUserid(), Preferences.getToken(), thirdDoctorId,
                                    tvDoctorNameApplyConsult.getText().toString().trim(), thirdDoctorImage, thirdDoctorHospital,
                                    elderId, tvOldmanNameApplyConsult.getText().toString().trim(), oldmanImageIcon, image, "", etSickHistoryApplyConsult.getText().toString().trim(),
                                    etProblemApplyConsult.getText().toString().trim());
                            return;
                        }

                        // Only a video was picked, so the image argument is sent as an empty
                        // string.
                        if (imageList.size() <= 0 && videoList.size() > 0 && T2Utils.isNotEmpty(video)) {
                            if(hasSubmit){
                                return;
                            }
                            hasSubmit = true;
                            presennter.applyConsult(Preferences.getUserid(), Preferences.getToken(), thirdDoctorId,
                                    tvDoctorNameApplyConsult.getText().toString().trim(), thirdDoctorImage, thirdDoctorHospital,
                                    elderId, tvOldmanNameApplyConsult.getText().toString().trim(), oldmanImageIcon, "", video, etSickHistoryApplyConsult.getText().toString().trim(),
                                    etProblemApplyConsult.getText().toString().trim());
                            return;

                        }

                    } else {
                        showUploadFailed();
                    }
                } else {
                    showUploadFailed();
                }
            }
        });

    }

    /**
     * Shared by both failure branches of onResponse. It leaves hasSubmit alone, because no
     * applyConsult call was made on these paths.
     */
    private void showUploadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.cancel();
                showEasyDialog("上传失败");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return a non-OK result and change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_OLDMAN:         //老人
                    // The patient picker returns a Serializable extra under "userBean". Its name
                    // is shown on screen, and its id and avatar are kept for the submit call.
                    SignOldman.ListDataBean.UserListBean userBean = (SignOldman.ListDataBean.UserListBean) data.getSerializableExtra("userBean");
                    tvOldmanNameApplyConsult.setText(userBean.getName());            // 设置老人姓名
                    elderId = userBean.getElderId();                                                    // 设置老人id
                    oldmanImageIcon = userBean.getImage();                                              // 设置老人头像url

                    break;

                case REQUEST_SELECT_DOCTOR:         // 医生

                    // The doctor picker returns a Serializable extra under "doctorBean". Its name
                    // is shown on screen, and its id, hospital and avatar are kept for the submit
                    // call.
                    ConsultationDoctorList.ListDataBean.UserListBean doctorBean = (ConsultationDoctorList.ListDataBean.UserListBean) data.getSerializableExtra("doctorBean");
                    tvDoctorNameApplyConsult.setText(doctorBean.getName());           // 设置医生姓名
                    thirdDoctorId = doctorBean.getDoctorId();                                           // 设置医生id
                    thirdDoctorHospital = doctorBean.getHospital();                                     // 设置医院
                    thirdDoctorImage = doctorBean.getImage();                                           // 设置医生头像

                    break;

                case 188:            // 选择图片
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : images) {
                        // Each image's path is replaced by its compressed path, so uploadFile,
                        // which reads getPath, sends the compressed file.
                        media.setPath(media.getCompressPath());
                        imageList.add(media);
                    }
                    // New picks are appended to the existing list, so images build up over several
                    // picker sessions.
                    imageAdapter.setList(imageList);
                    imageAdapter.notifyDataSetChanged();
                    break;

                case REQUEST_CHOOSE_VIDEO:          // 选择视频回调

                    List<LocalMedia> videos = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : videos) {
                        media.setPath(media.getPath());
                        videoList.add(media);
                    }
                    videoAdapter.setList(videoList);
                    videoAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }


}
