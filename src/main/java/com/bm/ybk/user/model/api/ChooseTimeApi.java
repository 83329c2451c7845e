/*
 * Loads bookable service times in three ways: for a project, for a technician, or for a shop.
 * Every call is token-scoped and takes the year and date as separate strings. Every call returns a
 * ListData of ProjuctTimeBean, so the three results share one shape.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.ProjuctTimeBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Only the project variant also sends recoveryOrAssess and city, and passing null for either
 * leaves that key out of the URL. The doctor and shop ids travel as strings here, unlike the long
 * doctorId in AppointmentInfoApi.getServerDetail.
 */
public interface ChooseTimeApi {
    /**
     * 服务项目时间接口
     */
    @POST("timeManage/projectVisitingTime")
    Observable<BaseData<ListData<ProjuctTimeBean>>> getProjuctServerTime(@Query("token") String token,
                                                                       @Query("projectId") String projectId,
                                                                        @Query("recoveryOrAssess")String recoveryOrAssess,
                                                                        @Query("year")String year,
                                                                        @Query("date")String date,
                                                                        @Query("city")String city);

    /**
     *技师时间接口
     */
    @POST("timeManage/doctorVisitingTime")
    Observable<BaseData<ListData<ProjuctTimeBean>>> getTechnicianServerTime(@Query("token") String token,
                                                                      @Query("doctorId") String doctorId,
                                                                            @Query("year")String year,
                                                                            @Query("date")String date);

    /**
     * 门店时间接口
     */
    @POST("timeManage/shopVisitingTime")
    Observable<BaseData<ListData<ProjuctTimeBean>>> getProjuctOutletServerTime(@Query("token") String token,
                                                                       @Query("shopId") String shopId,
                                                                               @Query("year")String year,
                                                                               @Query("date")String date);
}
