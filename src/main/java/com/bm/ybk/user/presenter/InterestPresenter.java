/*
 * Validates the user's chosen hobbies string and, if it passes, submits it with the saved user's
 * token through AccountApi, then tells the view when the server accepts it. The api field is only
 * set in onViewAttached, so interest must be called after the view is attached.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.AccountApi;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.InterestView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.ToastMgr;

public class InterestPresenter extends BasePresenter<InterestView> {
    private AccountApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(AccountApi.class);
    }

    /**
     * 兴趣选择 确认按钮
     */
    public void interest(String hobbies) {
        // A selection that fails validateStringNotNull stops here with a toast, so no request is
        // sent and showLoading is never called.
        if (!ValidationUtil.validateStringNotNull(hobbies)) {
            ToastMgr.show("请选择你感兴趣的内容");
        } else {
            view.showLoading();
            api.interest(UserHelper.getSavedUser().token, hobbies)
                    .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            view.success();
                        }
                    });
        }
    }
}
