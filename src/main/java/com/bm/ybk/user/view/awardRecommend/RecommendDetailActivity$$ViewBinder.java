/*
 * Connects the four @Bind fields of RecommendDetailActivity to views in its layout: bind looks up
 * each id through the Finder and casts the view to the field's type, and unbind sets the same
 * fields back to null.
 */
package com.bm.ybk.user.view.awardRecommend;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

public class RecommendDetailActivity$$ViewBinder<T extends RecommendDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is used to report a view missing from the layout, or a view of the
        // wrong type when castView checks it against the field.
        view = (View) finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
        view = (View) finder.findRequiredView(source, R.id.al_content, "field 'alContent'");
        target.alContent = (AutoLoadMoreListView) finder.castView(view, R.id.al_content, "field 'alContent'");
        view = (View) finder.findRequiredView(source, R.id.tv_friendsNum, "field 'tvFriendsNum'");
        target.tvFriendsNum = (TextView) finder.castView(view, R.id.tv_friendsNum, "field 'tvFriendsNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_counts, "field 'tvCounts'");
        target.tvCounts = (TextView) finder.castView(view, R.id.tv_counts, "field 'tvCounts'");
    }

    @Override
    public void unbind(T target) {
        // This clears each field that bind sets, so a field added to bind needs a matching line
        // here.
        target.nav = null;
        target.alContent = null;
        target.tvFriendsNum = null;
        target.tvCounts = null;
    }
}
