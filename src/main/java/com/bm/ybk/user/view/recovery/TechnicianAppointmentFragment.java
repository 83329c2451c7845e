/*
 * Shows a pull-to-refresh, load-more list of technicians of one kind. Every fetch goes through
 * presenter.start with filter fields, a sort code, a reload flag, the kind from the arguments and
 * the current coordinates. The sort bar and the filter popup write the shared fields
 * currentPosition, currentStatus and currentFilter. Refresh and load-more rebuild the same query
 * from those fields, with reload true on refresh and false on load-more. Coordinates come from
 * LocationHelper at init and are replaced by CurrentLocationBean events from RxBus, and each such
 * event reloads the list.
 */
package com.bm.ybk.user.view.recovery;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.common.subscriber.RxBusSubscriber;
import com.bm.ybk.common.util.LocationHelper;
import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.ProjectType;
import com.bm.ybk.user.model.bean.Technician;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.TechnicianAppointmentPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.TechnicianAppointmentView;
import com.bm.ybk.user.widget.ContentListView;
import com.bm.ybk.user.widget.FilterPopupWindow;
import com.bm.ybk.user.widget.SortItemBar;
import com.corelibs.base.BaseFragment;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.trello.rxlifecycle.FragmentEvent;

import java.io.Serializable;
import java.util.List;

