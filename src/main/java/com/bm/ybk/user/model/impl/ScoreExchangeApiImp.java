/*
 * Emulates a points exchange without a network call: each subscription gets one empty BaseData
 * from DataEmulator, then completion, both delayed by 1500 ms.
 */
package com.bm.ybk.user.model.impl;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.DataEmulator;
import com.bm.ybk.user.model.api.ScoreExchangeApi;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class ScoreExchangeApiImp implements ScoreExchangeApi {
    /**
     * GoodsId, userId and remarks are ignored, so every call behaves the same; the delay runs on
     * RxJava's computation scheduler.
     */
    @Override
    public Observable<BaseData> exChangeRequest(String goodsId, String userId, String remarks) {
        return Observable.create(new Observable.OnSubscribe<BaseData>() {
            @Override
            public void call(Subscriber<? super BaseData> subscriber) {
                BaseData baseData = DataEmulator.createEmptyBaseData();
                subscriber.onNext(baseData);
                subscriber.onCompleted();
            }
        }).delay(1500L, TimeUnit.MILLISECONDS);
    }
}
