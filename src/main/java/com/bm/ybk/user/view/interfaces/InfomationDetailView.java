/*
 * Paginated detail screen: it receives the detail data in a ListDataInfomationDetail with a
 * refresh flag, two kinds of collection message, comment outcomes including an empty-content case,
 * and token errors.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.common.model.bean.ListDataInfomationDetail;
import com.bm.ybk.user.model.bean.InfomationDetailBean;
import com.corelibs.base.BasePaginationView;

public interface InfomationDetailView extends BasePaginationView {
    void renderInfomationCollection(String msg);

    void renderInfomationCollectionResult(String msg);

    void renderInfomation(boolean refresh, ListDataInfomationDetail<InfomationDetailBean> data);

    void renderInfomationCommentContentNull();

    void renderInfomationCommentContentSuccess();

    void tokenError();

}
