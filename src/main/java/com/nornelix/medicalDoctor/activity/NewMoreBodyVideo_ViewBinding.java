/*
 * Connects NewMoreBodyVideo to its layout views. The constructor resolves each required id from
 * the source view, assigns typed references to the activity's fields, and wires ten clickable
 * views to debounced listeners. Clicks go to several activity methods: out(), menu(),
 * topatientcomplaint(), toelectroniccase(), toelectronic(), xiangjie() and sus() take no argument,
 * while the invite, toolbar-right and delete icons share onViewClicked(View). The ten click views
 * are kept in private fields so unbind() can detach every listener, and unbind() may run only
 * once.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.videoUtil.GridVideoViewContainer;

public class NewMoreBodyVideo_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. It is null after unbind(), which marks the binding as spent.
   */
  private NewMoreBodyVideo target;

  /**
   * One field per view that got a click listener. The last two views are not stored in the
   * activity, so these fields are the binding's only handle for removing their listeners.
   */
  private View outClickView;
  private View inviteDoctorClickView;
  private View toolbarRightClickView;
  private View deleteClickView;
  private View menuClickView;
  private View complaintClickView;
  private View electronicCaseClickView;
  private View electronicClickView;
  private View xiangjieClickView;
  private View susClickView;

  @UiThread
  public NewMoreBodyVideo_ViewBinding(NewMoreBodyVideo target) {
    // Searches the whole window from its decor view, so the activity's content must already be
    // set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMoreBodyVideo_ViewBinding(final NewMoreBodyVideo target, View source) {
    this.target = target;

    target.mGridVideoViewContainer = Utils.findRequiredViewAsType(source, R.id.grid_video_view_container, "field 'mGridVideoViewContainer'", GridVideoViewContainer.class);
    // The ViewStub reference is stored as found. Once the stub is inflated, Android removes it
    // from the hierarchy, so this field then points at a detached view rather than the inflated
    // layout.
    target.stub = Utils.findRequiredViewAsType(source, R.id.small_video_view_dock, "field 'stub'", ViewStub.class);
    View view;
    // The out view is kept as a plain View because only its click behaviour is used. The
    // description string appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.out, "field 'out' and method 'out'");
    target.out = view;
    outClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.out();
      }
    });
    // castView checks that the found view is an ImageView and throws with this description if it
    // is not. The raw view still gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_inviteDoctor_midway_invite_doctor, "field 'ivInviteDoctorMidwayInviteDoctor' and method 'onViewClicked'");
    target.ivInviteDoctorMidwayInviteDoctor = Utils.castView(view, R.id.iv_inviteDoctor_midway_invite_doctor, "field 'ivInviteDoctorMidwayInviteDoctor'", ImageView.class);
    inviteDoctorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRightDlMidwayInviteDoctor = Utils.findRequiredViewAsType(source, R.id.rv_right_dl_midway_invite_doctor, "field 'rvRightDlMidwayInviteDoctor'", RecyclerView.class);
    target.linRightDlMidwayInviteDoctor = Utils.findRequiredViewAsType(source, R.id.lin_right_dl_midway_invite_doctor, "field 'linRightDlMidwayInviteDoctor'", LinearLayout.class);
    target.mainDlMidwayInviteDoctor = Utils.findRequiredViewAsType(source, R.id.main_dl_midway_invite_doctor, "field 'mainDlMidwayInviteDoctor'", DrawerLayout.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    // This button, the invite icon and the delete icon all call onViewClicked(p0), so that method
    // must branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_right, "field 'btnToolbarRight' and method 'onViewClicked'");
    target.btnToolbarRight = Utils.castView(view, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
    toolbarRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.etSearchMidwayInviteDoctor = Utils.findRequiredViewAsType(source, R.id.et_search_midway_invite_doctor, "field 'etSearchMidwayInviteDoctor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_midway_invite_doctor, "field 'ivDeleteMidwayInviteDoctor' and method 'onViewClicked'");
    target.ivDeleteMidwayInviteDoctor = Utils.castView(view, R.id.iv_delete_midway_invite_doctor, "field 'ivDeleteMidwayInviteDoctor'", ImageView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // menu(), topatientcomplaint(), toelectroniccase() and toelectronic() receive no view
    // argument, so each of these four views needs its own handler method on the activity.
    view = Utils.findRequiredView(source, R.id.view_menu, "field 'viewmenu' and method 'menu'");
    target.viewmenu = view;
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_topatientComplaint, "field 'view_topatientComplaint' and method 'topatientcomplaint'");
    target.view_topatientComplaint = view;
    complaintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topatientcomplaint();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_toelectroniccase, "field 'view_toelectroniccase' and method 'toelectroniccase'");
    target.view_toelectroniccase = view;
    electronicCaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toelectroniccase();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_toelectronic, "field 'view_toelectronic' and method 'toelectronic'");
    target.view_toelectronic = view;
    electronicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toelectronic();
      }
    });
    // xiangjiqiehuan and suspension are bound for clicks only, calling xiangjie() and sus(); no
    // activity field keeps them.
    view = Utils.findRequiredView(source, R.id.xiangjiqiehuan, "method 'xiangjie'");
    xiangjieClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xiangjie();
      }
    });
    view = Utils.findRequiredView(source, R.id.suspension, "method 'sus'");
    susClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sus();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMoreBodyVideo target = this.target;
    // A second unbind() hits this check, because the field is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Nulling the view fields releases the activity's hold on the view tree.
    target.mGridVideoViewContainer = null;
    target.stub = null;
    target.out = null;
    target.ivInviteDoctorMidwayInviteDoctor = null;
    target.rvRightDlMidwayInviteDoctor = null;
    target.linRightDlMidwayInviteDoctor = null;
    target.mainDlMidwayInviteDoctor = null;
    target.tvMainTitle = null;
    target.btnToolbarRight = null;
    target.toolbar = null;
    target.etSearchMidwayInviteDoctor = null;
    target.ivDeleteMidwayInviteDoctor = null;
    target.viewmenu = null;
    target.view_topatientComplaint = null;
    target.view_toelectroniccase = null;
    target.view_toelectronic = null;

    // Each anonymous listener captures target, so removing it keeps the ten views from holding the
    // activity after unbind().
    outClickView.setOnClickListener(null);
    outClickView = null;
    inviteDoctorClickView.setOnClickListener(null);
    inviteDoctorClickView = null;
    toolbarRightClickView.setOnClickListener(null);
    toolbarRightClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;
    complaintClickView.setOnClickListener(null);
    complaintClickView = null;
    electronicCaseClickView.setOnClickListener(null);
    electronicCaseClickView = null;
    electronicClickView.setOnClickListener(null);
    electronicClickView = null;
    xiangjieClickView.setOnClickListener(null);
    xiangjieClickView = null;
    susClickView.setOnClickListener(null);
    susClickView = null;
  }
}
