/*
 * Builds centred text rows in code from the caller's list and passes each tap to the listener set
 * through setOnItemSelect. The position it reports is the row's adapter position at the moment of
 * the tap.
 */
package com.nornelix.medicalDoctor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornelix.model.SearchOldmanByIdNum;

import java.util.List;

/**
 * Choice list of the blood pressure screen's date popup: one centred text row per entry; a tap
 * is reported to the MyOnItemSelectListener with the row's position.
 */
public class DateRVAdapter extends RecyclerView.Adapter<DateRVAdapter.MyViewHolder> {

    private final Context context;
    private final List<SearchOldmanByIdNum> dataList;
    /**
     * Optional; taps are ignored while it is null.
     */
    private MyOnItemSelectListener onItemSelectListener;

    public interface MyOnItemSelectListener {
        void onItemSelect(View view, int position);
    }

    /**
     * The list is kept by reference; change it and notify to update the rows.
     */
    public DateRVAdapter(Context context, List<SearchOldmanByIdNum> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemSelect(MyOnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // 12dp in pixels for this screen, truncated by the int cast.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        SearchOldmanByIdNum item = dataList.get(position);
        // A null name shows as an empty row rather than the text "null".
        holder.textView.setText(item.getName() == null ? "" : item.getName());
        // A new listener is set on every bind because holders are recycled across positions.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not taken from bind, so it stays right after
                // rows are inserted or removed. NO_POSITION, seen during a pending layout change,
                // is dropped.
                int adapterPosition = holder.getAdapterPosition();
                if (onItemSelectListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemSelectListener.onItemSelect(v, adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        MyViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
