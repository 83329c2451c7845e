/*
 * About-us screen under settings. It requests the about-us content by type in init and renders the
 * returned HTML when present. A token error clears the saved user, marks the user logged out and
 * sends them to login.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.AboutUsBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.AboutUsPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.AboutUsView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;

/**
 * 设置 -- 关于我们
 */
public class AboutUsActivity extends BaseActivity<AboutUsView, AboutUsPresenter> implements AboutUsView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_content)
    TextView tvContent;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("关于我们");
        // The type string tells the presenter which content to load; AboutUsAggrementActivity
        // reuses the flow with another type.
        presenter.requestDate("TYPE_ABOUT_US");
    }

    @Override
    protected AboutUsPresenter createPresenter() {
        return new AboutUsPresenter();
    }

    @Override
    public void success(AboutUsBean data) {
        // Leaves the view as it is when the response or its content fails the check.
        if (data != null && ValidationUtil.validateStringNotNull(data.content)) {
            // Content is HTML, so it is parsed rather than set as raw text.
            tvContent.setText(Html.fromHtml(data.content));
        }
    }

    @Override
    public void tokenError() {
        // Clears the saved user and the login flag, then goes to login and finishes so the stale
        // screen is not kept on the back stack.
        UserHelper.clearUserInfo(User.class);
        AuthorityContext.getContext().loggedOut();
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }
}
