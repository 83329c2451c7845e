/*
 * Shows the user agreement by reusing AgreementActivity, changing only the title and the requested
 * content type.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bm.ybk.user.view.account.AgreementActivity;

/**
 * 用户协议
 */
public class AboutUsAggrementActivity extends AgreementActivity {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, AboutUsAggrementActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // nav and presenter come from AgreementActivity, which is set up before init is called.
        nav.setTitle("用户协议");
        presenter.requestDate("TYPE_USER_AGREEMENT");
    }
}
