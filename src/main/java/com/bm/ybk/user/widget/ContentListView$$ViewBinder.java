/*
 * ButterKnife binder that fills the ptrResult field of a ContentListView after inflation and nulls
 * it on unbind.
 */
package com.bm.ybk.user.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

public class ContentListView$$ViewBinder<T extends ContentListView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source){
        // findRequiredView throws if the layout has no R.id.ptr_result view.
        View view = finder.findRequiredView(source, R.id.ptr_result, "field 'ptrResult'");
        target.ptrResult = finder.castView(view, R.id.ptr_result, "field 'ptrResult'");
    }
    @Override
    public void unbind(T target){
        target.ptrResult = null;
    }
}
