package com.bm.ybk.user.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bm.ybk.user.App;
import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.InfomationBean;
import com.bm.ybk.user.util.ValidationUtil;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * 资讯列表适配器
 */
public class InfomationAdapter extends QuickAdapter<InfomationBean> {
    public InfomationAdapter(Context context) {
        super(context, R.layout.item_infomation);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, InfomationBean item) {
        helper.setText(R.id.tv_title, item.title).setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_comment_num, item.counts);

        // The summary is written only when validateStringNotNull accepts intro.
        if (ValidationUtil.validateStringNotNull(item.intro)) {
            TextView tv_discript = helper.getView(R.id.tv_discript);
            tv_discript.setText(item.intro);
        }
        // Only a null img skips the picture; an empty string still goes on to build a request.
        if (item.img != null) {
            // The corner radius is 10dp in pixels, and width and height come from separate dimens,
            // so the picture is cropped to that rectangle before its corners are rounded.
            int corner = DisplayUtil.dip2px(context, 10);
            int width = (int) context.getResources().getDimension(R.dimen.infomation_pic_width);
            int heigth =(int) context.getResources().getDimension(R.dimen.infomation_pic_heigh);
            if (item.img.startsWith("http://")) {
                RequestCreator creator = Picasso.with(context).load(item.img)
                        .resize(width, heigth).centerCrop()
                        .transform(new RoundedTransformationBuilder().cornerRadius(corner).build());

                helper.setImageBuilder(R.id.iv_pic, creator);
            } else {
                RequestCreator creator = Picasso.with(context).load(App.getServer() + "yibk-app/" + item.img)
                        .resize(width, heigth).centerCrop()
                        .transform(new RoundedTransformationBuilder().cornerRadius(corner).build());
                helper.setImageBuilder(R.id.iv_pic, creator);
            }
        }
    }
}
