package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

/**
 * View binding for MineActivity, as ButterKnife's processor would generate it: finds the views
 * and wires the click listeners at bind time.
 */
public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;
  private View viewIvPersonIconMine;
  private View viewTvSexMine;
  private View viewLinDepartMine;
  private View viewBtnSaveInfoMine;
  private View viewTvPersonIconMine;
  private View viewLinHospitalMine;
  private View viewLinHospitalAdressMine;
  private View viewIvJiantouPersonIconMine;
  private View viewIvJiantouSexMine;
  private View viewBtnToolbarRight;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_personIcon_mine, "field 'tvPersonIconMine' and method 'onViewClicked'");
    target.tvPersonIconMine = Utils.castView(view, R.id.tv_personIcon_mine, "field 'tvPersonIconMine'", TextView.class);
    viewTvPersonIconMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personIcon_mine, "field 'ivPersonIconMine' and method 'onViewClicked'");
    target.ivPersonIconMine = Utils.castView(view, R.id.iv_personIcon_mine, "field 'ivPersonIconMine'", ImageView.class);
    viewIvPersonIconMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNameMine = Utils.findRequiredViewAsType(source, R.id.et_name_mine, "field 'etNameMine'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex_mine, "field 'tvSexMine' and method 'onViewClicked'");
    target.tvSexMine = Utils.castView(view, R.id.tv_sex_mine, "field 'tvSexMine'", TextView.class);
    viewTvSexMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAgeMine = Utils.findRequiredViewAsType(source, R.id.et_age_mine, "field 'etAgeMine'", EditText.class);
    target.etNationMine = Utils.findRequiredViewAsType(source, R.id.et_nation_mine, "field 'etNationMine'", EditText.class);
    target.etNativePlaceMine = Utils.findRequiredViewAsType(source, R.id.et_nativePlace_mine, "field 'etNativePlaceMine'", EditText.class);
    target.etPositionMine = Utils.findRequiredViewAsType(source, R.id.et_position_mine, "field 'etPositionMine'", EditText.class);
    target.tvHospitalAdressMine = Utils.findRequiredViewAsType(source, R.id.tv_hospitalAdress_mine, "field 'tvHospitalAdressMine'", TextView.class);
    target.tvHospitalMine = Utils.findRequiredViewAsType(source, R.id.tv_hospital_mine, "field 'tvHospitalMine'", TextView.class);
    target.tv_depart_select_mine = Utils.findRequiredViewAsType(source, R.id.tv_depart_select_mine, "field 'tv_depart_select_mine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_jiantou_personIcon_mine, "field 'ivJiantouPersonIconMine' and method 'onViewClicked'");
    target.ivJiantouPersonIconMine = Utils.castView(view, R.id.iv_jiantou_personIcon_mine, "field 'ivJiantouPersonIconMine'", ImageView.class);
    viewIvJiantouPersonIconMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_depart_mine, "method 'onViewClicked'");
    viewLinDepartMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_saveInfo_mine, "method 'onViewClicked'");
    viewBtnSaveInfoMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_hospital_mine, "method 'onViewClicked'");
    viewLinHospitalMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_hospitalAdress_mine, "method 'onViewClicked'");
    viewLinHospitalAdressMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiantou_sex_mine, "method 'onViewClicked'");
    viewIvJiantouSexMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_toolbar_right, "method 'onViewClicked'");
    viewBtnToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvMainTitle = null;
    target.tvPersonIconMine = null;
    target.ivPersonIconMine = null;
    target.etNameMine = null;
    target.tvSexMine = null;
    target.etAgeMine = null;
    target.etNationMine = null;
    target.etNativePlaceMine = null;
    target.etPositionMine = null;
    target.tvHospitalAdressMine = null;
    target.tvHospitalMine = null;
    target.tv_depart_select_mine = null;
    target.ivJiantouPersonIconMine = null;

    viewIvPersonIconMine.setOnClickListener(null);
    viewIvPersonIconMine = null;
    viewTvSexMine.setOnClickListener(null);
    viewTvSexMine = null;
    viewLinDepartMine.setOnClickListener(null);
    viewLinDepartMine = null;
    viewBtnSaveInfoMine.setOnClickListener(null);
    viewBtnSaveInfoMine = null;
    viewTvPersonIconMine.setOnClickListener(null);
    viewTvPersonIconMine = null;
    viewLinHospitalMine.setOnClickListener(null);
    viewLinHospitalMine = null;
    viewLinHospitalAdressMine.setOnClickListener(null);
    viewLinHospitalAdressMine = null;
    viewIvJiantouPersonIconMine.setOnClickListener(null);
    viewIvJiantouPersonIconMine = null;
    viewIvJiantouSexMine.setOnClickListener(null);
    viewIvJiantouSexMine = null;
    viewBtnToolbarRight.setOnClickListener(null);
    viewBtnToolbarRight = null;
  }
}
