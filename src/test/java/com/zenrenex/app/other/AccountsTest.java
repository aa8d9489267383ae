/*
 * Drives the password login, SMS-code login, registration, agreement page, password reset and
 * third-party sign-in against the test server's users, codes and bindings. Each flow starts from
 * the login screen that the main activity opens when a login is required. Most steps wait on a
 * toast or on a screen finishing, because the server answers asynchronously. Codes are read back
 * from AccountApi by phone and code type, so a flow must request a code before typing it. Results
 * are checked in AppData's cached user, in the chat client's login state and in the server's
 * store.
 */
package com.zenrenex.app.other;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.zenrenex.app.AppTest;
import com.zenrenex.app.R;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.common.view.CommonWebActivity;
import com.zenrenex.stub.AccountApi;
import com.zenrenex.stub.Store;
import com.hyphenate.chat.ChatClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A1-A7: logins, registration, the agreement page, a forgotten password, third-party login. */
public class AccountsTest extends AppTest {

    /**
     * userIsLogin(true) on the main activity is expected to start the login screen, which next
     * then returns.
     */
    private LoginActivity loginScreen() {
        MainActivity main = openApp();
        main.userIsLogin(true);
        return next(main);
    }

    private void submitLogin(LoginActivity login, String phone, String password) {
        type(login, R.id.etLoginName, phone);
        type(login, R.id.etPwd, password);
        click(login, R.id.tvLogin);
    }

    @Test
    public void passwordLoginKeepsUserAndLogsInToChat() {
        MainActivity main = loginAs("13800000001", "123456");
        assertEquals("1", AppData.getInstance().getUserId());
        assertEquals("小明", AppData.getInstance().getUser().username);
        assertTrue(ChatClient.getInstance().isLoggedInBefore());
        assertFalse(main.isFinishing());
    }

    @Test
    public void passwordLoginChecksItsFieldsAndShowsTheServersMessage() {
        LoginActivity login = loginScreen();
        // The first three submissions are refused with an immediate toast each: an empty phone, an
        // empty password, then a seven-digit phone.
        submitLogin(login, "", "123456");
        assertEquals("请输入您的手机号", lastToast());
        submitLogin(login, "13800000001", "");
        assertEquals("请输入您的密码", lastToast());
        submitLogin(login, "1380000", "123456");
        assertEquals("手机号格式错误", lastToast());
        submitLogin(login, "13800000001", "wrong1");
        waitUntil("the server's answer", () -> "账号或密码错误".equals(lastToast()));
        // A refused login leaves no user cached and keeps the screen open.
        assertNull(AppData.getInstance().getUser());
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsCodeLogin_andAWrongCodeIsRefused() {
        LoginActivity login = loginScreen();
        click(login, R.id.tvPhoneCode);
        PhoneCodeLoginActivity codeLogin = next(login);
        type(codeLogin, R.id.etPhone, "13800000002");
        click(codeLogin, R.id.tvGetCode);
        waitUntil("the countdown", () -> !codeLogin.findViewById(R.id.tvGetCode).isEnabled());
        // Types a code that differs from the one issued: 111111 when the issued code is 000000,
        // otherwise 000000.
        type(codeLogin, R.id.etCode, "000000".equals(AccountApi.lastCode("13800000002", "6")) ? "111111" : "000000");
        click(codeLogin, R.id.tvLogin);
        waitUntil("refusal", () -> "验证码错误".equals(lastToast()));
        type(codeLogin, R.id.etCode, AccountApi.lastCode("13800000002", "6"));
        click(codeLogin, R.id.tvLogin);
        waitUntil("login", codeLogin::isFinishing);
        assertEquals("2", AppData.getInstance().getUserId());
        // The login screen finishes only once the code screen's result reaches it with result code
        // 100.
        shadowOf(login).receiveResult(new Intent(codeLogin, PhoneCodeLoginActivity.class), 100, null);
        assertTrue(login.isFinishing());
    }

    /** Steps 1 and 2 of registering; returns the login screen that registration ends on. */
    private LoginActivity register(LoginActivity login, String phone, String password, String nick) throws Exception {
        click(login, R.id.tvRegister);
        RegisterActivity step1 = next(login);
        type(step1, R.id.etPhone, phone);
        click(step1, R.id.tvGetCode);
        waitUntil("the countdown", () -> !step1.findViewById(R.id.tvGetCode).isEnabled());
        // Type 1 is the registration code; it is read after the countdown shows that the request
        // was made.
        type(step1, R.id.etCode, AccountApi.lastCode(phone, "1"));
        type(step1, R.id.etPwd, password);
        click(step1, R.id.tvLogin);
        // Submitting without ticking the agreement box is refused, so the box is ticked and the
        // form sent again.
        waitUntil("validation", () -> "未选中注册协议".equals(lastToast()));
        click(step1, R.id.checkbox);
        click(step1, R.id.tvLogin);
        waitUntil("step 2", step1::isFinishing);
        RegisterTwoActivity step2 = next(step1);

        click(step2, R.id.rlHead);
        click(latestPopup().findViewById(R.id.tvAlbum));
        // Choosing the album starts an ACTION_PICK intent, which the test answers with a picture
        // file that the screen then uploads.
        Intent pick = shadowOf(step2).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(step2).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(pictureFile()));
        // The store's files fill on upload, and idle then lets the screen take the returned
        // address before the form is sent.
        waitUntil("the avatar upload", () -> !server.store.files.isEmpty());
        idle();

        EditText nickField = (EditText) step2.findViewById(R.id.etNick);
        // An emoji surrogate pair appended to the nickname is dropped by the field's filter,
        // leaving the nickname unchanged.
        nickField.setText(nick + "\uD83D\uDE00");
        assertEquals("emoji are filtered", nick, nickField.getText().toString());
        // The female button is expected to be saved as sex 1, which is checked after login.
        click(step2, R.id.rbFeMale);
        click(step2, R.id.tvLogin);
        waitUntil("registration", step2::isFinishing);
        return next(step2);
    }

