/*
 * Checks recharge form input locally and asks the server whether a phone number is registered. The
 * two validation methods report only the first failing check to the view. When every check passes
 * they call view.success and return true, otherwise false. checkUserRegister is the only network
 * call, and it sends the phone number without a token.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.api.UserRechargeApi;
import com.bm.ybk.user.model.bean.AboutUsBean;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.UserRechargeView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

/**
 *  用户充值
 */
public class UserRechargePresenter extends BasePresenter<UserRechargeView> {

    /**
     * Created when the view attaches and used only by checkUserRegister.
     */
    private UserRechargeApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(UserRechargeApi.class);
    }

    /**
     * 用户请求
     * @param phone
     * @param money
     */
    public boolean userRechargeRequest(String phone, String money){
        // Order matters: an empty phone is reported before an empty amount, and the phone's format
        // is checked only once both are present.
        if(!ValidationUtil.validateStringNotNull(phone)){
            view.phoneValidationNull();
        }else if(!ValidationUtil.validateStringNotNull(money)){
            view.moneyNull();
        }else if(!ValidationUtil.validatePhone(phone)){
            view.phoneValidationMiss();
        }else{
            view.success();
            return true;
        }
        return false;
    }

    /**
     * 给其他人充值的时候做判断
     * @param phone
     * @param rephone
     * @param money
     * @return
     */
    public boolean userRechargeToOtherPerRequest(String phone, String rephone, String money){
        // Both numbers must be non-empty, then both well-formed, then equal, and money is checked
        // last. So a form with mismatched phones and an empty amount reports twoPhoneNotSame, not
        // moneyNull.
        if(!ValidationUtil.validateStringNotNull(phone) || !ValidationUtil.validateStringNotNull(rephone)){
            view.phoneValidationNull();
        }else if(!ValidationUtil.validatePhone(phone) || !ValidationUtil.validatePhone(rephone)){
            view.phoneValidationMiss();
        }else if(!ValidationUtil.validateStringIsSame(phone, rephone)){
            view.twoPhoneNotSame();
        }else if(!ValidationUtil.validateStringNotNull(money)){
            view.moneyNull();
        }else{
            view.success();
            return true;
        }
        return false;
    }


    public void checkUserRegister(String phone){
        view.showLoading();
        // The phone number is the only argument, and the response data goes straight to
        // checkSuccess.
        api.checkUserRedgister(phone)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<AboutUsBean>>(view) {
                    @Override
                    public void success(BaseData<AboutUsBean> aboutUsBeanBaseData) {
                        view.checkSuccess(aboutUsBeanBaseData.data);
                    }

                    @Override
                    public boolean operationError(BaseData<AboutUsBean> data, int errorNo, String strMsg) {
                        if(errorNo == 2 || errorNo == 3){
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }

}
