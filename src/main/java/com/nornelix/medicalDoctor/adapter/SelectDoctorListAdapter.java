/*
 * Lists candidate doctors for a consultation, with a checkbox on each row. Rows whose id matches
 * the detail's initiator or consultation doctor, ignoring case, are shown checked, disabled and
 * faded. Rows with status 2 or 3 are shown unchecked, disabled and faded. All other rows are
 * enabled and reflect their bean's isChecked flag. A tap repeats the same checks, shows a toast
 * for a blocked row, and otherwise flips the checkbox and reports the position and new state to
 * the listener.
 */
package com.nornelix.medicalDoctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.model.ConsultationDetail;
import com.nornelix.model.MultiConsultDoctor;

import java.util.ArrayList;
import java.util.List;

public class SelectDoctorListAdapter extends RecyclerView.Adapter<SelectDoctorListAdapter.MyViewHolder> {

    /**
     * Supplies the two ids whose rows are locked as selected. It must be non-null before any row
     * is bound, since both binding and tapping call its getters.
     */
    private ConsultationDetail consultationDetailIntent;
    private Context context;
    private List<MultiConsultDoctor.ListDataBean> dataList = new ArrayList<>();
    private MyOnItemSelectListener myOnItemSelectListener;

    public interface MyOnItemSelectListener {
        void onItemSelect(View v, int position, boolean isCheck);
    }

    public SelectDoctorListAdapter(Context context, ConsultationDetail consultationDetailIntent, List<MultiConsultDoctor.ListDataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.consultationDetailIntent = consultationDetailIntent;
    }

