/*
 * Paginated contract: the ProjectType list comes without a paging flag, Technician pages come with
 * isRefresh, and tokenError carries no data.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.ProjectType;
import com.bm.ybk.user.model.bean.Technician;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface TechnicianAppointmentView extends BasePaginationView {
    void renderProjectTypes(List<ProjectType> projectTypes);
    void renderTechnicians(boolean isRefresh, List<Technician> technicians);
    void tokenError();
}
