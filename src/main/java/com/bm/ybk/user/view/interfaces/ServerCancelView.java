/*
 * Three outcome signals with no data: contentNull, success and tokenError.
 */
package com.bm.ybk.user.view.interfaces;

import com.corelibs.base.BaseView;

public interface ServerCancelView extends BaseView {
    void contentNull();

    void success();

    void tokenError();
}
