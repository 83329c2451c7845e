/*
 * Runs keyword searches for projects, technicians or outlets through MainApi and pushes the paged
 * results to the matching render method on the view. search checks the keyword, maps the numeric
 * recovery type to a type string and dispatches by search type. The technician and outlet searches
 * also send the current location and the saved city id. All three searches share the base class's
 * pagination state, and error codes 2 and 3 are reported as token errors. checkIfTested separately
 * decides between showing a test dialog and going straight to project appointment info.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.City;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.common.util.LocationHelper;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.MainApi;
import com.bm.ybk.user.model.bean.Outlet;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.bm.ybk.user.model.bean.Technician;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.SearchView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.corelibs.utils.PreferencesHelper;

public class SearchPresenter extends BasePaginationPresenter<SearchView> {
    private MainApi api;
    /**
     * Built from the application context when the view attaches; the searches themselves read the
     * position through the static LocationHelper.getCurrentLocation.
     */
    private LocationHelper locationHelper;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(MainApi.class);
        locationHelper = LocationHelper.newInstance(view.getViewContext()
                .getApplicationContext());
    }

    /**
     * A keyword rejected by validateStringNotNull makes the view report it and hides loading, with
     * no request. searchType 0, 1 and 10 pick project, technician and outlet search; any other
     * value sends nothing. For example, search(true, 10, "x", 2) calls searchOutlet(true, "spa",
     * "x").
     */
    public void search(boolean reload,int searchType,String seatchContent,int recoveryType) {
        if (!ValidationUtil.validateStringNotNull(seatchContent)) {
            view.searchKeyNull();
            view.hideLoading();
        } else {
            switch (searchType) {
                case 0://康复项目
                    searchProject(reload, getSearchType(recoveryType),seatchContent);
                    break;
                case 1://康复技师
                    searchTechnician(reload, getSearchType(recoveryType), seatchContent);
                    break;
                case 10://康复机构
                    searchOutlet(reload, getSearchType(recoveryType), seatchContent);
                    break;
            }
        }
    }
    /**
     * Maps 0, 1 and 2 to "recovery", "masseur" and "spa"; any other value yields null, which is
     * then passed on unchanged as the search type.
     */
    public String getSearchType(int type) {
        String typeStr = null;
        switch (type) {
            case 0:
                typeStr = "recovery";
                break;
            case 1:
                typeStr = "masseur";
                break;
            case 2:
                typeStr = "spa";
                break;
        }
        return typeStr;
    }

    /**
     * Sends only the keyword, type and paging values; unlike the other two searches, it sends no
     * coordinates or city id.
     */
    public void searchProject(boolean reload, String type,String keyWord) {
        if (doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }
            api.searchProject(keyWord, type, getPageNo(),getPageSize())
                    .compose(new ResponseTransformer<BaseData<ListData<Project>>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<Project>>>(view) {
                        @Override
                        public void success(BaseData<ListData<Project>> listBaseData) {
                            // Only data that passes checkDataNotNull is rendered, after which the
                            // response's total page count is stored for later page requests.
                            if (checkDataNotNull(listBaseData)) {
                                view.renderProjects(reload,listBaseData.data.list);
                                setPageCount(listBaseData.data.totalPage);
                            }
                        }

                        @Override
                        public boolean operationError(BaseData<ListData<Project>> listBaseData, int errorCode, String errorMessage) {
                            // Codes 2 and 3 are treated as token errors; every code, handled or
                            // not, makes this return false.
                            if (errorCode == 2 || errorCode == 3) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        }
    }

    public void searchTechnician(boolean reload, String type, String kerWord) {
        if (doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }
            // Longitude and latitude stay null when no location is known, so the request goes out
            // without coordinates; otherwise each is sent in its string form once
            // validateStringNotNull accepts it.
            LocationHelper.Location location = LocationHelper.getCurrentLocation();
            String lng = null;
            String lat = null;
            if (location != null) {
                if (ValidationUtil.validateStringNotNull(location.lng+""))
                    lng = location.lng+"";
                if (ValidationUtil.validateStringNotNull(location.lat+""))
                    lat = location.lat+"";
            }

            // The city id is read from the City object saved under the "CITYS" preference and is
            // sent as a string.
            api.searchTechnician(kerWord, type, lng, lat, getPageNo(),getPageSize(), PreferencesHelper.getData("CITYS", City.class).id+"")
                    .compose(new ResponseTransformer<BaseData<ListData<Technician>>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<Technician>>>(view) {
                        @Override
                        public void success(BaseData<ListData<Technician>> listBaseData) {
                            if (checkDataNotNull(listBaseData)) {
                                view.renderTechnicians(reload,listBaseData.data.list);
                                setPageCount(listBaseData.data.totalPage);
                            }
                        }
                        @Override
                        public boolean operationError(BaseData<ListData<Technician>> listBaseData, int errorCode, String errorMessage) {
                            if (errorCode == 2 || errorCode == 3) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        }
    }

    public void searchOutlet(boolean reload, String type, String kerWord) {
        if (doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }
            // Uses the same location handling as searchTechnician, so a missing location leaves
            // both coordinates null.
            LocationHelper.Location location = LocationHelper.getCurrentLocation();
            String lng = null;
            String lat = null;
            if (location != null) {
                if (ValidationUtil.validateStringNotNull(location.lng+""))
                    lng = location.lng+"";
                if (ValidationUtil.validateStringNotNull(location.lat+""))
                    lat = location.lat+"";
            }

            api.searchOutlet(kerWord, type, lng, lat, getPageNo(),getPageSize(),PreferencesHelper.getData("CITYS", City.class).id+"")
                    .compose(new ResponseTransformer<BaseData<ListData<Outlet>>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<Outlet>>>(view) {
                        @Override
                        public void success(BaseData<ListData<Outlet>> listBaseData) {
                            if (checkDataNotNull(listBaseData)) {
                                view.renderOutlets(reload,listBaseData.data.list);
                                setPageCount(listBaseData.data.totalPage);
                            }
                        }

                        @Override
                        public boolean operationError(BaseData<ListData<Outlet>> listBaseData, int errorCode, String errorMessage) {
                            if (errorCode == 2 || errorCode == 3) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        }
    }
    /**
     * Shows loading, then asks the server, using the saved user's token, whether a test has been
     * taken. An is_popup value of "yes" opens the test dialog with the returned data, and any
     * other value goes to project appointment info. This call does not use pagination.
     */
    public void checkIfTested(){
        view.showLoading();
        api.checkIfTested(UserHelper.getSavedUser().token)
                .compose(new ResponseTransformer<BaseData<ProjuctTestBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ProjuctTestBean>>(view) {
                    @Override
                    public void success(BaseData<ProjuctTestBean> baseData) {
                        if (checkDataNotNull(baseData)) {
                            if (baseData.data.is_popup.equals("yes")) {
                                view.renderTestDialog(baseData.data);
                            }else {
                                view.toProjectAppointmentInfo();
                            }
                        }
                    }
                });
    }
}
