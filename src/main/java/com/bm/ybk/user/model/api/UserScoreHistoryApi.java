/*
 * Retrofit declaration for one paged POST that fetches a member's point history as a ListData page
 * of UserScoreHistoyBean inside BaseData.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.UserScoreHistoyBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * pageNo and pageSize pick the page, and memberType and genre are sent as ints.
 */
public interface UserScoreHistoryApi {
	/*
	 * 积分明细
	 */
	@POST("point/member/getMemberPointList")
	Observable<BaseData<ListData<UserScoreHistoyBean>>> getInfomationList(
			@Query("pageNo") int pageNo,
			@Query("pageSize") int pageSize,
			@Query("token") String token,
			@Query("memberType") int memberType,
			@Query("genre") int genre);
	
}
