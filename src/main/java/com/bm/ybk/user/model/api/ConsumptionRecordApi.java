/*
 * Pages through the member's consumption records with pageNo, pageSize, token and memberType,
 * returning a ListData of ConsumptionBean from member/getMemberAssets.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.ConsumptionBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ConsumptionRecordApi {
    /**
     * 消费记录列表
     */
    @POST("member/getMemberAssets")
    Observable<BaseData<ListData<ConsumptionBean>>> getConsumptionRecord(@Query("pageNo")int pageNo, @Query("pageSize")int pageSize, @Query("token")String token, @Query("memberType")String memberType);

}
