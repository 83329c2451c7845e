/*
 * Declares a paged fetch of UserContantBean entries for an int user id, returned inside BaseData
 * as a plain List.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.bean.UserContantBean;

import java.util.List;

import rx.Observable;

public interface UserContantsApi {

    Observable<BaseData<List<UserContantBean>>> getUserContantList(int userId, int pageNo, int pageSize);

}
