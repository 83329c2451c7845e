/*
 * Callbacks that deliver an AboutUsBean as content, or report a token error.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.AboutUsBean;
import com.corelibs.base.BaseView;

public interface ChatKnowView extends BaseView {
    void tokenError();
    void success(AboutUsBean data);
}
