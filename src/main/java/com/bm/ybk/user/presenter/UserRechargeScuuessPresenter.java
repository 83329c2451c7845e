package com.bm.ybk.user.presenter;

import com.bm.ybk.user.view.interfaces.UserRechargeScuuessView;
import com.corelibs.base.BasePresenter;

/**
 *  充值成功
 */
public class UserRechargeScuuessPresenter extends BasePresenter<UserRechargeScuuessView> {
}
