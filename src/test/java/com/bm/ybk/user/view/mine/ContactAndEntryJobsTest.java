/*
 * Tests choosing and adding service-address contacts from the appointment form, the company group
 * booking form, and the public-service sign-up. Each flow has a success path and a validation
 * test. Screens are chained with next(), and when a child finishes, back() hands its result to the
 * parent's onActivityResult by hand, because Robolectric does not deliver results between
 * activities itself. The validation tests walk tables of {view id, expected message, value}: each
 * submit must report the first missing or bad field, then typing the value clears that check so
 * the next submit reaches the following one. Store sizes taken before and after prove that nothing
 * was saved while a check failed.
 */
package com.bm.ybk.user.view.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.ybk.user.R;
import com.bm.ybk.user.StandInTestBase;
import com.bm.ybk.user.model.api.MainApi;
import com.bm.ybk.user.model.bean.ContantsBean;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.appointment.AppointmentInfoActivity;
import com.bm.ybk.user.view.main.MainActivity;
import com.bm.ybk.user.view.publicSeviceEntry.PublicSeviceEntryActivity;
import com.bm.ybk.user.view.recovery.CompanyEntranceActivity;
import com.bm.ybk.user.view.recovery.RecoveryAppointmentActivity;
import com.bm.ybk.user.view.rehabilitation.SelectedServerAddressActivity;
import com.corelibs.api.ApiFactory;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.concurrent.Callable;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactAndEntryJobsTest extends StandInTestBase {
    /**
     * Saves a city before each test.
     */
    @Before
    public void city() {
        saveCity("深圳市");
    }

    private ListView list(Activity a) {
        // The adapter must already be set, because getAdapter() is dereferenced inside the wait
        // without a null check.
        final ListView lv = (ListView) a.findViewById(R.id.lv_content);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter().getCount() > 0;
            }
        });
        return lv;
    }

    private void tap(ListView lv, int position) {
        // Passes a built row view together with the position as both position and id, so a
        // listener reading any of the three gets consistent values.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        idle();
    }

    /** 把 from 的结果交回打开它的 to (onActivityResult) */
    private void back(Activity from, Activity to) {
        // The child must already have called finish(); otherwise its result code and data are not
        // final yet.
        assertTrue(from.isFinishing());
        // receiveResult finds the request code by the child's starting intent and calls the
        // parent's onActivityResult with the child's code and data.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // Runs the work queued by onActivityResult before the caller asserts on the parent.
        idle();
    }

    private String message() {
        // Precondition: a dialog with a message is showing; dialog() is used without a null check.
        return shadowOf(dialog()).getMessage().toString();
    }

    private void waitForDialog(final String text) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Excludes ProgressDialog and demands the exact text, so a loading dialog shown
                // first cannot end the wait early.
                return dialog() != null && dialog().isShowing() && !(dialog() instanceof ProgressDialog)
                        && text.equals(message());
            }
        });
    }

    /** 预约上门康复的表单 (J33) 点服务地址 → 服务地址列表 */
    private SelectedServerAddressActivity openAddresses(AppointmentInfoActivity[] info) {
        // Fetches project 1 synchronously through toBlocking().first(), so the form starts with
        // the server's real project data.
        Project project = ApiFactory.getFactory().create(MainApi.class).getProjectDetail(1).toBlocking().first().data;
        // info is a one-slot out parameter. The method returns the address screen, but callers
        // also need the form to deliver the chosen address back with back().
        info[0] = launch(AppointmentInfoActivity.class, AppointmentInfoActivity.getLaunchIntent(RuntimeEnvironment.getApplication(),
                project, AppointmentInfoActivity.ProjectType.RECOVERY, "-1", ""));
        click(info[0], R.id.ll_address);
        return next(info[0], SelectedServerAddressActivity.class);
    }

    @Test
    public void j38_chooseServiceAddress() {
        login();
        AppointmentInfoActivity[] info = new AppointmentInfoActivity[1];
        SelectedServerAddressActivity addresses = openAddresses(info);
        ListView lv = list(addresses);
        // The default member has two stored addresses.
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("详细地址：深圳市南山区科技园南区8号", ((TextView) lv.getAdapter().getView(1, null, lv)
                .findViewById(R.id.tv_address)).getText().toString());
        tap(lv, 1);
        back(addresses, info[0]);
        // The form adds a space after the colon, so its text differs from the list row asserted
        // above.
        assertEquals("详细地址： 深圳市南山区科技园南区8号", text(info[0].getWindow().getDecorView(), R.id.tv_address));
        assertEquals("电话： 13800138000", text(info[0].getWindow().getDecorView(), R.id.tv_add_phone));
    }

    /** 在联系人表单里选性别与出生日期 */
    private void pickSexAndBirthday(AddContantsActivity form) {
        click(form, R.id.tv_sex);
        // Item 1 of the sex popup is saved as sex "0", as j39_addContact asserts.
        ListView sexes = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sexes.performItemClick(null, 1, 1);
        click(form, R.id.tv_birthday);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LinearLayout root = (LinearLayout) picker.getContentView();
        ((DatePicker) root.getChildAt(1)).updateDate(1960, 4, 5);
        ((LinearLayout) root.getChildAt(0)).getChildAt(1).performClick();
        idle();
    }

    @Test
    public void j39_addContact() {
        // Uses the second member, so the new contact lands in that member's list.
        login(PHONE2, PASSWORD2);
        AppointmentInfoActivity[] info = new AppointmentInfoActivity[1];
        SelectedServerAddressActivity addresses = openAddresses(info);
        click(addresses, R.id.tv_right);
        AddContantsActivity form = next(addresses, AddContantsActivity.class);
        assertEquals("添加联系人", text(form.getWindow().getDecorView(), R.id.tv_title));
        type(form, R.id.et_user_name, "李晓红");
        type(form, R.id.et_phone, "13900139000");
        type(form, R.id.et_address, "深圳市罗湖区人民南路2号");
        type(form, R.id.et_house_number, "6楼601");
        type(form, R.id.et_service_name, "李大山");
        pickSexAndBirthday(form);
        type(form, R.id.et_relation, "父女");
        // Marking the contact as default makes it saved with isDefault "1".
        click(form, R.id.tv_default);
        int before = server.store().t("contacts").size();
        click(form, R.id.tv_right);
        waitForToast("保存成功");
        back(form, addresses);
        final ListView lv = list(addresses);
        // list() would return as soon as the old rows exist. This waits until the reloaded list
        // has the new contact at the top.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter().getCount() > 0 && "李大山".equals(((ContantsBean) lv.getAdapter().getItem(0)).servicerName);
            }
        });
        // Exactly one contact is added to the store.
        assertEquals(before + 1, server.store().t("contacts").size());
        ContantsBean added = (ContantsBean) lv.getAdapter().getItem(0);
        assertEquals("0", added.sex);
        assertEquals("1960-5-5", added.birthday);
        assertEquals("1", added.isDefault);
    }

    @Test
    public void j39_addContactNamesEachMissingField() {
        login(PHONE2, PASSWORD2);
        AppointmentInfoActivity[] info = new AppointmentInfoActivity[1];
        SelectedServerAddressActivity addresses = openAddresses(info);
        click(addresses, R.id.tv_right);
        AddContantsActivity form = next(addresses, AddContantsActivity.class);
        int contacts = server.store().t("contacts").size();
        // et_phone appears twice: a 7-digit number first triggers the format check, then a valid
        // number passes it. type() is also applied to tv_sex and tv_birthday, so these checks read
        // the view text and not the pickers.
        Object[][] steps = {{R.id.et_user_name, "请填写联系人", "李晓红"}, {R.id.et_phone, "请输入手机号", "1390013"},
                {R.id.et_phone, "手机号格式不正确", "13900139000"}, {R.id.et_address, "请输入详细地址", "人民南路2号"},
                {R.id.et_house_number, "请输入门牌号", "601"}, {R.id.et_service_name, "请输入服务人名字", "李大山"},
                {R.id.tv_sex, "请输入性别", "男"}, {R.id.tv_birthday, "请输入出生年月日", "1960-5-5"},
                {R.id.et_relation, "请填写关系", "父女"}};
        for (Object[] step : steps) {
            click(form, R.id.tv_right);
            // These errors come from dialogs, which message() reads. The public-service checks
            // below use toasts instead.
            assertEquals(step[1], message());
            type(form, (Integer) step[0], (String) step[2]);
        }
        // No contact may be stored while any field is rejected.
        assertEquals(contacts, server.store().t("contacts").size());
    }

    /** 理疗预约页 (type 2) 项目 tab 的 "企业预约" → 公司入口 */
    private CompanyEntranceActivity openCompanyEntrance() {
        RecoveryAppointmentActivity appointment = launch(RecoveryAppointmentActivity.class,
                RecoveryAppointmentActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), 2));
        // Booking as a company needs login: the first tap opens LoginActivity, and the same tap
        // after login() opens the company form.
        click(appointment, R.id.tv_com_yy);
        next(appointment, LoginActivity.class);
        login();
        click(appointment, R.id.tv_com_yy);
        return next(appointment, CompanyEntranceActivity.class);
    }

    /** 日期弹窗里选今天之后 days 天 */
    private void pickDate(Activity a, int days) {
        click(a, R.id.tv_time);
        LinearLayout root = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The date is relative to the current day, so the test does not go stale. Calendar.add
        // rolls over month and year ends.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        ((DatePicker) root.getChildAt(1)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((LinearLayout) root.getChildAt(0)).getChildAt(1).performClick();
        idle();
    }

    /**
     * Shared by both company tests, with rows in the order the form runs its checks, because
     * j49_companyBookingChecks expects each message in turn. et_phone appears twice: "1380013"
     * fails the format check and the next value passes. j49_companyBooking uses only the values.
     */
    private static final Object[][] COMPANY = {{R.id.et_people_number, "人数不能为空", "30"},
            {R.id.et_company_name, "公司名称不能为空", "深圳示例科技有限公司"}, {R.id.et_city_name, "城市名称不能为空", "深圳"},
            {R.id.et_company_address, "公司地址不能为空", "南山区科技园1号"}, {R.id.et_contact, "联系人不能为空", "周经理"},
            {R.id.et_phone, "联系电话不能为空", "1380013"}, {R.id.et_phone, "联系电话输入有误，请重新输入", "13800138001"},
            {R.id.et_position, "职位不能为空", "行政主管"}, {R.id.et_remarks, "备注不能为空", "午休时间上门"}};

    @Test
    public void j49_companyBooking() {
        CompanyEntranceActivity company = openCompanyEntrance();
        // One day ahead is the earliest date the form accepts.
        pickDate(company, 1);
        for (Object[] field : COMPANY) type(company, (Integer) field[0], (String) field[2]);
        int before = server.store().t("companies").size();
        click(company, R.id.tv_confirm);
        waitForDialog("信息已提交，客服人员稍后会联系您！");
        // The new booking is appended to the store, so index before is the one just added.
        JsonObject booking = server.store().t("companies").get(before);
        // scheduleTime must equal the date text shown on the form.
        assertEquals(text(company.getWindow().getDecorView(), R.id.tv_time), Store.str(booking, "scheduleTime"));
        assertEquals("深圳示例科技有限公司", Store.str(booking, "companyName"));
        assertEquals("13800138001", Store.str(booking, "phone"));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The confirm button on the success dialog closes the form.
        assertTrue(company.isFinishing());
    }

    @Test
    public void j49_companyBookingChecks() {
        CompanyEntranceActivity company = openCompanyEntrance();
        int before = server.store().t("companies").size();
        click(company, R.id.tv_confirm);
        // With no date picked, the first check to fail is the one-day-ahead rule. Two days ahead
        // then passes it, and the field checks follow.
        assertEquals("必须提前一天预约,请重新选择时间", message());
        pickDate(company, 2);
        for (Object[] field : COMPANY) {
            click(company, R.id.tv_confirm);
            assertEquals(field[1], message());
            type(company, (Integer) field[0], (String) field[2]);
        }
        assertEquals(before, server.store().t("companies").size());
    }

    /** 首页 "公益服务" → 公益说明 → 报名 */
    private PublicSeviceEntryActivity openPublicService() {
        // No login is needed for this flow; MainActivity is launched directly.
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_enter_public);
        PublicLoveStartActivity start = next(main, PublicLoveStartActivity.class);
        click(start, R.id.tv_enter);
        return next(start, PublicSeviceEntryActivity.class);
    }

    @Test
    public void j50_publicServiceSignUp() {
        PublicSeviceEntryActivity entry = openPublicService();
        type(entry, R.id.et_name, "王小宝");
        type(entry, R.id.et_age, "6");
        type(entry, R.id.et_phone, "13600136000");
        type(entry, R.id.et_address, "深圳市宝安区新安街道");
        int before = server.store().t("consumers").size();
        click(entry, R.id.tv_commit);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // The success dialog's text is read from the first child of its content frame, not
                // from an AlertDialog message, so message() cannot be used here.
                return d != null && d.isShowing() && !(d instanceof ProgressDialog)
                        && "提交成功，我们会尽快与您联系".equals(((TextView) ((ViewGroup) d.findViewById(android.R.id.content))
                        .getChildAt(0)).getText().toString());
            }
        });
        // The sign-up is appended to the store at index before.
        JsonObject signUp = server.store().t("consumers").get(before);
        assertEquals("王小宝", Store.str(signUp, "name"));
        assertEquals("6", Store.str(signUp, "age"));
        // Dismissing the success dialog is what opens RecoveryAppointmentActivity and finishes the
        // sign-up screen.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        RecoveryAppointmentActivity physio = next(entry, RecoveryAppointmentActivity.class);
        // The physiotherapy screen must be opened with type 2 in its intent.
        assertEquals(2, physio.getIntent().getIntExtra("type", -1));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void j50_publicServiceChecks() {
        PublicSeviceEntryActivity entry = openPublicService();
        int before = server.store().t("consumers").size();
        // Age "0" is entered before the loop, so once the name is filled, an age of 0 must be
        // reported as missing.
        type(entry, R.id.et_age, "0");
        // "12345678901" has eleven digits but must still fail the format check before the valid
        // number is typed.
        Object[][] steps = {{R.id.et_name, "请输入姓名", "王小宝"}, {R.id.et_age, "请输入年龄", "6"},
                {R.id.et_phone, "请输入手机号", "12345678901"}, {R.id.et_phone, "手机号格式不正确", "13600136000"},
                {R.id.et_address, "请输入地址", "新安街道"}};
        for (Object[] step : steps) {
            click(entry, R.id.tv_commit);
            // These errors come from toasts, unlike the dialog-based checks elsewhere in this
            // class.
            assertEquals(step[1], toast());
            type(entry, (Integer) step[0], (String) step[2]);
        }
        assertEquals(before, server.store().t("consumers").size());
    }
}
