/*
 * Declares a paged lookup of AwardBean items for a token, returned inside BaseData as a plain
 * List.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.bean.AwardBean;

import java.util.List;

import rx.Observable;

public interface RecomendDetailApi {
    Observable<BaseData<List<AwardBean>>> getRecomendDetailDate(String token, int pageNo, int pageSize);
}
