/*
 * Shows a list of UserCommentBean comments in item_product_detail_comment rows with score, project
 * name, content, nickname and date. The list is held by reference and read through getItem on each
 * bind, and the rows take no clicks.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.UserCommentBean;
import com.corelibs.utils.ViewHolder;
import com.corelibs.views.FlexibleRatingBar;

import java.util.List;

public class UserCommentAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<UserCommentBean> listData;

    public UserCommentAdapter(Context context, List<UserCommentBean> listData) {
        this.inflater = LayoutInflater.from(context);
        this.listData = listData;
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
        // Every view below is rewritten for this bean, so a recycled row keeps nothing of its
        // previous item.
        UserCommentBean bean = (UserCommentBean) getItem(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_product_detail_comment, null);
        }

        FlexibleRatingBar frbRating = ViewHolder.get(convertView, R.id.frb_rating);
        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_title);
        TextView tvContent = ViewHolder.get(convertView, R.id.tv_content);
        TextView tvPhone = ViewHolder.get(convertView, R.id.tv_phone);
        TextView tvTime = ViewHolder.get(convertView, R.id.tv_time);

        // Disabling the bar makes the stars display-only, so a shown score cannot be changed by
        // touch.
        frbRating.setEnabled(false);
        frbRating.setRating(bean.score);
        tvTitle.setText(bean.projectName);
        tvContent.setText(bean.content);
        // The nickname goes into the view whose id is tv_phone.
        tvPhone.setText(bean.nickName);
        tvTime.setText(bean.createDate);
        return convertView;
    }
}
