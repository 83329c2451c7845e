/*
 * Callbacks that render an OrderDetailBean for a consult order, or report a token error.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.OrderDetailBean;
import com.corelibs.base.BaseView;

public interface ConsultOrderDetailView extends BaseView {
    void renderConsultOrderDetailView(OrderDetailBean orderDetailBean);
    void tokenError();
}
