/*
 * Paginated project list with isClear on each batch, along with the ProjectType list, a test
 * dialog built from a ProjuctTestBean, navigation to appointment info, and token errors.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.ProjectType;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface ProjectAppointmentView extends BasePaginationView {
    void renderProjects(boolean isClear, List<Project> projectBeen);

    /**
     * 项目分类
     */
    void renderProjectTypes(List<ProjectType> projectType);

    void renderTestDialog(ProjuctTestBean projectTypeTestBean);

    /**
     * 跳转到项目预约信息
     */
    void toProjectAppointmentInfo();
    void tokenError();
}
