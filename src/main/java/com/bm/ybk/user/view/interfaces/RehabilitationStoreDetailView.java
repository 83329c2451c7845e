/*
 * Callbacks that render a ShopDetail, show two variants of collection message, or report a token
 * error.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.ShopDetail;
import com.corelibs.base.BaseView;

public interface RehabilitationStoreDetailView extends BaseView {
    void renderData(ShopDetail service);
    void renderInfomationCollectionResult(String msg);

    void renderInfomationCollection(String msg);
    void tokenError();
}
