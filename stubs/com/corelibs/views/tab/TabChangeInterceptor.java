// Small working replacement for corelibs' TabChangeInterceptor: asked by InterceptedFragmentTabHost before it switches.
package com.corelibs.views.tab;

public interface TabChangeInterceptor {
    boolean canTab(String tag);

    void onTabIntercepted(String tag);
}
