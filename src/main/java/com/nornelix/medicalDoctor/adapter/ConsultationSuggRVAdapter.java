/*
 * Lists consultation opinions, one row per bean, showing the opinion time, the author's name and
 * the opinion text. Each bind fills the three views bound by ButterKnife. It also sets a click
 * handler that reports the row view and its position to the listener from setOnItemSelect.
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
import com.nornelix.model.ConsultationDetail;

import java.util.ArrayList;
import java.util.List;

public class ConsultationSuggRVAdapter extends RecyclerView.Adapter<ConsultationSuggRVAdapter.MyViewHolder> {

    /**
     * 数据集合
     */
    List<ConsultationDetail.OpinionListBean> dataList = new ArrayList<>();

    private ConsultationSuggRVAdapter.MyOnItemSelectListener myOnItemSelectListener;

    /**
     * 上下文
     */
    private Context context;

    public interface MyOnUniteClickListener {
        void onUniteClick(View view, int position);
    }
    /**
     * Keeps the given list, so getItemCount and binding both read whatever the list holds at the
     * time.
     */
    public ConsultationSuggRVAdapter(Context context, List<ConsultationDetail.OpinionListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemSelect(ConsultationSuggRVAdapter.MyOnItemSelectListener myOnItemSelectListener) {
        this.myOnItemSelectListener = myOnItemSelectListener;
    }

    @Override
    public ConsultationSuggRVAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consultation_sugg, parent, false);
        return new ConsultationSuggRVAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ConsultationSuggRVAdapter.MyViewHolder holder, final int position) {
        // Indexes the list directly; RecyclerView only asks for positions below getItemCount,
        // which is the list size.
        ConsultationDetail.OpinionListBean opinionListBean = dataList.get(position);
        holder.tvTimeConsultationSuggItem.setText(opinionListBean.getOpinionTime());
        holder.tvNameConsultationSuggItem.setText(opinionListBean.getName());
        holder.tvContentConsultationSuggItem.setText(opinionListBean.getOpinion());
            // A fresh listener replaces the one from the row's previous binding, so a recycled row
            // reports its new position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a registered listener, the tap is ignored.
                    if (myOnItemSelectListener != null) {
                        myOnItemSelectListener.onItemSelect(holder.itemView, position);
                    }
                }
            });
    }

    @Override
    public int getItemCount() {
        // Exactly the list size, so an empty list shows no rows.
        return dataList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time_consultation_sugg_item)
        TextView tvTimeConsultationSuggItem;
        @BindView(R.id.tv_name_consultation_sugg_item)
        TextView tvNameConsultationSuggItem;
        @BindView(R.id.tv_content_consultation_sugg_item)
        TextView tvContentConsultationSuggItem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Implemented by the screen to learn which opinion row was tapped; it receives the row view
     * and the position captured at bind time.
     */
    public interface MyOnItemSelectListener {
        void onItemSelect(View view, int position);
    }
}
