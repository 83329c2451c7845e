/*
 * Loads one page of the user's consult messages through MineConsultApi and hands the list to the
 * view. Page number and size come from BasePaginationPresenter at call time. commitData does not
 * change them itself, so the page must be set elsewhere before calling again.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.api.MineConsultApi;
import com.bm.ybk.user.model.bean.MineConsultBean;
import com.bm.ybk.user.view.interfaces.MineConsultView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;

public class MineConsultPresenter extends BasePaginationPresenter<MineConsultView> {

    private MineConsultApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(MineConsultApi.class);
    }

    //获得个人咨询消息
    public void commitData(String token) {
        view.showLoading();
        // The token comes from the caller rather than from UserHelper, so this request does not
        // depend on a saved user.
        api.getDate(token, getPageNo(), getPageSize())
                .compose(new ResponseTransformer<BaseData<ListData<MineConsultBean.ConsultBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<MineConsultBean.ConsultBean>>>(view) {
                    @Override
                    public void success(BaseData<ListData<MineConsultBean.ConsultBean>> baseData) {
                        // Only the inner list reaches the view; a null data field in the response
                        // would throw here.
                        view.getDataSuccess(baseData.data.list);
                    }
                });
    }
}
