/*
 * Callbacks that render a ServerDetailBean, report a submitted order as a SubmitOrderBean, or
 * signal a token error.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.ServerDetailBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.corelibs.base.BaseView;

public interface GiveLoveMoneyView extends BaseView {
    void success(SubmitOrderBean submitOrderBean);
    void tokenError();
    void renderServerDetail(ServerDetailBean serverDetailBean);
}
