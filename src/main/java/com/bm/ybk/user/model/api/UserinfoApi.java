/*
 * Retrofit declaration that posts a profile update with the session token, nickname, avatar path,
 * age and sex, all as query parameters, and decodes the reply as BaseData<User>.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.bean.User;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface UserinfoApi {

	/*
	 * 更新用户资料
	 */
	@POST("doctor/updatePersonDetail")
	Observable<BaseData<User>> updateUserinfo(
			@Query("token") String token,
			@Query("nickName") String nickName,
			@Query("headImg") String headImg,
			@Query("age") int age,
			@Query("sex") int sex);

}
