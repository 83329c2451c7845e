/*
 * Lists discount coupons for a phone number sent as a query string, returned as a ListData of
 * CouponBean.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.CouponBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CouponApi {
    @POST("coupon/findDiscountCoupon")
    Observable<BaseData<ListData<CouponBean>>> getCouponList(@Query("phone") String phone);
}
