/*
 * Calls behind a doctor's detail: the doctor record and project list by numeric id, an
 * assessDetect lookup for the token, collect and collect-check calls, paged user comments and
 * order submission. Ids are longs here except in sumbitOrder, which takes doctorId as a String, so
 * a caller converts the id when placing an order.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.CollectionBean;
import com.bm.ybk.user.model.bean.DoctorProjectBean;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.bm.ybk.user.model.bean.ServerDetailBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.bm.ybk.user.model.bean.UserCommentBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The collect calls send collId as a long under the same keys that RehabilitationStoreApi fills
 * with a String; in projectDetailCollection, type feeds collType and cpye feeds the type key.
 */
public interface ServerDetailApi {
    /**
     * Returns one ServerDetailBean for the doctor id.
     */
    @POST("recovery/getDoctorById")
    Observable<BaseData<ServerDetailBean>> getServerDetail(@Query("doctorId")long doctorId);

    /**
     * Project list for one doctor, filtered by the type string.
     */
    @POST("appoint/findDoctorProject")
    Observable<BaseData<ListData<DoctorProjectBean>>> getServerProjuctList(@Query("doctorId") long doctorId,
                                                                           @Query("type") String type);

    @POST("appoint/assessDetect")
    Observable<BaseData<ProjuctTestBean>> checkIfTested(@Query("token") String token);

    //查询是否收藏医生
    @POST("collect/isCollected")
    Observable<BaseData<CollectionBean>> projectDetailIsCollection(@Query("token") String token,
                                                                   @Query("collType") String type,
                                                                   @Query("collId") long collId);
    //收藏该医生
    @POST("collect/addCollect")
    Observable<BaseData>  projectDetailCollection(@Query("token") String token,
                                              @Query("collType") String type,
                                              @Query("collId") long collId,
                                              @Query("type") String cpye);
    //服务doctos的用户评价
    @POST("comment/getCommentList")
    Observable<BaseData<ListData<UserCommentBean>>> getUserCommentList(@Query("type") String type,
                                                                       @Query("id") long id,
                                                                       @Query("pageNo") int pageNo,
                                                                       @Query("pageSize") int pageSize);


    /**
     * Same endpoint and signature as ProductOrderApi.sumbitOrder; money and orderType are Strings
     * sent as given.
     */
    @POST("orders/addDoctorOrder")
    Observable<BaseData<SubmitOrderBean>> sumbitOrder(@Query("token") String token,
                                                      @Query("doctorId") String doctorId,
                                                      @Query("money") String money,
                                                      @Query("orderType") String orderType);
}
