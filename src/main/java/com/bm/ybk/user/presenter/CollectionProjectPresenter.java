/*
 * Pages through the saved user's collected projects and deletes single collections for a
 * CollectionProjectView. getProjectList relies on BasePaginationPresenter: doPagination decides
 * whether a request is sent, getPageNo and getPageSize fill the query, and setPageCount records
 * totalPage from each response. The API is created after super.onViewAttached so the base class is
 * ready first.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.CollectionProjectApi;
import com.bm.ybk.user.model.bean.CollectionProjectBean;
import com.bm.ybk.user.view.interfaces.CollectionProjectView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;

public class CollectionProjectPresenter extends BasePaginationPresenter<CollectionProjectView> {
    private CollectionProjectApi api;
    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        api = ApiFactory.getFactory().create(CollectionProjectApi.class);
    }

    public void getProjectList(boolean reload){
        // A false result from doPagination ends the call without a request or a loading indicator.
        if (!doPagination(reload)) return;
        if (reload) view.showLoading();
        api.getProjectList(getPageNo(),getPageSize(),UserHelper.getSavedUser().token)
                .compose(new ResponseTransformer<BaseData<ListData<CollectionProjectBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<CollectionProjectBean>>>(view) {
                    @Override
                    public void success(BaseData<ListData<CollectionProjectBean>> listDataBaseData) {
                        // totalPage is recorded first, so the next doPagination call works with
                        // this response's page count.
                        setPageCount(listDataBaseData.data.totalPage);
                        view.hideLoading();
                        if(checkDataNotNull(listDataBaseData)){}
                        view.getProjectList(listDataBaseData.data.list);
                    }

                    @Override
                    public boolean operationError(BaseData<ListData<CollectionProjectBean>> listDataBaseData, int code, String msg) {
                        // Only code 2 is routed to tokenError, and every code returns false.
                        if(code==2){
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
    public void deleteProject(String collectionId,long contantsId,String businessType){
        view.showLoading();
        // Deletion is not paginated. It shows loading, sends the saved token with the collection
        // id, content id and business type, and on success hides loading before calling
        // view.deleteProject.
        api.deleteProject(UserHelper.getSavedUser().token,collectionId,contantsId,businessType)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        view.hideLoading();
                        view.deleteProject();
                    }
                });
    }
}
