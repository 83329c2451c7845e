// Small working replacement for brucetoo PickerView's DatePickerPopWin: a bottom PopupWindow holding the framework's
// DatePicker (within minYear..maxYear, starting at dateChose when it parses as yyyy-MM-dd) between a cancel and a
// confirm text; confirm answers onDatePickCompleted(year, month 1-12, day, "yyyy-MM-dd").
package com.bruce.pickerview.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DatePickerPopWin extends PopupWindow {

    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    private DatePickerPopWin(final Builder builder) {
        super(builder.context);
        Context context = builder.context;
        final DatePicker picker = new DatePicker(context);
        Calendar range = Calendar.getInstance();
        range.clear();
        range.set(builder.minYear, Calendar.JANUARY, 1);
        picker.setMinDate(range.getTimeInMillis());
        range.set(builder.maxYear, Calendar.DECEMBER, 31);
        picker.setMaxDate(range.getTimeInMillis());
        Calendar chose = Calendar.getInstance();
        try {
            chose.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(builder.dateChose));
        } catch (ParseException e) {
            // 解析不了就从今天开始
        }
        picker.updateDate(chose.get(Calendar.YEAR), chose.get(Calendar.MONTH), chose.get(Calendar.DAY_OF_MONTH));

        TextView cancel = button(context, builder.textCancel, builder.colorCancel, builder.btnTextSize, Gravity.START);
        TextView confirm = button(context, builder.textConfirm, builder.colorConfirm, builder.btnTextSize, Gravity.END);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year = picker.getYear();
                int month = picker.getMonth() + 1;
                int day = picker.getDayOfMonth();
                dismiss();
                builder.listener.onDatePickCompleted(year, month, day,
                        String.format(Locale.US, "%d-%02d-%02d", year, month, day));
            }
        });

        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel);
        bar.addView(confirm);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(picker);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
    }

    private static TextView button(Context context, String text, int color, int textSize, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setGravity(gravity);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    /**
     * Shows at the bottom of the activity's decor view at once, without the slide-up animation of
     * the library's DatePickerPopWin.
     */
    public void showPopWin(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private String textCancel = "Cancel";
        private String textConfirm = "Confirm";
        private int btnTextSize = 16;
        private int colorCancel = Color.GRAY;
        private int colorConfirm = Color.BLUE;
        private int minYear = 1900;
        private int maxYear = 2100;
        private String dateChose = "";

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder textCancel(String textCancel) {
            this.textCancel = textCancel;
            return this;
        }

        public Builder textConfirm(String textConfirm) {
            this.textConfirm = textConfirm;
            return this;
        }

        public Builder btnTextSize(int btnTextSize) {
            this.btnTextSize = btnTextSize;
            return this;
        }

        // 框架 DatePicker 不设字号，这里只接住调用
        public Builder viewTextSize(int viewTextSize) {
            return this;
        }

        public Builder colorCancel(int colorCancel) {
            this.colorCancel = colorCancel;
            return this;
        }

        public Builder colorConfirm(int colorConfirm) {
            this.colorConfirm = colorConfirm;
            return this;
        }

        public Builder minYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder maxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder dateChose(String dateChose) {
            this.dateChose = dateChose;
            return this;
        }

        public DatePickerPopWin build() {
            return new DatePickerPopWin(this);
        }
    }
}
