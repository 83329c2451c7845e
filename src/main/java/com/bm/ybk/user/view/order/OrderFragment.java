/*
 * Hosts three order lists (product, info, money) under a row of tab labels. Tab clicks and events
 * from RxBus both go through changeCurrentClickState. That method restyles the old and new labels,
 * records the new position and passes the child's class and tag to FragmentController.add.
 * showOrderView then casts the controller's current fragment to the expected type to pick a
 * sub-view or refresh it. init builds the controller and the current label before anything else,
 * since every switch depends on them.
 */
package com.bm.ybk.user.view.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.common.subscriber.RxBusSubscriber;
import com.bm.ybk.user.R;
import com.bm.ybk.user.view.main.MainActivity;
import com.bm.ybk.user.widget.FragmentController;
import com.corelibs.base.BaseFragment;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.rxbus.RxBus;

public class OrderFragment extends BaseFragment{
    @Bind(R.id.tv_menu_home_dt)
    TextView tvMenuHomeDt;
    @Bind(R.id.tv_menu_home_qz)
    TextView tvMenuHomeQz;
    @Bind(R.id.tv_menu_home_hz)
    TextView tvMenuHomeHz;

    /**
     * Created in initOrderTitleFragment and used by every tab switch; it is null until init runs.
     */
    private FragmentController mFragmentController;
    /**
     * Holds the selected tab's label, starting as the product label. It is compared by identity so
     * that reselecting the same tab is skipped.
     */
    private TextView currentTextView;
    /**
     * Index of the selected tab: 0 product, 1 info, 2 money. It decides which unselected
     * background the previous label receives.
     */
    private int mPositionIndex = 0;
    /**
     * Kept so onDestroyView can unsubscribe it; it is reassigned each time registerListener runs.
     */
    private RxBusSubscriber<MainActivity.OrderSubmitSuccess> orderSubscriber;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this fragment only switches child fragments.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run first so that showOrderView below has a controller and a current label.
        initOrderTitleFragment();
        // An order event stored under key "data" selects the matching tab at start-up; with none,
        // the product tab stays selected.
        MainActivity.OrderSubmitSuccess orderSubmit = (MainActivity.OrderSubmitSuccess) getArguments().getSerializable("data");
        if (orderSubmit!=null){
            showOrderView(orderSubmit);
        }
        registerListener();
    }

    public void registerListener(){
        // Subscribes with the tag "OrderFragment", and each received event switches tabs through
        // showOrderView. The subscriber is stored so it can be removed later.
        RxBus.getDefault().toObservable(MainActivity.OrderSubmitSuccess.class,"OrderFragment").subscribe(orderSubscriber = new RxBusSubscriber<MainActivity.OrderSubmitSuccess>() {
            @Override
            public void receive(MainActivity.OrderSubmitSuccess data) {
                showOrderView(data);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before the views are released stops later events from restyling labels
        // that no longer exist.
        if (orderSubscriber != null) orderSubscriber.unsubscribe();
        super.onDestroyView();
    }

    public void showOrderView(MainActivity.OrderSubmitSuccess orderSubmit){
        // orderType is matched exactly; any other value does nothing.
        switch (orderSubmit.orderType){
            case "projuctOrder":
                // The cast below relies on the current fragment being a ProductOrderFragment. If
                // this tab was already selected, no switch happens and the existing current
                // fragment is used.
                changeCurrentClickState(0, tvMenuHomeDt, ProductOrderFragment.class, "item_product");
                ProductOrderFragment productOrderFragment = (ProductOrderFragment)mFragmentController.getCurrentFragment();
                // type 0 selects sub-view 1 and type 1 selects sub-view 2; any other type leaves
                // the list unchanged.
                if (orderSubmit.type == 0)
                    productOrderFragment.setCurrentView(1);
                else if(orderSubmit.type == 1)
                    productOrderFragment.setCurrentView(2);
                break;
            case "chatOrder":
                changeCurrentClickState(1, tvMenuHomeQz, InfoOrderFragment.class, "item_info");
                InfoOrderFragment infoOrderFragment = (InfoOrderFragment) mFragmentController.getCurrentFragment();
                // For the info list the pairs differ: type 0 selects sub-view 1 and type 3 selects
                // sub-view 2.
                if (orderSubmit.type == 0)
                    infoOrderFragment.setCurrentView(1);
                else if (orderSubmit.type == 3)
                    infoOrderFragment.setCurrentView(2);
                break;
            case "giveOrder":
                changeCurrentClickState(2,tvMenuHomeHz,MoneyOrderFragment.class,"item_money");
                MoneyOrderFragment moneyOrderFragment = (MoneyOrderFragment)mFragmentController.getCurrentFragment();
                // The money list has no sub-view choice here; it is only refreshed.
                moneyOrderFragment.refreshView();
                break;
        }
    }
    public void initOrderTitleFragment(){
        currentTextView = tvMenuHomeDt;
        // Uses the activity's fragment manager, not the child manager, and places the children in
        // R.id.realtab_content_order.
        mFragmentController = new FragmentController(getActivity().getSupportFragmentManager(), R.id.realtab_content_order);
        // The product list is added first, which matches the initial currentTextView and
        // mPositionIndex 0.
        mFragmentController.add(ProductOrderFragment.class, "item_product", null);
    }

    @OnClick(R.id.tv_menu_home_dt)
    public void productOrder() {
        changeCurrentClickState(0, tvMenuHomeDt, ProductOrderFragment.class, "item_product");
    }

    @OnClick(R.id.tv_menu_home_qz)
    public void infoOrder() {
        changeCurrentClickState(1, tvMenuHomeQz, InfoOrderFragment.class, "item_info");
    }

    @OnClick(R.id.tv_menu_home_hz)
    public void moneyOrder() {
        changeCurrentClickState(2,tvMenuHomeHz,MoneyOrderFragment.class,"item_money");

    }


    /**
     * Returns without doing anything when textView is already current. Otherwise the new label
     * turns main-coloured and the old one white. The new label gets the selected shape for its
     * position, and the old one gets an unselected shape chosen by mPositionIndex. Example: moving
     * from tab 0 to tab 2 gives the right label order_title_style_right and the left label
     * order_title_style_line.
     */
    public void changeCurrentClickState(int positionIndex,TextView textView
                ,Class<? extends Fragment> clazz,String tag){
        if (textView != currentTextView) {
            textView.setTextColor(getResources().getColor(R.color.main));
            currentTextView.setTextColor(getResources().getColor(R.color.white));
                // The outer and middle tabs use different shapes, so the position picks both
                // backgrounds.
                switch (positionIndex){
                    case 0:
                        textView.setBackgroundResource(R.drawable.order_title_style);
                        if (mPositionIndex ==1 ){
                            currentTextView.setBackgroundResource(R.drawable.order_title_style_middle_line);
                        }else if (mPositionIndex == 2){
                            currentTextView.setBackgroundResource(R.drawable.order_title_style_right_line);
                        }
                        break;
                    case 1:
                        textView.setBackgroundResource(R.drawable.order_title_style_middle);
                        if (mPositionIndex ==0 ){
                            currentTextView.setBackgroundResource(R.drawable.order_title_style_line);
                        }else if (mPositionIndex == 2){
                            currentTextView.setBackgroundResource(R.drawable.order_title_style_right_line);
                        }
                        break;
                    case 2:
                        textView.setBackgroundResource(R.drawable.order_title_style_right);
                        if (mPositionIndex ==0 ){
                            currentTextView.setBackgroundResource(R.drawable.order_title_style_line);
                        }else if (mPositionIndex == 1){
                            currentTextView.setBackgroundResource(R.drawable.order_title_style_middle_line);
                        }
                        break;
                }

            // The state is updated only after restyling, because the old mPositionIndex and
            // currentTextView choose the previous label's background.
            mPositionIndex = positionIndex;
            currentTextView = textView;
            // The tags here match those used in showOrderView, so both paths request the same
            // child for a given tab.
            mFragmentController.add(clazz, tag, null);
        }
    }




}
