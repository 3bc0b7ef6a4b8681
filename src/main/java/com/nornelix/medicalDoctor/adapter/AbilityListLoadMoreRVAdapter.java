/*
 * Shows each ability-list record as one item_ability_list row. BaseQuickAdapter inflates and
 * recycles the rows and calls convert for each item, which copies the record's time, total score
 * and capacity result into the row's three text views.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornelix.medicalDoctor.R;
import com.nornelix.model.AbilityList;

import java.util.List;

public class AbilityListLoadMoreRVAdapter extends BaseQuickAdapter<AbilityList.DataListMapBean, BaseViewHolder> {


    public AbilityListLoadMoreRVAdapter(@Nullable List<AbilityList.DataListMapBean> data) {
        super(R.layout.item_ability_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbilityList.DataListMapBean item) {
        helper.setText(R.id.tv_time_ability_list_item,item.getCreateTimestamp());
        // Appending an empty string turns the total into text, whatever its type, so the
        // CharSequence form of setText is used rather than a resource-id overload.
        helper.setText(R.id.tv_score_ability_list_item,item.getTotalData()+"");
        helper.setText(R.id.tv_dependLevel_ability_list_item,item.getCapacityResult());
    }
}
