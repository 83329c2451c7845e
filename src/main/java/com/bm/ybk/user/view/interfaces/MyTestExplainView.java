/*
 * A single callback that delivers one TestExplainBean to the screen for display.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.TestExplainBean;
import com.corelibs.base.BaseView;

public interface MyTestExplainView extends BaseView {
    void getTestExplainData(TestExplainBean data);
}
