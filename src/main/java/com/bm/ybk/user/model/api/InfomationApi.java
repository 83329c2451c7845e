/*
 * Pages through information articles filtered by infoType and type strings, returning a ListData
 * of InfomationBean. pageNo and pageSize are primitives, so they are always sent.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.InfomationBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface InfomationApi {
    @POST("information/getList")
    Observable<BaseData<ListData<InfomationBean>>>getInfomationList(@Query("pageNo")int pageNo, @Query("pageSize")int pageSize, @Query("infoType")String infoType, @Query("type")String type);
}
