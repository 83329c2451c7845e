/*
 * Adds one data-free callback to BaseView, spelled tokenErroe.
 */
package com.bm.ybk.user.view.interfaces;

import com.corelibs.base.BaseView;

public interface UserScoreView extends BaseView {

    void tokenErroe();
}
