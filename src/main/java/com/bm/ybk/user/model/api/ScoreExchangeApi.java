/*
 * Declares an exchange request that takes a point product id, a contacts id and a remark.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;

import rx.Observable;

public interface ScoreExchangeApi {
    Observable<BaseData>  exChangeRequest(String pointProductId,String contactsId,String remark);
}
