/*
 * A single callback that delivers a list of AwardBean together with a refresh flag.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.AwardBean;
import com.corelibs.base.BaseView;

import java.util.List;

public interface RecomendDetailView extends BaseView {
    void rendData(boolean refresh, List<AwardBean> data);
}
