/*
 * Drives the app's screens under Robolectric against the server store to check referral sharing,
 * the self-test body map and the consultation chat. Before each test the tables are reloaded and a
 * city is saved. Each test then opens MainActivity and follows clicks from screen to screen with
 * next(...), using waitUntil wherever data arrives asynchronously. The helpers award, selfTest and
 * chat each navigate to their screen and update main. The helpers text, titles and find read the
 * shown values out of view trees, and the nested provider answers the contact pick.
 */
package com.bm.ybk.user.view.selfTest;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;

import com.bm.ybk.user.R;
import com.bm.ybk.user.StandInTestBase;
import com.bm.ybk.user.model.InfomationFragmentManager;
import com.bm.ybk.user.model.bean.ProductOrderBean;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.awardRecommend.AwardRecommendActivity;
import com.bm.ybk.user.view.awardRecommend.RecommendDetailActivity;
import com.bm.ybk.user.view.main.MainActivity;
import com.bm.ybk.user.view.mine.ChatViewActivity;
import com.bm.ybk.user.view.mine.UserRechargePayActivity;
import com.bm.ybk.user.view.order.ConsultOrderDetailActivity;
import com.bm.ybk.user.view.recovery.RecoveryAppointmentActivity;
import com.bm.ybk.user.view.rehabilitation.RehabilitationInfomationActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J92–J96: refer friends (Home rl_recommendation), referral details, the self-test (Home recovery3), chat (order → look chat). */
public class RecommendTestChatJobsTest extends StandInTestBase {
    /**
     * Holds the home screen most recently launched by award, selfTest, chat or recommendChecks;
     * each of them replaces it.
     */
    private MainActivity main;

    @Before
    public void reseed() throws Exception {
        // putAll replaces every table of the same name, so orders inserted by an earlier test,
        // such as j96_chatChecks, are dropped. Tables that the loaded store lacks are kept as they
        // are.
        server.store().tables.putAll(Store.load().tables);
        saveCity("深圳市");
    }


