/*
 * Tests the store list and store detail screens reached from the home store entries. stores()
 * launches MainActivity and opens the list, first waiting for a location fix when locateAt has
 * run. titles() reads the row titles, and sortBy and filter drive the sort bar and the price
 * popup. detail() taps a store by name. Detail tests find the project and comment tab pages by
 * adapter class, then check project rows, comments, the collect toggle, the share intent and the
 * booking routes, reading collects from server.store(). The seed tables are reloaded before each
 * test.
 */
package com.bm.ybk.user.view.rehabilitation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bm.ybk.common.util.LocationHelper;
import com.bm.ybk.user.R;
import com.bm.ybk.user.StandInTestBase;
import com.bm.ybk.user.adapter.StoreProjectAdapter;
import com.bm.ybk.user.adapter.UserCommentAdapter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.appointment.AppointInfoOutActivity;
import com.bm.ybk.user.view.appointment.UploadReportActivity;
import com.bm.ybk.user.view.main.MainActivity;
import com.bm.ybk.user.view.recovery.ProjectDetailActivity;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19–J24: the store list (Home recovery4 / massage4), its search, a store's detail, collect, share and booking. */
public class StoreJobsTest extends StandInTestBase {
    private static final String PHONE3 = "13700137000", PASSWORD3 = "888888"; // 上次评估在100天前
    private static final String FUTIAN = "深圳康复中心(福田店)", NANSHAN = "南山康复诊所";

    @Before
    public void reseed() throws Exception {
        // Reloads the seed tables before each test because some tests add shops or fields; putAll
        // replaces tables with the same name and keeps any others.
        server.store().tables.putAll(Store.load().tables);
        saveCity("深圳市");
    }


    @Test
    public void j19_storesBySortAndFilter() {
        // Set before stores() so the launched MainActivity finds the permissions and the last
        // known fix.
        locateAt(22.52, 113.93); // 南山
        final RehabilitaionStoreActivity list = stores(R.id.tv_menu_recovery4);
        waitUntil(() -> names(list).equals("[" + NANSHAN + ", " + FUTIAN + "]"));
        // The nearer store is 750 m from the faked fix.
        assertEquals("750.0米", text(row(list(list), 0), R.id.tv_distance));
        sortBy(list, 0); // 离我最近: 由远到近
        waitUntil(() -> names(list).equals("[" + FUTIAN + ", " + NANSHAN + "]"));
        sortBy(list, 1); // 好评优先: 低到高
        waitUntil(() -> names(list).equals("[" + NANSHAN + ", " + FUTIAN + "]"));

        // A 270 to 300 range keeps one store, and a valid range submits and closes the popup.
        final PopupWindow filter = filter(list, "270", "300");
        waitUntil(() -> names(list).equals("[" + FUTIAN + "]"));
        assertFalse(filter.isShowing());
    }

    /** Twelve stores in the city: ten on the first page, the other two once the list is scrolled to its end. */
    @Test
    public void j19_storesPageOn() {
        // Ten extra recovery shops in city 1 bring the list to twelve; the first page shows ten of
        // them.
        for (int i = 0; i < 10; i++) server.store().add("shops", Store.o("shopName", "门店" + i, "shopType", "recovery", "city", 1));
        final RehabilitaionStoreActivity list = stores(R.id.tv_menu_recovery4);
        waitUntil(() -> titles(list).size() == 10);
        // Selecting the last row and then running a layout pass moves the list to its end, which
        // brings on the load of the remaining two.
        list(list).setSelection(9);
        list(list).layout(0, 0, 480, 800);
        waitUntil(() -> titles(list).size() == 12);
    }

    @Test
    public void j20_searchStores() {
        final RehabilitaionStoreActivity list = stores(R.id.tv_menu_massage4);
        waitUntil(() -> names(list).equals("[悦享推拿馆]"));
        // A search hides the sort bar, and the keyword matches the one massage store.
        type(list, R.id.et_searchs, "足疗");
        click(list, R.id.tv_right);
        assertEquals(View.GONE, list.findViewById(R.id.item_bar).getVisibility());
        waitUntil(() -> names(list).equals("[悦享推拿馆]"));
        type(list, R.id.et_searchs, "福田");
        click(list, R.id.tv_right);
        // A district keyword with no massage store there gives an empty list, printed as "[]".
        waitUntil(() -> names(list).equals("[]"));
    }

