/*
 * Paginated contract with three parallel list callbacks, for Project, Outlet and Technician, each
 * taking an isRefresh flag with its page. The other methods carry either a ProjuctTestBean for
 * renderTestDialog or no data at all: searchKeyNull, tokenError and toProjectAppointmentInfo.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.Outlet;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.bm.ybk.user.model.bean.Technician;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface SearchView extends BasePaginationView {
    void renderProjects(boolean isRefresh, List<Project> projects);

    void renderOutlets(boolean isRefresh, List<Outlet> outlets);

    void renderTechnicians(boolean isRefresh, List<Technician> technicians);

    void renderTestDialog(ProjuctTestBean body);

    void tokenError();

    void searchKeyNull();

    void toProjectAppointmentInfo();
}
