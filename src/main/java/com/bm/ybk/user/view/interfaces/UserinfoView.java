/*
 * Has four data-free render...Error signals, updateSuccess with five strings from nickname to
 * detail, and tokenError.
 */
package com.bm.ybk.user.view.interfaces;

import com.corelibs.base.BaseView;

public interface UserinfoView extends BaseView {
    void renderHeadimageError();
    void renderNicknameError();
    void renderGenserError();
    void renderAgeError();
    void updateSuccess(String nickname, String image, String gender, String age, String detail);

    void tokenError();
}
