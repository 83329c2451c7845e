/*
 * Paginated contract for UserArchivesBean pages with an isRefresh flag; failures come as
 * tokenError or as dataError with a message.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.UserArchivesBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface UserArchivesView extends BasePaginationView {
    void getArchivesList(boolean isRefresh, List<UserArchivesBean> archives);
    void tokenError();
    void dataError(String msg);
}
