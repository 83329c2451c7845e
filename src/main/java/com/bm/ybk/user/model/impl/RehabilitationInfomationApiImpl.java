/*
 * Implements RehabilitationInfomationApi: a filtered, paged list of TechnicianConsult entries and
 * a project type list. Both methods return null and read none of their arguments.
 */
package com.bm.ybk.user.model.impl;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.api.RehabilitationInfomationApi;
import com.bm.ybk.user.model.bean.ProjectType;
import com.bm.ybk.user.model.bean.TechnicianConsult;

import retrofit2.http.Query;

import rx.Observable;

public class RehabilitationInfomationApiImpl implements RehabilitationInfomationApi {
    /**
     * Takes fifteen arguments: thirteen String filters, from projectId through city, then the
     * pageNo and pageSize ints. Prices come both as a single price and as a priceLow/priceHigh
     * pair, all Strings, so any numeric comparison needs parsing first. The search key is keyword,
     * with a lower-case w, where MainApiImpl uses keyWord.
     */
    @Override
    public Observable<BaseData<ListData<TechnicianConsult>>> getRehabilitationInfomationListData(@Query("projectId") String projectId,
                                                                                                 @Query("doctorName") String doctorName,
                                                                                                 @Query("intro") String intro,
                                                                                                 @Query("projectIntro") String projectIntro,
                                                                                                 @Query("sex") String sex,
                                                                                                 @Query("evaluate") String evaluate,
                                                                                                 @Query("times") String times,
                                                                                                 @Query("price") String price,
                                                                                                 @Query("doctorType") String doctorType,
                                                                                                 @Query("priceLow") String priceLow,
                                                                                                 @Query("priceHigh") String priceHigh,
                                                                                                 @Query("keyword") String keyword,
                                                                                                 @Query("city") String city,
                                                                                                 @Query("pageNo") int pageNo,
                                                                                                 @Query("pageSize") int pageSize) {
        return null;
    }

    @Override
    public Observable<BaseData<ListData<ProjectType>>> getProjectTypes(String type) {
        return null;
    }
}
