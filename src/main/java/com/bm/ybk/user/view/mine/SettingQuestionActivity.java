/*
 * Lists common questions. init asks SettingQuestionPresenter for the list, and the presenter
 * delivers it through getSettingQuestionList. The beans are added to a SettingQuestionAdapter
 * shown in the swipe list view. Tapping a row opens SettingQuestionDetailsActivity for that row's
 * bean, and a token error ends the session and routes to login.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.SettingQuestionAdapter;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.SettingQuestionBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.SettingQuestionPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.SettingQuestionView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.views.swipemenulistview.SwipeMenuListView;

import java.util.List;

public class SettingQuestionActivity extends BaseActivity<SettingQuestionView, SettingQuestionPresenter> implements SettingQuestionView {

    @Bind(R.id.nav_bar)
    NavBar navBar;
    @Bind(R.id.lv_question)
    SwipeMenuListView lvQuestion;
    /**
     * Created in init and shared by the list callback and the item click handler, which reads
     * beans back from it by position.
     */
    private SettingQuestionAdapter mAdapter;

    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, SettingQuestionActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_question;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        navBar.setTitle("常见问题");
        presenter.getSettingQuestionList();
        mAdapter = new SettingQuestionAdapter(getViewContext());
        lvQuestion.setAdapter(mAdapter);
        initItemDetails();
    }

    private void initItemDetails() {
        lvQuestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mAdapter directly, so the cast relies on the adapter holding
                // only SettingQuestionBean items, which is all that addAll gives it here.
                startActivity(SettingQuestionDetailsActivity.getLaunchIntent(getViewContext(), (SettingQuestionBean) mAdapter.getItem(i)));
            }
        });
    }

    @Override
    protected SettingQuestionPresenter createPresenter() {
        return new SettingQuestionPresenter();
    }

    @Override
    public void getSettingQuestionList(List<SettingQuestionBean> listData) {
        // Each delivered list goes to addAll on the same adapter instance set on the list in init.
        mAdapter.addAll(listData);
    }

    @Override
    public void tokenError() {
        // Same teardown as the other screens: session logout and the stored User cleared before
        // LoginActivity starts, then this activity finishes.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }

    @Override
    public void onLoadingCompleted() {

    }

    @Override
    public void onAllPageLoaded() {

    }
}