    public void setOnItemSelect(MyOnItemSelectListener myOnItemSelectListener) {
        this.myOnItemSelectListener = myOnItemSelectListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_doctor_list, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every bind resets the checkbox from the bean's isChecked, so a tapped state lasts
        // through recycling only if the listener writes it back to the bean.
        final MultiConsultDoctor.ListDataBean dataBean = dataList.get(position);
        holder.tvDoctorNameSelectDoctorItem.setText(dataBean.getName());
        holder.tvDepartSelectDoctorItem.setText(dataBean.getDepartment());
        holder.tvPositionSelectDoctorItem.setText(dataBean.getTitle());
        holder.tvHospitalSelectDoctorItem.setText(dataBean.getHospital());

        // Crops the photo to fill the view and then to a circle; the placeholder shows while the
        // image loads.
        RequestOptions errorOptions = new RequestOptions().centerCrop().circleCrop().placeholder(R.mipmap.sign_person_icon);
        Glide.with(context).load(dataBean.getImage()).apply(errorOptions).into(holder.ivPersonIconSelectDoctorItem);

        // Must be non-null because equalsIgnoreCase is called on it. For example, "AB12" and
        // "ab12" count as the same doctor.
        final String doctorId = dataBean.getDoctorId();
        // The locked test runs first, so a locked doctor stays checked and disabled even when its
        // status is 2 or 3.
        if (doctorId.equalsIgnoreCase(consultationDetailIntent.getInitiatorId()) || doctorId.equalsIgnoreCase(consultationDetailIntent.getDoctorId())) {
            // Every branch sets clickability, checked, enabled and all four text colours, because
            // a recycled holder keeps whatever the previous row left in them.
            holder.itemView.setClickable(false);
            holder.cbSelectDoctorItem.setClickable(false);
            holder.cbSelectDoctorItem.setChecked(true);
            holder.cbSelectDoctorItem.setEnabled(false);
            // The eight-digit colours are the six-digit ones from the enabled branch with an alpha
            // byte in front, which is what makes disabled rows look faded.
            holder.tvDoctorNameSelectDoctorItem.setTextColor(Color.parseColor("#50384053"));
            holder.tvDepartSelectDoctorItem.setTextColor(Color.parseColor("#508A94A4"));
            holder.tvPositionSelectDoctorItem.setTextColor(Color.parseColor("#507CABF6"));
            holder.tvHospitalSelectDoctorItem.setTextColor(Color.parseColor("#508A94A4"));
        } else {
            //2忙碌3下班
            if (dataBean.getStatus() == 2) {
                // Status 2 and status 3 get identical styling; they differ only in the toast shown
                // on tap.
                holder.itemView.setClickable(false);
                holder.cbSelectDoctorItem.setClickable(false);
                holder.cbSelectDoctorItem.setChecked(false);
                holder.cbSelectDoctorItem.setEnabled(false);
                holder.tvDoctorNameSelectDoctorItem.setTextColor(Color.parseColor("#50384053"));
                holder.tvDepartSelectDoctorItem.setTextColor(Color.parseColor("#508A94A4"));
                holder.tvPositionSelectDoctorItem.setTextColor(Color.parseColor("#507CABF6"));
                holder.tvHospitalSelectDoctorItem.setTextColor(Color.parseColor("#508A94A4"));
            } else if (dataBean.getStatus() == 3) {
                holder.itemView.setClickable(false);
                holder.cbSelectDoctorItem.setClickable(false);
                holder.cbSelectDoctorItem.setChecked(false);
                holder.cbSelectDoctorItem.setEnabled(false);
                holder.tvDoctorNameSelectDoctorItem.setTextColor(Color.parseColor("#50384053"));
                holder.tvDepartSelectDoctorItem.setTextColor(Color.parseColor("#508A94A4"));
                holder.tvPositionSelectDoctorItem.setTextColor(Color.parseColor("#507CABF6"));
                holder.tvHospitalSelectDoctorItem.setTextColor(Color.parseColor("#508A94A4"));
            } else {
                // The checkbox itself stays unclickable, so a tap on the box falls through to the
                // row and goes through the single onClick below.
                if (dataBean.isChecked()) {
                    holder.itemView.setClickable(true);
                    holder.cbSelectDoctorItem.setClickable(false);
                    holder.cbSelectDoctorItem.setChecked(true);
                    holder.cbSelectDoctorItem.setEnabled(true);
                    holder.tvDoctorNameSelectDoctorItem.setTextColor(Color.parseColor("#384053"));
                    holder.tvDepartSelectDoctorItem.setTextColor(Color.parseColor("#8A94A4"));
                    holder.tvPositionSelectDoctorItem.setTextColor(Color.parseColor("#7CABF6"));
                    holder.tvHospitalSelectDoctorItem.setTextColor(Color.parseColor("#8A94A4"));
                } else {
                    holder.itemView.setClickable(true);
                    holder.cbSelectDoctorItem.setClickable(false);
                    holder.cbSelectDoctorItem.setChecked(false);
                    holder.cbSelectDoctorItem.setEnabled(true);
                    holder.tvDoctorNameSelectDoctorItem.setTextColor(Color.parseColor("#384053"));
                    holder.tvDepartSelectDoctorItem.setTextColor(Color.parseColor("#8A94A4"));
                    holder.tvPositionSelectDoctorItem.setTextColor(Color.parseColor("#7CABF6"));
                    holder.tvHospitalSelectDoctorItem.setTextColor(Color.parseColor("#8A94A4"));
                }
            }
        }

        // The checks are repeated here because setOnClickListener makes the row clickable again,
        // undoing the setClickable(false) above. The handler captures position, dataBean and
        // doctorId as they were at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing at all: no toast and no toggle.
                if (myOnItemSelectListener != null) {
                    // The initiator is tested before the consultation doctor, so if one doctor
                    // matches both ids, the initiator message is shown.
                    if (doctorId.equalsIgnoreCase(consultationDetailIntent.getInitiatorId())) {
                        UsefulToast.showToast(context, "不能取消选中发起人");
                    } else if (doctorId.equalsIgnoreCase(consultationDetailIntent.getDoctorId())) {
                        UsefulToast.showToast(context, "不能取消选中会诊医生");
                    } else {
                        if (dataBean.getStatus() == 2) {
                            UsefulToast.showToast(context, "该医生忙碌中，请稍后再拨");
                        } else if (dataBean.getStatus() == 3) {
                            UsefulToast.showToast(context, "该医生已下班，请稍后再拨");
                        } else {
                            // Toggles from the checkbox's current state. A row bound from an
                            // unchecked bean becomes checked on the first tap and unchecked on the
                            // second, and the listener receives the value after the flip.
                            if (holder.cbSelectDoctorItem.isChecked()) {
                                holder.cbSelectDoctorItem.setChecked(false);
                            } else {
                                holder.cbSelectDoctorItem.setChecked(true);
                            }
                            myOnItemSelectListener.onItemSelect(holder.itemView, position, holder.cbSelectDoctorItem.isChecked());
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_personIcon_select_doctor_item)
        ImageView ivPersonIconSelectDoctorItem;
        @BindView(R.id.tv_doctorName_select_doctor_item)
        TextView tvDoctorNameSelectDoctorItem;
        @BindView(R.id.tv_depart_select_doctor_item)
        TextView tvDepartSelectDoctorItem;
        @BindView(R.id.tv_position_select_doctor_item)
        TextView tvPositionSelectDoctorItem;
        @BindView(R.id.tv_hospital_select_doctor_item)
        TextView tvHospitalSelectDoctorItem;
        @BindView(R.id.cb_select_doctor_item)
        CheckBox cbSelectDoctorItem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
