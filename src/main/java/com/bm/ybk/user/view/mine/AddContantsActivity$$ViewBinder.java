/*
 * Looks up each view of AddContantsActivity's layout by id, casts it to the declared type and
 * stores it in the matching field of the activity. It also attaches click listeners to the sex,
 * birthday and default views. bind must run once the activity's layout is in place, because every
 * lookup is required. unbind reverses it by clearing the same thirteen fields. All three click
 * listeners forward to the single target.onClick, which tells the views apart by id.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class AddContantsActivity$$ViewBinder<T extends AddContantsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so a listener set on view always goes to the view
        // found just before it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.nav_bar, "field 'navBar'");
        target.navBar = (NavBar) finder.castView(view, R.id.nav_bar, "field 'navBar'");

        view = (View) finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
        target.etUserName = (EditText) finder.castView(view, R.id.et_user_name, "field 'etUserName'");

        view = (View) finder.findRequiredView(source, R.id.et_service_name, "field 'etServiceName'");
        target.etServiceName = (EditText) finder.castView(view, R.id.et_service_name, "field 'etServiceName'");

        view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");

        view = (View) finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
        target.etAddress = (EditText) finder.castView(view, R.id.et_address, "field 'etAddress'");

        view = (View) finder.findRequiredView(source, R.id.et_house_number, "field 'etHouseNumber'");
        target.etHouseNumber = (EditText) finder.castView(view, R.id.et_house_number, "field 'etHouseNumber'");

        // This view carries both a field and a click handler, so its description names both; the
        // listener is set on the same View object that was cast into tvSex.
        view = (View) finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
        target.tvSex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        // The debouncing listener ignores a second tap that arrives too soon after a handled one,
        // so a quick double tap does not open two menus or pickers; doClick receives the tapped
        // view, whose id onClick switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
        target.tvBirthday = (TextView) finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.et_relation, "field 'etRelation'");
        target.etRelation = (EditText) finder.castView(view, R.id.et_relation, "field 'etRelation'");

        view = (View) finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard'");
        target.etIdCard = (EditText) finder.castView(view, R.id.et_id_card, "field 'etIdCard'");

        view = (View) finder.findRequiredView(source, R.id.et_guarder_id_card, "field 'etGuarderIdCard'");
        target.etGuarderIdCard = (EditText) finder.castView(view, R.id.et_guarder_id_card, "field 'etGuarderIdCard'");

        // Same pattern as tvSex; in the activity, tapping this view toggles the default flag.
        view = (View) finder.findRequiredView(source, R.id.tv_default, "field 'tvDefault' and method 'onClick'");
        target.tvDefault = (TextView) finder.castView(view, R.id.tv_default, "field 'tvDefault'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");

    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, in the same order, so the activity keeps no view
        // references after unbinding.
        target.navBar = null;
        target.etUserName = null;
        target.etServiceName = null;
        target.etPhone = null;
        target.etAddress = null;
        target.etHouseNumber = null;
        target.tvSex = null;
        target.tvBirthday = null;
        target.etRelation = null;
        target.etIdCard = null;
        target.etGuarderIdCard = null;
        target.tvDefault = null;
        target.scrollView = null;
    }
}
