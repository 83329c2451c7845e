/*
 * Reads archive records for the token: a paged, filterable list, and one record's details by an id
 * string.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.UserArchivesBean;
import com.bm.ybk.user.model.bean.UserArchivesDetailsBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface UserArchivesApi {

    /**
     * phoneNumber goes out under the keyword key, and startDate and endDate go out as start and
     * end; their text is passed through unchanged as Strings.
     */
    @POST("archives/findMyArchives")
    Observable<BaseData<ListData<UserArchivesBean>>> getArchivesList(@Query("token") String token,
                                                                     @Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("keyword") String phoneNumber,
                                                                     @Query("start") String startDate,
                                                                     @Query("end") String endDate);

    /**
     * Returns a UserArchivesDetailsBean rather than the list's UserArchivesBean, so list items and
     * details are parsed into different types.
     */
    @POST("archives/findMyArchivesDetail")
    Observable<BaseData<UserArchivesDetailsBean>> getArchivesDetails(@Query("token") String token,
                                                                               @Query("id") String id);

}
