/*
 * Binds ConsultationFragment's three view fields to views found by id in the given root view, and
 * releases them again. The constructor looks up the RecyclerView, the SwipeRefreshLayout and the
 * empty-state LinearLayout and assigns them to the target. unbind nulls those fields and drops the
 * target reference, so a second unbind throws instead of running twice.
 */
package com.nornelix.medicalDoctor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class ConsultationFragment_ViewBinding implements Unbinder {
    private ConsultationFragment target;

    @UiThread
    public ConsultationFragment_ViewBinding(ConsultationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type. The
        // quoted field name is used only in that error message.
        target.rvConsultationListFragment = Utils.findRequiredViewAsType(source, R.id.rv_consultation_list_fragment, "field 'rvConsultationListFragment'", RecyclerView.class);
        target.srlConsultationListFragment = Utils.findRequiredViewAsType(source, R.id.srl_consultation_list_fragment, "field 'srlConsultationListFragment'", SwipeRefreshLayout.class);
        target.linEmptyConsultationListFragment = Utils.findRequiredViewAsType(source, R.id.lin_empty_consultation_list_fragment, "field 'linEmptyConsultationListFragment'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultationFragment target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvConsultationListFragment = null;
        target.srlConsultationListFragment = null;
        target.linEmptyConsultationListFragment = null;
    }
}
