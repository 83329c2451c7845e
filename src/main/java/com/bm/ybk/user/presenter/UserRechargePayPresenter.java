/*
 * Runs the payment screen's server calls. Each public method shows loading, calls one
 * UserRechargePayApi endpoint with the saved user's token, and passes the result to
 * UserRechargePayView. In every method, error codes 2 and 3 go to view.tokenError, and other codes
 * trigger no extra view call here. Balance and offline submission take the same four string
 * parameters. They differ only in the endpoint they call and the tag they pass to submitSuccess.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.UserRechargePayApi;
import com.bm.ybk.user.model.bean.PayBean;
import com.bm.ybk.user.model.bean.UserCountBean;
import com.bm.ybk.user.view.interfaces.UserRechargePayView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

/**
 *  用户充值在线、线下支付
 */
public class UserRechargePayPresenter extends BasePresenter<UserRechargePayView> {


    /**
     * Set in onViewAttached, so every method here needs the view to be attached and a user to be
     * saved in UserHelper.
     */
    private UserRechargePayApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(UserRechargePayApi.class);
    }

    /**
     *  检验是否设置过密码
     */
    public void checkIsSettingPassword(){
        view.showLoading();
        api.checkIsSettingPassword(UserHelper.getSavedUser().token)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PayBean>>(view) {
                    @Override
                    public void success(BaseData<PayBean> stringBaseData) {

                    }

                    @Override
                    public boolean operationError(BaseData<PayBean> baseData, int errorNo, String strMsg) {
                        // Codes 2 and 3 are the only errors this presenter turns into a token
                        // error for the view.
                        if(errorNo == 2 || errorNo == 3){
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }

    /**
     * 校验 密码
     * @param passWord
     */
    public void checkPassWord(String passWord){
        view.showLoading();
        // The password is sent with the token. A successful response alone triggers
        // passwordSuccess, and the response body is not read.
        api.checkPassWord(UserHelper.getSavedUser().token, passWord)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.passwordSuccess();
                    }

                    @Override
                    public boolean operationError(BaseData baseData, int errorNo, String strMsg) {
                        if(errorNo == 2 || errorNo == 3){
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }


    /**
     * 提交余额支付的请求
     */
    public void submitPay(String doctorId, String number, String orderType, String money){
        view.showLoading();
        // doctorId, number, orderType and money are passed on as strings. No local validation
        // happens before the request.
        api.submitPay(UserHelper.getSavedUser().token, doctorId, number, orderType, money)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        // The tag "yue" lets the view tell this submission apart from the offline
                        // one, which reports "line".
                        view.submitSuccess("yue");
                    }

                    @Override
                    public boolean operationError(BaseData baseData, int errorNo, String strMsg) {
                        if(errorNo == 2 || errorNo == 3){
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }

    /**
     * 提交线下支付的请求
     */
    public void submitLinePay(String doctorId, String number, String orderType, String money){
        view.showLoading();
        // Same request shape as submitPay, but sent to the offline-payment endpoint.
        api.submitLinePay(UserHelper.getSavedUser().token, doctorId, number, orderType, money)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.submitSuccess("line");
                    }

                    @Override
                    public boolean operationError(BaseData baseData, int errorNo, String strMsg) {
                        if(errorNo == 2 || errorNo == 3){
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }

    /**
     *  检查是否存在充值密码
     */

    public void checkUpdate(){
        view.showLoading();
        // The subscriber is typed with raw BaseData, so data is cast to UserCountBean before being
        // handed to updatePassword.
        api.checkExist(UserHelper.getSavedUser().token)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.updatePassword((UserCountBean)baseData.data);
                    }

                    @Override
                    public boolean operationError(BaseData data, int errorNo, String strMsg) {
                        if(errorNo == 2 || errorNo == 3){
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }

}
