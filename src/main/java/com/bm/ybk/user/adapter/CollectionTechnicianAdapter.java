/*
 * Shows the user's saved technicians, one row per CollectionTechnicianBean, from a list this
 * adapter owns. addAll replaces the whole list and delete removes one entry, and both call
 * notifyDataSetChanged so the attached list view redraws. getView reuses a recycled row when one
 * is passed in, looks up its child views, starts a Picasso load of the round head image and writes
 * the text fields.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.ybk.user.App;
import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.CollectionTechnicianBean;
import com.corelibs.utils.ViewHolder;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

/***
 * 收藏的技师列表item
 */
public class CollectionTechnicianAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so getCount returns 0 until addAll runs; only addAll and delete change its
     * contents.
     */
    private List<CollectionTechnicianBean> listData = new ArrayList<>();

    public CollectionTechnicianAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public CollectionTechnicianBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift after a delete.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate a new row only when the list view passes no recycled one; otherwise convertView
        // is reused as is.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_collection_technician, null);
        }
        CollectionTechnicianBean bean = getItem(position);

        // init view
        ImageView ivHead = ViewHolder.get(convertView, R.id.iv_icon);
        TextView tvName = ViewHolder.get(convertView, R.id.tv_title);
        TextView tvExperience = ViewHolder.get(convertView, R.id.tv_sub_title);
        TextView tvDistance = ViewHolder.get(convertView, R.id.tv_distance);
        TextView tvPraise = ViewHolder.get(convertView, R.id.tv_good_reputation);
        TextView tvService = ViewHolder.get(convertView, R.id.tv_service_count);
        TextView view = ViewHolder.get(convertView, R.id.tv_technician_title);
        TextView tvInstruction = ViewHolder.get(convertView, R.id.tv_content);

        // The image load is skipped entirely when headImg is null.
        if(bean.headImg != null) {
            // One size is used for width and height, so the centre crop gives a square that the
            // oval transformation turns into a circle.
            int size = (int) context.getResources().getDimension(R.dimen.collection_head_width);
            if (bean.headImg.startsWith("http://")) {
                RequestCreator creator = Picasso.with(context).load(bean.headImg)
                        .error(R.mipmap.default_header).resize(size, size).centerCrop()
                        .transform(new RoundedTransformationBuilder()
                                .oval(true).build());
                creator.into(ivHead);
            } else {
                RequestCreator creator = Picasso.with(context).load(App.getServer() + "yibk-app/" + bean.headImg)
                        .error(R.mipmap.default_header).resize(size, size).centerCrop()
                        .transform(new RoundedTransformationBuilder()
                                .oval(true).build());
                creator.into(ivHead);
            }
        }

        tvName.setText(bean.doctorName);
        tvExperience.setText(bean.experience + "经验");
        tvDistance.setText(bean.distances);
        // The comment value is shown as a percentage, e.g. 98 becomes "98%".
        tvPraise.setText(bean.comment + "%");
        // Appending "" turns counts into a string, so a numeric value goes through
        // setText(CharSequence) and is not read as a resource id by setText(int).
        tvService.setText(bean.counts + "" );
        tvInstruction.setText(bean.intro);

        return convertView;
    }

    public void delete(CollectionTechnicianBean deleteBean) {
        // Removal matches with equals; if no entry matches, the list is unchanged but the view is
        // still refreshed.
        listData.remove(deleteBean);
        notifyDataSetChanged();
    }

    public void addAll(List<CollectionTechnicianBean> list) {
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        listData.clear();
        listData.addAll(list);
        notifyDataSetChanged();
    }
}
