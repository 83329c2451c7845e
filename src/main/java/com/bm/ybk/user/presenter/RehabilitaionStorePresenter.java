/*
 * Presenter for the rehabilitation store list: it pages through outlets filtered by location,
 * schedule, price and type, runs keyword searches over outlets, and loads project types for the
 * filters. Both list requests share BasePaginationPresenter's paging state through doPagination,
 * getPageNo, getPageSize and setPageCount, so a search and a filtered list use the same page
 * counter. Only getProjectTypes routes codes 2 and 3 to tokenError(); the list requests defer to
 * ResponseSubscriber's default handling.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.City;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.api.RehabilitaionStoreApi;
import com.bm.ybk.user.model.bean.Outlet;
import com.bm.ybk.user.model.bean.ProjectType;
import com.bm.ybk.user.view.interfaces.RehabilitaionStoreView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.corelibs.utils.PreferencesHelper;
import com.trello.rxlifecycle.FragmentEvent;

public class RehabilitaionStorePresenter extends BasePaginationPresenter<RehabilitaionStoreView> {

    private RehabilitaionStoreApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(RehabilitaionStoreApi.class);
    }

    /**
     * Loads one page of outlets for the given filters. The page sent comes from getPageNo() and
     * getPageSize() after doPagination(refresh) has run, nothing is sent when doPagination returns
     * false, and the loading indicator shows only on refresh.
     */
    public void requestStoreData(final boolean refresh, String xpoint, String ypoint, String timetable, String cycle, String sPrice, String ePrice, String majorId, String subTypeId, final String groupType, final String sType, int pageNo, int pageSize) {
        if (doPagination(refresh)) {

            if (refresh) {
                view.showLoading();
            }
            // The city id is read from the "CITYS" preference as a City and sent as a string (id
            // 21 becomes "21"), so a city must be saved under that key before this call.
            api.getOutletListData(xpoint, ypoint, timetable, cycle,
                        sPrice, ePrice, majorId, subTypeId, groupType, sType, getPageNo(), getPageSize(), (((PreferencesHelper.getData("CITYS", City.class))).id + ""))
                    .compose(new ResponseTransformer<BaseData<ListData<Outlet>>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<Outlet>>>(view) {
                        @Override
                        public void success(BaseData<ListData<Outlet>> listBaseData) {
                            // The whole ListData, not just its list, goes to the view with no
                            // checkDataNotNull guard, and its totalPage then updates the page
                            // count.
                            view.renderRehabilitaionStoreView(refresh, listBaseData.data);
                            setPageCount(listBaseData.data.totalPage);
                        }

                        @Override
                        public boolean operationError(BaseData<ListData<Outlet>> listBaseData, int errorCode, String errorMsg) {
                            // Hands every code to ResponseSubscriber's default handling, with no
                            // token-error routing here.
                            return super.operationError(listBaseData, errorCode, errorMsg);
                        }
                    });
        }
    }

    /**
     * 搜索store
     */
    public void getSearchData(boolean refresh, String kw, String xpoint, String ypoint, String sort_name, int pageNo, int pageSize) {
        // Keyword search over outlets sorted by sort_name. It follows the same doPagination rules
        // as requestStoreData and shows loading only on refresh.
        if (doPagination(refresh)) {
            if (refresh) {
                view.showLoading();
            }
            api.getSearchData(kw, xpoint, ypoint, sort_name, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<BaseData<ListData<Outlet>>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<Outlet>>>(view) {
                        @Override
                        public void success(BaseData<ListData<Outlet>> listBaseData) {
                            // Results go to renderSearchData instead of
                            // renderRehabilitaionStoreView, although both lists share this
                            // presenter's page count.
                            view.renderSearchData(refresh, listBaseData.data);
                            setPageCount(listBaseData.data.totalPage);
                        }

                        @Override
                        public boolean operationError(BaseData<ListData<Outlet>> listBaseData, int errorCode, String errorMsg) {
                            return super.operationError(listBaseData, errorCode, errorMsg);
                        }
                    });
        }
    }
    /**
     * Loads project types for the filters. It is bound until the fragment's DESTROY event rather
     * than by bindToLifeCycle like the list calls, and it routes codes 2 and 3 to tokenError().
     */
    public void getProjectTypes(String extraProjectType) {
        view.showLoading();
        api.getProjectTypes(extraProjectType)
                .compose(new ResponseTransformer<BaseData<ListData<ProjectType>>>(bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData<ListData<ProjectType>>>(view) {
                    @Override
                    public void success(BaseData<ListData<ProjectType>> listData) {
                        if (checkDataNotNull(listData)) {
                            view.renderProjectTypes(listData.data.list);
                        }
                    }

                    @Override
                    public boolean operationError(BaseData<ListData<ProjectType>> listDataBaseData, int errorCode, String errorMsg) {
                        switch (errorCode) {
                            case 2:
                            case 3:
                                view.tokenError();
                                break;
                        }
                        return false;
                    }
                });
    }

}
