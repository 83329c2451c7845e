/*
 * Callbacks that deliver a single AwardRecommendBean, a list of them, or one after sharing
 * succeeds, plus a token error case.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.AwardRecommendBean;
import com.corelibs.base.BaseView;

import java.util.List;

public interface AwardRecommendView extends BaseView {
    void success(AwardRecommendBean recommendBean);

    void successList(List<AwardRecommendBean> recommendBeans);

    void sharedSuccess(AwardRecommendBean recommendBean);
    void tokenError();

}
