/*
 * Lists service addresses, each row showing name, phone, full address and door number with text
 * labels. A check icon is on or off depending on whether the entry is the default. getView reuses
 * the incoming row view when given one and refills every field for the bean at that position.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.ContantsBean;
import com.corelibs.utils.ViewHolder;

import java.util.List;

public class SelectedServerAddressAdapter extends BaseAdapter {


	/**
	 * The caller's list is kept by reference. getCount and getItem read it directly.
	 */
	private List<ContantsBean> listData;
	private LayoutInflater inflater;
	
	
	
	public SelectedServerAddressAdapter(Context context,
			List<ContantsBean> datas) {
		inflater = LayoutInflater.from(context);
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// getItem returns Object, so the bean is cast back to ContantsBean.
		ContantsBean bean=(ContantsBean)getItem(position);
		if (convertView ==null) {
			// A row is inflated only when no recycled view is supplied.
			convertView=inflater.inflate(R.layout.item_select_server_address, null);
		}
				
		TextView tv_name=(TextView)ViewHolder.get(convertView, R.id.tv_name);
		TextView tv_phone=(TextView)ViewHolder.get(convertView, R.id.tv_phone);
		TextView tv_address=(TextView)ViewHolder.get(convertView, R.id.tv_address);
		TextView tv_floor_num=(TextView)ViewHolder.get(convertView, R.id.tv_floor_num);
		ImageView iv_check=(ImageView)ViewHolder.get(convertView, R.id.iv_check);

		tv_name.setText("姓名：" + bean.name);
		tv_phone.setText("电话：" + bean.telephone);
		tv_address.setText("详细地址：" + bean.fullAddress);
		tv_floor_num.setText("门        牌：" + bean.doorplate);
		// The literal comes first, so a null isDefault counts as not default rather than throwing.
		if ("1".equals(bean.isDefault)) {
            iv_check.setImageResource(R.mipmap.check_on);
        } else {
            iv_check.setImageResource(R.mipmap.check);
        }
		return convertView;
	}

}
