/*
 * Callbacks that deliver an address ContantsBean, an exchange success with an int integral, a
 * prompt to choose an address, and token errors.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.ContantsBean;
import com.corelibs.base.BaseView;

public interface ScoreExchangeView extends BaseView {
    void getAddress(ContantsBean data);

    void exchangeSuccess(int integral);

    void chooseAddress();
    void tokenError();
}
