/*
 * Inflates a layout into a dialog anchored to the bottom of the screen, shows it, and returns it
 * so the caller can reach its views and dismiss it.
 */
package com.bm.ybk.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.bm.ybk.common.R;
import com.corelibs.utils.DisplayUtil;

public class DialogNornalStyle {

	// 仿IOS对话框
	public static Dialog dialogStyleFromIOS(Context context, int layout) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout2 = inflater.inflate(layout, null);
		Dialog customDialog = new Dialog(context, R.style.DialogStyle_PushBottom);
		WindowManager.LayoutParams localLayoutParams = customDialog.getWindow().getAttributes();
		// Pins the dialog to the bottom-left; the minimum width below stretches it to the first
		// value DisplayUtil.getScreenDispaly reports.
		localLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
		layout2.setMinimumWidth(DisplayUtil.getScreenDispaly(context)[0]);
		customDialog.onWindowAttributesChanged(localLayoutParams);
		// The later setCanceledOnTouchOutside(true) call overrides this one, so touching outside
		// or pressing back cancels the dialog.
		customDialog.setCanceledOnTouchOutside(false);
		customDialog.setCancelable(true);
		customDialog.setCanceledOnTouchOutside(true);
		customDialog.setContentView(layout2);
		// The dialog is already showing when it is returned.
		customDialog.show();
		return customDialog;

	}
}
