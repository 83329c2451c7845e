/*
 * Loads pages of score goods from ScoreGoodsApi and hands each page to the view. The API client is
 * created in onViewAttached, so requestData relies on the view already being attached. Each
 * successful response renders its list and records the server's total page count through
 * setPageCount for later paging.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.api.ScoreGoodsApi;
import com.bm.ybk.user.model.bean.ScoreGoodsBean;
import com.bm.ybk.user.view.interfaces.ScoreGoodsView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;

public class ScoreGoodsPresenter extends BasePaginationPresenter<ScoreGoodsView> {
    private ScoreGoodsApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(ScoreGoodsApi.class);
    }

    /**
     * reload is passed both to doPagination and to renderData, and only a reload shows the loading
     * indicator; nothing is requested when doPagination returns false.
     */
    public void requestData(boolean reload) {
        if (doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }
            api.getScoreGoodsList(getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<BaseData<ListData<ScoreGoodsBean>>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<ScoreGoodsBean>>>(view) {
                        @Override
                        public void success(BaseData<ListData<ScoreGoodsBean>> baseData) {
                            // A response whose data fails checkDataNotNull is dropped without
                            // rendering and without changing the stored page count.
                            if (checkDataNotNull(baseData)) {
                                view.renderData(reload, baseData.data.list);
                                setPageCount(baseData.data.totalPage);
                            }
                        }
                    });
        }
    }
}
