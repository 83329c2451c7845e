/*
 * Drives the pay screen under Robolectric as a user would. Each test logs in, opens an order
 * detail or the pay screen directly, taps views and dialog buttons, and then checks both the texts
 * on screen and the order and member rows held by the server store. reseed restores the store
 * before every test, so the status, payType and balance checks start from seed values. payScreen,
 * askPassword and password are used in that order: the first returns the pay activity, the second
 * taps confirm and waits for the new non-progress dialog, and the third fills that dialog's field
 * and presses its positive button.
 */
package com.bm.ybk.user.view.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.bm.ybk.user.R;
import com.bm.ybk.user.StandInTestBase;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.view.main.MainActivity;
import com.bm.ybk.user.view.order.ConsultOrderDetailActivity;
import com.bm.ybk.user.view.order.OrderDetailCommonActivity;
import com.bm.ybk.user.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J65–J67: the pay screen (UserRechargePayActivity), the WeChat pay result and the payment-success screen. */
public class PaymentJobsTest extends StandInTestBase {

    /** Each test starts from the seed data. */
    @Before
    public void reseed() throws Exception {
        // Map.putAll overwrites each seeded table by name with a freshly loaded copy, which undoes
        // the writes of earlier tests; a table the seed does not contain is left as it was.
        server.store().tables.putAll(Store.load().tables);
    }

    /**
     * Taps balance and then the offline option. Only the offline icon ends up checked, which gives
     * "check check_on". Paying offline then stores order 1 with status 1 and payType 4.
     */
    @Test
    public void j65_chooseHowToPay() {
        UserRechargePayActivity pay = payScreen(1);
        assertEquals("支付 服务订单 ￥200", t(pay, R.id.tv_title) + " " + t(pay, R.id.tv_money_msg) + " " + t(pay, R.id.tv_money));
        click(pay, R.id.rl_ye);
        click(pay, R.id.rl_line_next);
        // icon returns the resource entry name each ImageView's drawable was created from, so the
        // selection state is read from which image is shown.
        assertEquals("check check_on", icon(pay, R.id.iv_yeNotice) + " " + icon(pay, R.id.iv_iv_line_notice));
        click(pay, R.id.bt_sure);
        // The pay screen finishes only after the server answers, so the test polls for that before
        // reading the next screen.
        waitUntil(pay::isFinishing);
        UserRechargeScuuessActivity done = next(pay, UserRechargeScuuessActivity.class);
        assertEquals("成功支付200元", t(done, R.id.tv_money));
        // stored returns every field as text, so numeric fields are compared as strings.
        assertEquals("1 4", stored(1, "status") + " " + stored(1, "payType"));
    }

    /** Paying from the balance: a way must be chosen, and the pay password asked is checked. */
    @Test
    public void j65_balanceNeedsPayPassword() {
        UserRechargePayActivity pay = payScreen(1);
        // With no way of paying chosen, confirm only shows a toast and sends nothing.
        click(pay, R.id.bt_sure);
        assertEquals("请选择支付方式", toast());
        click(pay, R.id.rl_ye);
        askPassword(pay);
        // An empty password is rejected with a toast before any request is made.
        password("");
        assertEquals("请输入支付密码", toast());
        askPassword(pay);
        password("000000");
        waitForToast("支付密码错误");
        // A wrong password changes nothing: order 1 keeps status 0 and the member keeps a balance
        // of 1000.
        assertEquals("0 1000", stored(1, "status") + " " + Store.str(server.store().memberByPhone(PHONE), "balance"));
    }

    /** A member with no pay password is asked to set one first. */
    @Test
    public void j65_noPayPasswordSetsOneFirst() {
        // The second member has no pay password. The pay screen is launched from a built intent
        // with amount "20" and type "giveOrder", not from an order detail.
        login(PHONE2, PASSWORD2);
        UserRechargePayActivity pay = launch(UserRechargePayActivity.class, UserRechargePayActivity.getLaunchIntent(
                RuntimeEnvironment.getApplication(), "20", "giveOrder", null, "", ""));
        click(pay, R.id.rl_ye);
        askPassword(pay);
        assertEquals("您还未设置支付密码，是否现在设置？", shadowOf(dialog()).getMessage());
        // The positive answer leads to the screen where the pay password is set.
        answer(AlertDialog.BUTTON_POSITIVE);
        next(pay, UserRechargeModifyActivity.class);
    }

    /** The billing stand-ins answer unpaid: the order stays unpaid and the screens say so. */
    @Test
    public void j65_weChatAndAlipayLeaveOrderUnpaid() {
        UserRechargePayActivity pay = payScreen(1);
        click(pay, R.id.rl_zfb);
        click(pay, R.id.bt_sure);
        waitForToast("支付未完成，订单未支付");
        click(pay, R.id.rl_weixin);
        click(pay, R.id.bt_sure);
        // The started intent carries no WeChat error code, so the result screen reports the
        // payment as cancelled.
        WXPayEntryActivity result = next(pay, WXPayEntryActivity.class);
        assertEquals("支付已取消！", t(result, R.id.tv_notice));
        click(result, R.id.bt_sure);
        // Confirming a cancelled result closes the screen and opens nothing after it.
        assertTrue(result.isFinishing() && shadowOf(result).getNextStartedActivity() == null);
        assertEquals("0", stored(1, "status"));
    }

