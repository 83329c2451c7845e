/*
 * Describes one tab: its title plus drawable resources for the selected and unselected states.
 */
package com.bm.ybk.user.widget.layoutview;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {

    String getTabTitle();
    @DrawableRes
    int getTabSelectedIcon();//tab选择照片
    @DrawableRes
    int getTabUnselectedIcon();//tab未选择照片
}
