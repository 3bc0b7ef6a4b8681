/*
 * Lists one row per group using the same row layout as DiagnosisAfterFooterRVAdapter. Taps on the
 * row, the phone icon and the video icon go to three optional listeners, which receive only the
 * row view and its position. Binding sets only the click handlers and fills none of the row's
 * views with data from the list. Callers that need the group look it up by the reported position
 * in the list they passed in.
 */
package com.nornelix.medicalDoctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornelix.medicalDoctor.R;
import com.nornelix.model.SignOldman;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisAfterRVAdapter extends RecyclerView.Adapter<DiagnosisAfterRVAdapter.MyViewHolder> {
    private Context context;
    /**
     * The constructor replaces this with the caller's list, which is then read by reference, so
     * its size is the row count. A caller that changes that list must notify the adapter itself.
     */
    List<SignOldman.ListDataBean> dataList = new ArrayList<>();

    /**
     * Unlike the listeners of the footer and header adapters, these listener signatures carry no
     * data bean. A null listener turns the matching tap into a no-op.
     */
    private MyOnItemSelectListener myOnItemSelectListener;
    public void setOnItemSelect(MyOnItemSelectListener onItemSelectListener) {
        this.myOnItemSelectListener = onItemSelectListener;
    }
    public interface MyOnItemSelectListener {
        void onItemSelect(View view, int position); //item
    }

    private MyOnTeleClickListener myOnTeleClickListener;
    public void setOnTeleClick(MyOnTeleClickListener onTeleClickListener) {
        this.myOnTeleClickListener = onTeleClickListener;
    }
    public interface MyOnTeleClickListener {
        void onTeleClick(View view, int position);  //打电话
    }

    private MyOnVideoClickListener myOnVideoClickListener;
    public void setOnVideoClick(MyOnVideoClickListener onVideoClickListener) {
        this.myOnVideoClickListener = onVideoClickListener;
    }
    public interface MyOnVideoClickListener {
        void onVideoClick(View view, int position); //视频
    }

    public DiagnosisAfterRVAdapter(Context context, List<SignOldman.ListDataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This reuses item_diagnosis_after_footer, so that layout must contain all five ids the
        // binding class looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diagnosis_after_footer, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        SignOldman.ListDataBean bean = dataList.get(position);

        // Every bind replaces the handlers, so a recycled holder reports the position it was most
        // recently bound to. The listeners are read when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnItemSelectListener != null){
                    myOnItemSelectListener.onItemSelect(holder.itemView,position);
                }
            }
        });

        holder.ivTeleDiagnosisAfterItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnTeleClickListener != null){
                    // The row view, not the icon, is passed, matching the row tap.
                    myOnTeleClickListener.onTeleClick(holder.itemView,position);
                }
            }
        });

        holder.ivVideoDiagnosisAfterItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnVideoClickListener != null){
                    myOnVideoClickListener.onVideoClick(holder.itemView,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_personIcon_diagnosis_after_item)
        ImageView ivPersonIconDiagnosisAfterItem;
        @BindView(R.id.tv_name_diagnosis_after_item)
        TextView tvNameDiagnosisAfterItem;
        @BindView(R.id.tv_address_diagnosis_after_item)
        TextView tvAddressDiagnosisAfterItem;
        @BindView(R.id.iv_tele_diagnosis_after_item)
        ImageView ivTeleDiagnosisAfterItem;
        @BindView(R.id.iv_video_diagnosis_after_item)
        ImageView ivVideoDiagnosisAfterItem;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
