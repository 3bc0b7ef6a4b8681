/*
 * Shows a list of UnusualBreath records in a RecyclerView, one row per record, and reports row
 * taps to an optional listener. RecyclerView calls onCreateViewHolder to inflate
 * item_unusual_breath and fill the holder's view fields, then onBindViewHolder for each shown
 * position. That call copies the record's time, name and breathing value into text views and loads
 * its image as a round avatar. getItemCount and binding both read the list given to the
 * constructor directly, so a caller that changes that list must notify the adapter.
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
import com.nornelix.model.UnusualBreath;

import java.util.ArrayList;
import java.util.List;

public class UnusualBreathRVAdapter extends RecyclerView.Adapter<UnusualBreathRVAdapter.MyViewHolder> {
    /**
     * Used to start Glide image loads in onBindViewHolder.
     */
    private Context context;
    /**
     * The empty list here is replaced by the constructor's argument, so the adapter works on the
     * caller's own list object.
     */
    List<UnusualBreath> dataList=new ArrayList<>();
    /**
     * Null until setOnItemSelect is called, and taps are ignored while it stays null.
     */
    private MyOnItemSelectListener myOnItemSelectListener;
    private String type;

    public UnusualBreathRVAdapter(Context context, List<UnusualBreath> dataList, String type) {
        this.context = context;
        this.dataList=dataList;
        this.type=type;
    }

    /**
     * The click handler reads this field at the moment of the tap, so a listener set after rows
     * were bound still receives their clicks, and setting null stops the reports.
     */
    public void setOnItemSelect(MyOnItemSelectListener myOnItemSelectListener) {
        this.myOnItemSelectListener = myOnItemSelectListener;
    }

    @Override
    public UnusualBreathRVAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the row the parent's layout parameters, while false leaves
        // attaching the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unusual_breath, parent, false);
        return new UnusualBreathRVAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final UnusualBreathRVAdapter.MyViewHolder holder, final int position) {
        // position lies between 0 and getItemCount() minus one, so it indexes dataList directly.
        UnusualBreath unusualBreath=dataList.get(position);
        holder.tvMeasureTimeUnusualBloodItem.setText(unusualBreath.getTime());
        holder.tvNameUnusualBloodItem.setText(unusualBreath.getName());
        // The +"" turns the value into its string form so setText shows it as text. For example, a
        // value of 22 becomes "22", whereas an int passed straight to setText would be read as a
        // resource id.
        holder.tvHighPressureUnusualBloodItem.setText(unusualBreath.getBreathingValue()+"");

        // The image is tied to the context's lifecycle, cropped to a circle, and shows
        // sign_person_icon until it loads. Because rows are reused, a new into() call on the same
        // ImageView replaces any earlier request for it.
        Glide.with(context)
                .load(unusualBreath.getImage())
                .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.sign_person_icon))
                .into(holder.ivPersonIconUnusualBloodItem);
        // A fresh listener on each bind replaces the one from the row's previous record. It
        // reports the row view and the position this row had when it was bound.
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
        // An empty list shows no rows, and a null list passed to the constructor makes this throw
        // NullPointerException.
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
            // Finds the ViewBinding class that matches this holder and runs its constructor, which
            // fills the fields above from the row view.
            ButterKnife.bind(this, view);
        }

    }
    /**
     * Callback for row taps. It receives the tapped row's view and its adapter position.
     */
    public interface MyOnItemSelectListener {
        void onItemSelect(View view, int position);
    }
}
