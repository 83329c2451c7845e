/*
 * Paginated contract that gathers several result types for one detail page: a ServerDetailBean,
 * its DoctorProjectBean list, user comments, a ProjuctTestBean dialog, and a SubmitOrderBean after
 * an order. It also takes two plain strings, the information-collection message and its result.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.DoctorProjectBean;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.bm.ybk.user.model.bean.ServerDetailBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.bm.ybk.user.model.bean.UserCommentBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface ServerDetailView extends BasePaginationView {
    void renderServerDetail(ServerDetailBean body);

    void renderServerProjuct(List<DoctorProjectBean> body);

    /**
     * Each comment page comes with an int total and a String lastId instead of an isRefresh flag.
     */
    void renderUserComment(List<UserCommentBean> body, int total, String lastId);

    void renderTestDialog(ProjuctTestBean body);

    void orderSuccess(SubmitOrderBean body);
    void toProjectAppointmentInfo();
    void tokenError();
    void renderInfomationCollection(String message);
    void renderInfomationCollectionResult(String result);
}
