/*
 * Binds TechnicianConsult items to item_technician_home rows: an oval-cropped head image loaded
 * with Picasso, or the default header when there is none, plus name, price and intro.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.TechnicianConsult;
import com.bm.ybk.user.util.ValidationUtil;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class TechnicianAdapter extends QuickAdapter<TechnicianConsult> {

    public TechnicianAdapter(Context context) {
        super(context, R.layout.item_technician_home);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, TechnicianConsult item) {
        if (ValidationUtil.validateStringNotNull(item.headImg)) {
            int size = (int) context.getResources().getDimension(R.dimen.content_list_icon_height);


            RequestCreator requestCreator = Picasso.with(context).load(ValidationUtil.getPicUrl(item.headImg)).error(R.mipmap.default_header).resize(size, size).centerCrop()
                    .transform(new RoundedTransformationBuilder().oval(true).build());
            helper.setImageBuilder(R.id.iv_icon, requestCreator);
        } else {
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            // Cancelling any pending load for this recycled ImageView keeps it from overwriting
            // the default header.
            Picasso.with(context).cancelRequest(ivIcon);
            ivIcon.setImageResource(R.mipmap.default_header);
        }
        // A price rejected by validateStringNotNull shows as 0 with no currency sign; otherwise it
        // is trimmed by getMoney.
        helper.setText(R.id.tv_title, item.doctorName).setText(R.id.tv_price, ValidationUtil.validateStringNotNull(item.price) ? "￥" + getMoney(item.price) : "0")
                .setText(R.id.tv_content, item.intro);
    }

    /**
     * Drops the fraction only when it is all zeros: 12.00 and 12. both give 12, while 12.50 stays
     * 12.50, whereas ServerProjuctAdapter.getMoney turns it into 12.5.
     */
    public String getMoney(String money) {
        return money.contains(".") && money.length() > 1 && money.substring(money.lastIndexOf(".") + 1).matches("0*") ? money.substring(0, money.lastIndexOf(".")) : money;
    }
}
