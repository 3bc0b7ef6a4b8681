/*
 * Lists UnusualBlood records in a RecyclerView and tells an optional listener when a row is
 * tapped. onCreateViewHolder inflates item_unusual_heart_rate and lets the holder look up its
 * views. onBindViewHolder then writes the record's time, name and heart rate into them and loads
 * its image as a circle. The adapter keeps the caller's list rather than a copy, and getItemCount
 * reads its size each time. After changing that list the caller has to notify the adapter so rows
 * are redrawn.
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
import com.nornelix.model.UnusualBlood;

import java.util.ArrayList;
import java.util.List;

public class UnusualHeartRateRVAdapter extends RecyclerView.Adapter<UnusualHeartRateRVAdapter.MyViewHolder> {
    /**
     * Context handed to Glide for each image load.
     */
    private Context context;
    /**
     * Overwritten in the constructor with the caller's list, so this initial empty list is never
     * what the adapter reads once constructed.
     */
    List<UnusualBlood> dataList=new ArrayList<>();
    /**
     * Stays null until setOnItemSelect, and while null a tap does nothing.
     */
    private MyOnItemSelectListener myOnItemSelectListener;
    private String type;

    public UnusualHeartRateRVAdapter(Context context, List<UnusualBlood> dataList, String type) {
        this.context = context;
        this.dataList=dataList;
        this.type=type;
    }

    /**
     * The listener is looked up when a tap happens, not when a row is bound. A listener set later
     * therefore applies to rows already on screen.
     */
    public void setOnItemSelect(MyOnItemSelectListener myOnItemSelectListener) {
        this.myOnItemSelectListener = myOnItemSelectListener;
    }

    @Override
    public UnusualHeartRateRVAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent applies its layout parameters. false leaves it to
        // RecyclerView to add the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unusual_heart_rate, parent, false);
        return new UnusualHeartRateRVAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final UnusualHeartRateRVAdapter.MyViewHolder holder, final int position) {
        // position always falls within 0 to getItemCount() minus one, so no bounds check is made
        // here.
        UnusualBlood unusualBlood=dataList.get(position);
        holder.tvMeasureTimeUnusualBloodItem.setText(unusualBlood.getTime());
        holder.tvNameUnusualBloodItem.setText(unusualBlood.getName());
        // getHeart_rate() is shown in the holder's tvHighPressureUnusualBloodItem view. The +""
        // makes it a string, so a reading of 110 displays as "110" instead of being taken as a
        // resource id by setText(int).
        holder.tvHighPressureUnusualBloodItem.setText(unusualBlood.getHeart_rate()+"");

        // Loads the record's image with a circle crop and shows sign_person_icon until it arrives.
        // Calling into() again on a reused ImageView replaces the earlier request for it.
        Glide.with(context)
                .load(unusualBlood.getImage())
                .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.sign_person_icon))
                .into(holder.ivPersonIconUnusualBloodItem);
        // Set again on every bind so a reused row never reports its former record. The reported
        // position is the one passed to this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnItemSelectListener != null) {
                    myOnItemSelectListener.onItemSelect(holder.itemView, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reflects the current size of the caller's list, which must not be null.
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_measureTime_unusual_blood_item)
        TextView tvMeasureTimeUnusualBloodItem;
        @BindView(R.id.iv_personIcon_unusual_blood_item)
        ImageView ivPersonIconUnusualBloodItem;
        @BindView(R.id.tv_name_unusual_blood_item)
        TextView tvNameUnusualBloodItem;
        @BindView(R.id.tv_medicalRecord_unusual_blood_item)
        TextView tvMedicalRecordUnusualBloodItem;
        @BindView(R.id.tv_highPressure_unusual_blood_item)
        TextView tvHighPressureUnusualBloodItem;
        @BindView(R.id.tv_lowPressure_unusual_blood_item)
        TextView tvLowPressureUnusualBloodItem;
        @BindView(R.id.tv_highTitle_unusual_blood_item)
        TextView tvHighTitleUnusualBloodItem;
        @BindView(R.id.tv_highUnit_unusual_blood_item)
        TextView tvHighUnitUnusualBloodItem;
        @BindView(R.id.tv_lowTitle_unusual_blood_item)
        TextView tvLowTitleUnusualBloodItem;
        @BindView(R.id.tv_lowUnit_unusual_blood_item)
        TextView tvLowUnitUnusualBloodItem;

        public MyViewHolder(View view) {
            super(view);
            // Runs the matching ViewBinding constructor, which assigns every field above or throws
            // if a view is missing.
            ButterKnife.bind(this, view);
        }

    }
    /**
     * Invoked with the tapped row's view and the position it was bound at.
     */
    public interface MyOnItemSelectListener {
        void onItemSelect(View view, int position);
    }
}
