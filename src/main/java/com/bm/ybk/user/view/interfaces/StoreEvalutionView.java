/*
 * Paginated contract that receives UserCommentBean pages together with an int total and a String
 * lastId.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.UserCommentBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface StoreEvalutionView extends BasePaginationView {
    void renderUserComment(List<UserCommentBean> viewEvalutionStoreBeanList, int total, String lastId);

}
