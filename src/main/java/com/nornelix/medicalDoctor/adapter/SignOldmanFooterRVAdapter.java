/*
 * Shows the people of one SignOldman group as rows with a round photo, a name and an address, and
 * reports taps to an optional listener. SignOldmanHeaderRVAdapter creates one per group and hands
 * it that group's user list. Each onBindViewHolder call fills the row and attaches a fresh click
 * handler.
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
import com.nornelix.model.SignOldman;

import java.util.ArrayList;
import java.util.List;

public class SignOldmanFooterRVAdapter extends
        RecyclerView.Adapter<SignOldmanFooterRVAdapter.MyViewHolder> {

    /**
     * The constructor replaces this default with the caller's list and uses it directly, so a null
     * list would fail in getItemCount.
     */
    List<SignOldman.ListDataBean.UserListBean> dataList=new ArrayList<>();
    private Context context;

    public SignOldmanFooterRVAdapter(Context context, List<SignOldman.ListDataBean.UserListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    //自定义的item点击事件
    private MyOnItemSelectListener myOnItemSelectListener;
    public void setOnItemSelect(MyOnItemSelectListener myOnItemSelectListener) {
        this.myOnItemSelectListener = myOnItemSelectListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_oldman_footer, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The bean is captured so the click handler reports the entry bound now; Glide then loads
        // getImage() cropped to a circle, showing sign_person_icon until it arrives, and into() on
        // a reused ImageView replaces that view's earlier request.
        final SignOldman.ListDataBean.UserListBean dataBean = dataList.get(position);

        //设置参数
        Glide.with(context)
                .load(dataBean.getImage())
                .apply(new RequestOptions()
                        .circleCrop()
                        .placeholder(R.mipmap.sign_person_icon))
                .into(holder.ivPersonIconSignOldmanItem);
        // Text goes in as the bean returns it; a null name or address shows as empty text.
        holder.tvNameSignOldmanItem.setText(dataBean.getName());
        holder.tvAddressSignOldmanItem.setText(dataBean.getAddress());

        //设置点击监听事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnItemSelectListener != null) {
                    // Each bind sets a new click listener on the row, replacing the one from the
                    // entry the view showed before; the position passed is the one given at bind
                    // time.
                    myOnItemSelectListener.onItemSelect(holder.itemView, dataBean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per user; an empty group shows no rows.
        return dataList.size();
    }


    //将这写内容封装到一个MyViewHolder类中
    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_personIcon_sign_oldman_item)
        ImageView ivPersonIconSignOldmanItem;
        @BindView(R.id.tv_name_sign_oldman_item)
        TextView tvNameSignOldmanItem;
        @BindView(R.id.tv_address_sign_oldman_item)
        TextView tvAddressSignOldmanItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the three @BindView fields through MyViewHolder_ViewBinding,
            // so they are ready when onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }

    //自定义一个接口
    public interface MyOnItemSelectListener {
        //当选item后自定义想要做的事情        v:点击item的视图；data:当前item对应的数据；position:当前item的位置
        void onItemSelect(View v, SignOldman.ListDataBean.UserListBean dataBean, int position);
    }
}
