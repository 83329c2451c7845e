/*
 * Fills the target's ptrResult with the ptr_result view cast to the field's type; a missing view
 * throws with the quoted field name, and unbind clears the field.
 */
package com.bm.ybk.user.widget.layoutview;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;

public class UserScoreHistoryListView$$ViewBinder<T extends UserScoreHistoryListView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ptr_result, "field 'ptrResult'");
        target.ptrResult = finder.castView(view, R.id.ptr_result, "field 'ptrResult'");
    }

    @Override
    public void unbind(T target) {
        target.ptrResult = null;
    }
}
