/*
 * Paginated contract that delivers UserScoreHistoyBean pages with an isRefresh flag, plus a
 * data-free tokenError.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.UserScoreHistoyBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface UserScoreHistoryView extends BasePaginationView {

    void renderScore(boolean isRefresh, List<UserScoreHistoyBean> score);

    void tokenError();
}
