/*
 * Exercises the order tab of MainActivity from end to end. orderTab logs a member in, opens
 * MainActivity and selects tab index 2. Each test then reads the order lists from fragments held
 * by InfomationFragmentManager, taps rows or their buttons, follows the next started activity, and
 * checks both the shown texts and the rows in the server store. The field main is set only by
 * orderTab and read by opened and by many tests, so orderTab must run first. orders waits until a
 * page's ListView has a non-empty adapter, and ids, row and tap all build on it, so none of them
 * can report an empty page.
 */
package com.bm.ybk.user.view.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.bm.ybk.user.R;
import com.bm.ybk.user.StandInTestBase;
import com.bm.ybk.user.model.InfomationFragmentManager;
import com.bm.ybk.user.model.bean.ProductOrderBean;
import com.bm.ybk.user.view.appointment.AppointmentInfoActivity;
import com.bm.ybk.user.view.comment.CommentActivity;
import com.bm.ybk.user.view.main.MainActivity;
import com.bm.ybk.user.view.mine.ArchivesDetailsActivity;
import com.bm.ybk.user.view.mine.ChatViewActivity;
import com.bm.ybk.user.view.mine.UserRechargePayActivity;
import com.bm.ybk.user.view.mine.UserRechargeScuuessActivity;
import com.bm.ybk.user.view.recovery.ProjectDetailActivity;
import com.bm.ybk.user.view.recovery.ServerDetailActivity;
import com.corelibs.views.zoom.MultiZoomImageActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J51–J64: the order tab (MainActivity's third tab), its lists, detail screens, cancel, confirm, comment, share. */
public class OrderJobsTest extends StandInTestBase {
    /**
     * The activity opened by orderTab. Tests and opened read its started intents and its views.
     */
    private MainActivity main;

    /** Each test starts from the seed data. */
    @Before
    public void reseed() throws Exception {
        server.store().tables.putAll(Store.load().tables);
    }

    @Test
    public void j51_serviceOrdersByState() {
        orderTab(PHONE, PASSWORD);
        final View tabs = main.findViewById(R.id.stl_title_order);
        // shown joins the visible texts of the tab strip with spaces, so the expected string lists
        // each tab title followed by its count badge.
        waitUntil(() -> shown(tabs).equals("全部 待付款 1 待服务 1 待录档 1 待评价 2"));
        // Page 0 lists all of this member's service orders, highest id first.
        assertEquals("[16, 6, 5, 4, 3, 2, 1]", ids(page(0)));
        // Tab index 4 is the to-comment page, which holds orders 16 and 4.
        tab(tabs, 4);
        assertEquals("[16, 4]", ids(page(4)));
        View row = row(page(4), 4);
        // The right button's text is trimmed because it may carry padding spaces.
        assertEquals("待评价 评价", text(row, R.id.tv_pro_stutas) + " " + text(row, R.id.tv_right_btn).trim());
    }

    @Test
    public void j52_consultationOrders() {
        orderTab(PHONE, PASSWORD);
        click(main, R.id.tv_menu_home_qz);
        final View tabs = main.findViewById(R.id.stl_title_info_order);
        // The consultation tabs are read the same way as the service tabs: the titles with their
        // count badges.
        waitUntil(() -> shown(tabs).equals("已完成 待付款 1 待评价 1"));
        assertEquals("[9]", ids(consult(0)));
        tab(tabs, 1);
        assertEquals("[7]", ids(consult(1)));
    }

    @Test
    public void j53_loveCardOrders() {
        orderTab(PHONE, PASSWORD);
        click(main, R.id.tv_menu_home_hz);
        // ids works on any fragment that contains a ListView of ProductOrderBean, so it also reads
        // the love-card fragment.
        Fragment cards = main.getSupportFragmentManager().findFragmentByTag("item_money");
        assertEquals("[11, 10]", ids(cards));
        tap(cards, 10);
        final ConsultOrderDetailActivity detail = next(main, ConsultOrderDetailActivity.class);
        waitUntil(() -> t(detail, R.id.tv_order_num).equals("订单号：YBK2024000010"));
        assertEquals("实付： ￥50 余额支付", t(detail, R.id.tv_price_type) + " " + t(detail, R.id.tv_product_sumPrice)
                + " " + t(detail, R.id.tv_pay_type));
    }

    @Test
    public void j54_cancelUnpaidOrder() {
        orderTab(PHONE, PASSWORD);
        // Order 1 is unpaid, and its left button asks for a plain confirmation before cancelling.
        click(row(page(0), 1), R.id.tv_left_btn);
        assertEquals("确定取消该订单吗？", shadowOf(dialog()).getMessage());
        answer(AlertDialog.BUTTON_POSITIVE);
        // row builds a new row view from the adapter on each poll, so the wait sees the reloaded
        // status text.
        waitUntil(() -> text(row(page(0), 1), R.id.tv_pro_stutas).equals("交易取消"));
        assertEquals("8", stored(1, "status"));
    }

    /**
     * Cancelling the to-serve order 2 needs a reason. The rl_money option is stored as "太贵了", and
     * the typed text is stored as the cancel content.
     */
    @Test
    public void j55_cancelToServeOrderWithReason() {
        orderTab(PHONE, PASSWORD);
        tap(page(0), 2);
        final OrderDetailCommonActivity detail = next(main, OrderDetailCommonActivity.class);
        waitUntil(() -> t(detail, R.id.tv_order_num).equals("订单号：YBK2024000002"));
        click(detail, R.id.tv_cancel);
        answer(AlertDialog.BUTTON_POSITIVE);
        ServerOrderCancelReasonActivity reason = next(detail, ServerOrderCancelReasonActivity.class);
        click(reason, R.id.rl_money);
        type(reason, R.id.et_input_content, "改天再约");
        click(reason, R.id.tv_commnet_commit);
        waitForToast("提交成功");
        assertTrue(reason.isFinishing() && detail.isFinishing());
        assertEquals("8 太贵了 改天再约", stored(2, "status") + " " + stored(2, "cancelReason") + " " + stored(2, "cancelContent"));
        // The member's seed balance of 1000 plus the refund of 148, the amount order 2 was paid
        // (see j58), gives 1148.
        assertEquals("1148", Store.str(server.store().memberByPhone(PHONE), "balance"));
    }

    /**
     * Paying order 1 offline from the list. Confirming the success screen moves the pager to page
     * 2, the to-serve page, which then lists orders 2 and 1.
     */
    @Test
    public void j56_payPendingOrder() {
        orderTab(PHONE, PASSWORD);
        click(row(page(0), 1), R.id.tv_right_btn);
        final UserRechargePayActivity pay = next(main, UserRechargePayActivity.class);
        assertEquals("服务订单：李明华 ￥200", t(pay, R.id.tv_money_msg) + " " + t(pay, R.id.tv_money));
        click(pay, R.id.rl_line_next);
        click(pay, R.id.bt_sure);
        waitUntil(pay::isFinishing);
        UserRechargeScuuessActivity done = next(pay, UserRechargeScuuessActivity.class);
        assertEquals("成功支付200元", t(done, R.id.tv_money));
        assertEquals("1 4", stored(1, "status") + " " + stored(1, "payType"));
        click(done, R.id.bt_sure);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager_order)).getCurrentItem());
        assertEquals("[2, 1]", ids(page(2)));
    }

    /** Paying a service order while the tab shows 咨询订单 brings back 服务订单 on its to-serve page. */
    @Test
    public void j56_payWhileConsultationsShown() {
        orderTab(PHONE, PASSWORD);
        click(main, R.id.tv_menu_home_qz);
        final OrderDetailCommonActivity detail = launch(OrderDetailCommonActivity.class,
                OrderDetailCommonActivity.getLaunchIntent(main, 1, 0));
        waitUntil(() -> t(detail, R.id.tv_order_num).equals("订单号：YBK2024000001"));
        click(detail, R.id.tv_pay);
        UserRechargePayActivity pay = next(detail, UserRechargePayActivity.class);
        click(pay, R.id.rl_line_next);
        click(pay, R.id.bt_sure);
        waitUntil(pay::isFinishing);
        click(next(pay, UserRechargeScuuessActivity.class), R.id.bt_sure);
        // The service-order fragment tagged "item_product" becomes visible again even though
        // consultations were shown before the payment.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("item_product").isVisible());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager_order)).getCurrentItem());
    }

    /**
     * The second member's order 12 was paid offline, so its confirm dialog asks about the offline
     * payment. Confirming it moves the pager to page 3 and stores status 2.
     */
    @Test
    public void j57_confirmServiceDone() {
        orderTab(PHONE2, PASSWORD2);
        click(row(page(0), 12), R.id.tv_right_btn);
        assertEquals("请确认已线下付款，服务已完成", shadowOf(dialog()).getMessage());
        answer(AlertDialog.BUTTON_POSITIVE);
        final ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager_order);
        waitUntil(() -> pager.getCurrentItem() == 3);
        assertEquals("[12]", ids(page(3)));
        assertEquals("2", stored(12, "status"));
    }

    /** The confirm dialog asks about the offline payment only when the order was paid offline. */
    @Test
    public void j57_confirmAsksOnlinePaidOrderPlainly() {
        orderTab(PHONE, PASSWORD);
        click(row(page(0), 2), R.id.tv_right_btn);
        assertEquals("确认服务已完成吗？", shadowOf(dialog()).getMessage());
        // The negative answer leaves order 2 at status 1.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("1", stored(2, "status"));
    }

    @Test
    public void j58_orderDetail() {
        orderTab(PHONE, PASSWORD);
        tap(page(0), 2);
        final OrderDetailCommonActivity detail = next(main, OrderDetailCommonActivity.class);
        waitUntil(() -> t(detail, R.id.tv_order_num).equals("订单号：YBK2024000002"));
        // The detail shows a price of 168 and a coupon of 20, and 168 − 20 gives the 148 paid from
        // the balance.
        assertEquals("待服务 姓名：张小明 电话：13800138000 陈建国 全身推拿 ￥168元 (优惠劵 -￥20.0) ￥148元 余额支付 力度轻一点",
                t(detail, R.id.tv_order_type) + " " + t(detail, R.id.tv_name) + " " + t(detail, R.id.tv_phone) + " "
                        + t(detail, R.id.tv_product_person_name) + " " + t(detail, R.id.tv_product_title) + " "
                        + t(detail, R.id.tv_product_price) + " " + t(detail, R.id.tv_product_other_price) + " "
                        + t(detail, R.id.tv_product_sumPrice) + " " + t(detail, R.id.tv_pay_type) + " "
                        + t(detail, R.id.tv_order_backups));
        click(detail, R.id.rl_prodcut_user);
        // The technician row opens ServerDetailActivity with id 3, and the project row opens
        // ProjectDetailActivity with project id 5.
        assertEquals(3, opened(ServerDetailActivity.class).getIntExtra("id", 0));
        click(detail, R.id.rl_prodcut_info);
        assertEquals(5, opened(ProjectDetailActivity.class).getLongExtra(ProjectDetailActivity.EXTRA_PROJECT_ID, 0));
    }

    /** An assessment order shows its report images; a tap opens them zoomed. */
    @Test
    public void j58_assessmentOrderShowsReportImages() {
        orderTab(PHONE, PASSWORD);
        tap(page(0), 3);
        final OrderDetailCommonActivity detail = next(main, OrderDetailCommonActivity.class);
        waitUntil(() -> t(detail, R.id.tv_order_num).equals("订单号：YBK2024000003"));
        ViewGroup images = (ViewGroup) detail.findViewById(R.id.recyclerView);
        // Order 3 is waiting for an archive and carries two report images in its recycler view.
        assertEquals("待录档 2", t(detail, R.id.tv_order_type) + " " + images.getChildCount());
        // Tapping the second image opens the zoom screen with both urls and index 1.
        images.getChildAt(1).findViewById(R.id.iv_pic).performClick();
        Intent zoom = opened(MultiZoomImageActivity.class);
        assertEquals("[upload/report/r3a.jpg, upload/report/r3b.jpg] 1", zoom.getStringArrayListExtra(
                "urls") + " " + zoom.getIntExtra("index", 0));
    }

    @Test
    public void j59_finishedOrderDetail() {
        orderTab(PHONE, PASSWORD);
        tap(page(0), 5);
        final OrderDetailFinishAndCommentActivity detail = next(main, OrderDetailFinishAndCommentActivity.class);
        waitUntil(() -> t(detail, R.id.tv_order_num).equals("订单号：YBK2024000005"));
        assertEquals("交易完成 王丽 颈椎病康复 余额支付 王老师评估很仔细，给出的康复方案很实用。", t(detail, R.id.tv_order_type) + " "
                + t(detail, R.id.tv_product_shopping_name) + " " + t(detail, R.id.tv_product_title) + " "
                + t(detail, R.id.tv_pay_type) + " " + t(detail, R.id.tv_commnet_conent));
        // A finished order that already has a comment hides the comment button.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_comment).getVisibility());
        click(detail, R.id.rl_look_history);
        opened(ArchivesDetailsActivity.class);
    }

    /** A to-comment order: no archive yet, and the comment button leads to J60. */
    @Test
    public void j59_toCommentOrderHasNoArchiveYet() {
        orderTab(PHONE, PASSWORD);
        tap(page(0), 4);
        final OrderDetailFinishAndCommentActivity detail = next(main, OrderDetailFinishAndCommentActivity.class);
        waitUntil(() -> t(detail, R.id.tv_order_num).equals("订单号：YBK2024000004"));
        assertEquals("待评价", t(detail, R.id.tv_order_type));
        // Order 4 has no archive, so the history row only shows a toast.
        click(detail, R.id.rl_look_history);
        assertEquals("暂无档案信息", toast());
        click(detail, R.id.tv_comment);
        assertEquals("4", opened(OrderCommentActivity.class).getStringExtra("orderId"));
    }

    @Test
    public void j60_rateAndCommentOrder() {
        orderTab(PHONE, PASSWORD);
        click(row(page(0), 4), R.id.tv_right_btn);
        final OrderCommentActivity comment = next(main, OrderCommentActivity.class);
        ((ViewGroup) comment.findViewById(R.id.ll_start)).getChildAt(3).performClick();
        type(comment, R.id.et_comment, "推拿师很专业");
        click(comment, R.id.tv_commnet_commit);
        waitUntil(comment::isFinishing);
        JsonObject c = server.store().where("comments", "orderId", 4).get(0);
        assertEquals("推拿师很专业 4", Store.str(c, "content") + " " + Store.str(c, "score"));
        // Submitting the comment moves order 4 from status 3 to 4.
        assertEquals("4", stored(4, "status"));
    }

    @Test
    public void j60_commentNeedsTextAndStars() {
        orderTab(PHONE, PASSWORD);
        click(row(page(0), 4), R.id.tv_right_btn);
        OrderCommentActivity comment = next(main, OrderCommentActivity.class);
        // Text is checked before stars: with neither given, the toast asks for text; once text is
        // typed, it asks for stars. Order 4 keeps status 3.
        click(comment, R.id.tv_commnet_commit);
        assertEquals("请输入评价内容", toast());
        type(comment, R.id.et_comment, "很好");
        click(comment, R.id.tv_commnet_commit);
        assertEquals("请选择服务星级", toast());
        assertEquals("3", stored(4, "status"));
    }

    @Test
    public void j61_consultAgain() {
        orderTab(PHONE, PASSWORD);
        click(main, R.id.tv_menu_home_qz);
        // Consulting again on order 9 first asks for confirmation, then creates a new consultation
        // order on the server.
        click(row(consult(0), 9), R.id.tv_right_btn);
        assertEquals("确定提交咨询订单吗？", shadowOf(dialog()).getMessage());
        answer(AlertDialog.BUTTON_POSITIVE);
        // The pay screen starts only after the server has answered the create request, so the test
        // waits for a started activity.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        UserRechargePayActivity pay = next(main, UserRechargePayActivity.class);
        assertEquals("在线咨询 ￥30", t(pay, R.id.tv_money_msg) + " " + t(pay, R.id.tv_money));
        // The new order is appended last in the orders table, with orderType 2, status 0 and
        // doctor id 1.
        JsonObject o = server.store().t("orders").get(server.store().t("orders").size() - 1);
        assertEquals("2 0 1", Store.str(o, "orderType") + " " + Store.str(o, "status") + " " + Store.str(o, "doctorId"));
    }

    /** A cancelled service order books the same project with the same technician again. */
    @Test
    public void j61_bookAgain() {
        orderTab(PHONE, PASSWORD);
        // The right button of cancelled order 6 books again, and the booking intent carries
        // technician id 5.
        click(row(page(0), 6), R.id.tv_right_btn);
        Intent book = opened(AppointmentInfoActivity.class);
        assertEquals("5", book.getStringExtra("technicianId"));
    }

    @Test
    public void j62_shareFinishedOrder() {
        orderTab(PHONE, PASSWORD);
        // The left button of finished order 5 opens a share dialog.
        click(row(page(0), 5), R.id.tv_left_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_chat_friend).performClick();
        // opened(null) skips the class check because the started intent wraps the send intent in
        // EXTRA_INTENT. Its text must end with order 5's share link.
        Intent send = opened(null).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://203.0.113.10:8084/yibk-app/share/shareOrder?id=5"));
    }

    @Test
    public void j63_consultOrderDetailAndChat() {
        orderTab(PHONE, PASSWORD);
        click(main, R.id.tv_menu_home_qz);
        tab(main.findViewById(R.id.stl_title_info_order), 2);
        tap(consult(2), 8);
        final ConsultOrderDetailActivity detail = next(main, ConsultOrderDetailActivity.class);
        waitUntil(() -> t(detail, R.id.tv_order_num).equals("订单号：YBK2024000008"));
        assertEquals("待评价 ￥20 余额支付", t(detail, R.id.tv_order_type) + " " + t(detail, R.id.tv_product_sumPrice) + " "
                + t(detail, R.id.tv_pay_type));
        click(detail, R.id.rl_look_chat);
        // The chat intent is addressed by a data uri whose targetId query is 3.
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals("3", chat.getData().getQueryParameter("targetId"));
        // The component is resolved through the package manager so that launch can build
        // ChatViewActivity from an implicit intent.
        chat.setComponent(detail.getPackageManager().resolveActivity(chat, 0).getComponentInfo().getComponentName());
        ChatViewActivity screen = launch(ChatViewActivity.class, chat);
        assertTrue(t(screen, R.id.tv_left_time).startsWith("剩余咨询时间："));
    }

    @Test
    public void j64_allCommentsOfProject() {
        orderTab(PHONE, PASSWORD);
        tap(page(0), 2);
        final OrderDetailCommonActivity detail = next(main, OrderDetailCommonActivity.class);
        waitUntil(() -> t(detail, R.id.tv_order_num).equals("订单号：YBK2024000002"));
        click(detail, R.id.rl_prodcut_info);
        ProjectDetailActivity project = next(detail, ProjectDetailActivity.class);
        click(project, R.id.ll_comments);
        final CommentActivity comments = next(project, CommentActivity.class);
        // The comment list is read through shown, which waits until the seeded comment text
        // appears among the visible texts.
        waitUntil(() -> shown(comments.findViewById(R.id.ptr_comments)).contains("手法不错，就是稍微有点轻。"));
    }

    // ---- helpers ----

    /** Logs in, opens MainActivity (with a city chosen) and its order tab. */
    private void orderTab(String phone, String password) {
        // The city is saved before MainActivity is launched so that it starts with a city chosen.
        login(phone, password);
        saveCity("深圳市");
        main = launch(MainActivity.class);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        idle();
    }

    /** The service-order list page i (0 all … 4 to comment). */
    private Fragment page(int i) {
        // The fragments are held in static lists, so the lists reflect the MainActivity opened
        // most recently.
        return InfomationFragmentManager.productOrderFragments.get(i);
    }

    /**
     * The consultation-order pages are held in the same way as the service-order pages.
     */
    private Fragment consult(int i) {
        return InfomationFragmentManager.chatOrderFragments.get(i);
    }

    /**
     * Clicks tab i, which is child i of the strip's first child.
     */
    private static void tab(View tabs, int i) {
        ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(i).performClick();
    }

    /** Taps an order's row. */
    private void tap(Fragment page, int orderId) {
        // Passes a fresh row view as the clicked view. The loop does not stop at the first match,
        // so every position holding the order is clicked.
        View row = row(page, orderId);
        ListView lv = lv(page);
        for (int i = 0; i < lv.getCount(); i++) {
            Object o = lv.getItemAtPosition(i);
            if (o instanceof ProductOrderBean && ((ProductOrderBean) o).id == orderId) lv.performItemClick(row, i, i);
        }
        idle();
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private void answer(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    private static String t(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen just opened (not started here), checked by its class. */
    private Intent opened(Class<?> type) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (type != null) assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private String stored(int orderId, String field) {
        return Store.str(server.store().get("orders", orderId), field);
    }

    /** The orders the page lists, once its answer is in. */
    private List<ProductOrderBean> orders(final Fragment page) {
        // Waits for the fragment's view, a ListView adapter, and at least one item.
        waitUntil(() -> page.getView() != null && lv(page).getAdapter() != null && !lv(page).getAdapter().isEmpty());
        List<ProductOrderBean> out = new ArrayList<>();
        for (int i = 0; i < lv(page).getAdapter().getCount(); i++) {
            Object o = lv(page).getAdapter().getItem(i);
            // Items of other types are skipped, so only orders are returned.
            if (o instanceof ProductOrderBean) out.add((ProductOrderBean) o);
        }
        return out;
    }

    private String ids(Fragment page) {
        List<Integer> ids = new ArrayList<>();
        // Returns the order ids in list order, formatted as a list string such as "[11, 10]".
        for (ProductOrderBean o : orders(page)) ids.add(o.id);
        return ids.toString();
    }

    /** The row of an order, as the list shows it. */
    private View row(Fragment page, int orderId) {
        List<ProductOrderBean> all = orders(page);
        for (int i = 0; i < all.size(); i++) {
            // Builds a new row for position i without a recycled view, so its texts reflect the
            // adapter's current data.
            if (all.get(i).id == orderId) return lv(page).getAdapter().getView(i, null, lv(page));
        }
        // Fails the test when the page does not list the order.
        throw new AssertionError("order " + orderId + " not listed");
    }

    private static ListView lv(Fragment page) {
        // The page's first ListView, found depth-first in its view tree.
        return find(page.getView(), ListView.class);
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /** The texts a user sees in the view, in order. */
    private static String shown(View v) {
        // A view that is GONE or INVISIBLE contributes nothing, and a TextView is a leaf. Groups
        // join their children's non-empty texts with single spaces, so a tab holding "待付款" and a
        // badge "1" gives "待付款 1".
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText().toString().trim();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            String s = shown(((ViewGroup) v).getChildAt(i));
            if (!s.isEmpty()) sb.append(sb.length() > 0 ? " " : "").append(s);
        }
        return sb.toString();
    }
}
