/*
 * Bottom-sheet popup offering three rows in a vertical white LinearLayout: take a photo, choose
 * from the album, and cancel. Every tap dismisses the window first. The two source rows are then
 * reported through OnTypeChosenListener, while cancel only dismisses. The window is focusable and
 * outside-touchable with a transparent background drawable, so a touch outside it also closes it.
 */
package com.bm.ybk.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.corelibs.utils.DisplayUtil;

/**
 * 选择图片来源：拍照或相册
 */
public class ChooseImagePopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Kept to tell which row was tapped in onClick, by identity.
     */
    private TextView tvCamera;
    private TextView tvGallery;
    private OnTypeChosenListener listener;

    public ChooseImagePopupWindow(Context context) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        tvCamera = addItem(view, "拍照");
        tvGallery = addItem(view, "从相册选择");
        // The cancel row is not stored, so in onClick it matches neither branch and only
        // dismisses.
        addItem(view, "取消");
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable must be set for outside touches to dismiss a PopupWindow on older
        // Android versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Builds one centred, full-width row 48dp high, converted to pixels, with this window as its
     * click listener, and appends it to parent.
     */
    private TextView addItem(LinearLayout parent, String text) {
        TextView item = new TextView(parent.getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.BLACK);
        item.setOnClickListener(this);
        parent.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(parent.getContext(), 48)));
        return item;
    }

    public void setOnTypeChosenListener(OnTypeChosenListener listener) {
        this.listener = listener;
    }

    /**
     * Anchors at the bottom of the anchor's window with no offset; the width is MATCH_PARENT, so
     * it spans the screen.
     */
    public void showAtBottom(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before notifying, so the listener may open another screen or dialog without
        // this popup still showing.
        dismiss();
        if (listener == null) return;
        if (v == tvCamera) {
            listener.onCamera();
        } else if (v == tvGallery) {
            listener.onGallery();
        }
    }

    public interface OnTypeChosenListener {
        void onCamera();

        void onGallery();
    }
}
