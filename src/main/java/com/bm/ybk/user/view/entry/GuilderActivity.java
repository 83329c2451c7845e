/*
 * Runs a four-page intro pager with a row of dot indicators, then moves on to the next screen.
 * init inflates the pages, hands them to GuilderAdapter and builds one dot per page. The inner
 * page listener highlights the dot for the selected page through setDotBackground. A click on the
 * last page checks the saved city and opens either the city picker or the main screen, and this
 * activity finishes in both cases. No presenter is used.
 */
package com.bm.ybk.user.view.entry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.bm.ybk.common.adapter.GuilderAdapter;
import com.bm.ybk.common.model.bean.City;
import com.bm.ybk.user.R;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.main.MainActivity;
import com.bm.ybk.user.view.main.SelectCityActivity;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.PreferencesHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuilderActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.vp_guilder)
    ViewPager vpGuilder;
    @Bind(R.id.ll_dots)
    LinearLayout llDots;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, GuilderActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guilder;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Passing the pager as parent with false lets each page take layout params from it without
        // being attached to it yet.
        View[] pages = {getLayoutInflater().inflate(R.layout.layout_guilder1, vpGuilder, false),
                getLayoutInflater().inflate(R.layout.layout_guilder2, vpGuilder, false),
                getLayoutInflater().inflate(R.layout.layout_guilder3, vpGuilder, false),
                getLayoutInflater().inflate(R.layout.layout_guilder4, vpGuilder, false)};
        // Only the last page listens for clicks, so the user leaves the intro only from page index
        // 3.
        pages[3].setOnClickListener(this);
        vpGuilder.setAdapter(new GuilderAdapter(Arrays.asList(pages)));
        // The number of dots follows pages.length, so adding a page also adds a dot.
        vpGuilder.setOnPageChangeListener(new GuilderPageChangedListener(initDots(pages.length)));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private List<View> initDots(int count) {
        List<View> dots = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Only index 0 starts highlighted, which matches the pager's first page.
            View dot = buildDot(i == 0);
            llDots.addView(dot);
            dots.add(dot);
        }

        return dots;
    }

    private View buildDot(boolean isFocused) {
        View dot = new View(this);
        // Each dot is 8dp square with 3dp margins on its left and right, and DisplayUtil converts
        // these to pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 8)
                , DisplayUtil.dip2px(this, 8));
        setDotBackground(dot, isFocused);
        params.setMargins(DisplayUtil.dip2px(this, 3), 0, DisplayUtil.dip2px(this, 3), 0);
        dot.setLayoutParams(params);

        return dot;
    }

    private void setDotBackground(View dot, boolean focused) {
        if (focused) {
            dot.setBackgroundResource(R.drawable.dot_focused);
        } else {
            dot.setBackgroundResource(R.drawable.dot_normal);
        }
    }

    @Override
    public void onClick(View v) {
        City city = PreferencesHelper.getData("CITYS", City.class);
        // If no city is saved, or the city id's text fails validation, the user is sent to choose
        // a city first; otherwise the main screen opens.
        if (city == null || !ValidationUtil.validateStringNotNull(city.id + "")) {
            startActivity(SelectCityActivity.getLaunchIntent(this));
            finish();
            return;
        }
        startActivity(MainActivity.getLaunchIntent(this));
        finish();
    }

    /**
     * Holds the dot views and their count so that each page change can repaint every dot.
     */
    class GuilderPageChangedListener implements ViewPager.OnPageChangeListener {

        private int count;
        private List<View> dots;

        public GuilderPageChangedListener(List<View> dots) {
            this.dots = dots;
            this.count = this.dots.size();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Every dot is repainted so that only the one at the selected position is focused; for
            // example, selecting page 2 of 4 focuses dot 2 and resets dots 0, 1 and 3.
            for (int i = 0; i < count; i++) {
                setDotBackground(dots.get(i), i == position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
