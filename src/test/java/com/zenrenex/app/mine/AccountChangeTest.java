/*
 * Runs the phone-change and password-change flows reached from settings against the stub backend,
 * and checks toasts, stored user rows and the login state after each. Every test logs in, walks
 * mine, settings and account info through the private helpers, then types into fields and taps. A
 * refusal decided on the screen is asserted at once. A result that needs a backend reply is
 * awaited with waitUntil first.
 */
package com.zenrenex.app.mine;

import android.app.Activity;

import com.zenrenex.app.R;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.mine.view.AccountInfoActivity;
import com.zenrenex.app.mine.view.setting.ChangePhoneActivity;
import com.zenrenex.app.mine.view.setting.ChangePhoneTwoActivity;
import com.zenrenex.app.mine.view.setting.ChangePwdActivity;
import com.zenrenex.app.mine.view.setting.SettingActivity;
import com.zenrenex.app.other.MainActivity;
import com.zenrenex.stub.AccountApi;
import com.zenrenex.stub.Store;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N3 change of phone, N4 change of password (and the logout it ends with). */
public class AccountChangeTest extends MineTestBase {

    /**
     * Both change flows begin from the account info screen, so this walks mine, settings and its
     * account row, and returns the screen that the row started.
     */
    private AccountInfoActivity accountInfo(MainActivity main) {
        SettingActivity settings = openFromMine(main, R.id.tvSetting);
        click(settings, R.id.rlAccountInfo);
        return next(settings);
    }

    /** Taps 获取验证码 and waits for the code to be sent (the countdown runs). */
    private void sendCode(Activity screen) {
        click(screen, R.id.tvGetCode);
        // The send is asynchronous. The disabled button marks that the request came back and the
        // countdown started, so a code read from the stub after this exists.
        waitUntil("the code", () -> !screen.findViewById(R.id.tvGetCode).isEnabled());
    }

    /** A code that is not the one sent. */
    private static String wrong(String code) {
        // Returns a six-digit code that can never equal the sent one: "000000" gives "111111", and
        // any other code, such as "482913", gives "000000".
        return "000000".equals(code) ? "111111" : "000000";
    }

    private ChangePhoneActivity changePhone(MainActivity main) {
        AccountInfoActivity account = accountInfo(main);
        click(account, R.id.rlChangePhone);
        return next(account);
    }

    @Test
    public void phoneIsChangedWithCodesToTheOldAndTheNewNumber_thenLogsIn() {
        MainActivity main = loginAs("13800000001", "123456");
        AccountInfoActivity account = accountInfo(main);
        click(account, R.id.rlChangePhone);
        ChangePhoneActivity step1 = next(account);
        assertEquals("13800000001", text(step1, R.id.tvPhone));
        sendCode(step1);
        type(step1, R.id.etCode, AccountApi.lastCode("13800000001", "4"));
        click(step1, R.id.tvNext);
        // Step 2 is only started once the backend accepts the code, so calling next before this
        // would find no started screen.
        waitUntil("step 2", () -> shadowOf(step1).peekNextStartedActivity() != null);
        ChangePhoneTwoActivity step2 = next(step1);
        type(step2, R.id.etPhone, "13900000001");
        sendCode(step2);
        type(step2, R.id.etCode, AccountApi.lastCode("13900000001", "5"));
        click(step2, R.id.tvSave);
        // A finished step 2 is the sign that the save succeeded. The toast is checked only after
        // it.
        waitUntil("the change", step2::isFinishing);
        assertEquals("更换手机号成功", lastToast());
        // Account info stayed under both steps, and it shows the new number only after it is
        // resumed.
        backTo(account);
        assertEquals("13900000001", text(account, R.id.tvPhone));

        // Logging out and in again with the new number and the old password must reach the same
        // user id 1. This proves the number moved on the account and no new user was made.
        AppData.getInstance().logoutClearData();
        loginAs("13900000001", "123456");
        assertEquals("1", AppData.getInstance().getUserId());
    }

