/*
 * Drives the project and technician list screens under Robolectric and checks what they show. A
 * list is opened from a home-menu entry. Row titles are read through the list adapter, and the
 * sort bar and the filter popup are tapped. assertRows then polls until the rows loaded in the
 * background match the expected order or set. Detail tests open a project from the list and check
 * its fields, the collect toggle, the share intent and the booking route. Members log in first
 * wherever a button would otherwise send them to LoginActivity.
 */
package com.bm.ybk.user.view.recovery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.Address;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;
import android.webkit.WebView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.SDKInitializer;
import com.bm.ybk.user.R;
import com.bm.ybk.user.StandInTestBase;
import com.bm.ybk.user.model.api.MainApi;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.appointment.AppointmentInfoActivity;
import com.bm.ybk.user.view.comment.CommentActivity;
import com.bm.ybk.user.view.main.MainActivity;
import com.corelibs.api.ApiFactory;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25–J31: projects by kind, technicians near a place, the service place, project detail, collect, share, booking. */
public class ProjectJobsTest extends StandInTestBase {
    /** The seed member last assessed 100 days ago (due: more than 90). */
    static final String PHONE3 = "13700137000";
    static final String PASSWORD3 = "888888";

    /**
     * Runs before each test, so every list query uses the same saved city; the expected row sets
     * below all assume it.
     */
    @Before
    public void shenzhen() {
        saveCity("深圳市");
    }

    /** Home menu entry → the project/technician lists, waiting for the projects. */
    private RecoveryAppointmentActivity open(int menu, String... projects) {
        // Each call launches a fresh MainActivity, so open can be called several times in one
        // test, as j25 does for three menu entries.
        MainActivity main = launch(MainActivity.class);
        click(main, menu);
        RecoveryAppointmentActivity screen = next(main, RecoveryAppointmentActivity.class);
        // assertRows both waits for the first page and checks it, so the returned screen already
        // holds its data.
        assertRows(screen, projects);
        return screen;
    }

