/*
 * Same list view pattern for the user's coupons: it inflates the shared list layout, binds its
 * refresh view, and builds a coupon adapter on first render. Only the two-argument constructor
 * exists, so it is meant to be created from XML.
 */
package com.bm.ybk.user.widget.layoutview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.UserCouponAdapter;
import com.bm.ybk.user.model.bean.UserCouponBean;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

//用户中心  优惠卷
public class UserCouponListView extends LinearLayout {

    @Bind(R.id.ptr_result)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrResult;
    private UserCouponAdapter couponAdapter;

    public UserCouponListView(Context context, AttributeSet attrs) {
        super(context,  attrs);
        init();
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_content_list, this);
        // Runs after inflation so that the ptr_result view can be found.
        ButterKnife.bind(this, this);
    }

    public PtrAutoLoadMoreLayout getPrtLayout(){
        return ptrResult;
    }

    public void renderCoupon(boolean isReLoad,List<UserCouponBean> coupon){
        // The adapter is attached to the inner list only once, on the first render.
        if(couponAdapter == null){
            couponAdapter = new UserCouponAdapter(getContext());
            ptrResult.getPtrView().setAdapter(couponAdapter);
        }
        // A reload calls replaceAll; a later page calls addAll.
        if (isReLoad) {
            couponAdapter.replaceAll(coupon);
        } else {
            couponAdapter.addAll(coupon);
        }
    }
}
