/*
 * Reuses AboutUsActivity to show the points rules. Its init replaces the parent's, setting this
 * title and asking the presenter for the TYPE_SCORE_RULES content.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 积分规则
 */
public class UserScoreRulesActivity extends AboutUsActivity {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, UserScoreRulesActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("积分规则");
        presenter.requestDate("TYPE_SCORE_RULES");
    }
}
