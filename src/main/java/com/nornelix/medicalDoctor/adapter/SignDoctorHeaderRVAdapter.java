/*
 * Shows a list of groups, each with a heading text and a nested vertical list of users, and
 * forwards taps from every nested list to one outer listener. onBindViewHolder reads a
 * ListDataBean, sets the heading, and, when the group has users, builds a
 * SignDoctorFooterRVAdapter over them and routes its item callback back through this adapter's
 * listener. setOnItemSelect can be called before or after binding, because the forwarding callback
 * reads the listener field only when a tap arrives.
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
import com.nornelix.model.ConsultationDoctorList;

import java.util.ArrayList;
import java.util.List;

public class SignDoctorHeaderRVAdapter extends
        RecyclerView.Adapter<SignDoctorHeaderRVAdapter.MyViewHolder> {

    /**
     * The constructor replaces this empty default with the caller's list and reads it directly, so
     * changes to that list show only after the caller notifies the adapter.
     */
    List<ConsultationDoctorList.ListDataBean> dataList=new ArrayList<>();
    private Context context;
    /**
     * Holds only the child adapter built for the most recently bound row; each row's RecyclerView
     * keeps its own reference to its child adapter.
     */
    private SignDoctorFooterRVAdapter adapter;

    public SignDoctorHeaderRVAdapter(Context context, List<ConsultationDoctorList.ListDataBean> dataList) {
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
        // getUserList must not return null here, because its size is read below without a check.
        final List<ConsultationDoctorList.ListDataBean.UserListBean> userList = dataList.get(position).getUserList();

        //设置参数
        holder.tvNameFirstSignOldmanItem.setText(namePinyinFirst);
        if(userList.size()>0){
            // A new child adapter and layout manager are made on every bind, so a row scrolled
            // back into view is rebuilt from the group at its current position.
            adapter=new SignDoctorFooterRVAdapter(context,userList);
            holder.rvSignOldmanItem.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            holder.rvSignOldmanItem.setAdapter(adapter);
            //设置点击监听事件
            adapter.setOnItemSelect(new SignDoctorFooterRVAdapter.MyOnItemSelectListener() {
                @Override
                public void onItemSelect(View v, ConsultationDoctorList.ListDataBean.UserListBean dataBean, int pos) {
                    if (myOnItemSelectListener != null) {
                        // The outer listener gets the group row's itemView rather than the tapped
                        // child view, plus the child's data and its position inside that group,
                        // not its position in the outer list.
                        myOnItemSelectListener.onItemSelect(holder.itemView, dataBean, pos);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One row per group; an empty list shows nothing.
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
            // ButterKnife.bind fills both @BindView fields through MyViewHolder_ViewBinding, so
            // they are set before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    //自定义一个接口
    public interface MyOnItemSelectListener {
        //当选item后自定义想要做的事情        v:点击item的视图；data:当前item对应的数据；position:当前item的位置
        void onItemSelect(View v, ConsultationDoctorList.ListDataBean.UserListBean dataBean, int position);
    }
}
