/*
 * Connects each annotated view field of RehabilitationStoreDetailActivity to the view with the
 * matching id, and wires clicks on the two tab labels to the activity's page-switch methods. bind
 * looks up every view in the given source, casts it to the field's type and assigns it to the
 * target; unbind sets the same thirteen fields back to null. bind must run after the layout is
 * inflated and before the activity reads any of these fields.
 */
package com.bm.ybk.user.view.rehabilitation;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.common.widget.AdViewCircle;
import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;
import com.bm.ybk.user.widget.layoutview.DragTopLayout;

public class RehabilitationStoreDetailActivity$$ViewBinder<T extends RehabilitationStoreDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup in turn, before the view is cast and stored in its
        // field.
        View view;
        // findRequiredView fails with this description when the id is absent from the layout, so
        // every view bound here must exist.
        view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
        // The description names both the field and gpProject, because this one view backs a field
        // and also a click handler.
        view = finder.findRequiredView(source, R.id.tv_store_project, "field 'tv_store_project' and method 'gpProject'");
        target.tv_store_project = (TextView) finder.castView(view, R.id.tv_store_project, "field 'tv_store_project'");
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap switches the page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gpProject();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_evaluation, "field 'tv_evaluation' and method 'goEvaluation'");
        target.tv_evaluation = (TextView) finder.castView(view, R.id.tv_evaluation, "field 'tv_evaluation'");
        // Same debounced wiring as above, but this tab label leads to goEvaluation and page 1.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goEvaluation();
            }
        });
        // The two tab indicator views are stored as plain View, so they need no cast.
        view = finder.findRequiredView(source, R.id.view_project, "field 'view_project'");
        target.view_project = view;
        view = finder.findRequiredView(source, R.id.view_evalution, "field 'view_evalution'");
        target.view_evalution = view;
        view = finder.findRequiredView(source, R.id.tv_store_intro, "field 'tv_store_intro'");
        target.tv_store_intro = (TextView) finder.castView(view, R.id.tv_store_intro, "field 'tv_store_intro'");
        view = finder.findRequiredView(source, R.id.tv_store_address, "field 'tv_store_address'");
        target.tv_store_address = (TextView) finder.castView(view, R.id.tv_store_address, "field 'tv_store_address'");
        view = finder.findRequiredView(source, R.id.tv_store_phone, "field 'tv_store_phone'");
        target.tv_store_phone = (TextView) finder.castView(view, R.id.tv_store_phone, "field 'tv_store_phone'");
        view = finder.findRequiredView(source, R.id.drag_layout, "field 'drag_layout'");
        target.drag_layout = (DragTopLayout) finder.castView(view, R.id.drag_layout, "field 'drag_layout'");
        view = finder.findRequiredView(source, R.id.v_ad, "field 'v_ad'");
        target.v_ad = (AdViewCircle) finder.castView(view, R.id.v_ad, "field 'v_ad'");
        view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
        target.tvStoreName = (TextView) finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
        view = finder.findRequiredView(source, R.id.drag_content_view, "field 'dragContentView'");
        target.dragContentView = (LinearLayout) finder.castView(view, R.id.drag_content_view, "field 'dragContentView'");
    }

    /**
     * After this every field reads null, so no callback may touch these views once the activity
     * has been unbound.
     */
    @Override
    public void unbind(T target) {
        target.nav = null;
        target.viewPager = null;
        target.tv_store_project = null;
        target.tv_evaluation = null;
        target.view_project = null;
        target.view_evalution = null;
        target.tv_store_intro = null;
        target.tv_store_address = null;
        target.tv_store_phone = null;
        target.drag_layout = null;
        target.v_ad = null;
        target.tvStoreName = null;
        target.dragContentView = null;
    }
}
