/*
 * Project detail callbacks: the Project itself, its comment list, two collection messages, a
 * ProjuctTestBean for a test dialog, navigation to appointment info, and token errors. Unlike
 * ProjectAppointmentView, this view is not paginated.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.corelibs.base.BaseView;

import java.util.List;

public interface ProjectDetailView extends BaseView {
    void renderProject(Project project);

    void renderComments(List<Project.ProdcutCommentBean> list);

    void renderInfomationCollectionResult(String msg);

    void renderInfomationCollection(String msg);

    void renderTestDialog(ProjuctTestBean projectTypeTestBean);

    /**
     * 跳转预约信息
     */
    void toProjectAppointmentInfo();
    void tokenError();
}
