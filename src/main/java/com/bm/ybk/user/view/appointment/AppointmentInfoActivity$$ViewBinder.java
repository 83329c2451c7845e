/*
 * Looks up every view the appointment screen uses in the given source and stores each one in the
 * matching field of the target activity. It also attaches debounced click listeners that call the
 * target's handler methods. bind must run after the layout is in place, because every lookup is
 * required. unbind later drops the stored view references; the listeners stay attached to the
 * views.
 */
package com.bm.ybk.user.view.appointment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;

/**
 * Generic over the activity type so one binder serves the activity and its subclasses; the fields
 * it writes are package-private, which works because the binder sits in the same package.
 */
public class AppointmentInfoActivity$$ViewBinder<T extends com.bm.ybk.user.view.appointment.AppointmentInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each field must be assigned right after
    // its own lookup and before the next one overwrites it.
    View view;
    // findRequiredView throws with the given description if the id is absent from the source, so a
    // layout missing any of these ids fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    // castView casts to the field's declared type and reports the same description if the view has
    // a different type.
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_add_name, "field 'tvAddName'");
    target.tvAddName = finder.castView(view, R.id.tv_add_name, "field 'tvAddName'");
    view = finder.findRequiredView(source, R.id.tv_add_phone, "field 'tvAddPhone'");
    target.tvAddPhone = finder.castView(view, R.id.tv_add_phone, "field 'tvAddPhone'");
    // tv_address is both a field and a click target, so the listener below goes onto the same view
    // just stored in tvAddress.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'addAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls addAddress only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.addAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_number, "field 'tvAddNumber'");
    target.tvAddNumber = finder.castView(view, R.id.tv_add_number, "field 'tvAddNumber'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
    target.tvProjectName = finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_project_price, "field 'tvProjectPrice'");
    target.tvProjectPrice = finder.castView(view, R.id.tv_project_price, "field 'tvProjectPrice'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_technician_type, "field 'tvTechnicianType'");
    target.tvTechnicianType = finder.castView(view, R.id.tv_technician_type, "field 'tvTechnicianType'");
    view = finder.findRequiredView(source, R.id.tv_technician, "field 'tvTechnician'");
    target.tvTechnician = finder.castView(view, R.id.tv_technician, "field 'tvTechnician'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'cbAgr'");
    target.cbAgr = finder.castView(view, R.id.cb_agreement, "field 'cbAgr'");
    view = finder.findRequiredView(source, R.id.ll_show_address, "field 'llShowAddress'");
    target.llShowAddress = finder.castView(view, R.id.ll_show_address, "field 'llShowAddress'");
    view = finder.findRequiredView(source, R.id.tv_add_new_address, "field 'tvAddNewAddress'");
    target.tvAddNewAddress = finder.castView(view, R.id.tv_add_new_address, "field 'tvAddNewAddress'");
    // btn_submit is stored and wired the same way; setOnClickListener makes it clickable, and the
    // activity later switches that on and off to gate submission.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.et_mark, "field 'etMark'");
    target.etMark = finder.castView(view, R.id.et_mark, "field 'etMark'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    // The next four ids are click targets only: no field is written for them, so unbind has
    // nothing to clear for these.
    view = finder.findRequiredView(source, R.id.ll_address, "method 'chooseAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chooseAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time, "method 'chooseTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chooseTime();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coupon, "method 'chooseCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chooseCoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agree_agreement, "method 'tvAgreeAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.tvAgreeAgreement();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls each field that bind wrote, so the activity holds no view references after unbinding;
    // the click listeners are not removed here.
    target.nav = null;
    target.tvAddName = null;
    target.tvAddPhone = null;
    target.tvAddress = null;
    target.tvAddNumber = null;
    target.ivIcon = null;
    target.tvProjectName = null;
    target.tvProjectPrice = null;
    target.tvTime = null;
    target.tvTechnicianType = null;
    target.tvTechnician = null;
    target.tvCoupon = null;
    target.cbAgr = null;
    target.llShowAddress = null;
    target.tvAddNewAddress = null;
    target.btnSubmit = null;
    target.etMark = null;
    target.tvUnit = null;
  }
}
