/*
 * Pages through the saved user's collected shops, sending the device's current coordinates when
 * they are known, and removes a shop from the collection for a CollectionShopView. Paging is
 * driven by BasePaginationPresenter through doPagination, getPageNo, getPageSize and setPageCount.
 * Codes 2 and 3 are reported via tokenError.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.common.util.LocationHelper;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.CollectionShopApi;
import com.bm.ybk.user.model.bean.CollectionShopBean;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.CollectionShopView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;

public class CollectionShopPresenter extends BasePaginationPresenter<CollectionShopView> {
    private CollectionShopApi api;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        api = ApiFactory.getFactory().create(CollectionShopApi.class);
    }

    public void getShopList(boolean reload) {
        // No request is made when doPagination returns false.
        if (!doPagination(reload)) return;
        if (reload) view.showLoading();
        // lat and lng start null and are filled only when a location exists and its value, as a
        // string, passes validateStringNotNull; otherwise the request goes out with null
        // coordinates. With no location, lat and lng are both null, while lat 31.23 yields
        // "31.23".
        LocationHelper.Location location = LocationHelper.getCurrentLocation();
        String lat = null;
        String lng = null;
        if (location != null && ValidationUtil.validateStringNotNull(location.lat + "")) {
            lat = location.lat + "";
        }
        if (location != null && ValidationUtil.validateStringNotNull(location.lng + "")) {
            lng = location.lng + "";
        }
        api.getShopList(getPageNo(), getPageSize(), UserHelper.getSavedUser().token, lat, lng)
                .compose(new ResponseTransformer<BaseData<ListData<CollectionShopBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<CollectionShopBean>>>(view) {
                    @Override
                    public void success(BaseData<ListData<CollectionShopBean>> listDataBaseData) {
                        // totalPage is stored before the list reaches the view, keeping the paging
                        // state current.
                        setPageCount(listDataBaseData.data.totalPage);


                        view.getShopList(listDataBaseData.data.list);
                    }

                    @Override
                    public boolean operationError(BaseData<ListData<CollectionShopBean>> listDataBaseData, int code, String msg) {
                        if (code == 2 || code == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }

    /**
     * Despite its name, this removes a shop: it calls api.deleteShop and reports through
     * view.deleteShop.
     */
    public void deleteTechnician(String collectionId, long contantsId, String businessType) {
        view.showLoading();
        api.deleteShop(UserHelper.getSavedUser().token, collectionId, contantsId, businessType)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.deleteShop();
                    }
                });
    }
}
