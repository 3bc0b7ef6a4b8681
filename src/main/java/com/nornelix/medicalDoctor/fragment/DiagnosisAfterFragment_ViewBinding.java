/*
 * Binds DiagnosisAfterFragment's view fields to the views with matching ids in an inflated layout
 * and wires the delete icon's click to onViewClicked. The constructor does the lookup and wiring;
 * unbind undoes it and may be called only once.
 */
package com.nornelix.medicalDoctor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class DiagnosisAfterFragment_ViewBinding implements Unbinder {
    private DiagnosisAfterFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's field has been nulled.
     */
    private View ivDeleteDiagnosisAfterView;

    @UiThread
    public DiagnosisAfterFragment_ViewBinding(final DiagnosisAfterFragment target, View source) {
        this.target = target;

        View view;
        target.ivSearchDiagnosisAfter = Utils.findRequiredViewAsType(source, R.id.iv_search_diagnosis_after, "field 'ivSearchDiagnosisAfter'", ImageView.class);
        target.etSearchDiagnosisAfter = Utils.findRequiredViewAsType(source, R.id.et_search_diagnosis_after, "field 'etSearchDiagnosisAfter'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_diagnosis_after, "field 'ivDeleteDiagnosisAfter' and method 'onViewClicked'");
        target.ivDeleteDiagnosisAfter = Utils.castView(view, R.id.iv_delete_diagnosis_after, "field 'ivDeleteDiagnosisAfter'", ImageView.class);
        ivDeleteDiagnosisAfterView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvDiagnosisAfter = Utils.findRequiredViewAsType(source, R.id.rv_diagnosis_after, "field 'rvDiagnosisAfter'", RecyclerView.class);
        target.linEmptyDiagnosisAfter = Utils.findRequiredViewAsType(source, R.id.lin_empty_diagnosis_after, "field 'linEmptyDiagnosisAfter'", LinearLayout.class);
        target.srlDiagnosisAfter = Utils.findRequiredViewAsType(source, R.id.srl_diagnosis_after, "field 'srlDiagnosisAfter'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiagnosisAfterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSearchDiagnosisAfter = null;
        target.etSearchDiagnosisAfter = null;
        target.ivDeleteDiagnosisAfter = null;
        target.rvDiagnosisAfter = null;
        target.linEmptyDiagnosisAfter = null;
        target.srlDiagnosisAfter = null;

        ivDeleteDiagnosisAfterView.setOnClickListener(null);
        ivDeleteDiagnosisAfterView = null;
    }
}
