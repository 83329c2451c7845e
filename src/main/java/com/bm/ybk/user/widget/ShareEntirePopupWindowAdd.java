/*
 * Shows a full-screen popup inflated from pop_share_window_entire_add and reports which of four
 * share entries was tapped. init gives each entry TextView a click handler that passes a fixed
 * type code to the single registered OnShareItemClickedListener. A tap on any other part of the
 * content view closes the popup. Callers set the listener and then call showAtBottom. Tapping an
 * entry does not dismiss the popup, so the listener decides whether to close it.
 */
package com.bm.ybk.user.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.ybk.user.R;

/**
 * 分享弹窗
 */
public class ShareEntirePopupWindowAdd extends PopupWindow {

    private OnShareItemClickedListener listener;

    public ShareEntirePopupWindowAdd(Context context) {
        init(context);
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_share_window_entire_add, null);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // PopupWindow relies on a non-null background to handle outside touches on older Android
        // releases, and this empty bitmap drawable draws nothing.
        setBackgroundDrawable(new BitmapDrawable(null, (Bitmap) null));
        setAnimationStyle(R.style.anim_style);

        TextView tvWX = (TextView) contentView.findViewById(R.id.tv_wx);
        TextView tvPYQ = (TextView) contentView.findViewById(R.id.tv_pyq);
        TextView tvQQ = (TextView) contentView.findViewById(R.id.tv_qq);
        TextView tvPhone = (TextView) contentView.findViewById(R.id.tv_phone);
        // Clicks that land on the content view itself rather than on an entry with its own
        // listener dismiss the popup. Because width and height are MATCH_PARENT, this covers the
        // whole area around the entries.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Type codes are tvWX 0, tvPYQ 1, tvQQ 2 and tvPhone 3. Clicks made before a listener is
        // set are dropped.
        tvWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onShareItemClicked(v, 0);
            }
        });
        tvPYQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onShareItemClicked(v, 1);
            }
        });
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onShareItemClicked(v, 2);
            }
        });
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onShareItemClicked(v, 3);
            }
        });
    }

    /**
     * The view is used only to find the window to attach to, and the popup is placed at the bottom
     * with no offset.
     */
    public void showAtBottom(View view) {
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void setOnShareItemClickedListener(OnShareItemClickedListener listener) {
        this.listener = listener;
    }

    public interface OnShareItemClickedListener {
        void onShareItemClicked(View view, int type);
    }
}
