/*
 * Wires OrderCommentActivity's four view fields from the given source and routes taps on the
 * commit view to commitComment. Each view is looked up as required and cast to its field's type,
 * and unbind nulls all four fields.
 */
package com.bm.ybk.user.view.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class OrderCommentActivity$$ViewBinder<T extends com.bm.ybk.user.view.order.OrderCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_start, "field 'llStart'");
    target.llStart = (LinearLayout) finder.castView(view, R.id.ll_start, "field 'llStart'");
    view = (View) finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = (EditText) finder.castView(view, R.id.et_comment, "field 'etComment'");
    // The description names both the field and the click method, because this one view serves
    // both.
    view = (View) finder.findRequiredView(source, R.id.tv_commnet_commit, "field 'tvCommnetCommit' and method 'commitComment'");
    target.tvCommnetCommit = (TextView) finder.castView(view, R.id.tv_commnet_commit, "field 'tvCommnetCommit'");
    // A debouncing listener keeps rapid repeated taps on the commit view from each calling
    // commitComment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitComment();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
  }

  @Override
  public void unbind(T target) {
    target.llStart = null;
    target.etComment = null;
    target.tvCommnetCommit = null;
    target.nav = null;
  }
}
