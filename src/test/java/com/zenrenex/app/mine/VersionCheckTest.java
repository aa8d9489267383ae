/*
 * Drives the version screen, reached from the mine tab's settings, against the test server's
 * appVersions records, and checks the dialogs it raises. The first test accepts the offer and
 * waits for the ProgressDialog to close at 100. It then expects the saved file to be gone, no
 * further activity started, and the new-version mark visible when settings is reopened. The second
 * test adds a forced record and declines it, expecting both the screen and the main activity to
 * finish. It then lowers the server's newest number so that the answer raises no CustomDialog.
 */
package com.zenrenex.app.mine;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenrenex.app.R;
import com.zenrenex.app.common.widget.CustomDialog;
import com.zenrenex.app.mine.view.setting.SettingActivity;
import com.zenrenex.app.mine.view.setting.VersionInfoActivity;
import com.zenrenex.app.other.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N5: the version check, the offered download and its package check; the new-version mark. */
public class VersionCheckTest extends MineTestBase {

    /**
     * Opens settings from the mine tab, taps the new-version row and returns the screen that this
     * click started, so the click must come before next.
     */
    private VersionInfoActivity versionScreen(MainActivity main) {
        SettingActivity settings = openFromMine(main, R.id.tvSetting);
        click(settings, R.id.rlNewVersion);
        return next(settings);
    }

    @Test
    public void newerVersionIsDownloaded_andRefusedByThePackageCheck_thenMarkedInSettings() {
        MainActivity main = openApp();
        VersionInfoActivity screen = versionScreen(main);
        assertEquals("1.0", text(screen, R.id.tvVersion));
        // The offer only appears once the server has answered, so the test polls until the latest
        // dialog is a CustomDialog before reading its message.
        waitUntil("the offer", () -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        assertEquals("是否更新到新版本1.1", ((TextView) customDialog().findViewById(R.id.tvMessage)).getText().toString());
        // The right button accepts the offer; the latest dialog after that must be the download's
        // ProgressDialog, or the cast throws.
        answerDialog(R.id.btnRight);
        ProgressDialog download = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitUntil("the download", () -> !download.isShowing());
        assertEquals("all bytes arrived", 100, download.getProgress());
        // list() returns null for a missing directory, which would throw here; a count of 0 means
        // the package check deleted the downloaded file.
        File dir = new File(Environment.getExternalStorageDirectory(), "zenrenex/app");
        assertEquals("the refused file is deleted", 0, dir.list().length);
        assertNull("no installer", shadowOf(screen).getNextStartedActivity());

        SettingActivity settings = openFromMine(main, R.id.tvSetting);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ivNewVersion).getVisibility());
    }

    @Test
    public void forcedUpdateRefusedExitsTheApp_andNoNewerVersionOffersNothing() {
        // The forced record is a deep copy of the version-2 record with a higher number, so
        // changing it leaves the original alone, and adding it makes it the newest on offer.
        JsonObject forced = server.store.first("appVersions", "version_num", "2").deepCopy();
        forced.addProperty("version_num", "3");
        forced.addProperty("version_name", "1.2");
        forced.addProperty("force", true);
        server.store.list("appVersions").add(forced);
        MainActivity main = openApp();
        VersionInfoActivity screen = versionScreen(main);
        waitUntil("the offer", () -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        // The left button declines; since the record is forced, declining is expected to finish
        // the version screen and the main activity as well.
        answerDialog(R.id.btnLeft);
        assertTrue(screen.isFinishing());
        assertTrue(main.isFinishing());

        server.store.list("appVersions").remove(forced);
        // With the forced copy removed and the remaining record renumbered down to 1, the server
        // has nothing newer than the installed version.
        server.store.first("appVersions", "version_num", "2").addProperty("version_num", "1");
        // The dialog seen before reopening is kept so the wait can tell a fresh dialog from the
        // old one; the answer has arrived once a different dialog has appeared and closed.
        Dialog before = ShadowDialog.getLatestDialog();
        VersionInfoActivity current = versionScreen(openApp());
        waitUntil("the answer", () -> !ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog() != before);
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomDialog);
        assertFalse(current.isFinishing());
    }
}
