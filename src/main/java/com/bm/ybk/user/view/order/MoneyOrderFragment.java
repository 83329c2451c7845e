/*
 * Shows one filtered list of product orders in a pull-to-refresh list with paging, and opens a
 * detail screen when an order is tapped. A ProductOrderPresenter fetches pages, always with the
 * fixed filter value "3", and calls back through the ProductOrderView methods to render rows,
 * toggle the refresh indicator or stop paging. init registers the list callbacks before the first
 * request, so later refresh and load-more gestures reach this fragment.
 */
package com.bm.ybk.user.view.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.ProductOrderBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.ProductOrderPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.ProductOrderView;
import com.bm.ybk.user.widget.ProductOrderListView;
import com.corelibs.base.BaseFragment;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.List;

public class MoneyOrderFragment extends BaseFragment<ProductOrderView, ProductOrderPresenter>
        implements ProductOrderView, PtrAutoLoadMoreLayout.RefreshLoadCallback , AdapterView.OnItemClickListener{

    @Bind(R.id.list_content)
    ProductOrderListView listContent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_all_item;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        addLinstener();
        // The first request loads page one, so the refresh flag is true; manual refresh and
        // refreshView reuse the same call.
        presenter.requestOrderListData(true, "3" ,null);
    }

    public void addLinstener() {
        listContent.getPrtLayout().setRefreshLoadCallback(this);
        listContent.getPrtLayout().getPtrView().setOnItemClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Completes the list's refresh state through hideLoading as soon as the view exists.
        onLoadingCompleted();
    }

    @Override protected ProductOrderPresenter createPresenter() {
        return new ProductOrderPresenter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's adapter item is cast to ProductOrderBean, and its id and status, plus
        // the fixed value 1, go into the detail screen's launch intent.
        startActivity(ConsultOrderDetailActivity.getLaunchIntent(getActivity(),((ProductOrderBean)parent.getAdapter().getItem(position)).id,((ProductOrderBean)parent.getAdapter().getItem(position)).status,1));
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        // Load-more asks for the next page, so the refresh flag is false.
        presenter.requestOrderListData(false, "3" , null);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Only a pull started by the user does work here: paging is re-enabled, since
        // onAllPageLoaded may have switched it off, and page one is requested again.
        if (!frame.isAutoRefresh()){
            listContent.getPrtLayout().enableLoading();
            presenter.requestOrderListData(true, "3" , null);
        }
    }

    @Override
    public void renderInfomations(boolean isRefresh, List<ProductOrderBean> informations) {
        listContent.renderProjectData(isRefresh, informations);
    }

    @Override
    public void cancelOrderSuccess() {

    }

    @Override
    public void tureOrderSuccess() {

    }

    @Override
    public void orderSuccess() {

    }

    @Override public void tokenError() {
        // Logs out and clears stored user info before opening login, then finishes the host
        // activity.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(getActivity()));
        getActivity().finish();
    }

    @Override public void onLoadingCompleted() {
        hideLoading();
    }

    @Override public void showLoading() {
        listContent.getPrtLayout().setRefreshing();
    }

    @Override public void hideLoading() {
        listContent.getPrtLayout().complete();
    }

    @Override public void onAllPageLoaded() {
        listContent.getPrtLayout().disableLoading();
    }

    public void refreshView(){
        // presenter may still be null if this is called from outside before createPresenter has
        // supplied one.
        if (presenter != null){
            presenter.requestOrderListData(true, "3" , null);
        }
    }
}
