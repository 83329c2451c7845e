/*
 * Pages through the saved user's consumption records and passes each page to the view. The
 * pagination base class decides whether a request may go out and supplies the page number and
 * size. Each success renders the list and then records the server's total page count in the base
 * class.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.ConsumptionRecordApi;
import com.bm.ybk.user.model.bean.ConsumptionBean;
import com.bm.ybk.user.view.interfaces.ConsumptionRecordView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.trello.rxlifecycle.FragmentEvent;

public class ConsumptionRecordViewPresenter extends BasePaginationPresenter<ConsumptionRecordView>{
    private ConsumptionRecordApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(ConsumptionRecordApi.class);
    }

    /**
     * reload is passed to doPagination and controls the loading indicator. It is also handed back
     * to renderConsumptionRecordList along with the page.
     */
    public void requestUserConsumptionRecordListData(final boolean reload){

        // When doPagination returns false, no request is sent.
        if (doPagination(reload)) {
            if (reload) view.showLoading();
            // The token comes from the saved user, which must exist, and the trailing "1" is sent
            // unchanged. The subscription ends when the fragment reaches its DESTROY event.
            api.getConsumptionRecord(getPageNo(), getPageSize(), UserHelper.getSavedUser().token,"1")
                    .compose(new ResponseTransformer<BaseData<ListData<ConsumptionBean>>>(bindUntilEvent(FragmentEvent.DESTROY)))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<ConsumptionBean>>>(view) {
                        @Override
                        public void success(BaseData<ListData<ConsumptionBean>> baseData) {
                            view.renderConsumptionRecordList(reload,baseData.data.list);
                            // Stores totalPage in the base class after the page is rendered, for
                            // later doPagination calls.
                            setPageCount(baseData.data.totalPage);
                        }

                        @Override
                        public boolean operationError(BaseData<ListData<ConsumptionBean>> listDataBaseData, int status, String message) {
                            // Statuses 2 and 3 go to tokenError, and false is returned whatever
                            // the status.
                            if (status == 2 || status == 3) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        }

    }
}
