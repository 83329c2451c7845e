/*
 * Describes the account endpoints as Retrofit calls: login, verification-code request,
 * registration, password reset, interest update and profile update. Each one posts its arguments
 * as URL query parameters and returns an RxJava Observable of BaseData, typed with User where the
 * server sends the member back.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.bean.User;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit leaves out any String argument passed as null, so the server receives no such key
 * rather than an empty value. The profile update sends only the token.
 */
public interface AccountApi {
    /**
     * 登录接口
     */
    @POST("member/login")
    Observable<BaseData<User>> login(@Query("cellphone") String cellphone, @Query("password") String password , @Query("type") String type);

    /**
     * 获取验证码
     */
    @POST("member/getVerifyCode")
    Observable<BaseData> getValidateCode(@Query("cellphone") String cellphone, @Query("codeType") String codeType);

    /**
     * 注册
     */
    @POST("member/submitRegist")
    Observable<BaseData<User>> register(@Query("cellphone") String cellphone, @Query("password") String password, @Query("verifyCode") String verifyCode, @Query("type") String type);

    /**
     * 忘记密码，更改密码
     */
    @POST("member/forgetPasswordUpdate")
    Observable<BaseData> resetPass(@Query("cellphone") String cellphone, @Query("password") String password, @Query("verifyCode") String verifyCode);

    /**
     * 修改兴趣爱好
     */
    @POST("member/addInsterest")
    Observable<BaseData> interest(@Query("token") String token, @Query("insterest") String insterest);

    /**
     * 修改用户信息
     */
    @POST("doctor/addDoctorDetail")
    Observable<BaseData<User>> updateUserinfo(@Query("token") String token);

}
