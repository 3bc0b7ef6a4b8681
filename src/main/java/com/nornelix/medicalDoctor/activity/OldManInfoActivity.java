/*
 * Displays one elder's basic profile. initView binds the views, sets the title and toolbar, and
 * reads the elder id from the launching Intent. loadData asks the presenter to fetch that profile
 * using the stored user id and token. The presenter reports back through the proxied IView to
 * onSuccess, which fills the avatar and the text fields.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.OldManInfoControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.OldManInfo;

public class OldManInfoActivity extends BaseMvpActivity<OldManInfoControl.Presenter>
  implements OldManInfoControl.IView {
  @BindView(R.id.tv_main_title)
  TextView                 tvMainTitle;
  @BindView(R.id.toolbar)
  CompatToolbar            toolbar;
  @BindView(R.id.iv_personIcon_oldman_info)
  ImageView                ivPersonIconOldmanInfo;
  @BindView(R.id.tv_name_oldman_info)
  TextView                 tvNameOldmanInfo;
  @BindView(R.id.tv_sex_oldman_info)
  TextView                 tvSexOldmanInfo;
  @BindView(R.id.tv_age_oldman_info)
  TextView                 tvAgeOldmanInfo;
  @BindView(R.id.tv_nation_oldman_info)
  TextView                 tvNationOldmanInfo;
  @BindView(R.id.tv_nativePlace_oldman_info)
  TextView                 tvNativePlaceOldmanInfo;
  @BindView(R.id.tv_telephone_oldman_info)
  TextView                 tvTelephoneOldmanInfo;
  @BindView(R.id.tv_IDNumber_oldman_info)
  TextView                 tvIDNumberOldmanInfo;
  @BindView(R.id.tv_address_oldman_info)
  TextView                 tvAddressOldmanInfo;
  @BindView(R.id.tv_detailAddress_oldman_info)
  TextView                 tvDetailAddressOldmanInfo;
  /**
   * Elder id taken from the Intent extra. loadData does nothing while it is empty, and onSuccess
   * ignores results while it is null.
   */
  private String           elderId;

  @Override
  protected void initView(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    tvMainTitle.setText("基本信息");
    initToolbar(toolbar);
    Intent intent = getIntent();
    // Read here because loadData uses it; if the extra is absent, this is null and no request is
    // made.
    elderId = intent.getStringExtra("elderId");
  }

  @Override
  protected void loadData() {

    if (T2Utils.isEmpty(elderId)) { return; }
    presennter.getOldManInfo(Preferences.getUserid(), Preferences.getToken(), elderId);
  }

  @Override
  protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
    // The presenter talks to this screen only through the proxy of IView, which is how onSuccess
    // and onError get invoked.
    return (P) new OldManInfoControl.Presenter(viewProxy.proxy(OldManInfoControl.IView.class));
  }

  @Override
  protected AbstractViewProxy onCreateViewProxy() {
    return new AbstractViewProxy(this);
  }

  @Override
  public void onSuccess(OldManInfo data) {
    if (elderId == null) { return; }

    // Glide shows the avatar cropped to a circle, with the default person icon displayed until the
    // image loads.
    Glide.with(this)
      .load(data.getImage())
      .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.sign_person_icon))
      .into(ivPersonIconOldmanInfo);
    tvNameOldmanInfo.setText(data.getName());
    // Gender 1 gets the first label; every other value, including 0, gets the other label.
    if (data.getGender() == 1) {
      tvSexOldmanInfo.setText("男");
    } else {
      tvSexOldmanInfo.setText("女");
    }
    // Concatenation turns the age into text, so 72 becomes "72". If getAge returns an int, passing
    // it straight to setText would pick the setText(int) overload and read it as a string resource
    // id.
    tvAgeOldmanInfo.setText(data.getAge() + "");
    // A fixed suffix is appended to the nation value, so a null value would show as "null"
    // followed by the suffix.
    tvNationOldmanInfo.setText(data.getNational() + "族");
    tvNativePlaceOldmanInfo.setText(data.getNativePlace());
    tvTelephoneOldmanInfo.setText(data.getTelephone());
    tvIDNumberOldmanInfo.setText(data.getId_num());
    tvAddressOldmanInfo.setText(data.getArea());
    tvDetailAddressOldmanInfo.setText(data.getAddress());
  }

  @Override
  public void onError(ResponseException ex) {

  }

  @Override
  public void showMessage(String msg) {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_old_man_info;
  }
}
