/*
 * Callbacks that report a placed order as a SubmitOrderBean, or a token error.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.corelibs.base.BaseView;

public interface ChatView extends BaseView {
    void tokenError();
    void orderSuccess(SubmitOrderBean bean);
}
