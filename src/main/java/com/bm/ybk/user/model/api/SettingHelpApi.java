/*
 * Submits feedback text with the token; content comes first and token second in the signature.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SettingHelpApi {

    @POST("setting/addFeedback")
    Observable<BaseData> submit(@Query("content") String content, @Query("token") String token);
}
