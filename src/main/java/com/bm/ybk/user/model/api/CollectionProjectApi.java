/*
 * Pages through collected projects by pageNo and pageSize with the member token. Deletes a project
 * through the shared collect/addCollect path, sending the same four parameters as the article,
 * shop and technician deletes.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.CollectionProjectBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CollectionProjectApi {
    /**
     * 获取项目列表
     */
    @POST("collect/findCollectProject")
    Observable<BaseData<ListData<CollectionProjectBean>>>getProjectList(@Query("pageNo")int pageNo, @Query("pageSize")int pageSize, @Query("token")String token);
    /**
     * 项目删除
     */
    @POST("collect/addCollect")
    Observable<BaseData>deleteProject(@Query("token")String token, @Query("collType")String collType, @Query("collId")long collId, @Query("type")String type);

}
