/*
 * Reports uploadSuccess with a String body, or else imageListNull or tokenError.
 */
package com.bm.ybk.user.view.interfaces;

import com.corelibs.base.BaseView;

public interface UploadReportView extends BaseView {
    void uploadSuccess(String body);
    void imageListNull();
    void tokenError();
}
