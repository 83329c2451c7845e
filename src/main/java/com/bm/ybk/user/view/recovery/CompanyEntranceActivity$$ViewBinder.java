/*
 * Connects CompanyEntranceActivity to its layout. bind looks up each view by resource id in
 * source, casts it to the field's type and stores it on the target. For the time label, the
 * confirm button and each delete icon, it also installs a click listener that forwards to the
 * target's single onClick(View). unbind undoes only the field assignments. bind must run on an
 * inflated layout, because every lookup is required and fails when an id is absent.
 */
package com.bm.ybk.user.view.recovery;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

/**
 * The type bound lets this binder serve CompanyEntranceActivity or any subclass, since it only
 * touches fields and onClick declared there. Those members must stay non-private for the direct
 * assignments below to compile.
 */
public class CompanyEntranceActivity$$ViewBinder<T extends CompanyEntranceActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each click listener must be attached before the
        // next assignment overwrites view.
        View view;
        view = (View) finder.findRequiredView(source, R.id.nav_bar, "field 'navBar'");
        target.navBar = (NavBar) finder.castView(view, R.id.nav_bar, "field 'navBar'");
        // The description names both a field and a method because this view fills tvConfirm and
        // also routes clicks to onClick. findRequiredView throws instead of returning null, so no
        // null check follows.
        view = (View) finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        // The debouncing listener ignores further clicks until it re-enables itself, so a quick
        // double tap on confirm reaches onClick once instead of submitting twice. target is final
        // so the anonymous class can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view. onClick switches on its id, which is why all ten
                // listeners can share one handler.
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_people_delete, "field 'ivPeopleDelete' and method 'onClick'");
        target.ivPeopleDelete = (ImageView) finder.castView(view, R.id.iv_people_delete, "field 'ivPeopleDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Edit fields get no listener here; the activity attaches their focus and text watchers
        // itself in init.
        view = (View) finder.findRequiredView(source, R.id.et_people_number, "field 'etPeopleNumber'");
        target.etPeopleNumber = (EditText) finder.castView(view, R.id.et_people_number, "field 'etPeopleNumber'");
        view = (View) finder.findRequiredView(source, R.id.iv_company_name_delete, "field 'ivCompanyNameDelete' and method 'onClick'");
        target.ivCompanyNameDelete = (ImageView) finder.castView(view, R.id.iv_company_name_delete, "field 'ivCompanyNameDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
        target.etCompanyName = (EditText) finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
        view = (View) finder.findRequiredView(source, R.id.iv_city_name_delete, "field 'ivCityNameDelete' and method 'onClick'");
        target.ivCityNameDelete = (ImageView) finder.castView(view, R.id.iv_city_name_delete, "field 'ivCityNameDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_city_name, "field 'etCityName'");
        target.etCityName = (EditText) finder.castView(view, R.id.et_city_name, "field 'etCityName'");
        view = (View) finder.findRequiredView(source, R.id.iv_company_address_delete, "field 'ivCompanyAddressDelete' and method 'onClick'");
        target.ivCompanyAddressDelete = (ImageView) finder.castView(view, R.id.iv_company_address_delete, "field 'ivCompanyAddressDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_company_address, "field 'etCompanyAddress'");
        target.etCompanyAddress = (EditText) finder.castView(view, R.id.et_company_address, "field 'etCompanyAddress'");
        view = (View) finder.findRequiredView(source, R.id.iv_contact_delete, "field 'ivContactDelete' and method 'onClick'");
        target.ivContactDelete = (ImageView) finder.castView(view, R.id.iv_contact_delete, "field 'ivContactDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_contact, "field 'etContact'");
        target.etContact = (EditText) finder.castView(view, R.id.et_contact, "field 'etContact'");
        view = (View) finder.findRequiredView(source, R.id.iv_phone_delete, "field 'ivPhoneDelete' and method 'onClick'");
        target.ivPhoneDelete = (ImageView) finder.castView(view, R.id.iv_phone_delete, "field 'ivPhoneDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = (View) finder.findRequiredView(source, R.id.iv_position_delete, "field 'ivPositionDelete' and method 'onClick'");
        target.ivPositionDelete = (ImageView) finder.castView(view, R.id.iv_position_delete, "field 'ivPositionDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_position, "field 'etPosition'");
        target.etPosition = (EditText) finder.castView(view, R.id.et_position, "field 'etPosition'");
        view = (View) finder.findRequiredView(source, R.id.iv_remarks_delete, "field 'ivRemarksDelete' and method 'onClick'");
        target.ivRemarksDelete = (ImageView) finder.castView(view, R.id.iv_remarks_delete, "field 'ivRemarksDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_remarks, "field 'etRemarks'");
        target.etRemarks = (EditText) finder.castView(view, R.id.et_remarks, "field 'etRemarks'");
    }

    /**
     * Clears the same nineteen fields bind assigned, so any later use of these fields finds null.
     * The click listeners set in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.navBar = null;
        target.tvConfirm = null;
        target.tvTime = null;
        target.ivPeopleDelete = null;
        target.etPeopleNumber = null;
        target.ivCompanyNameDelete = null;
        target.etCompanyName = null;
        target.ivCityNameDelete = null;
        target.etCityName = null;
        target.ivCompanyAddressDelete = null;
        target.etCompanyAddress = null;
        target.ivContactDelete = null;
        target.etContact = null;
        target.ivPhoneDelete = null;
        target.etPhone = null;
        target.ivPositionDelete = null;
        target.etPosition = null;
        target.ivRemarksDelete = null;
        target.etRemarks = null;
    }
}
