/*
 * Callbacks for managing a ContantsBean list: the full list, a deletion, an added entry, an
 * updated entry through updata, and token errors.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.ContantsBean;
import com.corelibs.base.BaseView;

import java.util.List;

public interface CommonContantsView extends BaseView {
    void getContantsList(List<ContantsBean> data);

    void deleteContants();

    void addContants(ContantsBean data);

    void updata(ContantsBean data);

    void tokenError();
}
