/*
 * List adapter for system notifications, showing the name and operation date on the first line and
 * the content on the second, in the platform two-line row. The caller's list is kept by reference
 * and backs all counts and lookups.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.ybk.user.model.bean.SystemNoticeBean;
import com.corelibs.utils.ViewHolder;

import java.util.List;

/**
 * 系统通知列表
 */
public class SystemNoticeAdapter extends BaseAdapter {

    private List<SystemNoticeBean> listData;
    private LayoutInflater inflater;

    public SystemNoticeAdapter(Context context, List<SystemNoticeBean> datas) {
        inflater = LayoutInflater.from(context);
        // Caller's list is kept by reference, so it must stay non-null; getCount calls size on it.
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
        // Position serves as the item ID; IDs shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SystemNoticeBean bean = listData.get(position);
        // A fresh row is inflated only when none is recycled, and both texts are always reset
        // below.
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        TextView tv_name = ViewHolder.get(convertView, android.R.id.text1);
        TextView tv_content = ViewHolder.get(convertView, android.R.id.text2);
        // Joins the name and the date with two spaces; a null field appears as the text "null".
        tv_name.setText(bean.noticeName + "  " + bean.operateDate);
        tv_content.setText(bean.content);
        return convertView;
    }
}
