/*
 * A single callback that tells the screen its request succeeded.
 */
package com.bm.ybk.user.view.interfaces;

import com.corelibs.base.BaseView;

public interface InterestView extends BaseView {
    void success();
}
