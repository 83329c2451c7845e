/*
 * Mirrors CollectionShopApi for technicians. The list call sends paging, token and position
 * strings to collect/findCollectDoctor. The delete posts token, collType, a long collId and type
 * to collect/addCollect. Each call returns an RxJava Observable.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.CollectionTechnicianBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CollectionTechnicianApi {
    /**
     * 获取技师列表
     */
    @POST("collect/findCollectDoctor")
    Observable<BaseData<ListData<CollectionTechnicianBean>>>getTechnicianList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("token") String token, @Query("latitude")String latitude, @Query("longitude")String longitude);

    /**
     * 删除技师
     */
    @POST("collect/addCollect")
    Observable<BaseData>deleteTechnician(@Query("token")String token, @Query("collType")String collType, @Query("collId")long collId, @Query("type")String type);

}
