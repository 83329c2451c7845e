/*
 * Fetches account and profile data for the user account screen. checkExist and checkUpdate call
 * the same checkExist endpoint with the saved token. They differ only in which view callback
 * receives the result: exist or updatePassword. moneyGive calls its endpoint without a token.
 * These three subscribe with a raw BaseData and cast data to UserCountBean. userInfo fetches the
 * User profile and does not override operationError. The other three send error codes 2 and 3 to
 * view.tokenError.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.UserCountApi;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.model.bean.UserCountBean;
import com.bm.ybk.user.view.interfaces.UserCountView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

/**
 * 用户账户信息
 */
public class UserCountPresenter extends BasePresenter<UserCountView> {

    private UserCountApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(UserCountApi.class);
    }
    /**
     * 查询账户信息
     */
    public void checkExist() {
        view.showLoading();
        // Needs a saved user, since its token is read without a null check.
        api.checkExist(UserHelper.getSavedUser().token)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        // data is cast to UserCountBean, so any other payload type throws
                        // ClassCastException here.
                        view.exist((UserCountBean) baseData.data);
                    }

                    @Override
                    public boolean operationError(BaseData listData, int errCode, String msg) {
                        if (errCode == 2 || errCode == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
    public void checkUpdate() {
        view.showLoading();
        // Same request as checkExist; only the success callback differs.
        api.checkExist(UserHelper.getSavedUser().token)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.updatePassword((UserCountBean) baseData.data);
                    }

                    @Override
                    public boolean operationError(BaseData listData, int errCode, String msg) {
                        if (errCode == 2 || errCode == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }

    /**
     * 领取余额
     */
    public void moneyGive(){
        view.showLoading();
        // No token is passed here, unlike the other calls in this class.
        api.moneyGive()
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        // The payload is cast the same way, so it too must be a UserCountBean.
                        view.giveSuccess((UserCountBean) baseData.data);
                    }

                    @Override
                    public boolean operationError(BaseData listData, int errCode, String msg) {
                        if (errCode == 2 || errCode == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }

    /**
     * 查询个人基本信息
     */
    public void userInfo() {
        view.showLoading();
        // Only success is overridden. Errors, including token errors, are left to
        // ResponseSubscriber's own handling.
        api.requestUserInfoDate(UserHelper.getSavedUser().token)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<User>>(view){
                    @Override
                    public void success(BaseData<User> userBean) {
                        view.successUserInfo(userBean.data);
                    }
                });
    }
}
