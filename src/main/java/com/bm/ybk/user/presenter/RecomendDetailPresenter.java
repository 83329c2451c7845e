/*
 * Presenter for RecomendDetailView with no behaviour beyond what BasePresenter provides.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.user.view.interfaces.RecomendDetailView;
import com.corelibs.base.BasePresenter;

public class RecomendDetailPresenter extends BasePresenter<RecomendDetailView> {

}
