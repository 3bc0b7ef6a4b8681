/*
 * Lists MultiConsultDoctor beans in a RecyclerView and lets the user select doctors by tapping
 * rows. onCreateViewHolder inflates each row, and MyViewHolder binds its views with ButterKnife.
 * onBindViewHolder sets the texts, loads a circular avatar with Glide, and dims the row when the
 * bean is checked, selected, or has status 2 or 3. On click, a checked bean or status 2 or 3 gives
 * a toast. Any other row flips its bean's clicked flag, is repainted, and is passed to the
 * listener together with the full list. The selection state therefore lives in the caller's beans.
 */
package com.nornelix.medicalDoctor.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.model.MultiConsultDoctor;

import java.util.ArrayList;
import java.util.List;

public class MidwayInviteDoctorAdapter extends RecyclerView.Adapter<MidwayInviteDoctorAdapter.MyViewHolder> {
    private Context context;
    /**
     * This starting list is replaced by the constructor argument, which is kept by reference;
     * clicks change that same list, and a null list makes getItemCount throw.
     */
    private List<MultiConsultDoctor.ListDataBean> list = new ArrayList<>();
    /**
     * All rows share this field. It only briefly holds the toggled row's new state, so the log in
     * onClick shows whatever the last toggle left.
     */
    private boolean isClicked = false;

    public MidwayInviteDoctorAdapter(Context context,List<MultiConsultDoctor.ListDataBean> list){
        this.context = context;
        this.list = list;
    }

    /**
     * Clicks are ignored entirely, with no toast and no toggle, until this listener is set.
     */
    private MyOnItemSelectListener myOnItemSelectListener;

