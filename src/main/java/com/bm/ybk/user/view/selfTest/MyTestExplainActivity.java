/*
 * Shows the self-test explanation page. init sets the title and asks the presenter for the
 * explanation under the fixed key "senses", and the presenter answers through getTestExplainData,
 * which puts the returned HTML into the web view.
 */
package com.bm.ybk.user.view.selfTest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.TestExplainBean;
import com.bm.ybk.user.presenter.MyTestExplainPresenter;
import com.bm.ybk.user.view.interfaces.MyTestExplainView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;

/**
 * 测试解析界面
 */
public class MyTestExplainActivity extends BaseActivity<MyTestExplainView, MyTestExplainPresenter> implements MyTestExplainView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.wv_content)
    WebView wvContent;

    public static Intent getLauncher(Context context){
        return new Intent(context,MyTestExplainActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_test_explain;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(R.string.st_self_introduce);
        presenter.getExplainData("senses");
    }

    @Override
    protected MyTestExplainPresenter createPresenter() {
        return new MyTestExplainPresenter();
    }

    @Override
    public void getTestExplainData(TestExplainBean data) {
        // The HTML string is loaded directly with a null base URL, so relative links and images in
        // it have no page to resolve against. Because data.content is read here, data must not be
        // null.
        wvContent.loadDataWithBaseURL(null, data.content, "text/html", "UTF-8", null);
    }
}
