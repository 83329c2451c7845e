/*
 * Paginated store screen: the ProjectType list, a ListData of Outlet for browsing with isClear,
 * and a separate ListData for search results with a refresh flag. It also has a token error
 * callback.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.Outlet;
import com.bm.ybk.user.model.bean.ProjectType;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface RehabilitaionStoreView extends BasePaginationView {

    void renderProjectTypes(List<ProjectType> projectType);

    void renderRehabilitaionStoreView(boolean isClear, ListData<Outlet> ass);

    void renderSearchData(boolean refresh, ListData<Outlet> search);
    void tokenError();
}
