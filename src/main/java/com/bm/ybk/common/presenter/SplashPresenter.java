/*
 * Drives the splash screen: once the view is attached it creates a LocationHelper on the
 * application context, and start() runs a two-second delayed navigation alongside a location
 * attempt. After the delay, the first-open flag and the saved city pick between the guide, city
 * selection and main screens. detachView unsubscribes the timer and destroys the helper, so it
 * relies on start() having set the subscription, and locale() relies on onViewAttached having run.
 */
package com.bm.ybk.common.presenter;

import com.bm.ybk.common.model.bean.City;
import com.bm.ybk.common.util.LocationHelper;
import com.bm.ybk.common.view.interfaces.SplashView;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.PreferencesHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 启动页面的mvp模式逻辑处理类
 * 
 */
public class SplashPresenter extends BasePresenter<SplashView> {
    private Subscription startSubscription;
    private LocationHelper locationHelper;

    @Override
    protected void onViewAttached() {
        locationHelper = LocationHelper.newInstance(view.getViewContext().getApplicationContext());
    }

    /**
     * 对外提供的方法，用于控制整个启动流程
     */
    public void start(String type) {
        timeDownToMain(type);
        locale();
    }

    /**
     * 打开应用程序后，一定的启动时间，跳转到主界面
     */
    public void timeDownToMain(final String type) {
        startSubscription = Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                // A single emission followed by completion; delay shifts it by 2000 ms so the
                // navigation check fires once.
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        })
        .delay(2000L, TimeUnit.MILLISECONDS)
        .subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                checkIsFirstOpen(type);
            }
        });
    }
    
    /**
     * 检查是否是首次打开App
     */
    public void checkIsFirstOpen(String type) {
        String isFirstString = PreferencesHelper.getData("KEY_APP_START_UP");
        City city= PreferencesHelper.getData("CITYS",City.class);

        // A missing flag or "true" means first open; "false" is saved before showing the guide so
        // it shows once. Example: flag "false", type "user" and no saved city name lead to city
        // selection.
        if (stringIsNull(isFirstString) || Boolean.valueOf(isFirstString)) {
            PreferencesHelper.saveData("KEY_APP_START_UP", "false");
            view.toGuilder();
        } else {
            if (type.equals("user")){
                if (city==null ||  stringIsNull(city.name)){
                    view.toSelectedCity();
                }else {
                    view.toMain();
                }
            }else {
                view.toMain();
            }
        }
    }

    /**
     * 定位当前所在城市，本方法可在启动页面开始时执行
     * 
     * @see LocationHelper
     */
    public void locale() {
        LocationHelper.Location location = LocationHelper.getCurrentLocation();
        if (location == null || !location.isLocateSuccess || location.isDuringLocating) {
            locationHelper.onceLocale();
        }
    }

    @Override public void detachView() {
        super.detachView();
        startSubscription.unsubscribe();
        locationHelper.destroy();
    }
}
