/*
 * Shows users as rows of avatar and name, read from the caller's list by position.
 * onCreateViewHolder inflates item_agora, and onBindViewHolder loads the avatar URL through Glide
 * and sets the name text.
 */
package com.nornelix.medicalDoctor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nornelix.medicalDoctor.R;
import com.nornelix.model.TopSelectUserList;

import java.util.ArrayList;
import java.util.List;

public class AgoraRVAdapter extends RecyclerView.Adapter<AgoraRVAdapter.MyViewHolder> {

    private Context context;

    /**
     * The constructor swaps in the caller's list reference, so the empty default is replaced and
     * the list passed in must be non-null.
     */
    private List<TopSelectUserList> dataList = new ArrayList<>();
    private MyOnItemSelectListener myOnItemSelectListener;

    public AgoraRVAdapter(Context context, List<TopSelectUserList> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemSelect(MyOnItemSelectListener myOnItemSelectListener) {
        this.myOnItemSelectListener = myOnItemSelectListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agora, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        TopSelectUserList list = dataList.get(position);
        // Glide.with(context) ties the request to that context's lifecycle, and loading into the
        // ImageView cancels any earlier load for that same view.
        Glide.with(context).load(list.getHeadUrl()).into(holder.ivPersonIconAgora);
        holder.tvNameAgora.setText(list.getName());

    }

    @Override
    public int getItemCount() {
        // Row count equals the list size.
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_personIcon_agora)
        ImageView ivPersonIconAgora;
        @BindView(R.id.tv_name_agora)
        TextView tvNameAgora;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface MyOnItemSelectListener {
        void onItemSelect(View view, int position);
    }
}