    /**
     * Seeds a balance with cents so that the later recharge can be checked exactly: 1000.14 + 100
     * gives "1100.14".
     */
    @Test
    public void j66_weChatPayResult() {
        server.store().memberByPhone(PHONE).addProperty("balance", 1000.14);
        UserRechargePayActivity pay = payScreen(1);
        click(pay, R.id.rl_weixin);
        click(pay, R.id.bt_sure);
        // The pay screen's next intent targets WXPayEntryActivity. The test reuses that intent as
        // WeChat's reply by adding the error code to it.
        Intent answer = shadowOf(pay).getNextStartedActivity();
        answer.putExtra(BaseResp.EXTRA_ERR_CODE, 0); // WeChat's "paid", which only a test may give
        WXPayEntryActivity result = launch(WXPayEntryActivity.class, answer);
        assertEquals("支付 支付已完成", t(result, R.id.tv_title) + " " + t(result, R.id.tv_notice));
        click(result, R.id.bt_sure);
        assertTrue(result.isFinishing());
        // Once an order has been paid, confirming the result returns to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // A recharge of "100" for the same phone number. After a successful result, the saved
        // user's balance must include the added amount.
        pay = launch(UserRechargePayActivity.class, UserRechargePayActivity.getLaunchIntent(
                RuntimeEnvironment.getApplication(), "100", "recharge", null, PHONE, "1"));
        click(pay, R.id.rl_weixin);
        click(pay, R.id.bt_sure);
        answer = shadowOf(pay).getNextStartedActivity().putExtra(BaseResp.EXTRA_ERR_CODE, 0);
        click(launch(WXPayEntryActivity.class, answer), R.id.bt_sure);
        assertEquals("1100.14", UserHelper.getSavedUser().balance);
    }

    /**
     * A balance of 20.02 pays the 20 owed on consult order 11 and leaves 0.02, both in the saved
     * user and in the store. The order moves to status 4 with payType 1.
     */
    @Test
    public void j67_paymentSuccessScreen() {
        server.store().memberByPhone(PHONE).addProperty("balance", 20.02);
        login();
        saveCity("深圳市");
        MainActivity main = launch(MainActivity.class);
        ConsultOrderDetailActivity detail = launch(ConsultOrderDetailActivity.class, ConsultOrderDetailActivity
                .getLaunchIntent(main, 11, "0", 1));
        // Waits for the detail's answer before tapping pay, so the pay screen opens for a loaded
        // order.
        waitUntil(() -> t(detail, R.id.tv_order_num).endsWith("YBK2024000011"));
        click(detail, R.id.tv_pay);
        UserRechargePayActivity pay = next(detail, UserRechargePayActivity.class);
        click(pay, R.id.rl_ye);
        askPassword(pay);
        password(PAY_PASSWORD);
        waitUntil(pay::isFinishing);
        UserRechargeScuuessActivity done = next(pay, UserRechargeScuuessActivity.class);
        assertEquals("支付成功 成功支付20元", t(done, R.id.tv_notice) + " " + t(done, R.id.tv_money));
        assertEquals("0.02", UserHelper.getSavedUser().balance);
        assertEquals("4 1 0.02", stored(11, "status") + " " + stored(11, "payType") + " "
                + Store.str(server.store().memberByPhone(PHONE), "balance"));
        click(done, R.id.bt_sure);
        next(done, MainActivity.class);
        // Confirming on the success screen returns to the main screen's tab 2, where the fragment
        // tagged "item_money" must be visible.
        assertEquals(2, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
        Fragment cards = main.getSupportFragmentManager().findFragmentByTag("item_money");
        assertTrue(cards != null && cards.isVisible());
    }

    /** The pay screen of a pending service order, opened from its detail as the order list opens it. */
    private UserRechargePayActivity payScreen(int orderId) {
        // Logs in first, because the detail and pay requests are made for the logged-in member.
        login();
        OrderDetailCommonActivity detail = launch(OrderDetailCommonActivity.class,
                OrderDetailCommonActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), orderId, 0));
        // Waits until the order number has been filled in, which shows the detail answer has
        // arrived.
        waitUntil(() -> t(detail, R.id.tv_order_num).startsWith("订单号：YBK"));
        click(detail, R.id.tv_pay);
        return next(detail, UserRechargePayActivity.class);
    }

    /** Pays from the balance: past the loading, the answer brings up a dialog (the pay password, or to set one first). */
    private void askPassword(Activity pay) {
        // Keeps the current dialog so the wait can tell a new dialog from the old one. A
        // ProgressDialog is skipped because loading shows one before the answer.
        final AlertDialog before = dialog();
        click(pay, R.id.bt_sure);
        waitUntil(() -> dialog() != before && !(dialog() instanceof ProgressDialog));
    }

    /** Types the pay password into the dialog that asks for it and confirms. */
    private void password(String password) {
        ((EditText) shadowOf(dialog()).getView()).setText(password);
        answer(AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * Presses a button of the latest dialog, then idles so that the click's follow-up work runs
     * before the next assertion.
     */
    private void answer(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    /**
     * Reads the text of a TextView found by its id on the activity.
     */
    private static String t(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String icon(Activity a, int id) {
        int res = shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
        return a.getResources().getResourceEntryName(res);
    }

    /**
     * Reads one field of an order row from the server store, as a string.
     */
    private String stored(int orderId, String field) {
        return Store.str(server.store().get("orders", orderId), field);
    }
}
