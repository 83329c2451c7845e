/*
 * Presenter that loads one archive record by id for the saved user and shows it, sending status 2
 * or 3 to tokenError.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.UserArchivesApi;
import com.bm.ybk.user.model.bean.UserArchivesDetailsBean;
import com.bm.ybk.user.view.interfaces.ArchivesDetailsView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class ArchivesDetailsPresenter extends BasePresenter<ArchivesDetailsView> {
    private UserArchivesApi api;

    @Override
    protected void onViewAttached() {
        // This presenter calls the base onViewAttached before creating its api.
        super.onViewAttached();
        api = ApiFactory.getFactory().create(UserArchivesApi.class);
    }
    /**
     * Requires a saved user, since its token is read directly. The recordId string is sent
     * unchanged, and the view receives the unwrapped UserArchivesDetailsBean.
     */
    public void getArchivesDetails(String recordId){
        view.showLoading();
        api.getArchivesDetails(UserHelper.getSavedUser().token,recordId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<UserArchivesDetailsBean>>(view) {
                    @Override
                    public void success(BaseData<UserArchivesDetailsBean> userArchivesDetailsBeanBaseData) {
                        view.getArchivesDetails(userArchivesDetailsBeanBaseData.data);
                    }

                    @Override
                    public boolean operationError(
                            BaseData<UserArchivesDetailsBean> userArchivesDetailsBeanBaseData, int status, String msg) {
                        if (status == 3 || status == 2) {

                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
}
