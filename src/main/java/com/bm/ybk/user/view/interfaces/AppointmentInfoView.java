/*
 * Callbacks that fill an appointment form with the selected time, the Technician, the doctor's
 * details, the ContantsBean list and the submitted order, plus token errors.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.ContantsBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.bm.ybk.user.model.bean.Technician;
import com.corelibs.base.BaseView;

import java.util.List;

public interface AppointmentInfoView extends BaseView {
    void renderSelectedTime(String time);

    void renderTechnician(Technician technician);

    /**
     * The name and the phone arrive as two separate strings, in that order.
     */
    void doctorName(String name,String phone);

    void getContantsList(List<ContantsBean> data);

    void orderSubmitSuccess(SubmitOrderBean data);

    void tokenError();
}
