/*
 * Fills a RecyclerView with one row per UnusualSleepMove record and passes row taps to an optional
 * listener. onCreateViewHolder inflates item_unusual_sleep_move and binds the holder's view
 * fields. onBindViewHolder copies the record at each position into those views and loads its image
 * as a circle. The constructor keeps the caller's list itself, and both getItemCount and
 * onBindViewHolder read it live. The caller must notify the adapter whenever that list changes.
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
import com.nornelix.model.UnusualSleepMove;

import java.util.ArrayList;
import java.util.List;

public class UnusualSleepMoveRVAdapter extends RecyclerView.Adapter<UnusualSleepMoveRVAdapter.MyViewHolder> {
    /**
     * Passed to Glide.with for every row's image load.
     */
    private Context context;
    /**
     * Replaced by the list from the constructor, so the adapter and its caller share one list
     * object.
     */
    List<UnusualSleepMove> dataList=new ArrayList<>();
    /**
     * Null until setOnItemSelect runs, and taps are dropped while it is null.
     */
    private MyOnItemSelectListener myOnItemSelectListener;
    private String type;

    public UnusualSleepMoveRVAdapter(Context context, List<UnusualSleepMove> dataList, String type) {
        this.context = context;
        this.dataList=dataList;
        this.type=type;
    }

    /**
     * The tap handler reads this field at click time, so setting or replacing the listener also
     * affects rows already bound. Passing null silences taps.
     */
    public void setOnItemSelect(MyOnItemSelectListener myOnItemSelectListener) {
        this.myOnItemSelectListener = myOnItemSelectListener;
    }

    @Override
    public UnusualSleepMoveRVAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout parameters, and false leaves adding the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unusual_sleep_move, parent, false);
        return new UnusualSleepMoveRVAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final UnusualSleepMoveRVAdapter.MyViewHolder holder, final int position) {
        // RecyclerView passes a position from 0 to getItemCount() minus one, which indexes the
        // list directly.
        UnusualSleepMove unusualSleepMove=dataList.get(position);
        holder.tvMeasureTimeUnusualBloodItem.setText(unusualSleepMove.getTime());
        holder.tvNameUnusualBloodItem.setText(unusualSleepMove.getName());
        // getHigh_pressure() is written into the tvHighPressureUnusualBloodItem view. The +""
        // turns it into text, so a value of 3 shows as "3" rather than setText(int) looking it up
        // as a resource id.
        holder.tvHighPressureUnusualBloodItem.setText(unusualSleepMove.getHigh_pressure()+"");

        // Loads the record's image cropped to a circle with sign_person_icon as placeholder. A
        // reused row's ImageView gets this request in place of its previous one.
        Glide.with(context)
                .load(unusualSleepMove.getImage())
                .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.sign_person_icon))
                .into(holder.ivPersonIconUnusualBloodItem);
        // Rebinding installs a new listener so taps report this record's row. The position sent is
        // the one this bind received.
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
        // The number of rows equals the current size of the caller's list, so an empty list gives
        // an empty view and a null one throws.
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
            // Locates and runs this holder's ViewBinding constructor, which sets all ten fields
            // from the row view.
            ButterKnife.bind(this, view);
        }

    }
    /**
     * Receives the tapped row view and the position it was bound at.
     */
    public interface MyOnItemSelectListener {
        void onItemSelect(View view, int position);
    }
}
