/*
 * Lists the user's consultations from a list passed to the constructor and held by reference.
 * getView fills each row with the doctor's round avatar, an unread-message badge, the doctor name,
 * the order date and a status label whose text and colour depend on the status code.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.MineConsultBean;
import com.bm.ybk.user.util.ValidationUtil;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.ViewHolder;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MineConsultAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * This is the caller's own list: this class never changes it, so new data appears only after
     * the caller updates it and calls notifyDataSetChanged.
     */
    private List<MineConsultBean.ConsultBean> listData;

    public MineConsultAdapter(Context context, List<MineConsultBean.ConsultBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        listData = list;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast is needed because getItem is declared to return Object.
        MineConsultBean.ConsultBean bean = (MineConsultBean.ConsultBean) getItem(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mine_consult, null);
        }
        ImageView iv_header = ViewHolder.get(convertView, R.id.iv_header);
        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
        TextView tv_time = ViewHolder.get(convertView, R.id.tv_time);
        TextView tv_status = ViewHolder.get(convertView, R.id.tv_status);

        // The avatar is requested only when validateStringNotNull accepts doctorImg.
        if(ValidationUtil.validateStringNotNull(bean.doctorImg)) {
            DisplayUtil.dip2px(context, 10);
            // A square target from setting_question_width, then an oval transformation, gives a
            // round avatar.
            int size = (int) context.getResources().getDimension(R.dimen.setting_question_width);
            Picasso.with(context).load(ValidationUtil.getPicUrl(bean.doctorImg)).resize(size, size).centerCrop()
                    .transform(new RoundedTransformationBuilder().oval(true).build()).into(iv_header);
        }
        TextView msgNum = (TextView) ViewHolder.get(convertView, R.id.msg_num);
        //未读条数大于0,显示数字
        if (ValidationUtil.validateStringNotNull(bean.noReadMsgNum) && Integer.parseInt(bean.noReadMsgNum) > 0) {
            msgNum.setVisibility(View.VISIBLE);
            msgNum.setText(bean.noReadMsgNum);
        } else {
            msgNum.setVisibility(View.GONE);
        }

        tv_name.setText(bean.doctorName);
        tv_time.setText(bean.orderDate);

        /**
         * 咨询状态
         0)未处理,1)已处理,2)已关闭,3)支付完成。
         */
        if (bean.status == 0) {
            tv_status.setText("未处理");
            tv_status.setTextColor(context.getResources().getColor(R.color.main));
        } else if (1 == bean.status) {
            tv_status.setText("已处理");
            tv_status.setTextColor(context.getResources().getColor(R.color.half_transparent));
        } else if (2 == bean.status) {
            tv_status.setText("已关闭");
            tv_status.setTextColor(context.getResources().getColor(R.color.half_transparent));
        } else if (3 == bean.status) {
            tv_status.setText("支付完成");
            tv_status.setTextColor(context.getResources().getColor(R.color.half_transparent));
        }

        return convertView;
    }
}
