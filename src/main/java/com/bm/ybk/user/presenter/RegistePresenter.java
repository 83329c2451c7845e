/*
 * Handles phone checks for registration and password reset: it requests a phone verification code
 * through AccountApi and validates phone and code input locally before signalling the view. Only
 * getValidateCode makes a network call; the two check methods only test that the code is
 * non-empty.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.api.AccountApi;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.RegisteView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class RegistePresenter extends BasePresenter<RegisteView>{
    private AccountApi api;

    @Override
    public void attachView(RegisteView view) {
        super.attachView(view);
        // The api is created after super.attachView, so getValidateCode needs attachView to have
        // run first.
        api= ApiFactory.getFactory().create(AccountApi.class);
    }
    //获取手机验证码
    public void getValidateCode(String phone,String send_to ) {
        // Both the non-null check and the phone format must pass; otherwise phoneError() is shown
        // and no request is sent.
        if (ValidationUtil.validateStringNotNull(phone) && ValidationUtil.validatePhone(phone)) {
            view.showLoading();
            api.getValidateCode(phone,send_to).compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            view.validateSuccess();
                        }
                    });
        } else {
            view.phoneError();
        }
    }
    //注册验证手机号
    public void registeCheckPhone(String phone,String validateCode) {
        if(ValidationUtil.validateStringNotNull(phone) && ValidationUtil.validatePhone(phone)){
            // Only the presence of the code is checked here and it is not compared with the
            // server, so any non-empty code reaches checkSuccess().
            if(!ValidationUtil.validateStringNotNull(validateCode)){
                view.validateError();
            }else{
                view.checkSuccess();
            }
        }else{
            view.phoneError();
        }

    }
    //忘记密码验证手机
    public void forgetPswCheckPhone(String phone,String code) {
        // Same rules as registeCheckPhone: a bad phone gives phoneError(), an empty code gives
        // validateError(), and anything else gives checkSuccess().
        if(ValidationUtil.validateStringNotNull(phone) && ValidationUtil.validatePhone(phone)){
            if(!ValidationUtil.validateStringNotNull(code)){
                view.validateError();
            }else{
                view.checkSuccess();
            }
        }else{
            view.phoneError();
        }
    }
}
