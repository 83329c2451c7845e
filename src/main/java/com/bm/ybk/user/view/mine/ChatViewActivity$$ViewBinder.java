/*
 * Wires ChatViewActivity's layout views into its fields and click handlers, and releases the
 * fields again. bind looks up each id in the source, casts the view to the field's type and stores
 * it on the target. tv_again is both stored and given a click handler, while tv_send only gets a
 * handler. unbind clears the six stored fields but leaves the listeners attached to the views.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class ChatViewActivity$$ViewBinder<T extends ChatViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so every id used
    // here must exist in activity_chat_view.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_left_time, "field 'tvLeftTime'");
    target.tvLeftTime = finder.castView(view, R.id.tv_left_time, "field 'tvLeftTime'");
    view = finder.findRequiredView(source, R.id.lv_chat, "field 'lvChat'");
    target.lvChat = finder.castView(view, R.id.lv_chat, "field 'lvChat'");
    view = finder.findRequiredView(source, R.id.ll_send, "field 'llSend'");
    target.llSend = finder.castView(view, R.id.ll_send, "field 'llSend'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'again'");
    target.tvAgain = finder.castView(view, R.id.tv_again, "field 'tvAgain'");
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // starts only one again() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.again();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "method 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvLeftTime = null;
    target.lvChat = null;
    target.llSend = null;
    target.etContent = null;
    target.tvAgain = null;
  }
}
