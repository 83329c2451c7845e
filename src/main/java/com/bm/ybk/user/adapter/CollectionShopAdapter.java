package com.bm.ybk.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.ybk.user.App;
import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.CollectionShopBean;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.ViewHolder;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class CollectionShopAdapter extends BaseAdapter {
    /**
     * Empty until addAll supplies data.
     */
    private List<CollectionShopBean> listData;
    private Context context;

    public CollectionShopAdapter(Context context) {
        listData = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public CollectionShopBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates item_collection_shop only when there is no recycled row to reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_collection_shop, null);
        }
        CollectionShopBean data = getItem(position);
        ImageView ivShop = ViewHolder.get(convertView, R.id.iv_shop);
        TextView tvShopName = ViewHolder.get(convertView, R.id.tv_shop_name);
        TextView tvTime = ViewHolder.get(convertView, R.id.tv_time);
        TextView tvAddress = ViewHolder.get(convertView, R.id.tv_address);
        TextView tvPhone = ViewHolder.get(convertView, R.id.tv_phone);

        // A null picture skips the image request entirely.
        if (data.picture != null) {
            int corner = DisplayUtil.dip2px(context, 10);
            int width = (int) context.getResources().getDimension(R.dimen.collection_head_width);
            int heigth = (int) context.getResources().getDimension(R.dimen.collection_head_height);
            RequestCreator requestCreator;
            if (data.picture.startsWith("http://")) {
                // The image is sized to collection_head_width by collection_head_height,
                // centre-cropped, with 10dp rounded corners, and falls back to default_icon if
                // loading fails.
                requestCreator = Picasso.with(context).load(data.picture)
                        .error(R.mipmap.default_icon)
                        .resize(width, heigth)
                        .centerCrop()
                        .transform(new RoundedTransformationBuilder().cornerRadius(corner).build());
                requestCreator.into(ivShop);
            } else {
                requestCreator = Picasso.with(context).load(App.getServer() + "yibk-app/" + data.picture)
                        .error(R.mipmap.default_icon)
                        .resize(width, heigth)
                        .centerCrop()
                        .transform(new RoundedTransformationBuilder().cornerRadius(corner).build());
                requestCreator.into(ivShop);
            }
        }

        tvShopName.setText(data.shopName);
        tvTime.setText(data.date);
        tvAddress.setText(data.shopAddress);
        tvPhone.setText(data.telephone);

        return convertView;
    }

    /**
     * Removes the first entry that equals deleteBean, or nothing if there is no match, then
     * redraws.
     */
    public void delete(CollectionShopBean deleteBean) {
        listData.remove(deleteBean);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the list, so calling it twice does not duplicate entries.
     */
    public void addAll(List<CollectionShopBean> list) {
        listData.clear();
        listData.addAll(list);
        notifyDataSetChanged();
    }
}
