/*
 * Implements ProductOrderApi: a paged order list filtered by orderType and status, plus
 * cancelOrder, tureOrder and sumbitOrder. Each of the four returns null without reading its
 * arguments.
 */
package com.bm.ybk.user.model.impl;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.api.ProductOrderApi;
import com.bm.ybk.user.model.bean.ProductOrderBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;

import retrofit2.http.Query;

import rx.Observable;

public class ProductOrderApiImpl implements ProductOrderApi {
    /**
     * PageNo and pageSize are ints; orderType and status are Strings with no parsing here.
     */
    @Override
    public Observable<BaseData<ListData<ProductOrderBean>>> getProductOrderList(@Query("token") String token, @Query("orderType") String orderType, @Query("status") String status, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize) {
        return null;
    }

    /**
     * Takes the same five arguments as OrderDetailApiImpl.cancelOrder.
     */
    @Override
    public Observable<BaseData> cancelOrder(@Query("token") String token, @Query("orderId") String orderId, @Query("reason") String reason, @Query("content") String content, @Query("type") String type) {
        return null;
    }

    @Override
    public Observable<BaseData> tureOrder(@Query("token") String token, @Query("orderId") String orderId, @Query("projectType") String projectType) {
        return null;
    }

    /**
     * Matches ServerDetailApiImpl.sumbitOrder, with money as a String and a SubmitOrderBean
     * result.
     */
    @Override
    public Observable<BaseData<SubmitOrderBean>> sumbitOrder(@Query("token") String token, @Query("doctorId") String doctorId, @Query("money") String money, @Query("orderType") String orderType) {
        return null;
    }
}
