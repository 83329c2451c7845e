/*
 * Retrofit declarations for paying an order from balance or offline, checking whether a payment
 * password is set or correct, and requesting a WeChat unified order. Every parameter uses @Query,
 * so values go in the URL query string of a POST, not in a form body. Replies come back as RxJava
 * Observables of BaseData. The wxPay path is an absolute URL, so Retrofit sends that call to its
 * own host instead of the base URL.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.bean.PayBean;
import com.bm.ybk.user.model.bean.UserCountBean;
import com.bm.ybk.user.model.bean.WXBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every method except wxPay takes the session token as its first query parameter.
 */
public interface UserRechargePayApi {

	/*
	 * 提交支付
	 */
	@POST("pay/payByBlance")
	Observable<BaseData> submitPay(
			@Query("token") String token,
			@Query("doctorId")String doctorId,
			@Query("number")String number,
			@Query("orderType")String orderType,
			@Query("money")String money);
	
	/*
	 * 提交线下支付
	 */
	@POST("pay/payOffLine")
	Observable<BaseData> submitLinePay(
			@Query("token") String token,
			@Query("doctorId")String doctorId,
			@Query("number")String number,
			@Query("orderType")String orderType,
			@Query("money")String money);
	
	/*
	 * 检测是否设置密码
	 */
	@POST("member/isExistPassword")
	Observable<BaseData<UserCountBean>> checkExist(
			@Query("token") String token);
	
	/**
	 * Same member/isExistPassword path as checkExist, but the payload is decoded into PayBean,
	 * whose only field is count, instead of UserCountBean.
	 */
	@POST("member/isExistPassword")
	Observable<BaseData<PayBean>> checkIsSettingPassword(
			@Query("token") String token);

	/*
	 * 检测支付密码
	 */
	@POST("member/isRightPassword")
	Observable<BaseData> checkPassWord(
			@Query("token") String token,
			@Query("password") String password);

	/*
	 *微信支付
	 */
	@POST("https://api.mch.weixin.qq.com/pay/unifiedorder")
	Observable<BaseData<WXBean>> wxPay(
			@Query("appid") String appid,
			@Query("mch_id") String mch_id,
			@Query("nonce_str") String nonce_str,
			@Query("sign") String sig,
			@Query("body") String body,
			@Query("out_trade_no") String out_trade_no,
			@Query("total_fee") String total_fee,
			@Query("notify_url") String notify_url,
			@Query("spbill_create_ip") String ip,
			@Query("trade_type") String trade_type);

}
