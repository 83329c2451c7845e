package com.bm.ybk.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.City;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.AccountApi;
import com.bm.ybk.user.model.api.ConfigApi;
import com.bm.ybk.user.model.bean.User;
import com.corelibs.api.ApiFactory;
import com.corelibs.common.AppManager;
import com.corelibs.utils.PreferencesHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import server.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric (App from the manifest) against the backend stand-in, started once per test class on
 * 127.0.0.1 and named to the app through the server setting. Helpers drive screens the way a user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {
    /** The first seed member (see stubs/server/StandInServer.java). */
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "123456";
    protected static final String PAY_PASSWORD = "654321";
    /** The second seed member: no pay password. */
    protected static final String PHONE2 = "13900139000";
    protected static final String PASSWORD2 = "abc12345";

    protected static StandInServer server;
    private final List<ActivityController<? extends Activity>> launched = new ArrayList<>();

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Port 0 lets the system choose a free port. The app finds the server only through the
        // ybk.server property.
        server = StandInServer.start(0);
        System.setProperty("ybk.server", server.url());
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    /** Work on RxJava's io threads (where every request of the app runs) that has not ended yet. */
    private static final AtomicInteger working = new AtomicInteger();

    static {
        // The count goes up when a task is queued, not when it starts, so working never reads 0
        // while a request still waits for a thread.
        final Executor threads = Executors.newCachedThreadPool();
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.from(command -> {
            working.incrementAndGet();
            threads.execute(() -> {
                try {
                    command.run();
                } finally {
                    working.decrementAndGet();
                }
            });
        }));
    }

    /**
     * Robolectric destroys no screen between tests: each is destroyed here, so that its bus subscriptions end, and
     * AppManager's stack must not keep them for the next test. The looper runs first, until no request is still on
     * its way: an answer posted after the test would reach the next one before its application is set up. Running the
     * looper also lifts ButterKnife's click lock (a posted task).
     */
    @After
    public void forgetScreens() {
        // Both conditions are checked: a finished request may still post its answer to the looper,
        // and the looper may still start new io work.
        waitUntil(() -> working.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        for (ActivityController<? extends Activity> screen : launched) {
            AppManager.getAppManager().removeActivity(screen.get());
            screen.destroy();
        }
    }

    /** Logs in through the app's own AccountApi, as LoginPresenter does, and keeps the member. */
    protected User login(String phone, String password) {
        BaseData<User> answer = ApiFactory.getFactory().create(AccountApi.class)
                .login(phone, password, "custom").toBlocking().first();
        // If data is null, the assertion fails with the server's msg as its message.
        assertNotNull(answer.msg, answer.data);
        UserHelper.saveUser(answer.data);
        AuthorityContext.getContext().loggedIn();
        return answer.data;
    }

    /** Saves the stand-in's city of that name as the chosen service city, as SelectCityActivity does. */
    protected void saveCity(String name) {
        for (City city : ApiFactory.getFactory().create(ConfigApi.class).getCities().toBlocking().first().data.list) {
            // If no city has that name, nothing is saved. When names repeat, the last match wins.
            if (city.name.equals(name)) PreferencesHelper.saveData("CITYS", city);
        }
    }

    /**
     * This is static, so each registration in the class gets a fresh phone number.
     */
    private static int members;

    /** A member just registered through the app's AccountApi (password PASSWORD, no avatar, no pay password), logged in. */
    protected User newMember() {
        // For example, the first call gives 1360000 + 1001 = 13600001001 and the next gives
        // 13600001002. The number stays eleven digits while members is below 9000.
        String phone = "1360000" + (1000 + ++members);
        AccountApi api = ApiFactory.getFactory().create(AccountApi.class);
        api.getValidateCode(phone, "1").toBlocking().first();
        // This uses the code the server holds for the phone, so the code request above must come
        // first.
        User user = api.register(phone, PASSWORD, server.smsCode(phone), "custom").toBlocking().first().data;
        UserHelper.saveUser(user);
        AuthorityContext.getContext().loggedIn();
        return user;
    }

    protected User login() {
        return login(PHONE, PASSWORD);
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume. The controller is kept so
        // forgetScreens can destroy it.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        launched.add(screen);
        T activity = screen.get();
        idle();
        return activity;
    }

    /** The screen the activity opened last, started as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity(); // a permission request or a system chooser
        }
        assertNotNull("no screen was opened", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("opened " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        // The screen is built only now, with the intent the app sent, so its extras reach it.
        return launch(expected, intent);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the stand-in answer until the condition holds (10 s at most). */
    protected void waitUntil(Callable<Boolean> condition) {
        // The deadline is checked after the condition, so a condition that holds on the last pass
        // still succeeds. Each pass sleeps 20 ms for io threads and the server.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) fail("timed out waiting");
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // fail throws AssertionError, which is an Error, so it passes this catch unwrapped.
            // Only exceptions from the condition or the sleep are wrapped here.
            throw new AssertionError(e);
        }
    }

    /** Waits until Picasso shows the image it fetched in the view, not its error icon (it hands over after a delay). */
    protected void waitForImage(final ImageView view) {
        waitUntil(() -> {
            // Each pass advances the looper clock 200 ms so delayed hand-overs run. A created-from
            // resource id of -1 means the drawable was not made from a resource.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() == -1;
        });
    }

    /** Waits for a toast with this text. */
    protected void waitForToast(final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast is compared. Callers reset toasts first, so an older
                // identical toast cannot satisfy the wait.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The latest dialog shown, passing over the loading spinner. */
    protected AlertDialog dialog() {
        // The list is walked newest first. ProgressDialog extends AlertDialog, hence the second
        // check. Returns null when no other dialog was shown.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog)) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    protected void click(Activity activity, int id) {
        // An unknown id gives null and a NullPointerException here. idle then runs what the click
        // posted.
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * There is no idle here: text watchers run at once, but anything they post waits for the next
     * idle.
     */
    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
