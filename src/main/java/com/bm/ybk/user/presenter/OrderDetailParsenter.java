/*
 * Handles one order through OrderDetailApi: loading its details, loading details of a finished
 * order, cancelling it, and confirming it. Every request shows loading first, sends the saved
 * user's token with the order id, and reports success to a separate view callback, so one view
 * serves all four flows. Three of the four route error codes 2 and 3 to view.tokenError; the
 * finished-order request leaves errors to ResponseSubscriber. api is only set in onViewAttached,
 * so calls must come after the view is attached.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.OrderDetailApi;
import com.bm.ybk.user.model.bean.FinishOrderDetailBean;
import com.bm.ybk.user.model.bean.OrderDetailBean;
import com.bm.ybk.user.view.interfaces.OrderDetailCommonView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class OrderDetailParsenter extends BasePresenter<OrderDetailCommonView> {
    private OrderDetailApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(OrderDetailApi.class);
    }

    /**
     * 请求订单详情数据
     */
    public void requestOrderDetailData(String orderId) {
        view.showLoading();
        // This needs a saved user, because its token is read without the null check that
        // OrderCountPresenter makes.
        api.getOrderDetailData(UserHelper.getSavedUser().token, orderId)
                .compose(new ResponseTransformer<BaseData<OrderDetailBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<OrderDetailBean>>(view) {
                    @Override
                    public void success(BaseData<OrderDetailBean> orderDetailBeanBaseData) {
                        // Only the data field is rendered; the BaseData wrapper is dropped.
                        view.renderView(orderDetailBeanBaseData.data);
                    }

                    @Override
                    public boolean operationError(BaseData<OrderDetailBean> orderDetailBeanBaseData, int errorCode, String message) {
                        if (errorCode == 2 || errorCode == 3) {
                            // Codes 2 and 3 call tokenError, and every path returns false.
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }

    /**
     * 请求完成订单的详情数据
     */
    public void requestFinishOrderDetailData(String orderId) {
        view.showLoading();
        // No operationError override follows, so codes 2 and 3 do not reach tokenError for this
        // request.
        api.getFinishOrderDetailData(UserHelper.getSavedUser().token, orderId)
                .compose(new ResponseTransformer<BaseData<FinishOrderDetailBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<FinishOrderDetailBean>>(view) {
                    @Override
                    public void success(BaseData<FinishOrderDetailBean> finishOrderDetailBeanBaseData) {
                        view.renderFinishView(finishOrderDetailBeanBaseData.data);
                    }

                });
    }

    /**
     * 取消订单
     */
    public void requestCancelOrder(String orderId, String reason, String content, String type) {
        view.showLoading();
        // reason, content and type are forwarded unchecked, after the token and order id, in that
        // order.
        api.cancelOrder(UserHelper.getSavedUser().token, orderId, reason, content, type)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData completeOrderBeanBaseData) {
                        // The success callback receives no response data; only the outcome reaches
                        // the view.
                        view.cancelOrderSuccess();
                    }

                    @Override
                    public boolean operationError(BaseData orderDetailBeanBaseData, int errorCode, String message) {
                        if (errorCode == 2 || errorCode == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }

    /**
     * 是否确认订单
     */
    public void tureOrder(String orderId, String type) {
        view.showLoading();
        // type is forwarded as given, with no local check. The view hears only tureOrderSuccess,
        // or tokenError for codes 2 and 3.
        api.tureOrder(UserHelper.getSavedUser().token, orderId, type)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.tureOrderSuccess();
                    }

                    @Override
                    public boolean operationError(BaseData orderDetailBeanBaseData, int errorCode, String message) {
                        if (errorCode == 2 || errorCode == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
}
