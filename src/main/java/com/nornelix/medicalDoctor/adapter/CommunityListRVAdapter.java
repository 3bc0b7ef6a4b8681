/*
 * Shows a list of community regions as clickable tiles, followed by one extra "more" tile that
 * cannot be selected. getItemCount adds one to the list size, and onBindViewHolder uses the
 * position to tell the last slot apart from the data rows. Each data row is reset to its default
 * look on bind. Tapping a data row switches it to the checked look and reports its position
 * through the listener set by setOnItemSelect.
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

import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.model.CommunityList;

import java.util.ArrayList;
import java.util.List;

public class CommunityListRVAdapter extends RecyclerView.Adapter<CommunityListRVAdapter.MyViewHolder> {

    /**
     * 数据集合
     */
    List<CommunityList.ListDataBean> dataList = new ArrayList<>();

    private boolean isFocus = false;

    //点击监听
    private CommunityListRVAdapter.MyOnItemSelectListener myOnItemSelectListener;

    private Context context;

    /**
     * Keeps the caller's list itself, so rows follow later changes to it once the adapter is
     * notified.
     */
    public CommunityListRVAdapter(Context context, List<CommunityList.ListDataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemSelect(CommunityListRVAdapter.MyOnItemSelectListener myOnItemSelectListener) {
        this.myOnItemSelectListener = myOnItemSelectListener;
    }

    @Override
    public CommunityListRVAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_list, parent, false);
        return new CommunityListRVAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommunityListRVAdapter.MyViewHolder holder, final int position) {
        // Data rows have positions below the list size; with three regions, positions 0 to 2 are
        // regions and position 3 is the "more" tile.
        if (position < dataList.size()) {
            // The default background and text color are set first because a recycled holder may
            // still carry the checked look or the "more" look.
            holder.itemView.setBackgroundResource(R.drawable.bg_community_list_item_default);
            holder.tvCommunityListItem.setTextColor(context.getResources().getColor(R.color.color_7CABF6));
            CommunityList.ListDataBean listDataBean = dataList.get(position);
            holder.tvCommunityListItem.setText(listDataBean.getRegion());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing, and the row is not highlighted
                    // either.
                    if (myOnItemSelectListener != null) {
                        holder.itemView.setBackgroundResource(R.drawable.bg_community_list_item_check);
                        holder.tvCommunityListItem.setTextColor(context.getResources().getColor(R.color.white));
                        myOnItemSelectListener.onItemSelect(holder.itemView, position);
                    }
                }
            });
        }else {
            // The extra tile gets its own background, label and color, and tapping it only shows a
            // toast.
            holder.itemView.setBackgroundResource(R.drawable.bg_community_list_item_more);
            holder.tvCommunityListItem.setText("更多");
            holder.tvCommunityListItem.setTextColor(context.getResources().getColor(R.color.color_F2F5F9));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UsefulToast.showToast(context, "不可点击");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the data, for the trailing tile, so an empty list still yields one item.
        return dataList.size() + 1;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_community_list_item)
        TextView tvCommunityListItem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface MyOnItemSelectListener {
        void onItemSelect(View view, int position);
    }
}
