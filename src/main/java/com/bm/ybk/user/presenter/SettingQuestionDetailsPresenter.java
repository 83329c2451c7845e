/*
 * Fetches one common question by its id and passes the result to the view's success callback. The
 * request shows no loading indicator. The success path hides one before checking the data, and the
 * base subscriber handles errors.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.api.SettingQuestionDetailsApi;
import com.bm.ybk.user.model.bean.SettingQuestionBean;
import com.bm.ybk.user.view.interfaces.SettingQuestionDetailsView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

/**
 * 常见问题详情
 */

public class SettingQuestionDetailsPresenter extends BasePresenter<SettingQuestionDetailsView> {
    private SettingQuestionDetailsApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(SettingQuestionDetailsApi.class);

    }

    public void getQuestionDetails(int id) {
        api.getQuestionDetails(id)
                .compose(new ResponseTransformer<BaseData<SettingQuestionBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<SettingQuestionBean>>(view) {

                    @Override
                    public void success(BaseData<SettingQuestionBean> baseData) {
                        // Hiding first clears the indicator even when checkDataNotNull rejects the
                        // response and success is never called.
                        view.hideLoading();
                        if (checkDataNotNull(baseData)){
                            view.success(baseData.data);
                        }
                    }

                });
    }
}
