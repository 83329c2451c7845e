/*
 * Fetches one FAQ entry by int id and reuses SettingQuestionBean, the same type the list call
 * returns.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.bean.SettingQuestionBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SettingQuestionDetailsApi {

    @POST("setting/faqDetail")
    Observable<BaseData< SettingQuestionBean >> getQuestionDetails(@Query("id")int id);

}
