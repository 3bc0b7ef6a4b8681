/*
 * Shows a list of UnusualSleepQuality records in a RecyclerView, one row per element of the
 * caller's list. onCreateViewHolder inflates the row layout and builds a MyViewHolder, whose
 * constructor binds its views through ButterKnife. onBindViewHolder fills in time, name and the
 * high-pressure value, loads the avatar with Glide as a circle, and sets a click handler that
 * passes the row view and position to the listener given to setOnItemSelect.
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
import com.nornelix.model.UnusualSleepQuality;

import java.util.ArrayList;
import java.util.List;

public class UnusualSleepQualityRVAdapter extends RecyclerView.Adapter<UnusualSleepQualityRVAdapter.MyViewHolder> {

    private Context context;
    /**
     * The empty list is replaced by the constructor argument; if null is passed, getItemCount
     * throws on the first layout.
     */
    List<UnusualSleepQuality> dataList = new ArrayList<>();
    private MyOnItemSelectListener myOnItemSelectListener;
    private String type; //判断类型

    /**
     * 构造方法
     *
     * @param context
     * @param dataList
     */
    public UnusualSleepQualityRVAdapter(Context context, List<UnusualSleepQuality> dataList, String type) {
        this.context = context;
        // Keeps the caller's list itself rather than a copy, so the caller can change that list
        // and then notify the adapter to update the rows.
        this.dataList = dataList;
        this.type = type;
    }

    /**
     * 添加监听
     */
    public void setOnItemSelect(MyOnItemSelectListener myOnItemSelectListener) {
        // Can be set before or after rows are bound, because each click handler reads this field
        // only when clicked; passing null makes clicks do nothing.
        this.myOnItemSelectListener = myOnItemSelectListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row root's layout params from the XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unusual_sleep_quality, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // position is always below getItemCount, which is the size of this same list, as long as
        // the list is not changed without notifying the adapter.
        UnusualSleepQuality bloodPressureAbnormal = dataList.get(position);
        holder.tvMeasureTimeUnusualBloodItem.setText(bloodPressureAbnormal.getTime());
        holder.tvNameUnusualBloodItem.setText(bloodPressureAbnormal.getName());
        // Appending an empty string turns the value into text, e.g. 135 becomes "135", so setText
        // gets a CharSequence rather than an int that would be taken as a resource id.
        holder.tvHighPressureUnusualBloodItem.setText(bloodPressureAbnormal.getHigh_pressure() + "");
        // The placeholder icon shows until the image loads or if it fails, and circleCrop crops
        // the result to a circle; the load follows the lifecycle of context.
        Glide.with(context).load(bloodPressureAbnormal.getImage()).apply(new RequestOptions().circleCrop().placeholder(R.mipmap.sign_person_icon)).into(holder.ivPersonIconUnusualBloodItem);
        // A new handler is set on every bind, replacing the one left by the holder's previous row,
        // so a reused view reports its current position.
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
        return dataList.size();
    }

    /**
     * Non-static inner holder; its fields are package-private so the ViewBinding class in this
     * package can assign and clear them.
     */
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
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 定义Item监听回调
     */
    public interface MyOnItemSelectListener {
         /**
          * view is the clicked row's root view and position is the index it had in the list when
          * it was bound.
          */
         void onItemSelect(View view, int position);
    }
}
