/*
 * Paginated order list with isClear on each batch; it also reports cancel, tureOrderSuccess and
 * order success, plus token errors.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.ProductOrderBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface ProductOrderView extends BasePaginationView {
    void renderInfomations(boolean isClear, List<ProductOrderBean> data);
    void cancelOrderSuccess();
    void tureOrderSuccess();
    void orderSuccess();
    void tokenError();
}
