/*
 * List adapter for location search results that shows each LocationBean's title and description in
 * the platform's two-line list row. It keeps the caller's list by reference, so changes to that
 * list appear once notifyDataSetChanged is called.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.ybk.user.model.bean.LocationBean;
import com.corelibs.utils.ViewHolder;

import java.util.List;

/**
 * 搜索到的地址列表
 */
public class CurrentLocationAdapter extends BaseAdapter {

    private List<LocationBean> listData;
    private LayoutInflater inflater;

    public CurrentLocationAdapter(Context context, List<LocationBean> datas) {
        inflater = LayoutInflater.from(context);
        // No copy is made; the caller's list is the backing data.
        listData = datas;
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
        // The position doubles as the item ID, so IDs are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationBean bean = listData.get(position);
        // Inflates only when no view is recycled; a recycled row gets both texts overwritten
        // below, so no stale text remains.
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // text1 and text2 are the two TextViews of android.R.layout.simple_list_item_2.
        TextView tv_title = ViewHolder.get(convertView, android.R.id.text1);
        TextView tv_discript = ViewHolder.get(convertView, android.R.id.text2);
        tv_title.setText(bean.title);
        tv_discript.setText(bean.discript);
        return convertView;
    }
}
