/*
 * Shows the order list as a view pager of order item fragments under a sliding tab strip, and
 * keeps the tab badges in step with order counts from the presenter. The init method fills the
 * pager and the tabs, then subscribes to an RxBus switch event. Counts are requested at setup, in
 * onResume and on each switch event, and the answer comes back through renderOrderNum. A page
 * asked for before the pager is bound is kept in currentPosition and applied in init. After each
 * switch, every non-null item fragment in the shared
 * InfomationFragmentManager.productOrderFragments list re-checks the parent's page index.
 */
package com.bm.ybk.user.view.order;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.bm.ybk.common.subscriber.RxBusSubscriber;
import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.InfomationFragmentAdapter;
import com.bm.ybk.user.adapter.ProductOrderAdapter;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.InfomationFragmentManager;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.OrderCountBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.OrderCountPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.OrderCountView;
import com.bm.ybk.user.widget.layoutview.OnTabSelectListener;
import com.bm.ybk.user.widget.layoutview.SlidingTabLayout;
import com.corelibs.base.BaseFragment;
import com.corelibs.utils.rxbus.RxBus;

import rx.Subscription;

//订单列表
public class ProductOrderFragment extends BaseFragment<OrderCountView, OrderCountPresenter> implements OnTabSelectListener, OrderCountView {

    @Bind(R.id.stl_title_order)
    SlidingTabLayout stlTitleOrder;
    @Bind(R.id.view_pager_order)
    ViewPager viewPagerOrder;

    private FragmentManager fragmentManager;
    /**
     * Page index saved by setCurrentView while the pager is still null; it starts at 0, so init
     * shows the first page unless a switch came earlier.
     */
    private int currentPosition;
    /**
     * Kept so onDestroyView can unsubscribe and the event handler stops touching views that are
     * gone.
     */
    private Subscription switchSubscription;


    @Override
    protected int getLayoutId() {
        // The activity's fragment manager is stored here and handed to the pager adapter in
        // initViewPagerTitle.
        fragmentManager = getActivity().getSupportFragmentManager();
        return R.layout.fragment_product_all;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initViewPagerTitle();
        registerProductOrderAdaper();
        // Must follow initViewPagerTitle, because the adapter has to be set before a page can be
        // selected.
        viewPagerOrder.setCurrentItem(currentPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badges each time the fragment becomes visible again, for example after
        // returning from an order screen.
        presenter.requestOrderCount("1");
    }

    @Override
    public void onDestroyView() {
        // Null until init has subscribed.
        if (switchSubscription != null) switchSubscription.unsubscribe();
        super.onDestroyView();
    }

    /*监听切换页面的事件*/
    public void registerProductOrderAdaper() {
        // Listens by event class and the tag "SwitchToCommentsFragmentEvent"; the cancel screen
        // sends this event with type -1 after a successful cancel.
        switchSubscription = RxBus.getDefault().toObservable(ProductOrderAdapter.SwitchToCommentsFragmentEvent.class, "SwitchToCommentsFragmentEvent").subscribe(new RxBusSubscriber<ProductOrderAdapter.SwitchToCommentsFragmentEvent>() {
            @Override
            public void receive(ProductOrderAdapter.SwitchToCommentsFragmentEvent event) {
                presenter.requestOrderCount("1");
                // A type of -1 only refreshes counts and leaves the page as it is; any other type
                // is used as the page index, so type 2 shows the third page.
                if (event.type != -1) {
                    viewPagerOrder.setCurrentItem(event.type);
                }

                // Entries can be null and are skipped, so fragments that were never created are
                // not touched.
                for (int i = 0; i < InfomationFragmentManager.productOrderFragments.size(); i++) {
                    ProdcutOrderItemFragment fragment = (ProdcutOrderItemFragment) InfomationFragmentManager.productOrderFragments.get(i);
                    if (null == fragment) {
                        continue;
                    }

                    //更新标题栏中的颜色状态
                    fragment.checkParentFragmentIndex();
                }
            }
        });
    }

    /*初始化viewpager对应的titile*/
    public void initViewPagerTitle() {
        // The titles passed to the tab strip below come from the same manager, which keeps the tab
        // count matched to the pages.
        viewPagerOrder.setAdapter(new InfomationFragmentAdapter(fragmentManager,
                InfomationFragmentManager.getProdcutOrderFragment(5, 0)));
        stlTitleOrder.setOnTabSelectListener(this);
        stlTitleOrder.setViewPager(viewPagerOrder,
                InfomationFragmentManager.getProductOrderFragmentTitle(getActivity()));
        presenter.requestOrderCount("1");
    }

    /*切换titile的时候同时改变fragment的页码*/
    public void setCurrentView(int currentPosition) {
        // Before the view is bound, the index is only remembered, and init applies it later.
        if (null != viewPagerOrder) {
            viewPagerOrder.setCurrentItem(currentPosition);
            for (int i = 0; i < InfomationFragmentManager.productOrderFragments.size(); i++) {
                ProdcutOrderItemFragment fragment = (ProdcutOrderItemFragment) InfomationFragmentManager.productOrderFragments.get(i);
                if (null == fragment) {
                    continue;
                }
                fragment.checkParentFragmentIndex();
            }

        } else {
            this.currentPosition = currentPosition;
        }
    }


    @Override
    protected OrderCountPresenter createPresenter() {
        return new OrderCountPresenter();
    }

    /**
     * Neither tab callback does anything.
     */
    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void tokenError() {
        // Clears the login state and stored user, opens the login screen and then closes the host
        // activity.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(getActivity()));
        getActivity().finish();
    }

    @Override
    public void renderOrderNum(OrderCountBean orderCountBean) {
        // Each count maps to a fixed tab: pay to 1, service to 2, record to 3 and comment to 4;
        // tab 0 never gets a badge. A count of "3" calls showMsg with 3, while "0" or an empty
        // value hides that tab's badge.
        if (ValidationUtil.validateStringNotNull(orderCountBean.waitPayCount)
                && Integer.parseInt(orderCountBean.waitPayCount) > 0) {
            stlTitleOrder.showMsg(1, Integer.parseInt(orderCountBean.waitPayCount));
        } else {
            stlTitleOrder.hideMsg(1);
        }
        if (ValidationUtil.validateStringNotNull(orderCountBean.waitServiceCount)
                && Integer.parseInt(orderCountBean.waitServiceCount) > 0) {
            stlTitleOrder.showMsg(2, Integer.parseInt(orderCountBean.waitServiceCount));
        } else {
            stlTitleOrder.hideMsg(2);
        }
        if (ValidationUtil.validateStringNotNull(orderCountBean.waitRecordCount)
                && Integer.parseInt(orderCountBean.waitRecordCount) > 0) {
            stlTitleOrder.showMsg(3, Integer.parseInt(orderCountBean.waitRecordCount));
        } else {
            stlTitleOrder.hideMsg(3);
        }
        if (ValidationUtil.validateStringNotNull(orderCountBean.waitCommentCount)
                && Integer.parseInt(orderCountBean.waitCommentCount) > 0) {
            stlTitleOrder.showMsg(4, Integer.parseInt(orderCountBean.waitCommentCount));
        } else {
            stlTitleOrder.hideMsg(4);
        }
    }
}
