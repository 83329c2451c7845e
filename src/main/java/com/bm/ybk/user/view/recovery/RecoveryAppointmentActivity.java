/*
 * Shows an appointment screen with two tabs, a project tab and a technician tab, whose second
 * label depends on the integer "type" extra. init sets up the search action in the navigation bar
 * and then the tab navigator, which calls back into getTabTags, getTabView, getArgs and
 * getFragmentClasses to build the tabs. A tab-change listener keeps currentPosition in step with
 * the selected tab, and the search action sends it along with the type to the search screen.
 */
package com.bm.ybk.user.view.recovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.view.main.SearchActivity;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.corelibs.views.tab.InterceptedFragmentTabHost;
import com.corelibs.views.tab.TabNavigator;

/**
 * @Description 预约
 */
public class RecoveryAppointmentActivity extends BaseActivity implements TabNavigator.TabNavigatorContent {

    @Bind(R.id.nav)
    NavBar nav;

    /**
     * Set in initNavigator for type 0, 1 or 2; for any other type it stays null.
     */
    private String[] tabTags;
    private TabNavigator navigator = new TabNavigator();

    @Bind(android.R.id.tabhost)
    InterceptedFragmentTabHost tabHost;

    /**
     * 0 while the project tab is selected and 1 otherwise; this is the tab index handed to the
     * search screen.
     */
    private int currentPosition = 0;

    public static Intent getLaunchIntent(Context context, int type) {
        return new Intent(context, RecoveryAppointmentActivity.class)
                .putExtra("type", type);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recovery_appointment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The navigation bar is set up first, and tabTags is filled inside initNavigator before
        // navigator.setup reads it.
        initNav();
        initNavigator();
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Only the project tab's label maps to 0, so any other tab id, whichever
                // technician label it has, maps to 1.
                if (tabId.equals(getString(R.string.apm_project))) {
                    currentPosition = 0;
                } else {
                    currentPosition = 1;
                }
            }
        });
    }

    private void initNavigator() {
        // A missing extra reads as 0, which picks the plain technician label.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                tabTags = new String[]{getString(R.string.apm_project)
                        , getString(R.string.apm_technician)};
                break;
            case 1:
                tabTags = new String[]{getString(R.string.apm_project)
                        , getString(R.string.apm_technician_massage)};
                break;
            case 2:
                tabTags = new String[]{getString(R.string.apm_project)
                        , getString(R.string.apm_technician_ll)};
                break;
        }
        // setup builds the tabs by calling this activity's TabNavigatorContent methods, so tabTags
        // must be assigned above this call.
        navigator.setup(this, tabHost, this, getSupportFragmentManager(), R.id.real_tab_content);
    }

    private void initNav() {
        nav.showRightText(R.string.action_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is read from the intent again at click time and paired with the tab
                // that is selected at that moment.
                startActivity(SearchActivity.getLaunchIntent(RecoveryAppointmentActivity.this
                        , getIntent().getIntExtra("type", 0), currentPosition));
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen works without a presenter.
        return null;
    }

    @Override
    public View getTabView(int position) {
        TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.item_appointment_option, null);
        view.setText(tabTags[position]);
        // Position 0 gets the left-hand background and every other position the right-hand one,
        // matching the two-tab layout.
        if (position == 0) {
            view.setBackgroundResource(R.drawable.two_option_left_bg);
        } else {
            view.setBackgroundResource(R.drawable.two_option_right_bg);
        }
        return view;
    }

    @Override
    public Bundle getArgs(int position) {
        Bundle bundle = new Bundle();
        // Both tabs receive the same bundle holding the screen's type, with 0 when the extra is
        // absent.
        bundle.putInt("type", getIntent().getIntExtra("type", 0));
        return bundle;
    }

    @Override
    public Class[] getFragmentClasses() {
        // The order must match tabTags: index 0 is the project fragment under the project label,
        // and index 1 is the technician fragment under the type-specific label.
        return new Class[]{ProjectAppointmentFragment.class,TechnicianAppointmentFragment.class};
    }

    @Override
    public String[] getTabTags() {
        return tabTags;
    }
}
