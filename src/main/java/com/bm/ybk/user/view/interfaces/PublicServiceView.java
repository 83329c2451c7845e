/*
 * A single no-argument callback, commitData, for this form screen.
 */
package com.bm.ybk.user.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * 互助报销填写资料
 */
public interface PublicServiceView extends BaseView {
    void commitData();
}
