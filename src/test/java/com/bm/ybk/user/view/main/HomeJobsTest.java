/*
 * Drives the home screen through Robolectric and checks its two counters, the ad pager, every
 * entry button, the search screen and the system notice list. home() launches MainActivity and
 * polls until both counters have text, so every test begins with data already loaded. Where an
 * expected value depends on fixture data, such as the order count or the notices for the logged-in
 * member, the test recomputes it from server.store(). As a result, changing the fixtures does not
 * require editing these assertions.
 */
package com.bm.ybk.user.view.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bm.ybk.user.R;
import com.bm.ybk.user.StandInTestBase;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.Technician;
import com.bm.ybk.user.view.WebActivity;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.appointment.AppointmentInfoActivity;
import com.bm.ybk.user.view.awardRecommend.AwardRecommendActivity;
import com.bm.ybk.user.view.info.ParentChaperonageActivity;
import com.bm.ybk.user.view.mine.PublicLoveStartActivity;
import com.bm.ybk.user.view.mine.UserCountActivity;
import com.bm.ybk.user.view.recovery.ProjectDetailActivity;
import com.bm.ybk.user.view.recovery.RecoveryAppointmentActivity;
import com.bm.ybk.user.view.recovery.ServerDetailActivity;
import com.bm.ybk.user.view.rehabilitation.RehabilitaionStoreActivity;
import com.bm.ybk.user.view.rehabilitation.RehabilitationInfomationActivity;
import com.bm.ybk.user.view.selfTest.SelfTestActivity;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10–J13: home, ad page, search, system notices. */
public class HomeJobsTest extends StandInTestBase {

    /**
     * Runs before every test so the location label has a known value; j10 asserts that
     * MainActivity shows exactly this city.
     */
    @Before
    public void city() {
        saveCity("深圳市");
    }

