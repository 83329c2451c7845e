/*
 * Loads a paginated list of technician consults for a rehabilitation information screen, and
 * separately fetches project types for a scope, both through RehabilitationInfomationApi. The list
 * request sends thirteen filter strings plus the page number and page size taken from the
 * pagination base class. It renders each page with the reload flag and reports the server's
 * totalPage back to that base class. The api field is set only in onViewAttached, so both request
 * methods need an attached view.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.api.RehabilitationInfomationApi;
import com.bm.ybk.user.model.bean.ProjectType;
import com.bm.ybk.user.model.bean.TechnicianConsult;
import com.bm.ybk.user.view.interfaces.RehabilitationInfomationView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.trello.rxlifecycle.FragmentEvent;

public class RehabilitationInfomationPresenter extends BasePaginationPresenter<RehabilitationInfomationView> {

    private RehabilitationInfomationApi api;

    @Override
    protected void onViewAttached() {
        // Built on each attach; every request in this class goes through this proxy.
        api = ApiFactory.getFactory().create(RehabilitationInfomationApi.class);
    }

    public void requestRehabilitationInfoListData(String a_type, String project_masseur, String rating, String turns, String gender, String evaluate, String sell_num, String turns_gz, String project_type, String priceLow,String priceHigh, String keyword, String city, boolean reload) {
        // A request is sent only when doPagination allows it, and only a reload shows the loading
        // indicator.
        if (doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }
            api.getRehabilitationInfomationListData(a_type, project_masseur, rating, turns, gender, evaluate, sell_num, turns_gz, project_type, priceLow, priceHigh, keyword, city, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<BaseData<ListData<TechnicianConsult>>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<TechnicianConsult>>>(view) {
                        @Override
                        public void success(BaseData<ListData<TechnicianConsult>> listBaseData) {
                            // The reload flag goes to the view with the list, then totalPage is
                            // handed to the base class, which drives later doPagination calls.
                            view.renderRehabilitationInfomationView(reload, listBaseData.data.list);
                            setPageCount(listBaseData.data.totalPage);
                        }
                    });
        }
    }

    public void getProjectTypes(String scope_id) {
        view.showLoading();
        api.getProjectTypes(scope_id)
                .compose(new ResponseTransformer<>(bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData<ListData<ProjectType>>>(view) {
                    @Override
                    public void success(BaseData<ListData<ProjectType>> baseData) {
                        // Nothing is rendered when checkDataNotNull fails.
                        if (checkDataNotNull(baseData)) {
                            view.renderProjectTypes(baseData.data.list);
                        }
                    }

                    @Override
                    public boolean operationError(BaseData<ListData<ProjectType>> baseData, int errorCode, String errorMessage) {
                        // Error codes 2 and 3 call tokenError; false is returned for every code.
                        if (errorCode == 2 || errorCode == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
}
