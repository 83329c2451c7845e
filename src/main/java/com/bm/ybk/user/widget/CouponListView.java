/*
 * Wraps a pull-to-refresh, auto-load-more list of coupons. The layout is inflated into this view
 * when it is constructed, and callers drive refreshing and paging through getPtrLayout.
 * renderScore feeds each page of results into one CouponAdapter, created on first use.
 */
package com.bm.ybk.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.CouponAdapter;
import com.bm.ybk.user.model.bean.CouponBean;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

//优惠券列表
public class CouponListView extends LinearLayout {

    private PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrResult;
    private CouponAdapter couponAdapter;

    public CouponListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressWarnings("unchecked")
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_content_list, this);
        ptrResult = (PtrAutoLoadMoreLayout<AutoLoadMoreListView>) findViewById(R.id.ptr_result);
    }

    public PtrAutoLoadMoreLayout<AutoLoadMoreListView> getPtrLayout() {
        return ptrResult;
    }

    public void renderScore(boolean isReLoad, List<CouponBean> coupon) {
        // The adapter is attached lazily, so the list has no adapter until the first renderScore
        // call.
        if (couponAdapter == null) {
            couponAdapter = new CouponAdapter(getContext());
            ptrResult.getPtrView().setAdapter(couponAdapter);
        }
        // A reload replaces every item with the given list; otherwise the items are appended after
        // the current ones.
        if (isReLoad) {
            couponAdapter.replaceAll(coupon);
        } else {
            couponAdapter.addAll(coupon);
        }
    }
}
