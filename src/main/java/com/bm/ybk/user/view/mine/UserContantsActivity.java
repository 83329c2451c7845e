package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.presenter.UserContantsPresenter;
import com.bm.ybk.user.view.interfaces.UserContantsView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.views.SlideListView;

/**
 * 常用联系人
 */

public class UserContantsActivity extends BaseActivity<UserContantsView, UserContantsPresenter> implements UserContantsView {

    @Bind(R.id.slide_list_view)
    SlideListView mSlideListView;
    @Bind(R.id.nav)
    NavBar nav;

    public static Intent getLaunchIntent(Context context, int type) {
        return new Intent(context, UserContantsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_contants;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("常用联络人");
    }

    @Override
    protected UserContantsPresenter createPresenter() {
        return new UserContantsPresenter();
    }
}
