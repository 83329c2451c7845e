/*
 * Connects a TechnicianAppointmentFragment to its layout. bind finds the content list, the sort
 * bar and the address text by id and stores each in the fragment's fields; it fails if the layout
 * lacks any of them. It also sends taps on the address text to setLocation. unbind clears those
 * fields.
 */
package com.bm.ybk.user.view.recovery;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.ContentListView;
import com.bm.ybk.user.widget.SortItemBar;

public class TechnicianAppointmentFragment$$ViewBinder<T extends TechnicianAppointmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.item_bar, "field 'itemBar'");
    target.itemBar = finder.castView(view, R.id.item_bar, "field 'itemBar'");
    view = finder.findRequiredView(source, R.id.tv_set_address, "field 'tvAddress' and method 'setLocation'");
    target.tvAddress = finder.castView(view, R.id.tv_set_address, "field 'tvAddress'");
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
    // starts setLocation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setLocation();
      }
    });
  }

  @Override public void unbind(T target) {
    target.content = null;
    target.itemBar = null;
    target.tvAddress = null;
  }
}
