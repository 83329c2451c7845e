/*
 * Implements ServerCancelApi with one cancelOrder method taking token, orderId, reason, content
 * and type Strings. It returns null and reads none of them, the same five-argument shape as the
 * order detail and product order APIs.
 */
package com.bm.ybk.user.model.impl;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.api.ServerCancelApi;

import retrofit2.http.Query;

import rx.Observable;

/**
 * 服务订单取消
 */

public class ServerCancelApiImpl implements ServerCancelApi {

    @Override
    public Observable<BaseData> cancelOrder(@Query("token") String token,
                                            @Query("orderId") String orderId,
                                            @Query("reason") String reason,
                                            @Query("content") String content,
                                            @Query("type") String type

    ) {
        return null;
    }
}
