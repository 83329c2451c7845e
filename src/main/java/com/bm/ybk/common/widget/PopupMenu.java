/*
 * Dropdown menu of strings shown in a PopupWindow holding a ListView. setup supplies the items,
 * the initially selected value and the listener, and must run before setMaxShowingItemCount, which
 * needs the items. A tap records the position, dismisses the menu and notifies the listener, and
 * getSelectedItem and getSelectedItemString read the last selection back.
 */
package com.bm.ybk.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.corelibs.utils.DisplayUtil;

import java.util.List;

/**
 * 下拉选择菜单
 */
public class PopupMenu extends PopupWindow implements AdapterView.OnItemClickListener {

    private Context context;
    private ListView listView;
    private List<String> items;
    /**
     * Index into items; -1 means nothing selected.
     */
    private int selectedItem = -1;
    private OnMenuSelectedListener listener;

    public PopupMenu(Context context) {
        this.context = context;
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setOnItemClickListener(this);
        setContentView(listView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * @param items    菜单项
     * @param selected 当前选中的项
     */
    public void setup(List<String> items, String selected, OnMenuSelectedListener listener) {
        this.items = items;
        // indexOf gives -1 when selected is not in the list, null included, so nothing counts as
        // selected.
        this.selectedItem = items.indexOf(selected);
        this.listener = listener;
        // Items is read through each time in the accessors below, so it must not be null.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
    }

    /**
     * 最多显示的项数，超出时可滚动
     */
    public void setMaxShowingItemCount(int count) {
        // No effect before setup or when all items fit; the height then stays WRAP_CONTENT.
        if (items != null && items.size() > count) {
            // Caps the height at count times 48dp; for example count 5 gives 240dp, converted to
            // pixels, and longer lists scroll.
            setHeight(DisplayUtil.dip2px(context, 48) * count);
        }
    }

    public void setMenuWidth(int width) {
        setWidth(width);
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public String getSelectedItemString() {
        // Returns null when nothing is selected instead of indexing with -1.
        return selectedItem < 0 ? null : items.get(selectedItem);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored before the listener runs, so the listener can read getSelectedItem.
        selectedItem = position;
        dismiss();
        if (listener != null) listener.onMenuSelected(position, items.get(position));
    }

    public interface OnMenuSelectedListener {
        void onMenuSelected(int position, String data);
    }
}
