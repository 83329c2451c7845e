/*
 * Pages through the saved user's collected technicians, attaching the current coordinates when
 * they are known, and deletes single technician collections for a CollectionTechnicianView. Paging
 * state belongs to BasePaginationPresenter: doPagination gates each request, the page number and
 * size come from it, and setPageCount stores totalPage from the response. The API is created after
 * super.onViewAttached.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.common.util.LocationHelper;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.CollectionTechnicianApi;
import com.bm.ybk.user.model.bean.CollectionTechnicianBean;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.CollectionTechnicianView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;

public class CollectionTechnicianPresenter extends BasePaginationPresenter<CollectionTechnicianView> {
    private CollectionTechnicianApi api;
    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        api = ApiFactory.getFactory().create(CollectionTechnicianApi.class);
    }

    public void getTechnicianList(boolean reload){
        // A false result from doPagination returns before loading is shown or any request is sent.
        if (!doPagination(reload)) return;
        if (reload) view.showLoading();
        LocationHelper.Location location = LocationHelper.getCurrentLocation();
        String lat =null;
        String lng =null;
        // Each coordinate is set only when a location is known and its string form passes
        // validateStringNotNull, so either may be sent as null. For example, lat 22.5 becomes
        // "22.5".
        if(location!=null&& ValidationUtil.validateStringNotNull(location.lat+"")){lat=location.lat+"";}
        if(location!=null&&ValidationUtil.validateStringNotNull(location.lng+"")){lng=location.lng+"";}
        api.getTechnicianList(getPageNo(),getPageSize(),UserHelper.getSavedUser().token,lat,lng)
                .compose(new ResponseTransformer<BaseData<ListData<CollectionTechnicianBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<CollectionTechnicianBean>>>(view) {
                    @Override
                    public void success(BaseData<ListData<CollectionTechnicianBean>> listDataBaseData) {
                        // totalPage is recorded before the view gets the list.
                        setPageCount(listDataBaseData.data.totalPage);

                        view.getTechnicianList(listDataBaseData.data.list);
                    }
                    @Override
                    public boolean operationError(BaseData<ListData<CollectionTechnicianBean>> listDataBaseData, int code, String msg) {
                        // Only code 2 goes to tokenError, and all codes return false.
                        if(code==2){
                            view.tokenError();
                         }
                        return false;
                     }
                });
    }
    public void deleteTechnician(String collectionId,long contantsId,String businessType){
        view.showLoading();
        // Shows loading, sends the saved token with the collection id, content id and business
        // type, then calls view.deleteTechnician on success.
        api.deleteTechnician(UserHelper.getSavedUser().token,collectionId,contantsId,businessType)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.deleteTechnician();
                    }


                });
    }
}
