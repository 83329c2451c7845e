/*
 * Binds each AwardRecommendBean to an item_award row: the recommended value plus three point
 * totals.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.AwardRecommendBean;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;

public class AwardAdapter extends QuickAdapter<AwardRecommendBean> {
    public AwardAdapter(Context context) {
        super(context, R.layout.item_award);
    }
    @Override
    protected void convert(BaseAdapterHelper helper, AwardRecommendBean item) {

        // Each total is concatenated with an empty string to turn it into display text.
        helper.setText(R.id.tv_phone, item.recommended)
                .setText(R.id.tv_first_award,""+item.sumPoint1)
                .setText(R.id.tv_second_award,""+item.sumPoint2)
                .setText(R.id.tv_third_award,""+item.sumPoint3);
    }
}