    /** MainActivity with the home tab filled by the stand-in. */
    private MainActivity home() {
        final MainActivity main = launch(MainActivity.class);
        // Reading the counters before the home data arrives would give empty text, so the helper
        // polls until both views are filled.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(main.getWindow().getDecorView(), R.id.tv_order_count).isEmpty()
                        && !text(main.getWindow().getDecorView(), R.id.tv_count).isEmpty();
            }
        });
        return main;
    }

    private View ad(MainActivity main, int position) {
        // Ad pages are found by their position tag rather than by child index, so ad(main, 0) is
        // the first ad however the pager orders its children.
        View ad = ((ViewPager) main.findViewById(R.id.vp_ads)).findViewWithTag(position);
        // Fails with the ad position in the message, instead of a NullPointerException in the
        // caller.
        assertTrue("ad " + position + " not shown", ad != null);
        return ad;
    }

    @Test
    public void j10_home() {
        MainActivity main = home();
        View root = main.getWindow().getDecorView();
        int orders = 0;
        // Counts every stored order whose status is not "8". For example, five orders with one at
        // status "8" make the counter read "4".
        for (JsonObject o : server.store().t("orders")) if (!"8".equals(o.get("status").getAsString())) orders++;
        assertEquals(String.valueOf(orders), text(root, R.id.tv_order_count));
        assertEquals("1/3", text(root, R.id.tv_count));
        // Waits until the first ad's image has loaded before going on.
        waitForImage((ImageView) ad(main, 0));
        assertEquals("深圳市", text(root, R.id.tv_location));

        // The entries and screens arrays are parallel: a click on entries[i] must open screens[i].
        // Several entries share a target activity, and adding an entry means adding its screen at
        // the same index.
        int[] entries = {R.id.tv_menu_recovery1, R.id.tv_menu_recovery2, R.id.tv_menu_recovery3, R.id.tv_menu_recovery4,
                R.id.tv_menu_massage1, R.id.tv_menu_massage2, R.id.tv_menu_massage3, R.id.tv_menu_massage4,
                R.id.rl_recommendation, R.id.tv_enter_enterprise, R.id.tv_enter_public};
        Class<?>[] screens = {RecoveryAppointmentActivity.class, RehabilitationInfomationActivity.class,
                SelfTestActivity.class, RehabilitaionStoreActivity.class, RecoveryAppointmentActivity.class,
                RehabilitationInfomationActivity.class, ParentChaperonageActivity.class, RehabilitaionStoreActivity.class,
                AwardRecommendActivity.class, RecoveryAppointmentActivity.class, PublicLoveStartActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            // asSubclass narrows Class<?> so that next() accepts it. A non-Activity class in
            // screens fails here with ClassCastException.
            next(main, screens[i].asSubclass(Activity.class));
        }
        click(main, R.id.tv_location);
        next(main, SelectCityActivity.class);
    }

    @Test
    public void j11_adPage() {
        MainActivity main = home();
        ad(main, 0).performClick();
        // The first ad opens a URL, which the shadow WebView records as the last loaded URL.
        WebActivity page = next(main, WebActivity.class);
        assertEquals("上门康复 首单立减", text(page.getWindow().getDecorView(), R.id.tv_title));
        // The expected URL is built from server.url(), so it holds whatever address the server is
        // reachable at.
        assertEquals(server.url() + "yibk-app/upload/ad/ad1.jpg",
                shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.tv_submit_return).getVisibility());

        ad(main, 1).performClick();
        page = next(main, WebActivity.class);
        // The second ad is loaded as inline HTML data instead of a URL, so the test checks the
        // data text and not a URL.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("充值1000元"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_submit_return).getVisibility());
        // The same button gates on login. Logged out, it opens LoginActivity; after login() the
        // second tap opens UserCountActivity.
        click(page, R.id.tv_submit_return);
        next(page, LoginActivity.class);
        login();
        click(page, R.id.tv_submit_return);
        next(page, UserCountActivity.class);
    }

    private SearchActivity searchScreen() {
        MainActivity main = home();
        // Search is reached from home through the search bar view rather than launched directly.
        click(main, R.id.ll_fake_search);
        return next(main, SearchActivity.class);
    }

    private ListView results(final SearchActivity search, String keyword, final Class<?> type) {
        // The result list sits inside the pull-to-refresh layout and is reached through
        // getPtrView().
        final ListView list = (ListView) ((PtrAutoLoadMoreLayout) search.findViewById(R.id.ptr_result)).getPtrView();
        type(search, R.id.et_search, keyword);
        click(search, R.id.tv_right);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Checking the class of item 0 matters because j12 reuses the same list for two
                // searches. Until the second search's results arrive, the adapter still holds
                // Project rows from the first one.
                return list.getAdapter() != null && list.getAdapter().getCount() > 0
                        && type.isInstance(list.getAdapter().getItem(0));
            }
        });
        return list;
    }

    @Test
    public void j12_search() {
        SearchActivity search = searchScreen();
        ListView list = results(search, "颈椎", Project.class);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("颈椎病康复", ((Project) list.getAdapter().getItem(0)).projectName);
        list.performItemClick(null, 0, 0);
        next(search, ProjectDetailActivity.class);

        // Item 1 in the type popup switches to the technician search; the label assertion confirms
        // the switch took effect.
        search.findViewById(R.id.tv_search_type).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) menu.getContentView()).performItemClick(null, 1, 1);
        assertEquals("康复技师", text(search.getWindow().getDecorView(), R.id.tv_search_type));
        list = results(search, "推拿", Technician.class);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("陈建国", ((Technician) list.getAdapter().getItem(0)).name);
        list.performItemClick(null, 0, 0);
        next(search, ServerDetailActivity.class);
    }

    @Test
    public void j12_emptyKeywordAndBookingGate() {
        SearchActivity search = searchScreen();
        // A keyword of only spaces must be rejected with a toast, as if it were empty.
        type(search, R.id.et_search, "  ");
        click(search, R.id.tv_right);
        assertEquals("请输入搜索关键字", toast());

        ListView list = results(search, "颈椎", Project.class);
        // getView builds a fresh row whose button listener can be clicked, without needing the row
        // to be laid out on screen.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_recovery).performClick();
        next(search, LoginActivity.class);

        login("13700137000", "888888"); // last assessed 100 days ago
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_recovery).performClick();
        // The assessment dialog appears only after the server answers, so the test polls for it
        // instead of reading it at once.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog() != null && dialog().isShowing();
            }
        });
        assertTrue(shadowOf(dialog()).getMessage().toString().contains("的时间没有进行评估，是否前往评估？"));
        // Declining the assessment still moves on to the booking form, as the next() that follows
        // expects.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        next(search, AppointmentInfoActivity.class);
    }

    @Test
    public void j13_systemNotices() {
        MainActivity main = home();
        click(main, R.id.iv_right);
        SystemNoticeActivity notices = next(main, SystemNoticeActivity.class);
        // While logged out, the notice screen opens LoginActivity itself and finishes.
        next(notices, LoginActivity.class);
        assertTrue(notices.isFinishing());

        login();
        click(main, R.id.iv_right);
        notices = next(main, SystemNoticeActivity.class);
        final ListView list = (ListView) notices.findViewById(R.id.lv_content);
        int count = 0;
        // Counts notices that have no memberId or a memberId of at most 1. For example, notices
        // with no memberId, memberId 1 and memberId 2 give 2.
        for (JsonObject n : server.store().t("notices")) if (!n.has("memberId") || n.get("memberId").getAsLong() <= 1) count++;
        // The count is copied into a final local so the anonymous Callable can capture it.
        final int mine = count; // notices for everyone and for this member
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == mine;
            }
        });
        View first = list.getAdapter().getView(0, null, list);
        // Only the prefix of the title line is fixed; anything after the two spaces may vary.
        assertTrue(text(first, android.R.id.text1).startsWith("服务升级通知  "));
        assertEquals("平台已开通广州天河区上门康复服务。", text(first, android.R.id.text2));
    }
}