    @Test
    public void j21_storeDetail() {
        final RehabilitationStoreDetailActivity detail = detail(R.id.tv_menu_recovery4, FUTIAN);
        waitUntil(() -> text(detail, R.id.tv_store_name).equals(FUTIAN));
        // The four fields are joined with spaces so that one assertEquals reports all of them.
        assertEquals("专业康复机构，设备齐全 深圳市福田区福华路88号 0755-83001111 1/2", text(detail, R.id.tv_store_intro)
                + " " + text(detail, R.id.tv_store_address) + " " + text(detail, R.id.tv_store_phone) + " " + text(detail, R.id.tv_count));
        // Waits for the image in the ad pager's view tagged 0 to load.
        waitForImage((ImageView) detail.findViewById(R.id.vp_ads).findViewWithTag(0));
        final ListView projects = projects(detail);
        // The project page is found by adapter class and polled until its four rows arrive.
        waitUntil(() -> projects.getCount() == 4);
        assertEquals("颈椎病康复 ￥200 到店康复", text(row(projects, 0), R.id.tv_title) + " " + text(row(projects, 0), R.id.tv_price)
                + " " + text(row(projects, 0), R.id.tv_recovery));
        // Tapping tv_evaluation moves the pager to page 1, the comment page.
        click(detail, R.id.tv_evaluation);
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.view_pager)).getCurrentItem());
        // page() finds the comment page by its adapter class rather than by pager child index.
        final View comments = page(detail, UserCommentAdapter.class);
        waitUntil(() -> text(comments, R.id.tv_user_comment_num).equals("评价(1)"));
        assertEquals("100.00%", text(comments, R.id.tv_user_comment_good));
        assertEquals("机构环境好，设备齐全，治疗师很耐心。", text(row((ListView) comments.findViewById(R.id.list_content), 0), R.id.tv_content));
        // Tapping a project row opens ProjectDetailActivity for that project.
        projects.performItemClick(row(projects, 1), 1, 1);
        final ProjectDetailActivity project = next(detail, ProjectDetailActivity.class);
        waitUntil(() -> text(project, R.id.tv_name).equals("腰椎间盘突出康复"));

        server.store().get("shops", 2).add("imgs", new JsonArray()); // a store with no carousel images
        final RehabilitationStoreDetailActivity bare = detail(R.id.tv_menu_recovery4, NANSHAN);
        waitUntil(() -> text(bare, R.id.tv_store_name).equals(NANSHAN));
        assertFalse("网络异常，请稍后重试".equals(toast())); // the detail's answer was taken whole
    }

    @Test
    public void j22_collectStore() {
        // The default member already has store 1 collected in the seed, so the label starts as
        // "取消收藏".
        login();
        final RehabilitationStoreDetailActivity detail = detail(R.id.tv_menu_recovery4, FUTIAN);
        waitUntil(() -> text(detail, R.id.tv_right_second).equals("取消收藏")); // 已收藏过
        click(detail, R.id.tv_right_second);
        waitForToast("已取消收藏");
        assertEquals("收藏", text(detail, R.id.tv_right_second));
        // collects counts member 1's rows for store 1, confirming the server state beside the
        // label.
        assertEquals(0, collects("shop", 1));
        click(detail, R.id.tv_right_second);
        waitForToast("收藏成功");
        assertEquals("取消收藏", text(detail, R.id.tv_right_second));
        assertEquals(1, collects("shop", 1));
    }

    @Test
    public void j23_shareStore() {
        final RehabilitationStoreDetailActivity detail = detail(R.id.tv_menu_recovery4, FUTIAN);
        waitUntil(() -> text(detail, R.id.tv_store_name).equals(FUTIAN));
        click(detail, R.id.tv_right);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The pyq entry starts a chooser whose EXTRA_INTENT is an ACTION_SEND and closes the share
        // popup.
        share.getContentView().findViewById(R.id.tv_pyq).performClick();
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the store intro followed by the store's share link with id=1.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("专业康复机构，设备齐全 "
                + "http://203.0.113.10:8084/yibk-app/share/rehabilitationStoreDetails?id=1"));
        assertFalse(share.isShowing());
    }

    @Test
    public void j24_bookFromStore() {
        login(PHONE3, PASSWORD3);
        RehabilitationStoreDetailActivity detail = detail(R.id.tv_menu_recovery4, FUTIAN);
        // Row 0's tv_recovery is the book-at-store button.
        book(detail, 0, R.id.tv_recovery);
        waitForDialog("系统检测到您已有(99|100)天的时间没有进行评估，是否前往评估？"); // 上次评估在100天前
        // Negative skips the assessment and opens the booking form.
        answer(DialogInterface.BUTTON_NEGATIVE);
        AppointInfoOutActivity out = next(detail, AppointInfoOutActivity.class);
        // The form shows the booking kind, the project and its price, joined into one string.
        assertEquals("到店康复 颈椎病康复 ￥200", text(out, R.id.tv_title) + " " + text(out, R.id.tv_pro_title) + " " + text(out, R.id.tv_money));
    }

    /** The login gate, the assessment button, the assessment check's "yes" and "not due", and a masseur store. */
    @Test
    public void j24_bookingBranches() {
        RehabilitationStoreDetailActivity detail = detail(R.id.tv_menu_recovery4, FUTIAN);
        // Booking while logged out opens LoginActivity.
        book(detail, 0, R.id.tv_recovery);
        next(detail, LoginActivity.class);
        // Unlike booking, the store's assessment button works without login and shows the
        // upload-or-book dialog directly.
        book(detail, 0, R.id.tv_evaluation); // 到店评估: 不需登录
        answer(DialogInterface.BUTTON_POSITIVE);
        next(detail, UploadReportActivity.class);
        // The second tap on the same button takes the negative branch, which books an assessment.
        book(detail, 0, R.id.tv_evaluation);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("到店评估", text(next(detail, AppointInfoOutActivity.class), R.id.tv_title));

        login(PHONE3, PASSWORD3);
        // Row 1 with the due member: the check's dialog comes first.
        book(detail, 1, R.id.tv_recovery);
        waitForDialog("系统检测到.*");
        answer(DialogInterface.BUTTON_POSITIVE); // 是: 上传报告或线上评估
        // Positive on the due prompt, then negative on the upload-or-online dialog, books the
        // assessment project with the "(评估)" suffix.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("腰椎间盘突出康复(评估)", text(next(detail, AppointInfoOutActivity.class), R.id.tv_pro_title));

        login(); // 3天前刚评估过: 直接预约
        book(detail, 0, R.id.tv_recovery);
        // No dialog appears for a member who is not due, so the test waits for the started
        // activity itself.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        next(detail, AppointInfoOutActivity.class);

        RehabilitationStoreDetailActivity massage = detail(R.id.tv_menu_massage4, "悦享推拿馆");
        book(massage, 0, R.id.tv_recovery);
        // A massage store books directly; the form's title follows the store kind.
        assertEquals("到店推拿", text(next(massage, AppointInfoOutActivity.class), R.id.tv_title));
    }

    /** Store list checks: an empty keyword, a bad price range (none is fine); collecting without login asks for it. */
    @Test
    public void storeChecks() {
        RehabilitaionStoreActivity list = stores(R.id.tv_menu_recovery4);
        // Searching with an empty keyword only toasts.
        click(list, R.id.tv_right);
        assertEquals("请输入关键字", toast());
        PopupWindow window = filter(list, "300", "100");
        // A reversed range toasts, and the popup stays open for correction.
        assertEquals("价格区间填写错误 ，请重新输入", toast());
        assertTrue(window.isShowing());
        ((EditText) window.getContentView().findViewById(R.id.et_price1)).setText(""); // 不填价格: 不检查
        ((EditText) window.getContentView().findViewById(R.id.et_price2)).setText("");
        // With both bounds blank the submit goes through and closes the popup.
        window.getContentView().findViewById(R.id.btn_submit).performClick();
        assertFalse(window.isShowing());

        // Reuses the list already open instead of launching another.
        RehabilitationStoreDetailActivity detail = detail(list, FUTIAN);
        click(detail, R.id.tv_right_second);
        next(detail, LoginActivity.class);
    }

    /**
     * Set by locateAt and read by stores(), so only tests that fake a fix wait for LocationHelper;
     * JUnit makes a new instance for each test, so it starts false each time.
     */
    private boolean located;

    private void locateAt(double lat, double lng) {
        located = true;
        // Both location permissions are granted so that the app's location lookup can go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Sets the last known location for the network provider only, with the given coordinates.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    /** Home tab, one of its store entries, the store list. */
    private RehabilitaionStoreActivity stores(int menu) {
        MainActivity main = launch(MainActivity.class);
        if (located) {
            // Waits until LocationHelper reports a successful fix, since the list's distances and
            // the nearest-first order depend on it.
            waitUntil(() -> LocationHelper.getCurrentLocation() != null && LocationHelper.getCurrentLocation().isLocateSuccess);
        }
        click(main, menu);
        return next(main, RehabilitaionStoreActivity.class);
    }

    private RehabilitationStoreDetailActivity detail(int menu, String name) {
        return detail(stores(menu), name);
    }

    private RehabilitationStoreDetailActivity detail(final RehabilitaionStoreActivity list, String name) {
        // Waits until the name appears, then taps the index of its first occurrence in a fresh
        // titles() read.
        waitUntil(() -> titles(list).contains(name));
        ListView lv = list(list);
        int i = titles(list).indexOf(name);
        lv.performItemClick(row(lv, i), i, i);
        return next(list, RehabilitationStoreDetailActivity.class);
    }

    private String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static ListView list(Activity list) {
        return (ListView) ((PtrAutoLoadMoreLayout) list.findViewById(R.id.ptr_result)).getPtrView();
    }

    private static View row(ListView lv, int i) {
        return lv.getAdapter().getView(i, null, lv);
    }

    private List<String> titles(Activity list) {
        ListView lv = list(list);
        List<String> out = new ArrayList<>();
        // Uses getCount and stops while the adapter is null, so a list with no data yet gives an
        // empty list.
        for (int i = 0; lv.getAdapter() != null && i < lv.getCount(); i++) out.add(text(row(lv, i), R.id.tv_title));
        return out;
    }

    private String names(Activity list) {
        // List.toString yields "[a, b]", the form the tests compare against; an empty list gives
        // "[]".
        return titles(list).toString();
    }

    private void sortBy(Activity list, int position) {
        // findViewWithTag compares tags with equals, so each sort-bar item must carry an Integer
        // tag equal to its position; position 2 is the filter entry.
        list.findViewById(R.id.item_bar).findViewWithTag(position).performClick();
        idle();
    }

    /** 筛选: the filter popup with a price range, submitted. */
    private PopupWindow filter(Activity list, String low, String high) {
        sortBy(list, 2);
        // Waits for any popup to exist; the range is then written and submitted at once, and the
        // same window is returned.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) window.getContentView().findViewById(R.id.et_price1)).setText(low);
        ((EditText) window.getContentView().findViewById(R.id.et_price2)).setText(high);
        window.getContentView().findViewById(R.id.btn_submit).performClick();
        idle();
        return window;
    }

    /** The detail's tab page whose list has this adapter. */
    private View page(Activity detail, Class<?> adapter) {
        ViewPager pager = (ViewPager) detail.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each pager child is expected to hold a list_content ListView; the page whose adapter
            // is an instance of the class wins.
            if (adapter.isInstance(((ListView) pager.getChildAt(i).findViewById(R.id.list_content)).getAdapter())) {
                return pager.getChildAt(i);
            }
        }
        // Fails the test when no page's list has that adapter.
        throw new AssertionError("no such page");
    }

    private ListView projects(Activity detail) {
        return (ListView) page(detail, StoreProjectAdapter.class).findViewById(R.id.list_content);
    }

    /** A project row's button in the store's project tab. */
    private void book(Activity detail, final int row, int button) {
        final ListView projects = projects(detail);
        // Waits until the project list has more rows than the index asked for, so the row exists
        // before it is built.
        waitUntil(() -> projects.getCount() > row);
        row(projects, row).findViewById(button).performClick();
        idle();
    }

    private void waitForDialog(final String message) {
        // The message is a regex matched against the whole text with String.matches; a dialog with
        // no message is skipped instead of throwing.
        waitUntil(() -> dialog() != null && dialog().isShowing() && shadowOf(dialog()).getMessage() != null
                && shadowOf(dialog()).getMessage().toString().matches(message));
    }

    private void answer(int button) {
        AlertDialog dialog = dialog();
        // Presses the given button on the current dialog, then idles so its follow-up runs.
        dialog.getButton(button).performClick();
        idle();
    }

    private int collects(String type, long id) {
        int n = 0;
        for (JsonObject c : server.store().t("collects")) {
            // Counts only member 1's rows of the given type and id, so a duplicate collect record
            // would count twice.
            if (type.equals(Store.str(c, "collType")) && Store.num(c, "collId") == id && Store.num(c, "memberId") == 1) n++;
        }
        return n;
    }
}
