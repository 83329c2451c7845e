/*
 * Supplies the tab titles and the two score-history fragments for the score screen. The fragments
 * carry a "position" argument of 0 and 1, in the same order as the titles, and
 * getCurrentFragmentIndex reads it back.
 */
package com.bm.ybk.user.model.impl;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bm.ybk.user.view.mine.UserScoreHistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class UserScoreFragmentManager {

    public static String[] getInfomationFragmentTitle(Activity activity) {
        // Index 0 is the score-income tab and index 1 the score-expense tab, matching the fragment
        // positions.
        String[] title = {"积分收入", "积分支出"};
        return title;
    }

    public static List<Fragment> getScoreHistoryFragment() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        for (int i = 0; i < 2; i++) {
            UserScoreHistoryFragment fragment = new UserScoreHistoryFragment();
            Bundle bundle = new Bundle();
            // Each fragment learns its tab from this argument.
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        return fragments;
    }

    public static int getCurrentFragmentIndex(UserScoreHistoryFragment fragment) {
        // Works only for fragments built by getScoreHistoryFragment, since others may have no
        // arguments bundle.
        return fragment.getArguments().getInt("position");
    }
}
