/*
 * Looks up the fifteen navigation-bar child views by id in the given source and stores each in the
 * matching NavBar field on bind, then nulls the same fields on unbind.
 */
package com.bm.ybk.user.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.bm.ybk.user.R;

public class NavBar$$ViewBinder<T extends com.bm.ybk.user.widget.NavBar> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView and castView, so the id must be present in the source and
   * the view must fit the field's declared type; the quoted field name is used to report a failed
   * lookup or cast.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.ll_fake_search, "field 'llFakeSearch'");
    target.llFakeSearch = finder.castView(view, R.id.ll_fake_search, "field 'llFakeSearch'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tv_right_second, "field 'tvRightSecond'");
    target.tvRightSecond = finder.castView(view, R.id.tv_right_second, "field 'tvRightSecond'");
    view = finder.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType'");
    target.tvSearchType = finder.castView(view, R.id.tv_search_type, "field 'tvSearchType'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // This field keeps its underscore name, and the quoted description matches it exactly, unlike
    // the camel-case names of the other fields.
    view = finder.findRequiredView(source, R.id.tv_test_introduce, "field 'tv_test_introduce'");
    target.tv_test_introduce = finder.castView(view, R.id.tv_test_introduce, "field 'tv_test_introduce'");
    view = finder.findRequiredView(source, R.id.ll_fake_edit_search, "field 'llFakeEditSearch'");
    target.llFakeEditSearch = finder.castView(view, R.id.ll_fake_edit_search, "field 'llFakeEditSearch'");
    // This strip is the view whose height NavBar.initSystemBarWithImmerged sets to the status bar
    // height.
    view = finder.findRequiredView(source, R.id.ll_stutas_color, "field 'llStutasColor'");
    target.llStutasColor = finder.castView(view, R.id.ll_stutas_color, "field 'llStutasColor'");
    view = finder.findRequiredView(source, R.id.et_searchs, "field 'etSearchs'");
    target.etSearchs = finder.castView(view, R.id.et_searchs, "field 'etSearchs'");
  }

  /**
   * Clears every field that bind set, in the same order, so the target stops holding references to
   * the views.
   */
  @Override public void unbind(T target) {
    target.ivBg = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.llFakeSearch = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvRightSecond = null;
    target.tvSearchType = null;
    target.etSearch = null;
    target.llSearch = null;
    target.tv_test_introduce = null;
    target.llFakeEditSearch = null;
    target.llStutasColor = null;
    target.etSearchs = null;
  }
}
