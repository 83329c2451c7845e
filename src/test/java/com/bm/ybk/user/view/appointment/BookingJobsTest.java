package com.bm.ybk.user.view.appointment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bm.ybk.user.R;
import com.bm.ybk.user.StandInTestBase;
import com.bm.ybk.user.model.bean.CouponBean;
import com.bm.ybk.user.model.bean.ProjuctTimeBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.bm.ybk.user.model.bean.Technician;
import com.bm.ybk.user.view.account.AgreementActivity;
import com.bm.ybk.user.view.mine.UserRechargePayActivity;
import com.bm.ybk.user.view.recovery.ProjectDetailActivity;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import cn.finalteam.galleryfinal.PhotoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32–J37: assessment report, home-visit and in-store booking forms, time slots, technician, coupon. */
public class BookingJobsTest extends StandInTestBase {
    /**
     * Default zone found when the class starts, put back once all its tests end.
     */
    private static TimeZone zone;
    /**
     * Zone in which the local hour at class start is 13; it is set again before each test.
     */
    private static TimeZone midday;

    /**
     * The device clock reads about 13:00, so today's morning slots are past and the evening ones are not; the stand-in
     * restarts so that its seed dates count from the same day. Robolectric puts the default zone back before each
     * test, so each test sets it again.
     */
    @BeforeClass
    public static void middayClock() throws Exception {
        zone = TimeZone.getDefault();
        // Hour of day in UTC: milliseconds since the epoch divided by 3,600,000 give whole hours,
        // and the remainder after dividing by 24 is the hour, e.g. 5 at 05:40 UTC.
        long utcHour = System.currentTimeMillis() / 3600000L % 24;
        // Offset that moves that hour to 13: UTC hour 5 gives "GMT+08:00" and hour 20 gives
        // "GMT-07:00". %+03d always writes a sign and two digits, and the offsets run from -10 to
        // +13.
        midday = TimeZone.getTimeZone(String.format("GMT%+03d:00", 13 - utcHour));
        TimeZone.setDefault(midday);
        // The restart comes after setDefault so that the seed dates are worked out under the
        // midday zone.
        server.stop();
        startStandIn();
    }

    @AfterClass
    public static void deviceClock() {
        // Restores the zone saved at class start so that later test classes see the device zone.
        TimeZone.setDefault(zone);
    }

    @Before
    public void shenzhen() {
        TimeZone.setDefault(midday);
        saveCity("深圳市");
    }

