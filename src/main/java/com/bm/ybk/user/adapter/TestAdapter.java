/*
 * Shows TestBean items as item_my_test rows with a checkbox, keeping selection outside the views
 * in two maps keyed by position: hashMap for checked state and testId for each item id as a
 * string. Both maps are filled once in the constructor, so they cover exactly the positions
 * present then. Tapping a row toggles its checkbox and map entry together, and callers read the
 * outcome through getSelect and getSelectId, matching the two maps by position.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.TestBean;
import com.corelibs.utils.ViewHolder;

import java.util.HashMap;
import java.util.List;

public class TestAdapter extends BaseAdapter {

    public Context context;

    //用来记录是否选中的情况
    public HashMap<Integer, Boolean> hashMap = new HashMap<Integer, Boolean>();

    /**
     * Item ids per position as strings, so id 7 at position 0 is stored as 0 mapped to "7".
     */
    public HashMap<Integer, String> testId = new HashMap<>();

    public List<TestBean> al;

    public TestAdapter(Context context, List<TestBean> al_test) {
        this.context = context;
        this.al = al_test;
        // Every position starts unchecked.
        for (int i = 0; i < al_test.size(); i++) {
            String id = al_test.get(i).id + "";
            hashMap.put(i, false);
            testId.put(i, id);
        }
    }

    @Override
    public int getCount() {
        return al.size();
    }

    @Override
    public Object getItem(int position) {
        return al.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_test, null);
        }
        TextView tv_test_name = ViewHolder.get(convertView, R.id.tv_test_name);
        RelativeLayout rl_test = ViewHolder.get(convertView, R.id.rl_test);
        final CheckBox cb_test = ViewHolder.get(convertView, R.id.cb_test);
        tv_test_name.setText(al.get(position).name);

        //根据hashMap来设置checkbox的选中状况
        if (hashMap.get(position)) {
            // The checkbox is set from the map on every bind because a recycled row still carries
            // the check state of the row it showed before.
            cb_test.setChecked(true);
        } else {
            cb_test.setChecked(false);
        }

        // The listener sits on the whole row rather than the checkbox and updates view and map
        // together so they stay in step.
        rl_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hashMap.get(position)) {
                    cb_test.setChecked(false);
                    hashMap.put(position, false);
                } else {
                    cb_test.setChecked(true);
                    hashMap.put(position, true);
                }
            }
        });

        // Even positions get white and odd ones the bg color, giving alternating stripes.
        if (position % 2 == 0) {
            rl_test.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            rl_test.setBackgroundColor(context.getResources().getColor(R.color.bg));
        }
        return convertView;
    }

    /**
     * Returns the live map, not a copy, so later taps keep changing what the caller holds.
     */
    public HashMap<Integer, Boolean> getSelect() {
        return hashMap;
    }

    public HashMap<Integer, String> getSelectId() {
        return testId;
    }
}
