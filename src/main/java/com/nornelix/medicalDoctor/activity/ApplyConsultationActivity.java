/*
 * Collects the material for a consultation request: one video, a set of pictures, a medical
 * history, a question and a chosen doctor. Picking and previewing go through PictureSelector. The
 * results come back in onActivityResult, keyed by request code, and fill selectVideoList,
 * selectPictureList and the doctor fields that sub() checks later. initView binds the views first,
 * then builds the non-cancelable progress dialog, then sets up the horizontal picture list and
 * asks for storage permission. The presenter is built from a proxy of this view, and its success
 * callback only logs the response as JSON.
 */
package com.nornelix.medicalDoctor.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.BitmapUtils;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.GridImageAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.control.ApplyConsultControl;
import com.nornelix.medicalDoctor.tools.PicSelect;
import com.nornelix.model.ImageAndVideo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请会诊
 */

public class ApplyConsultationActivity extends BaseMvpActivity<ApplyConsultControl.Presenter>
        implements  ApplyConsultControl.IView {

    /**
     * Horizontal strip of picked pictures, shown through adapter from selectPictureList.
     */
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Shared by reference with the adapter, so adding to this list and calling
     * notifyDataSetChanged is enough to refresh the strip.
     */
    private List<LocalMedia> selectPictureList = new ArrayList<>();
    /**
     * Holds the picked video; sub requires it to be non-empty, and only the first entry is ever
     * shown or played.
     */
    private List<LocalMedia> selectVideoList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * Request code passed to the video picker and matched again in onActivityResult.
     */
    public static final int CHOOSE_REQUEST_VIDEO = 193;
    @BindView(R.id.fiv)
    ImageView iv_fiv;
    @BindView(R.id.ll_del)
    LinearLayout lldel;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.doctor)
    TextView doctor;
    @BindView(R.id.et_medical_history)
    EditText history;

    @BindView(R.id.et_question)
    EditText question;
    /**
     * Set only from the result with request code 6; sub refuses to continue while it is empty.
     */
    private String doctorid;
    private String doctorname;
    private String doctordepartment;
    private ProgressBar progressBar;
    Dialog mypDialog;

    private TextView tv_progerss;
    /**
     * Opens the image picker with request code 188, which onActivityResult handles by compressing
     * the pictures and appending them.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PicSelect.selectpic(ApplyConsultationActivity.this, PictureMimeType.ofImage(),  188, 9, false);
        }
    };
    private BaseResponse<ImageAndVideo> baseResponse;
    private int countLength = 0;

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        // The presenter receives a proxy of the IView interface built around this activity, not
        // the activity itself.
        return (P) new ApplyConsultControl.Presenter(proxy.proxy(ApplyConsultControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        // Serializes the whole response with Gson only to log it; nothing on screen changes.
        String imageAndVideo = new Gson().toJson(baseResponse);
        Log.e("imageAndVideo","" + imageAndVideo);
    }

    @Override
    public void onError(ResponseException e) {

    }

    @Override
    public void showMessage(String s) {

    }

    /**
     * Starts the screen with no extras, so the doctor and the media lists always begin empty.
     */
    public static void startActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, ApplyConsultationActivity.class);
        mActivity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_consultation;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before init, which uses recyclerView; the ViewBinding class fills these fields.
        ButterKnife.bind(this);
        initviews();
        init();
    }

    private void initviews() {
        // The dialog is built once here and reused; sub shows it before starting the upload.
        mypDialog = new Dialog(ApplyConsultationActivity.this);
        mypDialog.setTitle("资料上传中");
        View view = LayoutInflater.from(ApplyConsultationActivity.this).inflate(
                R.layout.dialog_progress, null);
        mypDialog.setContentView(view);//自定义布局应该在这里添加，要在dialog.show()的前面
        // Looked up on the dialog, not on the activity, because these views live in the inflated
        // dialog layout.
        progressBar = (ProgressBar)    mypDialog.findViewById(R.id.progressBar);
        tv_progerss = (TextView) mypDialog.findViewById(R.id.progress);

        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        Window window = mypDialog.getWindow();
        p.copyFrom(window.getAttributes());
        // -1 is MATCH_PARENT, so the dialog spans the full screen width.
        p.width = -1;    //宽度按照屏幕大小
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;    //高度自适应
        window.setAttributes(p);     //设置生效
        // Not cancelable, so the back button cannot hide it while it is shown.
        mypDialog.setCancelable(false);
    }


    @OnClick(R.id.sub)
    void sub() {
        // The checks run in a fixed order and stop at the first failure, so only one prompt
        // appears. For example, with no video and no pictures the user sees only the video prompt;
        // the doctor check comes last.
        if (selectVideoList.isEmpty()) {
            showEasyDialog("请选择影像资料");
            return;
        }
        if (selectPictureList.isEmpty()) {
            showEasyDialog("请选择化验结果");
            return;
        }
        if (TextUtils.isEmpty (history.getText().toString())) {
            showEasyDialog("请填写病例");
            return;
        }
        if (TextUtils.isEmpty (question.getText().toString())) {
            showEasyDialog("请填写问题");
            return;
        }
        if (TextUtils.isEmpty (doctorid )) {
            showEasyDialog("请选择医生");
            return;
        }
        mypDialog.show();
        uploadFile();
    }

    private void uploadFile() {
    }


    private void init() {

        // The horizontal layout puts the picture thumbnails in one scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);


        adapter = new GridImageAdapter(ApplyConsultationActivity.this, onAddPicClickListener);


        adapter.setList(selectPictureList);
        // Caps the adapter at nine items, the same number the add-picture listener passes to the
        // picker.
        adapter.setSelectMax(9);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards the lookup by position; the index comes from the adapter, which shares
                // this list.
                if (selectPictureList.size() > 0) {
                    LocalMedia media = selectPictureList.get(position);
                    String pictureType = media.getPictureType();
                    // Maps the picture's MIME type to a media kind; any value other than 1, 2 or 3
                    // falls through the switch and nothing opens.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ApplyConsultationActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectPictureList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ApplyConsultationActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ApplyConsultationActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        RxPermissions permissions = new RxPermissions(ApplyConsultationActivity.this);
        // The result of the request arrives through onNext, as true when the permission is
        // granted.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @SuppressLint("WrongConstant")
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Once the permission is granted, leftover files in the picker's cache
                            // directory are removed.
                            PictureFileUtils.deleteCacheDirFile(ApplyConsultationActivity.this);
                        } else {
                            // The literal 0 is Toast.LENGTH_SHORT; the WrongConstant suppression
                            // covers passing it as a plain int.
                            Toast.makeText(ApplyConsultationActivity.this,
                                    getString(R.string.picture_jurisdiction), 0).show();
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

    @SuppressLint("WrongConstant")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker returns another result code and is ignored, so all lists
        // stay as they were.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 6:
                    // Doctor id, name and department come from the result extras, and the label
                    // joins them with spaces; for example the values "n", "d" and "7" give "n d
                    // 7".
                    doctorid = data.getExtras().getString("doctorUserid");
                    doctorname  = data.getExtras().getString("doctorname");
                    doctordepartment = data.getExtras().getString("doctorDeraptment");
                    doctor.setText(doctorname+ " "  + doctordepartment+ " "  + doctorid);
                    break;
                case CHOOSE_REQUEST_VIDEO://选择视频
                    // getvideo opens this picker only when selectVideoList is empty, so after
                    // addAll the first entry is the video just picked.
                    List<LocalMedia> selectListVideo = PictureSelector.obtainMultipleResult(data);
                    selectVideoList.addAll(selectListVideo);
                    LocalMedia media = selectVideoList.get(0);
                    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.color_F6F6F6).diskCacheStrategy(DiskCacheStrategy.ALL);
                    // Glide loads the first video's path into the thumbnail, with a flat-color
                    // placeholder and full disk caching.
                    Glide.with(this).load(selectVideoList.get(0).getPath()).apply(options).into(iv_fiv);
                    // Shows the delete control, which lldel hides again.
                    lldel.setVisibility(View.VISIBLE);

                    /**********************视频**********************/
                    long duration = media.getDuration();
                    tv_duration.setText(DateUtils.timeParse(duration));
                    break;
                case 188:
                    List<LocalMedia> selectListPicture = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia mediaPhoto : selectListPicture) {
                        // Each picture is compressed, and its path is replaced with the path that
                        // compressImageUpload returns before it joins the list, so later previews
                        // use that path.
                        String photoUpload = BitmapUtils.compressImageUpload(mediaPhoto.getPath());
                        mediaPhoto.setPath(photoUpload);
                        selectPictureList.add(mediaPhoto);
                    }
                    // This is the same list object as before; setList is called again, then
                    // notifyDataSetChanged redraws every cell.
                    adapter.setList(selectPictureList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @OnClick(R.id.fiv)
    void getvideo() {
        // If a video is already chosen, tapping the thumbnail plays it; otherwise it opens the
        // video picker with the video request code and a count of 1.
        if (!selectVideoList.isEmpty())
            PictureSelector.create(this).externalPictureVideo(selectVideoList.get(0).getPath());
        else
            PicSelect.selectpic(ApplyConsultationActivity.this, PictureMimeType.ofVideo(), CHOOSE_REQUEST_VIDEO, 1, false);
    }

    @SuppressLint("WrongConstant")
    @OnClick(R.id.ll_del)
    void lldel() {
        // Clears the video and restores the add icon, so sub will ask for a video again.
        selectVideoList.clear();
        Glide.with(this).load(R.mipmap.apply_consult_add).into(iv_fiv);
        lldel.setVisibility(View.GONE);
    }

    @OnClick(R.id.addoctor)
    void adddoctor() {
    }
}
