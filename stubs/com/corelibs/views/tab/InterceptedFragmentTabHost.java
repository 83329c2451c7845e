// Small working replacement for corelibs' InterceptedFragmentTabHost (support-v4 r7 has no FragmentTabHost): a TabHost
// showing one fragment a tab in the real content container (created once from its class and args, then shown/hidden),
// which asks its TabChangeInterceptor before switching and stays put when refused.
package com.corelibs.views.tab;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

public class InterceptedFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final List<TabInfo> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager manager;
    private int containerId;
    private TabInfo current;
    private OnTabChangeListener listener;
    private TabChangeInterceptor interceptor;

    public InterceptedFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        setup();
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
        super.setOnTabChangedListener(this);
    }

    public void addTab(TabSpec spec, Class<?> clss, Bundle args) {
        spec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(context);
            }
        });
        tabs.add(new TabInfo(spec.getTag(), clss, args));
        addTab(spec);
        // 第一个tab由addTab设为当前tab; 未经监听器通知时(如Robolectric的TabHost)在此显示其fragment
        if (current == null) onTabChanged(getCurrentTabTag());
    }

    public void setTabChangeInterceptor(TabChangeInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        // Unlike TabHost, the given listener is not installed: the host stays super's listener and
        // calls this one after committing its fragment transaction.
        listener = l;
    }

    @Override
    public void setCurrentTab(int index) {
        // Unlike TabHost, a move to another valid tab asks the interceptor first; when canTab is
        // false, onTabIntercepted gets the tag and nothing changes.
        if (interceptor != null && index >= 0 && index < tabs.size() && index != getCurrentTab()
                && !interceptor.canTab(tabs.get(index).tag)) {
            interceptor.onTabIntercepted(tabs.get(index).tag);
            return;
        }
        super.setCurrentTab(index);
    }

    @Override
    public void onTabChanged(String tabId) {
        FragmentTransaction ft = manager.beginTransaction();
        for (TabInfo tab : tabs) {
            if (!tab.tag.equals(tabId)) continue;
            if (current != null && current.fragment != null) ft.hide(current.fragment);
            if (tab.fragment == null) tab.fragment = manager.findFragmentByTag(tab.tag);
            if (tab.fragment == null) {
                tab.fragment = Fragment.instantiate(context, tab.clss.getName(), tab.args);
                ft.add(containerId, tab.fragment, tab.tag);
            } else {
                ft.show(tab.fragment);
            }
            current = tab;
        }
        ft.commitAllowingStateLoss();
        if (listener != null) listener.onTabChanged(tabId);
    }

    private static class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }
}
