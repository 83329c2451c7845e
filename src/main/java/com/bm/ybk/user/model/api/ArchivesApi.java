/*
 * Declares a paged, token-scoped archive list and a single archive lookup by string id, both
 * returning RxJava Observables of BaseData.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.bean.ArchivesBean;

import java.util.List;

import rx.Observable;

public interface ArchivesApi {
    Observable<BaseData<List<ArchivesBean>>> getArchivesList(int pageNo, int pageSize, String type, String token);
    Observable<BaseData<ArchivesBean>> getArchivesDetails(String tdId);
}
