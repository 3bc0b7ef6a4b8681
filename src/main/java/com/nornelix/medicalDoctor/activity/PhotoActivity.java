/*
 * Shows one image in a zoomable view, loading it with Glide from the imageUrl extra of the
 * launching intent.
 */
package com.nornelix.medicalDoctor.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nornelix.commonlib.view.ZoomImageView;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseActivity;
import com.nornelix.medicalDoctor.tools.T2Utils;

public class PhotoActivity extends BaseActivity {
    @BindView(R.id.ziv_photo)
    ZoomImageView zivPhoto;

    private String imageUrl;
    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        imageUrl = getIntent().getStringExtra("imageUrl");
        // If T2Utils.isNotEmpty rejects the URL, no load starts and the view keeps what the layout
        // gives it.
        if (T2Utils.isNotEmpty(imageUrl)) {
            Glide.with(this).load(imageUrl).into(zivPhoto);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

}
