/*
 * Fills a grid of consultation image thumbnails from a list of image beans. Each bind loads the
 * bean's thumbnail into the cell with Glide. It hides the play icon that the shared cell layout
 * also carries. It then attaches a click handler that passes the cell's position and view to the
 * listener set by setOnItemClickListener.
 */
package com.nornelix.medicalDoctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.nornelix.medicalDoctor.R;
import com.nornelix.model.ConsultationDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 会诊图片九宫格的适配器
 *
 */
public class ConsultDetailGridImageAdapter extends RecyclerView.Adapter<ConsultDetailGridImageAdapter.MyViewHolder> {


    /**
     * 上下文
     */
    private final Context context;

    /**
     * 数据集合
     */
    private List<ConsultationDetail.AssayImageBean> dataList = new ArrayList<>();

    /**
     * Uses the caller's list as it is; the item count and the rows follow that list.
     */
    public ConsultDetailGridImageAdapter(Context context, List<ConsultationDetail.AssayImageBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    /**
     * 点击item的监听
     */
    public interface MyOnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private ConsultDetailGridImageAdapter.MyOnItemClickListener myOnItemClickListener;

    /**
     * 设置item的点击事件
     *
     * @param myOnItemSelectListener
     */
    public void setOnItemClickListener(ConsultDetailGridImageAdapter.MyOnItemClickListener myOnItemSelectListener) {
        this.myOnItemClickListener = myOnItemSelectListener;
    }

    @Override
    public ConsultDetailGridImageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_consultation_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ConsultDetailGridImageAdapter.MyViewHolder holder, final int position) {

        // RecyclerView only asks for positions below getItemCount, so this lookup stays in range
        // as long as the list is not shrunk without notifying the adapter.
        ConsultationDetail.AssayImageBean data = dataList.get(position);

        //渲染缩略图
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .placeholder(R.color.color_F6F6F6)
                .priority(Priority.HIGH);
        // Images are cropped to fill the cell, and a plain color shows while they load. High
        // priority lets thumbnails go ahead of lower-priority Glide requests. Starting a new load
        // into the same view replaces the request left by the view's previous binding.
        Glide.with(context)
                .load(data.getThumbnailImage())
                .apply(requestOptions)
                .into(holder.ivImageConsultationDetailItem);

        //设置播放隐藏显示
        holder.ivPlayIconConsultationDetailItem.setVisibility(View.GONE);

        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed on is the one captured when this cell was bound.
                if (myOnItemClickListener != null) {
                    myOnItemClickListener.onItemClick(position, v);
                }
            }
        });
    }

    /**
     * 自定义ViewHolder继承RecyclerView.ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image_consultation_detail_item)
        ImageView ivImageConsultationDetailItem;
        @BindView(R.id.iv_playIcon_consultation_detail_item)
        ImageView ivPlayIconConsultationDetailItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
