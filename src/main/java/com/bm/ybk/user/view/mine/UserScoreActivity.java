/*
 * Shows the user's point total and a tabbed, swipeable list of score history. init fills the pager
 * with fragments from UserScoreFragmentManager and links the SlidingTabLayout to it with titles
 * from the same manager. It then writes the saved user's point value into the header. The back
 * icon closes the screen, the rules link opens UserScoreRulesActivity, and tokenErroe logs the
 * user out and sends them to login.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.InfomationFragmentAdapter;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.model.impl.UserScoreFragmentManager;
import com.bm.ybk.user.presenter.UserScorePresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.UserScoreView;
import com.bm.ybk.user.widget.layoutview.OnTabSelectListener;
import com.bm.ybk.user.widget.layoutview.SlidingTabLayout;
import com.corelibs.base.BaseActivity;

public class UserScoreActivity extends BaseActivity<UserScoreView, UserScorePresenter> implements UserScoreView, OnTabSelectListener {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_score)
    TextView mTvScore;
    @Bind(R.id.stl_title)
    SlidingTabLayout mStlTitle;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, UserScoreActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_score;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The pager and tabs are set up before the header text; both read only local data, so no
        // request is needed to show this screen.
        initViewPagerTitle();
        // Adding an empty string turns point into text, so a numeric value is shown as written and
        // is not passed to setText as a string resource id.
        mTvScore.setText(UserHelper.getSavedUser().point + "");
    }

    public void initViewPagerTitle() {
        // The history fragments come from UserScoreFragmentManager, and the tab titles on the next
        // lines come from the same manager.
        mViewPager.setAdapter(new InfomationFragmentAdapter(getSupportFragmentManager(), UserScoreFragmentManager.getScoreHistoryFragment()));
        // This activity is the tab listener, but both of its callbacks are empty, so switching
        // tabs is left entirely to the pager.
        mStlTitle.setOnTabSelectListener(this);
        mStlTitle.setViewPager(mViewPager, UserScoreFragmentManager.getInfomationFragmentTitle(this));
    }


    @Override
    protected UserScorePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.tv_score_rule)
    public void tvScoreRule() {
        startActivity(UserScoreRulesActivity.getLaunchIntent(this));
    }


    @Override
    public void tokenErroe() {
        // The order of steps is: mark the user as logged out, clear the saved user, open login,
        // then finish so that back does not return to this screen.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }


    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
