/*
 * Lists blood pressure readings. Each row shows the measure time, a person's name, high and low
 * pressure values and a round avatar. onCreateViewHolder inflates a row and MyViewHolder binds its
 * views. onBindViewHolder copies one UnusualBlood entry into them and routes taps to the listener
 * from setOnItemSelect. The list passed to the constructor is kept by reference and must not be
 * null, because getItemCount and onBindViewHolder read it directly.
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

public class UnusualBloodRVAdapter extends RecyclerView.Adapter<UnusualBloodRVAdapter.MyViewHolder> {

    private Context context;
    private String type;
    List<UnusualBlood> dataList = new ArrayList<>();
    private UnusualBloodRVAdapter.MyOnItemSelectListener myOnItemSelectListener;

    /**
     * type is stored as given but never read in this class.
     */
    public UnusualBloodRVAdapter(Context context, List<UnusualBlood> dataList, String type) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
    }

    public void setOnItemSelect(UnusualBloodRVAdapter.MyOnItemSelectListener listener) {
        this.myOnItemSelectListener = listener;
    }

    @Override
    public UnusualBloodRVAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context without attaching, since the RecyclerView attaches
        // the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unusual_blood, parent, false);
        UnusualBloodRVAdapter.MyViewHolder holder = new UnusualBloodRVAdapter.MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final UnusualBloodRVAdapter.MyViewHolder holder, final int position) {
        // Has no bounds check, because positions always range from zero to one less than
        // getItemCount, which is the list size.
        UnusualBlood bean = dataList.get(position);

        holder.tvMeasureTimeUnusualBloodItem.setText(bean.getTime());
        holder.tvNameUnusualBloodItem.setText(bean.getName());
        // Appending "" turns each pressure value into a String. setText then shows it as text,
        // where a bare int would be taken as a string resource id.
        holder.tvHighPressureUnusualBloodItem.setText(bean.getHigh_pressure()+"");
        holder.tvLowPressureUnusualBloodItem.setText(bean.getLow_pressure()+"");

        // Loads the avatar cropped to a circle and shows the placeholder until the image arrives
        // or if it fails. The request is tied to the stored context.
        Glide.with(context).load(bean.getImage())
                .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.sign_person_icon))
                .into(holder.ivPersonIconUnusualBloodItem);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the listener at tap time, so a listener set after binding still gets the
                // event. The position passed is the one captured when the row was bound.
                if (myOnItemSelectListener != null) {
                    myOnItemSelectListener.onItemSelect(holder.itemView, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_measureTime_unusual_blood_item)
        TextView tvMeasureTimeUnusualBloodItem;

        @BindView(R.id.iv_personIcon_unusual_blood_item)
        ImageView ivPersonIconUnusualBloodItem;

        @BindView(R.id.tv_name_unusual_blood_item)
        TextView tvNameUnusualBloodItem;

        /**
         * onBindViewHolder writes nothing to this view or to the title and unit views, so they
         * show whatever the layout gives them.
         */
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
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Called with the tapped row view and the position it was bound at.
     */
    public interface MyOnItemSelectListener {
        void onItemSelect(View v, int position);

    }
}
