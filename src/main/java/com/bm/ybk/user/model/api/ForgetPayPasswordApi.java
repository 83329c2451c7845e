/*
 * Supports the forgotten pay password flow with two calls. The first requests a code for a phone
 * and code type. The second checks the code the user typed against the same phone and code type.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ForgetPayPasswordApi {
    /**
     * 获取验证码
     */
    @POST("member/getVerifyCode")
    Observable<BaseData> getValidateCode(@Query("cellphone") String cellphone, @Query("codeType") String codeType);

    /**
     * 校验验证码
     */
    @POST("member/verifyCode")
    Observable<BaseData> checkCode(@Query("cellphone") String cellphone, @Query("verifyCode") String verifyCode, @Query("codeType") String codeType);

}
