/*
 * Backs a doctor service detail screen. It loads the detail, the doctor's project list and a paged
 * list of user comments, submits a chat order, reads and changes the collection state, and checks
 * whether a test prompt must appear before booking. Each method maps one API response to one view
 * callback. Most of them send codes 2 or 3 to the view as a token error. Comment paging relies on
 * the pagination base: the request reads getPageNo and getPageSize, and the response stores
 * totalPage through setPageCount.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.ServerDetailApi;
import com.bm.ybk.user.model.bean.CollectionBean;
import com.bm.ybk.user.model.bean.DoctorProjectBean;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.bm.ybk.user.model.bean.ServerDetailBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.bm.ybk.user.model.bean.UserCommentBean;
import com.bm.ybk.user.view.interfaces.ServerDetailView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.trello.rxlifecycle.FragmentEvent;

public class ServerDetailpresenter extends BasePaginationPresenter<ServerDetailView> {

    private ServerDetailApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(ServerDetailApi.class);
    }

    public void requestServerDetailData(long doctor_id) {
        view.showLoading();
        api.getServerDetail(doctor_id)
                .compose(new ResponseTransformer<BaseData<ServerDetailBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ServerDetailBean>>(view) {
                    @Override
                    public void success(BaseData<ServerDetailBean> response) {
                        view.renderServerDetail(response.data);
                    }

                    @Override
                    public boolean operationError(BaseData<ServerDetailBean> response, int code, String msg) {
                        if (code == 2 || code == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }

    public void requestServerProjuctListData(long id,String doctor) {
        // This request shows no loading indicator and binds until FragmentEvent.DESTROY instead of
        // using bindToLifeCycle, so it follows a fragment's destroy event.
        api.getServerProjuctList(id,doctor)
                .compose(new ResponseTransformer<BaseData<ListData<DoctorProjectBean>>>(bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData<ListData<DoctorProjectBean>>>(view) {
                    @Override
                    public void success(BaseData<ListData<DoctorProjectBean>> response) {
                        view.renderServerProjuct(response.data.list);
                    }

                    @Override
                    public boolean operationError(BaseData<ListData<DoctorProjectBean>> response, int code, String msg) {
                        if (code == 2 || code == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }

    public void requestUserCommnetListData(int service_id, String doctor, long id) {

        view.showLoading();
        // The page number and page size come from the pagination base at call time, so the page
        // fetched depends on that base's current state.
        api.getUserCommentList(doctor, id,getPageNo(), getPageSize())
                .compose(new ResponseTransformer<BaseData<ListData<UserCommentBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<UserCommentBean>>>(view) {
                    @Override
                    public void success(BaseData<ListData<UserCommentBean>> response) {

                        // The comment list, the total count and the good rate all come from one
                        // response and reach the view in a single call.
                        view.renderUserComment(response.data.commentList, response.data.counts,response.data.goodRate);
                        // Storing totalPage after rendering lets the pagination base bound later
                        // page requests by the server's page count.
                        setPageCount(response.data.totalPage);
                    }

                    @Override
                    public boolean operationError(BaseData<ListData<UserCommentBean>> response, int code, String msg) {
                        if (code == 2 || code == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }

    public void submitChatOrder(int id, String type, String money) {
        view.showLoading();
        // The id is turned into text by concatenation, so 42 is sent as "42". The API takes money
        // before type, which is the reverse of this method's parameter order.
        api.sumbitOrder(UserHelper.getSavedUser().token, "" + id, money, type)
                .compose(new ResponseTransformer<BaseData<SubmitOrderBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<SubmitOrderBean>>(view) {

                    @Override
                    public void success(BaseData<SubmitOrderBean> response) {
                        view.orderSuccess(response.data);
                    }

                    @Override
                    public boolean operationError(BaseData response, int code, String msg) {
                        if (code == 2 || code == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }

    public void requestIsCollection(long id) {
        if (UserHelper.getSavedUser()!=null) {
            // The check runs only for a saved user, and the collection kind is fixed to "doctor"
            // for this screen.
            api.projectDetailIsCollection(UserHelper.getSavedUser().token, "doctor", id)
                    .compose(new ResponseTransformer<BaseData<CollectionBean>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<CollectionBean>>(view) {
                        @Override
                        public void success(BaseData<CollectionBean> response) {
                            view.renderInfomationCollection(response.data.effective);
                        }

                        @Override
                        public boolean operationError(BaseData response, int code, String msg) {
                            if (code == 2 || code == 3) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        }
    }
    public void requestCollection(long id, final String type) {
        // Uses the single-request loading indicator instead of showLoading, unlike the fetch
        // methods above.
        view.showSingleRequestLoading();
        // type is final so the callback can pass it back, and the view learns which collection
        // action the server accepted.
        api.projectDetailCollection(UserHelper.getSavedUser().token,"doctor",id,type)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.renderInfomationCollectionResult(type);
                    }
                    @Override
                    public boolean operationError(BaseData data, int code, String msg) {
                        if (code == 2 || code == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
    //检查是否需要弹出测试提示
    public void checkIfTested() {
        view.showLoading();
        api.checkIfTested(UserHelper.getSavedUser().token)
                .compose(new ResponseTransformer<BaseData<ProjuctTestBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ProjuctTestBean>>(view) {
                    @Override
                    public void success(BaseData<ProjuctTestBean> response) {
                        if (checkDataNotNull(response)) {
                            // Only the exact value "yes" opens the test dialog with the returned
                            // data; any other value goes straight to appointment info. When the
                            // response fails checkDataNotNull, neither happens.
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
