/*
 * Screen callbacks that deliver an AboutUsBean on success or report a token error.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.AboutUsBean;
import com.corelibs.base.BaseView;

public interface AboutUsView extends BaseView {
    void success(AboutUsBean data);
    void tokenError();
}
