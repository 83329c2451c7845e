/*
 * Binds the nav bar and address list of SelectedServerAddressActivity to their views by id, and
 * unbind clears both fields again so the views can be released.
 */
package com.bm.ybk.user.view.rehabilitation;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class SelectedServerAddressActivity$$ViewBinder<T extends SelectedServerAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = (ListView) finder.castView(view, R.id.lv_content, "field 'lvContent'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.lvContent = null;
  }
}
