/*
 * Lists DialogBean titles for a selection dialog. The mode passed in as type decides how a
 * selected item, one whose own type is 1, is marked. Mode 0 shows a check image. Modes 1 and 2
 * give the row the main colour as background, and mode 2 also greys the text. Any other mode shows
 * only the title.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.DialogBean;
import com.corelibs.utils.ViewHolder;

import java.util.List;

public class SelectedAdapter extends BaseAdapter {

	/**
	 * The caller's list is kept by reference. Changes to it show up after notifyDataSetChanged.
	 */
	private List<DialogBean> listData;
	private LayoutInflater inflater;
	/**
	 * Fixed per adapter instance, so every row is drawn in the same mode.
	 */
	private int type;
	private Context context;
	
	public SelectedAdapter(Context context,List<DialogBean> datas,int type) {
		this.context=context;
		inflater=LayoutInflater.from(context);
		listData=datas;
		this.type=type;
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
		if (convertView ==null) {
			// A new row is inflated only when there is no view to reuse. Otherwise the recycled
			// view is refilled below.
			convertView=inflater.inflate(R.layout.selected_dialog, null);
		}
				
		TextView tv_name=(TextView)ViewHolder.get(convertView, R.id.tv_selected_title);
		ImageView iv_okImage=(ImageView)ViewHolder.get(convertView, R.id.iv_selected);
		RelativeLayout rl_item = (RelativeLayout) ViewHolder.get(convertView, R.id.rl_item);
		tv_name.setText(listData.get(position).title);
		// Both branches set the check image's visibility, so a reused row never keeps another
		// item's check.
		if (type==0) {
			if (listData.get(position).type==1) {
				iv_okImage.setVisibility(View.VISIBLE);
			}else {
				iv_okImage.setVisibility(View.GONE);
			}
		} else if (type == 1 || type == 2) {
			if (type == 2) {
				// The grey text colour is never reset. Because mode is fixed per adapter, every
				// row in mode 2 needs it anyway.
				tv_name.setTextColor(context.getResources().getColor(R.color.text_color_shallow));
			}
			if (listData.get(position).type == 1) {
				rl_item.setBackgroundColor(context.getResources().getColor(R.color.main));
			} else {
				rl_item.setBackgroundColor(context.getResources().getColor(R.color.white));
			}
		}
		return convertView;
	}

}
