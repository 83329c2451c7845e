/*
 * Lists the token owner's ContantsBean contacts and saves a point-product order that names one
 * contact by contactsId, along with a remark and a type.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.ContantsBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SelectedServerAddressApi {

    @POST("contacts/getContactsList")
    Observable<BaseData<ListData<ContantsBean>>> getContantsList(@Query("token")String token);

    /**
     * Takes the same fields as ScoreExchangeApi.exChangeRequest plus token and type, and returns
     * no typed payload.
     */
    @POST("point/order/saveOrder")
    Observable<BaseData> comiteOrder(@Query("token")String token,
                                     @Query("pointProductId")String pointProductId,
                                     @Query("contactsId")String contactsId,
                                     @Query("remark")String remark,
                                     @Query("type")String type);

}
