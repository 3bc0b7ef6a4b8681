/*
 * Shows consultation orders through BaseQuickAdapter, using a layout id chosen by the caller. The
 * type given to the constructor is stored as status. It fixes, for every row, which action buttons
 * and prescription fields are shown. convert then fills in the patient and record text.
 */
package com.nornelix.medicalDoctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornelix.medicalDoctor.R;
import com.nornelix.model.ConsulationModel;

import java.util.List;

public class ConsultationFullListAdapter extends BaseQuickAdapter<ConsulationModel.ListDataBean,BaseViewHolder> {

    private int status;

    Context context;

    public ConsultationFullListAdapter(Context context, int layoutResId, @Nullable List<ConsulationModel.ListDataBean> data, int type) {
        super(layoutResId, data);
        // Read in convert, and constant for the adapter's life, since nothing else assigns it.
        this.status = type;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsulationModel.ListDataBean item) {

        TextView txDetail = helper.getView(R.id.order_detail);
        TextView txRecordId = helper.getView(R.id.record_id);
        TextView txTitle2 = helper.getView(R.id.title2);
        TextView txCancel = helper.getView(R.id.order_cancel);

        // Registers both buttons as child click targets so the adapter's item child click listener
        // receives their taps.
        helper.addOnClickListener(R.id.order_detail).addOnClickListener(R.id.order_cancel);

        // Status 1 shows the prescribe action and a cancel button. Status 2 shows the
        // view-prescription action along with the prescription number and its title. Any other
        // value hides all four views.
        if (status == 1) {

            //待开方
            txDetail.setVisibility(View.VISIBLE);
            txDetail.setText("去开方");
            txCancel.setVisibility(View.VISIBLE);
            txDetail.setTextColor(Color.parseColor("#4586FC"));
            txDetail.setBackground(context.getResources().getDrawable(R.drawable.bg_order_detail));
            txRecordId.setVisibility(View.GONE);
            txTitle2.setVisibility(View.GONE);
        } else if (status == 2) {

            //已开方
            txDetail.setVisibility(View.VISIBLE);
            txDetail.setText("查看处方");
            txDetail.setTextColor(Color.parseColor("#4586FC"));
            txDetail.setBackground(context.getResources().getDrawable(R.drawable.bg_order_detail));
            txRecordId.setVisibility(View.VISIBLE);
            txTitle2.setVisibility(View.VISIBLE);
            txCancel.setVisibility(View.GONE);
        }else {
            // Every branch sets the visibility of all four views, so a recycled row never keeps
            // visibility from an earlier bind.
            txDetail.setVisibility(View.GONE);
            txRecordId.setVisibility(View.GONE);
            txTitle2.setVisibility(View.GONE);
            txCancel.setVisibility(View.GONE);
        }


        //姓名，性别，年龄
        helper.setText(R.id.name_sex_age, item.getMemberName() + " " + item.getMemberGender() + " " + item.getMemberAge());
        //病情描述
        helper.setText(R.id.record_content, item.getIllnessDesc());
        //处方编号
        txRecordId.setText(item.getPrescriptionNumber());
        //时间
        helper.setText(R.id.record_time, item.getInterrogation_time());

    }
}
