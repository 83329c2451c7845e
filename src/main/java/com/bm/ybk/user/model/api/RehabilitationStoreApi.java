/*
 * Calls behind an outlet's detail: its ShopDetail, its projects filtered by type, an assessDetect
 * lookup for the token, collecting a project and checking whether it is collected, and paged user
 * comments. The collect calls send collId as a String, while ServerDetailApi sends a long under
 * the same keys.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.CollectionBean;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.bm.ybk.user.model.bean.ShopDetail;
import com.bm.ybk.user.model.bean.UserCommentBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * In projectDetailCollection both collType and type are sent: the type argument feeds collType,
 * and cpye feeds the type key.
 */
public interface RehabilitationStoreApi {

    @POST("shop/shopItem")
    Observable<BaseData<ShopDetail>> getData(@Query("shopId") String outletid);

    /**
     * outletid goes out as shopId, and id as type.
     */
    @POST("appoint/findShopProject")
    Observable<BaseData<ListData<Project>>> getOutleProjuct(@Query("shopId") String outletid,
                                                            @Query("type") String id);

    /**
     * Same endpoint and result type as ServerDetailApi.checkIfTested, needing only the token.
     */
    @POST("appoint/assessDetect")
    Observable<BaseData<ProjuctTestBean>> checkIfTested(@Query("token") String token);


    //收藏该项目
    @POST("collect/addCollect")
    Observable<BaseData> projectDetailCollection(@Query("token") String token,
                                                 @Query("collType") String type,
                                                 @Query("collId") String collId,
                                                 @Query("type") String cpye);

    //查询是否收藏项目
    @POST("collect/isCollected")
    Observable<BaseData<CollectionBean>> projectDetailIsCollection(@Query("token") String token,
                                                                   @Query("collType") String type,
                                                                   @Query("collId") String collId);

    //项目的用户评价
    @POST("comment/getCommentList")
    Observable<BaseData<ListData<UserCommentBean>>> getUserCommentList(@Query("type") String type,
                                                                       @Query("id") long id,
                                                                       @Query("pageNo") int pageNo,
                                                                       @Query("pageSize") int pageSize);
}
