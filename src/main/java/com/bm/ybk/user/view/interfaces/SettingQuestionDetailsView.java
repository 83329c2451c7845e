/*
 * One callback, success, that hands over a single SettingQuestionBean.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.SettingQuestionBean;
import com.corelibs.base.BaseView;

public interface SettingQuestionDetailsView extends BaseView {
    void success(SettingQuestionBean body);
}
