/*
 * Calls the findCanRecharge endpoint for a phone number and parses the reply into an AboutUsBean.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.bean.AboutUsBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface UserRechargeApi {

    @POST("pay/findCanRecharge")
    Observable<BaseData<AboutUsBean>> checkUserRedgister(@Query("phone") String phone);

}
