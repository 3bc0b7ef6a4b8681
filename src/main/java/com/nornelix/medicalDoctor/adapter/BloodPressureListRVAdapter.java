/*
 * Renders each entry as a single padded TextView built in code rather than inflated from a layout,
 * reading straight from the list the caller passed in.
 */
package com.nornelix.medicalDoctor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornelix.model.SearchOldmanByIdNum;

import java.util.List;

/**
 * List of the blood pressure screen: one text row per entry (name and address).
 */
public class BloodPressureListRVAdapter extends RecyclerView.Adapter<BloodPressureListRVAdapter.MyViewHolder> {

    private final Context context;
    private final List<SearchOldmanByIdNum> dataList;

    /**
     * The list is kept by reference; change it and notify to update the rows.
     */
    public BloodPressureListRVAdapter(Context context, List<SearchOldmanByIdNum> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // Converts 12dp to pixels for the screen density: at density 2.0 this gives 24 px, and the
        // int cast truncates fractions.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // RecyclerView.LayoutParams make each row span the list's full width, with height
        // following the text.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SearchOldmanByIdNum item = dataList.get(position);
        StringBuilder text = new StringBuilder();
        // A null name or address is left out. With only an address the row starts with the two
        // spaces, and with both null the row is empty.
        if (item.getName() != null) {
            text.append(item.getName());
        }
        if (item.getAddress() != null) {
            text.append("  ").append(item.getAddress());
        }
        holder.textView.setText(text.toString());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never touches it.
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
