/*
 * Fetches one TestExplainBean chosen by a type string, through the setting/findBrochureByType
 * endpoint, inside BaseData.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.bean.TestExplainBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MyTestExplainApi {

    @POST("setting/findBrochureByType")
    Observable<BaseData<TestExplainBean>> getExplainData(@Query("type") String type);
}
