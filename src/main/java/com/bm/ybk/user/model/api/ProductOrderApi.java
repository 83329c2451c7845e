/*
 * Order-list operations for one user: a paged order list filtered by order type and status, plus
 * cancel, status update and doctor order submission. Each call sends its arguments as URL query
 * parameters on a POST and returns an RxJava Observable, and the Retrofit request runs when that
 * Observable is subscribed.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.ProductOrderBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ProductOrderApi {
    /**
     * The type argument goes out under the orderType key; pageNo and pageSize are primitives, so
     * they are always present in the query.
     */
    @POST("orders/findOrdersList")
    Observable<BaseData<ListData<ProductOrderBean>>> getProductOrderList(@Query("token")String token,
                                                                         @Query("orderType")String type,
                                                                         @Query("status")String status,
                                                                         @Query("pageNo")int pageNo,
                                                                         @Query("pageSize")int pageSize);

    @POST("orders/cancellationOrders")
    Observable<BaseData> cancelOrder(@Query("token")String token,
                                     @Query("orderId")String orderId,
                                     @Query("reason")String reason,
                                     @Query("content")String content,
                                     @Query("type")String type);

    @POST("orders/updateOrdersStatus")
    Observable<BaseData> tureOrder(@Query("token") String token, @Query("orderId") String orderId, @Query("projectType") String projectType);

    /**
     * Returns the created order in a SubmitOrderBean; money is a String, so its formatting is left
     * to the caller.
     */
    @POST("orders/addDoctorOrder")
    Observable<BaseData<SubmitOrderBean>> sumbitOrder(@Query("token") String token,
                                                      @Query("doctorId") String doctorId,
                                                      @Query("money") String money,
                                                      @Query("orderType") String orderType);

}
