/*
 * Presenter for the recommendation reward screen with three independent requests: a single reward
 * summary, a reward list and a share id. Each shows loading first, renders its own payload through
 * a separate view method and treats status 2 or 3 as a token error.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.AwardRecommendApi;
import com.bm.ybk.user.model.bean.AwardRecommendBean;
import com.bm.ybk.user.view.interfaces.AwardRecommendView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class AwardRecommendPresenter extends BasePresenter<AwardRecommendView> {
    /**
     * Created on view attach, so none of the three requests may run before it.
     */
    private AwardRecommendApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(AwardRecommendApi.class);
    }

    public void requestDate() {
        view.showLoading();
        // Sends the saved user's token with the fixed type string "custom", and the view gets the
        // bare AwardRecommendBean.
        api.requestDate(UserHelper.getSavedUser().token,"custom")
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<AwardRecommendBean>>(view) {
                    @Override
                    public void success(BaseData<AwardRecommendBean> baseData) {
                        view.success(baseData.data);
                    }
                    @Override
                    public boolean operationError(BaseData<AwardRecommendBean> aboutUsBeanBaseData,int status,String msg) {
                        if (status == 3 || status == 2) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
    public void requestDateList() {
        view.showLoading();
        // Same token and "custom" type as requestDate, but the view receives data.list from the
        // ListData wrapper.
        api.requestDateList(UserHelper.getSavedUser().token,"custom")
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<AwardRecommendBean>>>(view) {
                    @Override
                    public void success(BaseData<ListData<AwardRecommendBean>> baseData) {
                        view.successList(baseData.data.list);
                    }
                    @Override
                    public boolean operationError(BaseData<ListData<AwardRecommendBean>> aboutUsBeanBaseData,int status,String msg) {
                        if (status == 3 || status == 2) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
    /**
     * Sends no token. The numeric user id is turned into a string by concatenation, so an id of 42
     * is sent as "42".
     */
    public void requestSharedId() {
        view.showLoading();
        api.requestSharedId(UserHelper.getSavedUser().id+"")
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<AwardRecommendBean>>(view) {
                    @Override
                    public void success(BaseData<AwardRecommendBean> baseData) {
                        // The result goes to sharedSuccess instead of success, so the view can
                        // tell the share payload apart from the summary.
                        view.sharedSuccess(baseData.data);
                    }
                    @Override
                    public boolean operationError(BaseData<AwardRecommendBean> aboutUsBeanBaseData,int status,String msg) {
                        if (status == 3 || status == 2) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
}
