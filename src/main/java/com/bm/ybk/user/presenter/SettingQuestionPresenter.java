/*
 * Loads one page of question entries through an API client created when the view attaches, showing
 * a loading state, then handing the list to the view and recording the total page count for
 * pagination. getSettingQuestionList depends on onViewAttached having run first, since it is what
 * sets the client.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.api.SettingQuestionApi;
import com.bm.ybk.user.model.bean.SettingQuestionBean;
import com.bm.ybk.user.view.interfaces.SettingQuestionView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;

/**
 * 常见问题
 */

public class SettingQuestionPresenter extends BasePaginationPresenter<SettingQuestionView> {
    /**
     * Stays null until onViewAttached runs.
     */
    private SettingQuestionApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(SettingQuestionApi.class);
    }

    public void getSettingQuestionList() {
        view.showLoading();
        // Paging values come from the base presenter, so each call requests whatever page it
        // currently tracks.
        api.getQuestionList(getPageNo(), getPageSize())
                .compose(new ResponseTransformer<BaseData<ListData<SettingQuestionBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<SettingQuestionBean>>>(view) {

                    @Override
                    public void success(BaseData<ListData<SettingQuestionBean>> baseData) {
                        view.hideLoading();
                        if (checkDataNotNull(baseData)){
                            view.getSettingQuestionList(baseData.data.list);
                            // The server's totalPage feeds the base presenter's paging state for
                            // later requests.
                            setPageCount(baseData.data.totalPage);
                        }
                    }

                    @Override
                    public boolean operationError(BaseData<ListData<SettingQuestionBean>> response, int code, String msg) {
                        // Only codes 2 and 3 are reported to the view as token errors.
                        if (code == 2 || code == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
}
