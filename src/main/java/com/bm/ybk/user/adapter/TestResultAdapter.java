/*
 * Binds TestBean items to item_test_result rows, with the test name in tv_test_name as plain text
 * and the result in tv_test_content through the helper's setWebText.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.TestBean;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;

public class TestResultAdapter extends QuickAdapter<TestBean> {
    public TestResultAdapter(Context context) {
        super(context, R.layout.item_test_result);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, TestBean item) {
        helper
                .setText(R.id.tv_test_name, item.name)
                .setWebText(R.id.tv_test_content, item.result);
    }
}
