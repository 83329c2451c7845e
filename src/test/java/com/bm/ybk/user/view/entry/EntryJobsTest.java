/*
 * Covers the app's entry path under Robolectric: the launcher's timed routing, the guide pages,
 * choosing a service city from the list or by location, and the main screen's tabs and back key.
 * The launcher waits 2 seconds on RxJava's computation scheduler, which setUp swaps for a
 * TestScheduler so that start() can move time on at once; resetClock removes the hook afterwards.
 * Where the launcher goes depends on stored state (the start-up flag, the saved city and the
 * login), which the tests set through PreferencesHelper, saveCity and login before calling
 * start().
 */
package com.bm.ybk.user.view.entry;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import com.baidu.mapapi.SDKInitializer;
import com.bm.ybk.common.model.bean.City;
import com.bm.ybk.user.R;
import com.bm.ybk.user.StandInTestBase;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.main.MainActivity;
import com.bm.ybk.user.view.main.SelectCityActivity;
import com.bm.ybk.user.view.order.OrderFragment;
import com.corelibs.utils.PreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J01–J04: start and route, guide, service city, main tabs. */
public class EntryJobsTest extends StandInTestBase {
    /** The splash's 2 s delay runs on this clock. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // Any computation scheduler RxJava asks for becomes the test clock, so delays wait for
        // advanceTimeBy.
        RxJavaHooks.setOnComputationScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return clock;
            }
        });
    }

    @After
    public void resetClock() {
        // A null hook removes the swap, so other tests run on real schedulers.
        RxJavaHooks.setOnComputationScheduler(null);
    }

    /** Starts the launcher, lets its 2 s pass and returns it. */
    private SplashActivity start() {
        SplashActivity splash = launch(SplashActivity.class);
        // Moves the test clock past the delay; idle then runs the routing on the main looper.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        idle();
        return splash;
    }

    private void tapCity(ListView list, String name) {
        // Rows are matched by name, not position, and each match is clicked.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((City) list.getAdapter().getItem(i)).name.equals(name)) list.performItemClick(null, i, i);
        }
        idle();
    }

    @Test
    public void j01_startAndRoute() {
        SplashActivity splash = start();
        // In a fresh state the launcher opens the guide and finishes itself.
        next(splash, GuilderActivity.class);
        assertTrue(splash.isFinishing());
        // The second start goes to the city screen; only with a city saved and a user logged in
        // does the launcher open main.
        next(start(), SelectCityActivity.class);
        saveCity("深圳市");
        login();
        next(start(), MainActivity.class);
    }

    @Test
    public void j02_guide() {
        PreferencesHelper.saveData("KEY_APP_START_UP", "false");
        GuilderActivity guide = launch(GuilderActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guilder);
        // Four guide pages; lastPage looks for the one that has a click listener.
        assertEquals(4, pager.getAdapter().getCount());
        // The pager builds only the pages near the current one, so it moves to page 4 before the
        // search.
        pager.setCurrentItem(3);
        idle();
        lastPage(pager).performClick();
        // Without a saved city the guide leads to the city screen; with one, to main.
        next(guide, SelectCityActivity.class);
        assertTrue(guide.isFinishing());

        saveCity("广州市");
        guide = launch(GuilderActivity.class);
        pager = (ViewPager) guide.findViewById(R.id.vp_guilder);
        pager.setCurrentItem(3);
        idle();
        lastPage(pager).performClick();
        next(guide, MainActivity.class);
    }

    private View lastPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only built pages are children, and the AssertionError fires when none of them
            // answers clicks.
            if (pager.getChildAt(i).hasOnClickListeners()) return pager.getChildAt(i);
        }
        throw new AssertionError("page 4 not shown");
    }

    private SelectCityActivity cityScreen() {
        // With the flag set and no city saved, the launcher skips the guide and opens the city
        // screen.
        PreferencesHelper.saveData("KEY_APP_START_UP", "false");
        final SelectCityActivity screen = next(start(), SelectCityActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ListView) screen.findViewById(R.id.lv_city)).getAdapter().getCount() == 3;
            }
        });
        return screen;
    }

    @Test
    public void j03_chooseCity() {
        SelectCityActivity screen = cityScreen();
        tapCity((ListView) screen.findViewById(R.id.lv_city), "深圳市");
        assertEquals("深圳市", PreferencesHelper.getData("CITYS", City.class).name);
        next(screen, MainActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void j03_cityChecks() {
        SelectCityActivity screen = cityScreen();
        // Opening the screen asks for coarse location.
        assertEquals(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        tapCity((ListView) screen.findViewById(R.id.lv_city), "北京市");
        // 北京市 is listed but not open; its dialog is dismissed before going on.
        assertEquals("该城市暂未开通", shadowOf(dialog()).getTitle());
        dialog().dismiss();
        // No location is set yet, so tapping the location label gives the failure toast.
        click(screen, R.id.tv_location_city);
        assertEquals("定位失败，请检查手机网络或权限是否打开", toast());

        locateIn("北京市");
        screen = cityScreen();
        // The label shows the located city as 北京; tapping it opens a dialog and saves nothing.
        assertEquals("北京", text(screen.getWindow().getDecorView(), R.id.tv_location_city));
        click(screen, R.id.tv_location_city);
        assertTrue(dialog().isShowing());
        assertNull(PreferencesHelper.getData("CITYS", City.class));

        locateIn("广州市");
        screen = cityScreen();
        click(screen, R.id.tv_location_city);
        // An open city found by location is saved and leads to main.
        assertEquals("广州市", PreferencesHelper.getData("CITYS", City.class).name);
        next(screen, MainActivity.class);
    }

    private void locateIn(String city) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // The coordinates are the same for every city; the city comes only from the Address that
        // the geocoder returns.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        shadowOf(SDKInitializer.getGeocoder()).setFromLocation(Collections.singletonList(address));
    }

    @Test
    public void j04_mainTabs() {
        PreferencesHelper.saveData("KEY_APP_START_UP", "false");
        saveCity("深圳市");
        MainActivity main = next(start(), MainActivity.class);
        TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
        // Tab 2 needs a login: without one, the app opens the login screen and goes back to tab 0.
        tabs.setCurrentTab(2);
        idle();
        next(main, LoginActivity.class);
        assertEquals(0, tabs.getCurrentTab());
        tabs.setCurrentTab(1);
        assertEquals(1, tabs.getCurrentTab());

        // The first back shows a toast and keeps main open; a second back finishes it.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再次点击返回退出程序", toast());
        assertTrue(!main.isFinishing());
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void j04_orderTabWhenLoggedIn() {
        login();
        saveCity("深圳市");
        MainActivity main = launch(MainActivity.class);
        TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(2);
        idle();
        // When logged in, tab 2 holds the order fragment and starts no other screen.
        assertEquals(2, tabs.getCurrentTab());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()) instanceof OrderFragment);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
