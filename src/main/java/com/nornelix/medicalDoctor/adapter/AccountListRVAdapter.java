/*
 * Shows a list of account records as rows, each with a time, a method, a signed amount and a
 * coloured status label. The caller's list and Context go in through the constructor.
 * onCreateViewHolder inflates a row, MyViewHolder binds its views, and onBindViewHolder fills them
 * from the record at that position. The sign and status text depend on both the method string and
 * the integer status, and row taps go to an optional MyOnItemSelectListener set with
 * setOnItemSelect.
 */
package com.nornelix.medicalDoctor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornelix.medicalDoctor.R;
import com.nornelix.model.AccountList;

import java.util.ArrayList;
import java.util.List;

public class AccountListRVAdapter extends RecyclerView.Adapter<AccountListRVAdapter.MyViewHolder> {

    /**
     * Only used to read colour resources for the status label.
     */
    private Context context;

    /**
     * The constructor replaces this with the caller's list reference, not a copy, so the list must
     * be non-null and later edits by the caller appear after a notify call.
     */
    List<AccountList.ListDataBean> dataList = new ArrayList<>();
    /**
     * Null until setOnItemSelect is called; taps are ignored while it is null.
     */
    private MyOnItemSelectListener myOnItemSelectListener;

    public AccountListRVAdapter(Context context,List<AccountList.ListDataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemSelect(MyOnItemSelectListener myOnItemSelectListener) {
        this.myOnItemSelectListener = myOnItemSelectListener;
    }

    @NonNull
    @Override
    public AccountListRVAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_account_detail, parent, false);

        return new AccountListRVAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountListRVAdapter.MyViewHolder holder, final int position) {

        AccountList.ListDataBean bean = dataList.get(position);
        holder.tvTimeAccountItem.setText(bean.getCreateTimestamp());
        String method = bean.getMethod();//提现/收入
        holder.tvTypePersonAccount.setText(method);

        int status = bean.getStatus();
        // Records whose method is "提现" choose sign and colour per status: 1 gets a minus sign in
        // color_529AF2, 2 a minus sign in color_C2CDD3, and 3 and 4 a plus sign in color_C2CDD3.
        // For example status 3 with getAmount() yielding 12.5 gives "+12.5元" and "已失败".
        if("提现".equals(method)){
            switch (status){
                case 1://待审核
                    holder.tvMoneyAccountItem.setText("-"+bean.getAmount()+"元");
                    holder.tvStatusAccountItem.setTextColor(context.getResources().getColor(R.color.color_529AF2));
                    holder.tvStatusAccountItem.setText("待审核");
                    break;
                case 2://提现成功
                    holder.tvMoneyAccountItem.setText("-"+bean.getAmount()+"元");
                    holder.tvStatusAccountItem.setTextColor(context.getResources().getColor(R.color.color_C2CDD3));
                    holder.tvStatusAccountItem.setText("已成功");
                    break;
                case 3://提现失败 余额回退
                    holder.tvMoneyAccountItem.setText("+"+bean.getAmount()+"元");
                    holder.tvStatusAccountItem.setTextColor(context.getResources().getColor(R.color.color_C2CDD3));
                    holder.tvStatusAccountItem.setText("已失败");
                    break;
                case 4://已经拒绝
                    holder.tvMoneyAccountItem.setText("+"+bean.getAmount()+"元");
                    holder.tvStatusAccountItem.setTextColor(context.getResources().getColor(R.color.color_C2CDD3));
                    holder.tvStatusAccountItem.setText("已拒绝");
                    break;
                // Any other status leaves the amount and status views untouched by this call.
                default:
                    break;
            }
        }else {
            // Every other method is shown with a plus sign whatever its status; only statuses 1
            // and 2 set the label, with color_529AF2 for 1 and color_C2CDD3 for 2.
            holder.tvMoneyAccountItem.setText("+"+bean.getAmount()+"元");
            switch (status){
                case 1://待发放
                    holder.tvStatusAccountItem.setTextColor(context.getResources().getColor(R.color.color_529AF2));
                    holder.tvStatusAccountItem.setText("待发放");
                    break;
                case 2://已发放
                    holder.tvStatusAccountItem.setTextColor(context.getResources().getColor(R.color.color_C2CDD3));
                    holder.tvStatusAccountItem.setText("已发放");
                    break;
                default:
                    break;
            }
        }
        // A new listener replaces the old one on each bind, and it captures the position passed at
        // bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回调
                if (myOnItemSelectListener != null) {
                    myOnItemSelectListener.onItemSelect(holder.itemView, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows the list size exactly; an empty list shows no rows.
        return dataList.size();
    }

    /**
     * Its four fields are filled by ButterKnife.bind through the matching _ViewBinding class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time_account_item)
        TextView tvTimeAccountItem;
        @BindView(R.id.tv_money_account_item)
        TextView tvMoneyAccountItem;
        @BindView(R.id.tv_type_person_account)
        TextView tvTypePersonAccount;
        @BindView(R.id.tv_status_account_item)
        TextView tvStatusAccountItem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped row's view and its bind-time position.
     */
    public interface MyOnItemSelectListener {
        void onItemSelect(View view, int position);
    }

}
