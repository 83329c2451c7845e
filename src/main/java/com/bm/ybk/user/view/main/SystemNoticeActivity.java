/*
 * Shows the logged-in user's system notices. init sets the title, attaches the adapter to
 * listSystemData, then asks SystemNoticePresenter for notices using the saved user's token. If no
 * one is logged in, it opens LoginActivity and closes this screen instead.
 * renderSystemNotceListView replaces the list's contents in place and refreshes the adapter.
 */
package com.bm.ybk.user.view.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.SystemNoticeAdapter;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.SystemNoticeBean;
import com.bm.ybk.user.presenter.SystemNoticePresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.SystemNoticeView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticeActivity extends BaseActivity<SystemNoticeView, SystemNoticePresenter>
        implements SystemNoticeView {
    @Bind(R.id.lv_content)
    ListView lvContent;
    @Bind(R.id.nav)
    NavBar navBar;

    private SystemNoticeAdapter adapter;
    private Context context = this;

    /**
     * Given to the adapter in initListView and afterwards filled in place by
     * renderSystemNotceListView, never replaced by a new list.
     */
    private List<SystemNoticeBean> listSystemData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_notice;
    }

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SystemNoticeActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        navBar.setTitle("系统通知");
        initListView();
        // The list view is set up before this check, so the adapter exists even on the path that
        // opens the login screen and finishes.
        if(AuthorityContext.getContext().isLoggedIn()) {
            presenter.requestSystemNoticeData(UserHelper.getSavedUser().token);
        } else {
            startActivity(LoginActivity.getLaunchedIntent(context));
            finish();
        }
    }


    public void initListView() {
        adapter = new SystemNoticeAdapter(this, listSystemData);
        lvContent.setAdapter(adapter);
    }

    @Override
    protected SystemNoticePresenter createPresenter() {
        return new SystemNoticePresenter();
    }

    @Override
    public void renderSystemNotceListView(List<SystemNoticeBean> listData) {
        // Clearing before adding means each call replaces the old notices; an empty listData
        // leaves the list blank, and notifyDataSetChanged makes the ListView redraw.
        listSystemData.clear();
        listSystemData.addAll(listData);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onLoadingCompleted() {

    }

    @Override
    public void onAllPageLoaded() {

    }

}
