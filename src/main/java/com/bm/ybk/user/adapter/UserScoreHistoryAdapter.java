/*
 * Binds UserScoreHistoyBean entries to item_user_score_history rows, showing the remark, the date
 * and the point change.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.UserScoreHistoyBean;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;

public class UserScoreHistoryAdapter extends QuickAdapter<UserScoreHistoyBean> {

    public UserScoreHistoryAdapter(Context context) {
        super(context, R.layout.item_user_score_history);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, UserScoreHistoyBean item) {
        // genre 1 colors the score red and any other value uses the main color; the color is set
        // on every bind because rows are recycled.
        if (item.genre.equals("1")) {
            ((TextView) helper.getView(R.id.tv_score)).setTextColor(context.getResources().getColor(R.color.red));
        } else {
            ((TextView) helper.getView(R.id.tv_score)).setTextColor(context.getResources().getColor(R.color.main));
        }
        helper.setText(R.id.tv_operation, item.remark).setText(R.id.tv_time, item.createDate).setText(R.id.tv_score, item.changePoint);

    }
}
