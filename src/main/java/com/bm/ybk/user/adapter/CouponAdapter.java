/*
 * Binds coupons to item_coupon rows. When isUsed is "1" the row shows the expired label on a grey
 * background; otherwise it shows "立即使用" on a blue one. Both cases show the amount and the validity
 * range as "有效期:start - end".
 */
package com.bm.ybk.user.adapter;

import android.content.Context;
import android.graphics.Color;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.CouponBean;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;

/**
 * 优惠券列表适配器
 */

public class CouponAdapter extends QuickAdapter<CouponBean> {

    public CouponAdapter(Context context) {
        super(context, R.layout.item_coupon);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CouponBean item) {
        // "1".equals handles null: a null isUsed, like any value other than "1", takes the else
        // branch.
        if ("1".equals(item.isUsed)) {
            helper.setText(R.id.tv_status, "已过期")
                    .setText(R.id.tv_money, item.money)
                    .setBackgroundColor(R.id.rl_coupon, Color.parseColor("#BABABA"))
                    .setText(R.id.tv_time, "有效期:" + item.startDate + " - " + item.endDate);
        } else {
            helper.setText(R.id.tv_status, "立即使用")
                    .setText(R.id.tv_money, item.money)
                    .setBackgroundColor(R.id.rl_coupon, Color.parseColor("#81D1EE"))
                    .setText(R.id.tv_time, "有效期:" + item.startDate + " - " + item.endDate);
        }
    }
}
