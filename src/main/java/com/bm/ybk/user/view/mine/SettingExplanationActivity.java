/*
 * Reuses AboutUsActivity's layout and content display for the usage instructions. Its init
 * replaces the parent's without calling it, so only this title and the TYPE_EXPLANATION key apply.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 设置 -- 使用说明
 */
public class SettingExplanationActivity extends AboutUsActivity {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SettingExplanationActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("使用说明");
        presenter.requestDate("TYPE_EXPLANATION");
    }
}
