/*
 * Fills a grid of consultation video previews from a list of video beans. It reuses the image
 * grid's cell layout. Each bind loads the bean's preview image with Glide and makes the play icon
 * visible to mark the cell as a video. It also sets a click handler that reports the position and
 * view to the listener from setOnItemClickListener.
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
 * 会诊视频九宫格的适配器
 *
 */
public class ConsultDetailGridVideoAdapter extends RecyclerView.Adapter<ConsultDetailGridVideoAdapter.MyViewHolder> {


    /**
     * 上下文
     */
    private final Context context;

    /**
     * 数据集合
     */
    private List<ConsultationDetail.VideoBean> dataList = new ArrayList<>();

    /**
     * The given list is kept by reference and sets the size of the grid through getItemCount.
     */
    public ConsultDetailGridVideoAdapter(Context context, List<ConsultationDetail.VideoBean> dataList) {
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
     * Null until it is set; while it is null, a tap does nothing.
     */
    private ConsultDetailGridVideoAdapter.MyOnItemClickListener myOnItemClickListener;

    /**
     * 设置item的点击事件
     *
     * @param myOnItemSelectListener
     */
    public void setOnItemClickListener(ConsultDetailGridVideoAdapter.MyOnItemClickListener myOnItemSelectListener) {
        this.myOnItemClickListener = myOnItemSelectListener;
    }

    @Override
    public ConsultDetailGridVideoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout and view ids as the image grid, so both holders bind the same two views.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_consultation_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ConsultDetailGridVideoAdapter.MyViewHolder holder, final int position) {

        // Positions run from zero to one less than the list size.
        ConsultationDetail.VideoBean data = dataList.get(position);

        //渲染缩略图
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .placeholder(R.color.color_F6F6F6)
                .priority(Priority.HIGH);//优先级
        // Cropped to the cell, with a color placeholder and high priority; a new load into the
        // view replaces any earlier request on that recycled view.
        Glide.with(context)
                .load(data.getVideoImage())  //图片地址
                .apply(requestOptions)       //参数
                .into(holder.ivImageConsultationDetailItem); //设置控件

        //设置播放隐藏显示
        holder.ivPlayIconConsultationDetailItem.setVisibility(View.VISIBLE);

        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the position captured when this cell was bound, together with the
                // tapped view.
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
