/*
 * Paginated view of CollectionProjectBean items: the list for the screen, a confirmed deletion, or
 * a token error.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.CollectionProjectBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface CollectionProjectView extends BasePaginationView {
    void getProjectList(List<CollectionProjectBean> data);
    void tokenError();
    void deleteProject();
}
