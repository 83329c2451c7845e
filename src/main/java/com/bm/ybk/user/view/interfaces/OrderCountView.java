/*
 * Callbacks that render order counts from an OrderCountBean, or report a token error.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.OrderCountBean;
import com.corelibs.base.BaseView;

public interface OrderCountView extends BaseView {
    void renderOrderNum(OrderCountBean orderCountBean);
    void tokenError();
}