    /** The titles of the rows the list shows. */
    private List<String> rows(Activity screen) {
        ListView list = list(screen);
        List<String> titles = new ArrayList<>();
        // getAdapter is reread on every pass and the loop stops while it is null, so a list that
        // has no data yet yields an empty list instead of throwing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with getView(i, null, list) and read through its tv_title
            // view.
            titles.add(text(list.getAdapter().getView(i, null, list), R.id.tv_title));
        }
        return titles;
    }

    /** Waits until the list shows these rows. */
    private void assertRows(final Activity screen, String... expected) {
        final List<String> want = Arrays.asList(expected);
        try {
            // Polls because rows arrive from an asynchronous request after the screen opens or
            // after a sort or filter.
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return rows(screen).equals(want);
                }
            });
        } catch (AssertionError e) {
            // If waitUntil gives up with an AssertionError, the comparison is repeated with
            // assertEquals, so the failure reports the expected and actual title lists rather than
            // a bare timeout.
            assertEquals(want, rows(screen));
        }
    }

    /** The shown tab's view (the other tab's fragment stays, hidden). */
    private View tab(Activity screen) {
        // Screens without tabs are searched through their whole decor view.
        if (!(screen instanceof RecoveryAppointmentActivity)) return screen.getWindow().getDecorView();
        String tag = ((TabHost) screen.findViewById(android.R.id.tabhost)).getCurrentTabTag();
        // The fragment is looked up by the TabHost's current tag because both tab fragments stay
        // attached, and a plain findViewById on the activity could reach the hidden tab's list.
        return ((RecoveryAppointmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private ListView list(Activity screen) {
        // The ListView is the inner view of the pull-to-refresh layout ptr_result inside the shown
        // tab.
        return (ListView) ((PtrAutoLoadMoreLayout) tab(screen).findViewById(R.id.ptr_result)).getPtrView();
    }

    /** Taps the sort bar's item (general, second, third, fourth, filter). */
    private void sort(Activity screen, int item) {
        ((ViewGroup) tab(screen).findViewById(R.id.item_bar)).getChildAt(item * 2).performClick();
        // The sort bar's children are taken at even indexes only (item * 2), so index 4 is the
        // fifth entry, the filter one that filter() uses; idle lets the click's work run before
        // the caller reads rows.
        idle();
    }

    private View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails at once if no popup is open, so pick never searches a menu that was not shown.
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    private void pick(String item) {
        ListView menu = (ListView) popup();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // The view argument is null and the index serves as both position and id; every
            // matching item is clicked, and no match clicks nothing.
            if (item.equals(menu.getAdapter().getItem(i))) menu.performItemClick(null, i, i);
        }
        idle();
    }

    /** Opens the filter window once the kinds arrive and fills the price range. */
    private View filter(Activity screen, String low, String high) {
        // Sort entry 4 opens the filter, but its popup appears only after the kinds arrive, hence
        // the polling wait that follows.
        sort(screen, 4);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return window != null && window.isShowing();
            }
        });
        View window = popup();
        ((TextView) window.findViewById(R.id.et_price1)).setText(low);
        ((TextView) window.findViewById(R.id.et_price2)).setText(high);
        // The range is filled but not submitted, so callers can still pick a kind or a gender
        // before pressing btn_submit; empty strings leave both bounds blank, as j26 does.
        return window;
    }

    @Test
    public void j25_projectsByKindSortAndFilter() {
        RecoveryAppointmentActivity screen = open(R.id.tv_menu_recovery1, "颈椎病康复", "腰椎间盘突出康复", "中风后遗症康复", "小儿脑瘫康复");
        // Pressing sort entry 3 twice flips the order: the first press gives one order and the
        // second its exact reverse.
        sort(screen, 3);
        assertRows(screen, "颈椎病康复", "腰椎间盘突出康复", "小儿脑瘫康复", "中风后遗症康复");
        sort(screen, 3);
        assertRows(screen, "中风后遗症康复", "小儿脑瘫康复", "腰椎间盘突出康复", "颈椎病康复");

        // A 210 to 400 price range combined with one kind from the ll_types menu leaves a single
        // project.
        View window = filter(screen, "210", "400");
        window.findViewById(R.id.ll_types).performClick();
        pick("骨科康复");
        window.findViewById(R.id.btn_submit).performClick();
        assertRows(screen, "腰椎间盘突出康复");

        // The massage and enterprise entries reuse the same screen class with their own project
        // lists.
        open(R.id.tv_menu_massage1, "全身推拿", "肩颈按摩", "足底反射疗法");
        open(R.id.tv_enter_enterprise, "艾灸理疗", "拔罐刮痧");
    }

    /** The project list's technician tab (recovery technicians of 深圳市). */
    private RecoveryAppointmentActivity technicians() {
        RecoveryAppointmentActivity screen = open(R.id.tv_menu_recovery1, "颈椎病康复", "腰椎间盘突出康复", "中风后遗症康复", "小儿脑瘫康复");
        ((TabHost) screen.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        idle();
        assertRows(screen, "李明华", "王丽");
        return screen;
    }

    @Test
    public void j26_techniciansSortAndFilter() {
        RecoveryAppointmentActivity screen = technicians();
        // Sort entries 2 and 3 each produce one of the two technician orders.
        sort(screen, 2);
        assertRows(screen, "王丽", "李明华");
        sort(screen, 3);
        assertRows(screen, "李明华", "王丽");
        // Blank price bounds with only the male checkbox ticked leave one technician.
        View window = filter(screen, "", "");
        window.findViewById(R.id.cb_male).performClick();
        window.findViewById(R.id.btn_submit).performClick();
        assertRows(screen, "李明华");
        list(screen).performItemClick(null, 0, 0);
        // Tapping that row passes its id as an int extra, here 1; the 0 default would show that
        // the extra was missing.
        assertEquals(1, next(screen, ServerDetailActivity.class).getIntent().getIntExtra("id", 0));
    }

    private String distance(Activity screen) {
        ListView list = list(screen);
        // Reads only the first row's tv_distance, which the distance assertions follow as the
        // order changes.
        return text(list.getAdapter().getView(0, null, list), R.id.tv_distance);
    }

    @Test
    public void j27_setServiceLocation() {
        final RecoveryAppointmentActivity screen = technicians();
        // With no service place set yet, the first row shows zero distance.
        assertEquals("0.00", distance(screen));

        Address place = new Address(Locale.CHINA);
        place.setFeatureName("深圳湾公园");
        place.setAddressLine(0, "深圳市南山区滨海大道");
        place.setLatitude(22.5300);
        place.setLongitude(114.0200);
        // The geocoder shadow is primed with a single Address, so the search lists exactly one
        // place, and its feature name becomes the row's text1.
        shadowOf(SDKInitializer.getGeocoder()).setFromLocation(Arrays.asList(place));
        click(screen, R.id.tv_set_address);
        final SetCurrentLocationActivity search = next(screen, SetCurrentLocationActivity.class);
        type(search, R.id.et_input_address, "深圳湾");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ListView) search.findViewById(R.id.lv_address)).getAdapter().getCount() == 1;
            }
        });
        ListView places = (ListView) search.findViewById(R.id.lv_address);
        assertEquals("深圳湾公园", text(places.getAdapter().getView(0, null, places), android.R.id.text1));
        places.performItemClick(null, 0, 0);
        idle();
        // Picking a place finishes the search screen, and the place's address line comes back into
        // tv_set_address on the list.
        assertTrue(search.isFinishing());
        assertEquals("深圳市南山区滨海大道", text(screen.getWindow().getDecorView(), R.id.tv_set_address));
        // Distances are recomputed asynchronously from the picked coordinates, so the test polls
        // until the first row shows the new value.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return distance(screen).equals("4.16公里");
            }
        });
        // Sort entry 1 orders by distance from the picked place and puts the other technician
        // first, at 680 m.
        sort(screen, 1);
        assertRows(screen, "王丽", "李明华");
        assertEquals("680.0米", distance(screen));
    }

    /** The recovery list's row tapped → its detail, once shown. */
    private ProjectDetailActivity detail(int row) {
        RecoveryAppointmentActivity screen = open(R.id.tv_menu_recovery1, "颈椎病康复", "腰椎间盘突出康复", "中风后遗症康复", "小儿脑瘫康复");
        // The row index is passed as both position and id; the detail's data loads after it
        // starts, which shown() waits for.
        list(screen).performItemClick(null, row, row);
        return shown(next(screen, ProjectDetailActivity.class));
    }

    private ProjectDetailActivity shown(final ProjectDetailActivity detail) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The name field stays empty until the detail answer is bound, so a non-empty name
                // is the loaded signal.
                return !text(detail.getWindow().getDecorView(), R.id.tv_name).isEmpty();
            }
        });
        return detail;
    }

    @Test
    public void j28_projectDetail() {
        ProjectDetailActivity detail = detail(0);
        View root = detail.getWindow().getDecorView();
        assertEquals("颈椎病康复", text(root, R.id.tv_name));
        // The project price and test price come from the first project; one comment gives the
        // 100.00% good rate.
        assertEquals("￥200", text(root, R.id.tv_project_price));
        assertEquals("￥150", text(root, R.id.tv_test_price));
        assertEquals("评价(1)", text(root, R.id.tv_comment_count));
        assertEquals("100.00%", text(root, R.id.tv_good_percent));
        assertEquals(1, ((ListView) root.findViewById(R.id.lv_comments)).getAdapter().getCount());
        WebView web = (WebView) root.findViewById(R.id.web);
        // The WebView is checked through the last loadDataWithBaseURL call, not rendered text;
        // tapping tv_menu3 replaces it with the second text.
        assertEquals("<p>评估颈椎活动度，进行手法松解与颈部稳定训练。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        click(detail, R.id.tv_menu3);
        assertEquals("颈椎骨折急性期、严重骨质疏松者禁做。", shadowOf(web).getLastLoadDataWithBaseURL().data);
        click(detail, R.id.ll_comments);
        next(detail, CommentActivity.class);
    }

    private boolean collected(User user) {
        // Asks MainApi directly for project 2's state and blocks on the first emission; an
        // effective of "0" counts as collected, the same value j29 sends to collect.
        return "0".equals(ApiFactory.getFactory().create(MainApi.class)
                .projectDetailIsCollection(user.token, "project", 2).toBlocking().first().data.effective);
    }

    /** Collected first: the collection state answers beside the detail, so "取消收藏" shows when it has arrived. */
    @Test
    public void j29_collectProject() {
        User user = login();
        // Collects project 2 before the detail opens, so the detail starts collected; detail(1)
        // opens the second list row, which the test expects to be that project.
        ApiFactory.getFactory().create(MainApi.class).projectDetailCollection(user.token, "project", 2, "0").toBlocking().first();
        final ProjectDetailActivity detail = detail(1);
        // Polls because the collection state arrives on its own request after the detail.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail.getWindow().getDecorView(), R.id.tv_right_second).equals("取消收藏");
            }
        });
        // Two taps toggle the state: the first removes it (toast, label and server state), the
        // second adds it back.
        click(detail, R.id.tv_right_second);
        waitForToast("已取消收藏");
        assertEquals("收藏", text(detail.getWindow().getDecorView(), R.id.tv_right_second));
        assertFalse(collected(user));
        click(detail, R.id.tv_right_second);
        waitForToast("收藏成功");
        assertTrue(collected(user));
    }

    @Test
    public void j30_shareProject() {
        ProjectDetailActivity detail = detail(0);
        click(detail, R.id.tv_right);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Tapping the tv_wx entry closes the popup and starts a chooser whose EXTRA_INTENT carries
        // the share text and subject.
        window.getContentView().findViewById(R.id.tv_wx).performClick();
        assertFalse(window.isShowing());
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share link ends with the project path and id=1, the first project's id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/yibk-app/share/serviceDetailsPro?id=1"));
        assertEquals("颈椎病康复", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** Taps "上门康复" and waits for the assessment check to answer (a dialog or the next screen). */
    private void book(final ProjectDetailActivity detail) {
        // The check ends either in a showing MaterialDialog or in a started activity, so the wait
        // accepts both; peekNextStartedActivity leaves the intent in place for next().
        click(detail, R.id.btn_dtd_recovery);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog() instanceof MaterialDialog && dialog().isShowing()
                        || shadowOf(detail).peekNextStartedActivity() != null;
            }
        });
    }

    @Test
    public void j31_startBooking() {
        // PHONE2's member is not due for assessment, so booking opens the form straight away.
        login(PHONE2, PASSWORD2);
        ProjectDetailActivity detail = detail(0);
        book(detail);
        AppointmentInfoActivity form = next(detail, AppointmentInfoActivity.class);
        assertEquals("上门康复", text(form.findViewById(R.id.nav), R.id.tv_title));
        assertEquals("颈椎病康复", text(form.getWindow().getDecorView(), R.id.tv_project_name));

        login(PHONE3, PASSWORD3);
        detail = detail(0);
        book(detail);
        AlertDialog due = dialog();
        // The regex accepts 99 or 100 days for a member assessed 100 days ago.
        assertTrue(shadowOf(due).getMessage().toString().matches("系统检测到您已有(99|100)天的时间没有进行评估，是否前往评估？"));
        // The negative button skips the assessment and still opens the booking form.
        due.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        next(detail, AppointmentInfoActivity.class);

        RecoveryAppointmentActivity massage = open(R.id.tv_menu_massage1, "全身推拿", "肩颈按摩", "足底反射疗法");
        list(massage).performItemClick(null, 0, 0);
        detail = shown(next(massage, ProjectDetailActivity.class));
        // A massage project's detail labels the same button differently, and the form's title
        // follows that label.
        assertEquals("上门推拿", text(detail.getWindow().getDecorView(), R.id.btn_dtd_recovery));
        click(detail, R.id.btn_dtd_recovery);
        form = next(detail, AppointmentInfoActivity.class);
        assertEquals("上门推拿", text(form.findViewById(R.id.nav), R.id.tv_title));
    }

    @Test
    public void j25_j27_priceRangeAndPlaceChecks() {
        RecoveryAppointmentActivity screen = technicians();
        // A low bound above the high bound is rejected with a toast, and the popup stays open; the
        // test dismisses it itself.
        filter(screen, "300", "100").findViewById(R.id.btn_submit).performClick();
        idle();
        assertEquals("价格区间填写错误 ，请重新输入", toast());
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        window.dismiss();

        click(screen, R.id.tv_set_address);
        SetCurrentLocationActivity search = next(screen, SetCurrentLocationActivity.class);
        // Tapping the current-location entry, with no location permission granted in this test,
        // shows a permission toast and leaves the search screen open.
        click(search, R.id.tv_current_address);
        assertEquals("手机定位权限被拒,请在手机设置打开定位权限", toast());
        assertFalse(search.isFinishing());
    }

    @Test
    public void j29_j31_loggedOutGoToLogin() {
        ProjectDetailActivity detail = detail(0);
        // Each button is tried while logged out on the same detail, and each must open
        // LoginActivity.
        for (int button : new int[]{R.id.tv_right_second, R.id.btn_dtd_recovery, R.id.btn_dtd_test}) {
            click(detail, button);
            next(detail, LoginActivity.class);
        }
    }
}
