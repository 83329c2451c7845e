/*
 * Loads test results for an org id through MyTestResultApi and renders the inner list. The api
 * field is package-private and is only set in onViewAttached. The subscription is ended on
 * ActivityEvent.DESTROY, and with no operationError override, failures are left to
 * ResponseSubscriber.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.api.MyTestResultApi;
import com.bm.ybk.user.model.bean.TestBean;
import com.bm.ybk.user.view.interfaces.MyTestResultView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.trello.rxlifecycle.ActivityEvent;

public class MyTestResultPresenter extends BasePresenter<MyTestResultView> {
    MyTestResultApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(MyTestResultApi.class);
    }

    public void getTestResult(String orgId) {
        view.showLoading();
        api.getTestResult(orgId)
                .compose(new ResponseTransformer<BaseData<ListData<TestBean>>>(bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData<ListData<TestBean>>>(view) {
                    @Override
                    public void success(BaseData<ListData<TestBean>> listBaseData) {
                        // Uses the same ListData<TestBean> wrapper as MyTestPresenter, so the view
                        // receives the list itself.
                        view.renderResult(listBaseData.data.list);
                    }
                });
    }
}
