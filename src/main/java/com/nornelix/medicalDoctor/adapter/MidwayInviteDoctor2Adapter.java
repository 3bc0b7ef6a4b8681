/*
 * Shows a list of MultiConsultDoctor beans in a RecyclerView and lets the user toggle rows to pick
 * doctors. onCreateViewHolder inflates a row, and MyViewHolder binds its views through
 * ButterKnife. onBindViewHolder fills in the texts, loads a round avatar with Glide, and paints
 * the row white or dimmed from the bean's checked, status and clicked values. A click either shows
 * a toast for a doctor who is already checked, has status 2 or has status 3, or it flips the
 * bean's clicked flag, repaints the row and reports to the listener. Selection is kept in each
 * bean, so the caller's list carries it.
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

public class MidwayInviteDoctor2Adapter extends RecyclerView.Adapter<MidwayInviteDoctor2Adapter.MyViewHolder> {
    private Context context;
    /**
     * The constructor replaces this with its argument as given, so the adapter reads and changes
     * the caller's own list; getItemCount throws if that list is null.
     */
    private List<MultiConsultDoctor.ListDataBean> list = new ArrayList<>();
    /**
     * Scratch value for the last toggle. One field serves all rows, so it only holds the most
     * recently clicked row's state, and that is what the click log prints.
     */
    private boolean isClicked = false;

    public MidwayInviteDoctor2Adapter(Context context,List<MultiConsultDoctor.ListDataBean> list){
        this.context = context;
        this.list = list;
    }

    /**
     * If no listener is set, a click does nothing at all: no toast and no toggle.
     */
    private MyOnItemSelectListener myOnItemSelectListener;

    public void setOnItemSelect(MyOnItemSelectListener myOnItemSelectListener){
        this.myOnItemSelectListener = myOnItemSelectListener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row the right layout params.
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
        // centerCrop fills the view, then circleCrop rounds the result; the placeholder shows
        // while the image is loading.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.mipmap.sign_person_icon);
        Glide.with(context).load(dataBean.getImage()).apply(options).into(holder.ivPersonIconMidwayInviteDoctorItem);
        int status = dataBean.getStatus();
        LogUtils.e("status",status+"=="+dataBean.isChecked()+"=="+dataBean.getName());
        // A row is dimmed if the doctor is already in the consultation or has status 2 or status 3,
        // the same three cases the click handler refuses, or if the row is currently selected.
        if (dataBean.isChecked() || status == 2 || status == 3 || dataBean.isClicked()) {
            // 设置背景色
            holder.itemView.setBackgroundResource( R.color.color_DFEBFF);
            // 设置是否可被点击
            holder.itemView.setClickable(false);
            // Each dimmed color is the normal color with an alpha byte of 0x50 in front, so the
            // text is about 31% opaque; for example, #50384053 is #384053 faded.
            holder.tvDoctorNameMidwayInviteDoctorItem.setTextColor(Color.parseColor("#50384053"));
            holder.tvDepartMidwayInviteDoctorItem.setTextColor(Color.parseColor("#508A94A4"));
            holder.tvPositionMidwayInviteDoctorItem.setTextColor(Color.parseColor("#507CABF6"));
            holder.tvHospitalMidwayInviteDoctorItem.setTextColor(Color.parseColor("#508A94A4"));
        } else {
            // Every property is reset here because a recycled holder may still have the dimmed
            // look of an earlier row.
            holder.itemView.setBackgroundResource(R.color.white);
            holder.itemView.setClickable(true);
            holder.tvDoctorNameMidwayInviteDoctorItem.setTextColor(Color.parseColor("#384053"));
            holder.tvDepartMidwayInviteDoctorItem.setTextColor(Color.parseColor("#8A94A4"));
            holder.tvPositionMidwayInviteDoctorItem.setTextColor(Color.parseColor("#7CABF6"));
            holder.tvHospitalMidwayInviteDoctorItem.setTextColor(Color.parseColor("#8A94A4"));
        }
        // A new listener is set on every bind and replaces the one from the holder's previous row.
        // Setting it also makes the row clickable again, so the setClickable(false) above does not
        // block the handler, and dimmed rows answer with the toasts below.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("isChecked1",isClicked+"=="+position+"=="+dataBean.getName());
                if(myOnItemSelectListener != null){
                    // The checks run in the same order as the bind's dimming test: already in the
                    // consultation first, then status 2, then status 3. Only rows that pass all
                    // three can toggle.
                    if(dataBean.isChecked()){
                        UsefulToast.showToast(context,"该医生已经在会诊中");
                    }else if(dataBean.getStatus() == 2){
                        UsefulToast.showToast(context,"该医生忙碌中，请稍后再拨");
                    }else if(dataBean.getStatus() == 3){
                        UsefulToast.showToast(context,"该医生已下班，请稍后再拨");
                    }else {
                        // The toggle reads from the bean rather than the field so that each row
                        // flips its own state. A selected row is dimmed again on rebind, because
                        // the bind reads isClicked().
                        isClicked = dataBean.isClicked();
                        isClicked = !isClicked;
                        dataBean.setClicked(isClicked);
                        // The pressed state follows the new selection along with the repaint
                        // below.
                        holder.itemView.setPressed(isClicked);
                        LogUtils.e("isClicked",isClicked+"="+dataBean.getName());

                        // The row is repainted at once with the same two palettes the bind uses,
                        // so it changes without a notifyItemChanged call.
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
                        // Reports the tapped position, the new state and the whole backing list,
                        // so the caller can collect every bean whose clicked flag is set. Example:
                        // tapping an unselected row at position 3 sets its flag and reports (row,
                        // 3, true, list); tapping it again reports false.
                        myOnItemSelectListener.onItemSelect(holder.itemView, position, isClicked, list);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row for each bean in the shared list.
        return list.size();
    }

    /**
     * Holds the five views of one row. The fields are package-private so the binding class can
     * assign them.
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
         * isChecked carries the row's new clicked state, not the bean's checked value.
         */
        public void onItemSelect(View v , int position , boolean isChecked, List<MultiConsultDoctor.ListDataBean> list);
    }
}
