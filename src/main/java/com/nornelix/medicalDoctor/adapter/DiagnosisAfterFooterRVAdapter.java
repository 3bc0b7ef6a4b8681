/*
 * Lists the users of one group as rows with a circular portrait, a name and an address, and turns
 * taps into callbacks. Each bind loads the image through Glide, fills the two text views and
 * installs three click handlers: one on the whole row and one each on the phone and video icons.
 * Each handler passes the row view, the bound user and the bound position to the matching
 * listener. Callers set those listeners through the three setters, and an unset listener makes
 * that tap do nothing.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornelix.medicalDoctor.R;
import com.nornelix.model.SignOldman;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisAfterFooterRVAdapter extends RecyclerView.Adapter<DiagnosisAfterFooterRVAdapter.MyViewHolder> {
    private Context context;
    List<SignOldman.ListDataBean.UserListBean> dataList = new ArrayList<>();

    /**
     * All three listeners start as null and may be set, replaced or cleared at any time. The click
     * handlers read these fields when the tap happens, not when the row was bound.
     */
    private MyOnItemSelectListener myOnItemSelectListener;
    public void setOnItemSelect(MyOnItemSelectListener onItemSelectListener) {
        this.myOnItemSelectListener = onItemSelectListener;
    }
    public interface MyOnItemSelectListener {
        void onItemSelect(View view, SignOldman.ListDataBean.UserListBean bean, int position); //item
    }

    private MyOnTeleClickListener myOnTeleClickListener;
    public void setOnTeleClick(MyOnTeleClickListener onTeleClickListener) {
        this.myOnTeleClickListener = onTeleClickListener;
    }
    public interface MyOnTeleClickListener {
        void onTeleClick(View view, SignOldman.ListDataBean.UserListBean bean, int position);  //打电话
    }

    private MyOnVideoClickListener myOnVideoClickListener;
    public void setOnVideoClick(MyOnVideoClickListener onVideoClickListener) {
        this.myOnVideoClickListener = onVideoClickListener;
    }
    public interface MyOnVideoClickListener {
        void onVideoClick(View view, SignOldman.ListDataBean.UserListBean bean, int position); //视频
    }

    public DiagnosisAfterFooterRVAdapter(Context context, List<SignOldman.ListDataBean.UserListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diagnosis_after_footer, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The click handlers below capture the bean and position as finals, so a tap reports the
        // user and position from this holder's most recent bind.
        final SignOldman.ListDataBean.UserListBean dataBean = dataList.get(position);

        // Glide.with(context) ties the request to that context. circleCrop crops the loaded
        // picture into a circle, and the placeholder icon is shown until the request completes.
        Glide.with(context).load(dataBean.getImage()).apply(new RequestOptions().circleCrop().placeholder(R.mipmap.sign_person_icon))
                .into(holder.ivPersonIconDiagnosisAfterItem);
        holder.tvNameDiagnosisAfterItem.setText(dataBean.getName());
        holder.tvAddressDiagnosisAfterItem.setText(dataBean.getAddress());

        // Handlers are set again on every bind, so a recycled holder reports its new user rather
        // than the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnItemSelectListener != null){
                    myOnItemSelectListener.onItemSelect(holder.itemView, dataBean, position);
                }
            }
        });

        holder.ivTeleDiagnosisAfterItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnTeleClickListener != null){
                    // The first argument is the row view, not the tapped icon, the same as for a
                    // row tap.
                    myOnTeleClickListener.onTeleClick(holder.itemView, dataBean, position);
                }
            }
        });

        holder.ivVideoDiagnosisAfterItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnVideoClickListener != null){
                    myOnVideoClickListener.onVideoClick(holder.itemView, dataBean, position);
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
