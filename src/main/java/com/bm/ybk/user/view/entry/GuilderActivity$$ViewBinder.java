/*
 * Connects GuilderActivity's ViewPager and dot container to their layout views by id in bind,
 * casting each to its field type, and clears both fields in unbind.
 */
package com.bm.ybk.user.view.entry;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;

public class GuilderActivity$$ViewBinder<T extends GuilderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup reports the quoted field name when the layout has no view with that id.
        view = (View) finder.findRequiredView(source, R.id.vp_guilder, "field 'vpGuilder'");
        target.vpGuilder = (ViewPager) finder.castView(view, R.id.vp_guilder, "field 'vpGuilder'");
        view = (View) finder.findRequiredView(source, R.id.ll_dots, "field 'llDots'");
        target.llDots = (LinearLayout) finder.castView(view, R.id.ll_dots, "field 'llDots'");
    }

    @Override
    public void unbind(T target) {
        target.vpGuilder = null;
        target.llDots = null;
    }
}
