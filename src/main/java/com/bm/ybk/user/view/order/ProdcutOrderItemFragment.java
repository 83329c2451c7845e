/*
 * Shows one tab of an order list, holding either product orders or consultation orders, and turns
 * list events and row button taps into presenter requests or new screens. On init it registers
 * itself as the list's refresh/load-more callback, row click listener and left/right button
 * listener, then requests the first page for the parent type and tab index that
 * InfomationFragmentManager reports. The presenter answers through the ProductOrderView callbacks,
 * which render rows, stop the refresh indicator, turn off load-more or log the user out on a token
 * error. The productOrderBean field holds the order whose button was tapped last, and the share
 * sheet, the dialog callbacks and the success callbacks all read it, so a button handler has to
 * set it before any of them run.
 */
package com.bm.ybk.user.view.order;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;

import cn.sharesdk.ShareHelp;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bm.ybk.common.util.DialogHelp;
import com.bm.ybk.common.widget.DialogNornalStyle;
import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.ProductOrderAdapter;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.InfomationFragmentManager;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.ProductOrderBean;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.ProductOrderPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.appointment.AppointmentInfoActivity;
import com.bm.ybk.user.view.interfaces.ProductOrderView;
import com.bm.ybk.user.view.mine.UserRechargePayActivity;
import com.bm.ybk.user.widget.ProductOrderListView;
import com.corelibs.base.BaseFragment;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class ProdcutOrderItemFragment extends BaseFragment<ProductOrderView, ProductOrderPresenter> implements
        ProductOrderView, PtrAutoLoadMoreLayout.RefreshLoadCallback, AdapterView.OnItemClickListener, ProductOrderAdapter.LeftBtnListener
        , ProductOrderAdapter.RightBtnListener, View.OnClickListener, DialogHelp.DialogTrueCallBack {
    /**
     * Filled by the view binder from R.id.list_content and set back to null on unbind; every list
     * and loading call in this class goes through it.
     */
    @Bind(R.id.list_content)
    ProductOrderListView listContent;
    /**
     * Order whose left or right button was tapped last; it stays set after the tap, so later
     * callbacks such as cancelOrderSuccess and dialogTrueCallBackListener act on that same order.
     */
    private ProductOrderBean productOrderBean;
    /**
     * Share sheet created by shareOrder; onClick dismisses it whichever of its three rows is
     * tapped.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_all_item;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Wires the list callbacks to this fragment, then starts the first load of the current tab
        // with the refresh flag set to true.
        addLinstener();
        checkParentFragmentIndex();
        listContent.setleftBtnListener(this);
        listContent.setRightBtnListener(this);
    }

    /**
     * The same pull layout serves both refreshing and load-more, so one callback registration
     * covers onRefreshing and onLoading; row clicks are taken from the inner AutoLoadMoreListView.
     */
    public void addLinstener() {
        listContent.getPrtLayout().setRefreshLoadCallback(this);
        PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrAutoLoadMoreLayout = listContent.getPrtLayout();
        ptrAutoLoadMoreLayout.getPtrView().setOnItemClickListener(this);
    }

    /**
     * 判断父Fragment 是 商品订单还是 资讯订单
     */
    public void checkParentFragmentIndex() {
        // Parent type 0 is the product-order parent and 1 the consultation-order parent; any other
        // value requests nothing.
        switch (InfomationFragmentManager.getParentFragmentType(this)) {
            case 0:
                checkCurrentFragmentIndex(true);
                break;
            case 1:
                checkCurrentInfoFragmentIndex(true);
                break;
        }

    }

    /**
     * 判断商品订单 当前是哪一个订单的Fragment
     */
    public void checkCurrentFragmentIndex(boolean flagRefresh) {
        // flagRefresh is passed through to the presenter: true from init and pull-to-refresh,
        // false from load-more. Order type is always "1" here; tab 0 passes null as the status
        // argument and tabs 1 to 4 pass "0" to "3", so tab 2, for example, calls
        // requestOrderListData(flag, "1", "1"). Nothing is requested while presenter is null or
        // for any other tab index.
        if (presenter != null) {
            switch (InfomationFragmentManager.getProdcutOrderCurrentFragmentIndex(this)) {
                case 0:
                    presenter.requestOrderListData(flagRefresh, "1", null);
                    break;
                case 1:
                    presenter.requestOrderListData(flagRefresh, "1", "0");
                    break;
                case 2:
                    presenter.requestOrderListData(flagRefresh, "1", "1");
                    break;
                case 3:
                    presenter.requestOrderListData(flagRefresh, "1", "2");
                    break;
                case 4:
                    presenter.requestOrderListData(flagRefresh, "1", "3");
                    break;

            }
        }
    }

    /*
    判断资讯订单 当前是那种订单Fragment*/

    public void checkCurrentInfoFragmentIndex(boolean flagRes) {
        // Works like checkCurrentFragmentIndex but with order type "2" and three tabs that map to
        // statuses "4", "0" and "3"; tab 1, for example, requests status "0", and any other index
        // requests nothing.
        if (presenter != null) {
            switch (InfomationFragmentManager.getProdcutOrderCurrentFragmentIndex(this)) {
                case 0:
                    presenter.requestOrderListData(flagRes, "2", "4");
                    break;
                case 1:
                    presenter.requestOrderListData(flagRes, "2", "0");
                    break;
                case 2:
                    presenter.requestOrderListData(flagRes, "2", "3");
                    break;

            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Completes the pull layout through hideLoading as soon as the view exists.
        onLoadingCompleted();
    }

    @Override
    protected ProductOrderPresenter createPresenter() {
        return new ProductOrderPresenter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Product-order rows open a detail screen chosen by status; consultation rows always open
        // ConsultOrderDetailActivity with the row's id, its raw status and mode 0.
        if (InfomationFragmentManager.getParentFragmentType(this) == 0) {
            String orderStutas = ((ProductOrderBean) parent.getAdapter().getItem(position)).status;
            int orderId = ((ProductOrderBean) parent.getAdapter().getItem(position)).id;
            // Statuses "0", "1" and "2" open OrderDetailCommonActivity with modes 0, 1 and 2, and
            // "8" opens it with mode 4. Status "3" opens OrderDetailFinishAndCommentActivity with
            // mode 3 and "4" opens it with mode 5. Any other status opens nothing, and the status
            // must not be null, because a switch on a null String throws NullPointerException.
            switch (orderStutas) {
                //待付款
                case "0":
                    startActivity(OrderDetailCommonActivity.getLaunchIntent(getActivity(), orderId, 0));
                    break;
                //待服务

                case "1":
                    startActivity(OrderDetailCommonActivity.getLaunchIntent(getActivity(), orderId, 1));
                    break;
                //服务中
                case "2":
                    startActivity(OrderDetailCommonActivity.getLaunchIntent(getActivity(), orderId, 2));
                    break;
                //已完成待评论
                case "3":
                    startActivity(OrderDetailFinishAndCommentActivity.getOrderDetailIntent(getActivity(), orderId, 3));
                    break;
                //询问中
                case "4":

                    startActivity(OrderDetailFinishAndCommentActivity.getOrderDetailIntent(getActivity(), orderId, 5));
                    break;
                //已完成 不可以评论
                case "8":
                    startActivity(OrderDetailCommonActivity.getLaunchIntent(getActivity(), orderId, 4));

                    break;


            }

        } else {
            startActivity(ConsultOrderDetailActivity.getLaunchIntent(getActivity(), ((ProductOrderBean) parent.getAdapter().getItem(position)).id, ((ProductOrderBean) parent.getAdapter().getItem(position)).status, 0));
        }

    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        // Load-more callback: repeats the current tab's request with the refresh flag false.
        switch (InfomationFragmentManager.getParentFragmentType(this)) {
            case 0:
                checkCurrentFragmentIndex(false);
                break;
            case 1:
                checkCurrentInfoFragmentIndex(false);
                break;
        }


    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Only refreshes that are not automatic are handled here. They re-enable load-more, which
        // onAllPageLoaded may have turned off, before asking for the tab's data again with the
        // refresh flag true.
        if (!frame.isAutoRefresh()) {
            listContent.getPrtLayout().enableLoading();
            switch (InfomationFragmentManager.getParentFragmentType(this)) {
                case 0:
                    checkCurrentFragmentIndex(true);
                    break;
                case 1:
                    checkCurrentInfoFragmentIndex(true);
                    break;
            }

        }
    }

    @Override
    public void renderInfomations(boolean reload, List<ProductOrderBean> listData) {
        // Hands the presenter's rows and its reload flag to the list for display.
        listContent.renderProjectData(reload, listData);
    }

    @Override
    public void tokenError() {
        // Clears the session and the stored User, opens the login screen and finishes the host
        // activity, so pressing back does not return to this list.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(getActivity()));
        getActivity().finish();
    }

    @Override
    public void onLoadingCompleted() {
        hideLoading();
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading drive the pull layout's refresh indicator: setRefreshing
        // shows it and complete stops it.
        listContent.getPrtLayout().setRefreshing();
    }

    @Override
    public void hideLoading() {
        listContent.getPrtLayout().complete();
    }

    @Override
    public void onAllPageLoaded() {
        // Turns off load-more once the presenter reports the last page; a manual refresh turns it
        // back on.
        listContent.getPrtLayout().disableLoading();
    }

    @Override
    public void leftBtnListener(ProductOrderBean productOrderBean) {
        // Status "4" always opens the share sheet, whatever the order type. Every other status
        // shows a confirm dialog for order type "1" or "2", and any other order type does nothing.
        this.productOrderBean = productOrderBean;
        if (productOrderBean.status.equals("4")) {
            shareOrder();
        } else {
            switch (productOrderBean.orderType) {
                //取消产品订单
                case "1":
                    // Unpaid product orders (status "0") are cancelled by the presenter directly
                    // after confirmation. For any other status, confirming opens
                    // ServerOrderCancelReasonActivity for the order id instead.
                    if (productOrderBean.status.equals("0")) {
                        DialogHelp.getInstance().nornalTrueAndCancelDialog(getActivity(), R.string.dialog_title, R.string.dialog_order_conent_cancel, R.string.dialog_true, R.string.dialog_cancel, new DialogHelp.DialogTrueCallBack() {
                            @Override
                            public void dialogTrueCallBackListener() {
                                presenter.requestCancelOrder("" + productOrderBean.id, null, null, "waitPay");
                            }
                        });
                    } else {

                        DialogHelp.getInstance().nornalTrueAndCancelDialog(getActivity(), R.string.dialog_title, R.string.dialog_order_conent_cancel, R.string.dialog_true, R.string.dialog_cancel, new DialogHelp.DialogTrueCallBack() {
                            @Override
                            public void dialogTrueCallBackListener() {
                                startActivity(ServerOrderCancelReasonActivity.getLauchIntent(getActivity(), productOrderBean.id));

                            }
                        });


                    }
                    break;
                //取消资讯订单
                case "2":
                    // Consultation orders are cancelled directly whatever their status, with the
                    // same arguments as unpaid product orders.
                    DialogHelp.getInstance().nornalTrueAndCancelDialog(getActivity(), R.string.dialog_title, R.string.dialog_order_conent_cancel, R.string.dialog_true, R.string.dialog_cancel, new DialogHelp.DialogTrueCallBack() {
                        @Override
                        public void dialogTrueCallBackListener() {
                            presenter.requestCancelOrder("" + productOrderBean.id, null, null, "waitPay");
                        }
                    });

                    break;
            }


        }
    }

    @Override
    public void cancelOrderSuccess() {
        // Reads the order stored by leftBtnListener to choose the RxBus tag:
        // "SwitchToCommentsFragmentEvent" for order type "1" and "InfoOrderFragment" for any other
        // type, both carrying index 0.
        if (productOrderBean.orderType.equals("1")) {
            RxBus.getDefault().send(new ProductOrderAdapter.SwitchToCommentsFragmentEvent(0), "SwitchToCommentsFragmentEvent");
        } else {
            RxBus.getDefault().send(new ProductOrderAdapter.SwitchToCommentsFragmentEvent(0), "InfoOrderFragment");
        }
    }

    public void shareOrder() {
        // dialog must be assigned before initDialogWidget runs, because that method looks up the
        // row views inside it.
        dialog = DialogNornalStyle.dialogStyleFromIOS(getActivity(), R.layout.dialog_nornal_ios);
        initDialogWidget();
    }

    public void initDialogWidget() {
        // Each of the three row ids must exist in R.layout.dialog_nornal_ios; findViewById returns
        // null otherwise and the setOnClickListener call below would throw.
        LinearLayout ll_chat_friend = ((LinearLayout) dialog.findViewById(R.id.ll_chat_friend));
        LinearLayout ll_chat_com = ((LinearLayout) dialog.findViewById(R.id.ll_chat_com));
        LinearLayout ll_cancel = ((LinearLayout) dialog.findViewById(R.id.ll_cancel));
        ll_chat_friend.setOnClickListener(this);
        ll_chat_com.setOnClickListener(this);
        ll_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both share rows send the order's picture and a link that joins a fixed server base, the
        // path from getShareUrl and "?id=" plus the order id, so order id 12 gives a link ending
        // in share/shareOrder?id=12. The first row targets WeChat friends and the second WeChat
        // Moments, and each then closes the sheet; the cancel row only closes it.
        switch (v.getId()) {
            case R.id.ll_chat_friend:
                ShareHelp.showShare(getActivity(), Wechat.NAME, false, ValidationUtil.getPicUrl(productOrderBean.picture), getResources(), "", "", "http://203.0.113.10:8084/yibk-app/" + getShareUrl() + "?id=" + productOrderBean.id);
                dialog.dismiss();
                break;
            case R.id.ll_chat_com:
                ShareHelp.showShare(getActivity(), WechatMoments.NAME, false, ValidationUtil.getPicUrl(productOrderBean.picture), getResources(), "", "", "http://203.0.113.10:8084/yibk-app/" + getShareUrl() + "?id=" + productOrderBean.id);
                dialog.dismiss();
                break;
            case R.id.ll_cancel:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Returns the share path for order type "1" or "2" and an empty string for any other type.
     */
    public String getShareUrl() {
        String s = "";
        switch (productOrderBean.orderType) {
            //商品订单
            case "1":
                s = "share/shareOrder";
                break;
            //资讯订单
            case "2":
                s = "share/shareOrder";
                break;
        }
        return s;
    }

    @Override
    public void rightBtnListener(ProductOrderBean productOrderBean) {
        // All handling of the right button happens in onClickByStutas.
        onClickByStutas(productOrderBean);
    }

    public void onClickByStutas(ProductOrderBean item) {
        // Stores the tapped order first, because getSubmitOrderBean, getPayType, the confirm
        // callbacks and orderSuccess read the field rather than the item parameter.
        productOrderBean = item;
        switch (item.status) {
            //待付款
            case "0":
                // Opens the pay screen with the amount as a string and a SubmitOrderBean copied
                // from this order; the tag "projuctOrder" or "chatOrder" tells product orders from
                // consultation orders.
                if (item.orderType.equals("1")) {
                    startActivity(UserRechargePayActivity.getLaunchIntent(getActivity(), "" + item.actuallyPaid, "projuctOrder", getSubmitOrderBean(), "", ""));
                } else {
                    startActivity(UserRechargePayActivity.getLaunchIntent(getActivity(), "" + item.actuallyPaid, "chatOrder", getSubmitOrderBean(), "", ""));
                }
                break;
            //确认服务
            case "1":
                // Offline-paid orders get the dialog_order_conent_line text and all other orders
                // get dialog_order_conent. Confirming either dialog calls this fragment's own
                // dialogTrueCallBackListener.
                if (getPayType()) {
                    DialogHelp.getInstance().nornalTrueAndCancelDialog(getActivity(), R.string.dialog_title, R.string.dialog_order_conent_line, R.string.dialog_true, R.string.dialog_cancel, this);
                } else {
                    DialogHelp.getInstance().nornalTrueAndCancelDialog(getActivity(), R.string.dialog_title, R.string.dialog_order_conent, R.string.dialog_true, R.string.dialog_cancel, this);
                }
                break;
            //去评论
            case "3":
                startActivity(OrderCommentActivity.getLaunchIntent(getActivity(), "" + item.id));
                break;
            //重新预约
            case "4":
                // Product orders reopen the appointment screen with a Project rebuilt from the
                // order and its mapped project type. Consultation orders first confirm and then
                // submit a new chat order through DialogTrueCallBackListener.
                if (productOrderBean.orderType.equals("1")) {
                    startActivity(AppointmentInfoActivity.getLaunchIntent(getActivity(), getProjuctBean(item), getProjectType(item), "" + item.doctorId, ""));
                } else {
                    DialogHelp.getInstance().nornalTrueAndCancelDialog(getActivity(), R.string.dialog_title, R.string.dialog_order_submit_conent_chat, R.string.dialog_true, R.string.dialog_cancel, new DialogTrueCallBackListener());
                }
                break;

            //重新询问
            case "8":
                // Handled the same way as status "4".
                if (productOrderBean.orderType.equals("1")) {
                    startActivity(AppointmentInfoActivity.getLaunchIntent(getActivity(), getProjuctBean(item), getProjectType(item), "" + item.doctorId, ""));
                } else {
                    DialogHelp.getInstance().nornalTrueAndCancelDialog(getActivity(), R.string.dialog_title, R.string.dialog_order_submit_conent_chat, R.string.dialog_true, R.string.dialog_cancel, new DialogTrueCallBackListener());
                }
                break;

            case "2":


                break;
        }
    }

    //是否是线下支付
    public boolean getPayType() {
        // A payType counts as offline payment only when it passes validateStringNotNull and equals
        // "4"; the check comes first so that equals is not called on a missing value.
        return ValidationUtil.validateStringNotNull(productOrderBean.payType) && productOrderBean.payType.equals("4");
    }

    /**
     * Copies into a new Project the fields the appointment screen needs; the Project id comes from
     * the order's projectId, not from the order id.
     */
    public Project getProjuctBean(ProductOrderBean item) {
        Project bean = new Project();
        bean.projectName = item.projectName;
        bean.assessPrice = item.assessPrice;
        bean.assessUnits = item.assessUnits;
        bean.assessStandard = item.assessStandard;
        bean.recoveryPrice = item.recoveryPrice;
        bean.recoveryUnits = item.recoveryUnits;
        bean.recoveryStandard = item.recoveryStandard;
        bean.picture = item.picture;
        bean.id = item.projectId;
        bean.projectType = item.projectType;
        return bean;
    }

    /**
     * Maps "spa" to PHYSIOTHERAPY, "recovery" to RECOVERY and "masseur" to MESSAGE; any other
     * value returns null, and a null projectType makes the switch throw NullPointerException.
     */
    public AppointmentInfoActivity.ProjectType getProjectType(ProductOrderBean item) {
        AppointmentInfoActivity.ProjectType pt = null;
        switch (item.projectType) {
            case "spa":
                pt = AppointmentInfoActivity.ProjectType.PHYSIOTHERAPY;
                break;
            case "recovery":
                pt = AppointmentInfoActivity.ProjectType.RECOVERY;
                break;
            case "masseur":
                pt = AppointmentInfoActivity.ProjectType.MESSAGE;
                break;
        }
        return pt;
    }

    /**
     * Built from the field, not from a parameter, so onClickByStutas must set productOrderBean
     * before calling this.
     */
    public SubmitOrderBean getSubmitOrderBean() {
        SubmitOrderBean submitOrderBean = new SubmitOrderBean();
        submitOrderBean.doctorId = productOrderBean.doctorId;
        submitOrderBean.number = productOrderBean.number;
        submitOrderBean.actuallyPaid = productOrderBean.actuallyPaid;
        submitOrderBean.doctorName = productOrderBean.doctorName;
        return submitOrderBean;
    }

    @Override
    public void dialogTrueCallBackListener() {
        // Answer to the confirm-service dialog from onClickByStutas; sends the stored order's id
        // and project type to the presenter.
        presenter.tureOrder("" + productOrderBean.id, productOrderBean.projectType);
    }

    @Override
    public void tureOrderSuccess() {
        // After a service is confirmed, sends index 3 to listeners on the
        // "SwitchToCommentsFragmentEvent" tag.
        RxBus.getDefault().send(new ProductOrderAdapter.SwitchToCommentsFragmentEvent(3), "SwitchToCommentsFragmentEvent");
    }

    @Override
    public void orderSuccess() {
        // Opens the pay screen as a chat order with the stored order's amount and no
        // SubmitOrderBean, unlike the status "0" path.
        startActivity(UserRechargePayActivity.getLaunchIntent(getActivity(), "" + productOrderBean.actuallyPaid, "chatOrder", null, "", ""));
    }

    /**
     * Confirm handler used when re-booking or re-asking a consultation order: it submits a new
     * chat order for the stored order's doctor, with type "2" and the same paid amount.
     */
    private final class DialogTrueCallBackListener implements DialogHelp.DialogTrueCallBack {
        @Override
        public void dialogTrueCallBackListener() {
            presenter.submitChatOrder(productOrderBean.doctorId, "2", "" + productOrderBean.actuallyPaid);
        }
    }
}
