/*
 * Binds each CommentEntry to an item_comment row through the QuickAdapter base, which passes in a
 * helper for that row. The rating bar shows the score read-only, the avatar is always hidden, and
 * the project name is formatted into the comment_project string.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.CommentEntry;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;
import com.corelibs.views.FlexibleRatingBar;

/**
 * 评论适配器
 */
public class CommentAdapter extends QuickAdapter<CommentEntry> {

    public CommentAdapter(Context context) {
        super(context, R.layout.item_comment);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CommentEntry item) {
        FlexibleRatingBar ratingBar = helper.getView(R.id.frb_rating);
        // Disabled so the bar only displays the score and the user cannot change it.
        ratingBar.setEnabled(false);
        ratingBar.setRating(item.score);

        helper.setVisible(R.id.iv_avatar, false).setText(R.id.tv_info, String.format(context.getString(R.string.comment_project), item.name));
        helper.setText(R.id.tv_content, item.content).setText(R.id.tv_phone, item.phone).setText(R.id.tv_date, item.time);
    }
}
