/*
 * Adapter for an image-picking grid of ChosenImageFile items, where maxSize marks the point at
 * which the grid counts as full. Each row shows its image and delete button only when the item is
 * chosen, loading a remote URL through Picasso or a local file through Glide. Tapping delete
 * removes that row, and when the grid was full an empty instance is added first.
 */
package com.bm.ybk.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bm.ybk.common.R;
import com.bm.ybk.common.model.bean.ChosenImageFile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class ChooseImageAdapter extends QuickAdapter<ChosenImageFile> implements View.OnClickListener {

    private int maxSize;

    public ChooseImageAdapter(Context context, int layoutResId, int maxSize) {
        super(context, layoutResId);
        this.maxSize = maxSize;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ChosenImageFile item) {
        helper.setVisible(R.id.image, item.chosen)
                .setVisible(R.id.delete, item.chosen)
                .setTag(R.id.delete, helper.getPosition())
                .setOnClickListener(R.id.delete, this);
        if (item.chosen) {
            if (item.image == null && !TextUtils.isEmpty(item.url)) {
                RequestCreator creator = Picasso.with(context).load(item.url);
                creator.config(Bitmap.Config.RGB_565).resize(720, 720).centerCrop().error(R.mipmap.default_icon).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                helper.setImageBuilder(R.id.image, creator);
            } else {
                ImageView imageView = (ImageView)helper.getView(R.id.image);
                Glide.with(context)
                        .load("file://" + item.image.toString())
                        .placeholder(R.mipmap.default_icon)
                        .error(R.mipmap.default_icon)
                        .override(720, 720)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false)
                        .into(imageView);
            }
        }
    }

    public int getChosenCount() {
        int count = 0;
        for (ChosenImageFile file : data) {
            count = file.chosen ? count + 1 : count;
        }
        return count;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // Example with maxSize 9: nine chosen items get an empty instance added, then the tapped
        // one removed, leaving eight chosen plus the empty one; with fewer chosen only the removal
        // happens.
        if (getChosenCount() == maxSize) {
            add(ChosenImageFile.emptyInstance());
        }
        remove(position);
    }

    @Override
    public List<ChosenImageFile> getData() {
        return data;
    }
}
