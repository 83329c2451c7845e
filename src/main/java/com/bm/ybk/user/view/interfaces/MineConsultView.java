package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.MineConsultBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

/**
 * Paginated list of the ConsultBean entries nested in MineConsultBean, delivered to the screen in
 * one callback.
 */
public interface MineConsultView extends BasePaginationView {
    void getDataSuccess(List<MineConsultBean.ConsultBean> data);
}
