/*
 * Data-free signals for submitSuccess, renderTextError and tokenError.
 */
package com.bm.ybk.user.view.interfaces;

import com.corelibs.base.BaseView;

public interface SettingHelpView extends BaseView {
    void submitSuccess();

    void renderTextError();

    void tokenError();
}
