/*
 * Binds UserCouponBean items to item_user_coupon rows, copying money, state and time into three
 * text views without any formatting.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.UserCouponBean;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;

public class UserCouponAdapter extends QuickAdapter<UserCouponBean> {

    public UserCouponAdapter(Context context) {
        super(context, R.layout.item_user_coupon);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, UserCouponBean item) {
        helper.setText(R.id.tv_money, item.money).setText(R.id.tv_state, item.state).setText(R.id.tv_date, item.time);
    }
}