    /** A project's detail, opened as a project list opens it, once shown. */
    private ProjectDetailActivity detail(long project, int type, int mType, int technicianId, String shopId) {
        // Arguments pass straight to the detail's own launch intent: the tests use project 1 with
        // technician -1 or 1 for home visits, and project 5 with shop "3" for in-store visits.
        final ProjectDetailActivity detail = launch(ProjectDetailActivity.class, ProjectDetailActivity.getLaunchIntent(
                RuntimeEnvironment.getApplication(), project, type, mType, technicianId, shopId));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The project name stays empty until the detail request answers, so a non-empty
                // name marks the page as loaded.
                return !text(detail.getWindow().getDecorView(), R.id.tv_name).isEmpty();
            }
        });
        return detail;
    }

    /** The detail's booking button → the screen it opens once the stand-in answers. */
    private <T extends Activity> T book(final ProjectDetailActivity detail, int button, Class<T> form) {
        click(detail, button);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the intent queued, so next() below can still take it.
                return shadowOf(detail).peekNextStartedActivity() != null;
            }
        });
        return next(detail, form);
    }

    /**
     * 颈椎病康复 (from the recovery list: technician -1; from a technician's projects: that technician) → "上门康复" →
     * the home-visit form, its contacts loaded.
     */
    private AppointmentInfoActivity homeVisit(int technicianId) {
        // The technician id decides whether the form already names one (1, as in j33) or leaves
        // the choice to the slot screen (-1, as in j36).
        AppointmentInfoActivity form = book(detail(1, 0, 1, technicianId, ""), R.id.btn_dtd_recovery,
                AppointmentInfoActivity.class);
        waitLoaded(form);
        return form;
    }

    /** 全身推拿 from 悦享推拿馆's projects → "到店推拿" → the in-store form, its contacts loaded. */
    private AppointInfoOutActivity inStore() {
        // Opened from shop "3"; j34 later checks that the order carries shopId 3.
        AppointInfoOutActivity form = book(detail(5, 4, 0, -1, "3"), R.id.btn_dtd_recovery, AppointInfoOutActivity.class);
        waitLoaded(form);
        return form;
    }

    /** Both rows show until the contacts answer; then one of them hides. */
    private void waitLoaded(final Activity form) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // XOR is true only when exactly one row is visible; before loading both rows show,
                // so it reads false.
                return form.findViewById(R.id.ll_show_address).getVisibility() == View.VISIBLE
                        ^ form.findViewById(R.id.tv_add_new_address).getVisibility() == View.VISIBLE;
            }
        });
    }

    private void waitText(final Activity screen, final int id, final String expected) {
        try {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return expected.equals(text(screen.getWindow().getDecorView(), id));
                }
            });
        } catch (AssertionError e) {
            // A timeout from waitUntil says nothing about the text, so the same check runs again
            // as assertEquals to fail with the expected and actual values.
            assertEquals(expected, text(screen.getWindow().getDecorView(), id));
        }
    }

    /** The form comes back to the front once the screens opened over it close. */
    private void returnTo(Activity form) {
        // Pausing then resuming sends the form through onResume as on a real return to the front;
        // idle lets any work started there finish.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(form);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(form);
        idle();
    }

    /** A finished screen's result handed back to the form that opened it for a result. */
    private void result(Activity form, Activity opened) {
        // A screen that has not finished has no result to give, so the test stops here.
        assertTrue(opened.isFinishing());
        // Delivers onActivityResult to the form with the code and data that the opened screen set,
        // matched by the intent that started it.
        shadowOf(form).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        returnTo(form);
    }

    /** A user's tap: a view that is not clickable does not answer. */
    private void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        // performClick runs the listener even on a view that is not clickable, so this check makes
        // a disabled submit button do nothing, as in j33.
        if (view.isClickable()) view.performClick();
        idle();
    }

    /** No dialog asks anything (a loading one may have come and gone). */
    private void noQuestion() {
        AlertDialog dialog = dialog();
        // Fails only when an AlertDialog other than a ProgressDialog is still showing; having no
        // dialog at all also passes.
        assertFalse(dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog));
    }

    private void confirm() {
        AlertDialog dialog = dialog();
        // The submit confirmation; its positive button sends the order.
        assertEquals("确定提交订单吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The order the stand-in stored, as the pay screen receives it after "订单提交成功". */
    private SubmitOrderBean submitted(Activity form) {
        waitForToast("订单提交成功");
        Intent pay = shadowOf(form).getNextStartedActivity();
        // After success the form must start the pay screen, whose "order" extra is the stored
        // order.
        assertEquals(UserRechargePayActivity.class.getName(), pay.getComponent().getClassName());
        return (SubmitOrderBean) pay.getSerializableExtra("order");
    }

    private static ListView list(Activity screen, int id) {
        View view = screen.findViewById(id);
        // Some screens hold the ListView directly under the id; others wrap it in a
        // pull-to-refresh layout whose ptr_result view holds it.
        return view instanceof ListView ? (ListView) view
                : (ListView) ((PtrAutoLoadMoreLayout) view.findViewById(R.id.ptr_result)).getPtrView();
    }

    private void waitRows(final AdapterView<?> list, final int count) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter is null until the first answer, so it is checked before counting.
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
    }

    /** The time form row → the slot screen, with its days and slots shown. */
    private ChooseTimeActivity times(Activity form) {
        click(form, R.id.ll_time);
        ChooseTimeActivity time = next(form, ChooseTimeActivity.class);
        // Seven days in the date list and four afternoon slots mark the slot screen as loaded.
        waitRows(list(time, R.id.lv_date), 7);
        waitRows((AdapterView<?>) time.findViewById(R.id.gv_afternoon), 4);
        return time;
    }

    /** Taps the day (0 = today) and waits for its slots; answers "yyyy-MM-dd". */
    private String day(ChooseTimeActivity time, int day) {
        // The day's bean is read before the click so that its date can be compared with the slots
        // that come back.
        final ProjuctTimeBean date = (ProjuctTimeBean) list(time, R.id.lv_date).getAdapter().getItem(day);
        // Position and id are both the day index; no row view is needed.
        list(time, R.id.lv_date).performItemClick(null, day, day);
        final AdapterView<?> slots = (AdapterView<?>) time.findViewById(R.id.gv_afternoon);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The grid keeps the previous day's slots until the new request answers, so a
                // first slot that carries the tapped date shows the swap is done.
                return date.date.equals(((ProjuctTimeBean) slots.getAdapter().getItem(0)).date);
            }
        });
        return date.year + "-" + date.date;
    }

    private void slot(ChooseTimeActivity time, int grid, int slot) {
        ((AdapterView<?>) time.findViewById(grid)).performItemClick(null, slot, slot);
        idle();
    }

    @Test
    public void j32_uploadReport() throws Exception {
        login();
        ProjectDetailActivity detail = detail(1, 0, 1, -1, "");
        // The assessment button first asks whether a report is at hand; the positive answer leads
        // to the upload screen.
        click(detail, R.id.btn_dtd_test);
        AlertDialog choice = dialog();
        assertEquals("如有康复师评估报告可直接上传，否则请先进行线上评估", shadowOf(choice).getMessage().toString());
        choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        final UploadReportActivity upload = next(detail, UploadReportActivity.class);

        // With no image chosen, OK only shows a toast.
        click(upload, R.id.btn_ok);
        assertEquals("请选择图片", toast());

        AdapterView<?> images = (AdapterView<?>) upload.findViewById(R.id.gv_images);
        // Tapping the first grid cell opens a popup; its second child starts the photo picker.
        images.performItemClick(null, 0, 0);
        PopupWindow from = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) from.getContentView()).getChildAt(1).performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The picker is launched by hand with the intent that the upload screen started.
        PhotoActivity photo = launch(PhotoActivity.class, picker);
        File report = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.jpg");
        // The picked image is a small file written to the cache directory; its Uri goes back as
        // the result of the screen the picker started.
        try (FileOutputStream out = new FileOutputStream(report)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(report)));
        idle();
        // One picked image brings the grid to two entries.
        assertEquals(2, images.getAdapter().getCount());

        click(upload, R.id.btn_ok);
        // The upload answers from the server before the form starts, so the test waits for it.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(upload).peekNextStartedActivity() != null;
            }
        });
        AppointmentInfoActivity form = next(upload, AppointmentInfoActivity.class);
        // The form receives the uploaded report's id as a string made only of digits.
        assertTrue(form.getIntent().getStringExtra("reportIds").matches("\\d+"));
        // A form opened from an upload is the assessment variant, with its own title, the project
        // name marked "(评估)" and its price.
        assertEquals("上门评估", text(form.findViewById(R.id.nav), R.id.tv_title));
        assertEquals("颈椎病康复(评估)", text(form.getWindow().getDecorView(), R.id.tv_project_name));
        assertEquals("￥150", text(form.getWindow().getDecorView(), R.id.tv_project_price));
    }

    @Test
    public void j33_homeVisitBooking() {
        login();
        AppointmentInfoActivity form = homeVisit(1);
        // Technician 1 came from the detail, so the form names 李明华 once its data arrives.
        waitText(form, R.id.tv_technician, "李明华");
        assertEquals("姓名： 张小明", text(form.getWindow().getDecorView(), R.id.tv_add_name));
        assertEquals("详细地址： 深圳市福田区莲花路1号莲花小区", text(form.getWindow().getDecorView(), R.id.tv_address));
        // Submit stays unclickable until the agreement is checked.
        assertFalse(form.findViewById(R.id.btn_submit).isClickable());

        ChooseTimeActivity time = times(form);
        // Two days from today at 15:00; the afternoon slot at index 1 is 15:00.
        String at = day(time, 2) + " 15:00";
        slot(time, R.id.gv_afternoon, 1);
        // With a technician already set, the slot screen finishes after a choice, and its result
        // fills the time row.
        result(form, time);
        assertEquals(at, text(form.getWindow().getDecorView(), R.id.tv_time));
        // With the agreement unchecked the tap does nothing, so no confirmation appears.
        tap(form, R.id.btn_submit);
        noQuestion();

        click(form, R.id.cb_agreement);
        tap(form, R.id.btn_submit);
        confirm();
        SubmitOrderBean order = submitted(form);
        // The order carries the technician from the detail, the chosen slot and the amount paid,
        // 200.
        assertEquals(1, order.doctorId);
        assertEquals(at, order.serviceDate);
        assertEquals(200, order.actuallyPaid.intValue());
    }

    @Test
    public void j33_formNeedsAddressAndAgreement() {
        // The second account has no saved contacts, so the form shows the add-address row.
        login(PHONE2, PASSWORD2);
        AppointmentInfoActivity form = homeVisit(1);
        waitText(form, R.id.tv_technician, "李明华");
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_add_new_address).getVisibility());
        click(form, R.id.cb_agreement);
        // Even with the agreement checked, the form does not ask to submit without an address.
        tap(form, R.id.btn_submit);
        noQuestion();
        click(form, R.id.tv_agree_agreement);
        next(form, AgreementActivity.class);

        // Back on the unfinished form asks before leaving; the positive button closes the form.
        form.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("预约尚未完成，确定离开吗？", shadowOf(dialog()).getMessage().toString());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void j34_inStoreBooking() {
        login();
        AppointInfoOutActivity form = inStore();
        assertEquals("到店推拿", text(form.findViewById(R.id.nav), R.id.tv_title));
        assertEquals("姓名： 张小明", text(form.getWindow().getDecorView(), R.id.tv_add_name));
        ChooseTimeActivity time = times(form);
        String at = day(time, 2) + " 15:00";
        slot(time, R.id.gv_afternoon, 1);
        result(form, time);
        assertEquals(at, text(form.getWindow().getDecorView(), R.id.tv_time));
        // Unlike the home-visit form, in-store submit needs no agreement tap before the
        // confirmation.
        click(form, R.id.tv_submit_order);
        confirm();
        SubmitOrderBean order = submitted(form);
        // shopId 3 is the shop the detail was opened from; 168 is the amount paid with no coupon.
        assertEquals(3, order.shopId);
        assertEquals(at, order.serviceDate);
        assertEquals(168, order.actuallyPaid.intValue());
    }

    @Test
    public void j34_inStoreNeedsContactAndTime() {
        login(PHONE2, PASSWORD2);
        AppointInfoOutActivity form = inStore();
        click(form, R.id.tv_submit_order);
        // With no contact, the toast names the contact before the time is checked.
        assertEquals("请选择联系人", toast());

        // Logging in as the first user swaps accounts; a new form then has a contact, so the
        // missing time is named instead.
        login();
        form = inStore();
        click(form, R.id.tv_submit_order);
        assertEquals("请选择到店时间", toast());
        noQuestion();
    }

    @Test
    public void j35_timeSlots() {
        login();
        AppointmentInfoActivity form = homeVisit(-1);
        ChooseTimeActivity time = times(form);
        ListView days = list(time, R.id.lv_date);
        // Row 0 is today, labelled 今天.
        assertEquals("今天", text(days.getAdapter().getView(0, null, days), R.id.tv_description));
        // Today's morning slot 0 lies before the 13:00 clock set for this class.
        slot(time, R.id.gv_morning, 0);
        assertEquals("所选时间不能小于当前时间", toast());
        day(time, 1);
        slot(time, R.id.gv_morning, 1);
        assertEquals("预约已满", toast());
        // Neither rejected slot starts a screen.
        assertNull(shadowOf(time).getNextStartedActivity());
    }

    @Test
    public void j36_chooseTechnician() {
        login();
        AppointmentInfoActivity form = homeVisit(-1);
        ChooseTimeActivity time = times(form);
        // Three days out at 16:00, the afternoon slot at index 2.
        String at = day(time, 3) + " 16:00";
        slot(time, R.id.gv_afternoon, 2);
        // With no technician chosen yet, a slot opens the technician list instead of closing the
        // screen.
        ChooseTechnicianActivity technicians = next(time, ChooseTechnicianActivity.class);
        ListView list = list(technicians, R.id.content);
        waitRows(list, 2);
        assertEquals("王丽", ((Technician) list.getAdapter().getItem(1)).name);
        // Picking 王丽 closes both the technician and slot screens.
        list.performItemClick(null, 1, 1);
        idle();
        assertTrue(technicians.isFinishing());
        assertTrue(time.isFinishing());
        // No result is handed back here; the form shows both choices only after it is paused and
        // resumed.
        returnTo(form);
        assertEquals("王丽", text(form.getWindow().getDecorView(), R.id.tv_technician));
        assertEquals(at, text(form.getWindow().getDecorView(), R.id.tv_time));
    }

    @Test
    public void j37_chooseCoupon() {
        login();
        AppointInfoOutActivity form = inStore();
        click(form, R.id.ll_coupon);
        CouponActivity coupons = next(form, CouponActivity.class);
        ListView list = list(coupons, R.id.lv_content);
        waitRows(list, 3);
        // The coupon with id 2 has no fixed position, so all three rows are checked.
        for (int i = 0; i < 3; i++) {
            if (((CouponBean) list.getAdapter().getItem(i)).id == 2) list.performItemClick(null, i, i);
        }
        // Coupon 2 is expired; the screen stays open.
        assertEquals("优惠券已过期,无法使用", toast());
        assertFalse(coupons.isFinishing());
        assertEquals("立即使用", text(list.getAdapter().getView(0, null, list), R.id.tv_status));
        // Row 0 is usable; picking it finishes the screen with a result.
        list.performItemClick(null, 0, 0);
        result(form, coupons);
        assertEquals("20元", text(form.getWindow().getDecorView(), R.id.tv_coupon));
        // 168 less the 20元 coupon gives ￥148.0.
        assertEquals("￥148.0", text(form.getWindow().getDecorView(), R.id.tv_sum_money));
    }
}
