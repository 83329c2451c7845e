/*
 * Backs the appointment screen with three Retrofit calls: a technician detail fetched by a numeric
 * doctor id, the member's saved contacts, and the order submission. All three post their arguments
 * as URL query parameters and return RxJava Observables. The contacts call uses the same path and
 * result type as CommonContantsApi.getContantsList.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.ContantsBean;
import com.bm.ybk.user.model.bean.ServerDetailBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * In sumbitOrder every id, the service date and the coupon are sent as strings in the URL.
 * Retrofit drops any that are null from the query, so remark, couponId or assessReport are left
 * out entirely when null is passed. The doctor detail call takes a primitive long, so its doctorId
 * is always present.
 */
public interface AppointmentInfoApi {
    /**
     * 技师详情
     */
    @POST("appoint/findKFDoctorById")
    Observable<BaseData<ServerDetailBean>> getServerDetail(@Query("doctorId") long doctorId);

    /**
     * 查看常用联系人
     */
    @POST("contacts/getContactsList")
    Observable<BaseData<ListData<ContantsBean>>> getContantsList(@Query("token") String token);

    /**
     * 提交订单
     */
    @POST("orders/insertNewOrders")
    Observable<BaseData<SubmitOrderBean>> sumbitOrder(@Query("token") String token,
                                                     @Query("contactsId") String contactsId,
                                                     @Query("projectId") String projectId,
                                                     @Query("serviceDate") String serviceDate,
                                                     @Query("type") String type,
                                                     @Query("doctorId") String doctorId,
                                                     @Query("shopId") String shopId,
                                                     @Query("remark") String remark,
                                                     @Query("couponId") String couponId,
                                                     @Query("recoveryOrAssess") String recoveryOrAssess,
                                                     @Query("assessReport") String assessReport
                                                     );

}
