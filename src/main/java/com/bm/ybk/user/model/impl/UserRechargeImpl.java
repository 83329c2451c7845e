/*
 * Implements UserRechargeApi's registration check, taking a phone number whose parameter carries
 * the Retrofit @Query("phone") annotation from the interface.
 */
package com.bm.ybk.user.model.impl;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.api.UserRechargeApi;
import com.bm.ybk.user.model.bean.AboutUsBean;

import retrofit2.http.Query;

import rx.Observable;

public class UserRechargeImpl implements UserRechargeApi{
    @Override
    public Observable<BaseData<AboutUsBean>> checkUserRedgister(@Query("phone")String phone) {
        return null;
    }
}
