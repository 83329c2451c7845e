/*
 * Attaches UserCollectionActivity's four tab labels and back icon from the inflated layout to its
 * fields, and routes each one's clicks to the matching activity method. bind looks up every
 * required id, casts the view into the field and installs a debouncing click listener. unbind
 * later nulls the same five fields.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;

public class UserCollectionActivity$$ViewBinder<T extends com.bm.ybk.user.view.mine.UserCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming both the field and the method when the layout
    // lacks this id, so a renamed layout id shows up at bind time rather than as a null field.
    view = finder.findRequiredView(source, R.id.tv_technician, "field 'mTvTechnician' and method 'toTechnician'");
    target.mTvTechnician = finder.castView(view, R.id.tv_technician, "field 'mTvTechnician'");
    // DebouncingOnClickListener drops a click that arrives right after another debounced click, so
    // a double tap cannot switch tabs twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toTechnician();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'mTvShop' and method 'toShop'");
    target.mTvShop = finder.castView(view, R.id.tv_shop, "field 'mTvShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toShop();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_project, "field 'mTvProject' and method 'toProject'");
    target.mTvProject = finder.castView(view, R.id.tv_project, "field 'mTvProject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toProject();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_article, "field 'mTvArticle' and method 'toArticle'");
    target.mTvArticle = finder.castView(view, R.id.tv_article, "field 'mTvArticle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toArticle();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'toGoBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toGoBack();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views and still hold
   * the target.
   */
  @Override
  public void unbind(T target) {
    target.mTvTechnician = null;
    target.mTvShop = null;
    target.mTvProject = null;
    target.mTvArticle = null;
    target.mIvBack = null;
  }
}
