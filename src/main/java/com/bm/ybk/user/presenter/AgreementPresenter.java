package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.api.AgreementApi;
import com.bm.ybk.user.model.bean.AboutUsBean;
import com.bm.ybk.user.view.interfaces.AgreementView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

/**
 * Loads agreement content by type. It uses the same AboutUsBean response and the same flow as the
 * about-us screen.
 */
public class AgreementPresenter extends BasePresenter<AgreementView>{
    private AgreementApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(AgreementApi.class);
    }

    /**
     * The api is created on attach, so this must run after the view is attached.
     */
    public void requestDate(String type) {
        view.showLoading();
        api.requestDate(type)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<AboutUsBean>>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.success((AboutUsBean) baseData.data);
                    }
                    @Override
                    public boolean operationError(BaseData<AboutUsBean> aboutUsBeanBaseData,int status,String msg) {
                        // Statuses 2 and 3 both mean a token failure here; the method returns
                        // false for every status.
                        if (status == 3 || status == 2) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
}
