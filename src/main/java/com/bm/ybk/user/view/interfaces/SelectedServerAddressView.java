/*
 * Receives a list of ContantsBean through renderListProjuct, or a data-free tokenError signal
 * instead.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.ContantsBean;
import com.corelibs.base.BaseView;

import java.util.List;

public interface SelectedServerAddressView extends BaseView {
    void renderListProjuct(List<ContantsBean> body);

    void tokenError();
}