    @Test
    public void phoneChangeRefusesAWrongCode_aTakenNumber_andABadOne() {
        ChangePhoneActivity step1 = changePhone(loginAs("13800000001", "123456"));
        sendCode(step1);
        type(step1, R.id.etCode, wrong(AccountApi.lastCode("13800000001", "4")));
        click(step1, R.id.tvNext);
        waitUntil("refusal", () -> "验证码错误".equals(lastToast()));
        type(step1, R.id.etCode, AccountApi.lastCode("13800000001", "4"));
        click(step1, R.id.tvNext);
        waitUntil("step 2", () -> shadowOf(step1).peekNextStartedActivity() != null);
        ChangePhoneTwoActivity step2 = next(step1);

        // "1390000" has only seven digits. It is refused on the screen before any request, so the
        // toast is asserted without waiting.
        type(step2, R.id.etPhone, "1390000");
        click(step2, R.id.tvGetCode);
        assertEquals("手机号格式不对", lastToast());
        // 13800000002 is the number of user 2, logged in by other tests, so the backend refuses it
        // as taken.
        type(step2, R.id.etPhone, "13800000002");
        click(step2, R.id.tvGetCode);
        waitUntil("refusal", () -> "该手机号已注册".equals(lastToast()));
        // A taken number gets no code at all, so the stub holds none for it.
        assertNull(AccountApi.lastCode("13800000002", "5"));
        type(step2, R.id.etPhone, "13900000002");
        sendCode(step2);
        type(step2, R.id.etCode, wrong(AccountApi.lastCode("13900000002", "5")));
        click(step2, R.id.tvSave);
        waitUntil("refusal", () -> "验证码错误".equals(lastToast()));
        // After the wrong code, step 2 stays open and user 1's stored telephone is still the old
        // one, so nothing was saved.
        assertFalse(step2.isFinishing());
        assertEquals("13800000001", Store.text(server.store.first("users", "id", "1"), "telephone"));
    }

    private ChangePwdActivity changePwd(MainActivity main) {
        AccountInfoActivity account = accountInfo(main);
        click(account, R.id.rlChangePwd);
        return next(account);
    }

    /**
     * Each call sets all three fields, so a field typed as "" empties what the previous call left
     * there.
     */
    private void submit(ChangePwdActivity screen, String old, String pwd, String confirm) {
        type(screen, R.id.etOldPwd, old);
        type(screen, R.id.etNewPwd, pwd);
        type(screen, R.id.etConfirmPwd, confirm);
        click(screen, R.id.tvSave);
    }

    @Test
    public void passwordChangeLogsOut_andTheNewPasswordLogsIn() {
        ChangePwdActivity screen = changePwd(loginAs("13800000002", "123456"));
        submit(screen, "123456", "abc789", "abc789");
        waitUntil("the change", screen::isFinishing);
        assertEquals("修改密码成功", lastToast());
        // A successful change logs the user out: the stored user is gone, and the screen started
        // is the main screen on its mine tab.
        assertNull(AppData.getInstance().getUser());
        MainActivity after = next(screen);
        assertTrue(after.findViewById(R.id.tvTabMine).isSelected());

        // Only the new password "abc789" is used here. Login succeeding as user 2 shows the
        // backend stored it.
        loginAs("13800000002", "abc789");
        assertEquals("2", AppData.getInstance().getUserId());
    }

    @Test
    public void passwordChangeChecksItsFields_andTheOldPasswordOnTheBackend() {
        ChangePwdActivity screen = changePwd(loginAs("13800000001", "123456"));
        // Each empty or mismatched field is caught on the screen, which is why the toast is read
        // at once. Only the wrong old password needs the backend, so it alone is awaited.
        submit(screen, "", "abc789", "abc789");
        assertEquals("原密码不能为空", lastToast());
        submit(screen, "123456", "", "abc789");
        assertEquals("新密码不能为空", lastToast());
        submit(screen, "123456", "abc789", "");
        assertEquals("确认密码不能为空", lastToast());
        submit(screen, "123456", "abc789", "abc788");
        assertEquals("新密码与确认密码不同,请保证相同", lastToast());
        submit(screen, "654321", "abc789", "abc789");
        waitUntil("refusal", () -> "原密码错误".equals(lastToast()));
        assertFalse(screen.isFinishing());
        // The refused change keeps the screen open and user 1 logged in.
        assertEquals("1", AppData.getInstance().getUserId());
    }
}
