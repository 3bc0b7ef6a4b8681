/*
 * Shows expert consultation entries through BaseQuickAdapter, which inflates the item layout
 * passed to super and calls convert once for each bound row.
 */
package com.nornelix.medicalDoctor.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornelix.medicalDoctor.R;
import com.nornelix.model.ConsultationList;

import java.util.List;

public class ConsultationExpertListAdapter extends BaseQuickAdapter<ConsultationList.ListDataBean, BaseViewHolder> {

    private int status;

    //上下文
    private Context context;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param status  未使用
     */
    public ConsultationExpertListAdapter(Context context, int status, @Nullable List<ConsultationList.ListDataBean> data) {
        super(R.layout.item_expert_consultation_list, data);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates unchanged, so the base class decides the row types.
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultationList.ListDataBean item) {

        // Fills the time, initiator and organization from the bean's getters as they are returned,
        // with no formatting.
        helper.setText(R.id.tv_time_expert_consultation_list_item, item.getCreateTimestamp());
        helper.setText(R.id.tv_sourcePerson_expert_consultation_list_item, item.getInitiator());
        helper.setText(R.id.tv_sourceOrganize_expert_consultation_list_item, item.getOrganization());

        // Only the status label's color is set here, the same color for every row; its text is
        // left as the layout or the recycled row has it.
        TextView textStatusView = helper.getView(R.id.tv_status_expert_consultation_list_item);
        textStatusView.setTextColor(context.getResources().getColor(R.color.color_FF6800));

    }
}
