/*
 * Implements MainApi's search, listing, project-detail, collection and upload calls; every body
 * returns null and reads none of its arguments. The parameter lists keep the @Query keys, pairing
 * paging ints with location and filter Strings. The declared results wrap types such as Project,
 * Technician and Outlet in BaseData, and wrap lists in ListData.
 */
package com.bm.ybk.user.model.impl;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.api.MainApi;
import com.bm.ybk.user.model.bean.CollectionBean;
import com.bm.ybk.user.model.bean.ImagePathBean;
import com.bm.ybk.user.model.bean.Outlet;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.ProjectType;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.bm.ybk.user.model.bean.Technician;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Query;

import rx.Observable;

public class MainApiImpl implements MainApi {

    /**
     * The page argument carries the pageNo key; keyWord and pType are free-form Strings with no
     * checks here.
     */
    @Override
    public Observable<BaseData<ListData<Project>>> searchProject(@Query("keyWord") String keyWord, @Query("pType") String pType, @Query("pageNo") int page, @Query("pageSize") int pageSize) {
        return null;
    }

    /**
     * The technician and outlet searches share one parameter set: keyWord, pType, longitude and
     * latitude as Strings, paging ints, and city.
     */
    @Override
    public Observable<BaseData<ListData<Technician>>> searchTechnician(@Query("keyWord") String keyWord, @Query("pType") String pType, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("pageNo") int page, @Query("pageSize") int pageSize, @Query("city") String city) {
        return null;
    }

    @Override
    public Observable<BaseData<ListData<Outlet>>> searchOutlet(@Query("keyWord") String keyWord, @Query("pType") String pType, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("pageNo") int page, @Query("pageSize") int pageSize, @Query("city") String city) {
        return null;
    }

    /**
     * The argument named dType is bound to the projectType key; startPrice and endPrice arrive as
     * Strings, not numbers.
     */
    @Override
    public Observable<BaseData<ListData<Project>>> getProjectAppointments(@Query("startPrice") String startPrice, @Query("endPrice") String endPrice, @Query("majorId") String majorId, @Query("projectId") String projectId, @Query("groupType") String groupType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("projectType") String dType) {
        return null;
    }

    /**
     * Takes fourteen arguments. Unlike getProjectAppointments, dType here keeps its own key, and
     * sex, date, timeFrame and the location Strings are added.
     */
    @Override
    public Observable<BaseData<ListData<Technician>>> getTechnicianAppointments(@Query("startPrice") String startPrice, @Query("endPrice") String endPrice, @Query("sex") String sex, @Query("date") String date, @Query("timeFrame") String timeFrame, @Query("majorId") String majorId, @Query("projectId") String projectId, @Query("groupType") String groupType, @Query("dType") String dType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("city") String city) {
        return null;
    }

    @Override
    public Observable<BaseData<ListData<ProjectType>>> getProjectTypes(@Query("type") String type) {
        return null;
    }

    @Override
    public Observable<BaseData<Project>> getProjectDetail(@Query("projectId") long projectId) {
        return null;
    }

    /**
     * The result wraps Project.ProdcutCommentBean, a type nested in Project, not the
     * UserCommentBean used by the store and server detail APIs.
     */
    @Override
    public Observable<BaseData<ListData<Project.ProdcutCommentBean>>> getUserCommentList(@Query("type") String type, @Query("id") long id, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize) {
        return null;
    }

    /**
     * CollId is a long here, while RehabilitationStoreApiImpl's matching methods take it as a
     * String.
     */
    @Override
    public Observable<BaseData<CollectionBean>> projectDetailIsCollection(@Query("token") String token, @Query("collType") String collType, @Query("collId") long collId) {
        return null;
    }

    @Override
    public Observable<BaseData> projectDetailCollection(@Query("token") String token, @Query("collType") String collType, @Query("collId") long collId, @Query("type") String type) {
        return null;
    }

    @Override
    public Observable<BaseData<ProjuctTestBean>> checkIfTested(@Query("token") String token) {
        return null;
    }

    /**
     * Both RequestBody arguments are annotated with the same file key.
     */
    @Override
    public Observable<BaseData> uploadReport(@Query("token") String token, @Query("dir") String dir, @Query("file") RequestBody file1, @Query("file") RequestBody file2) {
        return null;
    }

    @Override
    public Observable<BaseData> collect(long id, long userId) {
        return null;
    }

    /**
     * Year, date and time are separate Strings, and recoveryOrAssess is a further String filter.
     */
    @Override
    public Observable<BaseData<ListData<Technician>>> getServerT(@Query("token") String token, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("year") String year, @Query("date") String date, @Query("time") String time, @Query("projectId") String projectId, @Query("recoveryOrAssess") String recoveryOrAssess, @Query("city") String city) {
        return null;
    }

    /**
     * Files is a List of Strings, unlike uploadReport's RequestBody arguments.
     */
    @Override
    public Observable<BaseData<ImagePathBean>> uploadImagesList(@Query("token") String token, @Query("dir") String dir, @Query("files") List<String> files) {
        return null;
    }

}
