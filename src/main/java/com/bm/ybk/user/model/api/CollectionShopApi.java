/*
 * Pages through collected shops, passing the current latitude and longitude as strings along with
 * the paging values and token. Removes a shop through the shared collect/addCollect path. Retrofit
 * drops a null coordinate from the query.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.CollectionShopBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CollectionShopApi {
    /**
     * 获取门店列表
     */
    @POST("collect/findCollectShop")
    Observable<BaseData<ListData<CollectionShopBean>>> getShopList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("token") String token, @Query("latitude") String latitude, @Query("longitude") String longitude);

    /**
     * 删除门店
     */
    @POST("collect/addCollect")
    Observable<BaseData> deleteShop(@Query("token") String token, @Query("collType") String collType, @Query("collId") long collId, @Query("type") String type);

}
