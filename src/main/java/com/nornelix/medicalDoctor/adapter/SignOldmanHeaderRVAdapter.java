/*
 * Groups SignOldman users under a heading per group and nests a SignOldmanFooterRVAdapter list of
 * that group's users inside each row. Taps in any nested list pass through a callback set here to
 * the one listener given to setOnItemSelect, which is read at tap time, so it may be set after
 * binding. The heading text comes from getNamePinyinFirst and the nested list from getUserList.
 */
package com.nornelix.medicalDoctor.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornelix.medicalDoctor.R;
import com.nornelix.model.SignOldman;

import java.util.ArrayList;
import java.util.List;

public class SignOldmanHeaderRVAdapter extends
        RecyclerView.Adapter<SignOldmanHeaderRVAdapter.MyViewHolder> {

    /**
     * Overwritten by the constructor with the caller's list, which is read without copying.
     */
    List<SignOldman.ListDataBean> dataList=new ArrayList<>();
    private Context context;
    /**
     * Only the child adapter of the last bound row is kept here; each nested RecyclerView holds
     * its own.
     */
    private SignOldmanFooterRVAdapter adapter;

    public SignOldmanHeaderRVAdapter(Context context, List<SignOldman.ListDataBean> dataList) {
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
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_oldman_header, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final String namePinyinFirst = dataList.get(position).getNamePinyinFirst();
        // getUserList must return a list, not null, since its size is checked next.
        final List<SignOldman.ListDataBean.UserListBean> userList = dataList.get(position).getUserList();

        //设置参数
        holder.tvNameFirstSignOldmanItem.setText(namePinyinFirst);
        if(userList.size()>0){
            // Building a new child adapter and vertical layout manager on each bind makes a
            // recycled row show the users of the group now at this position.
            adapter=new SignOldmanFooterRVAdapter(context,userList);
            holder.rvSignOldmanItem.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            holder.rvSignOldmanItem.setAdapter(adapter);
            //设置点击监听事件
            adapter.setOnItemSelect(new SignOldmanFooterRVAdapter.MyOnItemSelectListener() {
                @Override
                public void onItemSelect(View v, SignOldman.ListDataBean.UserListBean dataBean, int pos) {
                    if (myOnItemSelectListener != null) {
                        // The listener receives the outer row's itemView, the tapped user's data,
                        // and that user's position within its group.
                        myOnItemSelectListener.onItemSelect(holder.itemView, dataBean, pos);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One row per group, so an empty list shows nothing.
        return dataList.size();
    }


    //将这写内容封装到一个MyViewHolder类中
    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_nameFirst_sign_oldman_item)
        TextView tvNameFirstSignOldmanItem;
        @BindView(R.id.rv_sign_oldman_item)
        RecyclerView rvSignOldmanItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the heading and nested-list fields through
            // MyViewHolder_ViewBinding before any bind call reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    //自定义一个接口
    public interface MyOnItemSelectListener {
        //当选item后自定义想要做的事情        v:点击item的视图；data:当前item对应的数据；position:当前item的位置
        void onItemSelect(View v, SignOldman.ListDataBean.UserListBean dataBean, int position);
    }
}
