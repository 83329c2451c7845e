/*
 * Looks up the nav bar and the pull-to-refresh layout of MineConsultActivity by id, casts them and
 * stores them on the activity. unbind clears both fields, and neither view gets a click handler.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

public class MineConsultActivity$$ViewBinder<T extends MineConsultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
        // ptr_consult must exist in activity_mine_consult, or findRequiredView fails with the
        // quoted description.
        view = (View) finder.findRequiredView(source, R.id.ptr_consult, "field 'ptrConsult'");
        target.ptrConsult = (PtrAutoLoadMoreLayout) finder.castView(view, R.id.ptr_consult, "field 'ptrConsult'");
    }

    @Override
    public void unbind(T target) {
        target.nav = null;
        target.ptrConsult = null;
    }
}
