/*
 * Declares two Retrofit POST calls that return RxJava observables: one reads a CouponBean count
 * keyed by phone number, the other reads a User record for a token.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.bean.CouponBean;
import com.bm.ybk.user.model.bean.User;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MineCouponApi {

    @POST("coupon/findCouponCount")
    Observable<BaseData<CouponBean>> requestDate(@Query("phone") String phone);
    @POST("member/findPersonDetail")//会员信息详情
    Observable<BaseData<User>> requestUserInfoDate(@Query("token") String token);

}
