/*
 * Shows the user's coupons in a paged pull-to-refresh list. When opened in select mode, it returns
 * a tapped coupon as the activity result. Page one is requested at start and on each manual pull
 * (getCoupon(true)); auto-load-more asks for the next page (false) until the presenter reports
 * that all pages are loaded.
 */
package com.bm.ybk.user.view.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.CouponBean;
import com.bm.ybk.user.presenter.CouponPresenter;
import com.bm.ybk.user.view.interfaces.CouponView;
import com.bm.ybk.user.widget.CouponListView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class CouponActivity extends BaseActivity<CouponView, CouponPresenter> implements CouponView, PtrAutoLoadMoreLayout.RefreshLoadCallback, AdapterView.OnItemClickListener {
    @Bind(R.id.nav_bar)
    NavBar navBar;
    @Bind(R.id.lv_content)
    CouponListView lvContent;
    /**
     * Set in init from IS_SELECT, defaulting to false. When false there is no cancel button and
     * item taps are ignored.
     */
    private boolean isSelect = false;
    public static final String IS_SELECT = "is_select";

    public static Intent getLaunchIntent(Context context, boolean isSelect) {
        Intent intent = new Intent(context, CouponActivity.class);

        intent.putExtra(IS_SELECT, isSelect);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        isSelect = getIntent().getBooleanExtra(IS_SELECT, false);
        navBar.setTitle("优惠券");
        if (isSelect) {
            // Cancel finishes without setResult, so the caller receives Android's default
            // RESULT_CANCELED.
            navBar.showRightText(R.string.infomation_detail_shared_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        addListener();
        presenter.getCoupon(true);
        // Auto-loading is enabled after the first request so the list can page forward.
        lvContent.getPtrLayout().enableLoading();
    }

    private void addListener() {
        lvContent.getPtrLayout().setRefreshCallback(this);
        PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrLayout = lvContent.getPtrLayout();
        // Item clicks are taken from the inner AutoLoadMoreListView rather than from the wrapper.
        ptrLayout.getPtrView().setOnItemClickListener(this);
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    public void getCouponList(boolean pullToRefresh, List<CouponBean> list) {
        lvContent.renderScore(pullToRefresh, list);
    }

    @Override
    public void onLoadingCompleted() {
        hideLoading();
    }

    @Override
    public void onAllPageLoaded() {
        // Once the last page has arrived no more loads are triggered until a manual pull
        // re-enables them.
        lvContent.getPtrLayout().disableLoading();
    }

    @Override
    public void hideLoading() {
        // Runs the base class's hiding as well as ending the list's refresh or load state.
        super.hideLoading();
        lvContent.getPtrLayout().complete();
    }

    @Override
    public void showLoading() {
        lvContent.getPtrLayout().setRefreshing();
    }

    @Override
    public void onLoading(PtrFrameLayout home) {
        presenter.getCoupon(false);
    }

    @Override
    public void onRefreshing(PtrFrameLayout home) {
        // Only a user pull re-enables paging and reloads page one; automatic refreshes are
        // skipped.
        if (!home.isAutoRefresh()) {
            lvContent.getPtrLayout().enableLoading();
            presenter.getCoupon(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isSelect) {
            // An isUsed value of "1" is rejected as expired; any other value returns the coupon
            // under "couponBean" with RESULT_OK and closes the screen.
            if (((CouponBean) parent.getAdapter().getItem(position)).isUsed.equals("1")) {
                showToast("优惠券已过期,无法使用");
            } else {
                Intent i = new Intent();
                i.putExtra("couponBean", ((CouponBean) parent.getAdapter().getItem(position)));
                setResult(RESULT_OK, i);
                finish();
            }
        }

    }
}
