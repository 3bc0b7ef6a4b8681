/*
 * Binds medication-record entries to rows through BaseQuickAdapter, which inflates the layout
 * given in the constructor and calls convert once per entry with a view holder. convert copies the
 * times, drug name, specification, origin, method, amount with unit, frequency and dosing time
 * into text views by id, then picks the row background from the drug-sign flag.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornelix.medicalDoctor.R;
import com.nornelix.model.UseDrugRecord;

import java.util.List;

/**
 * 用药记录的rvAdapter
 */

public class UseDrugRecordLoadMoreRVAdapter extends BaseQuickAdapter<UseDrugRecord.ListDataBean, BaseViewHolder> {
    public UseDrugRecordLoadMoreRVAdapter(@Nullable List<UseDrugRecord.ListDataBean> listData) {
        // Hands the row layout and list to BaseQuickAdapter, which creates the holders, so this
        // class only has to fill them in convert.
        super(R.layout.item_use_drug_record1, listData);
    }

    @Override
    protected void convert(BaseViewHolder helper, UseDrugRecord.ListDataBean item) {
        helper.setText(R.id.tv_doctorOrderTime_use_drug_record_item,item.getStartTime());   //医嘱生成时间
        helper.setText(R.id.tv_endTime_use_drug_record_item,item.getEndTime());           //用药结束时间
        helper.setText(R.id.tv_drugName_use_drug_record_item,item.getDrugName());         //药品名称
        helper.setText(R.id.tv_format_use_drug_record_item,item.getStandard());           //规格
        helper.setText(R.id.tv_produceArea_use_drug_record_item,item.getOrigin());        //产地
        helper.setText(R.id.tv_useDrugWay_use_drug_record_item,item.getDrugMethod());     //用药方式
        // Number and unit are concatenated with no separator, e.g. 2 and "mg" show as "2mg".
        helper.setText(R.id.tv_useDrugAmount_use_drug_record_item,item.getDrugNumber()+item.getUnit());    //用药总量
        helper.setText(R.id.tv_useDrugRate_use_drug_record_item,item.getDrugFrequency());  //用药频率
        helper.setText(R.id.tv_useDrugTime_use_drug_record_item,item.getDrugTime());       //给药时间

        // Both branches set a background because holders are reused; a true flag gives
        // not_complete_drug and false gives complete_drug.
        if (item.isDrugSign()){
            helper.itemView.setBackgroundResource(R.mipmap.not_complete_drug);
        }else{
            helper.itemView.setBackgroundResource(R.mipmap.complete_drug);
        }
    }
}
