/*
 * Lists people as rows and reports two kinds of taps back to its owner: a tap on the whole row and
 * a tap on the bind icon. onCreateViewHolder inflates item_add_oldman, onBindViewHolder attaches
 * both click handlers for the row's position, and getItemCount follows the caller's list. The two
 * listeners are optional and are set separately.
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

import com.nornelix.medicalDoctor.R;
import com.nornelix.model.SearchOldmanByIdNum;

import java.util.ArrayList;
import java.util.List;

public class AddOldmanRVAdapter extends RecyclerView.Adapter<AddOldmanRVAdapter.MyViewHolder> {

    private Context context;

    /**
     * Holds the caller's list itself, not a copy; it must be non-null because getItemCount reads
     * its size.
     */
    List<SearchOldmanByIdNum> dataList = new ArrayList<>();
    /**
     * Null until setOnItemSelect is called; row taps are ignored while it is null.
     */
    private MyOnItemSelectListener myOnItemSelectListener;
    /**
     * Null until setOnUniteClick is called; taps on the bind icon are ignored while it is null.
     */
    private MyOnUniteClickListener myOnUniteClickListener;

    public AddOldmanRVAdapter(Context context, List<SearchOldmanByIdNum> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemSelect(MyOnItemSelectListener myOnItemSelectListener) {
        this.myOnItemSelectListener = myOnItemSelectListener;
    }

    public void setOnUniteClick(MyOnUniteClickListener myOnUniteClickListener) {
        this.myOnUniteClickListener = myOnUniteClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_oldman, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回调
                if (myOnItemSelectListener != null) {
                    myOnItemSelectListener.onItemSelect(holder.itemView, position);
                }
            }
        });

        // The bind icon reports holder.itemView rather than the icon itself, and like the row
        // handler it passes the position fixed at bind time.
        holder.ivBindAddOldmanItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnUniteClickListener != null) {
                    myOnUniteClickListener.onUniteClick(holder.itemView, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_personIcon_add_oldman_item)
        ImageView ivPersonIconAddOldmanItem;
        @BindView(R.id.tv_name_add_oldman_item)
        TextView tvNameAddOldmanItem;
        @BindView(R.id.tv_address_add_oldman_item)
        TextView tvAddressAddOldmanItem;
        @BindView(R.id.iv_bind_add_oldman_item)
        ImageView ivBindAddOldmanItem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface MyOnItemSelectListener {
        void onItemSelect(View view, int position);
    }

    /**
     * Fired for taps on ivBindAddOldmanItem, with the row's view and position.
     */
    public interface MyOnUniteClickListener {
        void onUniteClick(View view, int position);
    }


}
