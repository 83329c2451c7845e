/*
 * Drives the date strip for choosing a booking day. The row at the selected index gets round_main
 * and main-coloured text, and every other row gets round_bg and text_main. setSelectedItem moves
 * the highlight and redraws the strip.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.ProjuctTimeBean;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;

/**
 * 预约日期选择适配器
 */
public class DateTimeAdapter extends QuickAdapter<ProjuctTimeBean> {
    /**
     * Defaults to 0, so the first date is highlighted before any selection is made.
     */
    private int selected = 0;

    public DateTimeAdapter(Context context) {
        super(context, R.layout.item_time_date);
    }

    public void setSelectedItem(int position) {
        // Not range-checked; a position past the last row means no row matches, so none is
        // highlighted.
        this.selected = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ProjuctTimeBean item) {
        helper.setText(R.id.tv_date, item.date).setText(R.id.tv_description, item.day).setText(R.id.tv_week, item.week);
        // The description is hidden when day is null or empty, as TextUtils.isEmpty decides.
        helper.setVisible(R.id.tv_description, !TextUtils.isEmpty(item.day));
        // Both branches set the image and all three text colours, so a reused row never keeps a
        // highlight that belongs to another position.
        if (helper.getPosition() == selected) {
            int color = ContextCompat.getColor(context, R.color.main);
            helper.setImageResource(R.id.iv_round, R.drawable.round_main).setTextColor(R.id.tv_date, color)
                    .setTextColor(R.id.tv_description, color).setTextColor(R.id.tv_week, color);
        } else {
            int color = ContextCompat.getColor(context, R.color.text_main);
            helper.setImageResource(R.id.iv_round, R.drawable.round_bg).setTextColor(R.id.tv_date, color)
                    .setTextColor(R.id.tv_description, color).setTextColor(R.id.tv_week, color);
        }
    }
}
