/*
 * Shows the coupon screen from activity_user_coupon; the nav title is the only thing init sets.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.presenter.UserCouponPreserter;
import com.bm.ybk.user.view.interfaces.UserCouponView;
import com.bm.ybk.user.widget.NavBar;
import com.bm.ybk.user.widget.layoutview.UserCouponListView;
import com.corelibs.base.BaseActivity;

/**
 * 优惠券
 */

public class UserCouponActivity extends BaseActivity<UserCouponView, UserCouponPreserter> {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.lv_coupon)
    UserCouponListView mLvCoupon;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, UserCouponActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_coupon;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("优惠券");
    }

    @Override
    protected UserCouponPreserter createPresenter() {
        return null;
    }
}
