/*
 * Loads the saved user's score history page by page for a view, using the base presenter's
 * pagination state. The API is created when the view attaches, so requests made before that have
 * no API to call. Each successful response goes to the view and sets the page count; error numbers
 * 2 and 3 go to the view as token errors.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.UserScoreHistoryApi;
import com.bm.ybk.user.model.bean.UserScoreHistoyBean;
import com.bm.ybk.user.view.interfaces.UserScoreHistoryView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.trello.rxlifecycle.FragmentEvent;

/**
 *  积分列表
 */
public class UserScoreHistoryPresenter extends BasePaginationPresenter<UserScoreHistoryView> {

    private UserScoreHistoryApi api;


    @Override
    protected void onViewAttached() {
        // Created here, not in a constructor, so api stays null until a view attaches.
        api = ApiFactory.getFactory().create(UserScoreHistoryApi.class);
    }

    public void requestScoreData(final boolean reload, int integrationType) {
        // Nothing is requested when the inherited pagination check rejects this call.
        if(doPagination(reload)){
            if(reload){
                // The loading indicator is shown only on a reload, not when fetching a further
                // page.
                view.showLoading();
            }
            api.getInfomationList(getPageNo(), getPageSize(), UserHelper.getSavedUser().token, 1, integrationType)
                    .compose(new ResponseTransformer<>(bindUntilEvent(FragmentEvent.DESTROY)))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<UserScoreHistoyBean>>>(view) {
                        @Override
                        public void success(BaseData<ListData<UserScoreHistoyBean>> baseData) {
                            if (checkDataNotNull(baseData)) {
                                view.renderScore(reload, baseData.data.list);
                                // Stores totalPage so later pagination checks can tell whether
                                // more pages exist.
                                setPageCount(baseData.data.totalPage);
                            }
                        }

                        @Override
                        public boolean operationError(BaseData<ListData<UserScoreHistoyBean>> baseData, int errorNo, String strMsg) {
                            if(errorNo == 2 || errorNo == 3){
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        }
    }

}
