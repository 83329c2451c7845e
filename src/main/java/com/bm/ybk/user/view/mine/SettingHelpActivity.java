/*
 * Shows a feedback form and passes the text typed into etContent to SettingHelpPresenter when the
 * button is pressed. The presenter reports back through the SettingHelpView callbacks below. A
 * successful submit closes the screen, and a token error logs the user out and sends them to
 * login.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.SettingHelpPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.SettingHelpView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;

public class SettingHelpActivity extends BaseActivity<SettingHelpView, SettingHelpPresenter> implements SettingHelpView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.bt_sure)
    Button btSure;


    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, SettingHelpActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_help;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("帮助反馈");
    }

    @Override
    protected SettingHelpPresenter createPresenter() {
        return new SettingHelpPresenter();
    }

    @OnClick(R.id.bt_sure)
    public void btSure() {
        // The presenter gets the raw field text whether or not it is empty; renderTextError is the
        // view callback available for rejecting it.
        presenter.submit(getText(etContent));
    }

    @Override
    public void renderTextError() {
        showToast("请输入意见");
    }

    @Override
    public void submitSuccess() {
        showToast("提交成功");
        finish();
    }

    @Override
    public void tokenError() {
        // Logout and clearing the stored User happen before LoginActivity starts, and finish
        // removes this screen so Back cannot return to it with the stale session.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }

}
