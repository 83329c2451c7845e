package com.bm.ybk.user.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;
import com.bm.ybk.user.widget.ScoreOrderListView;

/**
 * Binds the list screen's three views; each id is required in the layout. unbind clears the same
 * three fields.
 */
public class ScoreOrderListActivity$$ViewBinder<T extends ScoreOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'navBar'");
    target.navBar = finder.castView(view, R.id.nav_bar, "field 'navBar'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
  }

  @Override public void unbind(T target) {
    target.navBar = null;
    target.lvContent = null;
    target.tvNotice = null;
  }
}
