/*
 * Paginated view of CollectionTechnicianBean items: the list for the screen, a confirmed deletion,
 * or a token error.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.CollectionTechnicianBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface CollectionTechnicianView extends BasePaginationView {
    void getTechnicianList(List<CollectionTechnicianBean> data);
    void tokenError();
    void deleteTechnician();
}
