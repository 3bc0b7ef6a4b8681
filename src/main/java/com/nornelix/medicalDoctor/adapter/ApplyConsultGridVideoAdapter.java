/*
 * Shows a list of picked LocalMedia items as a grid of thumbnails, with an extra "add" cell at the
 * end while the list is shorter than selectMax. getItemCount reserves that extra slot, and
 * getItemViewType marks the position equal to the list size as the add cell. onBindViewHolder then
 * either wires the add cell to MyAddVideoClickListener or loads a thumbnail and wires the delete
 * and item clicks. The list passed to setList is kept as the same object, so deletions made here
 * also change the caller's list.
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
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.medicalDoctor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplyConsultGridVideoAdapter extends RecyclerView.Adapter<ApplyConsultGridVideoAdapter.MyViewHolder> {
    private final Context context;
    private List<LocalMedia> dataList = new ArrayList<>();
    /**
     * Row kinds returned by getItemViewType: ADD_IMAGE_TYPE for the trailing add cell,
     * DEFAULT_IMAGE for every media cell.
     */
    private int ADD_IMAGE_TYPE = 1; //加号类型
    private int DEFAULT_IMAGE = 2; //图片类型

    /**
     * While the list has fewer items than this, one add cell follows them; for example, with 9
     * items and the default of 9 the grid shows 9 cells and no add cell.
     */
    private int selectMax = 9; //最多可显示上传图片个数

    public ApplyConsultGridVideoAdapter(Context context, MyAddVideoClickListener myAddVideoClickListener) {
        this.context = context;
        // The add cell calls this listener with no null check, so it must be non-null whenever the
        // add cell can be shown.
        this.myAddVideoClickListener = myAddVideoClickListener;
    }

    private MyAddVideoClickListener myAddVideoClickListener;

    public interface MyAddVideoClickListener {
        void onAddVideoClick();
    }

    private MyOnItemClickListener myOnItemClickListener;

    public interface MyOnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(MyOnItemClickListener mItemClickListener) {
        // Read at bind time, so setting or clearing it only affects rows bound afterwards; when it
        // is null, media cells get no item click.
        this.myOnItemClickListener = mItemClickListener;
    }

    // 自定义方法：设置图片最大选择数
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }


    // 自定义方法:往Adapter里传入集合数据
    public void setList(List<LocalMedia> list) {
        // Assigns the reference only and triggers no refresh, so the caller must notify the
        // adapter after changing the list.
        this.dataList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_apply_consultation, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The add cell is always the position equal to dataList.size().
        if (getItemViewType(position) == ADD_IMAGE_TYPE) {
            // Holders are reused, so the add cell resets its image and hides the delete and play
            // icons that a media row may have shown.
            holder.ivAddVideoItem.setImageResource(R.mipmap.apply_consult_add);
            holder.ivAddVideoItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myAddVideoClickListener.onAddVideoClick();
                }
            });
            holder.ivDeleteVideoItem.setVisibility(View.GONE);
            holder.ivPlayIconVideoItem.setVisibility(View.GONE);
        } else {
            holder.ivDeleteVideoItem.setVisibility(View.VISIBLE);
            holder.ivPlayIconVideoItem.setVisibility(View.VISIBLE);

            holder.ivDeleteVideoItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than the bound one, because earlier
                    // deletions shift rows; NO_POSITION means the holder is no longer in the data.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        dataList.remove(position);
                        notifyItemRemoved(position);
                        // Rebinds the rows after the removed one so their click handlers see new
                        // positions; for example, deleting index 1 of 3 rebinds rows 1 and 2, the
                        // last item and the add cell.
                        notifyItemRangeChanged(position, dataList.size());
                    }
                }
            });
            LocalMedia media = dataList.get(position);
            int mediaType = media.getMimeType();
            String path;
            // The compressed path wins whenever isCompressed is true; the cut path is used only
            // for cut but uncompressed media, and the original path is used otherwise.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }

            // 使用日志工具类打印出原图、压缩图以及裁剪图
            if (media.isCompressed()) {
                // Prints the compressed file size in whole kilobytes using integer division.
                LogUtils.e("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                LogUtils.e("压缩地址::", media.getCompressPath());
            }
            LogUtils.e("原图地址::", media.getPath());
            PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                LogUtils.e("裁剪地址::", media.getCutPath());
            }
            //加载音频占位图或视频的第一帧
            if (mediaType == PictureMimeType.ofAudio()) {
                holder.ivAddVideoItem.setImageResource(R.drawable.audio_placeholder);
            } else if (mediaType == PictureMimeType.ofVideo()) {//视频需要第一帧图片
                // The image is center-cropped, with a flat color shown while it loads.
                RequestOptions videoOptions = new RequestOptions().centerCrop().placeholder(R.color.color_F6F6F6);
                Glide.with(context)
                        .load(path)
                        .apply(videoOptions)
                        .into(holder.ivAddVideoItem);
                holder.ivDeleteVideoItem.setVisibility(View.VISIBLE);
                holder.ivPlayIconVideoItem.setVisibility(View.VISIBLE);
            }

            if (myOnItemClickListener != null) {
                // 为ItemView设置监听器
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is passed on as read, even when it is NO_POSITION.
                        int position = holder.getAdapterPosition();
                        myOnItemClickListener.onItemClick(position, v);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, with selectMax 9, 3 items give 4 rows (3 media plus add) and 9 items give 9
        // rows.
        if (dataList.size() < selectMax) {
            return dataList.size() + 1;
        } else {
            return dataList.size();
        }
    }

    private boolean isShowAddItem(int position) {
        // Once the list reaches selectMax, no position reaches the list size, so no add cell is
        // reported.
        int size = dataList.size() == 0 ? 0 : dataList.size();
        return position == size;
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return ADD_IMAGE_TYPE;
        } else {
            return DEFAULT_IMAGE;
        }
    }

    /**
     * The constructor fills the annotated fields through ButterKnife.bind, which finds them by id
     * in itemView.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_add_video_item)
        ImageView ivAddVideoItem;
        @BindView(R.id.iv_playIcon_video_item)
        ImageView ivPlayIconVideoItem;
        @BindView(R.id.iv_delete_video_item)
        ImageView ivDeleteVideoItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
