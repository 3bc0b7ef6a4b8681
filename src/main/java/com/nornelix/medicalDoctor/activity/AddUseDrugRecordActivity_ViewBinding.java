/*
 * Connects AddUseDrugRecordActivity's annotated fields to views in its layout and routes clicks on
 * seven views to onViewClicked. The constructor finds each view by id, casts it to the field's
 * type and stores it on the activity. Each clickable view is also kept here so that unbind can
 * detach its listener. unbind clears every field and listener and may run only once; a second call
 * throws.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class AddUseDrugRecordActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses it as the marker for bindings already cleared.
   */
  private AddUseDrugRecordActivity target;

  /**
   * Each of these seven View fields holds one click target, so unbind can remove its listener.
   */
  private View view2131296368;

  private View view2131297542;

  private View view2131297415;

  private View view2131297404;

  private View view2131296774;

  private View view2131296856;

  private View view2131296802;

  @UiThread
  public AddUseDrugRecordActivity_ViewBinding(AddUseDrugRecordActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's layout,
    // including the toolbar, are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUseDrugRecordActivity_ViewBinding(final AddUseDrugRecordActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has the wrong type; the quoted text names
    // the field in the message.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    // A view that is both a field and a click target is looked up once as a plain View, then cast
    // for the field, and the raw view is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_right, "field 'btnToolbarRight' and method 'onViewClicked'");
    target.btnToolbarRight = Utils.castView(view, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
    view2131296368 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked, which
    // works alongside the activity's hasSaved guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_startTime_add_drug_record, "field 'tvStartTimeAddDrugRecord' and method 'onViewClicked'");
    target.tvStartTimeAddDrugRecord = Utils.castView(view, R.id.tv_startTime_add_drug_record, "field 'tvStartTimeAddDrugRecord'", TextView.class);
    view2131297542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime_add_drug_record, "field 'tvEndTimeAddDrugRecord' and method 'onViewClicked'");
    target.tvEndTimeAddDrugRecord = Utils.castView(view, R.id.tv_endTime_add_drug_record, "field 'tvEndTimeAddDrugRecord'", TextView.class);
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drugName_add_drug_record, "field 'tvDrugNameAddDrugRecord' and method 'onViewClicked'");
    target.tvDrugNameAddDrugRecord = Utils.castView(view, R.id.tv_drugName_add_drug_record, "field 'tvDrugNameAddDrugRecord'", TextView.class);
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFormatAddDrugRecord = Utils.findRequiredViewAsType(source, R.id.tv_format_add_drug_record, "field 'tvFormatAddDrugRecord'", TextView.class);
    target.tvProduceAreaAddDrugRecord = Utils.findRequiredViewAsType(source, R.id.tv_produceArea_add_drug_record, "field 'tvProduceAreaAddDrugRecord'", TextView.class);
    target.tvUseDrugWayAddDrugRecord = Utils.findRequiredViewAsType(source, R.id.tv_useDrugWay_add_drug_record, "field 'tvUseDrugWayAddDrugRecord'", TextView.class);
    target.tvUseDrugRateAddDrugRecord = Utils.findRequiredViewAsType(source, R.id.tv_useDrugRate_add_drug_record, "field 'tvUseDrugRateAddDrugRecord'", TextView.class);
    target.tvUseDrugAmountAddDrugRecord = Utils.findRequiredViewAsType(source, R.id.tv_useDrugAmount_add_drug_record, "field 'tvUseDrugAmountAddDrugRecord'", TextView.class);
    target.tvUnitAddDrugRecord = Utils.findRequiredViewAsType(source, R.id.tv_unit_add_drug_record, "field 'tvUnitAddDrugRecord'", TextView.class);
    target.tvUseDrugTimeAddDrugRecord = Utils.findRequiredViewAsType(source, R.id.tv_useDrugTime_add_drug_record, "field 'tvUseDrugTimeAddDrugRecord'", TextView.class);
    // Row containers have no field on the activity; only their click listeners are set and kept.
    view = Utils.findRequiredView(source, R.id.lin_startTime_add_drug_record, "method 'onViewClicked'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_endTime_add_drug_record, "method 'onViewClicked'");
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_drugName_add_drug_record, "method 'onViewClicked'");
    view2131296774 = view;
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
    AddUseDrugRecordActivity target = this.target;
    // Throws on a second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvMainTitle = null;
    target.toolbar = null;
    target.btnToolbarRight = null;
    target.tvStartTimeAddDrugRecord = null;
    target.tvEndTimeAddDrugRecord = null;
    target.tvDrugNameAddDrugRecord = null;
    target.tvFormatAddDrugRecord = null;
    target.tvProduceAreaAddDrugRecord = null;
    target.tvUseDrugWayAddDrugRecord = null;
    target.tvUseDrugRateAddDrugRecord = null;
    target.tvUseDrugAmountAddDrugRecord = null;
    target.tvUnitAddDrugRecord = null;
    target.tvUseDrugTimeAddDrugRecord = null;

    // Detaches each listener so no view still calls into the activity after unbind.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
    view2131297415.setOnClickListener(null);
    view2131297415 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
  }
}
