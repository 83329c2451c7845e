/*
 * Posts a company visit booking and returns a bare BaseData. The schedule time, head count,
 * company, city, address, contact, phone, post and memo are all sent as URL query strings.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CompanyEntranceApi {
    @POST("common/addCompanyInfo")
    Observable<BaseData> bespeak(@Query("scheduleTime") String scheduleTime, @Query("people") String people,
                                 @Query("companyName") String companyName, @Query("city") String city,
                                 @Query("address") String address, @Query("contacts") String contacts,
                                 @Query("phone") String phone, @Query("post") String post,
                                 @Query("memo") String memo);
}
