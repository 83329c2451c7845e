/*
 * Binds the activity's nav bar, sort item bar and content list by resource id, and clears them
 * again on unbind.
 */
package com.bm.ybk.user.view.rehabilitation;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;

public class RehabilitaionStoreActivity$$ViewBinder<T extends com.bm.ybk.user.view.rehabilitation.RehabilitaionStoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the source, and castView converts the
        // view to the field's type; the quoted field name is used in error messages.
        view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = finder.castView(view, R.id.nav, "field 'nav'");
        view = finder.findRequiredView(source, R.id.item_bar, "field 'itemBar'");
        target.itemBar = finder.castView(view, R.id.item_bar, "field 'itemBar'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the three fields drops the activity's view references after unbinding.
        target.nav = null;
        target.itemBar = null;
        target.content = null;
    }
}
