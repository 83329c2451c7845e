/*
 * Shows a detail screen whose two header counts come from the launching Intent and whose list of
 * AwardRecommendBean entries comes from AwardRecommendPresenter. init runs after the views are
 * bound, fills the headers, attaches an AwardAdapter and fires the request. The presenter answers
 * through the AwardRecommendView callbacks: successList fills the list, and tokenError logs the
 * user out and opens the login screen.
 */
package com.bm.ybk.user.view.awardRecommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.AwardAdapter;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.AwardRecommendBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.AwardRecommendPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.AwardRecommendView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class RecommendDetailActivity extends BaseActivity<AwardRecommendView, AwardRecommendPresenter> implements AwardRecommendView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.al_content)
    AutoLoadMoreListView alContent;
    @Bind(R.id.tv_friendsNum)
    TextView tvFriendsNum;
    @Bind(R.id.tv_counts)
    TextView tvCounts;

    public Context context = this;
    public AwardAdapter awardAdapter;

    /**
     * Puts the two counts under the keys "friend" and "point", which init reads back with a
     * default of 0.
     */
    public static Intent getLauncher(Context context, int friend, int point){
        return new Intent(context, RecommendDetailActivity.class).putExtra("friend", friend).putExtra("point", point);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(getString(R.string.ar_detail));
        // Appending "" turns the int into its decimal text, so 12 shows as "12"; passing the int
        // to setText directly would treat it as a string resource id.
        tvFriendsNum.setText(getIntent().getIntExtra("friend",0)+"");
        tvCounts.setText(getIntent().getIntExtra("point",0)+"");
        awardAdapter = new AwardAdapter(context);
        alContent.setAdapter(awardAdapter);

        // The adapter is attached before this request so that successList always has an adapter to
        // fill.
        presenter.requestDateList();
    }

    @Override
    protected AwardRecommendPresenter createPresenter() {
        return new AwardRecommendPresenter();
    }

    @Override
    public void success(AwardRecommendBean data) {

    }

    @Override
    public void successList(List<AwardRecommendBean> data) {
        // Each response replaces the whole list contents rather than appending to them.
        awardAdapter.replaceAll(data);
        awardAdapter.notifyDataSetChanged();
    }

    @Override
    public void sharedSuccess(AwardRecommendBean data) {

    }

    @Override
    public void tokenError() {
        // Login state is cleared before the login screen opens, and finish removes this screen so
        // Back does not return to it.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }
}
