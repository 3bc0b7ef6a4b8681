/*
 * Lists voice and video call records, each with a follow-up suggestion editor that can be
 * expanded. Binding sets the call type icon, name, address, and date and time split from one
 * string. Clicking a row toggles its editor and prefills it, and Save checks the doctor type and
 * the input, then hands the text to MyOnItemSaveClickListener and collapses the row. The expanded
 * state is one isShowSugg field shared by every row, not stored per row.
 */
package com.nornelix.medicalDoctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.CallsRecord;

import java.util.ArrayList;
import java.util.List;

public class CallsRecordRVAdapter extends RecyclerView.Adapter<CallsRecordRVAdapter.MyViewHolder> {

    /**
     * The constructor replaces this list with the caller's list object, whose size getItemCount
     * reports.
     */
    List<CallsRecord.ListDataBean> dataList = new ArrayList<>();
    /**
     * One flag for all rows: after opening row A, clicking row B flips it back to false, so row B
     * collapses instead of expanding.
     */
    private boolean isShowSugg = false;
    private Context context;

    public CallsRecordRVAdapter(Context context, List<CallsRecord.ListDataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    private MyOnItemSelectListener myOnItemSelectListener;

    public interface MyOnItemSelectListener {
        void onItemSelect(View itemView, int position);

    }

    public void setOnItemSelect(MyOnItemSelectListener itemSelect) {
        this.myOnItemSelectListener = itemSelect;
    }

    private MyOnItemSaveClickListener myOnItemSaveClickListener;

    public interface MyOnItemSaveClickListener {
        void onItemSaveClick(View view, int position, String suggName);
    }

    public void setOnItemSaveClick(MyOnItemSaveClickListener itemSaveClick) {
        this.myOnItemSaveClickListener = itemSaveClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calls_record, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final CallsRecord.ListDataBean dataBean = dataList.get(position);

        // Type 1 shows the phone icon and type 2 the video icon; any other value leaves whatever
        // icon the recycled view already holds.
        switch (dataBean.getType()) {
            case 1: // 1语音，2视频
                holder.ivPersonIconCallsRecordItem.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_teleph_call));
                break;
            case 2:
                holder.ivPersonIconCallsRecordItem.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_video_call));
                break;
        }
        holder.tvNameCallsRecordItem.setText(dataBean.getUserName());
        holder.tvAddressCallsRecordItem.setText(dataBean.getAddress());
        // The time string must contain a space: for "A B", A goes to the date view and B to the
        // time view; with no space, split[1] throws ArrayIndexOutOfBoundsException.
        String[] split = dataBean.getTime().split(" ");
        holder.tvDateCallsRecordItem.setText(split[0]);
        holder.tvTimeCallsRecordItem.setText(split[1]);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row click flips the shared flag, and the new value decides whether this
                // row's editor opens or closes.
                isShowSugg = !isShowSugg;
                if (isShowSugg) {
                    holder.linEditCallsRecordItem.setVisibility(View.VISIBLE);
                    holder.ivClickJiantouCallsRecordItem.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_down_jiantou));
                } else {
                    holder.linEditCallsRecordItem.setVisibility(View.GONE);
                    holder.ivClickJiantouCallsRecordItem.setImageDrawable(context.getResources().getDrawable(R.mipmap.hui_jiantou));
                }
                // Prefills the editor with the saved suggestion and puts the cursor at its end; an
                // empty suggestion clears the field.
                if (T2Utils.isNotEmpty(dataBean.getSuggestion())) {
                    holder.etEditCallsRecordItem.setText(dataBean.getSuggestion());
                    holder.etEditCallsRecordItem.setSelection(dataBean.getSuggestion().length());
                } else {
                    holder.etEditCallsRecordItem.setText("");
                }
            }
        });

        holder.tvSaveCallsRecordItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnItemSaveClickListener != null) {
                    // Checks run in order: listener present, full-doctor preference, then
                    // non-empty trimmed text; a failing check shows a toast and returns with the
                    // editor still open, and with no listener nothing happens.
                    if (!Preferences.getIsFullDoctor()) {
                        UsefulToast.showToast(context, "专科医生暂时不允许填写随访意见");
                        return;
                    }
                    if (T2Utils.isEmpty(holder.etEditCallsRecordItem.getText().toString().trim())) {
                        UsefulToast.showToast(context, "您还没有输入随访内容");
                        return;
                    }

                    // Passes the position captured at bind time, not the current adapter position,
                    // together with the trimmed text.
                    myOnItemSaveClickListener.onItemSaveClick(holder.itemView, position, holder.etEditCallsRecordItem.getText().toString().trim());
                    holder.linEditCallsRecordItem.setVisibility(View.GONE);
                    holder.ivClickJiantouCallsRecordItem.setImageDrawable(context.getResources().getDrawable(R.mipmap.hui_jiantou));
                    // Flipping the flag back after collapsing lets the next row click expand
                    // again.
                    isShowSugg = !isShowSugg;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // No extra rows: one row per record.
        return dataList.size();
    }

    /**
     * The constructor fills the annotated fields through ButterKnife.bind from the inflated
     * item_calls_record layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_personIcon_calls_record_item)
        ImageView ivPersonIconCallsRecordItem;
        @BindView(R.id.tv_name_calls_record_item)
        TextView tvNameCallsRecordItem;
        @BindView(R.id.tv_address_calls_record_item)
        TextView tvAddressCallsRecordItem;
        @BindView(R.id.tv_time_calls_record_item)
        TextView tvTimeCallsRecordItem;
        @BindView(R.id.tv_date_calls_record_item)
        TextView tvDateCallsRecordItem;
        @BindView(R.id.iv_clickJiantou_calls_record_item)
        ImageView ivClickJiantouCallsRecordItem;
        @BindView(R.id.et_edit_calls_record_item)
        EditText etEditCallsRecordItem;
        @BindView(R.id.tv_save_calls_record_item)
        TextView tvSaveCallsRecordItem;
        @BindView(R.id.lin_edit_calls_record_item)
        LinearLayout linEditCallsRecordItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
