/*
 * Interest selection screen. On confirm, the labels of the checked boxes are joined into a
 * comma-separated string and sent through InterestPresenter. When the presenter reports success,
 * the user goes to the main screen with the back stack above it cleared, and this activity
 * finishes.
 */
package com.bm.ybk.user.view.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.presenter.InterestPresenter;
import com.bm.ybk.user.view.interfaces.InterestView;
import com.bm.ybk.user.view.main.MainActivity;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;

/**
 * 选择兴趣
 */
public class InterestActivity extends BaseActivity<InterestView, InterestPresenter> implements InterestView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.cb_recovery)
    CheckBox cbRecovery;
    @Bind(R.id.cb_massage)
    CheckBox cbMassage;
    @Bind(R.id.cb_tcm)
    CheckBox cbTcm;
    @Bind(R.id.cb_chaperonage)
    CheckBox cbChaperonage;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, InterestActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interest;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("选择兴趣");
    }

    @Override
    protected InterestPresenter createPresenter() {
        return new InterestPresenter();
    }

    @OnClick(R.id.tv_sure)
    public void sure() {
        // Joins the checked labels in box order without a leading comma; for example, the first
        // and third checked gives "label1,label3".
        StringBuilder interests = new StringBuilder();
        for (CheckBox cb : new CheckBox[]{cbRecovery, cbMassage, cbTcm, cbChaperonage}) {
            if (cb.isChecked()) {
                // A comma is added only before the second and later labels.
                interests.append(interests.length() > 0 ? "," : "").append(cb.getText());
            }
        }
        // An empty string is sent if nothing is checked.
        presenter.interest(interests.toString());
    }

    @Override
    public void success() {
        // CLEAR_TOP removes activities above an existing main screen, and finish also drops this
        // one.
        startActivity(MainActivity.getLaunchIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
