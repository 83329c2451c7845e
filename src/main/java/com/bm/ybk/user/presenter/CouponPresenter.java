/*
 * Fetches the saved user's coupons by cellphone and passes the list to the view, gated by the
 * pagination base class. The request sends no page number or size, and a success does not set a
 * page count.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.CouponApi;
import com.bm.ybk.user.model.bean.CouponBean;
import com.bm.ybk.user.view.interfaces.CouponView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;

public class CouponPresenter extends BasePaginationPresenter<CouponView> {
    private CouponApi api;
    @Override
    protected void onViewAttached() {
        // The base class's own attach step runs before the proxy is created.
        super.onViewAttached();
        api = ApiFactory.getFactory().create(CouponApi.class);
    }
    public void getCoupon(final boolean reload) {
        if (doPagination(reload)) {
            // The loading indicator appears only for a reload. reload is also passed through to
            // getCouponList together with the result.
            if (reload) view.showLoading();
            api.getCouponList(UserHelper.getSavedUser().cellphone)
                    .compose(new ResponseTransformer<BaseData<ListData<CouponBean>>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<CouponBean>>>(view) {
                        @Override
                        public void success(BaseData<ListData<CouponBean>> baseData) {
                            view.getCouponList(reload,baseData.data.list);
                        }
                    });
        }
    }
}
