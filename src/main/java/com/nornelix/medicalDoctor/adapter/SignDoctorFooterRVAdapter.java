/*
 * Shows a list of consultation users as rows with a round photo and four text lines, and hands a
 * tapped row's bean and position to an optional listener. Rows carry no selection state: binding
 * only copies bean fields into views and sets a click handler, so every decision about a tap is
 * left to the listener. The list passed to the constructor is read directly by getItemCount and
 * onBindViewHolder.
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
import com.nornelix.model.ConsultationDoctorList;

import java.util.ArrayList;
import java.util.List;

public class SignDoctorFooterRVAdapter extends RecyclerView.Adapter<SignDoctorFooterRVAdapter.MyViewHolder> {

    private Context context;
    /**
     * The constructor overwrites this empty list with its argument, which must be non-null because
     * getItemCount calls size on it.
     */
    List<ConsultationDoctorList.ListDataBean.UserListBean> dataList = new ArrayList<>();
    private MyOnItemSelectListener myOnItemSelectListener;

    public interface MyOnItemSelectListener {
        /**
         * Receives the bean itself as well as the position, so handlers need not look it up in the
         * list.
         */
        void onItemSelect(View v, ConsultationDoctorList.ListDataBean.UserListBean dataBean, int position);
    }

    public SignDoctorFooterRVAdapter(Context context, List<ConsultationDoctorList.ListDataBean.UserListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemSelect(MyOnItemSelectListener myOnItemSelectListener) {
        this.myOnItemSelectListener = myOnItemSelectListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_doctor_footer, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final ConsultationDoctorList.ListDataBean.UserListBean dataBean = dataList.get(position);

        // Only circleCrop is applied here; the placeholder stands in while the image loads.
        RequestOptions errorOptions = new RequestOptions().circleCrop().placeholder(R.mipmap.sign_person_icon);
        Glide.with(context).load(dataBean.getImage()).apply(errorOptions).into(holder.ivPersonIconSignDoctorItem);

        holder.tvNameSignDoctorItem.setText(dataBean.getName());
        holder.tvDepartSignDoctorItem.setText(dataBean.getDepartment());
        holder.tvPositionSignDoctorItem.setText(dataBean.getTitle());
        holder.tvHospitalSignDoctorItem.setText(dataBean.getHospital());

        // A new handler is set on every bind, replacing the one left from the holder's previous
        // row, so the captured dataBean and position match what the row shows at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnItemSelectListener != null) {
                    // Taps are ignored while no listener is set.
                    myOnItemSelectListener.onItemSelect(holder.itemView, dataBean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_personIcon_sign_doctor_item)
        ImageView ivPersonIconSignDoctorItem;
        @BindView(R.id.tv_name_sign_doctor_item)
        TextView tvNameSignDoctorItem;
        @BindView(R.id.tv_depart_sign_doctor_item)
        TextView tvDepartSignDoctorItem;
        @BindView(R.id.tv_position_sign_doctor_item)
        TextView tvPositionSignDoctorItem;
        @BindView(R.id.tv_hospital_sign_doctor_item)
        TextView tvHospitalSignDoctorItem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
