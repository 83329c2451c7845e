/*
 * Loads explanation data for one org id through MyTestExplainApi and passes the response's data
 * field to the view. No token is sent. The request is bound with
 * bindUntilEvent(ActivityEvent.DESTROY), so RxLifecycle ends the subscription when the hosting
 * activity is destroyed. No operationError override is given, so failures are left to
 * ResponseSubscriber.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.api.MyTestExplainApi;
import com.bm.ybk.user.model.bean.TestExplainBean;
import com.bm.ybk.user.view.interfaces.MyTestExplainView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.trello.rxlifecycle.ActivityEvent;

public class MyTestExplainPresenter extends BasePresenter<MyTestExplainView> {

    private MyTestExplainApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(MyTestExplainApi.class);
    }

    public void getExplainData(String orgId) {
        view.showLoading();
        api.getExplainData(orgId)
                .compose(new ResponseTransformer<BaseData<TestExplainBean>>(bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData<TestExplainBean>>(view) {
                    @Override
                    public void success(BaseData<TestExplainBean> listDataBaseData) {
                        view.getTestExplainData(listDataBaseData.data);
                    }
                });
    }
}
