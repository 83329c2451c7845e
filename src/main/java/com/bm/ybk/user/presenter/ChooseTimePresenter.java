/*
 * Fetches bookable service times for the saved user in three variants (for a product, a product at
 * an outlet, and a technician) and pushes the same result shape to a ChooseTimeView. Each variant
 * shows loading and sends the request with the saved user's token. On success it renders the date
 * list once, then passes the shared time list three times, once each for morning, afternoon and
 * evening. Codes 2 and 3 are reported through tokenError. The API is built in onViewAttached, so
 * no request can be made before the view attaches.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.City;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.ChooseTimeApi;
import com.bm.ybk.user.model.bean.ProjuctTimeBean;
import com.bm.ybk.user.view.interfaces.ChooseTimeView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.PreferencesHelper;

public class ChooseTimePresenter extends BasePresenter<ChooseTimeView> {
    private ChooseTimeApi api;
    @Override
    protected void onViewAttached() {
        api= ApiFactory.getFactory().create(ChooseTimeApi.class);
    }
    /**
     * Product variant, and the only one that also sends a city id, read from the City object
     * stored under the "CITYS" preference key.
     */
    public void getProjuctServerTime(String serviceId,String platformType,String businessId,String address){
        view.showLoading();
        // The city id becomes a string by concatenation, so id 21 gives "21". This expression
        // reads .id directly from the getData result, so a City has to be returned for that key
        // when this runs.
        api.getProjuctServerTime(UserHelper.getSavedUser().token,serviceId,platformType,businessId,address,PreferencesHelper.getData("CITYS",City.class).id+"")
                .compose(new ResponseTransformer<BaseData<ListData<ProjuctTimeBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<ProjuctTimeBean>>>(view) {
                    @Override
                    public void success(BaseData<ListData<ProjuctTimeBean>> data) {
                        // Dates and time slots come from the same ListData. serviceDate feeds the
                        // date row, while the full time list is passed unchanged to all three
                        // period renderers, so any split by time of day is done in the view.
                        view.renderDates(data.data.serviceDate);
                        view.renderMorning(data.data.time);
                        view.renderAfternoon(data.data.time);
                        view.renderEvening(data.data.time);

                    }

                    @Override
                    public boolean operationError(BaseData<ListData<ProjuctTimeBean>> listDataBaseData, int code, String msg) {
                        if(code==2||code==3){
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
    /**
     * Outlet variant: identifies the place by businessId, address and businessType, and sends no
     * city id.
     */
    public void getProjuctOutletServerTime(String businessId,String address,String businessType){
        view.showLoading();
        api.getProjuctOutletServerTime(UserHelper.getSavedUser().token,businessId,address,businessType)
                .compose(new ResponseTransformer<BaseData<ListData<ProjuctTimeBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<ProjuctTimeBean>>>(view) {
                    @Override
                    public void success(BaseData<ListData<ProjuctTimeBean>> data) {
                        view.renderDates(data.data.serviceDate);
                        view.renderMorning(data.data.time);
                        view.renderAfternoon(data.data.time);
                        view.renderEvening(data.data.time);
                    }

                    @Override
                    public boolean operationError(BaseData<ListData<ProjuctTimeBean>> listDataBaseData, int code, String msg) {
                        if(code==2||code==3){
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
    /**
     * Technician variant: keyed by the technician's userId plus businessType and address.
     */
    public void getTechnicianServerTime(String userId,String businessType,String address){
        view.showLoading();
        api.getTechnicianServerTime(UserHelper.getSavedUser().token,userId,businessType,address)
                .compose(new ResponseTransformer<BaseData<ListData<ProjuctTimeBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<ProjuctTimeBean>>>(view) {
                    @Override
                    public void success(BaseData<ListData<ProjuctTimeBean>> data) {
                        view.renderDates(data.data.serviceDate);
                        view.renderMorning(data.data.time);
                        view.renderAfternoon(data.data.time);
                        view.renderEvening(data.data.time);
                    }

                    @Override
                    public boolean operationError(BaseData<ListData<ProjuctTimeBean>> listDataBaseData, int code, String msg) {
                        if(code==2||code==3){
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
}
