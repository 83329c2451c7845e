/*
 * Submits feedback text together with the saved user's token. checkInputs runs first: invalid text
 * makes the view show a text error and sends no request. A successful request calls submitSuccess,
 * and codes 2 or 3 make the view handle a token error.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.SettingHelpApi;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.SettingHelpView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

/**
 * 意见反馈
 */

public class SettingHelpPresenter extends BasePresenter<SettingHelpView> {
    private SettingHelpApi api;

    @Override
    protected void onViewAttached() {

        api = ApiFactory.getFactory().create(SettingHelpApi.class);

    }

    public void submit(String content) {
        // Loading is shown only after validation passes, so rejected input never shows an
        // indicator.
        if (checkInputs(content)) {
            view.showLoading();
            // The token is read without a null check, so a saved user is required here.
            api.submit(content, UserHelper.getSavedUser().token)
                    .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData response) {
                            view.submitSuccess();
                        }

                        @Override
                        public boolean operationError(BaseData response, int code, String msg) {
                            if (code == 2 || code == 3) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        }
    }

    /**
     * Returns false and calls renderTextError for any content that
     * ValidationUtil.validateStringNotNull rejects; otherwise it returns true with no view call.
     */
    private boolean checkInputs(String content) {
        boolean result = true;
        if (!ValidationUtil.validateStringNotNull(content)) {
            view.renderTextError();
            result = false;
        }
        return result;
    }


}
