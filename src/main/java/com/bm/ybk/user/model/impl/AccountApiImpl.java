/*
 * Implements AccountApi without any network call. Only resetPass produces an Observable: it emits
 * an empty BaseData from DataEmulator after a fixed delay. Login, register, getValidateCode,
 * interest and updateUserinfo return null and read none of their arguments.
 */
package com.bm.ybk.user.model.impl;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.DataEmulator;
import com.bm.ybk.user.model.api.AccountApi;
import com.bm.ybk.user.model.bean.User;

import java.util.concurrent.TimeUnit;

import retrofit2.http.Query;

import rx.Observable;
import rx.Subscriber;

/**
 * 账号处理相关接口
 */

public class AccountApiImpl implements AccountApi {
    @Override
    public Observable<BaseData<User>> login(@Query("cellphone") String phone, @Query("password") String password,
                                            @Query("type") String type) {
        return null;
    }

    @Override
    public Observable<BaseData<User>> register(@Query("cellphone") String phone,
                                               @Query("password") String password, @Query("verifyCode") String verifyCode,
                                               @Query("type") String type) {
        return null;
    }

    @Override
    public Observable<BaseData> getValidateCode(@Query("cellphone") String phone,
                                                @Query("codeType") String codeType) {
        return null;
    }

    /**
     * Phone, pwd and confirmPwd are ignored, so every call gives the same empty result whatever is
     * passed.
     */
    @Override
    public Observable<BaseData> resetPass(String phone, String pwd, String confirmPwd) {
        // Create runs call once per subscription, so each subscriber gets its own fresh BaseData;
        // nothing runs until someone subscribes.
        return Observable.create(new Observable.OnSubscribe<BaseData>() {
            @Override
            public void call(Subscriber<? super BaseData> subscriber) {
                BaseData baseData = DataEmulator.createEmptyBaseData();
                subscriber.onNext(baseData);
                // OnCompleted follows the single onNext. The trailing delay then shifts both by
                // 1500 ms (1.5 s) onto RxJava's computation scheduler, so they arrive off the
                // subscribing thread.
                subscriber.onCompleted();
            }
        }).delay(1500L, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<BaseData> interest(String token, String interest) {
        return null;
    }

    @Override
    public Observable<BaseData<User>> updateUserinfo(@Query("token") String token) {

        return null;
    }
}
