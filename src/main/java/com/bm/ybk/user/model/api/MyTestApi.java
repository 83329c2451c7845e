/*
 * Fetches a list of TestBean entries for a senseId, wrapped in the shared BaseData and ListData
 * envelope types.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.TestBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MyTestApi {

    @POST("common/findSensesName")
    Observable<BaseData<ListData<TestBean>>> getTestData(@Query("senseId")String senseId);
}
