/*
 * Posts a comment on an order with token, order id, text and score; score is a String, so this
 * interface puts no numeric range on it.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface OrderCommentApi {

    @POST("comment/addComment")
    Observable<BaseData> addCommnet(@Query("token")String token,
                                @Query("orderId")String orderId,
                                @Query("content")String content,
                                @Query("score")String score);
}
