/*
 * Implements the password calls of UserRechargeModifyApi. userUpdatePassword answers with an
 * emulated BaseData from DataEmulator instead of a network request.
 */
package com.bm.ybk.user.model.impl;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.DataEmulator;
import com.bm.ybk.user.model.api.UserRechargeModifyApi;
import com.bm.ybk.user.model.bean.InfomationDetailBean;

import retrofit2.http.Query;

import rx.Observable;
import rx.Subscriber;

public class UserRechargeModifyApiImpl implements UserRechargeModifyApi {
    //设置密码API接口
    @Override
    public Observable<BaseData> setPassword(@Query("password") String password,@Query("token")String token) {
        return null;
    }

    @Override
    public Observable<BaseData> userUpdatePassword(int id, String oldpass, String newpass) {
        // Emits synchronously with no delay: one BaseData whose status is set to 1, followed by
        // onCompleted. The id and password arguments do not shape the result.
        return Observable.<BaseData>create(new Observable.OnSubscribe<BaseData>() {
            @Override
            public void call(Subscriber<? super BaseData> sub) {
                BaseData<InfomationDetailBean> result = DataEmulator.createEmptyBaseData();
                result.status = 1;
                sub.onNext(result);
                sub.onCompleted();
            }
        });
    }
}
