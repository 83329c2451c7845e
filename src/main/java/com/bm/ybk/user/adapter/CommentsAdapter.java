/*
 * Binds product comments to the same item_comment layout as CommentAdapter, but also loads a round
 * avatar and builds a heading for each comment. The type given to the constructor picks the role
 * label for comments about a doctor; comments about a shop show the shop name.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.util.ValidationUtil;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;
import com.corelibs.views.FlexibleRatingBar;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * 评论适配器
 */
public class CommentsAdapter extends QuickAdapter<Project.ProdcutCommentBean> {
    /**
     * Read only by commentTitle: 0, 1 and 2 each pick a role label, and any other value leaves the
     * title empty for doctor comments.
     */
    private int type;
    public CommentsAdapter(Context context, int type) {
        super(context, R.layout.item_comment);
        this.type = type;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Project.ProdcutCommentBean item) {
        FlexibleRatingBar ratingBar = helper.getView(R.id.frb_rating);
        ratingBar.setEnabled(false);
        ratingBar.setRating(item.score);

        helper.setText(R.id.tv_content, item.content).setText(R.id.tv_phone, item.nickName).setText(R.id.tv_date, item.createDate);
        helper.setText(R.id.tv_info, commentTitle(item));
        // The avatar is requested only when validateStringNotNull accepts headImg; its size is
        // 20dp converted to pixels for both sides.
        if(ValidationUtil.validateStringNotNull(item.headImg)) {
            int size = DisplayUtil.dip2px(context, 20);
            RequestCreator creator = Picasso.with(context).load(ValidationUtil.getPicUrl(item.headImg))
                    .resize(size, size)
                    .centerCrop()
                    .transform(new RoundedTransformationBuilder().
                            oval(true).build());
            helper.setImageBuilder(R.id.iv_avatar, creator);
        }
    }

    /**
     * Returns "" when doctorOrShop is null, the role label plus doctorName when it is "doctor",
     * and shopName for any other value. Example: type 1, doctorOrShop "doctor", doctorName "X"
     * gives "推拿师：X".
     */
    public String commentTitle(Project.ProdcutCommentBean item) {
        String title = "";

        // The null test comes first so that equals is never called on null.
        if (item.doctorOrShop == null) {
            title = "";
        } else if (item.doctorOrShop.equals("doctor")) {// 医生
            switch (type) {
                case 0:
                    title = "康复师：" + item.doctorName;
                    break;
                case 1:
                    title = "推拿师：" + item.doctorName;
                    break;
                case 2:
                    title = "理疗师：" + item.doctorName;
                    break;
            }
        } else {  // 门店
            title = item.shopName;
        }
        return title;
    }
}
