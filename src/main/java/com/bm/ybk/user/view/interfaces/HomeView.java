/*
 * Home screen callbacks: a list of Ad banners, the current location from LocationHelper, and an
 * order count carried inside an Ad.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.common.util.LocationHelper;
import com.bm.ybk.user.model.bean.Ad;
import com.corelibs.base.BaseView;

import java.util.List;

public interface HomeView extends BaseView {
    void renderAds(List<Ad> ads);
    void renderCurrentLocation(LocationHelper.Location location);
    void renderOrderCount(Ad ad);
}
