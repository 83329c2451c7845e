/*
 * Lists cities split into hot and other groups by isHot. For each row, convert looks at the
 * previous and next items in data. It shows the opened header on the first row of a hot run and
 * the coming header on the first row of a non-hot run. It hides the divider on the last row of a
 * run. The data should be sorted so each group is contiguous. Otherwise a header appears at every
 * change of the flag.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.bm.ybk.common.model.bean.City;
import com.bm.ybk.user.R;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;

public class SelectCityAdapter extends QuickAdapter<City> {
    public SelectCityAdapter(Context context) {
        super(context, R.layout.item_select_city);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, City item) {
        TextView tv_opend = (TextView) helper.getView(R.id.tv_opened);
        TextView tv_coming = (TextView) helper.getView(R.id.tv_coming);
        TextView tv_city = (TextView) helper.getView(R.id.tv_city);
        View view = helper.getView(R.id.v_divider);
        tv_city.setText(item.name);
        int position = helper.getPosition();
        // Neighbours are read from the adapter's data at the helper's position. They are null at
        // the list's ends, which counts as a group boundary.
        City before = position == 0 ? null : data.get(position - 1);
        City last = position >= getCount() - 1 ? null : data.get(position + 1);
        // Both headers are hidden and the divider shown before the checks, because a reused view
        // may carry another row's state.
        setVisibility(tv_opend, false);
        setVisibility(tv_coming, false);
        setVisibility(view, true);
        // isHot is turned into text so the check works whether the field is numeric or a string.
        // Only "1" counts as hot.
        if(("" + item.isHot).equals("1")){
            tv_city.setTextColor(ContextCompat.getColor(context, R.color.text_title));
        } else {
            tv_city.setTextColor(ContextCompat.getColor(context, R.color.text_light));
        }
        // Section header is shown on the first item of each hot / not-hot group
        if (before == null) {
            setVisibility(tv_opend, ("" + item.isHot).equals("1"));
            setVisibility(tv_coming, !("" + item.isHot).equals("1"));
        } else {
            // XOR is true only when this row and the previous one differ in hotness. For flags [1,
            // 1, 0], row 0 shows the opened header, row 1 shows none, and row 2 shows the coming
            // header.
            if ((("" + item.isHot).equals("1") ^ ("" + before.isHot).equals("1"))) {
                setVisibility(tv_opend, ("" + item.isHot).equals("1"));
                setVisibility(tv_coming, !("" + item.isHot).equals("1"));
            }
        }

        // Divider is hidden on the last item of each group
        if (last == null) {
            setVisibility(view, false);
        } else {
            // With flags [1, 1, 0], row 1's divider is hidden because the next row is not hot. Row
            // 2's divider is hidden because it is the last row.
            if ((("" + item.isHot).equals("1") ^ ("" + last.isHot).equals("1"))) {
                setVisibility(view, false);
            }
        }

    }

    /**
     * Hidden views use GONE rather than INVISIBLE, so a hidden header takes no space in the row.
     */
    private void setVisibility(View view, boolean visibility) {
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
