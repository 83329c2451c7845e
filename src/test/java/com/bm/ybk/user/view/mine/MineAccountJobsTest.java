/*
 * Tests the Mine tab and the screens reached from it: the profile and avatar, the balance and its
 * recharge forms, the pay-password flows, coupons, and points. mine() launches MainActivity on its
 * fourth tab and stores it in main, so every other helper and every next(main, …) depends on
 * mine() or account() running first. Results are checked both on screen and in server.store(),
 * looked up by phone with stored(). Screens that open only after a server answer are taken with
 * nextOf(), which polls before next() reads them. Validation tests run tables of cases and assert
 * that no screen was started and nothing was stored.
 */
package com.bm.ybk.user.view.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TabHost;

import com.bm.ybk.user.R;
import com.bm.ybk.user.StandInTestBase;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.UserRechargeModifyApi;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.appointment.CouponActivity;
import com.bm.ybk.user.view.main.MainActivity;
import com.corelibs.api.ApiFactory;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import cn.finalteam.galleryfinal.PhotoActivity;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J68–J79: the Mine tab, the profile and avatar, the account, recharges, the pay password, coupons and points. */
public class MineAccountJobsTest extends StandInTestBase {
    /**
     * Set by mine(); it stays null until then, so a test must call mine() or account() before
     * using it.
     */
    private MainActivity main;

