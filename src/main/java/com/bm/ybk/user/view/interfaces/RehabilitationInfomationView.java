/*
 * Paginated list of TechnicianConsult entries with isClear on each batch, alongside the
 * ProjectType list and a token error callback.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.ProjectType;
import com.bm.ybk.user.model.bean.TechnicianConsult;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface RehabilitationInfomationView extends BasePaginationView {
    void renderProjectTypes(List<ProjectType> projectType);

    void renderRehabilitationInfomationView(boolean isClear, List<TechnicianConsult> technicians);

    void tokenError();

}
