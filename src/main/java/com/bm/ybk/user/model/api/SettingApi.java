/*
 * Fetches the service phone number with a POST that takes no parameters and returns a
 * SettingPhoneBean.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.bean.SettingPhoneBean;

import retrofit2.http.POST;

import rx.Observable;

public interface SettingApi {
    @POST("setting/serviceTel")
    Observable<BaseData<SettingPhoneBean>> getPhoneNumber();
}
