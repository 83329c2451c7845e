/*
 * Shows a full-screen share popup with two choices. The constructor inflates the content, sizes it
 * to fill the screen and makes it focusable and dismissible by an outside touch. A tap on the
 * content root dismisses the popup, while a tap on either share item is forwarded to the optional
 * listener as type 0 or 1. showAtBottom places the popup against the bottom of the window that
 * holds the given view.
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

public class ShareEntirePopupWindow extends PopupWindow {

    public ShareEntirePopupWindow(Context context) {
        init(context);
    }

    /**
     * Optional; when it is null, clicks on the share items do nothing.
     */
    private OnShareItemClickedListener listener;

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share_window_entire, null);
        setContentView(view);

        // Filling the screen lets the content root cover everything, so a tap anywhere outside the
        // share items reaches the root's dismiss listener.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // PopupWindow relies on a background drawable for outside touches and the back key to
        // dismiss it; an empty BitmapDrawable provides one that draws nothing.
        setBackgroundDrawable(new BitmapDrawable(null, (Bitmap) null));
        setAnimationStyle(R.style.anim_style);

        TextView wx = (TextView) view.findViewById(R.id.tv_wx);
        TextView pyq = (TextView) view.findViewById(R.id.tv_pyq);


        // Clicks on the share items are handled by the items themselves and do not reach this root
        // listener, so choosing an item leaves the popup open.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 comes from tv_wx and type 1 from tv_pyq; the listener has to dismiss the
                // popup if it should close.
                if (null != listener) listener.onShareItemClicked(v, 0);
            }
        });

        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) listener.onShareItemClicked(v, 1);
            }
        });
    }

    /**
     * The view only identifies the window to attach to; with zero offsets and a full-screen size
     * the popup covers that window.
     */
    public void showAtBottom(View line){
        showAtLocation(line, Gravity.BOTTOM,0,0);
   }

    public void setOnShareItemClickedListener(OnShareItemClickedListener l) {
        listener = l;
    }


    public interface OnShareItemClickedListener {

        void onShareItemClicked(View v, int type);

    }
}
