package com.bm.ybk.user.presenter;

import com.bm.ybk.user.view.interfaces.UserScoreView;
import com.corelibs.base.BasePresenter;

/**
 *  积分详情
 */
public class UserScorePresenter extends BasePresenter<UserScoreView> {
}
