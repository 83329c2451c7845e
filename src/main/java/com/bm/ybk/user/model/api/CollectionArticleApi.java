/*
 * Lists the member's collected articles page by page. Removes one by posting to
 * collect/addCollect, the same path MainApi and InfomationDetailApi use to collect items. collId
 * is a primitive long, so it is always sent.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.CollectionArticleBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CollectionArticleApi {
    /**
     * 文章分页查询
     */
    @POST("collect/findCollectInformation")
    Observable<BaseData<ListData<CollectionArticleBean>>>getArticleList(@Query("pageNo")int pageNo, @Query("pageSize")int pageSize, @Query("token")String token);
    /**
     * 文章删除
     */
    @POST("collect/addCollect")
    Observable<BaseData>deleteArticle(@Query("token")String token, @Query("collType")String collType, @Query("collId")long collId, @Query("type")String type);

}
