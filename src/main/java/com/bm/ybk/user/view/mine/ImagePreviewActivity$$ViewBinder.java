/*
 * Binds the avatar preview screen's nav bar and centre image into the navBar and ivHeaderCenter
 * fields by id, casting each view it finds, and unbind nulls both fields.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class ImagePreviewActivity$$ViewBinder<T extends ImagePreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'navBar'");
    target.navBar = finder.castView(view, R.id.nav, "field 'navBar'");
    view = finder.findRequiredView(source, R.id.iv_header_center, "field 'ivHeaderCenter'");
    target.ivHeaderCenter = finder.castView(view, R.id.iv_header_center, "field 'ivHeaderCenter'");
  }

  @Override
  public void unbind(T target) {
    target.navBar = null;
    target.ivHeaderCenter = null;
  }
}
