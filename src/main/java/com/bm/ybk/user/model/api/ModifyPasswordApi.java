/*
 * Changes the login password in one POST that sends the old password, the new password and the
 * token as URL query parameters.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ModifyPasswordApi {
    @POST("member/updatePassword")
    Observable<BaseData> updatePassword(@Query("oldPassword")String oldPassword, @Query("password")String newPassword, @Query("token") String token);
}
