/*
 * Drives the information detail screen with four calls. The first is a paged detail query
 * returning a ListDataInfomationDetail of InfomationDetailBean. The others check whether the
 * member has collected the item, collect it, and post a comment. Each posts query parameters and
 * returns an RxJava Observable.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListDataInfomationDetail;
import com.bm.ybk.user.model.bean.CollectionBean;
import com.bm.ybk.user.model.bean.InfomationDetailBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface InfomationDetailApi {
    @POST("information/findInformationDetail")
    Observable<BaseData<ListDataInfomationDetail<InfomationDetailBean>>>getInfomationDetail(@Query("pageNo")int pageNo,
                                                                                            @Query("pageSize")int pageSize,
                                                                                            @Query("id")long id);

    /**
     * Takes the same token, collType and collId as infomationCollection below, which adds type.
     * The answer comes back as a CollectionBean.
     */
    @POST("collect/isCollected")
    Observable<BaseData<CollectionBean>> infomationIsCollection(@Query("token")String token,
                                                                @Query("collType")String collType,
                                                                @Query("collId")long collId);
    @POST("collect/addCollect")
    Observable<BaseData>infomationCollection(@Query("token")String token,
                                             @Query("collType")String collType,
                                             @Query("collId")long collId,
                                             @Query("type")String type);

    /**
     * The comment content travels in the URL query, not in a form body. Retrofit URL-encodes it,
     * and its full length counts toward the URL.
     */
    @POST("information/addInfoComment")
    Observable<BaseData>infomationComment(@Query("token")String token,
                                          @Query("infoType")String infoType,
                                          @Query("infoId")String infoId,
                                          @Query("content")String content);

}
