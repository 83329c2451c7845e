/*
 * Lets the user pick a service address from their saved contacts and returns it to the caller.
 * init wires the add-address button and the list, then asks the presenter for the list, which
 * arrives through renderListProjuct. Tapping a row finishes with that contact as the result;
 * adding a new address returns here through onActivityResult, which reloads the list.
 */
package com.bm.ybk.user.view.rehabilitation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.SelectedServerAddressAdapter;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.ContantsBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.SelectedServerAddressPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.SelectedServerAddressView;
import com.bm.ybk.user.view.mine.AddContantsActivity;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 到门服务 地址选择
 */
public class SelectedServerAddressActivity extends BaseActivity<SelectedServerAddressView, SelectedServerAddressPresenter> implements SelectedServerAddressView, AdapterView.OnItemClickListener {

    @Bind(R.id.nav)
    NavBar                nav;
    @Bind(R.id.lv_content)
    ListView              lvContent;
    private SelectedServerAddressAdapter addressAdapter;
    /**
     * The same list instance is given to the adapter and refilled in place by renderListProjuct.
     */
    private List<ContantsBean>           addressListData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selected_server_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(R.string.come_pg);
        nav.showRightText(R.string.add_address, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 is the only one onActivityResult handles, so adding an address
                // triggers a reload.
                startActivityForResult(AddContantsActivity.getLaunchIntent(SelectedServerAddressActivity.this, "1", null), 0);
            }
        });
        addressAdapter = new SelectedServerAddressAdapter(this, addressListData);
        lvContent.setAdapter(addressAdapter);
        lvContent.setOnItemClickListener(this);
        presenter.requestSelectedServerAddressListData();
    }

    @Override
    protected SelectedServerAddressPresenter createPresenter() {
        return new SelectedServerAddressPresenter();
    }

    /**
     * @param listData 地址列表
     */
    @Override
    public void renderListProjuct(List<ContantsBean> listData) {
        // The list is cleared and refilled rather than replaced, so the instance passed to the
        // adapter stays the one it was given, then the adapter is told to redraw.
        addressListData.clear();
        addressListData.addAll(listData);
        addressAdapter.notifyDataSetChanged();
        hideLoading();
    }

    @Override
    public void tokenError() {
        // Clears the stored login and user info, opens the login screen and closes this one.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(SelectedServerAddressActivity.this));
        finish();
    }

    /**
     * 启动activity
     */
    public static Intent getLaunchIntent(Context context) {
        // Takes no extras, since the list comes from the presenter.
        Intent intent = new Intent(context, SelectedServerAddressActivity.class);
        return intent;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //需要返回的数据
        Intent intent = new Intent();
        // The chosen row's ContantsBean goes back under the key "contantsBean", so callers must
        // start this screen for a result to receive it.
        intent.putExtra("contantsBean", (ContantsBean) parent.getAdapter().getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the add-address screen (request 0) reloads the list; cancelled or
        // other results change nothing.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 0:
                    presenter.requestSelectedServerAddressListData();
                    break;
            }
    }
}
