/*
 * Loads the article list for one category a page at a time and renders each page in the view. The
 * pagination base class decides whether a request goes out and supplies the page number and size.
 * Each success renders the list with the reload flag and stores the server's total page count.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.api.InfomationApi;
import com.bm.ybk.user.model.bean.InfomationBean;
import com.bm.ybk.user.view.interfaces.InfomationView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.trello.rxlifecycle.FragmentEvent;

public class InfomationPresenter extends BasePaginationPresenter<InfomationView> {

    private InfomationApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(InfomationApi.class);
    }

    /**
     * 获取资讯列表信息
     */
    public void requestInfomationData(final boolean reload, String catId) {
        // No request is made when doPagination declines. The loading indicator appears only on
        // reload.
        if (doPagination(reload)) {
            if (reload) view.showLoading();
            // catId and the fixed "custom" value are sent as given. The subscription ends when the
            // fragment reaches DESTROY.
            api.getInfomationList(getPageNo(), getPageSize(),catId,"custom")
                    .compose(new ResponseTransformer<BaseData<ListData<InfomationBean>>>(bindUntilEvent(FragmentEvent.DESTROY)))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<InfomationBean>>>(view) {
                @Override
                public void success(BaseData<ListData<InfomationBean>> baseData) {
                    view.renderInfomations(reload, baseData.data.list);
                    // totalPage is recorded after the list is rendered, for the base class to use
                    // on later doPagination calls.
                    setPageCount(baseData.data.totalPage);
                }

                @Override
                public boolean operationError(BaseData<ListData<InfomationBean>> listDataBaseData, int status, String message) {
                    // Statuses 2 and 3 go to tokenError, and false is returned whatever the
                    // status.
                    if (status == 2 || status == 3) {
                        view.tokenError();
                    }
                    return false;
                }
            });
        }
    }

}
