/*
 * Fetches one card-purchase order's details by token and string order id from
 * orders/findOrdersItem, returning an OrderDetailBean wrapped in BaseData.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.bean.OrderDetailBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ConsultOrderDetailApi {
    /**
     * 购买卡券订单详情
     */
    @POST("orders/findOrdersItem")
    Observable<BaseData<OrderDetailBean>> getOrderDetailData(@Query("token") String token,
                                                    @Query("orderId") String orderId);

}
