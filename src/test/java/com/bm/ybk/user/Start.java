package com.bm.ybk.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.ybk.common.model.bean.City;
import com.bm.ybk.user.model.api.ConfigApi;
import com.bm.ybk.user.view.entry.SplashActivity;
import com.corelibs.api.ApiFactory;
import com.corelibs.utils.PreferencesHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric is the host. It starts the backend stand-in, points the server setting at
 * it, lets Robolectric create App from the manifest, launches the launcher SplashActivity, runs the splash timer and
 * prints the screen that follows with its visible texts. -Dcity=NAME starts as a user who saw the guide and chose
 * that city. A launcher, not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @BeforeClass
    public static void startStandIn() throws Exception {
        // Port 0 lets the system choose a free port. The address reaches the app only through the
        // ybk.server property.
        System.setProperty("ybk.server", StandInServer.start(0).url());
    }

    @Test
    public void start() throws Exception {
        String cityName = System.getProperty("city");
        if (cityName != null) {
            for (City city : ApiFactory.getFactory().create(ConfigApi.class).getCities().toBlocking().first().data.list) {
                if (city.name.equals(cityName)) PreferencesHelper.saveData("CITYS", city);
            }
            // The guide is marked as seen only together with a chosen city, so splash goes
            // straight past it.
            PreferencesHelper.saveData("KEY_APP_START_UP", "false");
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polls every 50 ms for at most 10 s until the splash screen starts another activity.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(50);
        }
        if (next == null) {
            System.out.println("Splash opened no screen");
            return;
        }
        // The next screen is built from the class named in the intent's component, so an intent
        // without one throws here.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Runs the looper for a fixed 3 s so the screen's first answers arrive before anything is
        // printed.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view and everything under it are skipped. Only non-empty TextView text is
        // printed, depth first, which includes buttons and edit fields.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) System.out.println(text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
