/*
 * Binds ProjuctTimeBean slots to item_time rows, showing the time plus an available or unavailable
 * label and background chosen from isChoose.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.ProjuctTimeBean;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;

public class TimeAdapter extends QuickAdapter<ProjuctTimeBean> {

    public TimeAdapter(Context context) {
        super(context, R.layout.item_time);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ProjuctTimeBean item) {
        // isChoose is a string and only the exact value true counts as available; false or any
        // other text shows the unavailable label and the time_no color.
        helper.setText(R.id.tv_time, item.time).setText(R.id.tv_available,item.isChoose.equals("true")?context.getResources().getString(R.string.time_available):context.getResources().getString(R.string.time_unavailable));
        helper.getView().setBackgroundColor(item.isChoose.equals("true")?context.getResources().getColor(R.color.time_true):context.getResources().getColor(R.color.time_no));
    }
}
