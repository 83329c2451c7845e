/*
 * Binds the detail activity's nav bar, comment list and comment input by id, and hooks the send
 * button. The button is not kept in a field. Its DebouncingOnClickListener calls sendCommentMsg
 * and drops taps that follow too quickly. unbind nulls the three fields but leaves that listener
 * on the button.
 */
package com.bm.ybk.user.view.info;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.InfomationDetailListView;
import com.bm.ybk.user.widget.NavBar;

public class InfomationDetailActivity$$ViewBinder<T extends InfomationDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field really is named nar, though it binds the view with id nav.
    view = finder.findRequiredView(source, R.id.nav, "field 'nar'");
    target.nar = finder.castView(view, R.id.nav, "field 'nar'");
    view = finder.findRequiredView(source, R.id.list_content, "field 'listContent'");
    target.listContent = finder.castView(view, R.id.list_content, "field 'listContent'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    // The description reads "method" because this view only feeds the click handler below and is
    // not stored.
    view = finder.findRequiredView(source, R.id.btn_send, "method 'sendCommentMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendCommentMsg();
      }
    });
  }

  /**
   * Only the fields are cleared; the send button keeps its listener, which still points at target.
   */
  @Override public void unbind(T target) {
    target.nar = null;
    target.listContent = null;
    target.etComment = null;
  }
}
