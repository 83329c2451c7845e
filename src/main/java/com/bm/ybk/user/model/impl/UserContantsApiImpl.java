/*
 * Emulated contacts source: each subscription builds one BaseData from DataEmulator for the given
 * position, emits it, then completes, and the whole emission is held back by a delay so callers
 * see a response arriving about one and a half seconds later.
 */
package com.bm.ybk.user.model.impl;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.Page;
import com.bm.ybk.user.model.DataEmulator;
import com.bm.ybk.user.model.api.UserContantsApi;
import com.bm.ybk.user.model.bean.UserContantBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class UserContantsApiImpl implements UserContantsApi {
    @Override
    public Observable<BaseData<List<UserContantBean>>> getUserContantList(final int page, int pageSize, final int position) {
        // Observable.create runs the body on every subscribe, so each subscriber gets a fresh
        // result. delay(1500 ms) shifts both onNext and onCompleted, and page metadata is fixed at
        // Page(0,0,5) whatever page is asked for.
        return Observable.<BaseData<List<UserContantBean>>>create(new Observable.OnSubscribe<BaseData<List<UserContantBean>>>() {
            @Override
            public void call(Subscriber<? super BaseData<List<UserContantBean>>> sub) {
                BaseData<List<UserContantBean>> result = DataEmulator.createEmptyBaseData();
                result.data = DataEmulator.createUserContantsList(position);
                result.page = new Page(0,0,5);
                sub.onNext(result);
                sub.onCompleted();
            }
        }).delay(1500, TimeUnit
                .MILLISECONDS);
    }
}
