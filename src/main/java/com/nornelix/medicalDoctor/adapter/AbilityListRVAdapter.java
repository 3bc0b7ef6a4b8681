/*
 * RecyclerView adapter that shows ability records, one item_ability_list row each.
 * onCreateViewHolder inflates a row, and its MyViewHolder fills its text-view fields through
 * ButterKnife. onBindViewHolder then writes the record at the given position into those views. It
 * also attaches a click listener that reports the row view and its bound position to an optional
 * MyOnItemSelectListener. The adapter keeps the caller's list object itself, so the caller's
 * changes to it are what the adapter shows.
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
import com.nornelix.model.AbilityList;

import java.util.ArrayList;
import java.util.List;

public class AbilityListRVAdapter extends RecyclerView.Adapter<AbilityListRVAdapter.MyViewHolder> {

    /**
     * The constructor always replaces this initial list. A null argument leaves it null, and
     * getItemCount would then throw NullPointerException.
     */
    List<AbilityList.DataListMapBean> dataList = new ArrayList<>();
    private Context context;
    private MyOnItemSelectListener myOnItemSelectListener;

    public AbilityListRVAdapter(Context context, List<AbilityList.DataListMapBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Can be called at any time, and passing null turns selection reporting off. Clicks made while
     * no listener is set are dropped.
     */
    public void setOnItemSelect(MyOnItemSelectListener myOnItemSelectListener) {
        this.myOnItemSelectListener = myOnItemSelectListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row's layout parameters are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ability_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        AbilityList.DataListMapBean dataListMapBean = dataList.get(position);
        holder.tvTimeAbilityListItem.setText(dataListMapBean.getCreateTimestamp());
        // Appending an empty string makes the total text, so the CharSequence overload of setText
        // is chosen.
        holder.tvScoreAbilityListItem.setText(dataListMapBean.getTotalData()+"");
        holder.tvDependLevelAbilityListItem.setText(dataListMapBean.getCapacityResult());

        // A new listener is set on every bind and replaces the one left on a recycled row view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnItemSelectListener != null) {
                    // Reports the position captured when this row was bound, not one looked up at
                    // click time.
                    myOnItemSelectListener.onItemSelect(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface MyOnItemSelectListener {
        void onItemSelect(View v, int position);
    }

    /**
     * An inner, non-static class, so each holder carries a reference to its adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time_ability_list_item)
        TextView tvTimeAbilityListItem;
        @BindView(R.id.tv_score_ability_list_item)
        TextView tvScoreAbilityListItem;
        @BindView(R.id.tv_dependLevel_ability_list_item)
        TextView tvDependLevelAbilityListItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Must run after super, because it reads the item view to fill the three annotated
            // fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
