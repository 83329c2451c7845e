/*
 * Order-detail operations keyed by token and order id: two readers of the same endpoint, a cancel
 * call and a status update.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.bean.FinishOrderDetailBean;
import com.bm.ybk.user.model.bean.OrderDetailBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface OrderDetailApi {
    @POST("orders/findOrdersItem")
    Observable<BaseData<OrderDetailBean>> getOrderDetailData (@Query("token") String token, @Query("orderId") String orderId);

    /**
     * Hits the same endpoint as getOrderDetailData but binds the body to FinishOrderDetailBean, so
     * the caller chooses which bean shape the response is parsed into.
     */
    @POST("orders/findOrdersItem")
    Observable<BaseData<FinishOrderDetailBean>> getFinishOrderDetailData (@Query("token") String token, @Query("orderId") String orderId);

    /**
     * reason and content go out as separate query keys, and type is passed as a string.
     */
    @POST("orders/cancellationOrders")
    Observable<BaseData> cancelOrder(@Query("token") String token, @Query("orderId") String orderId, @Query("reason") String reason,
                                     @Query("content") String content, @Query("type") String type);

    @POST("orders/updateOrdersStatus")
    Observable<BaseData> tureOrder(@Query("token")String token,
                                   @Query("orderId")String orderId,
                                   @Query("projectType")String projectType);
}
