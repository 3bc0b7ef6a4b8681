/*
 * Binds the single zoomable image field of PhotoActivity, from the window's decor view or a given
 * root, and clears it again in unbind.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.commonlib.view.ZoomImageView;
import com.nornelix.medicalDoctor.R;

public class PhotoActivity_ViewBinding implements Unbinder {
    private PhotoActivity target;

    @UiThread
    public PhotoActivity_ViewBinding(PhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
        this.target = target;

        // Throws at bind time if the layout lacks the id or the view is not a ZoomImageView.
        target.zivPhoto = Utils.findRequiredViewAsType(source, R.id.ziv_photo, "field 'zivPhoto'", ZoomImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoActivity target = this.target;
        // Unbinding twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zivPhoto = null;
    }
}
