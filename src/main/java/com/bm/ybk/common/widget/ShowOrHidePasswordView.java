/*
 * Image view that toggles its paired EditText between plain and masked text on each tap, mirroring
 * the state through setSelected so a state-list drawable can show the matching icon. setEditText
 * must be called first, or taps do nothing.
 */
package com.bm.ybk.common.widget;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 点击切换密码的显示/隐藏
 */
public class ShowOrHidePasswordView extends ImageView implements View.OnClickListener {

    private EditText editText;
    /**
     * False at start, so the first tap shows the text.
     */
    private boolean showing;

    /**
     * Only the XML-inflation constructor exists, so the view is meant to be declared in a layout.
     */
    public ShowOrHidePasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        if (editText == null) return;
        showing = !showing;
        // Selected state drives any selector drawable set as this image.
        setSelected(showing);
        editText.setTransformationMethod(showing ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Moves the cursor to the end after the transformation change, so typing continues after
        // the existing text.
        editText.setSelection(editText.getText().length());
    }
}
