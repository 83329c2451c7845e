/*
 * Shows the user comments for one item, with a count and a percentage above the list. init reads
 * type and id from the arguments, attaches an adapter over serverListData, and then asks
 * ServerDetailpresenter for the comments. renderUserComment replaces the list contents and updates
 * both texts. tokenError logs the user out, and the other ServerDetailView callbacks do nothing
 * here.
 */
package com.bm.ybk.user.view.recovery;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.UserCommentAdapter;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.DoctorProjectBean;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.bm.ybk.user.model.bean.ServerDetailBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.model.bean.UserCommentBean;
import com.bm.ybk.user.presenter.ServerDetailpresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.ServerDetailView;
import com.bm.ybk.user.widget.CustomListView;
import com.corelibs.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class UserCommentFragment extends BaseFragment<ServerDetailView,ServerDetailpresenter> implements ServerDetailView{
    @Bind(R.id.lv_content)
    CustomListView listContent;

    @Bind(R.id.tv_user_comment_good)
    TextView tvUserCommentGood;
    @Bind(R.id.tv_user_comment_num)
    TextView tvUserCommentNum;

    private int type;
    private int id;
    /**
     * Cleared and refilled in place rather than reassigned, so the reference given to the adapter
     * in initListView is still the list being updated.
     */
    private List<UserCommentBean> serverListData = new ArrayList<>();
    private UserCommentAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        this.type = getArguments().getInt("type");
        // Both keys are read with Bundle.getInt, which returns 0 when a key is missing.
        this.id = getArguments().getInt("id");
        initListView();
        // The adapter must exist before this request, because renderUserComment calls
        // notifyDataSetChanged on it.
        presenter.requestUserCommnetListData(type,"2",id);
    }
    public void initListView(){
        adapter = new UserCommentAdapter(getActivity(),serverListData);
        listContent.setAdapter(adapter);
    }
    @Override
    protected ServerDetailpresenter createPresenter() {
        return new ServerDetailpresenter();
    }

    @Override
    public void renderServerDetail(ServerDetailBean serverDetailBean) {

    }

    @Override
    public void renderServerProjuct(List<DoctorProjectBean> listData) {

    }

    /**
     * Replaces every row with listData. For example, counts 12 and goods "95" show 评价(12) and 95%.
     */
    @Override
    public void renderUserComment(List<UserCommentBean> listData,int counts,String goods) {
        serverListData.clear();
        serverListData.addAll(listData);
        adapter.notifyDataSetChanged();
        tvUserCommentNum.setText("评价("+counts+")");
        tvUserCommentGood.setText(goods + "%");
    }

    @Override
    public void onLoadingCompleted() {

    }

    @Override
    public void onAllPageLoaded() {

    }

    /**
     * Clears the session before starting LoginActivity, then finishes the host activity so the
     * back button cannot return to it.
     */
    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(getActivity()));
        getActivity().finish();
    }

    @Override
    public void orderSuccess(SubmitOrderBean submitOrderBean) {

    }

    @Override
    public void renderInfomationCollection(String type) {

    }

    @Override
    public void renderInfomationCollectionResult(String type) {

    }

    @Override
    public void renderTestDialog(ProjuctTestBean projuctTestBean) {

    }

    @Override
    public void toProjectAppointmentInfo() {
    }
}
