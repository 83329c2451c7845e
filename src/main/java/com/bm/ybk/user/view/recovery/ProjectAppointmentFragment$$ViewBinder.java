/*
 * Binds the fragment's views by resource id: bind finds the content list, sort bar and tv_com_yy
 * text view in the source and casts each one to its field type. It also hooks a click listener
 * that calls the fragment's tvComYy method. unbind nulls the three fields so the fragment keeps no
 * views after unbinding.
 */
package com.bm.ybk.user.view.recovery;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.ContentListView;
import com.bm.ybk.user.widget.SortItemBar;

public class ProjectAppointmentFragment$$ViewBinder<T extends ProjectAppointmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.<ContentListView>castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.item_bar, "field 'itemBar'");
    target.itemBar = finder.<SortItemBar>castView(view, R.id.item_bar, "field 'itemBar'");
    // The description names both the field and the click method, so a missing tv_com_yy view fails
    // with a message that mentions both.
    view = finder.findRequiredView(source, R.id.tv_com_yy, "field 'tvComYy' and method 'tvComYy'");
    target.tvComYy = finder.<TextView>castView(view, R.id.tv_com_yy, "field 'tvComYy'");
    // The debouncing listener ignores repeat clicks that come too close together, so a quick
    // double tap runs tvComYy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tvComYy();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.content = null;
    target.itemBar = null;
    target.tvComYy = null;
  }
}
