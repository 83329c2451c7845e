/*
 * Chat list adapter with two row layouts. A message whose id equals the current userId is type 0
 * and uses item_chat_view_left; any other message is type 1 and uses item_chat_view_right. Every
 * row loads the avatar through Picasso, resized to comment_header_width, centre-cropped and cut to
 * an oval, then sets the time and content text. Type 1 rows also hide their sending progress bar.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.ChatBean;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.ViewHolder;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ChatViewAdapter extends BaseAdapter {

    // flag of sending message
    private static final int MESSAGE_TYPE_SEND = 0;

    // flag of receiving message
    private static final int MESSAGE_TYPE_RECV = 1;

    private Context context;

    private List<ChatBean> listData;

    /**
     * Compared against each message's id to decide which layout the row uses.
     */
    private String userId;//当前用户id

    public ChatViewAdapter(Context context, List<ChatBean> listData, String userId) {
        this.context = context;
        this.listData = listData;
        this.userId = userId;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * get item view type
     * if sent, return 0
     * else, return 1
     */
    @Override
    public int getItemViewType(int position) {
        // Example: with userId "7", a message whose id is "7" gives 0 (MESSAGE_TYPE_SEND) and
        // every other id gives 1.
        return listData.get(position).id.equals(userId) ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        // we have 2 types of chat view
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChatBean data = (ChatBean) getItem(position);
        // Thanks to the per-type recycling, a non-null convertView already has the layout this
        // position needs, so inflation happens only when it is null.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case MESSAGE_TYPE_SEND:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_view_left, null);
                    break;
                case MESSAGE_TYPE_RECV:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_view_right, null);
                    break;
            }
        }
        // message time
        TextView tvMsgDate = ViewHolder.get(convertView, R.id.tv_time);
        TextView tvChatContent = ViewHolder.get(convertView, R.id.tv_chatcontent);

        ImageView ivUserhead = ViewHolder.get(convertView, R.id.iv_userhead);

        int corner = DisplayUtil.dip2px(context, 10);
        int width = (int) context.getResources().getDimension(R.dimen.comment_header_width);

        // The avatar is scaled to a square of comment_header_width and drawn as an oval.
        Picasso.with(context).load(data.headerUrl)
                .resize(width, width)
                .centerCrop()
                .transform(new RoundedTransformationBuilder().oval(true).build())
                .into(ivUserhead);

        tvMsgDate.setText(data.time);
        tvChatContent.setText(data.content);

        // Only type 1 rows hide the sending progress bar; type 0 rows keep whatever state their
        // layout has.
        switch (getItemViewType(position)) {
            case MESSAGE_TYPE_RECV:
                ProgressBar pbSending = ViewHolder.get(convertView, R.id.pb_sending);
                ImageView view = ViewHolder.get(convertView, R.id.msg_status);
                pbSending.setVisibility(View.GONE);
                break;
        }

        return convertView;
    }
}
