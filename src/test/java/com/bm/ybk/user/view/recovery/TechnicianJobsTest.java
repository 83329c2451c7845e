/*
 * Tests the technician detail screen and the consultation-expert list. The helpers launch the
 * appointment screen on its technician tab, find a row by the Technician item's name and wait
 * until ServerDetailActivity shows that name. Tests then follow, share, book a project, order a
 * paid consultation or a love card, and ask a free question. Records written to server.store() are
 * checked by position, using the table size taken just before the action, or by counting matching
 * rows.
 */
package com.bm.ybk.user.view.recovery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.bm.ybk.user.R;
import com.bm.ybk.user.StandInTestBase;
import com.bm.ybk.user.model.bean.Technician;
import com.bm.ybk.user.model.bean.TechnicianConsult;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.appointment.AppointmentInfoActivity;
import com.bm.ybk.user.view.appointment.UploadReportActivity;
import com.bm.ybk.user.view.main.MainActivity;
import com.bm.ybk.user.view.mine.UserRechargePayActivity;
import com.bm.ybk.user.view.rehabilitation.RehabilitationInfomationActivity;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TechnicianJobsTest extends StandInTestBase {
    /** 第三个种子会员: 上次评估在 100 天前 */
    private static final String PHONE3 = "13700137000";
    private static final String PASSWORD3 = "888888";

    /**
     * Runs before each test so that the technician and expert lists load the same city's data.
     */
    @Before
    public void city() {
        saveCity("深圳市");
    }

    /** 列表里(带 ListView 的 PtrAutoLoadMoreLayout 或 ListView)等到有行 */
    private ListView list(Activity a, int id) {
        // Searches the activity's whole decor view for the list id.
        return list(a.getWindow().getDecorView(), id);
    }

    private ListView list(View root, int id) {
        View v = root.findViewById(id);
        // Takes either a plain ListView or the pull-to-refresh wrapper; a view of any other type
        // fails the cast.
        final ListView lv = v instanceof ListView ? (ListView) v : (ListView) ((PtrAutoLoadMoreLayout) v).getPtrView();
        // Blocks until the adapter exists and holds at least one row, so callers can read row 0 at
        // once.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter() != null && lv.getAdapter().getCount() > 0;
            }
        });
        return lv;
    }

    private View row(ListView lv, int position) {
        // A fresh row view each time (no convertView), so its texts reflect the adapter's current
        // item.
        return lv.getAdapter().getView(position, null, lv);
    }

    private void tap(ListView lv, int position) {
        // Passes the built row as the clicked view, then idles so the item click's navigation has
        // run before next() is called.
        lv.performItemClick(row(lv, position), position, position);
        idle();
    }

    private void waitText(final Activity a, final int id, final String text) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Exact equality against the view's text; the polling covers details that bind
                // their fields after an asynchronous answer.
                return text.equals(text(a.getWindow().getDecorView(), id));
            }
        });
    }

    private ServerDetailActivity openTechnician(String name) {
        return openTechnicianOfTab(0, name);
    }

    /** 预约页 (type: 0 康复, 1 推拿) 技师 tab 上点名字为 name 的技师 → 技师详情 */
    private ServerDetailActivity openTechnicianOfTab(int type, String name) {
        // Launched directly through getLaunchIntent with the type, not from the home menu.
        RecoveryAppointmentActivity appointment = launch(RecoveryAppointmentActivity.class,
                RecoveryAppointmentActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), type));
        ((TabHost) appointment.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        idle();
        // The technician fragment is found by a string resource that depends on the type (0
        // recovery, 1 massage).
        ListView lv = list(appointment.getSupportFragmentManager().findFragmentByTag(
                appointment.getString(type == 0 ? R.string.apm_technician : R.string.apm_technician_massage)).getView(), R.id.ptr_result);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Every row whose Technician name matches is tapped.
            if (name.equals(((Technician) lv.getAdapter().getItem(i)).name)) tap(lv, i);
        }
        ServerDetailActivity detail = next(appointment, ServerDetailActivity.class);
        // Waits for the detail to bind the name, so tests can read its other fields right away.
        waitText(detail, R.id.tv_name, name);
        return detail;
    }

    @Test
    public void j41_technicianDetail() {
        ServerDetailActivity detail = openTechnician("李明华");
        View root = detail.getWindow().getDecorView();
        assertEquals("12年", text(root, R.id.tv_workTime));
        assertEquals("擅长颈腰椎疾病与中风后遗症康复", text(root, R.id.tv_user_info));
        assertTrue(text(root, R.id.tv_user_book).contains("运动康复师证"));
        assertEquals("30次/元", text(root, R.id.tv_online_answer_price));
        // lv_content here is the project list, searched in the detail's own view.
        ListView projects = list(detail, R.id.lv_content);
        assertEquals(3, projects.getAdapter().getCount());
        assertEquals("客户评价(2)", text(root, R.id.tv_user_commnet));
        click(detail, R.id.rl_user_commnet);
        // The comment list is searched inside the item_comment fragment, because that fragment has
        // its own lv_content as well.
        ListView comments = list(detail.getSupportFragmentManager().findFragmentByTag("item_comment").getView(), R.id.lv_content);
        assertEquals(2, comments.getAdapter().getCount());
    }

    @Test
    public void j42_followTechnician() {
        ServerDetailActivity detail = openTechnician("王丽");
        // Following while logged out opens LoginActivity.
        click(detail, R.id.tv_add_care);
        next(detail, LoginActivity.class);
        login(PHONE2, PASSWORD2);
        // The detail is reopened after login, so it loads in the member's state with the "+关注"
        // label.
        detail = openTechnician("王丽");
        waitText(detail, R.id.tv_add_care, "+关注");
        // The follower count is read before following, so the test checks one more and then the
        // same text, whatever the seeded value.
        String count = text(detail.getWindow().getDecorView(), R.id.tv_care);
        click(detail, R.id.tv_add_care);
        waitForToast("已添加关注");
        assertEquals("已关注", text(detail.getWindow().getDecorView(), R.id.tv_add_care));
        assertEquals(Integer.parseInt(count) + 1, Integer.parseInt(text(detail.getWindow().getDecorView(), R.id.tv_care)));
        // Checks the stored records as well as the labels: one collect row after following, none
        // after unfollowing.
        assertEquals(1, followers(2));
        click(detail, R.id.tv_add_care);
        waitForToast("已取消关注");
        assertEquals("+关注", text(detail.getWindow().getDecorView(), R.id.tv_add_care));
        assertEquals(count, text(detail.getWindow().getDecorView(), R.id.tv_care));
        assertEquals(0, followers(2));
    }

    /** 第二个会员对技师 doctorId 的关注数 (存于 stand-in) */
    private int followers(int doctorId) {
        int n = 0;
        // Counts collects rows with collType "doctor", the given collId and member id 2; a
        // duplicate record would count twice, so the 1 and 0 checks also catch double inserts.
        for (JsonObject c : server.store().where("collects", "collType", "doctor")) {
            if (Store.num(c, "collId") == doctorId && Store.num(c, "memberId") == 2) n++;
        }
        return n;
    }

    @Test
    public void j43_shareTechnician() {
        ServerDetailActivity detail = openTechnician("李明华");
        click(detail, R.id.tv_right);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.tv_wx).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text ends with the technician path and id=1; the subject is the technician's
        // name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/share/serviceDetails?id=1"));
        assertEquals("李明华", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** 技师详情里项目列表第 position 行的按钮 */
    private void projectButton(ServerDetailActivity detail, int position, int button) {
        // list() waits for rows first; the button inside the fresh row is clicked directly, not
        // the row itself.
        row(list(detail, R.id.lv_content), position).findViewById(button).performClick();
        idle();
    }

    /** 等到 from 在回答到达后打开了下一个页面 */
    private Activity opened(final Activity from) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Checks for a pending activity without consuming it, and returns from so the call
                // can be passed straight to next().
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return from;
    }

    private String message(AlertDialog dialog) {
        // Reads the message through the dialog shadow, because AlertDialog has no public getter
        // for it.
        return shadowOf(dialog).getMessage().toString();
    }

    private void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idles after the click so the dialog's follow-up (another dialog or an activity) is
        // posted before the caller checks.
        idle();
    }

    @Test
    public void j44_bookTechnicianProject() {
        // login() with no arguments uses the first seeded member.
        login(); // 第一个会员三天前评估过: 不弹评估提示
        ServerDetailActivity detail = openTechnician("李明华");
        projectButton(detail, 0, R.id.tv_come_rehabilitation);
        AppointmentInfoActivity info = next(opened(detail), AppointmentInfoActivity.class);
        assertEquals("颈椎病康复", text(info.getWindow().getDecorView(), R.id.tv_project_name));
        // The technician id is passed as a String extra, not an int, unlike the id extra read in
        // ProjectJobsTest.
        assertEquals("1", info.getIntent().getStringExtra("technicianId"));
        // The technician's name is filled into the form asynchronously, hence the wait.
        waitText(info, R.id.tv_technician, "李明华");
    }

    @Test
    public void j44_projectButtonBranches() {
        // 未登录: 评估 → 登录
        ServerDetailActivity detail = openTechnician("李明华");
        // Logged out, the row's assessment button opens LoginActivity.
        projectButton(detail, 0, R.id.tv_come_comment);
        next(detail, LoginActivity.class);
        // 评估已过期的会员: 康复 → 提示, "否" 直接预约, "是" → 上传报告或线上评估
        login(PHONE3, PASSWORD3);
        // The same detail stays open across the login, so the next tap runs as the newly logged-in
        // member.
        projectButton(detail, 0, R.id.tv_come_rehabilitation);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Skips any ProgressDialog shown while the assessment check runs and waits for the
                // real prompt.
                return dialog() != null && dialog().isShowing() && !(dialog() instanceof ProgressDialog);
            }
        });
        assertTrue(message(dialog()).matches("系统检测到您已有(99|100)天的时间没有进行评估，是否前往评估？"));
        // Negative skips the assessment and opens the booking form.
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        next(detail, AppointmentInfoActivity.class);
        projectButton(detail, 0, R.id.tv_come_rehabilitation);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return dialog().isShowing() && message(dialog()).startsWith("系统检测到");
            }
        });
        // Positive leads to a second dialog offering report upload or online assessment; its
        // positive opens UploadReportActivity.
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("如有康复师评估报告可直接上传，否则请先进行线上评估", message(dialog()));
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        next(detail, UploadReportActivity.class);
        // 评估: 线上评估 → 评估预约
        projectButton(detail, 1, R.id.tv_come_comment);
        assertEquals("如有康复师评估报告可直接上传，否则请先进行线上评估", message(dialog()));
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        AppointmentInfoActivity test = next(detail, AppointmentInfoActivity.class);
        assertEquals("腰椎间盘突出康复(评估)", text(test.getWindow().getDecorView(), R.id.tv_project_name));
        // 按摩师的项目直接预约
        ServerDetailActivity masseur = openTechnicianOfTab(1, "陈建国");
        // A masseur from the massage tab (type 1) books the project directly, with no assessment
        // dialog.
        projectButton(masseur, 0, R.id.tv_come_rehabilitation);
        AppointmentInfoActivity massage = next(masseur, AppointmentInfoActivity.class);
        assertEquals("全身推拿", text(massage.getWindow().getDecorView(), R.id.tv_project_name));
    }

    @Test
    public void j45_paidOnlineConsultation() {
        login();
        ServerDetailActivity detail = openTechnician("李明华");
        click(detail, R.id.ll_online_answer);
        // Clicking the online-answer row asks for confirmation before any order is created.
        assertEquals("确定提交咨询订单吗？", message(dialog()));
        // The order count is taken before confirming, so the new order is read at that index of
        // the orders table.
        int orders = server.store().t("orders").size();
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        UserRechargePayActivity pay = next(opened(detail), UserRechargePayActivity.class);
        assertEquals("chatOrder", pay.getIntent().getStringExtra("orderType"));
        JsonObject order = server.store().t("orders").get(orders);
        assertEquals("2", Store.str(order, "orderType"));
        // The stored money, 30, matches the price label checked in j41; status "0" and orderType
        // "2" are the values the test expects for a new consultation order.
        assertEquals(30, Store.dbl(order, "money"), 0);
        assertEquals("0", Store.str(order, "status"));
    }

    @Test
    public void j45_consultationClosedOrLoggedOut() {
        ServerDetailActivity open = openTechnician("李明华");
        click(open, R.id.ll_online_answer);
        next(open, LoginActivity.class);
        login();
        ServerDetailActivity closed = openTechnician("王丽");
        // This technician has online answering off, so its price label is hidden.
        assertEquals(View.GONE, closed.findViewById(R.id.tv_online_answer_price).getVisibility());
        AlertDialog before = dialog();
        click(closed, R.id.ll_online_answer);
        // The same dialog instance before and after the click shows that no new dialog was opened,
        // and no activity was started.
        assertSame(before, dialog());
        assertNull(shadowOf(closed).getNextStartedActivity());
    }

    @Test
    public void j46_giveLoveCard() {
        ServerDetailActivity detail = openTechnician("李明华");
        // Giving a love card while logged out opens LoginActivity; after login the same button
        // opens the give screen.
        click(detail, R.id.tv_give_love);
        next(detail, LoginActivity.class);
        login();
        click(detail, R.id.tv_give_love);
        GiveLoveMoneyActivity love = next(detail, GiveLoveMoneyActivity.class);
        waitText(love, R.id.tv_name, "李明华");
        ViewGroup amounts = (ViewGroup) love.findViewById(R.id.ll_money);
        // The third child of ll_money is picked; the order amount follows the label of whichever
        // child is picked.
        TextView amount = (TextView) amounts.getChildAt(2);
        amount.performClick();
        int orders = server.store().t("orders").size();
        click(love, R.id.tv_give_love);
        waitForToast("订单提交成功");
        UserRechargePayActivity pay = next(love, UserRechargePayActivity.class);
        assertEquals("giveOrder", pay.getIntent().getStringExtra("orderType"));
        JsonObject order = server.store().t("orders").get(orders);
        assertEquals("3", Store.str(order, "orderType"));
        // The money extra must equal the picked label without its "元" suffix, and the stored
        // order's money must equal that number; the order type is "3".
        assertEquals(amount.getText().toString().replace("元", ""), pay.getIntent().getStringExtra("money"));
        assertEquals(Double.parseDouble(pay.getIntent().getStringExtra("money")), Store.dbl(order, "money"), 0);
    }

    /** 首页 "康复咨询" → 咨询专家列表 */
    private RehabilitationInfomationActivity openExperts() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_menu_recovery2);
        RehabilitationInfomationActivity experts = next(main, RehabilitationInfomationActivity.class);
        // Called only to wait until the expert list has rows.
        list(experts, R.id.ptr_result);
        return experts;
    }

    private String experts(RehabilitationInfomationActivity a) {
        ListView lv = (ListView) ((PtrAutoLoadMoreLayout) a.findViewById(R.id.ptr_result)).getPtrView();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Names are joined with single spaces and trimmed, so an empty list gives "" and two
            // experts give "a b".
            names.append(((TechnicianConsult) lv.getAdapter().getItem(i)).doctorName).append(' ');
        }
        return names.toString().trim();
    }

    private void waitExperts(final RehabilitationInfomationActivity a, final String names) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return names.equals(experts(a));
            }
        });
    }

    private ListView popupList(int id) {
        // Takes the list with the given id from the latest popup and asserts it is not empty
        // before any tap.
        ListView lv = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
        assertTrue(lv.getAdapter().getCount() > 0);
        return lv;
    }

    @Test
    public void j47_consultationExperts() {
        RehabilitationInfomationActivity experts = openExperts();
        assertEquals("李明华 王丽", experts(experts));
        tap(list(experts, R.id.ptr_result), 1);
        ServerDetailActivity detail = next(experts, ServerDetailActivity.class);
        // Opening a technician from the expert list passes type 1; the -1 default shows a missing
        // extra.
        assertEquals(1, detail.getIntent().getIntExtra("type", -1));
        waitText(detail, R.id.tv_name, "王丽");
        assertEquals("咨询须知", text(detail.getWindow().getDecorView(), R.id.tv_right));
    }

    @Test
    public void j47_sortFilterAndSearch() {
        RehabilitationInfomationActivity experts = openExperts();
        // 排序: 价格由低到高
        click(experts, R.id.tv_all_ranking);
        // Sort-menu item 1 reverses the two experts.
        tap(popupList(R.id.listView), 1);
        waitExperts(experts, "王丽 李明华");
        // 分类筛选: 儿童康复 → 小儿脑瘫康复
        click(experts, R.id.ll_selected_port);
        // The category popup builds its second-level list after the first loads, so the test waits
        // for listView_item before tapping item 2 and then sub-item 0.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return w.isShowing() && w.getContentView().findViewById(R.id.listView_item) != null;
            }
        });
        tap(popupList(R.id.listView), 2);
        tap(popupList(R.id.listView_item), 0);
        waitExperts(experts, "王丽");
        // 搜索: 空关键字被拒, 关键字按姓名与简介
        click(experts, R.id.tv_right);
        // An empty keyword only toasts and leaves the list as it was.
        assertEquals("请输入关键字", toast());
        // The keyword matches an expert's description as well as the name, which this search
        // shows.
        type(experts, R.id.et_searchs, "中风");
        click(experts, R.id.tv_right);
        waitExperts(experts, "李明华");
    }

    @Test
    public void j48_freeConsultation() {
        RehabilitationInfomationActivity experts = openExperts();
        // Free consultation requires login and then opens UploadReportActivity as the question
        // form.
        click(experts, R.id.tv_free_answer);
        next(experts, LoginActivity.class);
        login();
        click(experts, R.id.tv_free_answer);
        final UploadReportActivity ask = next(experts, UploadReportActivity.class);
        click(ask, R.id.tv_right);
        // An empty question is rejected with a toast before anything is sent.
        assertEquals("请描述你的问题..", toast());
        type(ask, R.id.et_content, "孩子走路姿势不正，需要做什么评估？");
        click(ask, R.id.tv_right);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Skips the ProgressDialog shown while sending and waits for the result dialog.
                return dialog() != null && dialog().isShowing() && !(dialog() instanceof ProgressDialog);
            }
        });
        // The newest consult row is the last one in the table; it keeps the typed text and the
        // "recovery" type.
        JsonObject consult = server.store().t("consults").get(server.store().t("consults").size() - 1);
        assertEquals("孩子走路姿势不正，需要做什么评估？", Store.str(consult, "content"));
        assertEquals("recovery", Store.str(consult, "consultType"));
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        // Confirming the result dialog finishes the question form.
        assertTrue(ask.isFinishing());
    }
}
