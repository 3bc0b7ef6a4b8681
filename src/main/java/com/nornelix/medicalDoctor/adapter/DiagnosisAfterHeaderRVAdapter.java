/*
 * Shows grouped user lists. Each outer row displays the group's getNamePinyinFirst value as a
 * title, above a nested vertical RecyclerView that a DiagnosisAfterFooterRVAdapter fills with that
 * group's users. The inner adapter's row, phone and video callbacks are forwarded to the listeners
 * set on this adapter, so callers subscribe once here and receive the tapped user and its position
 * inside its group. Forwarding reads this adapter's listener fields at tap time, so listeners set
 * after binding still take effect.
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

public class DiagnosisAfterHeaderRVAdapter extends RecyclerView.Adapter<DiagnosisAfterHeaderRVAdapter.MyViewHolder> {
    private Context context;
    /**
     * After the constructor this field refers to the caller's list. Each element is one group, and
     * its getUserList must not be null, because bind calls size() on it.
     */
    List<SignOldman.ListDataBean> dataList = new ArrayList<>();

    /**
     * Every bind of a non-empty group overwrites this field, so it refers only to the inner
     * adapter made most recently. Each nested list keeps its own adapter through setAdapter.
     */
    private DiagnosisAfterFooterRVAdapter adapter;
    /**
     * These three listeners receive the events forwarded from the inner adapters; an unset one
     * makes the matching tap do nothing.
     */
    private MyOnItemSelectListener myOnItemSelectListener;
    public void setOnItemSelect(MyOnItemSelectListener onItemSelectListener) {
        this.myOnItemSelectListener = onItemSelectListener;
    }
    public interface MyOnItemSelectListener {
        void onItemSelect(View view, SignOldman.ListDataBean.UserListBean bean, int position); //item
    }

    private MyOnTeleClickListener myOnTeleClickListener;
    public void setOnTeleClick(MyOnTeleClickListener onTeleClickListener) {
        this.myOnTeleClickListener = onTeleClickListener;
    }
    public interface MyOnTeleClickListener {
        void onTeleClick(View view, SignOldman.ListDataBean.UserListBean bean, int position);  //打电话
    }

    private MyOnVideoClickListener myOnVideoClickListener;
    public void setOnVideoClick(MyOnVideoClickListener onVideoClickListener) {
        this.myOnVideoClickListener = onVideoClickListener;
    }
    public interface MyOnVideoClickListener {
        void onVideoClick(View view, SignOldman.ListDataBean.UserListBean bean, int position); //视频
    }

    public DiagnosisAfterHeaderRVAdapter(Context context, List<SignOldman.ListDataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diagnosis_after_header, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String namePinyinFirst = dataList.get(position).getNamePinyinFirst();
        List<SignOldman.ListDataBean.UserListBean> userList = dataList.get(position).getUserList();
        holder.tvNameFirstDiagnosisAfterItem.setText(namePinyinFirst);

        // An empty group gets no new adapter; its nested list is cleared so a reused holder does
        // not show the users of the row it showed before.
        if (userList.size() > 0){
            // Every bind makes a fresh inner adapter and layout manager, so a recycled holder
            // always shows the current group's users, but the nested list is rebuilt each time.
            // For example, binding a group with 3 users gives the nested list 3 rows at positions
            // 0 to 2.
            adapter = new DiagnosisAfterFooterRVAdapter(context, userList);
            holder.rvDiagnosisAfterItem.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            holder.rvDiagnosisAfterItem.setAdapter(adapter);
            adapter.setOnItemSelect(new DiagnosisAfterFooterRVAdapter.MyOnItemSelectListener() {
                @Override
                public void onItemSelect(View view, SignOldman.ListDataBean.UserListBean bean, int position) {
                    if (myOnItemSelectListener != null){
                        myOnItemSelectListener.onItemSelect(view, bean, position);
                    }
                }
            });
            adapter.setOnTeleClick(new DiagnosisAfterFooterRVAdapter.MyOnTeleClickListener() {
                @Override
                public void onTeleClick(View view, SignOldman.ListDataBean.UserListBean bean, int position) {
                    if (myOnTeleClickListener != null){
                        myOnTeleClickListener.onTeleClick(view,bean,position);
                    }
                }
            });
            adapter.setOnVideoClick(new DiagnosisAfterFooterRVAdapter.MyOnVideoClickListener() {
                @Override
                public void onVideoClick(View view, SignOldman.ListDataBean.UserListBean bean, int position) {
                    if (myOnVideoClickListener != null){
                        myOnVideoClickListener.onVideoClick(view,bean,position);
                    }
                }
            });
        } else {
            holder.rvDiagnosisAfterItem.setAdapter(null);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_nameFirst_diagnosis_after_item)
        TextView tvNameFirstDiagnosisAfterItem;
        @BindView(R.id.rv_diagnosis_after_item)
        RecyclerView rvDiagnosisAfterItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
