/*
 * Loads the signed-in user's saved contact list for the selected-service address screen. The
 * request is sent only when a saved user exists, and it carries that user's token. The list goes
 * to renderListProjuct, and codes 2 or 3 from the server make the view handle a token error.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.SelectedServerAddressApi;
import com.bm.ybk.user.model.bean.ContantsBean;
import com.bm.ybk.user.view.interfaces.SelectedServerAddressView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

/**
 * 已选服务收获地址
 */

public class SelectedServerAddressPresenter extends BasePresenter<SelectedServerAddressView> {
    private SelectedServerAddressApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(SelectedServerAddressApi.class);

    }

    public void requestSelectedServerAddressListData() {
        // With no saved user the method does nothing: no loading indicator, no request and no view
        // callback.
        if (UserHelper.getSavedUser()!=null) {
            view.showLoading();
            api.getContantsList(UserHelper.getSavedUser().token)
                    .compose(new ResponseTransformer<BaseData<ListData<ContantsBean>>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<ContantsBean>>>(view) {
                        @Override
                        public void success(BaseData<ListData<ContantsBean>> response) {
                            view.renderListProjuct(response.data.list);
                        }

                        @Override
                        public boolean operationError(BaseData<ListData<ContantsBean>> listDataBaseData, int code, String msg) {
                            // Only codes 2 and 3 trigger tokenError; any other code gets no extra
                            // handling in this subscriber.
                            if (code == 2 || code == 3) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        }
    }
}
