/*
 * Checks the mine home, the settings screen and logout, both logged in and as a guest, by tapping
 * through the real screens over the stub backend. Before each test the shared base sets
 * Constants.updateType to -1, so settings hides its new-version mark. Logout is checked through
 * its confirm dialog: both buttons are tried, then the test asserts the cleared user, the chat
 * client state and the screen that is left.
 */
package com.zenrenex.app.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.common.view.CommonWebActivity;
import com.zenrenex.app.mine.view.AccountInfoActivity;
import com.zenrenex.app.mine.view.MineFragment;
import com.zenrenex.app.mine.view.setting.SettingActivity;
import com.zenrenex.app.other.LoginActivity;
import com.zenrenex.app.other.MainActivity;
import com.hyphenate.chat.ChatClient;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N1 the mine home, N2 settings, A8 logout. */
public class MineHomeTest extends MineTestBase {

    @Test
    public void mineHomeShowsTheUser_orALoginEntryWhenLoggedOut() {
        // A guest sees only the login entry. Tapping the profile row or the login entry both start
        // the login screen.
        MainActivity guest = openApp();
        View home = mineTab(guest).getView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvLogin).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llUser).getVisibility());
        click(home.findViewById(R.id.tvProfile));
        assertTrue(next(guest) instanceof LoginActivity);
        click(home.findViewById(R.id.tvLogin));
        assertTrue(next(guest) instanceof LoginActivity);

        // Once user 1 is logged in, the user block replaces the entry and shows the nickname, and
        // the balance as "余额" plus two decimals and "元".
        MainActivity main = loginAs("13800000001", "123456");
        View mine = mineTab(main).getView();
        assertEquals(View.GONE, mine.findViewById(R.id.tvLogin).getVisibility());
        assertEquals("小明", ((TextView) mine.findViewById(R.id.tvName)).getText().toString());
        assertEquals("余额 260.50元", ((TextView) mine.findViewById(R.id.tvBalance)).getText().toString());
    }

    /**
     * Taps a settings row and returns the URL that the started web screen's WebView loaded last.
     */
    private String page(SettingActivity settings, int row) {
        click(settings, row);
        CommonWebActivity web = next(settings);
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void settingsShowTheVersion_theBackendsPages_andTheAccount() {
        MainActivity main = loginAs("13800000001", "123456");
        SettingActivity settings = openFromMine(main, R.id.tvSetting);
        assertEquals("1.0", text(settings, R.id.tvVersion));
        assertEquals(View.GONE, settings.findViewById(R.id.ivNewVersion).getVisibility());
        // Each backend page is server.base plus querySystemContent.do with its contentType, copied
        // here as the code sends it.
        assertEquals(server.base + "user/querySystemContent.do?contentType=aboutUs", page(settings, R.id.rlAboutUs));
        assertEquals(server.base + "user/querySystemContent.do?contentType=userAagreement", page(settings, R.id.rlUserAgreements));
        click(settings, R.id.rlAccountInfo);
        AccountInfoActivity account = next(settings);
        assertEquals("13800000001", text(account, R.id.tvPhone));
    }

    @Test
    public void settingsWhenLoggedOut_offerNoLogout_andAccountInfoAsksToLogIn() {
        // As a guest, settings hides logout, and account info finishes itself at once and starts
        // the login screen.
        SettingActivity settings = openFromMine(openApp(), R.id.tvSetting);
        assertEquals(View.GONE, settings.findViewById(R.id.tvLogOut).getVisibility());
        click(settings, R.id.rlAccountInfo);
        AccountInfoActivity account = next(settings);
        assertTrue(account.isFinishing());
        assertTrue(next(account) instanceof LoginActivity);
    }

    @Test
    public void logoutFromSettings_leavesTheAppLoggedOutOnTheMineTab() {
        MainActivity main = loginAs("13800000001", "123456");
        SettingActivity settings = openFromMine(main, R.id.tvSetting);
        click(settings, R.id.tvLogOut);
        // The left button only closes the dialog, so settings stays open. The second tap on logout
        // shows the dialog again.
        answerDialog(R.id.btnLeft);
        assertFalse(settings.isFinishing());
        click(settings, R.id.tvLogOut);
        answerDialog(R.id.btnRight);
        assertTrue(settings.isFinishing());
        assertNull(AppData.getInstance().getUser());
        // Logout clears both the app's stored user and the chat client's login.
        assertFalse(ChatClient.getInstance().isLoggedInBefore());

        MainActivity after = next(settings);
        assertTrue(after.findViewById(R.id.tvTabMine).isSelected());
        // The main screen started after logout opens on the mine tab, whose fragment is back to
        // the guest view with the login entry shown.
        MineFragment mine = (MineFragment) after.getCurrentFragment();
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.tvLogin).getVisibility());
    }
}
