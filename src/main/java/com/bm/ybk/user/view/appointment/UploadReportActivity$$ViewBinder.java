/*
 * Wires UploadReportActivity's five view fields to views found by id in the source, and sends
 * clicks on the confirm button to its submit method. unbind clears those same fields so the
 * activity stops holding the views.
 */
package com.bm.ybk.user.view.appointment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class UploadReportActivity$$ViewBinder<T extends UploadReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and its message names the field through this
    // description. castView then converts the found view to the field's declared type before it is
    // assigned.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.gv_images, "field 'gvImages'");
    target.gvImages = finder.castView(view, R.id.gv_images, "field 'gvImages'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'submit'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // The button view looked up just above serves two purposes: it fills the btnOk field and it
    // receives this debounced listener, which calls submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The click listener stays attached to the button view.
    target.nav = null;
    target.gvImages = null;
    target.etContent = null;
    target.btnOk = null;
    target.tvNotice = null;
  }
}
