/*
 * Shows a paged list of rehabilitation or massage outlets, chosen by the int "type" extra, which
 * the user can sort, filter or search by keyword. Sort clicks, the filter window, the search
 * button and the pull-to-refresh and load-more callbacks all become presenter requests. The
 * presenter answers through the render and loading callbacks, which feed the content list. The
 * shared fields sortType, currentFilter and searchFlag decide which request a refresh or load-more
 * repeats: the keyword search, the store list with the current filter's parameters, or the store
 * list with all filter parameters null. Project types are fetched the first time the filter item
 * is tapped, then kept together with the popup window.
 */
package com.bm.ybk.user.view.rehabilitation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.util.LocationHelper;
import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.Outlet;
import com.bm.ybk.user.model.bean.ProjectType;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.RehabilitaionStorePresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.RehabilitaionStoreView;
import com.bm.ybk.user.widget.ContentListView;
import com.bm.ybk.user.widget.FilterPopupWindow;
import com.bm.ybk.user.widget.NavBar;
import com.bm.ybk.user.widget.SortItemBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.List;

/**
 * 康复商家 / 按摩店铺 Use the same Activity to show store
 */
public class RehabilitaionStoreActivity extends BaseActivity<RehabilitaionStoreView, RehabilitaionStorePresenter>
        implements RehabilitaionStoreView, SortItemBar.OnSortItemClickedListener, PtrAutoLoadMoreLayout.RefreshLoadCallback,
        FilterPopupWindow.OnFilterListener, ContentListView.OnContentItemClickedListener {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.item_bar)
    SortItemBar itemBar;
    @Bind(R.id.content)
    ContentListView content;

    // default
    private String sortType = "3";
    /**
     * Last filter accepted by checkFilter; null means the store list is requested without filter
     * parameters. Picking a sort item sets it back to null.
     */
    private FilterPopupWindow.FilterEntity currentFilter;
    private FilterPopupWindow window;
    /**
     * Project types for the filter window; while this is null, tapping the filter item asks the
     * presenter for them first.
     */
    private List<ProjectType> types;
    /**
     * Once set by a search, refresh and load-more repeat the keyword search instead of the store
     * list.
     */
    private boolean searchFlag = false; // 是否是搜索模式

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rehabitation_store;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.showRightText(R.string.action_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty keyword only shows a toast and sends no request.
                if (!ValidationUtil.validateStringNotNull(nav.getSearchTexts())) {
                    ToastMgr.show("请输入关键字");
                } else {
                    // The sort bar is hidden while search results are shown.
                    itemBar.setVisibility(View.GONE);
                    searchFlag = true;
                    presenter.getSearchData(true, nav.getSearchTexts(), getLongitude(), getLatitude(), shopType(), 0, 0);
                }
            }
        });

        nav.showEditSearch();

        itemBar.addItem(itemBar.newItemSpec(getString(R.string.outlet_nearly)), true);
        itemBar.addItem(itemBar.newItemSpec(getString(R.string.outlet_comment)));
        // Item positions 0, 1 and 2 set up here are the cases handled in onSortItemClicked.
        itemBar.addItem(itemBar.newItemSpec(getString(R.string.filter), R.mipmap.filter));

        content.setOnContentItemClickedListener(this);
        content.getPrtLayout().setRefreshLoadCallback(this);
        itemBar.setOnSortItemClickedListener(this);

        // The first page is the unfiltered store list with the default sortType "3"; the
        // coordinates may be null when no location is known.
        presenter.requestStoreData(true, getLongitude(), getLatitude(), null, null, null, null, null, null, sortType, shopType(), 0, 0);
    }

    /**
     * The type extra written here is read back by shopType and passed on to the detail screen.
     */
    public static Intent getLaunchIntent(Context context, int type) {
        return new Intent(context, RehabilitaionStoreActivity.class).putExtra("type", type);
    }

    private String shopType() {
        int shopType = getIntent().getIntExtra("type", 0); // 0 康复， 1 按摩
        // Type 0 maps to "recovery" and any other value to "masseur", for example a missing extra
        // gives 0 and so "recovery".
        return shopType == 0 ? "recovery" : "masseur";
    }

    @Override
    protected RehabilitaionStorePresenter createPresenter() {
        return new RehabilitaionStorePresenter();
    }

    @Override
    public void renderRehabilitaionStoreView(boolean refresh, ListData<Outlet> listData) {
        content.renderOutletData(refresh, listData.list);
    }

    @Override
    public void renderSearchData(boolean refresh, ListData<Outlet> listData) {
        content.renderOutletData(refresh, listData.list);
    }

    @Override
    public void renderProjectTypes(List<ProjectType> types) {
        this.types = types;
        // The window is opened only after the types arrive, so the first tap on the filter item
        // shows it once the presenter answers.
        showFilterWindow();
    }

    /**
     * On a token error, the login state and stored user are cleared before the login screen opens,
     * and this screen is closed.
     */
    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }

    @Override
    public void onLoadingCompleted() {
        hideLoading();
    }

    @Override
    public void onAllPageLoaded() {
        // Turns off load-more when no pages are left; onRefreshing turns it back on.
        content.getPrtLayout().disableLoading();
    }

    @Override
    public void showLoading() {
        content.getPrtLayout().setRefreshing();
    }

    @Override
    public void hideLoading() {
        content.getPrtLayout().complete();
    }

    /**
     * Load-more repeats whichever request the current mode uses, with refresh false so the results
     * extend the list.
     */
    @Override
    public void onLoading(PtrFrameLayout frame) {
        if (searchFlag) {
            presenter.getSearchData(false, nav.getSearchTexts(), getLongitude(), getLatitude(), shopType(), 0, 0);
        } else {
            if (currentFilter != null) {
                // The date is built only when a year is set, for example year 2, month 3, day 7
                // gives "2-03-07". Prices of 0 or less and missing project fields become empty
                // strings.
                presenter.requestStoreData(false, getLongitude(), getLatitude(),
                        currentFilter.year == 0 ? "" : currentFilter.year + "-" + getMonth(currentFilter.month) + "-" + getDay(currentFilter.day),
                        getTimeFrame(currentFilter.timeFrame), // 时间段
                        currentFilter.lowPrice > 0 ? "" + currentFilter.lowPrice : "",
                        currentFilter.highPrice > 0 ? "" + currentFilter.highPrice : "",
                        currentFilter.projectType == null ? "" : "" + currentFilter.projectType.id,
                        currentFilter.project == null ? "" : "" + currentFilter.project.projectName, sortType, shopType(), 0, 0);

            } else {
                presenter.requestStoreData(false, getLongitude(), getLatitude(), null, null, null, null, null, null, sortType, shopType(), 0, 0);
            }
        }
    }

    /**
     * Pads single-digit values with a leading zero, so 3 gives "03" and 12 stays "12".
     */
    public String getMonth(int month) {
        return ("" + month).length() == 1 ? "0" + month : ("" + month);
    }

    public String getDay(int day) {
        return ("" + day).length() == 1 ? "0" + day : ("" + day);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Refreshes started automatically are ignored here; only other refreshes reload page one.
        if (!frame.isAutoRefresh()) {
            // Load-more is enabled again because a fresh first page may be followed by more pages.
            content.getPrtLayout().enableLoading();
            if (searchFlag) {
                presenter.getSearchData(true, nav.getSearchTexts(), getLongitude(), getLatitude(), shopType(), 0, 0);
            } else {
                if (currentFilter != null) {
                    presenter.requestStoreData(true, getLongitude(), getLatitude(),
                            currentFilter.year == 0 ? "" : currentFilter.year + "-" + getMonth(currentFilter.month) + "-" + getDay(currentFilter.day),
                            getTimeFrame(currentFilter.timeFrame), // 时间段
                            currentFilter.lowPrice > 0 ? "" + currentFilter.lowPrice : "",
                            currentFilter.highPrice > 0 ? "" + currentFilter.highPrice : "",
                            currentFilter.projectType == null ? "" : "" + currentFilter.projectType.id,
                            currentFilter.project == null ? "" : "" + currentFilter.project.projectName,
                            sortType, shopType(), 0, 0);
                } else {
                    presenter.requestStoreData(true, getLongitude(), getLatitude(), null, null, null, null, null, null, sortType, shopType(), 0, 0);
                }
            }
        }
    }

    /**
     * Sort items 0 and 1 each map their status to a sortType and reload page one without a filter.
     * Item 2 opens the filter window.
     */
    @Override
    public void onSortItemClicked(int position, SortItemBar.ItemStatus status) {
        switch (position) {
            case 0: // 附近
                // Nearby gives "3" for low-to-high and "4" for any other status; by comment gives
                // "2" and "1" the same way.
                if (status == SortItemBar.ItemStatus.SELECTED_LOW_TO_HIGH) {
                    sortType = "3";
                    presenter.requestStoreData(true, getLongitude(), getLatitude(), null, null, null, null, null, null, sortType, shopType(), 0, 0);
                } else {
                    sortType = "4";
                    presenter.requestStoreData(true, getLongitude(), getLatitude(), null, null, null, null, null, null, sortType, shopType(), 0, 0);
                }
                // The reload above carried no filter, so the stored filter is dropped to keep
                // later refresh and load-more requests in step with it.
                currentFilter = null;
                break;
            case 1: // 好评
                if (status == SortItemBar.ItemStatus.SELECTED_LOW_TO_HIGH) {
                    sortType = "2";
                    presenter.requestStoreData(true, getLongitude(), getLatitude(), null, null, null, null, null, null, sortType, shopType(), 0, 0);
                } else {
                    sortType = "1";
                    presenter.requestStoreData(true, getLongitude(), getLatitude(), null, null, null, null, null, null, sortType, shopType(), 0, 0);
                }
                currentFilter = null;
                break;
            case 2: // 筛选
                if (types == null) {
                    presenter.getProjectTypes(shopType());
                } else {
                    showFilterWindow();
                }
                break;
        }
    }

    private void showFilterWindow() {
        // The window is built once with the types known at that time and then reused; it gets this
        // activity as its filter listener.
        if (window == null) {
            window = new FilterPopupWindow(this, types);
            window.hintSex();
            window.setOnFilterListener(this);
        }
        window.showAsDropDown(itemBar);
    }

    // 筛选
    @Override
    public void onFilter(FilterPopupWindow.FilterEntity filter) {
        // A filter with an invalid price range keeps the window open and is not stored.
        if (checkFilter(filter)) {
            window.dismiss();
            currentFilter = filter;

            // Page one is reloaded with the new filter and the current sortType.
            presenter.requestStoreData(true, getLongitude(), getLatitude(),
                    currentFilter.year == 0 ? "" : currentFilter.year + "-" + getMonth(currentFilter.month) + "-" + getDay(currentFilter.day),
                    getTimeFrame(filter.timeFrame), // 时间段
                    currentFilter.lowPrice > 0 ? "" + currentFilter.lowPrice : "",
                    currentFilter.highPrice > 0 ? "" + currentFilter.highPrice : "",
                    currentFilter.projectType == null ? "" : "" + currentFilter.projectType.id,
                    currentFilter.project == null ? "" : "" + currentFilter.project.projectName, sortType, shopType(), 0, 0);
        }
    }

    /**
     * Maps 0, 1 and 2 to "forenoon", "afternoon" and "evening"; any other value gives "" (empty).
     */
    public String getTimeFrame(int time) {
        String timeFrame = "";
        switch (time) {
            case 0:
                timeFrame = "forenoon";
                break;
            case 1:
                timeFrame = "afternoon";
                break;
            case 2:
                timeFrame = "evening";
                break;
        }
        return timeFrame;
    }

    public boolean checkFilter(FilterPopupWindow.FilterEntity filter) {
        boolean fitler = true;
        // 填了价格但最高价不大于最低价时，价格区间无效
        if ((filter.lowPrice > 0 || filter.highPrice > 0) && (filter.highPrice - filter.lowPrice <= 0)) {
            ToastMgr.show("价格区间填写错误 ，请重新输入");
            fitler = false;
        }
        return fitler;
    }

    // 经度
    private String getLongitude() {
        // With no current location this returns null, and the requests go out with a null
        // longitude; getLatitude works the same way for latitude.
        LocationHelper.Location location = LocationHelper.getCurrentLocation();
        if (location != null) {
            if (ValidationUtil.validateStringNotNull("" + location.lng)) {
                return "" + location.lng;
            }
        }
        return null;
    }

    // 纬度
    private String getLatitude() {
        LocationHelper.Location location = LocationHelper.getCurrentLocation();
        if (location != null) {
            if (ValidationUtil.validateStringNotNull("" + location.lat)) {
                return "" + location.lat;
            }
        }
        return null;
    }

    @Override
    public void onContentItemClicked(AdapterView<?> parent, View view, int position, ContentListView.Type type) {
        // The clicked item is taken from the list's adapter, and its id and this screen's type
        // extra are passed to the detail screen.
        Outlet outlet = (Outlet) parent.getAdapter().getItem(position);
        startActivity(RehabilitationStoreDetailActivity.getLauncher(this, "" + outlet.id, getIntent().getIntExtra("type", 0)));
    }
}
