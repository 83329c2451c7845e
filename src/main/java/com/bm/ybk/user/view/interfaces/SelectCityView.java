/*
 * Receives the current LocationHelper.Location, a list of City entries, and, through
 * switchCitySuccess, the City that was switched to.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.common.model.bean.City;
import com.bm.ybk.common.util.LocationHelper;
import com.corelibs.base.BaseView;

import java.util.List;

public interface SelectCityView extends BaseView {
    void renderCurrentLocation(LocationHelper.Location location);
    void renderCities(List<City> cities);
    void switchCitySuccess(City city);
}
