/*
 * Attaches WXPayEntryActivity's views: nav, tvNotice and ivNotice are found by id, cast and stored
 * in its fields, and taps on bt_sure call btSure. unbind nulls the three fields.
 */
package com.bm.ybk.user.wxapi;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;

public class WXPayEntryActivity$$ViewBinder<T extends WXPayEntryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id throws at bind time, with the quoted member named in the message.
        view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = finder.castView(view, R.id.nav, "field 'nav'");
        view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
        target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
        view = finder.findRequiredView(source, R.id.iv_notice, "field 'ivNotice'");
        target.ivNotice = finder.castView(view, R.id.iv_notice, "field 'ivNotice'");
        view = finder.findRequiredView(source, R.id.bt_sure, "method 'btSure'");
        // Debouncing drops a second tap that arrives before the first has been handled, so a quick
        // double tap calls btSure once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btSure();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.nav = null;
        target.tvNotice = null;
        target.ivNotice = null;
    }
}
