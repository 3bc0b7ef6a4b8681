/*
 * Shows age-range statistics as cells, each with its range text and a colored icon, and pads the
 * cell count up to a multiple of three with blank cells. getItemCount decides how many cells
 * exist, and onBindViewHolder splits them by position into real entries and blanks. Real entries
 * get a click handler that reports only their position to the optional listener.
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
import com.nornelix.model.OldManAgeStatistics;

import java.util.ArrayList;
import java.util.List;

public class StatisticsAgeOldmanRVAdapter extends
        RecyclerView.Adapter<StatisticsAgeOldmanRVAdapter.MyViewHolder> {

    /**
     * The constructor swaps in the caller's list and reads it directly, so its size drives the
     * padding in getItemCount.
     */
    List<OldManAgeStatistics.ListDataBean> dataList=new ArrayList<>();
    private Context context;

    public StatisticsAgeOldmanRVAdapter(Context context, List<OldManAgeStatistics.ListDataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    //自定义的item点击事件
    private MyOnItemSelectListener myOnItemSelectListener;
    public void setOnItemSelect(MyOnItemSelectListener myOnItemSelectListener) {
        this.myOnItemSelectListener = myOnItemSelectListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statistics_age_oldman, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Positions at or past dataList.size() are the blank cells that getItemCount adds after
        // the last entry.
        if(position<dataList.size()){
            final OldManAgeStatistics.ListDataBean dataBean = dataList.get(position);

            //设置参数
            holder.tvTypeTitleStatisticsOldmanItem.setText(dataBean.getAgeScope());
            holder.ivTypeIconStatisticsOldmanItem.setVisibility(View.VISIBLE);
            // The icon's background must be a GradientDrawable, or this cast throws
            // ClassCastException.
            GradientDrawable gradientDrawable = (GradientDrawable) holder.ivTypeIconStatisticsOldmanItem.getBackground();
            // getColor must return a string Color.parseColor accepts, such as "#FF8800"; anything
            // else makes it throw IllegalArgumentException.
            gradientDrawable.setColor(Color.parseColor(dataBean.getColor()));

            //设置点击监听事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (myOnItemSelectListener != null) {
                        // Only the cell view and its bind-time position are passed; the listener
                        // looks up the entry itself.
                        myOnItemSelectListener.onItemSelect(holder.itemView, position);
                    }
                }
            });
        }else{
            // The padding cell hides the icon; a real entry sets it visible again when it reuses
            // the view.
            holder.tvTypeTitleStatisticsOldmanItem.setText("");
            holder.ivTypeIconStatisticsOldmanItem.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Rounds the entry count up to a multiple of three; for example, 7 entries give 7 % 3 = 1,
        // so 3 * (1 + 7 / 3) = 9 cells with positions 7 and 8 blank, 6 entries give 6, and an
        // empty list gives 0.
        int itemCount=dataList.size();
        if(itemCount%3==0){
            return 3*(itemCount/3);
        }else{
            return 3*(1+itemCount/3);
        }
    }


    //将这写内容封装到一个MyViewHolder类中
    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_typeTitle_statistics_oldman_item)
        TextView tvTypeTitleStatisticsOldmanItem;
        @BindView(R.id.iv_typeIcon_statistics_oldman_item)
        ImageView ivTypeIconStatisticsOldmanItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind sets the title and icon fields through MyViewHolder_ViewBinding, so
            // both exist when onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    //自定义一个接口
    public interface MyOnItemSelectListener {
        //当选item后自定义想要做的事情        v:点击item的视图；position:当前item的位置
        void onItemSelect(View v, int position);
    }
}
