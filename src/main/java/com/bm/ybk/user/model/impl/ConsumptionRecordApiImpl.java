/*
 * Implements ConsumptionRecordApi. GetConsumptionRecord takes paging ints, a token and a
 * memberType, returns null and uses none of them.
 */
package com.bm.ybk.user.model.impl;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.api.ConsumptionRecordApi;
import com.bm.ybk.user.model.bean.ConsumptionBean;

import retrofit2.http.Query;

import rx.Observable;

public class ConsumptionRecordApiImpl implements ConsumptionRecordApi {
    @Override
    public Observable<BaseData<ListData<ConsumptionBean>>> getConsumptionRecord(@Query("pageNo") int page, @Query("pageSize") int pageSize, @Query("token") String token, @Query("memberType") String memberType) {
        return null;
    }
}
