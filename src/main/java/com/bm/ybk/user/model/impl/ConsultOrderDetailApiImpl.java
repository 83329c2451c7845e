/*
 * Implements ConsultOrderDetailApi with a single method, getOrderDetailData, which returns null
 * and never reads its token or orderId.
 */
package com.bm.ybk.user.model.impl;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.api.ConsultOrderDetailApi;
import com.bm.ybk.user.model.bean.OrderDetailBean;

import retrofit2.http.Query;

import rx.Observable;

public class ConsultOrderDetailApiImpl implements ConsultOrderDetailApi {
    @Override
    public Observable<BaseData<OrderDetailBean>> getOrderDetailData(@Query("token") String token, @Query("orderId") String orderId) {
        return null;
    }
}
