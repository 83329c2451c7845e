/*
 * Paginated view of CollectionShopBean entries, with callbacks for the list, a finished deletion
 * and a token error.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.CollectionShopBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface CollectionShopView extends BasePaginationView {
    void getShopList(List<CollectionShopBean> data);
    void tokenError();
    void deleteShop();
}
