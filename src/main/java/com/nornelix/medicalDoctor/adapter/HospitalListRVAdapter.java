/*
 * Shows hospitals in a RecyclerView, with each item_hospital_list row holding the hospital's name
 * and, in the position text view, its level. Clicks go to an optional listener along with the row
 * and its bind-time position. The adapter holds the caller's list itself, so changes to that list
 * show up once the adapter is notified.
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
import com.nornelix.model.HospitalList;

import java.util.ArrayList;
import java.util.List;

public class HospitalListRVAdapter extends RecyclerView.Adapter<HospitalListRVAdapter.MyViewHolder> {
    List<HospitalList.ListDataBean> dataList = new ArrayList<>();
    private Context context;

    public HospitalListRVAdapter(Context context, List<HospitalList.ListDataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    private MyOnItemSelectListener myOnItemSelectListener;

    /**
     * Receives the clicked row view and the position captured when that row was bound.
     */
    public interface MyOnItemSelectListener {
        void onItemSelect(View v, int position);
    }

    public void setOnItemSelect(MyOnItemSelectListener myOnItemSelectListener) {
        this.myOnItemSelectListener = myOnItemSelectListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hospital_list, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        HospitalList.ListDataBean bean = dataList.get(position);
        holder.tvHospitalNameHospitalListItem.setText(bean.getName());
        // The text view named for position shows the bean's level value.
        holder.tvHospitalPositionHospitalListItem.setText(bean.getLevel());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection styling is applied only when a listener is set, and before the
                // callback runs, so the listener sees the row already selected. The row and both
                // text views are marked so that selector drawables or colors on each of them can
                // react.
                if (myOnItemSelectListener != null) {
                    holder.itemView.setSelected(true);
                    holder.tvHospitalNameHospitalListItem.setSelected(true);
                    holder.tvHospitalPositionHospitalListItem.setSelected(true);
                    myOnItemSelectListener.onItemSelect(holder.itemView,position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hospitalName_hospital_list_item)
        TextView tvHospitalNameHospitalListItem;
        @BindView(R.id.tv_hospitalPosition_hospital_list_item)
        TextView tvHospitalPositionHospitalListItem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
