/*
 * Pages through the member's consultations with token, pageNo and pageSize, returning a ListData
 * of the nested MineConsultBean.ConsultBean type from consult/findConsultDoctor.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.MineConsultBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MineConsultApi {
    @POST("consult/findConsultDoctor")
    Observable<BaseData<ListData<MineConsultBean.ConsultBean>>> getDate(@Query("token") String token, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
