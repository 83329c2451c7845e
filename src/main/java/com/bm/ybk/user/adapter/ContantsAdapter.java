/*
 * Address list adapter that owns its list of ContantsBean and exposes four methods to change it:
 * add at the top, replace all, delete and update at an index. Each method calls
 * notifyDataSetChanged. getView fills the name, phone, full address and door number and shows the
 * default badge only for the default address.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.ContantsBean;
import com.corelibs.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/***
 * 收货地址Adapter
 */
public class ContantsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty and changes only through the four methods below.
     */
    private List<ContantsBean> listData = new ArrayList<>();

    public ContantsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public ContantsBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflate only when no recycled row is passed in.
            convertView = View.inflate(context, R.layout.item_contants, null);
        }

        ContantsBean bean = getItem(position);

        TextView tvUserName = ViewHolder.get(convertView, R.id.tv_user_name);
        TextView tvDefault = ViewHolder.get(convertView, R.id.tv_default);
        TextView tvPhone = ViewHolder.get(convertView, R.id.tv_phone);
        TextView tvAddress = ViewHolder.get(convertView, R.id.tv_address);
        TextView tvHouseNumber = ViewHolder.get(convertView, R.id.tv_house_number);


        tvUserName.setText(bean.name);
        tvPhone.setText(bean.telephone);
        tvAddress.setText(bean.fullAddress);
        tvHouseNumber.setText(bean.doorplate);

        //是否是默认地址 1：是
        if ("1".equals(bean.isDefault)) {
            tvDefault.setVisibility(View.VISIBLE);
        } else {
            tvDefault.setVisibility(View.GONE);
        }

        return convertView;
    }

    // 添加地址方法
    public void addContans(ContantsBean bean) {
        // Inserting at index 0 puts a newly added address at the top of the list.
        listData.add(0, bean);
        notifyDataSetChanged();
    }

    // 添加多个地址
    public void addAll(List<ContantsBean> list) {
        // Clears first, so this replaces the current rows instead of appending to them.
        listData.clear();
        listData.addAll(list);
        notifyDataSetChanged();
    }

    // 删除地址
    public void delete(ContantsBean deleteBean) {
        // Removal matches with equals; if nothing matches, the list stays the same.
        listData.remove(deleteBean);
        notifyDataSetChanged();
    }

    // 更新地址
    public void updata(int location, ContantsBean updataBean) {
        // location must be in 0..size-1, or List.set throws IndexOutOfBoundsException.
        listData.set(location, updataBean);
        notifyDataSetChanged();
    }
}
