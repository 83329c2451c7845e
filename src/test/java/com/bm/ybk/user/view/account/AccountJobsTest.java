package com.bm.ybk.user.view.account;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TabHost;
import android.widget.TextView;

import com.bm.ybk.user.R;
import com.bm.ybk.user.StandInTestBase;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.str;

/** J05–J09: log in, register (SMS code, password), interests, forgotten password. */
public class AccountJobsTest extends StandInTestBase {

    /** The orders tab of the main screen asks a guest to log in. */
    private LoginActivity loginScreen() {
        saveCity("深圳市");
        MainActivity main = launch(MainActivity.class);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // next fails the test if switching the tab opened no screen or opened a screen other than
        // LoginActivity.
        return next(main, LoginActivity.class);
    }

    /**
     * Resetting before the click matters when two taps raise the same text, as with the two
     * password-length checks in j05_loginChecks. Without the reset, the first toast would satisfy
     * the wait before the second tap has any result.
     */
    private void tap(Activity screen, int id, String toast) {
        ShadowToast.reset();
        click(screen, id);
        waitForToast(toast);
    }

    /** Register step 1 from the login screen: phone, the code the stand-in sent (when asked), next. */
    private ResetPassWordActivity passwordScreen(String phone, String code) {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_registe);
        RegisteActivity registe = next(login, RegisteActivity.class);
        type(registe, R.id.et_phone, phone);
        if (code == null) {
            tap(registe, R.id.tv_get_validate, "获取验证码成功,请注意查收!");
            final TextView countdown = (TextView) registe.findViewById(R.id.tv_get_validate);
            // After the success toast the button must show a countdown such as 剩余59秒 and refuse
            // clicks; the regex accepts any number of seconds.
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return countdown.getText().toString().matches("剩余\\d+秒") && !countdown.isClickable();
                }
            });
            code = server.smsCode(phone);
        }
        type(registe, R.id.et_validate, code);
        click(registe, R.id.tv_next);
        return next(registe, ResetPassWordActivity.class);
    }

    private void setPassword(Activity screen, String pwd, String confirm, String toast) {
        type(screen, R.id.et_pwd, pwd);
        type(screen, R.id.et_confirm_pwd, confirm);
        tap(screen, R.id.tv_confirm, toast);
    }

    @Test
    public void j05_logIn() {
        LoginActivity login = loginScreen();
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, PASSWORD);
        tap(login, R.id.tv_login, "登录成功");
        // A successful login closes the login screen, marks the app logged in and saves the member
        // whose phone was typed.
        assertTrue(login.isFinishing());
        assertTrue(AuthorityContext.getContext().isLoggedIn());
        assertEquals(PHONE, UserHelper.getSavedUser().cellphone);
    }

    @Test
    public void j05_loginChecks() {
        LoginActivity login = loginScreen();
        // The checks fire in order: empty phone first, then password length. 12345 has 5
        // characters, below the minimum of 6. 1234567 passes the length check but is not the
        // member's password, so only the last attempt gets past the input checks.
        tap(login, R.id.tv_login, "请输入11位数字的手机号码!");
        type(login, R.id.et_phone, PHONE);
        tap(login, R.id.tv_login, "密码长度应为6~16位!");
        type(login, R.id.et_password, "12345");
        tap(login, R.id.tv_login, "密码长度应为6~16位!");
        type(login, R.id.et_password, "1234567");
        tap(login, R.id.tv_login, "手机号或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(AuthorityContext.getContext().isLoggedIn());
    }

    @Test
    public void j06_registerWithSmsCode() {
        ResetPassWordActivity reset = passwordScreen("17700177001", null);
        assertTrue(reset.getIntent().getBooleanExtra(ResetPassWordActivity.IS_REGISTE, false));
        assertEquals(server.smsCode("17700177001"), reset.getIntent().getStringExtra(ResetPassWordActivity.VALIDATE));
    }

    @Test
    public void j06_registerChecks() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_registe);
        RegisteActivity registe = next(login, RegisteActivity.class);
        // With an empty phone the code request fails the format check. PHONE belongs to a seed
        // member, so the next request is refused as already registered.
        tap(registe, R.id.tv_get_validate, "手机号格式不正确!");
        type(registe, R.id.et_phone, PHONE);
        tap(registe, R.id.tv_get_validate, "该手机号已注册");
        // tv_agree toggles the agreement: the first click unchecks it, so next is refused, and the
        // second click restores it so the later checks can run.
        click(registe, R.id.tv_agree);
        tap(registe, R.id.tv_next, "请查看协议并同意!");
        click(registe, R.id.tv_agree);
        type(registe, R.id.et_phone, "");
        tap(registe, R.id.tv_next, "手机号不能为空!");
        type(registe, R.id.et_phone, "13700137002");
        tap(registe, R.id.tv_next, "验证码不能为空!");
        // None of the refused steps may have opened another screen.
        assertNull(shadowOf(registe).getNextStartedActivity());
    }

    @Test
    public void j07_setPassword() {
        ResetPassWordActivity reset = passwordScreen("13700137003", null);
        setPassword(reset, "abc123", "abc123", "注册成功");
        next(reset, InterestActivity.class);
        assertEquals("abc123", str(server.store().memberByPhone("13700137003"), "password"));
        assertTrue(AuthorityContext.getContext().isLoggedIn());
        assertEquals("13700137003", UserHelper.getSavedUser().cellphone);
    }

    @Test
    public void j07_passwordChecks() {
        // 1370013700 has only 10 digits. The register step lets it through with a typed code, and
        // the password screen then rejects it even though both passwords are valid.
        setPassword(passwordScreen("1370013700", "1234"), "abc123", "abc123", "请输入11位数字的手机号码!");
        ResetPassWordActivity reset = passwordScreen("13700137004", "0000");
        // Each call fixes the problem found by the one before, so the checks are met in turn:
        // empty password, empty confirmation, a 5-character password, then a mismatch.
        setPassword(reset, "", "", "请输入密码");
        setPassword(reset, "abc123", "", "请输入确认密码");
        setPassword(reset, "abc12", "abc12", "密码长度应为6~16位!");
        setPassword(reset, "abc123", "abc124", "请输入与密码一致的确认密码");
        // Every input check now passes, but 0000 was never sent to this phone, so the code is
        // refused and no member exists afterwards.
        setPassword(reset, "abc123", "abc123", "验证码错误");
        assertNull(server.store().memberByPhone("13700137004"));
    }

    @Test
    public void j08_chooseInterests() {
        ResetPassWordActivity reset = passwordScreen("13700137005", null);
        setPassword(reset, "abc123", "abc123", "注册成功");
        final InterestActivity interest = next(reset, InterestActivity.class);
        tap(interest, R.id.tv_sure, "请选择你感兴趣的内容");
        ((CheckBox) interest.findViewById(R.id.cb_recovery)).setChecked(true);
        ((CheckBox) interest.findViewById(R.id.cb_tcm)).setChecked(true);
        click(interest, R.id.tv_sure);
        // Waiting for the interest screen to finish lets the save complete before the stored value
        // is read.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return interest.isFinishing();
            }
        });
        next(interest, MainActivity.class);
        // The two checked labels are stored joined by a comma, with cb_recovery's label before
        // cb_tcm's.
        assertEquals("康复理疗,中医养生", str(server.store().memberByPhone("13700137005"), "insterest"));
    }

    @Test
    public void j09_forgottenPassword() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_forget_password);
        ForgetPassWordActivity forget = next(login, ForgetPassWordActivity.class);
        // PHONE2 is a registered seed member, so the code request succeeds.
        type(forget, R.id.et_phone, PHONE2);
        tap(forget, R.id.tv_get_validate, "获取验证码成功,请注意查收!");
        type(forget, R.id.et_validate, server.smsCode(PHONE2));
        click(forget, R.id.tv_next);
        ResetPassWordActivity reset = next(forget, ResetPassWordActivity.class);
        setPassword(reset, "newpass1", "newpass1", "密码重置成功");
        next(reset, LoginActivity.class);
        assertTrue(forget.isFinishing() && reset.isFinishing());
        assertEquals("newpass1", str(server.store().memberByPhone(PHONE2), "password"));
    }

    @Test
    public void j09_forgetChecks() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_forget_password);
        ForgetPassWordActivity forget = next(login, ForgetPassWordActivity.class);
        // This follows the register checks with the opposite phone rule: 13700137006 is not
        // registered, so the code request is refused, and next is refused while no code has been
        // typed.
        tap(forget, R.id.tv_get_validate, "手机号格式不正确!");
        type(forget, R.id.et_phone, "13700137006");
        tap(forget, R.id.tv_get_validate, "该手机号未注册");
        tap(forget, R.id.tv_next, "验证码不能为空!");
        assertNull(shadowOf(forget).getNextStartedActivity());
    }
}
