/*
 * Supports a points-exchange screen through SelectedServerAddressApi. It loads the saved user's
 * contact list and either hands the first entry to the view or asks the user to choose an address.
 * It then submits the exchange order with a product id, contact id and notes. Both requests use
 * the saved user's token and do nothing when no user is saved. The point value given to
 * comiteOrder stays on the client and goes back to the view on success.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.SelectedServerAddressApi;
import com.bm.ybk.user.model.bean.ContantsBean;
import com.bm.ybk.user.view.interfaces.ScoreExchangeView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class ScoreExchangePresenter extends BasePresenter<ScoreExchangeView> {
    private SelectedServerAddressApi api;

    @Override
    protected void onViewAttached() {
        // The base hook runs first, then the api is created.
        super.onViewAttached();
        api = ApiFactory.getFactory().create(SelectedServerAddressApi.class);
    }

    public void requestSelectedServerAddressListData() {
        // Without a saved user the method returns with no loading shown and no view callback.
        if (UserHelper.getSavedUser() != null) {
            view.showLoading();
            api.getContantsList(UserHelper.getSavedUser().token)
                    .compose(new ResponseTransformer<BaseData<ListData<ContantsBean>>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<ContantsBean>>>(view) {
                        @Override
                        public void success(BaseData<ListData<ContantsBean>> baseData) {
                            if (checkDataNotNull(baseData)) {
                                if (checkDataNotNull(baseData)) {
                                    // A null or empty list leads to chooseAddress; otherwise only
                                    // index 0 is used, so a three-entry list shows just the first.
                                    if (baseData.data.list != null && baseData.data.list.size() > 0) {
                                        ContantsBean data = baseData.data.list.get(0);
                                        view.getAddress(data);
                                    } else {
                                        view.chooseAddress();
                                    }
                                }
                            }
                        }

                        @Override
                        public boolean operationError(BaseData<ListData<ContantsBean>> listBaseData, int errorCode, String errorMessage) {
                            // Codes 2 and 3 call tokenError; false is returned for every code.
                            if (errorCode == 2 || errorCode == 3) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        }
    }

    /**
     * point is final so the subscriber can pass it to exchangeSuccess; it is not sent in the
     * request.
     */
    public void comiteOrder(String pointProductId, String contactsId, String customer_notes, final int point) {
        if (UserHelper.getSavedUser() != null) {
            view.showLoading();
            // The last argument is the fixed role string custom.
            api.comiteOrder(UserHelper.getSavedUser().token, pointProductId, contactsId, customer_notes, "custom")
                    .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            view.exchangeSuccess(point);
                        }

                        @Override
                        public boolean operationError(BaseData listBaseData, int errorCode, String errorMessage) {
                            if (errorCode == 2 || errorCode == 3) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        }
    }
}
