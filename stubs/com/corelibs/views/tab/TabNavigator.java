// Small working replacement for corelibs' TabNavigator: fills an InterceptedFragmentTabHost from a TabNavigatorContent.
package com.corelibs.views.tab;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

public class TabNavigator {
    private InterceptedFragmentTabHost tabHost;

    public void setup(Context context, InterceptedFragmentTabHost tabHost, TabNavigatorContent content,
                      FragmentManager manager, int realTabContentId) {
        this.tabHost = tabHost;
        tabHost.setup(context, manager, realTabContentId);
        String[] tags = content.getTabTags();
        Class[] classes = content.getFragmentClasses();
        for (int i = 0; i < tags.length; i++) {
            tabHost.addTab(tabHost.newTabSpec(tags[i]).setIndicator(content.getTabView(i)), classes[i], content.getArgs(i));
        }
    }

    public void setTabChangeInterceptor(TabChangeInterceptor interceptor) {
        tabHost.setTabChangeInterceptor(interceptor);
    }

    public interface TabNavigatorContent {
        View getTabView(int position);

        Bundle getArgs(int position);

        Class[] getFragmentClasses();

        String[] getTabTags();
    }
}
