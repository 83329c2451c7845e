/*
 * Lists points-shop goods, showing title, point cost and a cover image. convert writes the text,
 * then builds a Picasso request for the cover. The request uses the cover as a full address or
 * makes it relative to the app server, and hands it to the helper for the icon view.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;
import android.net.Uri;

import com.bm.ybk.user.App;
import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.ScoreGoodsBean;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ScoreGoodsAdapter extends QuickAdapter<ScoreGoodsBean> {
    public ScoreGoodsAdapter(Context context) {
        super(context, R.layout.item_score_goods);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ScoreGoodsBean item) {
        helper.setText(R.id.tv_goods_name, item.title)
                .setText(R.id.tv_score, String.valueOf(item.point) + "积分");
        // With a null cover no image request is made, and the icon view keeps its previous
        // content.
        if (item.cover != null) {
            // Width and height come from different dimens, so the cover is cropped to a rectangle.
            int width = (int) context.getResources().getDimension(R.dimen.space_90);
            int heihg = (int) context.getResources().getDimension(R.dimen.infomation_pic_heigh);
            RequestCreator creator;
            if (item.cover.startsWith("http://")) {
                creator = Picasso.with(context)
                        .load(Uri.parse(item.cover))
                        .error(R.mipmap.default_icon)
                        .resize(width, heihg)
                        .centerCrop();
            } else {
                creator = Picasso.with(context)
                        .load(Uri.parse(App.getServer() + "app/" + item.cover))
                        .error(R.mipmap.default_icon)
                        .resize(width, heihg)
                        .centerCrop();
            }
            helper.setImageBuilder(R.id.iv_icon, creator);
        }
    }
}
