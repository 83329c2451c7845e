/*
 * Binds consumption records: the time is always set, genre "1" shows the remark and "+" plus the
 * amount in the main colour, and genre "2" shows it with "-" in red.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.ConsumptionBean;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;

public class ConsumptionRecordAdapter extends QuickAdapter<ConsumptionBean> {

    public ConsumptionRecordAdapter(Context context) {
        super(context, R.layout.item_consumption_record);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ConsumptionBean item) {
        helper.setText(R.id.tv_time, item.createDate);
        // A switch on a String, e.g. genre "2" with balance "30" shows "-30" in red. Any other
        // genre sets neither the type nor the amount, so those views keep whatever text they
        // already had.
        switch (item.genre) {
            case "1":
                helper.setText(R.id.tv_type, item.remark);
                helper.setText(R.id.tv_money, "+" + item.balance);
                ((TextView) helper.getView(R.id.tv_money)).setTextColor(context.getResources().getColor(R.color.main));
                break;
            case "2":
                helper.setText(R.id.tv_type, item.remark);
                helper.setText(R.id.tv_money, "-" + item.balance);
                ((TextView) helper.getView(R.id.tv_money)).setTextColor(context.getResources().getColor(R.color.red));
                break;
        }
    }
}
