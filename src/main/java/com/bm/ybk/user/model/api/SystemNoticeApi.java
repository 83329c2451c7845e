/*
 * Fetches a paged list of system notices for the token, filtered by a type string; pageNo and
 * pageSize are primitives and always sent, while Retrofit drops a null type from the query.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.SystemNoticeBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SystemNoticeApi {

    @POST("advertise/getSystemNotice")
    Observable<BaseData<ListData<SystemNoticeBean>>> getSystemNoticeListData(@Query("token")String token,
                                                                             @Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize,
                                                                             @Query("type")String type);

}
