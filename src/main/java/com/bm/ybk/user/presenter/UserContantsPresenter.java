/*
 * Holds an in-memory list of UserContantBean items for the view. setInfomationDataRes replaces the
 * list's contents with a new set of items, and getInfomationDataRes returns that same list.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.user.model.api.UserContantsApi;
import com.bm.ybk.user.model.bean.UserContantBean;
import com.bm.ybk.user.model.impl.UserContantsApiImpl;
import com.bm.ybk.user.view.interfaces.UserContantsView;
import com.corelibs.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯显示
 */
public class UserContantsPresenter extends BasePresenter<UserContantsView> {

    private UserContantsApi api;

    private List<UserContantBean> listData = new ArrayList<>();

    @Override
    protected void onViewAttached() {
        // A local implementation is built directly, not a proxy from ApiFactory.
        api = new UserContantsApiImpl();
    }

    /**
     * Clears and refills the one internal list, then returns that same instance, so callers share
     * it. A null argument makes addAll throw after the list has already been cleared.
     */
    public List<UserContantBean> setInfomationDataRes(List<UserContantBean> curListData) {
        listData.clear();
        listData.addAll(curListData);
        return listData;
    }
    public List<UserContantBean> getInfomationDataRes() {
        return listData;
    }
}