    public void setOnItemSelect(MyOnItemSelectListener myOnItemSelectListener){
        this.myOnItemSelectListener = myOnItemSelectListener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached, since
        // RecyclerView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.midway_invite_doctor_item,parent,false);
        return new MyViewHolder(view);
}

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final MultiConsultDoctor.ListDataBean dataBean = list.get(position);
        holder.tvDoctorNameMidwayInviteDoctorItem.setText(dataBean.getName());
        holder.tvDepartMidwayInviteDoctorItem.setText(dataBean.getDepartment());
        holder.tvPositionMidwayInviteDoctorItem.setText(dataBean.getTitle());
        holder.tvHospitalMidwayInviteDoctorItem.setText(dataBean.getHospital());
        // The avatar is cropped to fill the view, then to a circle; the placeholder icon shows
        // until the image arrives.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.mipmap.sign_person_icon);
        Glide.with(context).load(dataBean.getImage()).apply(options).into(holder.ivPersonIconMidwayInviteDoctorItem);
        int status = dataBean.getStatus();
        LogUtils.e("status",status+"=="+dataBean.isChecked()+"=="+dataBean.getName());
        // Already checked, status 2 and status 3 are the three cases the click handler answers
        // with a toast instead of a toggle; a selected row is dimmed too but stays clickable.
        if (dataBean.isChecked() || dataBean.isClicked() || status == 2 || status == 3) {
            // 设置背景色
            holder.itemView.setBackgroundResource(R.color.color_DFEBFF);
            // 设置是否可被点击
            holder.itemView.setClickable(dataBean.isClicked());
            // The alpha byte 0x50 in front of the normal RGB makes the text about 31% opaque; for
            // example, #50384053 is #384053 faded.
            holder.tvDoctorNameMidwayInviteDoctorItem.setTextColor(Color.parseColor("#50384053"));
            holder.tvDepartMidwayInviteDoctorItem.setTextColor(Color.parseColor("#508A94A4"));
            holder.tvPositionMidwayInviteDoctorItem.setTextColor(Color.parseColor("#507CABF6"));
            holder.tvHospitalMidwayInviteDoctorItem.setTextColor(Color.parseColor("#508A94A4"));
        } else {
            // Every look property is set again because a recycled holder may carry the dimmed
            // state of an earlier row.
            holder.itemView.setBackgroundResource(R.color.white);
            holder.itemView.setClickable(true);
            holder.tvDoctorNameMidwayInviteDoctorItem.setTextColor(Color.parseColor("#384053"));
            holder.tvDepartMidwayInviteDoctorItem.setTextColor(Color.parseColor("#8A94A4"));
            holder.tvPositionMidwayInviteDoctorItem.setTextColor(Color.parseColor("#7CABF6"));
            holder.tvHospitalMidwayInviteDoctorItem.setTextColor(Color.parseColor("#8A94A4"));
        }
        // The listener from the holder's previous row is replaced on each bind. Setting a listener
        // also makes the view clickable, so checked rows and rows with status 2 or 3 still reach
        // the toasts below despite the setClickable call above.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("isChecked1",isClicked+"=="+position+"=="+dataBean.getName());
                if(myOnItemSelectListener != null){
                    // The order matches the bind: already in the consultation first, then status
                    // 2, then status 3. Only a row that passes all three is toggled.
                    if(dataBean.isChecked()){
                        UsefulToast.showToast(context,"该医生已经在会诊中");
                    }else if(dataBean.getStatus() == 2){
                        UsefulToast.showToast(context,"该医生忙碌中，请稍后再拨");
                    }else if(dataBean.getStatus() == 3){
                        UsefulToast.showToast(context,"该医生已下班，请稍后再拨");
                    }else {
                        // Toggle state comes from the bean, so it survives scrolling, and
                        // onBindViewHolder redraws a selected row as dimmed.
                        isClicked = dataBean.isClicked();
                        isClicked = !isClicked;
                        dataBean.setClicked(isClicked);
                        // The pressed state follows the new selection together with the repaint
                        // below.
                        holder.itemView.setPressed(isClicked);
                        LogUtils.e("isClicked",isClicked+"="+dataBean.getName());

                        // The row is repainted immediately with the bind's two palettes, so no
                        // notifyItemChanged is needed for the change to show.
                        if (isClicked) {
                            holder.itemView.setBackgroundResource(R.color.color_DFEBFF);
                            holder.tvDoctorNameMidwayInviteDoctorItem.setTextColor(Color.parseColor("#50384053"));
                            holder.tvDepartMidwayInviteDoctorItem.setTextColor(Color.parseColor("#508A94A4"));
                            holder.tvPositionMidwayInviteDoctorItem.setTextColor(Color.parseColor("#507CABF6"));
                            holder.tvHospitalMidwayInviteDoctorItem.setTextColor(Color.parseColor("#508A94A4"));
                        } else {
                            holder.itemView.setBackgroundResource(R.color.white);
                            holder.tvDoctorNameMidwayInviteDoctorItem.setTextColor(Color.parseColor("#384053"));
                            holder.tvDepartMidwayInviteDoctorItem.setTextColor(Color.parseColor("#8A94A4"));
                            holder.tvPositionMidwayInviteDoctorItem.setTextColor(Color.parseColor("#7CABF6"));
                            holder.tvHospitalMidwayInviteDoctorItem.setTextColor(Color.parseColor("#8A94A4"));
                        }
                        // The listener gets the position, the new state and the entire list.
                        // Example: tapping an unselected row at position 0 sets its flag and
                        // reports (row, 0, true, list); a second tap reports false and clears the
                        // flag.
                        myOnItemSelectListener.onItemSelect(holder.itemView, position, isClicked, list);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per bean.
        return list.size();
    }

    /**
     * The fields are package-private so the binding class can assign the five looked-up views.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_personIcon_midway_invite_doctor_item)
        ImageView ivPersonIconMidwayInviteDoctorItem;
        @BindView(R.id.tv_doctorName_midway_invite_doctor_item)
        TextView tvDoctorNameMidwayInviteDoctorItem;
        @BindView(R.id.tv_depart_midway_invite_doctor_item)
        TextView tvDepartMidwayInviteDoctorItem;
        @BindView(R.id.tv_position_midway_invite_doctor_item)
        TextView tvPositionMidwayInviteDoctorItem;
        @BindView(R.id.tv_hospital_midway_invite_doctor_item)
        TextView tvHospitalMidwayInviteDoctorItem;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface MyOnItemSelectListener {
        /**
         * isChecked is the row's new clicked state after the toggle, not the bean's checked value.
         */
        public void onItemSelect(View v , int position , boolean isChecked, List<MultiConsultDoctor.ListDataBean> list);
    }
}
