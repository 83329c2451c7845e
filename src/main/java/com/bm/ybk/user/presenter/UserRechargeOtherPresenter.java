package com.bm.ybk.user.presenter;

import com.bm.ybk.user.view.interfaces.UserRechargeOtherView;
import com.corelibs.base.BasePresenter;

/**
 *  给其他人充值
 */
public class UserRechargeOtherPresenter extends BasePresenter<UserRechargeOtherView> {
}
