/*
 * Loads technician lists and project types from MainApi and hands them to a
 * TechnicianAppointmentView. start turns a numeric type into a service-type string and passes it
 * to getTechnicianAppointments. That method and getServerT fetch pages using the page number and
 * size kept by BasePaginationPresenter. onViewAttached must run before any request, since it
 * creates the api every request uses. Each request is unsubscribed when the hosting fragment is
 * destroyed, and a response status of 2 or 3 is routed to view.tokenError().
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.City;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.common.util.LocationHelper;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.MainApi;
import com.bm.ybk.user.model.bean.ProjectType;
import com.bm.ybk.user.model.bean.Technician;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.TechnicianAppointmentView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.corelibs.utils.PreferencesHelper;
import com.trello.rxlifecycle.FragmentEvent;

public class TechnicianAppointmentPresenter extends BasePaginationPresenter<TechnicianAppointmentView> {

    /**
     * Created in onViewAttached and null until then, so calling a request method before the view
     * is attached throws a NullPointerException.
     */
    private MainApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(MainApi.class);
    }

    public void start(String startPrice, String endPrice, String sex, String data, String timeFrame, String majorId,
                      String projcectId, String groupType, boolean reload, int type, String longitude, String latitude) {
        // Type 0 requests "recovery", 1 requests "masseur" and 2 requests "spa"; for example, type
        // 1 calls getTechnicianAppointments with dType "masseur". Any other value matches no case
        // and sends no request.
        switch (type) {
            case 0:
                getTechnicianAppointments(startPrice, endPrice, sex, data, timeFrame, majorId, projcectId, groupType, "recovery", reload, longitude, latitude);
                break;
            case 1:
                getTechnicianAppointments(startPrice, endPrice, sex, data, timeFrame, majorId, projcectId, groupType, "masseur", reload, longitude, latitude);
                break;
            case 2:
                getTechnicianAppointments(startPrice, endPrice, sex, data, timeFrame, majorId, projcectId, groupType, "spa", reload, longitude, latitude);
                break;
        }
    }

    public void getTechnicianAppointments(String startPrice, String endPrice, String sex, String data
            , String timeFrame, String majorId, String projcectId, String groupType, String dType
            , boolean reload, String longitude, String latitude) {
        // The request runs only when the base class's doPagination(reload) returns true;
        // getPageNo() and getPageSize() below then supply the page to fetch. The loading indicator
        // is shown only on a reload, not when a further page is appended.
        if (doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }
            String cityId = PreferencesHelper.getData("CITYS", City.class).id + "";
            // The city id comes from the City stored under the preferences key "CITYS" and is sent
            // as text. Binding to FragmentEvent.DESTROY stops callbacks once the fragment is
            // destroyed, so they never reach a destroyed view.
            api.getTechnicianAppointments(startPrice, endPrice, sex, data, timeFrame, majorId
                    , projcectId, groupType, dType, getPageNo(), getPageSize()
                    , longitude, latitude, PreferencesHelper.getData("CITYS", City.class).id + "")
                    .compose(new ResponseTransformer<>(bindUntilEvent(FragmentEvent.DESTROY)))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<Technician>>>(view) {
                        @Override
                        public void success(BaseData<ListData<Technician>> listBaseData) {
                            // Renders only when checkDataNotNull passes, then gives the server's
                            // totalPage to setPageCount so the base class knows how many pages
                            // exist.
                            if (this.checkDataNotNull(listBaseData)) {
                                view.renderTechnicians(reload, listBaseData.data.list);
                                setPageCount(listBaseData.data.totalPage);
                            }
                        }

                        @Override
                        public boolean operationError(BaseData<ListData<Technician>> listBaseData, int errCode, String message) {
                            // Status 2 or 3 is routed to tokenError; the method returns false for
                            // every status.
                            if (errCode == 2 || errCode == 3) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        }
    }

    /**
     * Not paginated: it shows loading on every call and renders the whole returned list at once.
     */
    public void getProjectTypes(String type) {
        view.showLoading();
        api.getProjectTypes(type)
                .compose(new ResponseTransformer<>(bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData<ListData<ProjectType>>>(view) {
                    @Override
                    public void success(BaseData<ListData<ProjectType>> listBaseData) {
                        if (checkDataNotNull(listBaseData)) {
                            view.renderProjectTypes(listBaseData.data.list);
                        }
                    }

                    @Override
                    public boolean operationError(BaseData<ListData<ProjectType>> listBaseData, int status, String message) {
                        if (status == 2 || status == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }

    public void getServerT(String year, String date, String time, String projectId, String recoveryOrAssess,
                           boolean reload) {
        if (doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }
            LocationHelper.Location curLocation = LocationHelper.getCurrentLocation();
            // Sends the saved user's token. Longitude and latitude are sent as text only when a
            // current location exists and its value passes ValidationUtil.validateStringNotNull;
            // otherwise null is sent.
            api.getServerT(UserHelper.getSavedUser().token
                    , (curLocation != null && ValidationUtil.validateStringNotNull(curLocation.lng + "")) ? curLocation.lng + "" : null
                    , (curLocation != null && ValidationUtil.validateStringNotNull(curLocation.lat + "")) ? curLocation.lat + "" : null,
                    year, date, time, projectId, recoveryOrAssess, PreferencesHelper.getData("CITYS", City.class).id + "")
                    .compose(new ResponseTransformer<>(bindUntilEvent(FragmentEvent.DESTROY)))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<Technician>>>(view) {
                        @Override
                        public void success(BaseData<ListData<Technician>> listBaseData) {
                            // Renders only when checkDataNotNull passes; the reload flag tells the
                            // view which kind of load produced the list.
                            if (this.checkDataNotNull(listBaseData)) {
                                view.renderTechnicians(reload, listBaseData.data.list);
                            }
                        }

                        @Override
                        public boolean operationError(BaseData<ListData<Technician>> listBaseData, int errCode, String message) {
                            // Status 2 or 3 is routed to tokenError; the method returns false in
                            // every case.
                            if (errCode == 2 || errCode == 3) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        }
    }
}
