/*
 * Shows the outcome of a submitted self-test and offers two follow-ups. getLauncher stores the id
 * text, which MyTestActivity fills with a comma-separated id list, in the "id" extra. init reads
 * it, attaches an empty adapter and asks the presenter for results, which come back through
 * renderResult. The two buttons open a rehabilitation information screen or a recovery appointment
 * screen.
 */
package com.bm.ybk.user.view.selfTest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.TestResultAdapter;
import com.bm.ybk.user.model.bean.TestBean;
import com.bm.ybk.user.presenter.MyTestResultPresenter;
import com.bm.ybk.user.view.interfaces.MyTestResultView;
import com.bm.ybk.user.view.recovery.RecoveryAppointmentActivity;
import com.bm.ybk.user.view.rehabilitation.RehabilitationInfomationActivity;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;

import java.util.List;

/**
 * 测试结果显示界面
 */
public class MyTestResultActivity extends BaseActivity<MyTestResultView, MyTestResultPresenter> implements MyTestResultView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.lv_test_result)
    ListView lv_test_result;
    public TestResultAdapter adapter;
    public String testId;

    public static Intent getLauncher(Context context,String testId){
        Intent launcher = new Intent(context,MyTestResultActivity.class);
        launcher.putExtra("id",testId);
        return launcher;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(getString(R.string.st_test_result));
        testId = getIntent().getStringExtra("id");
        // The adapter is attached before the request so that renderResult always has an adapter to
        // fill; creating it later would leave renderResult dereferencing null.
        adapter = new TestResultAdapter(this);
        lv_test_result.setAdapter(adapter);
        presenter.getTestResult(testId);
    }

    @Override
    protected MyTestResultPresenter createPresenter() {
        return new MyTestResultPresenter();
    }

    @Override
    public void renderResult(List<TestBean> data) {
        // Fills the adapter created in init, and no new adapter is set on the list.
        adapter.replaceAll(data);
    }

    @OnClick(R.id.tv_recovery_ask)
    public void goRecoveryAsk(){
        startActivity(RehabilitationInfomationActivity.getLaunchIntent(this,3));
    }
    @OnClick(R.id.tv_recovery_order)
    public void goRecoverOrder(){
        startActivity(RecoveryAppointmentActivity.getLaunchIntent(this,0));
    }
}
