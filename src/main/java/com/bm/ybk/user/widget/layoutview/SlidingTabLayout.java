/*
 * Title bar for a ViewPager that lays out one equal-width tab per title inside a horizontal
 * scroller. setViewPager rebuilds the tabs and registers this view as the pager's page listener.
 * Page changes update currentTab and recolor the titles, while tab clicks move the pager and
 * report to an optional OnTabSelectListener. Each tab holds a title TextView at index 0 and a
 * hidden badge TextView at index 1, which showMsg and hideMsg toggle by position.
 */
package com.bm.ybk.user.widget.layoutview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.ybk.user.R;
import com.corelibs.utils.DisplayUtil;

/**
 * ViewPager的标题栏：每页一个标题，可在标题旁显示消息数
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private LinearLayout tabsContainer;
    private ViewPager viewPager;
    /**
     * Index of the highlighted tab, kept in step with the pager by onPageSelected.
     */
    private int currentTab;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab row to the full width, so the weighted tabs share it
        // when they fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        // setOnPageChangeListener holds a single listener, so any listener set on the pager
        // earlier is replaced.
        viewPager.setOnPageChangeListener(this);
        // Old tabs are removed first, so calling this again with new titles does not pile up tabs.
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            addTab(i, titles[i]);
        }
        // The highlight starts on the pager's current page, which may not be the first.
        currentTab = viewPager.getCurrentItem();
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 在第position个标题旁显示消息数
     */
    public void showMsg(int position, int num) {
        TextView msg = getMsgView(position);
        if (msg == null) return;
        // The count is shown as given, so 0 still shows a badge reading 0; hideMsg is what removes
        // it.
        msg.setText(String.valueOf(num));
        msg.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        TextView msg = getMsgView(position);
        if (msg == null) return;
        msg.setVisibility(GONE);
    }

    private TextView getMsgView(int position) {
        // An out-of-range position returns null, so showMsg and hideMsg quietly do nothing. The
        // cast relies on addTab adding the badge as the second child.
        if (position < 0 || position >= tabsContainer.getChildCount()) return null;
        return (TextView) ((ViewGroup) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    /**
     * position is final because the click listener captures it.
     */
    private void addTab(final int position, String title) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setGravity(Gravity.CENTER);
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText(title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.addView(tvTitle);

        TextView tvMsg = new TextView(getContext());
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setGravity(Gravity.CENTER);
        int padding = DisplayUtil.dip2px(getContext(), 4);
        tvMsg.setPadding(padding, 0, padding, 0);
        // A red rounded background with an 8dp radius, plus 4dp side padding, draws the count as a
        // pill-shaped badge, which starts hidden.
        GradientDrawable badge = new GradientDrawable();
        badge.setCornerRadius(DisplayUtil.dip2px(getContext(), 8));
        badge.setColor(getResources().getColor(R.color.red));
        tvMsg.setBackgroundDrawable(badge);
        tvMsg.setVisibility(GONE);
        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        msgParams.leftMargin = DisplayUtil.dip2px(getContext(), 2);
        tab.addView(tvMsg, msgParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking a different tab moves the pager, and the pager's onPageSelected then
                // does the recoloring. Clicking the tab already shown only reports a reselect.
                if (viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position);
                    if (listener != null) listener.onTabSelect(position);
                } else {
                    if (listener != null) listener.onTabReselect(position);
                }
            }
        });
        // Zero width with weight 1 gives every tab an equal share of the row.
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // The selected title gets the main color and the others get the main text color.
            TextView tvTitle = (TextView) ((ViewGroup) tabsContainer.getChildAt(i)).getChildAt(0);
            tvTitle.setTextColor(getResources().getColor(i == currentTab ? R.color.main : R.color.text_color_main));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
