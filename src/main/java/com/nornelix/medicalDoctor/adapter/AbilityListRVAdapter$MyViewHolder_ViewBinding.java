/*
 * Fills the three text-view fields of an AbilityListRVAdapter row holder from that row's view, and
 * throws if any of them is missing. The row view must be passed in explicitly, because a holder
 * has no window to search. unbind may run only once; it clears the three fields.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class AbilityListRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. It is set to null on unbind so that a second call can be
     * detected.
     */
    private AbilityListRVAdapter.MyViewHolder target;

    @UiThread
    public AbilityListRVAdapter$MyViewHolder_ViewBinding(AbilityListRVAdapter.MyViewHolder target, View source) {
        this.target = target;

        // The field description text appears in the exception thrown when the id is missing or the
        // view is not a TextView.
        target.tvTimeAbilityListItem = Utils.findRequiredViewAsType(source, R.id.tv_time_ability_list_item, "field 'tvTimeAbilityListItem'", TextView.class);
        target.tvScoreAbilityListItem = Utils.findRequiredViewAsType(source, R.id.tv_score_ability_list_item, "field 'tvScoreAbilityListItem'", TextView.class);
        target.tvDependLevelAbilityListItem = Utils.findRequiredViewAsType(source, R.id.tv_dependLevel_ability_list_item, "field 'tvDependLevelAbilityListItem'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbilityListRVAdapter.MyViewHolder target = this.target;
        // Repeated unbinding throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTimeAbilityListItem = null;
        target.tvScoreAbilityListItem = null;
        target.tvDependLevelAbilityListItem = null;
    }
}
