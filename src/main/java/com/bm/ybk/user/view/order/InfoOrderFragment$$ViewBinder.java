/*
 * Attaches the order fragment's sliding tab bar and view pager to its fields through ButterKnife,
 * failing with an error that names the field if either id is missing, and nulls both fields on
 * unbind.
 */
package com.bm.ybk.user.view.order;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;

public class InfoOrderFragment$$ViewBinder<T extends InfoOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stl_title_info_order, "field 'stlTitleInfoOrder'");
    target.stlTitleInfoOrder = finder.castView(view, R.id.stl_title_info_order, "field 'stlTitleInfoOrder'");
    view = finder.findRequiredView(source, R.id.view_pager_info_order, "field 'viewPagerInfoOrder'");
    target.viewPagerInfoOrder = finder.castView(view, R.id.view_pager_info_order, "field 'viewPagerInfoOrder'");
  }

  @Override public void unbind(T target) {
    target.stlTitleInfoOrder = null;
    target.viewPagerInfoOrder = null;
  }
}
