/*
 * Order detail callbacks: one renders an OrderDetailBean and another a FinishOrderDetailBean, plus
 * cancel and tureOrderSuccess results, a missing address, and token errors.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.FinishOrderDetailBean;
import com.bm.ybk.user.model.bean.OrderDetailBean;
import com.corelibs.base.BaseView;

public interface OrderDetailCommonView extends BaseView {
    void renderView(OrderDetailBean orderDetailBean);
    void renderFinishView(FinishOrderDetailBean orderDetailBean);
    void cancelOrderSuccess();
    void tureOrderSuccess();
    void addressNull();
    void tokenError();
}
