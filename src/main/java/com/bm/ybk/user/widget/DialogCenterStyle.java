/*
 * Builds a dialog from a layout resource and shows it at once, using DialogStyle_PushBottom and
 * left gravity. The content is stretched to at least the first value from
 * DisplayUtil.getScreenDispaly, and the shown dialog is returned to the caller.
 */
package com.bm.ybk.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bm.ybk.user.R;
import com.corelibs.utils.DisplayUtil;

public class DialogCenterStyle {

    public static Dialog dialogCreate(Context context, int height) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The height argument is used as the layout resource id to inflate.
        View layout = inflater.inflate(height, null);
        Dialog center = new Dialog(context, R.style.DialogStyle_PushBottom);
        Window window = center.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.LEFT;
        layout.setMinimumWidth(DisplayUtil.getScreenDispaly(context)[0]);
        center.onWindowAttributesChanged(lp);
        // The later setCanceledOnTouchOutside(true) wins, so both outside taps and back dismiss
        // the dialog.
        center.setCanceledOnTouchOutside(false);
        center.setCancelable(true);
        center.setCanceledOnTouchOutside(true);
        center.setContentView(layout);
        center.show();
        return center;
    }
}
