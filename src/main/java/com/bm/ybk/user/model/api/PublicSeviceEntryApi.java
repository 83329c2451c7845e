/*
 * Submits a consumer's name, age, phone, address and memo in one POST and returns a ConsumerBean;
 * age is sent as a String, and Retrofit leaves any null argument out of the query.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.bean.ConsumerBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface PublicSeviceEntryApi {

    @POST("common/addConsumerInfo")
    Observable<BaseData<ConsumerBean>> PublicSeviceEntry(@Query("name") String name,
                                                         @Query("age") String age,
                                                         @Query("phone") String phone,
                                                         @Query("address") String address,
                                                         @Query("memo") String memo);
}
