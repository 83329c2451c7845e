/*
 * Checks payment-password input locally and, when it passes, sends it to the server through
 * UserRechargeModifyApi. Both setNewPassword and updatePassword run validationInput first and only
 * make a request when it returns true. Each result is reported to the attached view. The api field
 * is set in onViewAttached, so both request methods depend on the view having been attached first.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.UserRechargeModifyApi;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.UserRechargeModifyView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

/**
 *  修改支付密码
 */
public class UserRechargeModifyPresent extends BasePresenter<UserRechargeModifyView> {

    /**
     * Created by ApiFactory when the view attaches and null before then.
     */
    private UserRechargeModifyApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(UserRechargeModifyApi.class);
    }

    public void setNewPassword(String newPasswrod, String rsNewPasswrod) {
        // Passing null as the old password skips the old-password branch, so only the two new
        // entries, their lengths and their equality are checked.
        boolean result = validationInput(null, newPasswrod, rsNewPasswrod);
        if (result) {
            // The saved user's token authenticates the request. On success the view gets success,
            // and error codes 2 and 3 go to tokenError.
            api.setPassword(newPasswrod, UserHelper.getSavedUser().token)
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            view.success();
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

    }

    /**
     *  验证数据
     * @param oldPassWord
     * @param newPasswrod
     * @param rsNewPasswrod
     */
    public boolean validationInput(String oldPassWord, String newPasswrod, String rsNewPasswrod) {
        // Checks run in order and only the first failure is reported. Lengths from 6 to 16
        // inclusive pass. For example, with a null old password, a new password of "abc12" (5
        // chars) stops at newPasswrodNotNull, while "abc123" and "abc124" pass every length check
        // and end at oldNewPasswordNotSame.
        if (oldPassWord != null && (!ValidationUtil.validateStringNotNull(oldPassWord) || newPasswrod.length() < 6 || newPasswrod.length() > 16)) {
            view.oldPasswordNotNull();
        }else if (!ValidationUtil.validateStringNotNull(newPasswrod) ||
                newPasswrod.length() < 6 || newPasswrod.length() > 16) {
            view.newPasswrodNotNull();
        } else if (!ValidationUtil.validateStringNotNull(rsNewPasswrod) ||
                rsNewPasswrod.length() < 6 || rsNewPasswrod.length() > 16) {
            view.reNewPasswordNotNull();
        } else if (!ValidationUtil.validateStringIsSame(newPasswrod, rsNewPasswrod)) {
            view.oldNewPasswordNotSame();
        }else{
            return true;
        }
        return false;
    }

    /**
     * Unlike setNewPassword, this sends userId with the old and new passwords instead of the
     * token, and its subscriber adds no operationError handling.
     */
    public void updatePassword(int userId, String oldPassword, String newPassword, String rsNewPasswrod){
        //做数据的验证
        boolean result  = validationInput(oldPassword, newPassword, rsNewPasswrod);
        if(result){
            //做数据更新
            api.userUpdatePassword(userId, oldPassword, newPassword)
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            view.success();
                        }
                    });
        }
    }

}
