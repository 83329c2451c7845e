/*
 * Holds two token calls for the recharge password: the first checks a password against the
 * member/isRightPassword endpoint, the second stores a new one.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MineInputPasswordApi {

    /**
     * The oldpwd argument goes out under the plain password key, the same key updatePassword uses.
     */
    @POST("member/isRightPassword")
    Observable<BaseData> requestOldPassword(@Query("token")String token, @Query("password") String oldpwd);
    @POST("member/updateRechargePassword")
    Observable<BaseData> updatePassword(@Query("token") String token, @Query("password") String pwd);
}
