/*
 * Lists health records in a RecyclerView using item_health rows, each showing a time and either a
 * single title or a pair of values taken from that title. onCreateViewHolder inflates the row with
 * the activity's inflater. onBindViewHolder then picks the layout per item from its type: for the
 * two paired types the title is split on '/' into two text views, and otherwise the title itself
 * is shown.
 */
package com.nornelix.medicalDoctor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornelix.medicalDoctor.R;
import com.nornelix.model.HealthListItem;

import java.util.List;

public class HealthAdapter extends RecyclerView.Adapter {


    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    private Activity activity;
    private List<HealthListItem> list;

    public HealthAdapter(Activity activity, List<HealthListItem> list) {
        this.activity = activity;
        this.list = list;
    }

    //创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //new一个MyViewHolder裝入布局
        View view = LayoutInflater.from(activity).inflate(R.layout.item_health, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    //绑定数据
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter uses the raw RecyclerView.Adapter type, so the holder arrives as the base
        // class and is cast back. The cast holds because onCreateViewHolder only ever returns
        // MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        HealthListItem item=list.get(position);
        //设置标题
        myViewHolder.title.setText(list.get(position).getTitle());
        //设置时间
        myViewHolder.time.setText(list.get(position).getTime());
       // The type check and both visibility calls run on every bind because holders are recycled;
       // a row last used for a paired item would otherwise keep the pair visible and the title
       // hidden. A null type fails equalsIgnoreCase and falls to the single-title branch.
       if("血压".equalsIgnoreCase(list.get(position).getType())||"睡眠质量".equalsIgnoreCase(list.get(position).getType())) {
           myViewHolder.linHighLowPressue.setVisibility(View.VISIBLE);
           myViewHolder.title.setVisibility(View.GONE);
           //设置高低压
           String[]txt=item.getTitle().split("/");

           // For these types the title must contain a '/'. For example, "80/120" puts "80" in the
           // low-pressure view and "120" in the high-pressure view, and any text after a second
           // '/' is not shown.
           myViewHolder.tvLowPressureHealthItem.setText(txt[0]);
           myViewHolder.tvHighPressureHealthItem.setText(txt[1]);

       }else {
           myViewHolder.linHighLowPressue.setVisibility(View.GONE);
           myViewHolder.title.setVisibility(View.VISIBLE);
       }
    }

    //返回数据个数
    @Override
    public int getItemCount() {
        return list.size();
    }

    //自定义ViewHolder
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tv_lowPressure_health_item)
        TextView tvLowPressureHealthItem;
        @BindView(R.id.tv_highPressure_health_item)
        TextView tvHighPressureHealthItem;
        @BindView(R.id.lin_highLowPressue)
        LinearLayout linHighLowPressue;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
