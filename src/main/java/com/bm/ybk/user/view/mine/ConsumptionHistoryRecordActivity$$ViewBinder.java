/*
 * Puts the consumption history screen's nav bar and list into its nav and listContent fields: bind
 * finds each view by id in the source and casts it to the field type, and unbind sets both fields
 * back to null.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.ConsumptionRecordListView;
import com.bm.ybk.user.widget.NavBar;

public class ConsumptionHistoryRecordActivity$$ViewBinder<T extends ConsumptionHistoryRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.list_content, "field 'listContent'");
    target.listContent = finder.castView(view, R.id.list_content, "field 'listContent'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.listContent = null;
  }
}
