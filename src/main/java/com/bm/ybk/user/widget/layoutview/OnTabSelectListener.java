/*
 * Callback that receives a tab position on selection and on reselection.
 */
package com.bm.ybk.user.widget.layoutview;

public interface OnTabSelectListener {
    void onTabSelect(int position);
    void onTabReselect(int position);
}
