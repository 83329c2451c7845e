/*
 * Binds UserArchivesBean records to item_user_archives rows, putting fixed labels before the
 * patient name and order number and showing doctor name and creation time as given.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.UserArchivesBean;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;

public class UserArchivesAdapter extends QuickAdapter<UserArchivesBean> {

    public UserArchivesAdapter(Context context) {
        super(context, R.layout.item_user_archives);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, UserArchivesBean item) {
        helper.setText(R.id.tv_name, "患者：" + item.name).setText(R.id.tv_order_number, "订单号：" + item.number)
                .setText(R.id.tv_doctor, item.doctorName).setText(R.id.tv_time, item.createTime);
    }
}
