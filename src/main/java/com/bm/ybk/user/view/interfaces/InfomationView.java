/*
 * Paginated list of InfomationBean items, each batch tagged with isClear, plus a token error
 * callback.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.InfomationBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface InfomationView extends BasePaginationView {
    void renderInfomations(boolean isClear, List<InfomationBean> data);

    void tokenError();
}
