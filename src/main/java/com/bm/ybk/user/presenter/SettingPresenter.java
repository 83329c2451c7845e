/*
 * Fetches the settings phone number from the server and hands it to the view. The request shows no
 * loading indicator. The success callback still hides one before checking that the data is
 * present.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.api.SettingApi;
import com.bm.ybk.user.model.bean.SettingPhoneBean;
import com.bm.ybk.user.view.interfaces.SettingView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

/**
 * 获取电话号码
 */

public class SettingPresenter extends BasePresenter<SettingView> {
    private SettingApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(SettingApi.class);

    }

    public void getPhoneNumber() {
        api.getPhoneNumber()
                .compose(new ResponseTransformer<BaseData<SettingPhoneBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<SettingPhoneBean>>(view) {

                    @Override
                    public void success(BaseData<SettingPhoneBean> baseData) {
                        // Hiding comes before the null check, so the indicator is cleared even
                        // when the response carries no data.
                        view.hideLoading();
                        if (checkDataNotNull(baseData)){
                            view.getPhoneNumber(baseData.data);
                        }
                    }

                });
    }

}
