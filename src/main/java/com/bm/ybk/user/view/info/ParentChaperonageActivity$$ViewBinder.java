/*
 * ButterKnife binder for ParentChaperonageActivity: bind looks up three required views in the
 * source and stores each one in the activity's package-visible field, and unbind clears those
 * fields. The activity's code can only use the fields after bind has run.
 */
package com.bm.ybk.user.view.info;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;
import com.bm.ybk.user.widget.layoutview.SlidingTabLayout;

public class ParentChaperonageActivity$$ViewBinder<T extends ParentChaperonageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name is
    // used in that failure message. castView then converts the found View to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.info_stl_title, "field 'infoStlTitle'");
    target.infoStlTitle = finder.castView(view, R.id.info_stl_title, "field 'infoStlTitle'");
    view = finder.findRequiredView(source, R.id.info_view_pager, "field 'infoViewPager'");
    target.infoViewPager = finder.castView(view, R.id.info_view_pager, "field 'infoViewPager'");
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the activity's references to the views once they are
    // unbound.
    target.infoStlTitle = null;
    target.infoViewPager = null;
    target.nav = null;
  }
}
