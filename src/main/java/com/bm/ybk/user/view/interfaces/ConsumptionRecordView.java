/*
 * Paginated list of ConsumptionBean records; an isClear flag comes with each batch, and token
 * errors are reported separately.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.ConsumptionBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface ConsumptionRecordView extends BasePaginationView {
    void renderConsumptionRecordList(boolean isClear,List<ConsumptionBean> consumptionRecordBeanList);
    void tokenError();
}
