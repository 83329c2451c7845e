/*
 * Requests order counts for the saved user through OrderCountApi, passing the isOursOrder value
 * through, and renders the result. Without a saved user the method returns silently. Unlike the
 * other requests here, it never calls showLoading. Error codes 2 and 3 go to view.tokenError.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.OrderCountApi;
import com.bm.ybk.user.model.bean.OrderCountBean;
import com.bm.ybk.user.view.interfaces.OrderCountView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class OrderCountPresenter extends BasePresenter<OrderCountView> {

    private OrderCountApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(OrderCountApi.class);
    }

    public void requestOrderCount(String isOursOrder) {
        // This guard protects the token read below. getSavedUser is called again there rather than
        // cached, so the code relies on both calls returning the same user.
        if (UserHelper.getSavedUser() != null) {
            api.getOrderSumCount(UserHelper.getSavedUser().token, isOursOrder)
                    .compose(new ResponseTransformer<BaseData<OrderCountBean>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<OrderCountBean>>(view) {
                        @Override
                        public void success(BaseData<OrderCountBean> orderCountBeanBaseData) {
                            view.renderOrderNum(orderCountBeanBaseData.data);
                        }

                        @Override
                        public boolean operationError(BaseData<OrderCountBean> orderCountBeanBaseData, int errorCode, String message) {
                            // Returns false for every code after the tokenError call for codes 2
                            // and 3.
                            if (errorCode == 2 || errorCode == 3) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        }
    }
}
