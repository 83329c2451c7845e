/*
 * Reads point-product orders: a paged list for the token filtered by type, and a single order's
 * detail by its int id.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.ScoreOrderBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ScoreOrderApi {

    /**
     * Parameter order is pageNo, pageSize, token, type, unlike ProductOrderApi and
     * SystemNoticeApi, which put the token first.
     */
    @POST("point/order/getPointProductOrderList")
    Observable<BaseData<ListData<ScoreOrderBean>>> getScoreOrder(@Query("pageNo")int pageNo,
                                                                 @Query("pageSize")int pageSize,
                                                                 @Query("token") String token,
                                                                 @Query("type")String type);//type订单类型1:服务项目，2:健康产品

    Observable<BaseData<ScoreOrderBean>> getScoreOrderDetail (int pointProductOrderId);
}
