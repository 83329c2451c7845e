/*
 * Shows the service agreement. On init it titles the navigation bar and asks the presenter for
 * content of the agreement type. The presenter answers through success, whose HTML content fills
 * the web view, or through tokenError, which clears the saved user, marks the app logged out and
 * replaces this screen with the login screen.
 */
package com.bm.ybk.user.view.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.AboutUsBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.AgreementPresenter;
import com.bm.ybk.user.view.interfaces.AgreementView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;

/**
 * 服务协议
 */
public class AgreementActivity extends BaseActivity<AgreementView, AgreementPresenter> implements AgreementView {

    @Bind(R.id.nav)
    protected NavBar nav;
    @Bind(R.id.wv_content)
    WebView wvContent;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, AgreementActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("服务协议");
        // The type key is the only difference between this request and the one in
        // ChatKnowActivity, whose flow is otherwise the same.
        presenter.requestDate("TYPE_AGREEMENT");
    }

    @Override
    protected AgreementPresenter createPresenter() {
        return new AgreementPresenter();
    }

    @Override
    public void success(AboutUsBean data) {
        // With a null base URL the HTML loads with no origin, so relative links in the content
        // resolve against no site.
        wvContent.loadDataWithBaseURL(null, data.content, "text/html", "UTF-8", null);
    }

    @Override
    public void tokenError() {
        UserHelper.clearUserInfo(User.class);
        AuthorityContext.getContext().loggedOut();
        startActivity(LoginActivity.getLaunchedIntent(this));
        // Finishing removes this screen from the back stack, so the user cannot go back to it once
        // the session has ended.
        finish();
    }
}
