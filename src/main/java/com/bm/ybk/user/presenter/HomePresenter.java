/*
 * Prepares the home screen by making sure a location fix exists and loading ads and an order count
 * for the view. start runs the three steps in order, but their results arrive independently. A new
 * fix is requested only when the shared current location is absent, failed or still in progress. A
 * successful fix is written as both the current and the located location through LocationHelper.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.common.util.LocationHelper;
import com.bm.ybk.user.model.api.ConfigApi;
import com.bm.ybk.user.model.bean.Ad;
import com.bm.ybk.user.view.interfaces.HomeView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

import rx.Subscriber;

public class HomePresenter extends BasePresenter<HomeView> {

    private ConfigApi api;
    /**
     * Built on view attach from the application context, so the helper does not keep the view's
     * own context.
     */
    private LocationHelper locationHelper;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(ConfigApi.class);
        locationHelper = LocationHelper.newInstance(view.getViewContext().getApplicationContext());
    }

    /**
     * start uses both api and locationHelper, so it needs onViewAttached to have run first.
     */
    public void start() {
        setupLocation();
        getAds();
        getOrderCount();
    }

    // 当前没有成功的定位时重新定位
    public void setupLocation() {
        // 当前定位
        LocationHelper.Location currentLocation = LocationHelper.getCurrentLocation();
        // 未定位、定位失败或仍在定位中
        if (currentLocation == null
                || !currentLocation.isLocateSuccess || currentLocation.isDuringLocating) {
            reLocale();
        }
    }

    public void reLocale() {
            // Requests a single fix, and the subscription ends with the view's lifecycle. Only a
            // result that succeeded and is no longer locating is saved; intermediate and failed
            // results are dropped.
            locationHelper
                    .onceLocateWithObservable()
                    .compose(bindToLifeCycle())
                    .subscribe(new Subscriber<LocationHelper.Location>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A location error is only printed, and nothing is saved.
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(LocationHelper.Location result) {
                            if (!result.isDuringLocating && result.isLocateSuccess) {
                                // 定位成功，保存定位
                                saveLocation(result);
                            }
                        }
                    });

    }

    private void saveLocation(LocationHelper.Location result){
        // The same result is written to both the current slot and the located slot.
        locationHelper.saveCurrentLocation(result);
        locationHelper.saveLocatedLocation(result);
    }

    private void renderDefaultLocation() {
        // Builds a failed location with the helper and stores it through saveLocation, the same
        // path a real fix takes.
        LocationHelper.Location result = locationHelper.createFailedLocation();
        saveLocation(result);
    }

    public void getAds() {
        api.getAds().compose(new ResponseTransformer<BaseData<ListData<Ad>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<Ad>>>(view) {
                    @Override
                    public void success(BaseData<ListData<Ad>> listDataBaseData) {
                        // A null data payload leaves the ads unrendered.
                        if (listDataBaseData.data != null) {
                            view.renderAds(listDataBaseData.data.list);
                        }
                    }
                });
    }

    public void getOrderCount() {
        // The "2" is sent unchanged. The count arrives as an Ad bean and is passed to the view
        // without a null check on data.
        api.getOrderCount("2").compose(new ResponseTransformer<BaseData<Ad>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<Ad>>(view) {
                    @Override
                    public void success(BaseData<Ad> orderBean) {
                        view.renderOrderCount(orderBean.data);
                    }

                });
    }
}
