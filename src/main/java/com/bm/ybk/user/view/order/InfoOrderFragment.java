/*
 * Hosts the chat-order list pages in a view pager under a sliding tab bar, and keeps the badge
 * counts on tabs 1 and 2 up to date through the presenter. Counts are requested on every resume
 * and whenever a SwitchToCommentsFragmentEvent arrives on the RxBus. The same event can also
 * switch the page and tells each chat order fragment to re-check its parent index. setCurrentView
 * may be called before the views exist, in which case the position is kept in currentPosition and
 * applied when the pager is set up.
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

public class InfoOrderFragment extends BaseFragment<OrderCountView,OrderCountPresenter> implements OnTabSelectListener,OrderCountView{
  /**
   * Set inside getLayoutId and then used by initViewPagerTitle to build the pager adapter, so it
   * must be assigned before init runs.
   */
  private FragmentManager fragmentManager;
  @Bind(R.id.stl_title_info_order)
  SlidingTabLayout stlTitleInfoOrder;
  @Bind(R.id.view_pager_info_order)
  ViewPager viewPagerInfoOrder;
  /**
   * Holds a page requested through setCurrentView while the pager is still null, and is applied in
   * initViewPagerTitle.
   */
  private int currentPosition;
  private Subscription orderEventSubscription;



  @Override
  protected int getLayoutId() {
    fragmentManager = getActivity().getSupportFragmentManager();
    return R.layout.fragment_product_info;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    initViewPagerTitle();
    registerInfoOrderAdaper();
  }

  public void registerInfoOrderAdaper(){
      // Subscribes under the tag "InfoOrderFragment". Each event refreshes the counts with
      // argument "2", moves the pager to data.type unless it is -1, and tells every non-null
      // fragment in InfomationFragmentManager.chatOrderFragments to re-check its parent index.
      orderEventSubscription = RxBus.getDefault().toObservable(ProductOrderAdapter.SwitchToCommentsFragmentEvent.class,"InfoOrderFragment")
              .subscribe(new RxBusSubscriber<ProductOrderAdapter.SwitchToCommentsFragmentEvent>() {
                @Override
                public void receive(ProductOrderAdapter.SwitchToCommentsFragmentEvent data) {
                  presenter.requestOrderCount("2");
                  if(data.type!=-1) {
                    viewPagerInfoOrder.setCurrentItem(data.type);
                  }
                  for(int i=0;i<InfomationFragmentManager.chatOrderFragments.size();i++)
                  {
                    ProdcutOrderItemFragment fragment=(ProdcutOrderItemFragment)InfomationFragmentManager.chatOrderFragments.get(i);
                    if(fragment!=null)
                      fragment.checkParentFragmentIndex();
                  }
                }
              });
  }

  public void initViewPagerTitle(){
    // The adapter and the tab titles must be set up before setViewPager links the tab bar to the
    // pager.
    viewPagerInfoOrder.setAdapter(new InfomationFragmentAdapter(fragmentManager, InfomationFragmentManager.getChatOrderFragment(3,1)));
    stlTitleInfoOrder.setOnTabSelectListener(this);
    stlTitleInfoOrder.setViewPager(viewPagerInfoOrder, InfomationFragmentManager.getInfoOrderFragmentTitle(getActivity()));
    viewPagerInfoOrder.setCurrentItem(currentPosition);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads the badge counts each time the fragment becomes visible again, with the same
    // argument "2" that the event handler uses.
    presenter.requestOrderCount("2");
  }

  @Override
  public void onDestroyView() {
    // Ends the RxBus subscription before the views are released, so later events cannot reach a
    // pager that no longer exists.
    if (orderEventSubscription != null) orderEventSubscription.unsubscribe();
    super.onDestroyView();
  }

  /**
   * When the pager exists, it switches the page and notifies the fragment at the same index of
   * chatOrderFragments, which assumes that list lines up with the pager pages. Otherwise it only
   * stores the position for later.
   */
  public void setCurrentView(int position)
  {
    if(viewPagerInfoOrder!=null)
    {
       viewPagerInfoOrder.setCurrentItem(position);
      ProdcutOrderItemFragment fragment=(ProdcutOrderItemFragment)InfomationFragmentManager.chatOrderFragments.get(position);
        fragment.checkParentFragmentIndex();
    }else{ currentPosition=position;
    }

  }
  @Override
  protected OrderCountPresenter createPresenter()
  {
    return new OrderCountPresenter();
  }

  /**
   * Tab selection needs no extra handling here, since the tab bar already drives the pager through
   * setViewPager.
   */
  @Override
  public void onTabSelect(int position) {

  }

  @Override
  public void onTabReselect(int position) {

  }

  /**
   * Same logout sequence as the detail screen, but it finishes the host activity, because a
   * fragment cannot finish itself.
   */
  @Override
  public void tokenError() {
    AuthorityContext.getContext().loggedOut();
    UserHelper.clearUserInfo(User.class);
    startActivity(LoginActivity.getLaunchedIntent(getActivity()));
    getActivity().finish();
  }


  @Override
  public void renderOrderNum(OrderCountBean bean) {
    // Badge 1 shows the number of unpaid orders and badge 2 the number of orders awaiting a
    // comment. For example, waitPayCount "3" calls showMsg(1, 3), while "0" or an empty value
    // hides badge 1. A non-numeric count throws a NumberFormatException from parseInt.
    if(ValidationUtil.validateStringNotNull(bean.waitPayCount) &&
            Integer.parseInt(bean.waitPayCount)>0){
      stlTitleInfoOrder.showMsg(1,Integer.parseInt(bean.waitPayCount));
    }else{
      stlTitleInfoOrder.hideMsg(1);
    }
    if(ValidationUtil.validateStringNotNull(bean.waitCommentCount) &&
            Integer.parseInt(bean.waitCommentCount)>0) {
      stlTitleInfoOrder.showMsg(2,Integer.parseInt(bean.waitCommentCount));
    }else{
      stlTitleInfoOrder.hideMsg(2);
    }
  }
}
