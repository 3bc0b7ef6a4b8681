/*
 * Shows account ledger entries as item_person_account_detail rows. For each entry, convert
 * normalises the timestamp and formats the amount to two decimals. It then picks the amount's sign
 * and the status text and colour from the status code, and from whether the method equals the
 * withdrawal literal. A withdrawal that is pending or has succeeded shows a minus sign. A failed
 * or rejected withdrawal, and every other method, shows a plus sign.
 */
package com.nornelix.medicalDoctor.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.AccountList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AccountListLoadMoreRVAdapter extends BaseQuickAdapter<AccountList.ListDataBean, BaseViewHolder> {
    private Context context;

    public AccountListLoadMoreRVAdapter(Context context, @Nullable List<AccountList.ListDataBean> data) {
        super(R.layout.item_person_account_detail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountList.ListDataBean item) {
        // The raw string is kept as a fallback, so an unparseable timestamp is shown unchanged.
        String createTimestamp = item.getCreateTimestamp();

        try {
            String oldFormatDate = item.getCreateTimestamp();
            // Parsing and formatting with the same pattern gives fixed zero-padded fields. Text
            // after the minutes is dropped, because parse only reads as far as the pattern needs.
            SimpleDateFormat sdfFrom = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date oldDate = sdfFrom.parse(oldFormatDate);

            createTimestamp = sdfFrom.format(oldDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_time_account_item, createTimestamp);
        String method = item.getMethod();
        helper.setText(R.id.tv_type_person_account, method);
        String amount = item.getAmount();
        // An amount rejected by isNotEmpty is shown as is. A non-numeric amount that passes this
        // check makes parseDouble throw NumberFormatException, which is not caught here.
        if (T2Utils.isNotEmpty(amount)) {
            // For example, "3" becomes "3.00", and ".5" is prefixed to "0.5" and becomes "0.50".
            amount = String.format("%.2f", amount.startsWith(".") ? Double.parseDouble("0" + amount) : Double.parseDouble(amount));
        }
        switch (item.getStatus()) { // 状态 1：提现待审核;2:提现已成功;3:提现已失败;4:提现已拒绝;
            case 1:
                if ("提现".equals(method)) {
                    helper.setText(R.id.tv_money_account_item, "-" + amount + "元");

                    // Pending entries use the 529AF2 colour; settled states use C2CDD3.
                    helper.setTextColor(R.id.tv_status_account_item, context.getResources().getColor(R.color.color_529AF2));
                    helper.setText(R.id.tv_status_account_item, "待审核");
                } else {
                    helper.setText(R.id.tv_money_account_item, "+" + amount + "元");

                    helper.setTextColor(R.id.tv_status_account_item, context.getResources().getColor(R.color.color_529AF2));
                    helper.setText(R.id.tv_status_account_item, "待发放");
                }
                break;
            case 2:
                if ("提现".equals(method)) {
                    helper.setText(R.id.tv_money_account_item, "-" + amount + "元");

                    helper.setTextColor(R.id.tv_status_account_item, context.getResources().getColor(R.color.color_C2CDD3));
                    helper.setText(R.id.tv_status_account_item, "已成功");
                } else {
                    helper.setText(R.id.tv_money_account_item, "+" + amount + "元");

                    helper.setTextColor(R.id.tv_status_account_item, context.getResources().getColor(R.color.color_C2CDD3));
                    helper.setText(R.id.tv_status_account_item, "已发放");
                }
                break;
            case 3:
                if ("提现".equals(method)) {
                    helper.setText(R.id.tv_money_account_item, "+" + amount + "元");

                    helper.setTextColor(R.id.tv_status_account_item, context.getResources().getColor(R.color.color_C2CDD3));
                    helper.setText(R.id.tv_status_account_item, "已失败");
                } else {
                    // For non-withdrawal entries with status 3, only the amount is set, and the
                    // status view is left untouched.
                    helper.setText(R.id.tv_money_account_item, "+" + amount + "元");
                }
                break;
            case 4:
                if ("提现".equals(method)) {
                    helper.setText(R.id.tv_money_account_item, "+" + amount + "元");

                    helper.setTextColor(R.id.tv_status_account_item, context.getResources().getColor(R.color.color_C2CDD3));
                    helper.setText(R.id.tv_status_account_item, "已拒绝");
                } else {
                    helper.setText(R.id.tv_money_account_item, "+" + amount + "元");
                }
                break;
            // For any other status code, a withdrawal row gets neither amount nor status set.
            // Other methods get only a plus-signed amount.
            default:
                if (!"提现".equals(method)) {
                    helper.setText(R.id.tv_money_account_item, "+" + amount + "元");
                }
                break;
        }
    }
}
