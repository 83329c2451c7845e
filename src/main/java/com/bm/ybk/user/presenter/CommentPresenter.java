/*
 * Loads pages of user comments for an item identified by id and businessType and passes them to a
 * CommentView. Paging comes from BasePaginationPresenter, and the API is MainApi, created in
 * onViewAttached.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.api.MainApi;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.view.interfaces.CommentView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;

public class CommentPresenter extends BasePaginationPresenter<CommentView> {
    private MainApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(MainApi.class);
    }

    /**
     * 获取用户您的评论
     */
    public void getProjectComments(final boolean reload, long id, String businessType) {
        // The request is sent only when doPagination allows it. reload decides whether loading is
        // shown, and it is final so the subscriber can pass it on to renderComments.
        if (doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }

            api.getUserCommentList(businessType, id, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<BaseData<ListData<Project.ProdcutCommentBean>>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<Project.ProdcutCommentBean>>>(view) {
                        @Override
                        public void success(BaseData<ListData<Project.ProdcutCommentBean>> data) {
                            // Comments come from commentList rather than list, and the page count
                            // is set after rendering.
                            view.renderComments(reload, data.data.commentList);
                            setPageCount(data.data.totalPage);
                        }
                    });
        }
    }

}
