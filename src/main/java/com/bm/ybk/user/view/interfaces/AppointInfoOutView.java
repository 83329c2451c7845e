/*
 * Appointment screen callbacks: the ContantsBean list, the SubmitOrderBean after an order is
 * submitted, or a token error.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.ContantsBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.corelibs.base.BaseView;

import java.util.List;

public interface AppointInfoOutView extends BaseView {
    void tokenError();
    void getContantsList(List<ContantsBean> data);
    void orderSubmitSuccess(SubmitOrderBean data);
}
