/*
 * Looks up the call screen's views in a given root and stores them in an AgoraCallActivity's
 * fields, and makes taps on the out1 view call the activity's out method. unbind reverses this: it
 * clears the four view fields and the tap listener, and it can succeed only once.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class AgoraCallActivity_ViewBinding implements Unbinder {
  private AgoraCallActivity target;

  private View out1;

  @UiThread
  public AgoraCallActivity_ViewBinding(AgoraCallActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgoraCallActivity_ViewBinding(final AgoraCallActivity target, View source) {
    this.target = target;

    View view;
    target.ivReceiverIcon = Utils.findRequiredViewAsType(source, R.id.iv_receiver_icon, "field 'ivReceiverIcon'", ImageView.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.local = Utils.findRequiredViewAsType(source, R.id.local_preview, "field 'local'", FrameLayout.class);
    // Throws if the id is absent, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.out1, "method 'out'");
    out1 = view;
    // The debouncing listener suppresses rapid repeated taps, so out is not triggered several
    // times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.out();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgoraCallActivity target = this.target;
    // The target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReceiverIcon = null;
    target.hospital = null;
    target.recyclerview = null;
    target.local = null;

    // Detaching the listener stops the view from holding a reference to the activity.
    out1.setOnClickListener(null);
    out1 = null;
  }
}
