/*
 * Presenter that loads paged project listings filtered by a price range and three ids, the list of
 * project types, and a test check, all through MainApi, and passes the results to a
 * ProjectAppointmentView. start maps an integer type to a service-type string and delegates to
 * getProjectAppointments, which relies on the pagination base for page number, size and total page
 * count. checkIfTested chooses between showing a dialog and navigating onward based on the
 * is_popup field of its reply. api is created in onViewAttached, so requests must follow view
 * attachment.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.MainApi;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.ProjectType;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.bm.ybk.user.view.interfaces.ProjectAppointmentView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.trello.rxlifecycle.FragmentEvent;

public class ProjectAppointmentPresenter extends BasePaginationPresenter<ProjectAppointmentView> {

    private MainApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(MainApi.class);
    }

    /**
     * Type 0 maps to "recovery", 1 to "masseur" and 2 to "spa"; any other value matches no case
     * and no request is made.
     */
    public void start(String sPrice, String ePrice, String oId, String pId, String cId, boolean isLoadMore, int type) {
        switch (type) {
            case 0:
                getProjectAppointments(sPrice, ePrice, oId, pId, cId, "recovery", isLoadMore);
                break;
            case 1:
                getProjectAppointments(sPrice, ePrice, oId, pId, cId, "masseur", isLoadMore);
                break;
            case 2:
                getProjectAppointments(sPrice, ePrice, oId, pId, cId, "spa", isLoadMore);
                break;
        }
    }

    public void getProjectAppointments(String sPrice, String ePrice, String oId, String pId, String cId, String sType, final boolean isLoadMore) {
        // Proceeds only when the pagination base allows it; the same isLoadMore flag is handed to
        // doPagination, the loading indicator and renderProjects.
        if (doPagination(isLoadMore)) {
            if (isLoadMore) {
                view.showLoading();
            }
            // No token is sent for this listing; page number and size come from the base and sType
            // is passed last.
            api.getProjectAppointments(sPrice, ePrice, oId, pId, cId, getPageNo(), getPageSize(), sType)
                    .compose(new ResponseTransformer<BaseData<ListData<Project>>>(bindUntilEvent(FragmentEvent.DESTROY)))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<Project>>>(view) {
                        @Override
                        public void success(BaseData<ListData<Project>> listData) {
                            if (checkDataNotNull(listData)) {
                                view.renderProjects(isLoadMore, listData.data.list);
                                // Recording totalPage lets later doPagination calls stop at the
                                // last page.
                                setPageCount(listData.data.totalPage);
                            }
                        }

                        @Override
                        public boolean operationError(BaseData<ListData<Project>> listData, int errorCode, String errorMsg) {
                            // Codes 2 and 3 trigger tokenError; other codes fall through and false
                            // is returned.
                            switch (errorCode) {
                                case 2:
                                case 3:
                                    view.tokenError();
                                    break;
                            }
                            return false;
                        }
                    });
        }
    }

    /**
     * Not paginated and sent without a token; extraPojectType is passed to the api unchanged.
     */
    public void getProjectTypes(String extraPojectType) {
        view.showLoading();
        api.getProjectTypes(extraPojectType)
                .compose(new ResponseTransformer<BaseData<ListData<ProjectType>>>(bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData<ListData<ProjectType>>>(view) {
                    @Override
                    public void success(BaseData<ListData<ProjectType>> listData) {
                        if (checkDataNotNull(listData)) {
                            // Types are rendered only when checkDataNotNull passes; otherwise the
                            // view receives nothing.
                            view.renderProjectTypes(listData.data.list);
                        }
                    }

                    @Override
                    public boolean operationError(BaseData<ListData<ProjectType>> listData, int errorCode, String errorMsg) {
                        switch (errorCode) {
                            case 2:
                            case 3:
                                view.tokenError();
                                break;
                        }
                        return false;
                    }
                });
    }
    /**
     * Reads the saved user's token without a null check, so a user must be saved before calling;
     * no operationError override is given, so failures get ResponseSubscriber's default handling.
     */
    public void checkIfTested(){
        view.showLoading();
        api.checkIfTested(UserHelper.getSavedUser().token).compose(new ResponseTransformer<BaseData<ProjuctTestBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ProjuctTestBean>>(view) {
                    @Override
                    public void success(BaseData<ProjuctTestBean> projuctTestBeanBaseData) {
                        if(checkDataNotNull(projuctTestBeanBaseData)){
                            // Only the exact lowercase string "yes" shows the dialog; any other
                            // value, such as "no" or "Yes", navigates to the appointment info
                            // instead.
                            if(projuctTestBeanBaseData.data.is_popup.equals("yes")){
                                view.renderTestDialog(projuctTestBeanBaseData.data);
                            }else{
                                view.toProjectAppointmentInfo();
                            }
                        }
                    }
                });
    }

}
