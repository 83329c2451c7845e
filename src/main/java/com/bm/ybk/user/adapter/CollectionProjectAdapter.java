package com.bm.ybk.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.ybk.user.App;
import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.CollectionProjectBean;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.ViewHolder;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class CollectionProjectAdapter extends BaseAdapter {
    private List<CollectionProjectBean> listData;
    private Context context;

    /**
     * Held for the lifetime of the adapter and supplied by its creator.
     */
    private MyClickListener myListener;

    public CollectionProjectAdapter(Context context , MyClickListener myListener) {
        listData = new ArrayList<>();
        this.context = context;
        this.myListener = myListener;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public CollectionProjectBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_collection_project, null);
        }
        CollectionProjectBean data = getItem(position);
        ImageView ivProject = ViewHolder.get(convertView, R.id.iv_project);
        TextView tvName = ViewHolder.get(convertView, R.id.tv_name);
        TextView tvPrice = ViewHolder.get(convertView, R.id.tv_price);
        TextView tvTime = ViewHolder.get(convertView, R.id.tv_time);
        TextView tvIntroduction = ViewHolder.get(convertView, R.id.tv_introduction);
        TextView tvChoice = ViewHolder.get(convertView, R.id.tv_choice);
        TextView tvRecovery = ViewHolder.get(convertView, R.id.tv_recovery);
        TextView tvPg = ViewHolder.get(convertView, R.id.tv_pg);
        // Hidden first so a recycled row does not keep it visible; only "recovery" projects show
        // it again.
        tvPg.setVisibility(View.GONE);
        // Unknown types leave the label text as the recycled view had it. Because this is a switch
        // on a String, a null projectType throws a NullPointerException.
        switch (data.projectType) {
            case "recovery":
                tvPg.setVisibility(View.VISIBLE);
                tvRecovery.setText("上门康复");
                break;
            case "masseur":
                tvRecovery.setText("上门推拿");
                break;
            case "spa":
                tvRecovery.setText("中医理疗");
                break;
        }
        if (data.picture != null) {
            int corner = DisplayUtil.dip2px(context, 10);
            int width = (int) context.getResources().getDimension(R.dimen.collection_head_width);
            int heigth = (int) context.getResources().getDimension(R.dimen.collection_head_height);
            RequestCreator requestCreator;
            // Example: "img/p.png" loads from App.getServer() + "yibk-app/img/p.png".
            if (data.picture.startsWith("http://")) {
                requestCreator = Picasso.with(context).load(data.picture)
                        .error(R.mipmap.default_icon)
                        .resize(width, heigth)
                        .centerCrop()
                        .transform(new RoundedTransformationBuilder().cornerRadius(corner).build());
                requestCreator.into(ivProject);
            } else {
                requestCreator = Picasso.with(context)
                        .load(App.getServer() + "yibk-app/" + data.picture)
                        .error(R.mipmap.default_icon)
                        .resize(width, heigth)
                        .centerCrop()
                        .transform(new RoundedTransformationBuilder().cornerRadius(corner).build());
                requestCreator.into(ivProject);
            }
        }
        tvName.setText(data.projectName);
        // Price and time read together. Example: a price of "120.00" shows "￥120/", followed by
        // recoveryStandard joined with recoveryUnits.
        tvPrice.setText("￥" + getMoney(data.recoveryPrice) + "/");
        tvTime.setText(data.recoveryStandard + data.recoveryUnits);
        tvIntroduction.setText(data.intro);
        tvChoice.setText(data.choice);


        return convertView;
    }

    /**
     * Drops a decimal part made only of zeros. "120.00" becomes "120" and "120." becomes "120",
     * while "12.50" and "120" come back unchanged. Only the last dot counts, so "1.2.00" gives
     * "1.2". A null argument throws.
     */
    public String getMoney(String s){
        //----------带有小数位时的处理----------
        if (s.contains(".")){
            //防止仅仅一个点导致字符串越界
            if (s.length()>1 && s.substring(s.lastIndexOf(".")+1).matches("0*")){
                //从0截取到最后一个点的位置
                    return s.substring(0,s.lastIndexOf("."));
            }
        }
        return s;
    }

    /**
     * Removes the first entry equal to deleteBean and refreshes the list.
     */
    public void delete(CollectionProjectBean deleteBean) {
        listData.remove(deleteBean);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list with the given items.
     */
    public void addAll(List<CollectionProjectBean> list) {
        listData.clear();
        listData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Reads the clicked view's tag as an Integer row position and passes it on with the view. The
     * tag must be set on the view this listener is attached to, or the cast fails.
     */
    public abstract static class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
}
