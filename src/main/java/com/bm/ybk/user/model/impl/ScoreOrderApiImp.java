/*
 * Implements ScoreOrderApi with one null-returning list call and one emulated detail call.
 * GetScoreOrderDetail builds a fixed ScoreOrderBean, wraps it in a BaseData from DataEmulator,
 * emits it once and completes, with everything shifted by 1500 ms.
 */
package com.bm.ybk.user.model.impl;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.DataEmulator;
import com.bm.ybk.user.model.api.ScoreOrderApi;
import com.bm.ybk.user.model.bean.ScoreOrderBean;

import java.util.concurrent.TimeUnit;

import retrofit2.http.Query;

import rx.Observable;
import rx.Subscriber;

public class ScoreOrderApiImp implements ScoreOrderApi {
    /**
     * Returns null and reads none of its paging, token or type arguments; the page parameter is
     * bound to the pageNo key.
     */
    @Override
    public Observable<BaseData<ListData<ScoreOrderBean>>> getScoreOrder(@Query("pageNo") int page, @Query("pageSize") int pageSize, @Query("token") String token, @Query("type") String type) {
        return null;
    }

    /**
     * The id argument is ignored, so every subscription gets the same sample order whichever id is
     * asked for.
     */
    @Override
    public Observable<BaseData<ScoreOrderBean>> getScoreOrderDetail(int id) {
        return Observable.create(new Observable.OnSubscribe<BaseData<ScoreOrderBean>>() {
            @Override
            public void call(Subscriber<? super BaseData<ScoreOrderBean>> subscriber) {
                BaseData<ScoreOrderBean> baseData = DataEmulator.createEmptyBaseData();

                ScoreOrderBean scoreOrderBean = new ScoreOrderBean();

                scoreOrderBean.point = 300;
                scoreOrderBean.point = 300;
                scoreOrderBean.createDate = "2016-03-03 12:22:33";
                scoreOrderBean.title = "Android智能手机";
                scoreOrderBean.cover = "http://difang.kaiwind.com/hubei/hhzs/201510/20/W020151020339265440698.jpg";

                scoreOrderBean.name = "天才";
                scoreOrderBean.phone = "13800000000";
                scoreOrderBean.address = "湖北省武汉市洪山区";
                scoreOrderBean.doorplate = "软件园E座";
                scoreOrderBean.remark = "赶快发货";

                // Without this line, subscribers would get whatever data createEmptyBaseData left
                // in place instead of the sample order.
                baseData.data = scoreOrderBean;

                subscriber.onNext(baseData);
                subscriber.onCompleted();
            }
        }).delay(1500L, TimeUnit.MILLISECONDS);
    }
}
