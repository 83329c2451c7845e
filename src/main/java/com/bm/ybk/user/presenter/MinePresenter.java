/*
 * Fetches two sets of data for the user's own page through MineCouponApi: coupon data keyed by the
 * saved user's cellphone, and profile data keyed by the saved user's token. Each call shows
 * loading and passes the response's data field straight to its own view callback. Neither adds
 * error handling beyond ResponseSubscriber.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.MineCouponApi;
import com.bm.ybk.user.model.bean.CouponBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.view.interfaces.MineView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class MinePresenter extends BasePresenter<MineView> {


    private MineCouponApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(MineCouponApi.class);
    }

    public void requestDate() {
        view.showLoading();
        // This request is keyed by cellphone rather than token, unlike userInfo. Both need a saved
        // user, because its fields are read without a null check.
        api.requestDate(UserHelper.getSavedUser().cellphone)
                .compose(new ResponseTransformer<BaseData<CouponBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<CouponBean>>(view) {
                    @Override
                    public void success(BaseData<CouponBean> couponBeanBaseData) {
                        view.success(couponBeanBaseData.data);
                    }
                });
    }

    public void userInfo() {
        view.showLoading();
        api.requestUserInfoDate(UserHelper.getSavedUser().token)
                .compose(new ResponseTransformer<BaseData<User>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<User>>(view) {
                    @Override
                    public void success(BaseData<User> userBaseData) {
                        view.successUserInfo(userBaseData.data);
                    }
                });
    }
}
