/*
 * Binds the public service entry screen's views to the activity's fields and routes clicks on the
 * commit button and three delete icons to the activity's methods. bind looks each view up by id in
 * the given source, and unbind later drops the field references.
 */
package com.bm.ybk.user.view.publicSeviceEntry;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class PublicSeviceEntryActivity$$ViewBinder<T extends PublicSeviceEntryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws an error naming the field or method if its id is absent, so the
   * source layout must contain all eleven ids used here. The same local view variable is reused
   * for every lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_age, "field 'et_age'");
    target.et_age = finder.castView(view, R.id.et_age, "field 'et_age'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.et_mark, "field 'et_mark'");
    target.et_mark = finder.castView(view, R.id.et_mark, "field 'et_mark'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run, so a quick double tap on commit submits once rather than twice.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'commit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.commit();
        }
      });
    // The three delete icons only get click listeners and no fields, so the activity never holds
    // references to them.
    view = finder.findRequiredView(source, R.id.iv_age_delete, "method 'clearAge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clearAge();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_phone_delete, "method 'clearPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clearPhone();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_mark_delete, "method 'clearMark'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clearMark();
        }
      });
  }

  /**
   * Only the seven view fields are nulled here; the click listeners stay attached to the views and
   * keep their reference to the target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.et_name = null;
    target.et_age = null;
    target.et_phone = null;
    target.et_address = null;
    target.et_mark = null;
    target.scrollView = null;
  }
}
