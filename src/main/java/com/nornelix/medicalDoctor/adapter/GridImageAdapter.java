/*
 * Shows the picked media in a grid followed by an add tile. Positions 0 to size-1 are pictures,
 * and position size is the add tile, which exists only while fewer than selectMax are picked. A
 * tap on the add tile goes to onAddPicClickListener and a tap on a picture goes to
 * OnItemClickListener. The delete button removes the entry from the shared list and animates its
 * removal.
 */
package com.nornelix.medicalDoctor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nornelix.medicalDoctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures with a delete button on each and a trailing "add" tile while fewer
 * than selectMax are picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * View type of the trailing add tile; TYPE_PICTURE is for every other position.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default upper limit of picked items; setSelectMax changes it.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    /**
     * Tap on the add tile.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Tap on a picture.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The list is kept by reference; deleting a picture removes it from the caller's list too.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list != null ? list : new ArrayList<LocalMedia>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three picked items give 4 cells (3 plus the add tile), while nine give
        // 9 cells and no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() exists only while below the limit, so at the limit every cell is a
        // picture.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types use the same layout; onBindViewHolder decides what each cell shows.
        return new ViewHolder(mInflater.inflate(R.layout.item_image_apply_consultation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.image.setImageResource(R.mipmap.apply_consult_add);
            holder.delete.setVisibility(View.GONE);
            // Holders are recycled between the two types, so the listeners left from a picture are
            // cleared here.
            holder.itemView.setOnClickListener(null);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        holder.image.setOnClickListener(null);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    // Removes the item from the caller's list itself. The following rows are then
                    // rebound so their delete and click handlers see the shifted positions.
                    list.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size());
                }
            }
        });

        LocalMedia media = list.get(position);
        String path;
        // A cropped but uncompressed item uses the crop path, a compressed one uses the compressed
        // path even if it was also cropped, and anything else uses the original path.
        if (media.isCut() && !media.isCompressed()) {
            path = media.getCutPath();
        } else if (media.isCompressed()) {
            path = media.getCompressPath();
        } else {
            path = media.getPath();
        }
        // Audio gets a fixed placeholder image instead of a Glide load.
        if (media.getMimeType() == PictureMimeType.ofAudio()) {
            holder.image.setImageResource(R.drawable.audio_placeholder);
        } else {
            // Centre-cropped into the cell, with a light grey colour shown until the image loads.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_F6F6F6);
            Glide.with(holder.itemView.getContext())
                    .load(path)
                    .apply(options)
                    .into(holder.image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (mItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(adapterPosition, v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_add_image_item);
            delete = (ImageView) view.findViewById(R.id.iv_delete_image_item);
        }
    }
}
