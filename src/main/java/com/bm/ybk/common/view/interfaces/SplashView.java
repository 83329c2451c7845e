/*
 * View contract with three navigation callbacks that a presenter calls once the splash step
 * decides where to go next.
 */
package com.bm.ybk.common.view.interfaces;

import com.corelibs.base.BaseView;

public interface SplashView extends BaseView {
    void toGuilder();

    void toSelectedCity();

    void toMain();
}
