/*
 * Wraps the recommendation-reward endpoints: a reward summary, a helper that encrypts content, and
 * a reward detail list. Each posts query parameters and returns AwardRecommendBean data wrapped in
 * BaseData.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.AwardRecommendBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AwardRecommendApi {
    @POST("share/recommentRewards")
    Observable<BaseData<AwardRecommendBean>> requestDate(@Query("token") String token,@Query("type") String type);

    /**
     * Sends the raw content in the URL query. The result arrives in an AwardRecommendBean, the
     * same type the summary call returns.
     */
    @POST("share/encrypt")
    Observable<BaseData<AwardRecommendBean>> requestSharedId(@Query("content") String content);

    @POST("share/recommentRewardsDetail")
    Observable<BaseData<ListData<AwardRecommendBean>>> requestDateList(@Query("token") String token,
                                                                       @Query("type") String type);
}
