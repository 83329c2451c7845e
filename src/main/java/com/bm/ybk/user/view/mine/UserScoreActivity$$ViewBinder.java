/*
 * Binds the back icon, the score text, the tab strip and the pager of UserScoreActivity. It also
 * sets debouncing click listeners: iv_back calls goBack and tv_score_rule calls tvScoreRule.
 * unbind clears the four stored fields; tv_score_rule is never stored.
 */
package com.bm.ybk.user.view.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.layoutview.SlidingTabLayout;

public class UserScoreActivity$$ViewBinder<T extends UserScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_back is both kept in mIvBack and wired to goBack, so the description names the field and
    // the method together for the failure message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'goBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.stl_title, "field 'mStlTitle'");
    target.mStlTitle = finder.castView(view, R.id.stl_title, "field 'mStlTitle'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    // Only the method is bound for tv_score_rule, so it has no field to clear in unbind.
    view = finder.findRequiredView(source, R.id.tv_score_rule, "method 'tvScoreRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvScoreRule();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears only what bind stored; click listeners stay attached to their views.
    target.mIvBack = null;
    target.mTvScore = null;
    target.mStlTitle = null;
    target.mViewPager = null;
  }
}
