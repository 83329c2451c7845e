/*
 * Submits a love-card gift order for a doctor and loads that doctor's details. The order call
 * matches ChatViewApi.sumbitOrder. The detail call returns the ServerDetailBean type that
 * AppointmentInfoApi fetches from a different path.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.bean.ServerDetailBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface GiveLoveMoneyApi {
    /**
     * 赠送爱心卡提交订单
     */
    @POST("orders/addDoctorOrder")
    Observable<BaseData<SubmitOrderBean>> sumbitOrder(@Query("token") String token,
                                                     @Query("doctorId") String doctorId,
                                                     @Query("money") String money,
                                                     @Query("orderType") String orderType);

    @POST("recovery/getDoctorById")
    Observable<BaseData<ServerDetailBean>> getServerDetail(@Query("doctorId") long doctorId);

}
