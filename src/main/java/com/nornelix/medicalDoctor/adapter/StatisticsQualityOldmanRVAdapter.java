/*
 * Shows statistics entries as rows, each with a coloured icon and an assessment title.
 * getItemCount pads the count up to a multiple of three, and onBindViewHolder blanks the padding
 * slots. Taps on real entries go to the listener set with setOnItemSelect. The listener is read at
 * click time, so it can be set before or after binding.
 */
package com.nornelix.medicalDoctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornelix.medicalDoctor.R;
import com.nornelix.model.OldManQualityStatistics;

import java.util.ArrayList;
import java.util.List;

public class StatisticsQualityOldmanRVAdapter extends RecyclerView.Adapter<StatisticsQualityOldmanRVAdapter.MyViewHolder> {
    private Context context;
    /**
     * Holds the caller's list by reference, so later changes to that list appear once the adapter
     * is notified.
     */
    List<OldManQualityStatistics.ListDataBean> dataList = new ArrayList<>();
    private StatisticsQualityOldmanRVAdapter.MyOnItemSelectListener myOnItemSelectListener;

    public StatisticsQualityOldmanRVAdapter(Context context, List<OldManQualityStatistics.ListDataBean> dataList) {
        this.context = context;
        this.dataList=dataList;
    }

    public void setOnItemSelect(StatisticsQualityOldmanRVAdapter.MyOnItemSelectListener listener) {
        this.myOnItemSelectListener = listener;
    }


    @Override
    public StatisticsQualityOldmanRVAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statistics_quality_oldman, parent, false);
        StatisticsQualityOldmanRVAdapter.MyViewHolder holder = new StatisticsQualityOldmanRVAdapter.MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final StatisticsQualityOldmanRVAdapter.MyViewHolder holder, final int position) {
        // Positions past the last entry are the padding slots that getItemCount adds.
        if (position < dataList.size()) {
            OldManQualityStatistics.ListDataBean bean = dataList.get(position);

            holder.tvTypeTitleStatisticsOldmanItem.setText(bean.getCapacityAssess());
            holder.ivTypeIconStatisticsOldmanItem.setVisibility(View.VISIBLE);

            // The icon background must be a GradientDrawable or this cast throws. getColor must
            // return a string that Color.parseColor accepts, such as "#FF0000", or it throws
            // IllegalArgumentException.
            GradientDrawable drawable = (GradientDrawable) holder.ivTypeIconStatisticsOldmanItem.getBackground();
            drawable.setColor(Color.parseColor(bean.getColor()));

            // 点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (myOnItemSelectListener != null) {
                        myOnItemSelectListener.onItemSelect(holder.itemView, position);
                    }
                }
            });
        } else {
            // Clears the title and hides the icon so that a recycled holder shows nothing in a
            // padding slot.
            holder.tvTypeTitleStatisticsOldmanItem.setText("");
            holder.ivTypeIconStatisticsOldmanItem.setVisibility(View.GONE);
        }

    }

    /**
     * Rounds the entry count up to the next multiple of three. For example, 7 entries give 3 * (7
     * / 3 + 1) = 9 slots, 6 give 6, and 0 give 0.
     */
    @Override
    public int getItemCount() {
        int total = dataList.size();
        if (total % 3 == 0) {
            return 3 * (total / 3);
        } else {
            return 3 * (total / 3 + 1);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_typeIcon_statistics_oldman_item)
        ImageView ivTypeIconStatisticsOldmanItem;
        @BindView(R.id.tv_typeTitle_statistics_oldman_item)
        TextView tvTypeTitleStatisticsOldmanItem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Receives the tapped row view and the adapter position it was bound at.
     */
    public interface MyOnItemSelectListener {
        void onItemSelect(View v, int position);

    }
}
