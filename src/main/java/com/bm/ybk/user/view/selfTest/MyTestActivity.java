/*
 * Shows the questions of one self-test and passes the chosen answers on. The launcher stores the
 * test id in the "id" extra, init reads it back and asks the presenter for the data, and
 * renderTestData builds the adapter that commitTest later reads its selection from. A token error
 * logs the user out and returns to the login screen.
 */
package com.bm.ybk.user.view.selfTest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.TestAdapter;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.TestBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.MyTestPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.MyTestView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;

import java.util.HashMap;
import java.util.List;

/**
 * 测试界面
 */
public class MyTestActivity extends BaseActivity<MyTestView, MyTestPresenter> implements MyTestView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.lv_my_test)
    ListView lv_my_test;
    public String testId;
    public TestAdapter testAdapter;

    public static Intent getLauncher(Context context,String id){
        Intent launcher = new Intent(context,MyTestActivity.class);
        launcher.putExtra("id",id);
        return launcher;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_test;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(getString(R.string.st_my_test));
        // The id is read after the title is set, and it is null if the intent was built without
        // the "id" extra.
        testId = getIntent().getStringExtra("id");
        presenter.getTestData(testId);
    }

    @Override
    protected MyTestPresenter createPresenter() {
        return new MyTestPresenter();
    }

    @Override
    public void renderTestData(List<TestBean> data) {
        testAdapter = new TestAdapter(this,data);
        lv_my_test.setAdapter(testAdapter);
    }

    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        // Finishing keeps this screen off the back stack behind the login screen.
        finish();
    }

    @OnClick(R.id.tv_commit)
    public void commitTest(){
        // The adapter exists only after renderTestData runs, so a tap before the data arrives does
        // nothing.
        if (testAdapter == null) return;
        String ids = "";
        HashMap<Integer,Boolean> states = testAdapter.getSelect();
        // Walks positions 0 to size-1 and appends the id at each selected position plus a comma.
        // If positions 0 and 2 are selected with ids 12 and 30, ids becomes "12,30,", trailing
        // comma included.
        for (int i =0;i<states.size();i++){
            if (states.get(i)){
                ids+=testAdapter.getSelectId().get(i)+",";
            }
        }
        // The joined string itself becomes the "id" extra of the result screen.
        if (ValidationUtil.validateStringNotNull(ids)){
            startActivity(MyTestResultActivity.getLauncher(this,ids));
        }else {
            ToastMgr.show(getString(R.string.st_hint1));
        }
    }

}
