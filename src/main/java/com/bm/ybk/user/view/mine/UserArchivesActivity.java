/*
 * Shows the user's archive records as a pull-to-refresh, auto-load-more list filtered by a search
 * text and a start and end date. The date labels double as the filter state. Every request to
 * UserArchivesPreserter reads them back with getText, and the date pickers write them only after
 * the presenter accepts the new value. Pull to refresh and the search button reload from the first
 * page, scrolling down loads the next page, and results come back through getArchivesList.
 * onAllPageLoaded stops further loading, and tapping a record opens ArchivesDetailsActivity.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.model.bean.UserArchivesBean;
import com.bm.ybk.user.presenter.UserArchivesPreserter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.UserArchivesView;
import com.bm.ybk.user.widget.NavBar;
import com.bm.ybk.user.widget.UserArchivesListView;
import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * my archives
 */
public class UserArchivesActivity extends BaseActivity<UserArchivesView, UserArchivesPreserter> implements UserArchivesView, PtrAutoLoadMoreLayout.RefreshLoadCallback {

    @Bind(R.id.nav_bar)
    NavBar navBar;
    @Bind(R.id.search_bar)
    NavBar searchBar;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.lv_content)
    UserArchivesListView lvContent;

    /**
     * Captured once when the activity is created; both the default date range and the pickers'
     * upper year come from it.
     */
    private Calendar now = Calendar.getInstance();

    /**
     * 跳转
     */
    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, UserArchivesActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_archives;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initText must run before the first request because it fills tvStartTime and tvEndTime,
        // which the request reads; true asks for a fresh first page.
        initListView();
        initText();
        presenter.getListData(searchBar.getEdit(),getText(tvStartTime),getText(tvEndTime),true);
    }

    private void initText() {
        navBar.setTitle("我的档案");
        searchBar.showSearch();
        searchBar.setNavTransparent();
        searchBar.hideBackInvisible();
        searchBar.showRightText(R.string.action_search, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getListData(searchBar.getSearchTexts(),getText(tvStartTime),getText(tvEndTime),true);
                // A new search starts over, so loading more is re-enabled in case onAllPageLoaded
                // disabled it for the previous result.
                lvContent.getPtrLayout().enableLoading();
            }
        });
        int year = now.get(Calendar.YEAR);
        // The default range runs from yesterday to today as yyyy-MM-dd within the current month.
        // On the 1st of a month DAY_OF_MONTH - 1 is 0, which getTwoStr turns into 01, so start and
        // end both show the 1st.
        String startTime = year+"-"+getTwoStr(now.get(Calendar.MONTH) + 1)+"-"+getTwoStr(now.get(Calendar.DAY_OF_MONTH) - 1);
        String endTime = year+"-"+getTwoStr(now.get(Calendar.MONTH) + 1)+"-"+getTwoStr(now.get(Calendar.DAY_OF_MONTH));
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }

    private void initListView() {
        PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrLayout = lvContent.getPtrLayout();
        // dip2px converts 8 dp to pixels for the gap between records.
        ptrLayout.getPtrView().setDividerHeight(DisplayUtil.dip2px(getViewContext(), 8));
        ptrLayout.setRefreshCallback(this);
        ptrLayout.getPtrView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item comes from the list view's own adapter, so the cast relies on that
                // adapter holding UserArchivesBean rows.
                startActivity(ArchivesDetailsActivity.getLaunchIntent(getViewContext(), (UserArchivesBean) adapterView.getAdapter().getItem(i)));
            }
        });
    }

    @Override
    protected UserArchivesPreserter createPresenter() {
        return new UserArchivesPreserter();
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                sdf.format(new Date());
                DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(getViewContext(), new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        // The picked values are formatted as yyyy-MM-dd, so month 3 and day 7
                        // become -03-07. The label changes only when checkStartTime accepts the
                        // date, and a rejected pick leaves the old start date in place.
                        if (presenter.checkStartTime(year+"-"+getTwoStr(month)+"-"+getTwoStr(day))) {
                            tvStartTime.setText(year+"-"+getTwoStr(month)+"-"+getTwoStr(day));
                        }
                    }
                }).textCancel("取消").textConfirm("确认").btnTextSize(16).viewTextSize(25).colorCancel(Color.parseColor("#999999")).colorConfirm(Color.parseColor("#009900")).minYear(1950).maxYear(now.get(Calendar.YEAR)+1).dateChose(getText(tvStartTime)).build();
                pickerPopWin.showPopWin(this);
                break;
            case R.id.tv_end_time:
                DatePickerPopWin endPopWin = new DatePickerPopWin.Builder(getViewContext(), new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        // The end date is checked against the start label as it stands at pick
                        // time. onRefreshing checks the pair again before it reloads.
                        if (presenter.checkTime(getText(tvStartTime),year+"-"+getTwoStr(month)+"-"+getTwoStr(day))) {
                            tvEndTime.setText(year+"-"+getTwoStr(month)+"-"+getTwoStr(day));
                        }
                    }
                }).textCancel("取消").textConfirm("确认").btnTextSize(16).viewTextSize(25).colorCancel(Color.parseColor("#999999")).colorConfirm(Color.parseColor("#009900")).minYear(1950).maxYear(now.get(Calendar.YEAR)+1).dateChose(getText(tvEndTime)).build();
                endPopWin.showPopWin(this);
                break;
        }
    }

    @Override
    public void getArchivesList(boolean reload, List<UserArchivesBean> beanList) {
        // Forwards the page together with its reload flag, which is true for first-page requests
        // and false for those from onLoading.
        lvContent.renderScore(reload, beanList);
    }

    @Override
    public void onLoadingCompleted() {
        hideLoading();
    }

    @Override
    public void onAllPageLoaded() {
        lvContent.getPtrLayout().disableLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // complete() also ends the pull-to-refresh indicator, so every path that hides loading
        // stops the list's spinner as well.
        lvContent.getPtrLayout().complete();
    }

    @Override
    public void showLoading() {
        // Loading is shown through the list's refresh indicator instead of the base activity's.
        lvContent.getPtrLayout().setRefreshing();
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        // false asks the presenter for the next page with the same search text and dates.
        presenter.getListData(searchBar.getSearchTexts(),getText(tvStartTime),getText(tvEndTime),false);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // When the dates fail checkTime, no request is made and the indicator is stopped through
        // hideLoading.
        if (presenter.checkTime(getText(tvStartTime), getText(tvEndTime))) {
            // Only a refresh that is not automatic fetches here; an automatic refresh makes no
            // request from this callback.
            if (!frame.isAutoRefresh()) {
                lvContent.getPtrLayout().enableLoading();
                presenter.getListData(searchBar.getSearchTexts(), getText(tvStartTime), getText(tvEndTime), true);
            }
        }else {
            hideLoading();
        }
    }

    @Override
    public void dataError(String errorMsg) {
        new MaterialDialog.Builder(getViewContext()).title("提示").content(errorMsg).positiveText("确认").show();
    }

    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }

    private String getTwoStr(int value){
        String str = String.valueOf(value);
        // Single-digit values get a leading zero, so 7 becomes 07 and 12 stays 12, while 0 becomes
        // 01 rather than 00.
        if (str.length() == 1) {
            if (value == 0) {
                str = "01";
            }else {
                str = "0"+str;
            }
        }
        return str;
    }

}
