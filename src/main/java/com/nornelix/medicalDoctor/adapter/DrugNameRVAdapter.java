/*
 * Shows a list of drug names in a RecyclerView, one inflated item_drug_name row per entry, and
 * reports row clicks to an optional listener. The adapter keeps the list it is given rather than a
 * copy, so getItemCount and binding read the caller's list as it stands; the caller must notify
 * the adapter after changing it. Rows are created once and rebound as they scroll, which is why
 * the click listener is reattached on every bind.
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
import com.nornelix.model.DrugList;

import java.util.ArrayList;
import java.util.List;

public class DrugNameRVAdapter extends RecyclerView.Adapter<DrugNameRVAdapter.MyViewHolder>{
    List<DrugList.ListDataBean> dataList = new ArrayList<>();
    private Context context;

    public DrugNameRVAdapter(Context context, List<DrugList.ListDataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    private MyOnItemSelectListener myOnItemSelectListener;

    /**
     * Callback for a tapped row; it receives the row view and the adapter position captured when
     * that row was bound.
     */
    public interface MyOnItemSelectListener {
        void onItemSelect(View v, int position);
    }

    public void setOnItemSelect(MyOnItemSelectListener myOnItemSelectListener) {
        this.myOnItemSelectListener = myOnItemSelectListener;
    }

    @Override
    public DrugNameRVAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drug_name, parent, false);
        DrugNameRVAdapter.MyViewHolder myViewHolder = new DrugNameRVAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final DrugNameRVAdapter.MyViewHolder holder, final int position) {
        DrugList.ListDataBean bean = dataList.get(position);
        holder.tvDrugNameDrugNameItem.setText(bean.getDrugName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, clicks on a row do nothing.
                if (myOnItemSelectListener != null) {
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
        @BindView(R.id.tv_drugName_drug_name_item)
        TextView tvDrugNameDrugNameItem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
