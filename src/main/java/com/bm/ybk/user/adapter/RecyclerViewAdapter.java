/*
 * Shows an array of image paths as square thumbnails in a RecyclerView and reports taps by
 * position. onCreateViewHolder inflates item_image and stores its ImageView in the holder.
 * onBindViewHolder loads the path at that position through ValidationUtil.getPicUrl and attaches a
 * listener for that position. Taps go to the VedioItemListener set through setVedioItemListener.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.ybk.user.R;
import com.bm.ybk.user.util.ValidationUtil;
import com.squareup.picasso.Picasso;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    private LayoutInflater inflate;
    /**
     * The caller's array is stored by reference. Changes to its elements appear on the next bind,
     * but getItemCount follows the array length.
     */
    private String [] list;
    private VedioItemListener vedioItemListener;
    private Context context;

    public RecyclerViewAdapter(Context context, String [] list) {
        super();
        this.context = context;
        inflate = LayoutInflater.from(context);
        this.list = list;// 全局变量接值
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflate.inflate(R.layout.item_image, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The holder's constructor does not look up the ImageView, so it is assigned here right
        // after creation.
        viewHolder.ivPic = (ImageView) view.findViewById(R.id.iv_pic);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        if (viewHolder != null) {
            // Both sides come from the same dimen, so every thumbnail is a center-cropped square.
            int width = (int) context.getResources().getDimension(R.dimen.product_order_pic_width);
            int height = (int) context.getResources().getDimension(R.dimen.product_order_pic_width);
            Picasso.with(context).load(ValidationUtil.getPicUrl(list[position])).resize(width, height).centerCrop().into(viewHolder.ivPic);
            // A fresh listener captures this bind's position, so a recycled holder reports its
            // current position.
            viewHolder.ivPic.setOnClickListener(new RecylerViewItemListener(position));

        }
    }

    @Override
    public int getItemCount() {
        // A null array throws here, so the constructor must receive a non-null array.
        return list.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivPic;

        public ViewHolder(View view) {
            super(view);
        }
    }

    private final class RecylerViewItemListener implements View.OnClickListener {
        private int position;

        public RecylerViewItemListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Fails if no listener was registered through setVedioItemListener before the tap.
            vedioItemListener.vedioItemListener(position);
        }
    }

    public void setVedioItemListener(VedioItemListener vedioItemListener) {
        this.vedioItemListener = vedioItemListener;
    }

    public interface VedioItemListener {
        void vedioItemListener(int position);
    }
}
