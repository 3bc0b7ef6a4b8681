/*
 * Shows picked media as a grid of thumbnails, with a trailing add cell while fewer than selectMax
 * items are picked. getItemCount adds the extra cell, getItemViewType marks the position equal to
 * the list size as that cell, and onBindViewHolder shows either the add icon or a thumbnail with a
 * delete button. Deleting edits the list in place and notifies the RecyclerView. Picking new media
 * goes through the MyAddPicClickListener passed to the constructor, and previews go through an
 * optional MyOnItemClickListener.
 */
package com.nornelix.medicalDoctor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.medicalDoctor.R;

import java.util.ArrayList;
import java.util.List;

public class ApplyConsultGridImageAdapter extends RecyclerView.Adapter<ApplyConsultGridImageAdapter.MyViewHolder> {
    private final Context context;

    /**
     * Starts empty, so with the default selectMax of 9 the grid shows one cell, the add cell,
     * until setList is called.
     */
    private List<LocalMedia> dataList = new ArrayList<>();
    /**
     * Optional; without it, thumbnails get no preview tap handler.
     */
    private MyOnItemClickListener myOnItemClickListener;
    private MyAddPicClickListener myAddPicClickListener;//添加图片

    /**
     * View type values returned by getItemViewType; both types inflate the same layout, and
     * onBindViewHolder tells them apart.
     */
    private int ADD_IMAGE_TYPE=1;
    private int DEFAULT_IMAGE=2;

    /**
     * Upper bound on picked items; the add cell appears only while the list is shorter than this.
     */
    private int selectMax=9;

    /**
     * 点击回调事件
     */
    public interface MyOnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface MyAddPicClickListener {
        void onAddPicClick();
    }

    public ApplyConsultGridImageAdapter(Context context , MyAddPicClickListener myAddPicClickListener) {
        this.context = context;
        this.myAddPicClickListener=myAddPicClickListener;
    }

    public void setOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    /**
     * Takes effect on the next layout: for example, a value of 1 gives one add cell for an empty
     * list, and no add cell once one item is picked.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Stores the reference only and does not notify, so the grid refreshes once the caller calls a
     * notify method; deletions later remove from this same list.
     */
    public void setList(List<LocalMedia> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_apply_consultation,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The add cell has no media behind it, so it must not reach dataList.get below, which
        // would be out of range at position size.
        if(getItemViewType(position)==ADD_IMAGE_TYPE){
            //默认的添加图片
            holder.ivAddImageItem.setImageResource(R.mipmap.apply_consult_add);
            holder.ivAddImageItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The constructor's listener is called directly, so it must be non-null by the
                    // time the add cell is tapped.
                    myAddPicClickListener.onAddPicClick();
                }
            });

            holder.ivDeleteImageItem.setVisibility(View.GONE);
        }else{
            // 删除按钮
            holder.ivDeleteImageItem.setVisibility(View.VISIBLE);
            holder.ivDeleteImageItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index=holder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界,具体可参考getAdapterPosition()源码，
                    // 在此过滤极端情况
                    if(index!=RecyclerView.NO_POSITION){
                        dataList.remove(index);
                        notifyItemRemoved(index);
                        // After removal the count argument is the new size, which covers every
                        // cell from index to the end: with 4 items, deleting index 1 leaves 3 and
                        // refreshes positions 1 to 3, the last being the add cell.
                        notifyItemRangeChanged(index,dataList.size());
                    }
                }
            });

            LocalMedia media = dataList.get(position);
            int mimeType = media.getMimeType();
            String path="";
            // Cut media that is not compressed uses the cut path, and any compressed media uses
            // the compressed path, so media both cut and compressed shows the compressed file;
            // everything else loads the original path.
            if(media.isCut() && !media.isCompressed()){
                //裁切过的
                path=media.getCutPath();
                LogUtils.e("裁剪地址::",media.getCutPath());
            }else if(media.isCompressed() || (media.isCut() && media.isCompressed())){
                //压缩过的
                path=media.getCompressPath();
                LogUtils.e("压缩地址::",media.getCompressPath());
            }else{
                //原图
                path=media.getPath();
                LogUtils.e("原图地址::",media.getPath());
            }
            LogUtils.e("原图地址::",media.getPath());
            // Audio entries get a fixed placeholder drawable instead of a Glide load.
            if(mimeType == PictureMimeType.ofAudio()) {
                holder.ivAddImageItem.setImageResource(R.drawable.audio_placeholder);
            }else{
                // centerCrop fills the cell, and the color_F6F6F6 placeholder shows until the
                // image arrives.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.color_F6F6F6);
                Glide.with(holder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(holder.ivAddImageItem);
            }

            //预览图片
            if (myOnItemClickListener != null) {
                // The handler is attached only if a listener was set before this bind, and it
                // reports getAdapterPosition at click time, so the index reflects earlier
                // deletions.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        myOnItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }

        }

    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three items give four cells with the add cell at position 3, while
        // nine items give nine cells and no add cell.
        if(dataList.size()<selectMax){
            //展示加号
            return dataList.size()+1;
        }else{
            //不显示
            return dataList.size();
        }
    }

    /**
     * 判断该位置是否为添加图片的位置
     *
     * @param position
     * @return
     */
    private boolean isShowAddItem(int position) {
        // size equals dataList.size() in both cases, so the add cell sits at the index just past
        // the last item, for example position 3 for three items.
        int size = dataList.size() == 0 ? 0 : dataList.size();
        return position == size;
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            //最后一个显示添加图片
            return ADD_IMAGE_TYPE;
        } else {
            return DEFAULT_IMAGE;
        }
    }

    /**
     * The same holder type serves both view types, and ivAddImageItem shows either the add icon or
     * the thumbnail.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_delete_image_item)
        ImageView ivDeleteImageItem;
        @BindView(R.id.iv_add_image_item)
        ImageView ivAddImageItem;
        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
