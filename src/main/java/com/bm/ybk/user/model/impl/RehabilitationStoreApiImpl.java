/*
 * Implements RehabilitationStoreApi for a shop: shop detail, collection status and the collection
 * call, the shop's projects, user comments and a test check. All six methods return null and read
 * none of their arguments.
 */
package com.bm.ybk.user.model.impl;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.api.RehabilitationStoreApi;
import com.bm.ybk.user.model.bean.CollectionBean;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.bm.ybk.user.model.bean.ShopDetail;
import com.bm.ybk.user.model.bean.UserCommentBean;

import retrofit2.http.Query;

import rx.Observable;

public class RehabilitationStoreApiImpl implements RehabilitationStoreApi {
    /**
     * ShopId is a String here, while getUserCommentList below takes a long id.
     */
    @Override
    public Observable<BaseData<ShopDetail>> getData(@Query("shopId") String shopId) {
        return null;
    }

    /**
     * CollId is a String in both collection methods, unlike the long collId in MainApiImpl and
     * ServerDetailApiImpl.
     */
    @Override
    public Observable<BaseData<CollectionBean>> projectDetailIsCollection(@Query("token") String token, @Query("collType") String collType, @Query("collId") String collId) {
        return null;
    }

    @Override
    public Observable<BaseData> projectDetailCollection(@Query("token") String token, @Query("collType") String collType, @Query("collId") String collId, @Query("type") String type) {
        return null;
    }

    @Override
    public Observable<BaseData<ListData<Project>>> getOutleProjuct(@Query("shopId") String shopId, @Query("type") String type) {
        return null;
    }

    /**
     * Returns UserCommentBean lists, the same result type as
     * ServerDetailApiImpl.getUserCommentList.
     */
    @Override
    public Observable<BaseData<ListData<UserCommentBean>>> getUserCommentList(@Query("type") String type, @Query("id") long id, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize) {
        return null;
    }

    @Override
    public Observable<BaseData<ProjuctTestBean>> checkIfTested(@Query("token") String token) {
        return null;
    }
}
