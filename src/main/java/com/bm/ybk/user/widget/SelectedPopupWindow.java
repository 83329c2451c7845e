/*
 * Bottom popup for picking one string from a list. The constructor builds a white panel in code,
 * with a row of cancel and OK buttons above a NumberPicker. setData loads the choices and
 * showAtBottom pins the panel to the bottom of the window. OK dismisses the popup and passes the
 * chosen string to the Callback.
 */
package com.bm.ybk.user.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.corelibs.utils.DisplayUtil;

import java.util.ArrayList;

/**
 * 底部单项选择（性别、年龄）
 */
public class SelectedPopupWindow extends PopupWindow {

    private NumberPicker picker;
    private ArrayList<String> data;
    private Callback callback;

    public SelectedPopupWindow(Context context, Callback callback) {
        this.callback = callback;
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView tvCancel = buildButton(context, "取消");
        TextView tvOk = buildButton(context, "确定");
        // Zero width with weight 1 gives each button half of the bar, at 44dp high.
        bar.addView(tvCancel, new LinearLayout.LayoutParams(0, DisplayUtil.dip2px(context, 44), 1));
        bar.addView(tvOk, new LinearLayout.LayoutParams(0, DisplayUtil.dip2px(context, 44), 1));
        view.addView(bar);

        picker = new NumberPicker(context);
        // Blocking descendant focus stops the picker's text field from taking focus and raising
        // the keyboard, so values change only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        view.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable, outside-touchable window with a background drawable lets a tap outside or
        // the back key dismiss it. The drawable is transparent, so only the white panel shows.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first, and the callback is skipped when none is set or
                // setData has given no items.
                dismiss();
                if (SelectedPopupWindow.this.callback != null && data != null && data.size() > 0) {
                    // The picker value is an index into data, because setData sets the range from
                    // 0 to size minus 1.
                    SelectedPopupWindow.this.callback.onOk(data.get(picker.getValue()));
                }
            }
        });
    }

    private TextView buildButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.BLACK);
        return button;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
        // The displayed values are cleared first, so the old array never has to fit the new range
        // while min and max change.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // data must hold at least one item, since an empty list gives a max of -1, which
        // NumberPicker rejects. For example, three items give values 0 to 2.
        picker.setMaxValue(data.size() - 1);
        picker.setDisplayedValues(data.toArray(new String[data.size()]));
        // Each load starts on the first item.
        picker.setValue(0);
    }

    public void showAtBottom(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public interface Callback {
        void onOk(String selected);
    }
}
