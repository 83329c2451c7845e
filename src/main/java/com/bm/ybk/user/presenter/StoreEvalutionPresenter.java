/*
 * Loads one page of user comments for a store and sends the list, total count and good rate to the
 * view in one call. Paging comes from the pagination base: the page number and size are read per
 * request, and the response's totalPage is stored through setPageCount. Errors are left to the
 * base subscriber, which gets no token-error override here.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.api.RehabilitationStoreApi;
import com.bm.ybk.user.model.bean.UserCommentBean;
import com.bm.ybk.user.view.interfaces.StoreEvalutionView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;

public class StoreEvalutionPresenter extends BasePaginationPresenter<StoreEvalutionView> {

        /**
         * Assigned only in onViewAttached, so requestUserCommnetListData needs the view attached
         * first.
         */
        RehabilitationStoreApi api;

    @Override
    protected void onViewAttached() {
            api = ApiFactory.getFactory().create(RehabilitationStoreApi.class);
        }

    public void requestUserCommnetListData(String isShop,long sId) {
            view.showLoading();
            // isShop and sId are passed through unchanged, followed by the current page number and
            // size from the pagination base.
            api.getUserCommentList(isShop,sId, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<BaseData<ListData<UserCommentBean>>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<UserCommentBean>>>(view) {
                        @Override
                        public void success(BaseData<ListData<UserCommentBean>> response) {
                            view.renderUserComment(response.data.commentList, response.data.counts,response.data.goodRate);
                            // Recording totalPage after rendering lets the pagination base bound
                            // later page requests by the server's count.
                            setPageCount(response.data.totalPage);
                        }
                    });
        }
    }
