/*
 * Binds the comments under a news item: nickname, time and content, plus a round avatar whose URL
 * comes from ValidationUtil.getPicUrl.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.InfomationDetailBean;
import com.bm.ybk.user.util.ValidationUtil;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * 资讯详情列表适配器
 */
public class InfomationDetailAdapter extends QuickAdapter<InfomationDetailBean> {

    public InfomationDetailAdapter(Context context) {
        super(context, R.layout.item_user_comment);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, InfomationDetailBean item) {
        helper.setText(R.id.tv_name, item.nickName).setText(R.id.tv_time, item.createTime).setText(R.id.tv_content, item.content);
        // Only a null img skips the avatar.
        if (item.img != null) {
            // The same dimension is used for both sides, so the centre crop is square and the oval
            // transformation makes it a circle.
            int width = (int) context.getResources().getDimension(R.dimen.comment_header_width);

            RequestCreator creator = Picasso.with(context).load(ValidationUtil.getPicUrl(item.img))
                    .resize(width, width).centerCrop()
                    .transform(new RoundedTransformationBuilder().oval(true).build());
            helper.setImageBuilder(R.id.iv_header, creator);
        }
    }
}