    @Test
    public void j92_recommendFriends() {
        login();
        final AwardRecommendActivity award = award();
        // Joining both values with a space lets one assert check the count and the points sum from
        // the seeded data.
        assertEquals("300 0.1", text(award, R.id.tv_counts) + " " + text(award, R.id.tv_jf_sum));
        assertTrue(text(award, R.id.tv_content).startsWith("1. 好友通过您的分享注册后"));
        click(award, R.id.tv_recomend);
        // The share popup appears asynchronously, so the test waits until the latest popup exists
        // and is showing before clicking inside it.
        waitUntil(() -> popup() != null && popup().isShowing());
        popup().getContentView().findViewById(R.id.tv_wx).performClick();
        // The WeChat option starts a chooser, and the real send intent is wrapped in its
        // EXTRA_INTENT. Its text must end with the share URL, whose shareId is "ybk:1" encoded as
        // URL-safe Base64 without padding.
        Intent send = shadowOf(award).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://203.0.113.10:8084/app/share/sharePage?type=custom&&shareId="
                + Base64.getUrlEncoder().withoutPadding().encodeToString("ybk:1".getBytes())));

        // Both permissions are granted before the phone option is clicked, so the app goes
        // straight to the contact picker. recommendChecks covers the case where the permission is
        // missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS);
        popup().getContentView().findViewById(R.id.tv_phone).performClick();
        Intent pick = shadowOf(award).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The provider must be registered under the contacts authority before the result arrives.
        // The picked URI ends in 7, Contacts.query returns number 13911112222 for it, and that
        // number becomes the smsto: recipient.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(award).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/7")));
        Intent sms = shadowOf(award).getNextStartedActivity();
        assertEquals("smsto:13911112222 欢迎加入健安家~~~~", sms.getDataString() + " " + sms.getStringExtra("sms_body"));
    }

    @Test
    public void j93_referralDetails() {
        login();
        AwardRecommendActivity award = award();
        click(award, R.id.rl_award);
        final RecommendDetailActivity detail = next(award, RecommendDetailActivity.class);
        assertEquals("1 300", text(detail, R.id.tv_friendsNum) + " " + text(detail, R.id.tv_counts));
        final ListView list = (ListView) detail.findViewById(R.id.al_content);
        // The detail list fills asynchronously; exactly one referred friend is expected from the
        // seeded data.
        waitUntil(() -> list.getCount() == 1);
        // Passing a null convertView makes the adapter inflate a fresh row, whose texts can then
        // be read directly.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("139****9000 200 100 0", text(row, R.id.tv_phone) + " " + text(row, R.id.tv_first_award) + " "
                + text(row, R.id.tv_second_award) + " " + text(row, R.id.tv_third_award));
    }

    /** Referring needs a login; without the contacts permission the SMS asks for it, and a refusal is told. */
    @Test
    public void recommendChecks() {
        main = home();
        click(main, R.id.rl_recommendation);
        AwardRecommendActivity award = next(main, AwardRecommendActivity.class);
        // Without a login, the award screen finishes itself at once and starts LoginActivity
        // instead.
        assertTrue(award.isFinishing());
        next(award, LoginActivity.class);

        login();
        award = award();
        click(award, R.id.tv_recomend);
        waitUntil(() -> popup() != null && popup().isShowing());
        popup().getContentView().findViewById(R.id.tv_phone).performClick();
        // Without a granted READ_CONTACTS, the phone option requests that permission instead of
        // opening the picker.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(award).getLastRequestedPermission().requestedPermissions[0]);
        // The test delivers a refusal itself by calling onRequestPermissionsResult with
        // PERMISSION_DENIED, and the activity must answer with the toast.
        award.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限被拒,请在设置页面打开相关权限", toast());
    }

    @Test
    public void j94_selfTestBodyMap() {
        SelfTestActivity body = selfTest();
        click(body, R.id.tv_test_introduce);
        MyTestExplainActivity explain = next(body, MyTestExplainActivity.class);
        final WebView web = (WebView) explain.findViewById(R.id.wv_content);
        // The explanation arrives through loadDataWithBaseURL once loaded; the shadow records the
        // last call, and it is null until then.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("<p>自我检测说明："));
        // Each body region starts MyTestActivity with its own string id extra: the foot gives "10"
        // and the second behaviour region gives "11".
        click(body, R.id.ll_foot);
        assertEquals("10", next(body, MyTestActivity.class).getIntent().getStringExtra("id"));
        click(body, R.id.ll_behaviour_2);
        assertEquals("11", next(body, MyTestActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void j95_symptomsAndResult() {
        SelfTestActivity body = selfTest();
        click(body, R.id.ll_head);
        MyTestActivity test = next(body, MyTestActivity.class);
        final ListView symptoms = (ListView) test.findViewById(R.id.lv_my_test);
        // The adapter is set only after the symptoms load, so its presence marks the list as
        // ready.
        waitUntil(() -> symptoms.getAdapter() != null);
        assertEquals("[经常头痛, 头晕目眩]", titles(symptoms, R.id.tv_test_name).toString());
        View row = symptoms.getAdapter().getView(1, null, symptoms);
        // Clicking the row's rl_test area must tick its checkbox. The second row, 头晕目眩, is the
        // only symptom ticked here.
        row.findViewById(R.id.rl_test).performClick();
        assertTrue(((CheckBox) row.findViewById(R.id.cb_test)).isChecked());
        click(test, R.id.tv_commit);
        MyTestResultActivity result = next(test, MyTestResultActivity.class);
        final ListView answers = (ListView) result.findViewById(R.id.lv_test_result);
        // The result list holds one entry per ticked symptom, with its advice.
        waitUntil(() -> answers.getCount() == 1);
        assertEquals("[头晕目眩 注意血压变化，如伴随颈部僵硬建议颈椎康复。]", titles(answers, R.id.tv_test_name, R.id.tv_test_content).toString());
        click(result, R.id.tv_recovery_order);
        // Booking passes type 0 to RecoveryAppointmentActivity and asking passes type 3 to
        // RehabilitationInfomationActivity; -1 would mean the extra is missing.
        assertEquals(0, next(result, RecoveryAppointmentActivity.class).getIntent().getIntExtra("type", -1));
        click(result, R.id.tv_recovery_ask);
        assertEquals(3, next(result, RehabilitationInfomationActivity.class).getIntent().getIntExtra("type", -1));
    }

    @Test
    public void j95_nothingTickedRefused() {
        SelfTestActivity body = selfTest();
        click(body, R.id.ll_head);
        MyTestActivity test = next(body, MyTestActivity.class);
        waitUntil(() -> ((ListView) test.findViewById(R.id.lv_my_test)).getAdapter() != null);
        click(test, R.id.tv_commit);
        assertEquals("请至少选择一项", toast());
        // After the refusal toast, no activity may have been started.
        assertEquals(null, shadowOf(test).getNextStartedActivity());
    }

    /** The RongCloud stand-in keeps conversations for the whole run: counts are taken relative to what it held. */
    @Test
    public void j96_chatWithTechnician() {
        final ChatViewActivity chat = chat(PHONE, PASSWORD, 8);
        assertEquals("陈建国", text(chat, R.id.tv_title));
        assertTrue(text(chat, R.id.tv_left_time).matches("剩余咨询时间：\\d+分钟"));
        final ListView lv = (ListView) chat.findViewById(R.id.lv_chat);
        // The baseline is the client's stored history for target "3", which the list must show in
        // full before anything is sent.
        final int before = RongIMClient.getInstance().getHistoryMessages("3").size();
        assertEquals(before, lv.getCount());
        for (String text : new String[]{"孩子颈部僵硬该怎么按摩？", "每天按几次？"}) {
            type(chat, R.id.et_content, text);
            click(chat, R.id.tv_send);
            // The input box clears once a message is sent, so an empty box marks the send as done
            // before the next text is typed.
            waitUntil(() -> text(chat, R.id.et_content).isEmpty());
        }
        List<Message> kept = RongIMClient.getInstance().getHistoryMessages("3");
        assertEquals("孩子颈部僵硬该怎么按摩？ 每天按几次？", kept.get(before).getContent().getContent() + " "
                + kept.get(before + 1).getContent().getContent());

        // receive injects an incoming message, so the list grows by three in all: two sent
        // messages and one received.
        RongIMClient.getInstance().receive("3", TextMessage.obtain("早晚各一次，每次十分钟。"));
        waitUntil(() -> lv.getCount() == before + 3);
        chat.finish();
        // The chat is reopened with the same intent to check that the history is reloaded from the
        // client and not kept only in the old list.
        ListView again = (ListView) launch(ChatViewActivity.class, chat.getIntent()).findViewById(R.id.lv_chat);
        assertEquals(before + 3, again.getCount());
        List<String> rows = new ArrayList<>();
        for (int i = before; i < before + 3; i++) {
            // The item view type tells the sides apart: 0 for the user's own messages and 1 for
            // the technician's, as the expected string shows.
            rows.add(again.getAdapter().getItemViewType(i) + " " + text(again.getAdapter().getView(i, null, again), R.id.tv_chatcontent));
        }
        assertEquals("[0 孩子颈部僵硬该怎么按摩？, 0 每天按几次？, 1 早晚各一次，每次十分钟。]", rows.toString());
    }

    /** An empty message is refused; when the chat time is over only a new consultation (an unpaid order) is offered. */
    @Test
    public void j96_chatChecks() {
        ChatViewActivity chat = chat(PHONE, PASSWORD, 8);
        int shown = ((ListView) chat.findViewById(R.id.lv_chat)).getCount();
        click(chat, R.id.tv_send);
        assertEquals("请输入内容", toast());
        // An empty send must not add a row.
        assertEquals(shown, ((ListView) chat.findViewById(R.id.lv_chat)).getCount());

        final ChatViewActivity over = chat(PHONE2, PASSWORD2, 18);
        assertEquals("本次咨询已结束", text(over, R.id.tv_left_time));
        assertEquals(View.GONE, over.findViewById(R.id.ll_send).getVisibility());
        // The current order count is the index where the order created by tv_again will appear.
        int orders = server.store().t("orders").size();
        click(over, R.id.tv_again);
        // The new order is made asynchronously, so the test waits until an activity start is
        // recorded.
        waitUntil(() -> shadowOf(over).peekNextStartedActivity() != null);
        UserRechargePayActivity pay = next(over, UserRechargePayActivity.class);
        assertEquals("在线咨询：赵强 ￥25", text(pay, R.id.tv_money_msg) + " " + text(pay, R.id.tv_money));
        JsonObject order = server.store().t("orders").get(orders);
        // Four order fields are joined and compared in one assert: order type, status, doctor id
        // and amount paid.
        assertEquals("2 0 5 25", Store.str(order, "orderType") + " " + Store.str(order, "status") + " "
                + Store.str(order, "doctorId") + " " + Store.str(order, "actuallyPaid"));
    }

    /** A contacts provider holding the picked contact's number (column data1). */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded successfully.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the _id and data1 columns exist, whatever projection is asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "data1"});
            // Only a URI whose last segment is "7" yields a row; any other URI gives an empty
            // cursor.
            if (uri.getLastPathSegment().equals("7")) cursor.addRow(new Object[]{7, "13911112222"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider is read-only: it gives no MIME type, and writes change nothing and
            // report null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private MainActivity home() {
        return launch(MainActivity.class);
    }

    private AwardRecommendActivity award() {
        main = home();
        click(main, R.id.rl_recommendation);
        final AwardRecommendActivity award = next(main, AwardRecommendActivity.class);
        // The friends count shows "1" only after the referral data loads, so callers can read the
        // other figures right away.
        waitUntil(() -> text(award, R.id.tv_friendsNum).equals("1"));
        return award;
    }

    private SelfTestActivity selfTest() {
        main = home();
        // tv_menu_recovery3 opens the self-test without a login.
        click(main, R.id.tv_menu_recovery3);
        return next(main, SelfTestActivity.class);
    }

    /** Order tab → consultation orders → 待评价 → the order's detail → "look chat", opened as Android resolves it. */
    private ChatViewActivity chat(String phone, String password, final int orderId) {
        login(phone, password);
        main = home();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // idle lets the tab switch attach the order tab's views before they are clicked.
        idle();
        click(main, R.id.tv_menu_home_qz);
        // The first child of stl_title_info_order holds the tab views, and index 2 is the third
        // status tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.stl_title_info_order)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        // The fragment is read from the app's static list, at the same index as the clicked tab.
        final Fragment page = InfomationFragmentManager.chatOrderFragments.get(2);
        // Waits until the fragment has a view and its list has loaded at least one order.
        waitUntil(() -> page.getView() != null && lv(page).getAdapter() != null && lv(page).getCount() > 0);
        ListView lv = lv(page);
        for (int i = 0; i < lv.getCount(); i++) {
            // Every row whose order id matches is clicked, with its position also used as the item
            // id.
            if (((ProductOrderBean) lv.getItemAtPosition(i)).id == orderId) lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        }
        final ConsultOrderDetailActivity detail = next(main, ConsultOrderDetailActivity.class);
        // The order number is zero-padded to six digits, so orderId 8 shows as 订单号：YBK2024000008.
        waitUntil(() -> text(detail, R.id.tv_order_num).equals(String.format("订单号：YBK2024%06d", orderId)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_look_chat).getVisibility());
        click(detail, R.id.rl_look_chat);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The started intent is resolved through the package manager and given that activity's
        // component, so the chat opens as Android would start it.
        intent.setComponent(detail.getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
        return launch(ChatViewActivity.class, intent);
    }

    private static ListView lv(Fragment page) {
        // Returns the first ListView in the fragment's view tree, or null if there is none.
        return find(page.getView(), ListView.class);
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(View v, Class<T> type) {
        // Searches depth-first in pre-order: the view itself is tested before its children.
        // Non-group views end the loop at once, and null means nothing matched.
        if (type.isInstance(v)) return (T) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    private PopupWindow popup() {
        // The application shadow keeps the latest popup window; this is null until one has been
        // shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private String text(Activity screen, int id) {
        // Reads through the decor view, so the search covers the whole window of the activity.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The rows' texts of these views, as the list shows them. */
    private List<String> titles(ListView lv, int... ids) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            StringBuilder sb = new StringBuilder();
            for (int id : ids) sb.append(sb.length() > 0 ? " " : "").append(text(row, id));
            out.add(sb.toString());
        }
        return out;
    }
}
