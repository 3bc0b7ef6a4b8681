/*
 * Lists inquiry records in a RecyclerView, each item_inquiry_record row showing the user's name,
 * the record time and a round avatar loaded with Glide. Binding reads the entry at the given
 * position from the caller's list, fills the row and reattaches a click listener. A click marks
 * the row selected and hands the row, its record and its position to the optional listener.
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
import com.nornelix.model.InquiryRecord;

import java.util.ArrayList;
import java.util.List;

public class InquiryRecordRVAdapter extends RecyclerView.Adapter<InquiryRecordRVAdapter.MyViewHolder> {
    List<InquiryRecord.ListDataBean> dataList = new ArrayList<>();
    private Context context;

    public InquiryRecordRVAdapter(Context context, List<InquiryRecord.ListDataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    private MyOnItemSelectListener myOnItemSelectListener;

    /**
     * The record is passed along with the position so the receiver need not look it up in the list
     * again.
     */
    public interface MyOnItemSelectListener {
        void onItemSelect(View v, InquiryRecord.ListDataBean clinicRecord, int position);
    }

    public void setOnItemSelect(MyOnItemSelectListener myOnItemSelectListener) {
        this.myOnItemSelectListener = myOnItemSelectListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inquiry_record, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Declared final so the click listener below can hand this exact record to the callback.
        final InquiryRecord.ListDataBean bean = dataList.get(position);
        holder.tvNameInquiryRecordItem.setText(bean.getUserName());
        holder.tvTimeInquiryRecordItem.setText(bean.getTime());
        // centerCrop scales the image to fill the view, then circleCrop cuts it to a circle, and
        // the placeholder icon shows while the image loads.
        RequestOptions requestOptions = new RequestOptions().centerCrop().circleCrop().placeholder(R.mipmap.sign_person_icon);
        // Glide.with(context) ties the request to that context's lifecycle. Loading into a
        // recycled ImageView replaces the request started for its previous row.
        Glide.with(context).load(bean.getImage()).apply(requestOptions).into(holder.ivPersonIconInquiryRecordItem);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click neither selects the row nor reports anything.
                if (myOnItemSelectListener != null) {
                    holder.itemView.setSelected(true);
                    myOnItemSelectListener.onItemSelect(holder.itemView, bean,position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_personIcon_inquiry_record_item)
        ImageView ivPersonIconInquiryRecordItem;
        @BindView(R.id.tv_name_inquiry_record_item)
        TextView tvNameInquiryRecordItem;
        @BindView(R.id.tv_time_inquiry_record_item)
        TextView tvTimeInquiryRecordItem;
        @BindView(R.id.tv_content_inquiry_record_item)
        TextView tvContentInquiryRecordItem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
