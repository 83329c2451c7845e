/*
 * Paginated contract whose getSettingQuestionList delivers SettingQuestionBean lists without an
 * isRefresh flag; tokenError carries no data.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.SettingQuestionBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface SettingQuestionView extends BasePaginationView{
    void getSettingQuestionList(List<SettingQuestionBean> questions);
    void tokenError();
}