public class TechnicianAppointmentFragment extends BaseFragment<TechnicianAppointmentView, TechnicianAppointmentPresenter>
        implements TechnicianAppointmentView, PtrAutoLoadMoreLayout.RefreshLoadCallback
        , SortItemBar.OnSortItemClickedListener, FilterPopupWindow.OnFilterListener,
        ContentListView.OnContentItemClickedListener {
    /**
     * The three bound fields are filled by the ViewBinder and set to null by unbind, so they hold
     * views only between those two calls.
     */
    @Bind(R.id.content)
    ContentListView content;
    @Bind(R.id.item_bar)
    SortItemBar itemBar;
    @Bind(R.id.tv_set_address)
    TextView tvAddress;
    /**
     * Created on the first filter tap that has project types and reused afterwards, so types
     * fetched later never reach an existing popup.
     */
    private FilterPopupWindow window;

    /**
     * Index of the last sort item tapped (0 general, 1 distance, 2 service count, 3 evaluation),
     * or 4 once onFilter accepts a filter. Tapping the filter item alone leaves it unchanged, so a
     * refresh keeps the old sort until a filter is applied.
     */
    private int currentPosition;
    /**
     * Overwritten on every tap, including taps on the filter item. For positions 1 to 3, only the
     * two SELECTED states send a request; any other status sends nothing.
     */
    private SortItemBar.ItemStatus currentStatus;
    /**
     * The last filter that passed checkFilter. It is null until then, and position 4 sends no
     * request while it is null.
     */
    private FilterPopupWindow.FilterEntity currentFilter;

    /**
     * Project types for the filter popup, loaded on the first filter tap; null means not loaded
     * yet.
     */
    private List<ProjectType> types;
    /**
     * The kind from the "type" argument: 0, 1 and 2 map to recovery, masseur and spa in getType
     * and getTechnicianType, and any other value maps to an empty string.
     */
    private int typeIntent;

    /**
     * Coordinates kept as strings. They stay null until a location is known and are passed to the
     * presenter unchanged.
     */
    private String longitude = null;
    private String latitude = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_technician_appointment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Needs an arguments Bundle; if the "type" key is missing, Bundle.getInt returns 0.
        this.typeIntent = getArguments().getInt("type");

        initSortItemBar();
        this.content.setOnContentItemClickedListener(this);
        this.content.getPrtLayout().setRefreshLoadCallback(this);

        // The location is read before the first request so that request can include it.
        setCurrentLocation();

        // First query: all filter fields empty, sort code "1" and reload true, the same request
        // that position 0 sends below.
        this.presenter.start("", "", "", "", "", "","", "1", true,typeIntent,longitude,latitude);

        registerListener();
    }

    /**
     * Copies the last known location; when LocationHelper has none, the previous values are kept.
     */
    public  void setCurrentLocation(){
        LocationHelper.Location location = LocationHelper.getCurrentLocation();
        if (location != null) {
            // Concatenating with an empty string turns the numbers into their decimal text.
            longitude = location.lng + "";
            latitude = location.lat + "";
        }

    }

    /**
     * Listens for CurrentLocationBean events tagged "CurrentLocationBean" until the fragment's
     * DESTROY event ends the subscription. Each event shows the address, stores the coordinates
     * and sends the general-sort query with reload true. It does this even when another sort or
     * filter is active, and it does not change currentPosition.
     */
    public void registerListener(){
        RxBus.getDefault()
                .toObservable(CurrentLocationBean.class, "CurrentLocationBean")
                .compose(this.bindUntil(FragmentEvent.DESTROY))
                .subscribe(new RxBusSubscriber<CurrentLocationBean>() {
                    @Override
                    public void receive(CurrentLocationBean data) {
                        tvAddress.setText(data.address);
                        longitude = data.longitude;
                        latitude = data.latitude;
                        presenter.start("", "", "", "", "", "","", "1", true,typeIntent,longitude,latitude);
                    }
                });

    }

    /**
     * The order of these calls sets the positions the sort switches rely on: 0 general, 1
     * distance, 2 service count, 3 evaluation, 4 filter. Reordering them breaks that mapping.
     */
    private void initSortItemBar() {
        this.itemBar.addItem(this.itemBar.newItemSpec(getString(R.string.sort_general), false), true);
        this.itemBar.addItem(this.itemBar.newItemSpec(getString(R.string.sort_distance)));
        this.itemBar.addItem(this.itemBar.newItemSpec(getString(R.string.sort_service_count)));
        this.itemBar.addItem(this.itemBar.newItemSpec(getString(R.string.sort_evaluation)));
        this.itemBar.addItem(this.itemBar.newItemSpec(getString(R.string.filter), R.mipmap.filter));

        this.itemBar.setOnSortItemClickedListener(this);
    }

    @Override
    protected TechnicianAppointmentPresenter createPresenter() {
        return new TechnicianAppointmentPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stops any refresh indicator once the view exists, through onLoadingCompleted and then
        // hideLoading.
        onLoadingCompleted();
    }

    @Override
    public void onLoadingCompleted() {
        hideLoading();
    }

    /**
     * Turns off load-more; only a manual refresh in onRefreshing turns it back on.
     */
    @Override
    public void onAllPageLoaded() {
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
     * Load-more repeats the current query with reload false. For positions 1, 2 and 3, low-to-high
     * sends codes "2", "4", "6" and high-to-low sends "3", "5", "7". Position 4 rebuilds the
     * filter query from currentFilter.
     */
    @Override
    public void onLoading(PtrFrameLayout frame) {
        switch (currentPosition) {
            case 0:
                this.presenter.start("", "", "", "", "", "","", "1", false,typeIntent,longitude,latitude);
                break;
            case 1:
                switch (currentStatus) {
                    case SELECTED_LOW_TO_HIGH:
                        this.presenter.start("", "", "", "", "", "","", "2", false,typeIntent,longitude,latitude);
                        break;
                    case SELECTED_HIGH_TO_LOW:
                        this.presenter.start("", "", "", "", "", "","", "3", false,typeIntent,longitude,latitude);
                        break;
                }
                break;
            case 2:
                switch (currentStatus) {
                    case SELECTED_LOW_TO_HIGH:
                        this.presenter.start("", "", "", "", "", "","", "4", false,typeIntent,longitude,latitude);
                        break;
                    case SELECTED_HIGH_TO_LOW:
                        this.presenter.start("", "", "", "", "", "","", "5", false,typeIntent,longitude,latitude);
                        break;
                }
                break;
            case 3:
                switch (currentStatus) {
                    case SELECTED_LOW_TO_HIGH:
                        this.presenter.start("", "", "", "", "", "","", "6", false,typeIntent,longitude,latitude);
                        break;
                    case SELECTED_HIGH_TO_LOW:
                        this.presenter.start("", "", "", "", "", "","", "7", false,typeIntent,longitude,latitude);
                        break;
                }
                break;
            case 4:
                if (currentFilter != null) {
                    String timeFrame = "";
                    // Time frame 0, 1 and 2 become forenoon, afternoon and evening; any other
                    // value sends an empty string.
                    switch (currentFilter.timeFrame) {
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
                    // Arguments in order: low price, high price, sex, date, time frame, project
                    // type id, project name, then an empty sort code. A price of 0 or less sends
                    // "". Sex -1 sends "", 0 sends "1" and anything else sends "0". Year 0 sends
                    // no date; otherwise month 3 and day 9 are padded to "03" and "09" after the
                    // year.
                    this.presenter.start(currentFilter.lowPrice > 0 ? currentFilter.lowPrice + "" : ""
                            , currentFilter.highPrice > 0 ? currentFilter.highPrice + "" : ""
                            , currentFilter.sex == -1 ? "" : (currentFilter.sex == 0 ? "1" : "0")
                            , currentFilter.year == 0 ? "" : (currentFilter.year + "-" +
                                    getMonth(currentFilter.month) + "-" + getDay(currentFilter.day))
                            , timeFrame
                            , currentFilter.projectType == null ? "" : currentFilter.projectType.id + ""
                            , currentFilter.project == null ? "" : currentFilter.project.projectName + "", ""
                            ,false,typeIntent,longitude,latitude);
                }
                break;
        }
    }

    /**
     * Adds a leading zero only when the decimal text is one character long: 3 gives "03" and 12
     * gives "12". A negative value such as -3 is two characters, so it stays "-3".
     */
    public String getMonth(int month) {
        String monthBack = month + "";
        String back = "";
        if (monthBack.length() == 1) {
            back = "0" + month;
        }else{
            back = month + "";
        }
        return back;
    }

    /**
     * Same padding as getMonth, for the day: 9 gives "09" and 25 stays "25".
     */
    public String getDay(int day) {
        String dayBack = day + "";
        String back = "";
        if (dayBack.length() == 1) {
            back = "0" + day;
        }else{
            back = day + "";
        }
        return back;
    }

    /**
     * Only a refresh that was not triggered automatically sends a request. It first turns
     * load-more back on, which onAllPageLoaded may have turned off, and then repeats the current
     * query with reload true.
     */
    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        if (!frame.isAutoRefresh()) {
            content.getPrtLayout().enableLoading();
            switch (currentPosition) {
                case 0:
                    this.presenter.start("", "", "", "", "", "","", "1", true,typeIntent,longitude,latitude);
                    break;
                case 1:
                    switch (currentStatus) {
                        case SELECTED_LOW_TO_HIGH:
                            this.presenter.start("", "", "", "", "", "","", "2", true,typeIntent,longitude,latitude);
                            break;
                        case SELECTED_HIGH_TO_LOW:
                            this.presenter.start("", "", "", "", "", "","", "3", true,typeIntent,longitude,latitude);
                            break;
                    }
                    break;
                case 2:
                    switch (currentStatus) {
                        case SELECTED_LOW_TO_HIGH:
                            this.presenter.start("", "", "", "", "", "","", "4", true,typeIntent,longitude,latitude);
                            break;
                        case SELECTED_HIGH_TO_LOW:
                            this.presenter.start("", "", "", "", "", "","", "5", true,typeIntent,longitude,latitude);
                            break;
                    }
                    break;
                case 3:
                    switch (currentStatus) {
                        case SELECTED_LOW_TO_HIGH:
                            this.presenter.start("", "", "", "", "", "","", "6", true,typeIntent,longitude,latitude);
                            break;
                        case SELECTED_HIGH_TO_LOW:
                            this.presenter.start("", "", "", "", "", "","", "7", true,typeIntent,longitude,latitude);
                            break;
                    }
                    break;
                case 4:
                    if (currentFilter != null) {
                        String timeFrame = "";
                        switch (currentFilter.timeFrame) {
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
                        // Same field mapping as in onLoading, but with reload true.
                        this.presenter.start(currentFilter.lowPrice > 0 ? currentFilter.lowPrice + "" : ""
                                , currentFilter.highPrice > 0 ? currentFilter.highPrice + "" : ""
                                , currentFilter.sex == -1 ? "" : (currentFilter.sex == 0 ? "1" : "0")
                                , currentFilter.year == 0 ? "" : (currentFilter.year + "-" +
                                        getMonth(currentFilter.month) + "-" + getDay(currentFilter.day))
                                , timeFrame
                                , currentFilter.projectType == null ? "" : currentFilter.projectType.id + ""
                                , currentFilter.project == null ? "" : currentFilter.project.projectName + "", ""
                                , true,typeIntent,longitude,latitude);
                    }
                    break;
            }
        }
    }

    @Override
    public void renderTechnicians(boolean reload, List<Technician> technicians) {
        this.content.renderTechnicianData(reload, technicians);
    }

    /**
     * Arrives after getProjectTypes answers. The types are cached and the popup opens, so the
     * first filter tap shows the popup only after the data is loaded.
     */
    @Override
    public void renderProjectTypes(List<ProjectType> types) {
        this.types = types;
        showFilterWindow();
    }

    /**
     * The session is cleared before LoginActivity starts, and finish() closes this screen so the
     * back button cannot return to it.
     */
    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(getActivity()));
        getActivity().finish();
    }

    /**
     * A sort tap updates the shared state and restarts the query with reload true. For example,
     * distance with SELECTED_HIGH_TO_LOW stores position 1 and sends "3". The filter item (4)
     * loads project types once and later just reopens the popup; currentPosition stays unchanged
     * until onFilter accepts a filter.
     */
    @Override
    public void onSortItemClicked(int position, SortItemBar.ItemStatus status) {
        if (position != 4) {
            currentPosition = position;
        }
        currentStatus = status;
        switch (position) {
            case 0:
                this.presenter.start("", "", "", "", "", "","", "1", true,typeIntent,longitude,latitude);
                break;
            case 1:
                switch (currentStatus) {
                    case SELECTED_LOW_TO_HIGH:
                        this.presenter.start("", "", "", "", "", "","", "2", true,typeIntent,longitude,latitude);
                        break;
                    case SELECTED_HIGH_TO_LOW:
                        this.presenter.start("", "", "", "", "", "","", "3", true,typeIntent,longitude,latitude);
                        break;
                }
                break;
            case 2:
                switch (currentStatus) {
                    case SELECTED_LOW_TO_HIGH:
                        this.presenter.start("", "", "", "", "", "","", "4", true,typeIntent,longitude,latitude);
                        break;
                    case SELECTED_HIGH_TO_LOW:
                        this.presenter.start("", "", "", "", "", "","", "5", true,typeIntent,longitude,latitude);
                        break;
                }
                break;
            case 3:
                switch (currentStatus) {
                    case SELECTED_LOW_TO_HIGH:
                        this.presenter.start("", "", "", "", "", "","", "6", true,typeIntent,longitude,latitude);
                        break;
                    case SELECTED_HIGH_TO_LOW:
                        this.presenter.start("", "", "", "", "", "","", "7", true,typeIntent,longitude,latitude);
                        break;
                }
                break;
            case 4:
                if (types == null) {
                    this.presenter.getProjectTypes(getType());
                } else {
                    showFilterWindow();
                }
                break;
        }
    }

    /**
     * Kind string sent with getProjectTypes; it uses the same mapping as getTechnicianType.
     */
    public String getType(){
        String typeIntentBack = "";
        switch (typeIntent){
            case 0:
                typeIntentBack = "recovery";
                break;
            case 1:
                typeIntentBack = "masseur";
                break;
            case 2:
                typeIntentBack = "spa";
                break;
        }
        return typeIntentBack;
    }

    /**
     * Reached through the debounced listener the ViewBinder sets on tv_set_address.
     */
    @OnClick(R.id.tv_set_address)
    public void setLocation(){
        startActivity(SetCurrentLocationActivity.getLaunchIntnet(getActivity()));
    }

    /**
     * Shows the popup below the sort bar. On first use it is built from the cached types, with
     * this fragment as its listener.
     */
    private void showFilterWindow() {
        if (this.window == null) {
            this.window = new FilterPopupWindow(getContext(), this.types);
            this.window.setOnFilterListener(this);
        }
        this.window.showAsDropDown(this.itemBar);
    }

    /**
     * Runs when the popup submits a filter. A rejected filter leaves the popup open and keeps the
     * previous state. An accepted one closes the popup, switches to position 4, stores the filter
     * and sends a request with reload true, using the onLoading field mapping.
     */
    @Override
    public void onFilter(FilterPopupWindow.FilterEntity filter) {
        if (checkFilter(filter)) {
            this.window.dismiss();
            currentPosition = 4;
            currentFilter = filter;
            String timeFrame = "";
            switch (currentFilter.timeFrame) {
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
            this.presenter.start(currentFilter.lowPrice > 0 ? currentFilter.lowPrice + "" : ""
                    , currentFilter.highPrice > 0 ? currentFilter.highPrice + "" : ""
                    , currentFilter.sex == -1 ? "" : (currentFilter.sex == 0 ? "1" : "0")
                    , currentFilter.year == 0 ? "" : (currentFilter.year + "-" +
                            getMonth(currentFilter.month) + "-" + getDay(currentFilter.day))
                    , timeFrame
                    , currentFilter.projectType == null ? "" : currentFilter.projectType.id + ""
                    , currentFilter.project == null ? "" : currentFilter.project.projectName + "", ""
                    , true,typeIntent,longitude,latitude);
        }
    }

    /**
     * Rejects only when at least one price is above 0 and high minus low is 0 or less, and then
     * shows a toast. Examples: low 100 and high 0 fails, 50 and 50 fails, low 0 and high 50
     * passes, and both 0 passes as no price filter.
     */
    public boolean checkFilter(FilterPopupWindow.FilterEntity filter) {
        boolean back = true;
        //检查价格
        if ((filter.lowPrice > 0 || filter.highPrice > 0)) {
            if ((filter.highPrice - filter.lowPrice) <= 0) {
                back = false;
                ToastMgr.show("价格区间填写错误 ，请重新输入");
            }

        }
        return back;
    }

    @Override
    public void onContentItemClicked(AdapterView<?> parent, View view, int position, ContentListView.Type type) {
        // Takes the tapped Technician from the adapter and opens its detail screen with 0, the
        // technician's id and the kind string.
        startActivity(ServerDetailActivity.getLaunchIntent(getActivity(),0,((Technician) parent.getAdapter().getItem(position)).id, getTechnicianType()));
    }
    public String getTechnicianType(){
        String type = "";
        switch (typeIntent){
            case 0:
                type = "recovery";
                break;
            case 1:
                type = "masseur";
                break;
            case 2:
                type = "spa";
                break;
        }
        return type;
    }

    /**
     * Payload handled in registerListener. The fields are strings, so they go straight to the text
     * view and the presenter.
     */
    public static class CurrentLocationBean implements Serializable {
        public String latitude;
        public String longitude;
        public String address;

        public CurrentLocationBean(String latitude, String longitude, String address) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
        }
    }

}
