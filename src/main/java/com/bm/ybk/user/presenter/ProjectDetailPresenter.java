/*
 * Presenter for a project's detail screen: it loads the project and its comments, reads and
 * changes whether the user has collected it, and checks whether a test dialog must appear before
 * an appointment. onViewAttached creates MainApi and subscribes to ReportUploadCompletedEvent on
 * RxBus. When a report upload completes, the view goes to the appointment info screen, the same
 * target as checkIfTested's non-popup branch. Every network call is bound with bindToLifeCycle,
 * and codes 2 and 3 are routed to view.tokenError().
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.common.subscriber.RxBusSubscriber;
import com.bm.ybk.common.util.ListHelper;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.MainApi;
import com.bm.ybk.user.model.bean.CollectionBean;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.bm.ybk.user.view.interfaces.ProjectDetailView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.rxbus.RxBus;

import java.util.ArrayList;

public class ProjectDetailPresenter extends BasePresenter<ProjectDetailView> {

    private MainApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(MainApi.class);
        // Registered here so the event subscription starts once the view is attached and is tied
        // to this presenter's lifecycle.
        registerUploadReportEvent();
    }

    /**
     * Loads the project by id. The project is rendered first, and its comments follow only when
     * commentList is non-null and non-empty.
     */
    public void getProjectDetail(long id) {
        view.showLoading();
        api.getProjectDetail(id).compose(new ResponseTransformer<BaseData<Project>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<Project>>(view) {
                    @Override
                    public void success(BaseData<Project> projectData) {
                        if (checkDataNotNull(projectData)) {
                            view.renderProject(projectData.data);
                            if (projectData.data.commentList != null && projectData.data.commentList.size() > 0) {
                                // commentList goes through ListHelper.convert with a new ArrayList
                                // and the value 1, and the view receives the result of that call.
                                view.renderComments(ListHelper.convert(projectData.data.commentList, new ArrayList(), 1));
                            }
                        }
                    }

                    @Override
                    public boolean operationError(BaseData<Project> projectData, int errorCode, String errorMsg) {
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
     * Reads whether the saved user has collected project id; when no user is saved, no request and
     * no view call are made.
     */
    public void requestIsCollection(long id) {
        if (UserHelper.getSavedUser() != null) {
            api.projectDetailIsCollection(UserHelper.getSavedUser().token, "project", id)
                    .compose(new ResponseTransformer<BaseData<CollectionBean>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<CollectionBean>>(view) {
                        @Override
                        public void success(BaseData<CollectionBean> listData) {
                            // Only data.effective is passed on, and no checkDataNotNull guard is
                            // applied here.
                            view.renderInfomationCollection(listData.data.effective);
                        }

                        @Override
                        public boolean operationError(BaseData listData, int errorCode, String errorMsg) {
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
     * Sets the collection state of project id to collecionType, using the single-request loading
     * indicator and needing a saved user. On success the view gets back the same collecionType it
     * asked for, because the response body is not read.
     */
    public void requestCollection(long id, final String collecionType) {
        view.showSingleRequestLoading();
        api.projectDetailCollection(UserHelper.getSavedUser().token, "project", id, collecionType)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData collectionBeanBaseData) {
                        view.renderInfomationCollectionResult(collecionType);
                    }

                    @Override
                    public boolean operationError(BaseData listData, int errorCode, String errorMsg) {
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
     * Checks whether the test dialog must show before booking and needs a saved user. "yes" in
     * is_popup shows the dialog; any other value goes straight to the appointment info screen.
     */
    public void checkIfTested() {
        view.showLoading();
        api.checkIfTested(UserHelper.getSavedUser().token).compose(new ResponseTransformer<BaseData<ProjuctTestBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ProjuctTestBean>>(view) {
                    @Override
                    public void success(BaseData<ProjuctTestBean> projuctTestBeanBaseData) {
                        if(checkDataNotNull(projuctTestBeanBaseData)){
                            if(projuctTestBeanBaseData.data.is_popup.equals("yes")){
                                view.renderTestDialog(projuctTestBeanBaseData.data);
                            }else{
                                view.toProjectAppointmentInfo();
                            }
                        }
                    }

                    @Override
                    public boolean operationError(BaseData<ProjuctTestBean> data, int errorCode, String errorMsg) {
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
     * Listens for UploadReportPresenter.ReportUploadCompletedEvent. Each event, whatever its
     * content, sends the view to the appointment info screen, and bindToLifeCycle ends the
     * subscription with the presenter's lifecycle.
     */
    private void registerUploadReportEvent() {
        RxBus.getDefault().toObservable(UploadReportPresenter.ReportUploadCompletedEvent.class)
                .compose(this.<UploadReportPresenter.ReportUploadCompletedEvent>bindToLifeCycle())
                .subscribe(new RxBusSubscriber<Object>() {
                    @Override
                    public void receive(Object o) {
                        view.toProjectAppointmentInfo();
                    }
                });
    }
}
