/*
 * Displays medication-record entries in a RecyclerView, one row per element of the caller's list.
 * onCreateViewHolder inflates item_use_drug_record and builds a MyViewHolder, which binds its ten
 * TextViews through ButterKnife. onBindViewHolder sets the row background from the drug-sign flag,
 * fills nine text views from the entry and attaches a click handler. That handler reports the
 * row's view and position to the listener given to setOnItemSelect.
 */
package com.nornelix.medicalDoctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornelix.medicalDoctor.R;
import com.nornelix.model.UseDrugRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 用药记录的rvAdapter
 */

public class UseDrugRecordRVAdapter extends RecyclerView.Adapter<UseDrugRecordRVAdapter.MyViewHolder> {
    private Context context;
    /**
     * Replaced by the constructor argument; a null list makes getItemCount throw as soon as the
     * RecyclerView lays out.
     */
    List<UseDrugRecord.ListDataBean> dataList = new ArrayList<>();
    private MyOnItemSelectListener myOnItemSelectListener;

    /**
     * 构造方法
     *
     * @param context
     * @param dataList
     */
    public UseDrugRecordRVAdapter(Context context, List<UseDrugRecord.ListDataBean> dataList) {
        this.context = context;
        // Stores the caller's list reference, not a copy, so later changes to it show after the
        // adapter is notified.
        this.dataList = dataList;
    }

    /**
     * 添加监听
     */
    public void setOnItemSelect(MyOnItemSelectListener myOnItemSelectListener) {
        // The click handlers read this field at click time, so setting or replacing it after
        // binding still works, and null turns clicks off.
        this.myOnItemSelectListener = myOnItemSelectListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView attaches the row; the parent is passed so the
        // row's layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_use_drug_record, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        UseDrugRecord.ListDataBean useDrugRecord = dataList.get(position);
        holder.tvDoctorOrderTimeUseDrugRecordItem.setText(useDrugRecord.getStartTime());        //医嘱生成时间
        holder.tvEndTimeUseDrugRecordItem.setText(useDrugRecord.getEndTime());            //用药结束时间
        // Both branches set a background because a reused holder would otherwise keep the previous
        // row's one: a true flag gives circle_use_drug_list_bg, false gives
        // circle_hui_use_drug_list_bg.
        if (useDrugRecord.isDrugSign()){
            holder.itemView.setBackgroundResource(R.drawable.circle_use_drug_list_bg);
        }else{
            holder.itemView.setBackgroundResource(R.drawable.circle_hui_use_drug_list_bg);
        }
        holder.tvDrugNameUseDrugRecordItem.setText(useDrugRecord.getDrugName());          //药品名称
        holder.tvFormatUseDrugRecordItem.setText(useDrugRecord.getStandard());            //规格
        holder.tvProduceAreaUseDrugRecordItem.setText(useDrugRecord.getOrigin());         //产地
        holder.tvUseDrugWayUseDrugRecordItem.setText(useDrugRecord.getDrugMethod());      //用药方式
        holder.tvUseDrugRateUseDrugRecordItem.setText(useDrugRecord.getDrugFrequency());  //用药频率
        // Number and unit are joined with no space, e.g. 10 and "ml" give "10ml".
        holder.tvUseDrugAmountUseDrugRecordItem.setText(useDrugRecord.getDrugNumber()+useDrugRecord.getUnit());     //用药总量
        holder.tvUseDrugTimeUseDrugRecordItem.setText(useDrugRecord.getDrugTime());       //给药时间

        // Set on every bind so a reused row replaces the handler from its earlier position with
        // one for this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnItemSelectListener != null) {
                    myOnItemSelectListener.onItemSelect(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list's current size, so every add or remove has to be followed by a
        // notify call for RecyclerView to stay in step.
        return dataList.size();
    }

    /**
     * Non-static inner holder; its fields are package-private so the ViewBinding class beside it
     * can set and clear them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_doctorOrderTime_use_drug_record_item)
        TextView tvDoctorOrderTimeUseDrugRecordItem;
        @BindView(R.id.tv_drugName_use_drug_record_item)
        TextView tvDrugNameUseDrugRecordItem;
        @BindView(R.id.tv_format_use_drug_record_item)
        TextView tvFormatUseDrugRecordItem;
        @BindView(R.id.tv_produceArea_use_drug_record_item)
        TextView tvProduceAreaUseDrugRecordItem;
        @BindView(R.id.tv_useDrugWay_use_drug_record_item)
        TextView tvUseDrugWayUseDrugRecordItem;
        @BindView(R.id.tv_useDrugRate_use_drug_record_item)
        TextView tvUseDrugRateUseDrugRecordItem;
        @BindView(R.id.tv_useDrugAmount_use_drug_record_item)
        TextView tvUseDrugAmountUseDrugRecordItem;
        @BindView(R.id.tv_useDrugTime_use_drug_record_item)
        TextView tvUseDrugTimeUseDrugRecordItem;
        @BindView(R.id.tv_bozhehao_use_drug_record_item)
        TextView tvBozhehaoUseDrugRecordItem;
        @BindView(R.id.tv_endTime_use_drug_record_item)
        TextView tvEndTimeUseDrugRecordItem;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 定义Item监听回调
     */
    public interface MyOnItemSelectListener {
         /**
          * position is the row's index in the list at the time it was bound, and view is that
          * row's root view.
          */
         void onItemSelect(View view, int position);
    }
}
