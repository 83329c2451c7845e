/*
 * Loads one page of system notices for the attached view and passes the returned list to the view
 * for display. The request carries the caller's token, the page number and page size from the
 * pagination base class, and a fixed "custom" argument. The API proxy is only created in
 * onViewAttached, so requestSystemNoticeData must not be called before the view is attached.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.api.SystemNoticeApi;
import com.bm.ybk.user.model.bean.SystemNoticeBean;
import com.bm.ybk.user.view.interfaces.SystemNoticeView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;

/**
 * 系统通知 presenter
 * */

public class SystemNoticePresenter extends BasePaginationPresenter<SystemNoticeView> {
    /**
     * Created in onViewAttached; it stays null until then.
     */
    private SystemNoticeApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(SystemNoticeApi.class);
    }
    public void requestSystemNoticeData(String token) {
        // Shows loading before the request. Hiding it is left to ResponseSubscriber, which
        // receives the view.
        view.showLoading();
        api.getSystemNoticeListData(token,getPageNo(),getPageSize(),"custom")
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<SystemNoticeBean>>>(view){
                    @Override
                    public void success(BaseData<ListData<SystemNoticeBean>> listBaseData) {
                        // The list is read without a null check, so a response with a null data
                        // field throws here.
                        view.renderSystemNotceListView(listBaseData.data.list);
                    }
                });
    }
}
