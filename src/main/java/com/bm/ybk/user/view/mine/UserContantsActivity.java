/*
 * Lists the user's common contacts and lets them be added, edited or deleted through
 * CommonContantsPresenter. init wires the adapter and listeners and asks the presenter for the
 * list. The presenter answers through the CommonContantsView callbacks, each of which applies its
 * change to the adapter. A long press stores the chosen item, confirms in a dialog and sends its
 * id for deletion, and the later deleteContants callback removes that stored item. Adding and
 * editing open AddContantsActivity.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.ContantsAdapter;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.ContantsBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.CommonContantsPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.CommonContantsView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.views.SlideListView;

import java.util.List;

/**
 * 常用联系人: 点击修改, 长按删除
 */

public class UserContantsActivity extends BaseActivity<CommonContantsView, CommonContantsPresenter> implements CommonContantsView,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    @Bind(R.id.slide_list_view)
    SlideListView mSlideListView;
    @Bind(R.id.nav)
    NavBar nav;

    private ContantsAdapter adapter;
    /**
     * Contact chosen by the most recent long press. Both the dialog's confirm button and
     * deleteContants read it, the latter after the presenter reports success.
     */
    private ContantsBean deleteBean;

    public static Intent getLaunchIntent(Context context, int type) {
        return new Intent(context, UserContantsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_contants;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("常用联络人");
        // The right nav text opens AddContantsActivity with "1" and no contact, while an item
        // click passes "2" with the tapped contact.
        nav.showRightText(R.string.add_address, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddContantsActivity.getLaunchIntent(UserContantsActivity.this, "1", null));
            }
        });
        adapter = new ContantsAdapter(this);
        mSlideListView.setAdapter(adapter);
        mSlideListView.setOnItemClickListener(this);
        mSlideListView.setOnItemLongClickListener(this);
        presenter.start();
        presenter.getContantsList();
    }

    @Override
    protected CommonContantsPresenter createPresenter() {
        return new CommonContantsPresenter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(AddContantsActivity.getLaunchIntent(this, "2", adapter.getItem(position)));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        deleteBean = adapter.getItem(position);
        new MaterialDialog.Builder(this)
                .content("确定删除该联系人吗？")
                .positiveText(R.string.dialog_true)
                .negativeText(R.string.dialog_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        presenter.deleteContants(deleteBean.id);
                    }
                })
                .show();
        // Returning true consumes the long press, so onItemClick does not also open the editor.
        return true;
    }

    @Override
    public void getContantsList(List<ContantsBean> data) {
        adapter.addAll(data);
    }

    @Override
    public void deleteContants() {
        adapter.delete(deleteBean);
    }

    @Override
    public void addContants(ContantsBean data) {
        adapter.addContans(data);
    }

    @Override
    public void updata(ContantsBean data) {
        // Scans all items and replaces each one whose id equals the updated contact's id; nothing
        // changes when no id matches.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).id == data.id) {
                adapter.updata(i, data);
            }
        }
    }

    /**
     * On a token error the session is logged out and the stored User cleared before the login
     * screen opens. This screen then finishes, so back does not return to it.
     */
    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }
}
