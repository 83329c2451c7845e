/*
 * Binds the views of WebActivity's layout to its fields by id and wires the submit-return view's
 * click to its tv_submit_return method; unbind clears those fields again.
 */
package com.bm.ybk.user.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;

public class WebActivity$$ViewBinder<T extends com.bm.ybk.user.view.WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and castView checks the view
    // against the field's type; the description text appears in those error messages.
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = finder.castView(view, R.id.web, "field 'web'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_submit_return, "field 'tvSubmitReturn' and method 'tv_submit_return'");
    target.tvSubmitReturn = finder.castView(view, R.id.tv_submit_return, "field 'tvSubmitReturn'");
    // DebouncingOnClickListener ignores clicks that follow in quick succession, so a double tap
    // triggers tv_submit_return once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.tv_submit_return();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulls the bound fields so the target no longer holds the views.
    target.progress = null;
    target.web = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubmitReturn = null;
  }
}
