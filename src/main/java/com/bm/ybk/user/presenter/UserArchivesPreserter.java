/*
 * Fetches a user's archive records page by page from UserArchivesApi for a UserArchivesView,
 * filtered by a keyword and a start and end date. It also checks those dates before a search. Both
 * list methods send the saved user's token with the page number and size kept by
 * BasePaginationPresenter, then pass the server's totalPage back through setPageCount. The two
 * check methods share one yyyy-MM-dd formatter and report problems through view.dataError.
 * onViewAttached must run first, because it creates the api every request uses.
 */
package com.bm.ybk.user.presenter;

import android.text.TextUtils;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.UserArchivesApi;
import com.bm.ybk.user.model.bean.UserArchivesBean;
import com.bm.ybk.user.view.interfaces.UserArchivesView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.corelibs.utils.ToastMgr;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserArchivesPreserter extends BasePaginationPresenter<UserArchivesView> {
    private UserArchivesApi api;
    /**
     * Parses a date string to local midnight of that day; used by checkStartTime and checkTime.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(UserArchivesApi.class);
    }

    /**
     * Requests the current page directly. Unlike getListData, it skips doPagination, shows no
     * loading indicator and renders nothing when the data check fails.
     */
    public void getSearchListData(String  keyword, String startTime, String endTime,boolean reload){
        api.getArchivesList(UserHelper.getSavedUser().token,getPageNo(), getPageSize(),keyword,startTime,endTime)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<UserArchivesBean>>>(view) {
                    @Override
                    public void success(BaseData<ListData<UserArchivesBean>> listBaseData) {
                        if (checkDataNotNull(listBaseData)) {
                            view.getArchivesList(reload,listBaseData.data.list);
                            setPageCount(listBaseData.data.totalPage);
                        }
                    }

                    @Override
                    public boolean operationError(BaseData<ListData<UserArchivesBean>> listData, int errCode, String msg) {
                        // Status 2 or 3 is routed to tokenError; false is returned for every
                        // status.
                        if (errCode == 2 || errCode == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
    public void getListData(String  keyword, String startTime, String endTime,boolean reload){
        // The request runs only when doPagination(reload) returns true, and loading is shown only
        // on a reload.
        if (doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }
            api.getArchivesList(UserHelper.getSavedUser().token,getPageNo(), getPageSize(),keyword,startTime,endTime)
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<UserArchivesBean>>>(view) {
                        @Override
                        public void success(BaseData<ListData<UserArchivesBean>> listBaseData) {
                            if (checkDataNotNull(listBaseData)) {
                                view.getArchivesList(reload,listBaseData.data.list);
                                setPageCount(listBaseData.data.totalPage);
                            }else {
                                // Shown when checkDataNotNull fails, telling the user that no
                                // matching archives exist.
                                ToastMgr.show("暂无相关档案");
                            }
                        }

                        @Override
                        public boolean operationError(BaseData<ListData<UserArchivesBean>> listData, int errCode, String msg) {
                            if (errCode == 2 || errCode == 3) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        }
    }

    /**
     * Returns false and reports an error when the start date is later than the current moment.
     * Because the date parses to midnight, today's date passes and tomorrow's fails. A string that
     * cannot be parsed is only logged, and the method returns true.
     */
    public boolean checkStartTime(String startTime) {
        try {
            long todayTime = System.currentTimeMillis();
            Date d1 = sdf.parse(startTime);
            long startLong = d1.getTime();
            if (startLong > todayTime) {
                view.dataError("开始时间不能大于今天,请重新选择");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
    /**
     * 检查时间
     */
    public boolean checkTime(String startTime, String endTime) {

        // The start date is checked before the end date, so when both are empty only the start
        // date gets a message.
        if (TextUtils.isEmpty(startTime)) {
            view.dataError("请选择开始时间");
            return false;
        } else if (TextUtils.isEmpty(endTime)) {
            view.dataError("请选择结束时间");
            return false;
        } else {
            Date d2 = new Date();
            try {
                Date d1 = sdf.parse(startTime);
                long startLong = d1.getTime();
                long endLong = sdf.parse(endTime).getTime();
                // Equal dates are rejected as well, so the end must fall at least one day after
                // the start; the same day for both fails. A parse failure is logged and the method
                // still returns true.
                if (endLong < startLong || endLong == startLong) {
                    view.dataError("结束日期不能小于开始日期,请重新选择");
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