    @Test
    public void registerThenLogInWithThatPhoneAndPassword() throws Exception {
        LoginActivity login = register(loginScreen(), "13900000009", "abc123", "新人");
        submitLogin(login, "13900000009", "abc123");
        waitUntil("login", login::isFinishing);
        assertEquals("新人", AppData.getInstance().getUser().username);
        assertEquals(1, AppData.getInstance().getUser().sex);
        // The avatar address must point into the server's files, showing that the uploaded image
        // was saved with the user.
        assertTrue(AppData.getInstance().getUser().image.startsWith(server.base + "files/"));
    }

    @Test
    public void registrationAgreementIsTheBackendsPage() {
        LoginActivity login = loginScreen();
        click(login, R.id.tvRegister);
        RegisterActivity register = next(login);
        click(register, R.id.tvRegisterProtocol);
        CommonWebActivity web = next(register);
        assertEquals(server.base + "user/querySystemContent.do?contentType=theRegistrationAgreement",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        LoginActivity login = loginScreen();
        type(login, R.id.etLoginName, "13800000001");
        click(login, R.id.tvForgetPwd);
        ForgetPwdActivity forget = next(login);
        // The phone typed on the login screen is carried over to the reset screen.
        assertEquals("13800000001", text(forget, R.id.etPhone));
        click(forget, R.id.tvGetCode);
        waitUntil("the countdown", () -> !forget.findViewById(R.id.tvGetCode).isEnabled());
        type(forget, R.id.etCode, AccountApi.lastCode("13800000001", "2"));
        type(forget, R.id.etNewPwd, "newpass1");
        // Mismatched new and confirm passwords are refused with a toast.
        type(forget, R.id.etConfirmPwd, "newpass2");
        click(forget, R.id.tvSave);
        waitUntil("the check", () -> "新密码与确认密码不一样".equals(lastToast()));
        type(forget, R.id.etConfirmPwd, "newpass1");
        click(forget, R.id.tvSave);
        waitUntil("the reset", forget::isFinishing);

        // After the reset, the old password is refused and the new one is accepted, on the same
        // login screen.
        submitLogin(login, "13800000001", "123456");
        waitUntil("refusal", () -> "账号或密码错误".equals(lastToast()));
        submitLogin(login, "13800000001", "newpass1");
        waitUntil("login", login::isFinishing);
        assertEquals("1", AppData.getInstance().getUserId());
    }

    /** Taps a platform on the login screen and signs in on its (stand-in) page as `account`. */
    private void thirdParty(LoginActivity login, int platform, String account) {
        click(login, platform);
        // The platform's sign-in page is the latest AlertDialog, and its view is an EditText that
        // takes the account name; the positive button submits it.
        AlertDialog page = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(page);
        ((EditText) shadowOf(page).getView()).setText(account);
        page.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void unboundThirdPartyAccountIsBoundByLoggingIn_thenLogsInAlone() {
        LoginActivity login = loginScreen();
        thirdParty(login, R.id.other_qq_login, "bob");
        // An unbound account only gets the bind-request toast and no cached user.
        waitUntil("the bind request", () -> "授权成功，请绑定手机号".equals(lastToast()));
        assertNull(AppData.getInstance().getUser());
        // A password login made while an authorization is pending binds it, stored with a token
        // made of the platform and the account.
        submitLogin(login, "13800000001", "123456");
        waitUntil("binding", login::isFinishing);
        assertEquals(1, server.store.where("bindings", "token", "QQ:bob").size());

        // After a logout, the same account signs in on its own through the binding.
        AppData.getInstance().logoutClearData();
        LoginActivity again = loginScreen();
        thirdParty(again, R.id.other_qq_login, "bob");
        waitUntil("login", again::isFinishing);
        assertEquals("1", AppData.getInstance().getUserId());
    }

    @Test
    public void unboundThirdPartyAccountIsBoundByRegistering() throws Exception {
        LoginActivity login = loginScreen();
        thirdParty(login, R.id.other_weixin_login, "carol");
        waitUntil("the bind request", () -> "授权成功，请绑定手机号".equals(lastToast()));
        LoginActivity afterRegister = register(login, "13900000010", "carol1", "卡罗");
        // Registering while an authorization is pending binds it too, stored with type 1.
        assertEquals("1", Store.text(server.store.first("bindings", "token", "WEIXIN:carol"), "type"));

        thirdParty(afterRegister, R.id.other_weixin_login, "carol");
        waitUntil("login", afterRegister::isFinishing);
        assertEquals("13900000010", AppData.getInstance().getUser().telephone);
    }
}
