/*
 * Robolectric tests drive the Mine tab of MainActivity into its sub-screens: points mall and
 * exchange orders, collections, archives, contacts, consultations, settings, password change,
 * about pages, agreements, feedback and FAQ. Each test logs in or creates a member, enters a
 * screen through fromMine, and then asserts both on rendered views and on records read back from
 * server.store(), so what the screen shows is checked against what was stored. Helpers find the
 * first AbsListView by a depth-first search and render adapter rows through getView to read their
 * texts. They poll with waitUntil because answers arrive asynchronously.
 */
package com.bm.ybk.user.view.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.TabHost;
import android.widget.TextView;

import com.bm.ybk.user.R;
import com.bm.ybk.user.StandInTestBase;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.ContantsBean;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.view.account.AgreementActivity;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.account.RegisteActivity;
import com.bm.ybk.user.view.appointment.AppointmentInfoActivity;
import com.bm.ybk.user.view.main.MainActivity;
import com.bm.ybk.user.view.rehabilitation.SelectedServerAddressActivity;
import com.corelibs.views.zoom.MultiZoomImageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J80–J91: points mall and orders, collections, archives, contacts, settings, password, about us, feedback, FAQ. */
public class MineSettingsJobsTest extends StandInTestBase {
    /**
     * Assigned on each fromMine call. j89_agreements later uses it as the Context for
     * AppointmentInfoActivity's launch intent, so it holds a usable activity only after fromMine
     * has run in the same test.
     */
    private MainActivity main;

