/*
 * Adds no methods; it only gives BaseView a distinct type name.
 */
package com.bm.ybk.user.view.interfaces;

import com.corelibs.base.BaseView;

public interface UserContantsView extends BaseView {
}
