/*
 * Finds each view of the registration screen in the source by id, casts it and stores it in the
 * matching field of the activity. It also routes clicks on seven of those views to the activity's
 * single onClick through debouncing listeners. bind must run before the activity reads any of
 * these fields. findRequiredView throws, quoting the given description, when the layout lacks an
 * id. unbind nulls the nine fields again but leaves the listeners on the views.
 */
package com.bm.ybk.user.view.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class RegisteActivity$$ViewBinder<T extends RegisteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each lookup in turn, so every setOnClickListener call must come right after
    // its own lookup and before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'navBar'");
    target.navBar = finder.castView(view, R.id.nav_bar, "field 'navBar'");
    // The description names both the field and the method, so a missing id reports everything that
    // depended on it.
    view = finder.findRequiredView(source, R.id.iv_phone_delete, "field 'ivPhoneDelete' and method 'onClick'");
    target.ivPhoneDelete = finder.castView(view, R.id.iv_phone_delete, "field 'ivPhoneDelete'");
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener hands the clicked view on unchanged, and the activity tells the sources
        // apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_validate, "field 'etValidate'");
    target.etValidate = finder.castView(view, R.id.et_validate, "field 'etValidate'");
    view = finder.findRequiredView(source, R.id.tv_get_validate, "field 'tvGetValidate' and method 'onClick'");
    target.tvGetValidate = finder.castView(view, R.id.tv_get_validate, "field 'tvGetValidate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_validate_delete, "field 'ivValidateDelete' and method 'onClick'");
    target.ivValidateDelete = finder.castView(view, R.id.iv_validate_delete, "field 'ivValidateDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_invitation_delete, "field 'ivInvitationDelete' and method 'onClick'");
    target.ivInvitationDelete = finder.castView(view, R.id.iv_invitation_delete, "field 'ivInvitationDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_invitation, "field 'etInvitation'");
    target.etInvitation = finder.castView(view, R.id.et_invitation, "field 'etInvitation'");
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_protocol and tv_next are looked up only to attach a listener; no field holds them, which
    // is why unbind leaves them out.
    view = finder.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind remain attached
    // to the views.
    target.navBar = null;
    target.ivPhoneDelete = null;
    target.etPhone = null;
    target.etValidate = null;
    target.tvGetValidate = null;
    target.ivValidateDelete = null;
    target.ivInvitationDelete = null;
    target.etInvitation = null;
    target.tvAgree = null;
  }
}