    /** MainActivity (a city chosen) on its fourth tab; clicks the Mine entry and returns the screen it opens. */
    private <T extends Activity> T fromMine(int entry, Class<T> screen) {
        saveCity("深圳市");
        main = launch(MainActivity.class);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        idle();
        // The Mine fragment is looked up by the tab_mine string as its tag, and its view holds the
        // entry ids such as rl_score_mall. next(main, screen) then hands back the started activity
        // of the expected class.
        main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_mine)).getView()
                .findViewById(entry).performClick();
        return next(main, screen);
    }

    /** The first list or grid under root. */
    private AbsListView list(View root) {
        // Pre-order depth-first search: the root is checked first, then the children from left to
        // right, so on a screen with several lists the one earliest in the tree wins.
        if (root instanceof AbsListView) return (AbsListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                AbsListView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        // Null means no list was found; callers use the result without checking, so a screen
        // without an AbsListView fails at the first adapter call.
        return null;
    }

    private AbsListView list(Activity screen) {
        // Starting from the decor view searches the whole window, not only the content view.
        return list(screen.getWindow().getDecorView());
    }

    /** Waits until the list shows count rows. */
    private void rows(final AbsListView list, final int count) {
        // The adapter can still be null before data arrives. The count is compared exactly, so
        // rows(list, 0) also serves to wait for a list to empty, as after a collection is
        // cancelled.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
    }

    private String item(AbsListView list, int position, int id) {
        // Renders a fresh row with a null convertView instead of reading an attached child, so
        // rows can be read even when the list was never laid out; position must be below
        // getCount().
        return text(list.getAdapter().getView(position, null, list), id);
    }

    private String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private void tap(AbsListView list, int position) {
        // The freshly rendered row is passed as the clicked view, and the position doubles as the
        // id. idle() then runs the work the click posts, such as starting the next activity.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private void confirm() {
        // Works on whatever dialog() returns, so a dialog must already be showing when this is
        // called.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private long storedPoints() {
        // Reads the balance from the stored member record found by PHONE, so point checks compare
        // against stored data and not against the screen.
        return server.store().memberByPhone(PHONE).get("point").getAsLong();
    }

    @Test
    public void j80_pointsMall() {
        login();
        ScoreMallActivity mall = fromMine(R.id.rl_score_mall, ScoreMallActivity.class);
        // The header balance must equal the stored balance, shown as a plain number.
        assertEquals(String.valueOf(storedPoints()), text(mall, R.id.tv_score));
        AbsListView grid = list(mall);
        // Four goods are expected; row 1 is the massage pillow priced at 300 points.
        rows(grid, 4);
        assertEquals("颈椎按摩枕", item(grid, 1, R.id.tv_goods_name));
        assertEquals("300积分", item(grid, 1, R.id.tv_score));
        tap(grid, 1);
        ScoreGoodsDetailsActivity details = next(mall, ScoreGoodsDetailsActivity.class);
        assertEquals("颈椎按摩枕", text(details, R.id.tv_name));
        assertEquals("300积分", text(details, R.id.tv_total_score));
        // The mall screen stays usable after the details screen has been started, so its
        // ll_balance entry can still be clicked to open UserScoreActivity.
        click(mall, R.id.ll_balance);
        next(mall, UserScoreActivity.class);
    }

    @Test
    public void j81_exchangePoints() {
        login();
        // Captured before the exchange so the deduction can be checked as a difference.
        long before = storedPoints();
        ScoreMallActivity mall = fromMine(R.id.rl_score_mall, ScoreMallActivity.class);
        rows(list(mall), 4);
        tap(list(mall), 1);
        ScoreGoodsDetailsActivity details = next(mall, ScoreGoodsDetailsActivity.class);
        click(details, R.id.tv_confirm);
        final ScoreExchangeActivity exchange = next(details, ScoreExchangeActivity.class);
        // The address arrives asynchronously, so the test waits for non-empty text before
        // comparing it.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(exchange, R.id.tv_address).length() > 0;
            }
        });
        assertEquals("深圳市福田区莲花路1号莲花小区", text(exchange, R.id.tv_address));
        click(exchange, R.id.rl_top);
        // The address picker is started for a result. The test launches it itself from the
        // recorded intent, because the shadow only records the start.
        SelectedServerAddressActivity addresses = launch(SelectedServerAddressActivity.class,
                shadowOf(exchange).getNextStartedActivityForResult().intent);
        rows(list(addresses), 2);
        tap(list(addresses), 1);
        // Hands the picker's result code and intent back to the exchange screen, as a return from
        // the picker would. The screen must then show the second address chosen from row 1.
        shadowOf(exchange).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(),
                shadowOf(addresses).getResultIntent());
        assertEquals("深圳市南山区科技园南区8号", text(exchange, R.id.tv_address));
        type(exchange, R.id.et_remarks, "周末送");
        click(exchange, R.id.bt_confirm);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return dialog() != null && dialog().isShowing();
            }
        });
        assertEquals("兑换成功", shadowOf(dialog()).getMessage().toString());
        // Worked number: the pillow costs 300, so a balance of before − 300 is expected both in
        // the store and in the user saved on the device.
        assertEquals(before - 300, storedPoints());
        assertEquals(before - 300, UserHelper.getSavedUser().point);
        List<JsonObject> stored = server.store().t("pointOrders");
        // New orders are appended, so the last element of pointOrders is the one just placed,
        // carrying the remark and the address the user chose.
        assertEquals("周末送", stored.get(stored.size() - 1).get("remark").getAsString());
        assertEquals("深圳市南山区科技园南区8号", stored.get(stored.size() - 1).get("address").getAsString());
        confirm();
        // Confirming the success dialog must finish both the exchange and the details screen and
        // then open the order list.
        assertTrue(exchange.isFinishing() && details.isFinishing());
        next(exchange, ScoreOrderListActivity.class);
    }

    @Test
    public void j81_tooFewPointsRefused() {
        login();
        ScoreMallActivity mall = fromMine(R.id.rl_score_mall, ScoreMallActivity.class);
        rows(list(mall), 4);
        // Row 3 is the item expected to cost more than the member holds.
        tap(list(mall), 3);
        ScoreGoodsDetailsActivity details = next(mall, ScoreGoodsDetailsActivity.class);
        click(details, R.id.tv_confirm);
        ScoreExchangeActivity exchange = next(details, ScoreExchangeActivity.class);
        // Balance and order count are taken only after the exchange screen is open, so only the
        // confirm click is measured.
        long before = storedPoints();
        int orders = server.store().t("pointOrders").size();
        click(exchange, R.id.bt_confirm);
        // The toast is read right after the click with no wait, so the refusal is expected at once
        // and neither the balance nor the order count may change.
        assertEquals("您剩余的积分不足", toast());
        assertEquals(before, storedPoints());
        assertEquals(orders, server.store().t("pointOrders").size());
    }

    @Test
    public void j82_pointsOrders() {
        login();
        ScoreMallActivity mall = fromMine(R.id.rl_score_mall, ScoreMallActivity.class);
        click(mall, R.id.ll_order);
        ScoreOrderListActivity orders = next(mall, ScoreOrderListActivity.class);
        final AbsListView list = list(orders);
        // Waits for any rows rather than an exact count, because the number depends on the orders
        // already seeded.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        // The last row is expected to be the seeded foot-bath order; its details also carry house
        // number and remarks.
        int last = list.getAdapter().getCount() - 1;
        assertEquals("兑换商品：艾草足浴包", item(list, last, R.id.tv_goods_name));
        assertEquals("100积分", item(list, last, R.id.tv_score));
        tap(list, last);
        ScoreOrderDetailsActivity details = next(orders, ScoreOrderDetailsActivity.class);
        assertEquals("兑换商品：艾草足浴包", text(details, R.id.tv_goods_name));
        assertEquals("深圳市福田区莲花路1号莲花小区", text(details, R.id.tv_address));
        assertEquals("3栋502", text(details, R.id.tv_house_number));
        assertEquals("工作日送货", text(details, R.id.tv_remarks));
    }

    /** The list of the collection tab with this tag, once it shows rows. */
    private AbsListView tab(UserCollectionActivity screen, int tabId, String tag, int rows) {
        // The tab is clicked first so that its fragment exists under the tag before the lookup
        // below.
        click(screen, tabId);
        AbsListView list = list(screen.getSupportFragmentManager().findFragmentByTag(tag).getView());
        rows(list, rows);
        return list;
    }

    @Test
    public void j83_myCollections() {
        login();
        UserCollectionActivity collection = fromMine(R.id.rl_collection, UserCollectionActivity.class);
        // Each row holds the tab id, the fragment tag, the text view to read and the expected
        // title of that tab's single row.
        Object[][] tabs = {{R.id.tv_technician, "item_technician", R.id.tv_title, "李明华"},
                {R.id.tv_shop, "item_shop", R.id.tv_shop_name, "深圳康复中心(福田店)"},
                {R.id.tv_project, "item_project", R.id.tv_name, "颈椎病康复"},
                {R.id.tv_article, "item_article", R.id.tv_title, "颈椎病居家康复训练五步法"}};
        for (Object[] t : tabs) {
            AbsListView list = tab(collection, (Integer) t[0], (String) t[1], 1);
            assertEquals(t[3], item(list, 0, (Integer) t[2]));
            // The long-click listener is called directly with a null view, position 0 and id 0,
            // which opens the cancel-collection dialog.
            list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
            assertEquals("确定取消收藏吗？", shadowOf(dialog()).getMessage().toString());
            confirm();
            // After confirming, the tab must empty before the loop moves on.
            rows(list, 0);
        }
        // After all four tabs are emptied, no collect record with memberId 1 may remain.
        assertTrue(server.store().where("collects", "memberId", 1).isEmpty());
    }

    /** Mine → 我的档案, once the first answer (default dates: yesterday to today) is in. */
    private UserArchivesActivity archives() {
        UserArchivesActivity archives = fromMine(R.id.rl_archives, UserArchivesActivity.class);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Either an adapter or the empty-result toast counts as the first answer being in,
                // so a member with no archives doesn't hang the wait.
                return list(archives).getAdapter() != null || "暂无相关档案".equals(toast());
            }
        });
        return archives;
    }

    /** Picks a date in the archive screen's start or end picker and confirms it. */
    private void pickDate(UserArchivesActivity screen, int field, Calendar date) {
        click(screen, field);
        // The picker appears in a popup window: child 1 of its content is the DatePicker, and
        // child 0 is a bar whose child 1 confirms. Calendar.MONTH is zero-based like updateDate's
        // month, so the values pass straight through.
        ViewGroup content = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((DatePicker) content.getChildAt(1)).updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH));
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        idle();
    }

    private Calendar day(int fromToday) {
        Calendar day = Calendar.getInstance();
        // add rolls over months and years, so day(-130) lands about four months back whatever
        // today is.
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        return day;
    }

    private void search(UserArchivesActivity screen, String keyword) {
        // The search bar holds the keyword field and the tv_right button; an empty keyword
        // searches with no filter.
        View bar = screen.findViewById(R.id.search_bar);
        ((TextView) bar.findViewById(R.id.et_searchs)).setText(keyword);
        bar.findViewById(R.id.tv_right).performClick();
        idle();
    }

    @Test
    public void j84_archivesByKeywordAndDates() {
        login();
        UserArchivesActivity archives = archives();
        // A 130-day range replaces the default yesterday-to-today range, so older archives fall
        // inside it.
        pickDate(archives, R.id.tv_start_time, day(-130));
        pickDate(archives, R.id.tv_end_time, day(0));
        search(archives, "张建华");
        AbsListView list = list(archives);
        rows(list, 2);
        assertEquals("订单号：YBK2024000016", item(list, 0, R.id.tv_order_number));
        // The keyword need not be a patient name: 王丽 yields one row whose patient is 张建华.
        search(archives, "王丽");
        rows(list, 1);
        assertEquals("患者：张建华", item(list, 0, R.id.tv_name));
        tap(list, 0);
        final ArchivesDetailsActivity details = next(archives, ArchivesDetailsActivity.class);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(details, R.id.tv_evaluate).length() > 0;
            }
        });
        assertEquals("物理治疗(PT)", text(details, R.id.tv_evaluate));
        assertEquals("运动方面：", text(details, R.id.tv_lable_one));
        assertEquals("颈部屈伸受限", text(details, R.id.tv_one));
        assertEquals("男", text(details, R.id.tv_sex));
        ((ViewGroup) details.findViewById(R.id.ll_one)).getChildAt(0).performClick();
        next(details, MultiZoomImageActivity.class);
        // Clears earlier toasts so that waitForToast can only pass on the toast produced by this
        // search.
        ShadowToast.reset();
        search(archives, "赵六");
        waitForToast("暂无相关档案");
    }

    @Test
    public void j84_dateChecks() {
        login();
        UserArchivesActivity archives = archives();
        String start = text(archives, R.id.tv_start_time);
        // Tomorrow as the start is refused with a dialog, and the start text stays as it was.
        pickDate(archives, R.id.tv_start_time, day(1));
        assertEquals("开始时间不能大于今天,请重新选择", shadowOf(dialog()).getMessage().toString());
        assertEquals(start, text(archives, R.id.tv_start_time));
        String end = text(archives, R.id.tv_end_time);
        // Forty days ago lies before the start (yesterday by default), so the end date is refused
        // and unchanged.
        pickDate(archives, R.id.tv_end_time, day(-40));
        assertEquals("结束日期不能小于开始日期,请重新选择", shadowOf(dialog()).getMessage().toString());
        assertEquals(end, text(archives, R.id.tv_end_time));
    }

    @Test
    public void j84_archivesPageOnAndSearchAgain() {
        // A fresh member owns exactly these 12 archives, all with the current time, so they fall
        // within the default date range.
        User member = newMember();
        for (int i = 0; i < 12; i++) {
            server.store().add("archives", Store.o("memberId", member.id, "name", "病人" + i, "number", "N" + i,
                    "doctorName", "王丽", "createTime", Store.now()));
        }
        UserArchivesActivity archives = archives();
        AbsListView list = list(archives);
        rows(list, 10);
        // Selecting row 9 and laying the list out brings its end into view, which loads the next
        // page: 10 + 2 = 12 rows.
        list.setSelection(9);
        list.layout(0, 0, 480, 800);
        rows(list, 12);
        // Searching again starts from the first page, so the list drops back to 10 rows.
        search(archives, "");
        rows(list, 10);
    }

    /** Mine → 常用联络人, as a new member holding copies of seed member 1's two contacts (ids: theirs, the default first). */
    private UserContantsActivity contacts(long[] ids) {
        User member = newMember();
        for (int i = 0; i < 2; i++) {
            // Records 1 and 2 are given the new member's id and stored again, and the ids returned
            // by the store go into ids in the same order.
            JsonObject contact = Store.pick(server.store().get("contacts", i + 1));
            contact.addProperty("memberId", member.id);
            ids[i] = Store.num(server.store().add("contacts", contact), "id");
        }
        UserContantsActivity contacts = fromMine(R.id.rl_contants, UserContantsActivity.class);
        rows(list(contacts), 2);
        return contacts;
    }

    @Test
    public void j40_editContact() {
        long[] ids = new long[2];
        UserContantsActivity contacts = contacts(ids);
        AbsListView list = list(contacts);
        // Row 1 is the copy that is not the default.
        tap(list, 1);
        AddContantsActivity form = next(contacts, AddContantsActivity.class);
        assertEquals("修改联系人", text(form, R.id.tv_title));
        assertEquals("1990-06-01", text(form, R.id.tv_birthday));
        type(form, R.id.et_house_number, "B座808");
        click(form, R.id.tv_right);
        waitForToast("保存成功");
        assertEquals("B座808", item(list, 1, R.id.tv_house_number));
        // Only the edited copy changes: the other copy and seed record 2 keep their doorplates, so
        // the update went to the copy's id.
        assertEquals("B座808", Store.str(server.store().get("contacts", ids[1]), "doorplate"));
        assertEquals("3栋502", Store.str(server.store().get("contacts", ids[0]), "doorplate"));
        assertEquals("A座1201", Store.str(server.store().get("contacts", 2), "doorplate"));

        tap(list, 0);
        form = next(contacts, AddContantsActivity.class);
        type(form, R.id.et_house_number, "3栋503");
        click(form, R.id.tv_right);
        // Saving the default contact must keep isDefault at "1".
        waitUntil(() -> "3栋503".equals(Store.str(server.store().get("contacts", ids[0]), "doorplate")));
        assertEquals("1", Store.str(server.store().get("contacts", ids[0]), "isDefault"));
    }

    @Test
    public void j40_editContactNamesEachEmptyField() {
        long[] ids = new long[2];
        UserContantsActivity contacts = contacts(ids);
        tap(list(contacts), 0);
        AddContantsActivity form = next(contacts, AddContantsActivity.class);
        int[] fields = {R.id.et_user_name, R.id.et_service_name, R.id.et_phone, R.id.et_address, R.id.et_house_number,
                R.id.tv_sex, R.id.tv_birthday, R.id.et_relation};
        // Every field is blanked first, so each save attempt meets the next empty field.
        for (int field : fields) type(form, field, "");
        Object[][] steps = {{R.id.et_user_name, "联系人姓名不能为空!", "张小明"}, {R.id.et_service_name, "服务人姓名不能为空!", "张建华"},
                {R.id.et_phone, "手机号不能为空!", "1380013"}, {R.id.et_phone, "手机号格式不正确!", "13800138000"},
                {R.id.et_address, "详细地址不能为空!", "莲花路1号"}, {R.id.et_house_number, "门牌号不能为空!", "502"},
                {R.id.tv_sex, "性别不能为空!", "男"}, {R.id.tv_birthday, "出生年月不能为空!", "1955-3-12"},
                {R.id.et_relation, "关系不能为空!", "父子"}};
        String before = server.store().get("contacts", ids[0]).toString();
        // Each click must show the message for the first field still empty or invalid; that field
        // is then filled, so the table's order mirrors the form's checking order. The phone
        // appears twice: the 7-digit "1380013" fills the field but fails the format check.
        for (Object[] step : steps) {
            click(form, R.id.tv_right);
            assertEquals(step[1], shadowOf(dialog()).getMessage().toString());
            type(form, (Integer) step[0], (String) step[2]);
        }
        // Every click in the loop was refused, so the stored record text must be exactly as
        // before.
        assertEquals(before, server.store().get("contacts", ids[0]).toString());
    }

    @Test
    public void j85_commonContacts() {
        long[] ids = new long[2];
        UserContantsActivity contacts = contacts(ids);
        AbsListView list = list(contacts);
        assertEquals("3栋502", item(list, 0, R.id.tv_house_number));
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        confirm();
        rows(list, 1);
        // Deletion sets isDel to "1" on the stored record instead of removing it.
        assertEquals("1", Store.str(server.store().get("contacts", ids[0]), "isDel"));

        // tv_right on the contact list opens an empty form for a new contact.
        click(contacts, R.id.tv_right);
        AddContantsActivity form = next(contacts, AddContantsActivity.class);
        Object[][] fields = {{R.id.et_user_name, "李晓红"}, {R.id.et_phone, "13900139000"}, {R.id.et_address, "人民南路2号"},
                {R.id.et_house_number, "601"}, {R.id.et_service_name, "李大山"}, {R.id.tv_sex, "男"},
                {R.id.tv_birthday, "1960-5-5"}, {R.id.et_relation, "父女"}};
        for (Object[] field : fields) type(form, (Integer) field[0], (String) field[1]);
        click(form, R.id.tv_right);
        rows(list, 2);
        // The new contact is listed first.
        assertEquals("李大山", ((ContantsBean) list.getAdapter().getItem(0)).servicerName);
        // Three records: the two copies (one marked deleted) plus the new one, since the memberId
        // query also counts deleted rows.
        assertEquals(3, server.store().where("contacts", "memberId", UserHelper.getSavedUser().id).size());
    }

    @Test
    public void j86_myConsultations() {
        login();
        MineConsultActivity consults = fromMine(R.id.rl_consult, MineConsultActivity.class);
        AbsListView list = list(consults);
        // Three consultations are expected, each with its own status text.
        rows(list, 3);
        assertEquals("李明华", item(list, 0, R.id.tv_name));
        assertEquals("未处理", item(list, 0, R.id.tv_status));
        assertEquals("陈建国", item(list, 1, R.id.tv_name));
        assertEquals("支付完成", item(list, 1, R.id.tv_status));
    }

    /** 游客点优惠券、常用联络人、我的咨询都先去登录 */
    @Test
    public void mineListsNeedLogin() {
        // No login here: each entry must lead to LoginActivity, and each pass relaunches
        // MainActivity through fromMine.
        for (int entry : new int[]{R.id.ll_coupon, R.id.rl_contants, R.id.rl_consult}) {
            fromMine(entry, LoginActivity.class);
        }
    }

    private SettingActivity settings() {
        final SettingActivity settings = fromMine(R.id.rl_setting, SettingActivity.class);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The service phone arrives asynchronously; the settings screen counts as ready
                // once it shows.
                return text(settings, R.id.tv_phone).length() > 0;
            }
        });
        return settings;
    }

    @Test
    public void j87_settings() {
        login();
        SettingActivity settings = settings();
        assertEquals("400-800-1234", text(settings, R.id.tv_phone));
        click(settings, R.id.rl_call);
        assertEquals("400-800-1234", shadowOf(dialog()).getMessage().toString());
        confirm();
        // Confirming the dialog starts an ACTION_CALL intent whose data is the tel: URI of the
        // shown number.
        Intent call = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
        click(settings, R.id.rl_update);
        assertEquals("已是最新版本", toast());
        click(settings, R.id.bt_exit);
        assertEquals("确定退出登录吗？", shadowOf(dialog()).getMessage().toString());
        confirm();
        next(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        // Logging out clears both the saved user and the login state in AuthorityContext.
        assertEquals(null, UserHelper.getSavedUser());
        assertFalse(AuthorityContext.getContext().isLoggedIn());
    }

    private void passwords(Activity screen, String old, String password, String again) {
        // All three fields are typed every time, empty strings included, so each case fully
        // overwrites the one before.
        type(screen, R.id.et_old_password, old);
        type(screen, R.id.et_new_password, password);
        type(screen, R.id.et_new_repassword, again);
        click(screen, R.id.bt_sure);
    }

    @Test
    public void j88_changeLoginPassword() {
        User member = newMember();
        SettingActivity settings = settings();
        click(settings, R.id.rl_modify_password);
        ModifyPasswordActivity modify = next(settings, ModifyPasswordActivity.class);
        passwords(modify, PASSWORD, "778899", "778899");
        waitForToast("密码修改成功");
        assertTrue(modify.isFinishing());
        // The stored password must equal the new one as typed.
        assertEquals("778899", server.store().memberByPhone(member.cellphone).get("password").getAsString());
    }

    @Test
    public void j88_passwordChecks() {
        User member = newMember();
        SettingActivity settings = settings();
        click(settings, R.id.rl_modify_password);
        ModifyPasswordActivity modify = next(settings, ModifyPasswordActivity.class);
        String[][] cases = {{"", "778899", "778899", "请输入原密码"}, {PASSWORD, "", "778899", "请输入新密码"},
                {PASSWORD, "778899", "", "请再次输入新密码"}, {PASSWORD, "778899", "778890", "两次输入的密码不一致"},
                {"000000", "778899", "778899", "原密码错误"}};
        // All cases run on the same screen in order, and each must yield its own toast.
        for (String[] c : cases) {
            passwords(modify, c[0], c[1], c[2]);
            waitForToast(c[3]);
        }
        // No case may close the screen or change the stored password.
        assertFalse(modify.isFinishing());
        assertEquals(PASSWORD, server.store().memberByPhone(member.cellphone).get("password").getAsString());
    }

    @Test
    public void j89_aboutUsAndExplanation() {
        login();
        SettingActivity settings = settings();
        click(settings, R.id.rl_us);
        final AboutUsActivity about = next(settings, AboutUsActivity.class);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(about, R.id.tv_content).startsWith("示例康复是一家");
            }
        });
        // The settings screen stays clickable while About Us is open, so the next entry is started
        // from it.
        click(settings, R.id.rl_explain);
        final SettingExplanationActivity explain = next(settings, SettingExplanationActivity.class);
        assertEquals("使用说明", text(explain, R.id.tv_title));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(explain, R.id.tv_content).startsWith("服务说明：");
            }
        });
    }

    private void shows(final Activity screen, final String html) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The WebView content is read from the last loadDataWithBaseURL call recorded by
                // its shadow; that call is null until the page has been loaded.
                ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) screen.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL();
                return data != null && data.data.contains(html);
            }
        });
    }

    @Test
    public void j89_agreements() {
        // Without a login, the user entry leads to LoginActivity, and registration is reached from
        // there.
        LoginActivity login = fromMine(R.id.rl_user, LoginActivity.class);
        click(login, R.id.tv_registe);
        RegisteActivity registe = next(login, RegisteActivity.class);
        click(registe, R.id.tv_protocol);
        shows(next(registe, AboutUsAggrementActivity.class), "用户注册协议");
        // main, set by fromMine above, serves as the Context; the booking screen gets an empty
        // Project with the MESSAGE type.
        AppointmentInfoActivity booking = launch(AppointmentInfoActivity.class, AppointmentInfoActivity.getLaunchIntent(
                main, new Project(), AppointmentInfoActivity.ProjectType.MESSAGE, "-1", ""));
        click(booking, R.id.tv_agree_agreement);
        shows(next(booking, AgreementActivity.class), "预约服务协议");
    }

    @Test
    public void j90_feedback() {
        login();
        SettingActivity settings = settings();
        click(settings, R.id.rl_help);
        SettingHelpActivity help = next(settings, SettingHelpActivity.class);
        click(help, R.id.bt_sure);
        // An empty opinion is refused with a toast and nothing is stored.
        assertEquals("请输入意见", toast());
        assertTrue(server.store().t("feedbacks").isEmpty());
        type(help, R.id.et_content, "希望增加夜间服务");
        click(help, R.id.bt_sure);
        waitForToast("提交成功");
        assertTrue(help.isFinishing());
        // The feedback table was empty before, so the new entry is at index 0.
        assertEquals("希望增加夜间服务", server.store().t("feedbacks").get(0).get("content").getAsString());
    }

    @Test
    public void j91_faq() {
        login();
        SettingActivity settings = settings();
        click(settings, R.id.rl_answer);
        SettingQuestionActivity questions = next(settings, SettingQuestionActivity.class);
        AbsListView list = list(questions);
        // Four questions are expected; row 1 asks whether an order can be cancelled.
        rows(list, 4);
        tap(list, 1);
        final SettingQuestionDetailsActivity answer = next(questions, SettingQuestionDetailsActivity.class);
        // The question text is set at once, while the answer arrives later and is waited for.
        assertEquals("订单可以取消吗？", text(answer, R.id.tv_question));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(answer, R.id.tv_content).startsWith("待付款订单可直接取消");
            }
        });
    }
}
