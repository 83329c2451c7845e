/*
 * Loads the user's test list through MyTestApi, using a token supplied by the caller, and renders
 * the inner list on success. The subscription ends on ActivityEvent.DESTROY through RxLifecycle.
 * Error codes 2 and 3 are routed to view.tokenError.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.api.MyTestApi;
import com.bm.ybk.user.model.bean.TestBean;
import com.bm.ybk.user.view.interfaces.MyTestView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.trello.rxlifecycle.ActivityEvent;

public class MyTestPresenter extends BasePresenter<MyTestView> {
    private MyTestApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(MyTestApi.class);
    }

    public void getTestData(String token) {
        view.showLoading();
        api.getTestData(token)
                .compose(new ResponseTransformer<BaseData<ListData<TestBean>>>(bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData<ListData<TestBean>>>(view) {
                    @Override
                    public void success(BaseData<ListData<TestBean>> listDataBaseData) {
                        // Unwraps BaseData and then ListData, so the view receives only the list;
                        // a null data field would throw here.
                        view.renderTestData(listDataBaseData.data.list);
                    }

                    @Override
                    public boolean operationError(BaseData<ListData<TestBean>> listBaseData, int errorCode, String message) {
                        // Other codes skip tokenError, and false is returned for every code.
                        if (errorCode == 2 || errorCode == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
}
