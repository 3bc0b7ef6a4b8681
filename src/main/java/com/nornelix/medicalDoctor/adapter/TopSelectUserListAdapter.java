/*
 * Lists users, each row with a round avatar loaded by Glide and a name. onCreateViewHolder
 * inflates a row and MyViewHolder binds its views. onBindViewHolder fills those views from the
 * entry at that position and attaches a click handler that forwards to the listener from
 * setOnItemSelect. A divider shows only on the first row, and only when that entry reports
 * isOldman.
 */
package com.nornelix.medicalDoctor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.nornelix.model.TopSelectUserList;

import java.util.ArrayList;
import java.util.List;

public class TopSelectUserListAdapter extends RecyclerView.Adapter<TopSelectUserListAdapter.MyViewHolder> {

    private List<TopSelectUserList>dataList=new ArrayList<>();
    private TopSelectUserListAdapter.MyOnItemSelectListener myOnItemSelectListener;
    private Activity activity;

    public TopSelectUserListAdapter(Activity activity,List<TopSelectUserList>dataList) {
        this.activity = activity;
        this.dataList= dataList;
    }

    public void setOnItemSelect(TopSelectUserListAdapter.MyOnItemSelectListener listener) {
        this.myOnItemSelectListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored activity rather than the parent's context. Passing false lets
        // the RecyclerView attach the row itself.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_top_select_user_list, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);

        return holder;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Needs no bounds check, because getItemCount returns exactly the list size.
        TopSelectUserList bean=dataList.get(position);

        holder.tvPersonNameTopSelectUserItem.setText(bean.getName());

        // 头像
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.mipmap.sign_person_icon);
        Glide.with(activity).load(bean.getHeadUrl()).apply(options).into(holder.ivPersonIconTopSelectUserItem);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnItemSelectListener != null) {
                    // The listener is read when the tap happens, so one set after binding still
                    // receives it.
                    myOnItemSelectListener.onItemSelect(holder.itemView, position);
                }
            }
        });

        // 是否显示分隔线
        if (position==0&&bean.isOldman()){
            holder.viewDivideOldmanTopSelectUserItem.setVisibility(View.VISIBLE);
        }else {
            holder.viewDivideOldmanTopSelectUserItem.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_personIcon_top_select_user_item)
        ImageView ivPersonIconTopSelectUserItem;
        @BindView(R.id.tv_personName_top_select_user_item)
        TextView tvPersonNameTopSelectUserItem;
        @BindView(R.id.view_divide_oldman_top_select_user_item)
        View viewDivideOldmanTopSelectUserItem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface MyOnItemSelectListener {
        void onItemSelect(View v, int position);

    }
}
