/*
 * Paginated contract with one callback, which receives a SystemNoticeBean list without an
 * isRefresh flag.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.SystemNoticeBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface SystemNoticeView extends BasePaginationView{
    void renderSystemNotceListView(List<SystemNoticeBean> list);
}