    /** MainActivity (a city chosen) on its fourth tab; returns the Mine page's view. */
    private View mine() {
        saveCity("深圳市");
        main = launch(MainActivity.class);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        idle();
        return main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_mine)).getView();
    }

    /** Mine → 余额 (J71's screen). */
    private UserCountActivity account() {
        mine().findViewById(R.id.ll_count).performClick();
        // Opening the balance screen is only half the job; the helper also waits until the balance
        // text has arrived.
        final UserCountActivity count = next(main, UserCountActivity.class);
        waitUntil(shows(count, R.id.tv_count));
        return count;
    }


    /** The screen the activity opened, waiting for the stand-in's answer first. */
    private <T extends Activity> T nextOf(final Activity from, Class<T> expected) {
        // Polls with peekNextStartedActivity, which leaves the intent queued for next() to read. A
        // plain next() could run before the server's answer has started the screen.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return next(from, expected);
    }

    private JsonObject stored(String phone) {
        // Looks up the stored member record by phone number, so tests can check what the server
        // saved.
        return server.store().memberByPhone(phone);
    }

    private Callable<Boolean> shows(final Activity activity, final int id) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // True once the view has any text, used to wait for data loaded from the server.
                return text(activity.getWindow().getDecorView(), id).length() > 0;
            }
        };
    }

    private Callable<Boolean> filled(final ListView list) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Guards against a missing adapter as well as an empty one.
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        };
    }

    /**
     * Depth-first search that returns the first ListView found, the root itself included, or null
     * when there is none.
     */
    private ListView list(View root) {
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private String item(ListView list, int position, int id) {
        // Builds a fresh row for the position and reads one text view from it, so the row does not
        // have to be on screen.
        return text(list.getAdapter().getView(position, null, list), id);
    }

    private PopupWindow popup() {
        // Returns the most recent popup window shown in the whole app, not one tied to a given
        // screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks a value in the profile's SelectedPopupWindow and confirms it. */
    private void pick(int value) {
        // The NumberPicker is the popup's second child and the confirm button is the second child
        // of its first row. setValue clamps to the picker's range, so an out-of-range value picks
        // an end of the list.
        ViewGroup content = (ViewGroup) popup().getContentView();
        ((NumberPicker) content.getChildAt(1)).setValue(value);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
    }

    /** Waits for the dialog saying this (not the loading one) and confirms it. */
    private void confirm(final String message) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // String.valueOf turns a null message into "null", so a loading dialog without a
                // message never matches.
                return dialog() != null && message.equals(String.valueOf(shadowOf(dialog()).getMessage()));
            }
        });
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Types the pay passwords and confirms; the old one only where the screen shows it. */
    private void passwords(Activity screen, String old, String password, String again) {
        // Passing null for old skips the old-password field, for screens that hide it.
        if (old != null) type(screen, R.id.et_old_password, old);
        type(screen, R.id.et_new_password, password);
        type(screen, R.id.et_new_repassword, again);
        click(screen, R.id.bt_sure);
    }

    @Test
    public void j68_mineOverview() {
        login();
        final View mine = mine();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waits on the coupon count because the profile data alone does not prove the
                // whole page has loaded.
                return "1".equals(text(mine, R.id.tv_coupon));
            }
        });
        assertEquals("张小明", text(mine, R.id.tv_name));
        assertEquals(PHONE, text(mine, R.id.tv_phone));
        assertEquals("500", text(mine, R.id.tv_score));
    }

    @Test
    public void j68_loggedOutMineAsksToLogIn() {
        View mine = mine();
        assertEquals("登录/注册", text(mine, R.id.tv_name));
        // While logged out, tapping the header opens the login screen.
        mine.findViewById(R.id.rl_user).performClick();
        next(main, LoginActivity.class);
    }

    @Test
    public void j69_editProfile() {
        // Logs in as the second fixture member, whose stored profile is edited here.
        login("13700137000", "888888");
        mine().findViewById(R.id.rl_user).performClick();
        UserinfoActivity info = next(main, UserinfoActivity.class);
        assertEquals("王大伟", text(info.getWindow().getDecorView(), R.id.ev_name));
        type(info, R.id.ev_name, "王小伟");
        click(info, R.id.rl_gender);
        // Gender value 0 is shown as "女" and saved as sex 0.
        pick(0);
        click(info, R.id.rl_age);
        // Age value 39 is saved as age 40, so the picker index is one below the saved age.
        pick(39);
        assertEquals("女", text(info.getWindow().getDecorView(), R.id.tv_gender));
        click(info, R.id.tv_right);
        waitForToast("保存成功");
        assertTrue(info.isFinishing());
        // The locally saved user and the server's member record must both carry the new nickname.
        assertEquals("王小伟", UserHelper.getSavedUser().nickName);
        JsonObject member = stored("13700137000");
        assertEquals("王小伟", member.get("nickName").getAsString());
        assertEquals(0, member.get("sex").getAsInt());
        assertEquals(40, member.get("age").getAsInt());
    }

    @Test
    public void j69_profileWithoutAvatarRefused() {
        User user = newMember();
        mine().findViewById(R.id.rl_user).performClick();
        UserinfoActivity info = next(main, UserinfoActivity.class);
        click(info, R.id.tv_right);
        assertEquals("请选择头像", toast());
        // The refused save leaves the default nickname. substring(7) of an 11-character phone
        // keeps its last four characters.
        assertEquals("用户" + user.cellphone.substring(7), stored(user.cellphone).get("nickName").getAsString());
    }

    @Test
    public void j70_changeAvatar() throws Exception {
        login();
        mine().findViewById(R.id.iv_head).performClick();
        ImagePreviewActivity preview = next(main, ImagePreviewActivity.class);
        click(preview, R.id.tv_right);
        ((ViewGroup) popup().getContentView()).getChildAt(1).performClick();
        // getNextStartedActivity takes the intent off the queue, and Robolectric has not created
        // that activity, so the test builds PhotoActivity from the intent by hand.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, started).setup().get();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        FileOutputStream out = new FileOutputStream(picture);
        // The file is exactly four bytes, which the content-length check at the end relies on.
        out.write(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        out.close();
        // Answers the picker that PhotoActivity started with the file's URI, as if a picture had
        // been chosen.
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // Leaving the preview after a change asks whether to upload; confirming the dialog sends
        // the picture.
        click(preview, R.id.iv_back);
        confirm("头像已修改，是否上传？");
        waitForToast("保存成功");
        assertTrue(preview.isFinishing());
        String head = stored(PHONE).get("headImg").getAsString();
        assertTrue(head, head.startsWith("upload/avators/"));
        // The uploaded file is served under yibk-app/ plus the stored path. A length of 4 shows
        // the whole file arrived.
        assertEquals(4, new URL(server.url() + "yibk-app/" + head).openConnection().getContentLength());
    }

    @Test
    public void j71_accountBalanceAndRules() {
        login();
        UserCountActivity count = account();
        waitUntil(shows(count, R.id.tv_recharge));
        // The balance is shown with a currency sign and two decimals.
        assertEquals("￥1000.00", text(count.getWindow().getDecorView(), R.id.tv_count));
        assertTrue(text(count.getWindow().getDecorView(), R.id.tv_recharge).startsWith("充值500元，赠送50元\n充值1000元，赠送120元"));
    }

    @Test
    public void j72_rechargeOwnAccount() {
        login();
        UserCountActivity count = account();
        click(count, R.id.bt_recharge);
        // nextOf is needed because the recharge screen opens only after the server answers. For a
        // member without a pay password, a dialog appears instead, as in j74.
        UserRechargeActivity recharge = nextOf(count, UserRechargeActivity.class);
        assertEquals(PHONE, text(recharge.getWindow().getDecorView(), R.id.et_phone));
        type(recharge, R.id.et_money, "100");
        click(recharge, R.id.bt_sure);
        UserRechargePayActivity pay = next(recharge, UserRechargePayActivity.class);
        // rechargeType is "1" when recharging one's own account and "2" for another member, as j73
        // checks.
        assertEquals("1", pay.getIntent().getStringExtra("rechargeType"));
        assertEquals("￥100", text(pay.getWindow().getDecorView(), R.id.tv_money));
        assertEquals("充值账号：" + PHONE, text(pay.getWindow().getDecorView(), R.id.tv_money_msg));
    }

    @Test
    public void j72_rechargeChecks() {
        login();
        UserCountActivity count = account();
        click(count, R.id.bt_recharge);
        UserRechargeActivity recharge = nextOf(count, UserRechargeActivity.class);
        // The phone field is prefilled, so it is cleared to reach the empty-phone check.
        type(recharge, R.id.et_phone, "");
        click(recharge, R.id.bt_sure);
        assertEquals("请输入手机号", toast());
        type(recharge, R.id.et_phone, PHONE);
        click(recharge, R.id.bt_sure);
        assertEquals("请输入充值金额", toast());
        // With both fields filled, a 5-digit phone reaches the format check, the third check in
        // order.
        type(recharge, R.id.et_phone, "12345");
        type(recharge, R.id.et_money, "100");
        click(recharge, R.id.bt_sure);
        assertEquals("手机号格式不正确", toast());
        assertEquals(null, shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    public void j73_rechargeAnotherMember() {
        login();
        UserCountActivity count = account();
        click(count, R.id.bt_recharge_to);
        UserRechargeOtherActivity other = next(count, UserRechargeOtherActivity.class);
        type(other, R.id.et_phone, PHONE2);
        type(other, R.id.et_rephone, PHONE2);
        type(other, R.id.et_count, "50");
        click(other, R.id.bt_next);
        UserRechargePayActivity pay = nextOf(other, UserRechargePayActivity.class);
        assertEquals("2", pay.getIntent().getStringExtra("rechargeType"));
        assertEquals("￥50", text(pay.getWindow().getDecorView(), R.id.tv_money));
        assertEquals("充值账号：" + PHONE2, text(pay.getWindow().getDecorView(), R.id.tv_money_msg));
    }

    @Test
    public void j73_rechargeOtherChecks() {
        login();
        UserCountActivity count = account();
        click(count, R.id.bt_recharge_to);
        UserRechargeOtherActivity other = next(count, UserRechargeOtherActivity.class);
        // Columns are phone, repeated phone, amount and expected toast. The last case passes every
        // local check and is rejected only because the number is not registered, so waitForToast
        // is used to wait for the server.
        String[][] cases = {{"", PHONE2, "50", "请输入手机号"}, {PHONE2, "1390013900", "50", "手机号格式不正确"},
                {PHONE2, PHONE, "50", "两次输入的手机号不一致"}, {PHONE2, PHONE2, "", "请输入充值金额"},
                {"13511112222", "13511112222", "50", "该号码未注册，无法充值"}};
        for (String[] c : cases) {
            type(other, R.id.et_phone, c[0]);
            type(other, R.id.et_rephone, c[1]);
            type(other, R.id.et_count, c[2]);
            click(other, R.id.bt_next);
            waitForToast(c[3]);
        }
        // None of the cases may start the pay screen.
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void j74_setPayPassword() {
        User user = newMember();
        UserCountActivity count = account();
        click(count, R.id.bt_recharge);
        // A new member has no pay password, so the recharge button asks to set one first;
        // confirming opens the setup screen.
        confirm("您还未设置支付密码，是否现在设置？");
        UserRechargeModifyActivity modify = next(count, UserRechargeModifyActivity.class);
        // The old-password row is hidden when a pay password is set for the first time.
        assertEquals(View.GONE, modify.findViewById(R.id.rl_old_password).getVisibility());
        passwords(modify, null, "112233", "112233");
        waitForToast("支付密码设置成功");
        // The screen sets RESULT_OK for its caller after a successful save.
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        assertEquals("112233", stored(user.cellphone).get("payPassword").getAsString());
        // Once a pay password exists, recharge opens the recharge form directly.
        click(count, R.id.bt_recharge);
        nextOf(count, UserRechargeActivity.class);
    }

    @Test
    public void j74_payPasswordChecks() {
        UserRechargeModifyActivity modify = launch(UserRechargeModifyActivity.class,
                UserRechargeModifyActivity.getLaunchIntent(0, RuntimeEnvironment.getApplication()));
        // Columns are new password, repeat and expected toast. The cases are five digits under the
        // six-digit minimum, an empty repeat, and two passwords that differ.
        String[][] cases = {{"12345", "12345", "请输入6-16位新密码"}, {"112233", "", "请再次输入6-16位新密码"},
                {"112233", "112234", "两次输入的密码不一致"}};
        for (String[] c : cases) {
            passwords(modify, null, c[0], c[1]);
            assertEquals(c[2], toast());
        }
        // No rejected case may close the screen.
        assertTrue(!modify.isFinishing());
    }

    @Test
    public void j75_changePayPassword() {
        login();
        UserCountActivity count = account();
        click(count, R.id.bt_modify_password);
        MineInputPassword input = nextOf(count, MineInputPassword.class);
        // PAY_PASSWORD is the default member's current pay password, typed as the old one.
        passwords(input, PAY_PASSWORD, "223344", "223344");
        waitForToast("支付密码修改成功");
        assertTrue(input.isFinishing());
        assertEquals("223344", stored(PHONE).get("payPassword").getAsString());
    }

    @Test
    public void j75_changePayPasswordChecks() {
        // A member without a pay password gets a toast, not the change screen; the test then logs
        // in the default member.
        newMember();
        UserCountActivity count = account();
        click(count, R.id.bt_modify_password);
        waitForToast("请设置支付密码");
        login();
        count = account();
        click(count, R.id.bt_modify_password);
        MineInputPassword input = nextOf(count, MineInputPassword.class);
        String[][] cases = {{"", "223344", "223344", "请输入原密码"}, {"000000", "22334", "22334", "请输入6-16位新密码"},
                {"000000", "223344", "223345", "两次输入的密码不一致"}, {"000000", "223344", "223344", "支付密码错误"}};
        for (String[] c : cases) {
            passwords(input, c[0], c[1], c[2]);
            waitForToast(c[3]);
        }
        assertTrue(!input.isFinishing());
    }

    @Test
    public void j76_forgottenPayPassword() {
        User user = newMember();
        // Sets a pay password through the API with the member's token, so the forgotten-password
        // flow starts from a member who has one.
        ApiFactory.getFactory().create(UserRechargeModifyApi.class).setPassword("112233", user.token).toBlocking().first();
        UserCountActivity count = account();
        click(count, R.id.bt_modify_password);
        MineInputPassword input = nextOf(count, MineInputPassword.class);
        click(input, R.id.tv_forget);
        ForgetPayPasswordActivity forget = next(input, ForgetPayPasswordActivity.class);
        assertEquals(user.cellphone, text(forget.getWindow().getDecorView(), R.id.changepass_phonenum));
        click(forget, R.id.changepass_forget_next);
        assertEquals("请填写验证码", toast());
        click(forget, R.id.changepass_get_code);
        final View code = forget.findViewById(R.id.changepass_get_code);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // After a code is requested, the button shows a countdown ending in "秒重新获取" and
                // stops taking clicks.
                return text(code, R.id.changepass_get_code).endsWith("秒重新获取") && !code.isClickable();
            }
        });
        // Picks a code sure to differ from the server's: "111111" if the real code is "000000",
        // otherwise "000000".
        type(forget, R.id.changepass_code, "000000".equals(server.smsCode(user.cellphone)) ? "111111" : "000000");
        click(forget, R.id.changepass_forget_next);
        waitForToast("验证码错误");
        type(forget, R.id.changepass_code, server.smsCode(user.cellphone));
        click(forget, R.id.changepass_forget_next);
        MineInputPassword reset = nextOf(forget, MineInputPassword.class);
        // The reset screen hides the old-password field, because the SMS code stands in for it.
        assertEquals(View.GONE, reset.findViewById(R.id.et_old_password).getVisibility());
        passwords(reset, null, "556677", "556677");
        waitForToast("支付密码设置成功");
        assertEquals("556677", stored(user.cellphone).get("payPassword").getAsString());
    }

    @Test
    public void j77_spendingRecords() {
        login();
        UserCountActivity count = account();
        click(count, R.id.tv_right);
        ConsumptionHistoryRecordActivity records = next(count, ConsumptionHistoryRecordActivity.class);
        // The records list is nested inside list_content and found by searching its views.
        ListView list = list(records.findViewById(R.id.list_content));
        waitUntil(filled(list));
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("支付订单", item(list, 0, R.id.tv_type));
        // Spending is shown with a minus sign and two decimals, and income with a plus sign.
        assertEquals("-350.00", item(list, 0, R.id.tv_money));
        assertEquals("+1500.00", item(list, 2, R.id.tv_money));
    }

    @Test
    public void j78_myCoupons() {
        User member = newMember();
        // Both coupons start and end today. The unused one is expected first with "立即使用"; the used
        // one second with "已过期".
        server.store().add("coupons", Store.o("phone", member.cellphone, "money", "20", "startDate", Store.today(),
                "endDate", Store.today(), "isUsed", "0"));
        server.store().add("coupons", Store.o("phone", member.cellphone, "money", "15", "startDate", Store.today(),
                "endDate", Store.today(), "isUsed", "1"));
        mine().findViewById(R.id.ll_coupon).performClick();
        CouponActivity coupons = next(main, CouponActivity.class);
        ListView list = list(coupons.getWindow().getDecorView());
        waitUntil(filled(list));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("立即使用", item(list, 0, R.id.tv_status));
        assertEquals("15", item(list, 1, R.id.tv_money));
        assertEquals("已过期", item(list, 1, R.id.tv_status));
    }

    private View tab(UserScoreActivity score, int position) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so this
        // finds the fragment for a tab by its position.
        return score.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
    }

    @Test
    public void j79_pointsAndHistory() {
        login();
        mine().findViewById(R.id.ll_score).performClick();
        UserScoreActivity score = next(main, UserScoreActivity.class);
        assertEquals("500", text(score.getWindow().getDecorView(), R.id.tv_score));
        // Both tabs' lists are read right away, so the test relies on both page fragments already
        // having views.
        ListView income = list(tab(score, 0));
        ListView spent = list(tab(score, 1));
        waitUntil(filled(income));
        waitUntil(filled(spent));
        assertEquals(3, income.getAdapter().getCount());
        assertEquals("推荐好友消费奖励", item(income, 0, R.id.tv_operation));
        assertEquals("-100", item(spent, 0, R.id.tv_score));
        click(score, R.id.tv_score_rule);
        final UserScoreRulesActivity rules = next(score, UserScoreRulesActivity.class);
        waitUntil(shows(rules, R.id.tv_content));
        // The rules screen loads its text separately, so the test waits for it before checking the
        // prefix.
        assertTrue(text(rules.getWindow().getDecorView(), R.id.tv_content).startsWith("积分规则："));
    }
}
