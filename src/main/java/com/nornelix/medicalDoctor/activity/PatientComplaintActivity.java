/*
 * Shows one patient's complaint: a line with name, gender and age, the illness description, and a
 * three-column grid of image URLs. initView binds the views, sets up the grid and reads memberId
 * from the launching intent. loadData then asks the presenter for that member's consultation,
 * passing the app's user id and token. The result comes back through onSuccess, which fills the
 * text views and appends the images to the grid. Tapping an image opens PhotoActivity with that
 * image's URL.
 */
package com.nornelix.medicalDoctor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.control.ElectronicControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.model.DiagonseShow;
import com.nornelix.model.Prescriptions;

import java.util.ArrayList;
import java.util.List;

public class PatientComplaintActivity extends BaseMvpActivity<ElectronicControl.Presenter> implements ElectronicControl.IView {
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.btn_toolbar_right)
    Button btn_right;
    @BindView(R.id.name_sex_age)
    TextView nameSexAge;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Shows the URLs in arrayList; it is created in initView and filled in onSuccess.
     */
    ImageAdapter imageAdapter;

    ArrayList<String> arrayList = new ArrayList<>();
    private String memberId;

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        // The presenter gets the view through viewProxy.proxy for the IView interface, not through
        // this activity directly.
        return (P) new ElectronicControl.Presenter(viewProxy.proxy(ElectronicControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views must be bound before the title, toolbar and grid are touched below, or those
        // fields are still null.
        ButterKnife.bind(this);
        tvMainTitle.setText("患者主诉");
        initToolbar(toolbar);
        imageAdapter = new ImageAdapter(R.layout.item_image, arrayList);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.setAdapter(imageAdapter);
        // The clicked position indexes the adapter's current data, so the bundle carries the URL
        // of exactly the tapped cell under the key "imageUrl".
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("imageUrl",imageAdapter.getItem(position));
                turnToNextActivity(PhotoActivity.class,bundle);
            }
        });
        // memberId stays null if the intent has no such extra, and loadData passes it on as it is.
        memberId = getIntent().getStringExtra("memberId");
    }

    @Override
    protected void loadData() {
        // Relies on memberId having been read in initView.
        presennter.getConsultationList(app.getUserid(), app.getToken(), memberId);
    }

    @Override
    public void show(DiagonseShow diagonseShow) {

    }

    @Override
    public void onSuccess(Prescriptions prescriptions) {
        // The three values are joined with three and then two spaces, e.g. name A, gender M and
        // age 70 give "A   M  70".
        nameSexAge.setText(prescriptions.getMemberName()+"   "+prescriptions.getMemberGender()+"  "+prescriptions.getMemberAge());
        content.setText(prescriptions.getIllnessDesc());
        // addData appends, so a second successful response would add its images after those
        // already shown; an empty list leaves the grid as it is.
        if(!prescriptions.getImages().isEmpty()){
            imageAdapter.addData(prescriptions.getImages());
        }
    }

    @Override
    public void onUporder(BaseResponse baseResponse) {

    }

    @Override
    public void onError(ResponseException responseException) {

    }

    @Override
    public void showMessage(String message) {

    }


    public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ImageAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Glide.with ties the load to this activity's lifecycle; each cell loads its URL
            // string straight into the image view.
            ImageView imageView = helper.getView(R.id.image);

            Glide.with(PatientComplaintActivity.this)
                    .load(item)
                    .into(imageView);


        }
    }
}
