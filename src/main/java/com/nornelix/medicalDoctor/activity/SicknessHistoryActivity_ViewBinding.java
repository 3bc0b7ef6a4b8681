/*
 * Connects SicknessHistoryActivity's view fields to the views in its layout and releases them
 * again. The constructor finds each view by id and assigns it to the matching package-visible
 * field on the activity, and unbind sets those fields back to null. unbind may run only once per
 * binding.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class SicknessHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and then set to null; that null is what detects a second unbind.
     */
    private SicknessHistoryActivity target;

    @UiThread
    public SicknessHistoryActivity_ViewBinding(SicknessHistoryActivity target) {
        // With no root view given, the lookup starts from the activity window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SicknessHistoryActivity_ViewBinding(SicknessHistoryActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails if the id is absent or the view has a
        // different type. The quoted field description is used in that failure message.
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title,
                "field 'tvMainTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
        target.tvMarriageHistoryMedicalHistory = Utils.findRequiredViewAsType(source, R.id
                .tv_marriageHistory_medical_history, "field 'tvMarriageHistoryMedicalHistory'", TextView.class);
        target.tvInjuryMedicalHistory = Utils.findRequiredViewAsType(source, R.id.tv_injury_medical_history,
                "field 'tvInjuryMedicalHistory'", TextView.class);
        target.tvFamilyHistoryMedicalHistory = Utils.findRequiredViewAsType(source, R.id
                .tv_familyHistory_medical_history, "field 'tvFamilyHistoryMedicalHistory'", TextView.class);
        target.tvDrugAllergyMedicalHistory = Utils.findRequiredViewAsType(source, R.id
                .tv_drugAllergy_medical_history, "field 'tvDrugAllergyMedicalHistory'", TextView.class);
        target.tvFoodAllergyMedicalHistory = Utils.findRequiredViewAsType(source, R.id
                .tv_foodAllergy_medical_history, "field 'tvFoodAllergyMedicalHistory'", TextView.class);
        target.tvPersonHabitMedicalHistory = Utils.findRequiredViewAsType(source, R.id
                .tv_personHabit_medical_history, "field 'tvPersonHabitMedicalHistory'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and this.target is nulled before the fields are cleared,
        // so a repeated call fails at the check instead of clearing twice.
        SicknessHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each bound field stops the activity from keeping references to its views after
        // unbinding.
        target.tvMainTitle = null;
        target.toolbar = null;
        target.tvMarriageHistoryMedicalHistory = null;
        target.tvInjuryMedicalHistory = null;
        target.tvFamilyHistoryMedicalHistory = null;
        target.tvDrugAllergyMedicalHistory = null;
        target.tvFoodAllergyMedicalHistory = null;
        target.tvPersonHabitMedicalHistory = null;
    }
}
