/*
 * Supports an article detail screen: loading paged detail content, checking and changing whether
 * the article is collected, and posting comments. Detail paging goes through the base class's
 * doPagination, page number and page size, and each success stores the server's total page count.
 * The collection calls send the fixed kind "article" with the saved user's token, and every
 * handler routes statuses 2 and 3 to tokenError. Only requestIsCollection checks for a saved user
 * first. The other calls read its token directly, so they need a signed-in user.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListDataInfomationDetail;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.InfomationDetailApi;
import com.bm.ybk.user.model.bean.CollectionBean;
import com.bm.ybk.user.model.bean.InfomationDetailBean;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.InfomationDetailView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;

public class InfomationDetailPresenter extends BasePaginationPresenter<InfomationDetailView> {
    private InfomationDetailApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(InfomationDetailApi.class);
    }

    /**
     * 获取文章详情信息
     */
    public void requestInfomationDetailData(final boolean refresh, long id) {
        // refresh gates pagination and controls the full loading indicator, and it is handed back
        // to renderInfomation. The whole data object goes to the view, not just a list.
        if (doPagination(refresh)) {
            if (refresh) {
                view.showLoading();
            }
            api.getInfomationDetail(getPageNo(), getPageSize(), id)
                    .compose(new ResponseTransformer<BaseData<ListDataInfomationDetail<InfomationDetailBean>>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<ListDataInfomationDetail<InfomationDetailBean>>>(view) {
                        @Override
                        public void success(BaseData<ListDataInfomationDetail<InfomationDetailBean>> baseData) {
                            view.renderInfomation(refresh, baseData.data);
                            // The total page count is stored after rendering, for later
                            // doPagination calls.
                            setPageCount(baseData.data.totalPage);
                        }

                        @Override
                        public boolean operationError(BaseData<ListDataInfomationDetail<InfomationDetailBean>> infomationDetailBeanBaseData, int status, String message) {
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

    /**
     * 获取文章是否收藏
     */
    public void requestIsCollection( long id) {
        // Skipped entirely when no user is saved, so no request is sent and the view gets no
        // collection state.
        if (UserHelper.getSavedUser() != null) {
            api.infomationIsCollection(UserHelper.getSavedUser().token, "article",id)
                    .compose(new ResponseTransformer<BaseData<CollectionBean>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<CollectionBean>>(view) {
                        @Override
                        public void success(BaseData<CollectionBean> collectionBeanBaseData) {
                            // Only the effective flag from the response is passed to the view.
                            view.renderInfomationCollection( collectionBeanBaseData.data.effective);
                        }

                        @Override
                        public boolean operationError(BaseData baseData, int status, String message) {
                            if (status == 2 || status == 3) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });

        }

    }

    /**
     * 文章收藏
     */
    public void requestCollection(long id,final String type) {
        // Uses the single-request loading indicator instead of showLoading. A saved user must
        // exist for its token.
        view.showSingleRequestLoading();
        api.infomationCollection(UserHelper.getSavedUser().token,"article",id,type)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        // type is passed back so the view knows which collection action finished.
                        view.renderInfomationCollectionResult(type);
                    }

                    @Override
                    public boolean operationError(BaseData baseData, int status, String message) {
                        if (status == 2 || status == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }

    /**
     * 评论文章
     */
    public void requestComment( String content,long id,String type) {
        // Content that fails validation goes to renderInfomationCommentContentNull, and no request
        // is sent.
        if (ValidationUtil.validateStringNotNull(content)) {
            view.showSingleRequestLoading();
            // id is turned into a string, so 15 is sent as "15". type here comes from the caller,
            // not the fixed "article" used by the collection calls.
            api.infomationComment(UserHelper.getSavedUser().token, type, "" + id, content)
                    .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            view.renderInfomationCommentContentSuccess();
                        }

                        @Override
                        public boolean operationError(BaseData baseData, int status, String message) {
                            // Statuses 2 and 3 go to tokenError, and false is returned whatever
                            // the status.
                            if (status == 2 || status == 3) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        } else {
            view.renderInfomationCommentContentNull();
        }
    }

}
