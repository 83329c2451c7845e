/*
 * Implements OrderDetailApi's four order calls: getOrderDetailData, cancelOrder, tureOrder and
 * getFinishOrderDetailData. Each returns null and reads none of its arguments, which are all keyed
 * by token and orderId.
 */
package com.bm.ybk.user.model.impl;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.api.OrderDetailApi;
import com.bm.ybk.user.model.bean.FinishOrderDetailBean;
import com.bm.ybk.user.model.bean.OrderDetailBean;

import retrofit2.http.Query;

import rx.Observable;

/**
 * 订单详情接口
 */

public class OrderDetailApiImpl implements OrderDetailApi {
    /**
     * Same signature as ConsultOrderDetailApiImpl.getOrderDetailData; both declare
     * BaseData<OrderDetailBean>.
     */
    @Override
    public Observable<BaseData<OrderDetailBean>> getOrderDetailData(@Query("token") String token,
                                                                    @Query("orderId") String orderId) {
        return null;
    }

    /**
     * Besides token and orderId, takes reason, content and type Strings. ServerCancelApiImpl and
     * ProductOrderApiImpl declare the same five-argument cancelOrder.
     */
    @Override
    public Observable<BaseData> cancelOrder(@Query("token") String token,
                                            @Query("orderId") String orderId,
                                            @Query("reason") String reason,
                                            @Query("content") String content,
                                            @Query("type") String type

    ) {
        return null;
    }

    @Override
    public Observable<BaseData> tureOrder(@Query("token") String token,
                                          @Query("orderId") String orderId,
                                          @Query("projectType") String projectType) {
        return null;
    }

    /**
     * The result type is FinishOrderDetailBean rather than OrderDetailBean.
     */
    @Override
    public Observable<BaseData<FinishOrderDetailBean>> getFinishOrderDetailData(@Query("token") String token,
                                                                                @Query("orderId") String orderId) {
        return null;
    }

}
