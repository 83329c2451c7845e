/*
 * Manages the member's common contacts with four calls: list, add, delete and update. Each is
 * token-scoped and posted as URL query parameters. Add and update return the stored ContantsBean,
 * while delete returns a bare BaseData.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.ContantsBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CommonContantsApi {
    @POST("contacts/getContactsList")
    Observable<BaseData<ListData<ContantsBean>>>getContantsList(@Query("token")String token);

    /**
     * Every field is a String, including sex, birthday, relation and isDefault. Retrofit omits any
     * that are null, so a caller that leaves idCard or guardianIdCard unset sends no key for it.
     * Names, identity numbers and addresses all end up in the request URL rather than a body.
     */
    @POST("contacts/addContacts")
    Observable<BaseData<ContantsBean>>addContants(@Query("token")String token,
                                                  @Query("name")String name,
                                                  @Query("telephone")String telephone,
                                                  @Query("fullAddress")String fullAddress,
                                                  @Query("doorplate")String doorplate,
                                                  @Query("servicerName")String servicerName,
                                                  @Query("sex")String sex,
                                                  @Query("birthday")String birthday,
                                                  @Query("relation")String relation,
                                                  @Query("idCard")String idCard,
                                                  @Query("guardianIdCard")String guardianIdCard,
                                                  @Query("isDefault")String isDefault);

    /**
     * The contact is addressed by its long id, which, being primitive, is always present in the
     * query.
     */
    @POST("contacts/delContacts")
    Observable<BaseData>deleteConstants(@Query("token")String token,@Query("id")long id);

    /**
     * Takes the same fields as addContants, in the same order after the token, with the id of the
     * contact to change inserted after the token. Callers can therefore build both requests from
     * the same set of values.
     */
    @POST("contacts/updateContacts")
    Observable<BaseData<ContantsBean>>updataContants(@Query("token")String token,
                                                     @Query("id")long id,
                                                     @Query("name")String name,
                                                     @Query("telephone")String telephone,
                                                     @Query("fullAddress")String fullAddress,
                                                     @Query("doorplate")String doorplate,
                                                     @Query("servicerName")String servicerName,
                                                     @Query("sex")String sex,
                                                     @Query("birthday")String birthday,
                                                     @Query("relation")String relation,
                                                    @Query("idCard")String idCard,
                                                    @Query("guardianIdCard")String guardianIdCard,
                                                     @Query("isDefault")String isDefault);
}
