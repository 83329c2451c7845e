/*
 * Loads one consult order's details for the saved user and passes them to the view. The API proxy
 * is built when the view attaches. Each request sends the saved user's token with the order id,
 * and statuses 2 and 3 are routed to the view's tokenError.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.ConsultOrderDetailApi;
import com.bm.ybk.user.model.bean.OrderDetailBean;
import com.bm.ybk.user.view.interfaces.ConsultOrderDetailView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class ConsultOrderDetailPresenter extends BasePresenter<ConsultOrderDetailView> {
    private ConsultOrderDetailApi api;

    @Override
    protected void onViewAttached() {
        // requestOrderDetailData uses this proxy, so it must be called only after the view is
        // attached.
        api = ApiFactory.getFactory().create(ConsultOrderDetailApi.class);
    }

    /**
     * 获取订单详情信息
     */
    public void requestOrderDetailData(String orderId) {
        view.showLoading();
        // A saved user must exist, because its token is read without a null check.
        api.getOrderDetailData(UserHelper.getSavedUser().token,orderId)
                .compose(new ResponseTransformer<BaseData<OrderDetailBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<OrderDetailBean>>(view) {
                    @Override
                    public void success(BaseData<OrderDetailBean> baseData) {
                        view.renderConsultOrderDetailView(baseData.data);
                    }

                    @Override
                    public boolean operationError(BaseData<OrderDetailBean> orderDetailBeanBaseData, int status, String message) {
                        // Only statuses 2 and 3 reach tokenError. False is returned for every
                        // status.
                        if (status == 2 || status == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
}
