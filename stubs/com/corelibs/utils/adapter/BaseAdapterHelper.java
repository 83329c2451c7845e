// Small working replacement for corelibs' BaseAdapterHelper: fluent setters on the child views of one list row.
package com.corelibs.utils.adapter;

import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.RequestCreator;

public class BaseAdapterHelper {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();
    int position;

    BaseAdapterHelper(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public View getView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    public BaseAdapterHelper setText(int id, String text) {
        this.<TextView>getView(id).setText(text);
        return this;
    }

    /** WebView加载html, TextView显示html文本 */
    public BaseAdapterHelper setWebText(int id, String html) {
        View view = getView(id);
        if (html == null) html = "";
        if (view instanceof WebView) {
            ((WebView) view).loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else {
            ((TextView) view).setText(Html.fromHtml(html));
        }
        return this;
    }

    public BaseAdapterHelper setTextColor(int id, int color) {
        this.<TextView>getView(id).setTextColor(color);
        return this;
    }

    public BaseAdapterHelper setImageResource(int id, int resId) {
        this.<ImageView>getView(id).setImageResource(resId);
        return this;
    }

    public BaseAdapterHelper setImageBuilder(int id, RequestCreator creator) {
        creator.into(this.<ImageView>getView(id));
        return this;
    }

    public BaseAdapterHelper setBackgroundColor(int id, int color) {
        getView(id).setBackgroundColor(color);
        return this;
    }

    public BaseAdapterHelper setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseAdapterHelper setTag(int id, Object tag) {
        getView(id).setTag(tag);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
