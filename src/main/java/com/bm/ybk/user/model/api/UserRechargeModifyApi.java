/*
 * Recharge password changes: an update that takes a customer id and the new password twice, and a
 * set call that sends password and token.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface UserRechargeModifyApi {

    Observable<BaseData> userUpdatePassword(int customerId, String newPassword, String newPasswordAgain);

    @POST("member/setRechargePassword")
    Observable<BaseData> setPassword(@Query("password") String password, @Query("token") String token);
}
