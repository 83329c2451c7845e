package com.bm.ybk.user.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * Callbacks for a missing star rating, empty comment content, success, or a token error.
 */
public interface OrderCommentView extends BaseView {
    void starNull();
    void commentContentNull();
    void success();
    void tokenError();
}
