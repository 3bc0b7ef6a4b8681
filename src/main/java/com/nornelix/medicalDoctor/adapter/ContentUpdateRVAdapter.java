/*
 * Shows a plain list of strings, one text row per entry. Rows are inflated from
 * item_content_update, and each holder fetches its text view through ButterKnife in its
 * constructor. Each bind copies the string at that position into the row.
 */
package com.nornelix.medicalDoctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornelix.medicalDoctor.R;

import java.util.ArrayList;
import java.util.List;

public class ContentUpdateRVAdapter extends RecyclerView.Adapter<ContentUpdateRVAdapter.MyViewHolder> {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list and reads it by reference
     * from then on, so its size is the row count. A null list makes getItemCount throw a
     * NullPointerException.
     */
    List<String> dataList = new ArrayList<>();

    public ContentUpdateRVAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout parameters still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_update, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String updateStr = dataList.get(position);
        holder.tvContentUpdateItem.setText(updateStr);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content_update_item)
        TextView tvContentUpdateItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
