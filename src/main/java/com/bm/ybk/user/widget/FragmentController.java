/*
 * Keeps one fragment per tag in a single container and shows one at a time. add creates and
 * attaches a fragment the first time its tag is used, or shows the cached one again. In the same
 * transaction it hides every other cached fragment and records the shown one as current.
 */
package com.bm.ybk.user.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

/**
 * 在同一容器中切换fragment：显示指定的，隐藏其他的
 */
public class FragmentController {

    private FragmentManager fragmentManager;
    private int containerId;
    private Map<String, Fragment> fragments = new HashMap<>();
    private Fragment currentFragment;

    public FragmentController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void add(Class<? extends Fragment> clazz, String tag, Bundle args) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag alone decides reuse: a later call with the same tag but a different class or
        // args shows the first fragment again and ignores both.
        Fragment fragment = fragments.get(tag);
        if (fragment == null) {
            try {
                // newInstance needs a public no-argument constructor, and any failure is rethrown
                // as an unchecked exception.
                fragment = clazz.newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            if (args != null) fragment.setArguments(args);
            fragments.put(tag, fragment);
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        for (Fragment other : fragments.values()) {
            if (other != fragment) transaction.hide(other);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state is
        // saved, at the cost of losing it on restore.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
