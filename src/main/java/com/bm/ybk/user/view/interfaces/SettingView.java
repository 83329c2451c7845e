/*
 * One callback that delivers a SettingPhoneBean through getPhoneNumber.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.SettingPhoneBean;
import com.corelibs.base.BaseView;

public interface SettingView extends BaseView {
    void getPhoneNumber(SettingPhoneBean body);
}
