/*
 * Paginated view of CollectionArticleBean items: the list for the screen, a confirmed deletion, or
 * a token error.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.CollectionArticleBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface CollectionArticleView extends BasePaginationView {
    void getArticleList(List<CollectionArticleBean> data);
    void tokenError();
    void deleteArticle();
}
