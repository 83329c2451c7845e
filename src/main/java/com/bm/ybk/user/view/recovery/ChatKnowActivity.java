/*
 * Shows the consultation notice. On init it titles the navigation bar from a string resource and
 * asks the presenter for content of the chat-notice type. The presenter answers through success,
 * which loads the returned HTML into the web view, or through tokenError, which clears the saved
 * user, marks the app logged out, opens the login screen and finishes this one.
 */
package com.bm.ybk.user.view.recovery;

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
import com.bm.ybk.user.presenter.ChatKnowPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.ChatKnowView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;

/**
 * 咨询须知
 */
public class ChatKnowActivity extends BaseActivity<ChatKnowView, ChatKnowPresenter> implements ChatKnowView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.wv_content)
    WebView wvContent;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ChatKnowActivity.class);
    }

    @Override
    protected int getLayoutId() {
        // This screen reuses the agreement layout, which provides the nav and wv_content views its
        // binder looks up.
        return R.layout.activity_agreement;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(R.string.technician_must_know);
        // The type key passed here is the only difference from AgreementActivity's request.
        presenter.requestDate("TYPE_CHAT_KNOW");
    }

    @Override
    protected ChatKnowPresenter createPresenter() {
        return new ChatKnowPresenter();
    }

    @Override
    public void success(AboutUsBean data) {
        // With a null base URL the HTML gets no origin, so relative links in the content do not
        // resolve against any site.
        wvContent.loadDataWithBaseURL(null, data.content, "text/html", "UTF-8", null);
    }

    @Override
    public void tokenError() {
        // The user is cleared before the logged-out state is set and the login screen opens, so
        // the login screen starts with no saved member.
        UserHelper.clearUserInfo(User.class);
        AuthorityContext.getContext().loggedOut();
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }
}
