/*
 * Drives the city picker screen. start fetches the server's list of open cities, shows any
 * previously saved location, and then asks LocationHelper for one fresh location fix, passing each
 * result straight to the view. onViewAttached creates both the API and the LocationHelper, so the
 * other methods expect the view to be attached first. isCityOpened and getTrueCityName are plain
 * helpers that match a located city name against a fetched list.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.City;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.common.util.LocationHelper;
import com.bm.ybk.user.model.api.ConfigApi;
import com.bm.ybk.user.view.interfaces.SelectCityView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

import java.util.List;

import rx.Subscriber;

/**
 * 选择城市逻辑实现
 */
public class SelectCityPresenter extends BasePresenter<SelectCityView> {
    private ConfigApi api;
    private LocationHelper locationHelper;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(ConfigApi.class);
        locationHelper = LocationHelper.newInstance(view.getViewContext().getApplicationContext());
    }

    public void start() {
        getCities();
        renderSavedLocation();
        reLocale();
    }

    //从服务端获取目前已经开通的城市列表
    public void getCities() {
        view.showLoading();
        api.getCities()
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<City>>>(view) {
                    @Override
                    public void success(BaseData<ListData<City>> response) {
                        // Cities reach the view only when checkDataNotNull accepts the response;
                        // otherwise the screen keeps what it already shows.
                        if (checkDataNotNull(response)) {
                            view.renderCities(response.data.list);
                        }
                    }
                });
    }

    //显示已保存的定位结果
    public void renderSavedLocation() {
        // Reads the stored result through the static accessor rather than the per-screen helper,
        // so a fix from an earlier screen can show before the new fix arrives.
        LocationHelper.Location location = LocationHelper.getLocatedLocation();
        if (location != null && location.isLocateSuccess) {
            view.renderCurrentLocation(location);
        }
    }

    //重新定位
    public void reLocale() {
        // Binding to the view's lifecycle ties the locate stream to the screen, so later fixes are
        // not delivered to it once that lifecycle ends.
        locationHelper.onceLocateWithObservable()
                .compose(bindToLifeCycle())
                .subscribe(new Subscriber<LocationHelper.Location>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A location failure is only printed and the view gets no callback, so the
                        // screen keeps whatever renderSavedLocation already showed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(LocationHelper.Location location) {
                        // Emissions that are still locating or that failed are dropped, so only a
                        // finished, successful fix replaces the shown location.
                        if (!location.isDuringLocating && location.isLocateSuccess) {
                            view.renderCurrentLocation(location);
                        }
                    }
                });
    }

    public void switchCity(City city) {
        view.switchCitySuccess(city);
    }

    //判断是否开通的城市
    public City isCityOpened(List<City> allCity, String location) {
        if (allCity != null) {
            for (int i = 0; i < allCity.size(); i++) {
                // A city matches only if its name equals the normalized location and its isHot is
                // 1, and the first such entry is returned. A null list or no match gives null. For
                // example, "杭州" is compared as "杭州市".
                if (allCity.get(i).name.equals(getTrueCityName(location)) && allCity.get(i).isHot == 1) {
                    return allCity.get(i);
                }
            }
        }
        return null;
    }

    //补齐城市名称
    public String getTrueCityName(String location) {
        // The suffix "市" is added only when it appears nowhere in the string: "上海" becomes "上海市",
        // while "上海市" is returned unchanged.
        return !location.contains("市") ? (location + "市") : location;
    }
}
