/*
 * Account queries: whether a password exists, member details, and the recharge rule, which takes
 * no parameters.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.model.bean.UserCountBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface UserCountApi {

    /**
     * The phone argument is sent under the token key.
     */
    @POST("member/isExistPassword")
    Observable<BaseData<UserCountBean>> checkExist(@Query("token") String phone);

    @POST("member/findPersonDetail")
    Observable<BaseData<User>> requestUserInfoDate(@Query("token") String token);

    @POST("advertise/rechargeRule")
    Observable<BaseData<UserCountBean>> moneyGive();
}
