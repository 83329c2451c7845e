/*
 * Paginated contract for Project lists with an isRefresh flag. It also has a ProjuctTestBean
 * dialog callback and the data-free toProjectAppointmentInfo signal.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface ServerProjectView extends BasePaginationView {
    void renderProjectData(boolean isRefresh, List<Project> projects);
    void renderTestDialog(ProjuctTestBean body);

    void toProjectAppointmentInfo();
}
