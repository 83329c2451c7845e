/*
 * Drives a shop detail screen through RehabilitationStoreApi. It fetches the shop's details by id,
 * asks whether the saved user has collected the shop, and sends a collection request with a
 * caller-given type. Both collection calls use the fixed target kind "shop" and the token of
 * UserHelper's saved user. Results return to RehabilitationStoreDetailView, and the api field
 * exists only after onViewAttached.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.RehabilitationStoreApi;
import com.bm.ybk.user.model.bean.CollectionBean;
import com.bm.ybk.user.model.bean.ShopDetail;
import com.bm.ybk.user.view.interfaces.RehabilitationStoreDetailView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class RehabilitationStorePresenter extends BasePresenter<RehabilitationStoreDetailView> {
    /**
     * Null until onViewAttached runs, so no request may start before the view is attached.
     */
    RehabilitationStoreApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(RehabilitationStoreApi.class);
    }

    public void getData(String id) {
        // Uses the full loading indicator, while requestCollection uses the single-request one.
        view.showLoading();
        api.getData(id)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ShopDetail>>(view) {
                    @Override
                    public void success(BaseData<ShopDetail> baseData) {
                        view.renderData(baseData.data);
                    }
                });
    }

    public void requestIsCollection(String shop_id) {
        // With no saved user nothing is sent and the view gets no callback.
        if (UserHelper.getSavedUser() != null) {
            api.projectDetailIsCollection(UserHelper.getSavedUser().token, "shop",shop_id)
                    .compose(new ResponseTransformer<BaseData<CollectionBean>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<CollectionBean>>(view) {
                        @Override
                        public void success(BaseData<CollectionBean> baseData) {
                            // Only the effective flag of the returned bean reaches the view.
                            view.renderInfomationCollection(baseData.data.effective);
                        }

                        @Override
                        public boolean operationError(BaseData<CollectionBean> collectionBeanBaseData, int errorCode, String errorMessage) {
                            // Codes 2 and 3 call tokenError; false is returned for every code.
                            if (errorCode == 2 || errorCode == 3) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        }
    }

    public void requestCollection(String shop_id, final String type) {
        view.showSingleRequestLoading();
        // Reads the saved user's token without a null check, so a user must be saved before this
        // is called.
        api.projectDetailCollection(UserHelper.getSavedUser().token, "shop",shop_id, type)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        // Echoes the caller's type, which is why the parameter is final; the
                        // response body is not read.
                        view.renderInfomationCollectionResult(type);
                    }

                    @Override
                    public boolean operationError(BaseData baseData, int errorCode, String errorMessage) {
                        if (errorCode == 2 || errorCode == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
}
