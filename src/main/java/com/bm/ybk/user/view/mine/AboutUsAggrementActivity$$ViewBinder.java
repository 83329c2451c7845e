package com.bm.ybk.user.view.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class AboutUsAggrementActivity$$ViewBinder<T extends AboutUsAggrementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wvContent'");
    target.wvContent = finder.castView(view, R.id.wv_content, "field 'wvContent'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.wvContent = null;
  }
}
