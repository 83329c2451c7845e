/*
 * Pages through the saved user's collected articles and deletes single collections, reporting to a
 * CollectionArticleView. Paging state lives in BasePaginationPresenter. getArticleList asks
 * doPagination whether to proceed, sends the current page number and size, and stores the returned
 * totalPage with setPageCount. onViewAttached calls super before creating the API, so the base
 * class is set up first.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.CollectionArticleApi;
import com.bm.ybk.user.model.bean.CollectionArticleBean;
import com.bm.ybk.user.view.interfaces.CollectionArticleView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;

public class CollectionArticlePresenter extends BasePaginationPresenter<CollectionArticleView> {
    private CollectionArticleApi api;
    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        api = ApiFactory.getFactory().create(CollectionArticleApi.class);
    }

    public void getArticleList(boolean reload){
        // When doPagination returns false, no request is sent and no loading indicator is shown;
        // loading is shown only when reload is true.
        if (!doPagination(reload)) return;
        if (reload) view.showLoading();
        api.getArticleList(getPageNo(),getPageSize(),UserHelper.getSavedUser().token)
                .compose(new ResponseTransformer<BaseData<ListData<CollectionArticleBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<CollectionArticleBean>>>(view) {

                    @Override
                    public void success(BaseData<ListData<CollectionArticleBean>> listDataBaseData) {
                        // The page count is stored before the list is handed over, so the
                        // presenter's paging state is current by the time the view gets the list.
                        setPageCount(listDataBaseData.data.totalPage);
                        view.hideLoading();
                        view.getArticleList(listDataBaseData.data.list);
                    }

                    @Override
                    public boolean operationError(BaseData<ListData<CollectionArticleBean>> listDataBaseData, int code, String msg) {
                        // Only code 2 reaches tokenError here. Code 3 does not, unlike the chat
                        // and time presenters.
                        if(code==2){
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
    public void deleteArticle(String collectionId,long contantsId,String businessType){
        view.showLoading();
        api.deleteArticle(UserHelper.getSavedUser().token,collectionId,contantsId,businessType)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        view.hideLoading();
                        view.deleteArticle();
                    }
                });

    }
}
