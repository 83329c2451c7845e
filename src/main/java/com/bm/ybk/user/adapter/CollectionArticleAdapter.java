package com.bm.ybk.user.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.ybk.user.App;
import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.CollectionArticleBean;
import com.bm.ybk.user.util.ValidationUtil;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.ViewHolder;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class CollectionArticleAdapter extends BaseAdapter {
    /**
     * Starts empty, so the list shows nothing until addAll is called.
     */
    private List<CollectionArticleBean> listData;
    private Context context;

    public CollectionArticleAdapter(Context context) {
        listData = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public CollectionArticleBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_collection_article, null);
        }
        CollectionArticleBean data = getItem(position);
        ImageView ivPic = ViewHolder.get(convertView, R.id.iv_pic);
        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_title);
        TextView tvContent = ViewHolder.get(convertView, R.id.tv_content);
        TextView tvTime = ViewHolder.get(convertView, R.id.tv_time);
        TextView tvCount = ViewHolder.get(convertView, R.id.tv_count);
        // When img is null, no image request is made for this row.
        if (data.img != null) {
            int corner = DisplayUtil.dip2px(context, 10);
            int width = (int) context.getResources().getDimension(R.dimen.collection_head_width);
            int heigth = (int) context.getResources().getDimension(R.dimen.collection_head_height);
            RequestCreator requestCreator;
            if (data.img.startsWith("http://")) {
                // Scaled to collection_head_width by collection_head_height, centre-cropped, with
                // 10dp rounded corners; default_icon is shown if loading fails.
                requestCreator = Picasso.with(context).load(data.img)
                        .error(R.mipmap.default_icon)
                        .resize(width, heigth)
                        .centerCrop()
                        .transform(new RoundedTransformationBuilder().cornerRadius(corner).build());
                requestCreator.into(ivPic);
            } else {
                requestCreator = Picasso.with(context)
                        .load(App.getServer() + "yibk-app/" + data.img)
                        .error(R.mipmap.default_icon)
                        .resize(width, heigth)
                        .centerCrop()
                        .transform(new RoundedTransformationBuilder().cornerRadius(corner).build());
                requestCreator.into(ivPic);
            }

        }
        tvTitle.setText(data.title);
        // Content is parsed as HTML, so tags in it are rendered rather than shown as text; this is
        // skipped when validation rejects the string.
        if (ValidationUtil.validateStringNotNull(data.content)) {
            tvContent.setText(Html.fromHtml(data.content));
        }

        tvTime.setText(data.createTime);
        tvCount.setText(data.counts);


        return convertView;
    }

    /**
     * Removes the first entry that equals deleteBean; if there is none, the list is unchanged but
     * still redraws.
     */
    public void delete(CollectionArticleBean deleteBean) {
        listData.remove(deleteBean);
        notifyDataSetChanged();
    }

    /**
     * Clears the list before adding, so it replaces the old contents instead of appending.
     */
    public void addAll(List<CollectionArticleBean> list) {
        listData.clear();
        listData.addAll(list);
        notifyDataSetChanged();
    }

}
