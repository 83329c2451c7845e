/*
 * Loads a store's projects in two ways: from the shop detail's shopProject field, or from an
 * outlet project list filtered by type. Both results go to renderProjectData with true as its
 * first argument. checkIfTested decides whether to show a test prompt or go on to appointment
 * info. Although the class extends the pagination presenter, none of these calls read or set
 * paging state.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.RehabilitationStoreApi;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.bm.ybk.user.model.bean.ShopDetail;
import com.bm.ybk.user.view.interfaces.ServerProjectView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;

public class ServerProjectPresenter extends BasePaginationPresenter<ServerProjectView> {
    /**
     * Package-private, and assigned only in onViewAttached, so every request needs the view
     * attached first.
     */
    RehabilitationStoreApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(RehabilitationStoreApi.class);
    }

    public void getData(String id) {
        // No loading indicator is shown here. Only the shopProject part of the returned ShopDetail
        // reaches the view.
        api.getData(id)
                .compose(new ResponseTransformer<BaseData<ShopDetail>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ShopDetail>>(view) {
                    @Override
                    public void success(BaseData<ShopDetail> response) {
                        view.renderProjectData(true, response.data.shopProject);
                    }
                });
    }

    public void getOutleProjucts(String type, String shopId) {
        // The API takes shopId before type, the reverse of this method's parameter order.
        api.getOutleProjuct(shopId, type)
                .compose(new ResponseTransformer<BaseData<ListData<Project>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<Project>>>(view) {
                    @Override
                    public void success(BaseData<ListData<Project>> response) {
                        view.renderProjectData(true, response.data.list);
                    }
                });
    }

    //检查是否需要弹出测试提示
    public void checkIfTested() {
        view.showLoading();
        // The token is read without a saved-user check, so a user must be saved before this is
        // called.
        api.checkIfTested(UserHelper.getSavedUser().token)
                .compose(new ResponseTransformer<BaseData<ProjuctTestBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ProjuctTestBean>>(view) {
                    @Override
                    public void success(BaseData<ProjuctTestBean> response) {
                        if (checkDataNotNull(response)) {
                            // The exact value "yes" shows the dialog; any other value moves on to
                            // appointment info. A response rejected by checkDataNotNull triggers
                            // neither.
                            if (response.data.is_popup.equals("yes")) {
                                view.renderTestDialog(response.data);
                            } else {
                                view.toProjectAppointmentInfo();
                            }
                        }
                    }
                });
    }


}
