/*
 * Binds SettingQuestionBean items to item_setting_question rows: the question text always, and,
 * when an image path exists, a Picasso load into iv_pic resized to the setting_question
 * dimensions, center-cropped and given 10dp rounded corners.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;

import com.bm.ybk.user.App;
import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.SettingQuestionBean;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class SettingQuestionAdapter extends QuickAdapter<SettingQuestionBean> {

    public SettingQuestionAdapter(Context context) {
        super(context, R.layout.item_setting_question);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SettingQuestionBean item) {
        helper.setText(R.id.tv_title, item.question);
        // Rows whose imgUrl is null get no image request at all.
        if (item.imgUrl != null) {
            // dip2px turns the 10dp radius into pixels for the current screen density.
            int corner = DisplayUtil.dip2px(context,10);
            int width = (int) context.getResources().getDimension(R.dimen.setting_question_width);
            int heigth = (int) context.getResources().getDimension(R.dimen.setting_question_height);
            if (item.imgUrl.startsWith("http://")) {
                RequestCreator requestCreator = Picasso.with(context).load(item.imgUrl).resize(width, heigth).centerCrop()
                        .transform(new RoundedTransformationBuilder()
                                .cornerRadius(corner)
                                .build());
                helper.setImageBuilder(R.id.iv_pic, requestCreator);
            } else {
                RequestCreator requestCreator = Picasso.with(context).load(App.getServer() + "yibk-app/" + item.imgUrl).resize(width, heigth).centerCrop()
                        .transform(new RoundedTransformationBuilder()
                                .cornerRadius(corner)
                                .build());
                helper.setImageBuilder(R.id.iv_pic, requestCreator);
            }
        }
    }
}
