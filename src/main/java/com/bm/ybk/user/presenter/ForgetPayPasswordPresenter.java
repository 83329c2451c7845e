/*
 * Sends a code request and a code check for the saved user's cellphone, and reports each success
 * through its own view callback. Both calls send the same fixed "3" value and show loading before
 * the request.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.ForgetPayPasswordApi;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.ForgetPayPasswordView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class ForgetPayPasswordPresenter extends BasePresenter<ForgetPayPasswordView> {
    private ForgetPayPasswordApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(ForgetPayPasswordApi.class);
    }

    public void getValidateCode() {
        view.showLoading();
        // A saved user must exist, because its cellphone is read without a null check.
        api.getValidateCode(UserHelper.getSavedUser().cellphone, "3")
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.validateSuccess();
                    }
                });
    }

    public void checkCode(String code) {
        // When validateStringNotNull rejects the code, the view's showText is called and no
        // request is made.
        if (!ValidationUtil.validateStringNotNull(code)) {
            view.showText();
        } else {
            view.showLoading();
            // The code the user typed goes out with the same cellphone and "3" value used when the
            // code was requested.
            api.checkCode(UserHelper.getSavedUser().cellphone, code, "3")
                    .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            view.checkSuccess();
                        }
                    });
        }
    }
}
