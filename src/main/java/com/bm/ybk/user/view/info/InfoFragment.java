/*
 * Hosts the tabbed information screen: a ViewPager of child pages, a SlidingTabLayout as its tab
 * strip, and a nav bar whose back icon is hidden. getLayoutId also stores the activity's support
 * FragmentManager. init later hands that manager to the pager adapter through initViewPagerTitle.
 * This screen has no presenter, and its tab callbacks do nothing.
 */
package com.bm.ybk.user.view.info;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.InfomationFragmentAdapter;
import com.bm.ybk.user.model.InfomationFragmentManager;
import com.bm.ybk.user.widget.NavBar;
import com.bm.ybk.user.widget.layoutview.OnTabSelectListener;
import com.bm.ybk.user.widget.layoutview.SlidingTabLayout;
import com.corelibs.base.BaseFragment;
import com.corelibs.base.BasePresenter;

public class InfoFragment extends BaseFragment implements OnTabSelectListener {
    @Bind(R.id.info_stl_title)
    SlidingTabLayout infoStlTitle;
    @Bind(R.id.info_view_pager)
    ViewPager infoViewPager;
    @Bind(R.id.nav)
    NavBar nav;

    private FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        // Stored here for initViewPagerTitle; the adapter would get null if that ran before this
        // method.
        fragmentManager = getActivity().getSupportFragmentManager();

        return R.layout.fragment_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(getActivity().getResources().getString(R.string.infomation_title));
        nav.hintLeftBackIcon();
        initViewPagerTitle();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen makes no data requests of its own, and each page loads its own
        // list.
        return null;
    }

    /**
     * Pages and tab titles both come from InfomationFragmentManager, so adding a page there needs
     * a matching title there too.
     */
    public void initViewPagerTitle() {
        infoViewPager.setAdapter(new InfomationFragmentAdapter(fragmentManager, InfomationFragmentManager.getInfomationFragment()));
        // The listener is set before setViewPager, so it is in place once the strip is tied to the
        // pager.
        infoStlTitle.setOnTabSelectListener(this);
        infoStlTitle.setViewPager(infoViewPager, InfomationFragmentManager.getInfomationFragmentTitle(getActivity()));
    }

    /**
     * Selecting or reselecting a tab triggers nothing in this fragment.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
