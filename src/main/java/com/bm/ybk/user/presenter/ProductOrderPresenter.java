/*
 * Presenter that pages through a user's product orders and sends cancel, tureOrder and submit
 * requests through ProductOrderApi, reporting each outcome to a ProductOrderView. The api field is
 * assigned in onViewAttached, so every request method depends on the view having been attached
 * first. Each request reads the token from UserHelper.getSavedUser(), runs through a
 * ResponseTransformer bound to a lifecycle, and handles the reply in a ResponseSubscriber that
 * maps success to one view callback and sends error codes 2 and 3 to view.tokenError(). The list
 * request takes page number and size from the pagination base and writes totalPage back into it.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.ProductOrderApi;
import com.bm.ybk.user.model.bean.ProductOrderBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.bm.ybk.user.view.interfaces.ProductOrderView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.trello.rxlifecycle.FragmentEvent;

public class ProductOrderPresenter extends BasePaginationPresenter<ProductOrderView> {
    private ProductOrderApi api;

    @Override
    protected void onViewAttached() {
        // Only assignment of api; a request made before the view attaches would find it null.
        api = ApiFactory.getFactory().create(ProductOrderApi.class);
    }

    /**
     * With no saved user the method returns without a request or any view callback; reload
     * controls whether the loading indicator is shown.
     */
    public void requestOrderListData(final boolean reload, String vice_user_id, final String status) {
        if (UserHelper.getSavedUser() != null) {
            // The pagination base decides whether this page may be fetched; when it returns false
            // nothing is requested.
            if (doPagination(reload)) {
                if (reload) {
                    view.showLoading();
                }
                // The subscription is bound to FragmentEvent.DESTROY, so a reply arriving after
                // the fragment is destroyed is not delivered.
                api.getProductOrderList(UserHelper.getSavedUser().token, vice_user_id, status, getPageNo(), getPageSize())
                        .compose(new ResponseTransformer<BaseData<ListData<ProductOrderBean>>>(bindUntilEvent(FragmentEvent.DESTROY)))
                        .subscribe(new ResponseSubscriber<BaseData<ListData<ProductOrderBean>>>(view) {
                            @Override
                            public void success(BaseData<ListData<ProductOrderBean>> listData) {
                                if (checkDataNotNull(listData)) {
                                    // Rendering happens before setPageCount so the base learns the
                                    // total page count only from a reply whose data passed
                                    // checkDataNotNull.
                                    view.renderInfomations(reload, listData.data.list);
                                    setPageCount(listData.data.totalPage);
                                }
                            }

                            @Override
                            public boolean operationError(BaseData<ListData<ProductOrderBean>> listData, int errorCode, String errorMsg) {
                                // Only codes 2 and 3 get special handling; any other code falls
                                // through and false is returned.
                                switch (errorCode) {
                                    case 2:
                                    case 3:
                                        view.tokenError();
                                        break;
                                }
                                return false;
                            }
                        });
            }
        }
    }

    /**
     * Unlike the list request there is no saved-user check, so callers must ensure a user is saved
     * because its token is read directly.
     */
    public void requestCancelOrder(String order_id, String reason, String reason_remark, String vice_user_id) {
        view.showLoading();
        api.cancelOrder(UserHelper.getSavedUser().token, order_id, reason, reason_remark, vice_user_id)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData listData) {
                        view.cancelOrderSuccess();
                    }

                    @Override
                    public boolean operationError(BaseData listData, int errorCode, String errorMsg) {
                        switch (errorCode) {
                            case 2:
                            case 3:
                                view.tokenError();
                                break;
                        }
                        return false;
                    }
                });
    }

    /**
     * Same flow as cancellation: loading, one request with the token, and tureOrderSuccess on
     * success.
     */
    public void tureOrder(String order_id, String vice_user_id) {
        view.showLoading();
        api.tureOrder(UserHelper.getSavedUser().token, order_id, vice_user_id)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.tureOrderSuccess();
                    }

                    @Override
                    public boolean operationError(BaseData baseData, int errorCode, String errorMsg) {
                        switch (errorCode) {
                            case 2:
                            case 3:
                                view.tokenError();
                                break;
                        }
                        return false;
                    }
                });
    }
    public void submitChatOrder(int id,String type,String money){
        view.showLoading();
        // The int id becomes a string by concatenation, e.g. 42 becomes "42", and the api receives
        // money before type, the reverse of this method's parameter order.
        api.sumbitOrder(UserHelper.getSavedUser().token,id+"",money,type).compose(new ResponseTransformer<BaseData<SubmitOrderBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<SubmitOrderBean>>(view) {
                    @Override
                    public void success(BaseData<SubmitOrderBean> listBaseData) {
                        // The returned SubmitOrderBean is not read; only orderSuccess is
                        // signalled.
                        view.orderSuccess();
                    }

                    @Override
                    public boolean operationError(BaseData listData, int errorCode, String errorMsg) {
                        switch (errorCode) {
                            case 2:
                            case 3:
                                view.tokenError();
                                break;
                        }
                        return false;
                    }
                });
    }
}
