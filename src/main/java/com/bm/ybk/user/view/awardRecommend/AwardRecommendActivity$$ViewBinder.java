/*
 * Attaches AwardRecommendActivity's nav bar and four text fields to views found by id. It also
 * sends clicks on the award row and on the recommend text to goRecommendDetail and recomendFriend.
 * Those two click views are not stored in fields, so unbind clears only the five fields and their
 * listeners remain in place.
 */
package com.bm.ybk.user.view.awardRecommend;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class AwardRecommendActivity$$ViewBinder<T extends AwardRecommendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from the layout, and its message names the field or
    // method through this description.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_friendsNum, "field 'tvFriendsNum'");
    target.tvFriendsNum = finder.castView(view, R.id.tv_friendsNum, "field 'tvFriendsNum'");
    view = finder.findRequiredView(source, R.id.tv_counts, "field 'tvCounts'");
    target.tvCounts = finder.castView(view, R.id.tv_counts, "field 'tvCounts'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_jf_sum, "field 'tvJfSum'");
    target.tvJfSum = finder.castView(view, R.id.tv_jf_sum, "field 'tvJfSum'");
    // The shared view variable is reused here. The award row is looked up only so it can receive a
    // listener.
    view = finder.findRequiredView(source, R.id.rl_award, "method 'goRecommendDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRecommendDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recomend, "method 'recomendFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recomendFriend();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same five fields that bind assigned.
    target.nav = null;
    target.tvFriendsNum = null;
    target.tvCounts = null;
    target.tvContent = null;
    target.tvJfSum = null;
  }
}
