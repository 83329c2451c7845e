/*
 * Attaches the contacts list and navigation bar from UserContantsActivity's layout to its fields,
 * failing with an error naming the field if either id is missing. Both references are cleared on
 * unbind.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.views.SlideListView;

public class UserContantsActivity$$ViewBinder<T extends com.bm.ybk.user.view.mine.UserContantsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slide_list_view, "field 'mSlideListView'");
    target.mSlideListView = finder.castView(view, R.id.slide_list_view, "field 'mSlideListView'");
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
  }

  @Override
  public void unbind(T target) {
    target.mSlideListView = null;
    target.nav = null;
  }
}
