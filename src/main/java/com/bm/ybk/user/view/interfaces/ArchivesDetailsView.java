/*
 * Callbacks that deliver one UserArchivesDetailsBean to the screen, or a token error instead.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.UserArchivesDetailsBean;
import com.corelibs.base.BaseView;

public interface ArchivesDetailsView extends BaseView {
    void tokenError();
    void getArchivesDetails(UserArchivesDetailsBean data);

}
