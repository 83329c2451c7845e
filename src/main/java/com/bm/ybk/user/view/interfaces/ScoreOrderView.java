/*
 * Paginated view contract for score orders: renderData gets each page of ScoreOrderBean with an
 * isRefresh flag, renderOrderDetail gets a single bean, and tokenError carries no data.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.ScoreOrderBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface ScoreOrderView extends BasePaginationView {
    void renderData(boolean isRefresh, List<ScoreOrderBean> lists);

    void renderOrderDetail(ScoreOrderBean body);

    void tokenError();
}
