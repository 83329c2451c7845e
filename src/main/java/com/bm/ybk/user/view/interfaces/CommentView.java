/*
 * Paginated comment list; each batch of ProdcutCommentBean items is delivered together with an
 * isClear flag.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.Project;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface CommentView extends BasePaginationView {
    void renderComments(boolean isClear, List<Project.ProdcutCommentBean> commentBeens);
}
