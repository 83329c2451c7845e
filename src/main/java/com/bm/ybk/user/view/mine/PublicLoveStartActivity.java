/*
 * Shows the public-service description that AboutUsPresenter fetches under the key
 * TYPE_PUBLIC_LOVE, rendering its HTML into tvContent. Tapping tv_enter opens the public-service
 * sign-up screen. The presenter reports back through success with the content, or through
 * tokenError, which logs the user out and sends them to login.
 */
package com.bm.ybk.user.view.mine;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.AboutUsBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.AboutUsPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.AboutUsView;
import com.bm.ybk.user.view.publicSeviceEntry.PublicSeviceEntryActivity;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;

/**
 * 公益服务说明，进入公益报名
 */
public class PublicLoveStartActivity extends BaseActivity<AboutUsView, AboutUsPresenter> implements AboutUsView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_love_start;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(R.string.public_service);
        presenter.requestDate("TYPE_PUBLIC_LOVE");
    }

    @Override
    protected AboutUsPresenter createPresenter() {
        return new AboutUsPresenter();
    }

    @Override
    public void success(AboutUsBean data) {
        // Null data, or content that fails validateStringNotNull, leaves tvContent as the layout
        // set it. Otherwise the content is parsed as HTML, so tags become styled text instead of
        // showing literally.
        if (data != null && ValidationUtil.validateStringNotNull(data.content)) {
            tvContent.setText(Html.fromHtml(data.content));
        }
    }

    @OnClick(R.id.tv_enter)
    public void toEnter() {
        startActivity(PublicSeviceEntryActivity.getLaunchIntent(this));
    }

    /**
     * Clears the stored user and the logged-in state before opening login, and finishes so that
     * back from login does not return here.
     */
    @Override
    public void tokenError() {
        UserHelper.clearUserInfo(User.class);
        AuthorityContext.getContext().loggedOut();
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }
}
