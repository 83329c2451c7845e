/*
 * Fetches the signed-in user's score orders page by page and passes them to the view. Each request
 * carries the saved user's token and the fixed type "custom". Successful pages are rendered and
 * their total page count is stored, while error codes 2 and 3 are reported to the view as token
 * errors. The API client is created in onViewAttached, so requests rely on an attached view.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.ScoreOrderApi;
import com.bm.ybk.user.model.bean.ScoreOrderBean;
import com.bm.ybk.user.view.interfaces.ScoreOrderView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;

public class ScoreOrderPresenter extends BasePaginationPresenter<ScoreOrderView> {
    private ScoreOrderApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(ScoreOrderApi.class);
    }

    /**
     * A page is requested only when doPagination(reload) allows it; a reload also shows the
     * loading indicator, and the same flag is forwarded to renderData.
     */
    public void requestListData(boolean reload) {
        if (doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }

            api.getScoreOrder(getPageNo(), getPageSize(), UserHelper.getSavedUser().token, "custom")
                    .compose(new ResponseTransformer<BaseData<ListData<ScoreOrderBean>>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<ScoreOrderBean>>>(view) {
                        @Override
                        public void success(BaseData<ListData<ScoreOrderBean>> listBaseData) {
                            // Data rejected by checkDataNotNull is neither rendered nor used to
                            // update the page count.
                            if (checkDataNotNull(listBaseData)) {
                                view.renderData(reload, listBaseData.data.list);
                                setPageCount(listBaseData.data.totalPage);
                            }
                        }

                        @Override
                        public boolean operationError(BaseData<ListData<ScoreOrderBean>> listBaseData, int errorCode, String errorMessage) {
                            // Codes 2 and 3 both route to tokenError; any other code only reaches
                            // the return of false.
                            if (errorCode == 2 || errorCode == 3) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        }
    }
}
