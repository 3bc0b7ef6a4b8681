/*
 * Lists drug-use records in item_use_drug_record1 rows through BaseQuickAdapter, which calls
 * convert for each bound row. convert copies the bean's times, drug details and dosage into text
 * views, then picks the row background from the bean's drug sign flag.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornelix.medicalDoctor.R;
import com.nornelix.model.UseDrugRecord;

import java.util.List;

public class CallsRecordLoadMoreRVAdapter extends BaseQuickAdapter<UseDrugRecord.ListDataBean, BaseViewHolder> {

    public CallsRecordLoadMoreRVAdapter(@Nullable List<UseDrugRecord.ListDataBean> data) {
        super(R.layout.item_use_drug_record1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UseDrugRecord.ListDataBean item) {
        helper.setText(R.id.tv_doctorOrderTime_use_drug_record_item, item.getStartTime())//医嘱的开始时间
                .setText(R.id.tv_endTime_use_drug_record_item, item.getEndTime())//医嘱结束时间
                .setText(R.id.tv_drugName_use_drug_record_item, item.getDrugName())//药品名称
                .setText(R.id.tv_format_use_drug_record_item, item.getStandard())
                .setText(R.id.tv_produceArea_use_drug_record_item, item.getOrigin())
                .setText(R.id.tv_useDrugWay_use_drug_record_item, item.getDrugMethod())
                .setText(R.id.tv_useDrugAmount_use_drug_record_item, item.getDrugNumber() + item.getUnit())
                .setText(R.id.tv_useDrugRate_use_drug_record_item, item.getDrugFrequency())
                .setText(R.id.tv_useDrugTime_use_drug_record_item,  item.getDrugTime());
        // A true flag gives the not_complete_drug background and false gives complete_drug; both
        // branches set a background, so a recycled row never keeps the previous one.
        if (item.isDrugSign()) {
            helper.itemView.setBackgroundResource(R.mipmap.not_complete_drug);
        } else {
            helper.itemView.setBackgroundResource(R.mipmap.complete_drug);
        }
    }
}
