/*
 * Fetches one page of ScoreGoodsBean items; no token is sent, and pageNo and pageSize are ints
 * that always appear in the query.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.ScoreGoodsBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ScoreGoodsApi {

    @POST("point/product/getPointProductList")
    Observable<BaseData<ListData<ScoreGoodsBean>>> getScoreGoodsList( @Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize);
}
