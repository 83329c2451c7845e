/*
 * Callbacks that deliver a list of TestBean data, or report a token error.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.TestBean;
import com.corelibs.base.BaseView;

import java.util.List;

public interface MyTestView extends BaseView {
    void renderTestData(List<TestBean> data);
    void tokenError();
}
