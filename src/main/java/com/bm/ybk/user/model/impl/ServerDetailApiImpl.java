/*
 * Implements ServerDetailApi keyed by doctorId: the detail, the project list, user comments, order
 * submission, collection status and the collection call, and a test check. All seven methods
 * return null and read none of their arguments.
 */
package com.bm.ybk.user.model.impl;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.api.ServerDetailApi;
import com.bm.ybk.user.model.bean.CollectionBean;
import com.bm.ybk.user.model.bean.DoctorProjectBean;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.bm.ybk.user.model.bean.ServerDetailBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.bm.ybk.user.model.bean.UserCommentBean;

import retrofit2.http.Query;

import rx.Observable;

public class ServerDetailApiImpl implements ServerDetailApi {
    /**
     * DoctorId is a long in the two lookup methods but a String in sumbitOrder, so callers convert
     * between the two.
     */
    @Override
    public Observable<BaseData<ServerDetailBean>> getServerDetail(@Query("doctorId") long doctorId) {
        return null;
    }

    @Override
    public Observable<BaseData<ListData<DoctorProjectBean>>> getServerProjuctList(@Query("doctorId") long doctorId, @Query("type") String type) {
        return null;
    }

    /**
     * Same signature and UserCommentBean result as RehabilitationStoreApiImpl.getUserCommentList,
     * with a long id and int paging.
     */
    @Override
    public Observable<BaseData<ListData<UserCommentBean>>> getUserCommentList(@Query("type") String type, @Query("id") long id, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize) {
        return null;
    }

    @Override
    public Observable<BaseData<SubmitOrderBean>> sumbitOrder(@Query("token") String token, @Query("doctorId") String doctorId, @Query("money") String money, @Query("orderType") String orderType) {
        return null;
    }

    /**
     * The two collection methods share token, collType and a long collId; projectDetailCollection
     * adds a type String.
     */
    @Override
    public Observable<BaseData<CollectionBean>> projectDetailIsCollection(@Query("token") String token, @Query("collType") String collType, @Query("collId") long collId) {
        return null;
    }

    @Override
    public Observable<BaseData> projectDetailCollection(@Query("token") String token, @Query("collType") String collType, @Query("collId") long collId, @Query("type") String type) {
        return null;
    }

    @Override
    public Observable<BaseData<ProjuctTestBean>> checkIfTested(@Query("token") String token) {
        return null;
    }

}
