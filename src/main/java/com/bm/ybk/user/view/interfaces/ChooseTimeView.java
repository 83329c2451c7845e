/*
 * Time picker callbacks: the list of dates, separate morning, afternoon and evening slot lists, a
 * changed date, selection success, and token errors.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.ProjuctTimeBean;
import com.corelibs.base.BaseView;

import java.util.List;

public interface ChooseTimeView extends BaseView {
    void renderDates(List<ProjuctTimeBean> timeBeen);

    void renderMorning(List<ProjuctTimeBean> timeBeen);

    void renderAfternoon(List<ProjuctTimeBean> timeBeen);

    void renderEvening(List<ProjuctTimeBean> timeBeen);

    void onDateChanged(ProjuctTimeBean timeBeen);

    void selectSuccess();
    void tokenError();
}
