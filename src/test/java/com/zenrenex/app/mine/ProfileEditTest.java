/*
 * Opens the profile editor from the mine home, fills every field through its pickers and the
 * avatar upload, saves, and checks the stored user row and the refreshed mine home. A second test
 * walks the checks that refuse a save, one fault at a time. Area pickers are set with
 * setCurrentItem directly, not with the wheel dragging used for months elsewhere.
 */
package com.zenrenex.app.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenrenex.app.R;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.common.wheel.WheelView;
import com.zenrenex.app.mine.view.ProfileEditActivity;
import com.zenrenex.app.other.MainActivity;
import com.zenrenex.stub.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N6: the profile is loaded, edited with its pickers and saved; the mine home shows it. */
public class ProfileEditTest extends MineTestBase {

    private ProfileEditActivity loadedProfile(MainActivity main, String nick) {
        ProfileEditActivity edit = openFromMine(main, R.id.tvProfile);
        // The nickname field shows the expected nickname only after the profile has come back from
        // the backend, so this waits for that before any field is read or typed.
        waitUntil("the profile", () -> nick.equals(text(edit, R.id.etNick)));
        return edit;
    }

    /** Turns the wheels of the area picker popup shown last to the given items, and confirms. */
    private void pickArea(int province, int city, int area) {
        View popup = latestPopup();
        ((WheelView) popup.findViewById(R.id.id_province)).setCurrentItem(province);
        ((WheelView) popup.findViewById(R.id.id_city)).setCurrentItem(city);
        ((WheelView) popup.findViewById(R.id.id_area)).setCurrentItem(area);
        click(popup.findViewById(R.id.btn_ok));
    }

    @Test
    public void profileIsLoadedEditedAndSaved_andTheMineHomeShowsIt() throws Exception {
        MainActivity main = loginAs("13800000002", "123456");
        ProfileEditActivity edit = loadedProfile(main, "小红");
        // User 2 starts with an empty real name, which is needed before the profile can count as
        // complete.
        assertEquals("", text(edit, R.id.etName));

        click(edit, R.id.rlHead);
        click(latestPopup().findViewById(R.id.tvAlbum));
        // The album choice starts a picker screen. Answering it with a picture file sends that
        // picture to the editor, which uploads it.
        Intent pick = shadowOf(edit).getNextStartedActivity();
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pictureFile()));
        // The upload is over when the stub has stored a file and the progress dialog is closed.
        waitUntil("the avatar upload", () -> !server.store.files.isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        String avatar = server.base + "files/" + server.store.files.keySet().iterator().next();

        click(edit, R.id.rlBorn);
        // Confirming the date popup without turning it saves today's date as yyyy-MM-dd.
        click(latestPopup().findViewById(R.id.confirm));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(edit, R.id.tvBorn));
        click(edit, R.id.rlEducation);
        // The education wheel appears only once its list has loaded.
        waitUntil("the education list", () -> latestPopup().findViewById(R.id.wheelView) != null);
        ((WheelView) latestPopup().findViewById(R.id.wheelView)).setCurrentItem(3);
        click(latestPopup().findViewById(R.id.confirm));
        // Item 3 shows "大专", and the saved education id is "4", as asserted below.
        assertEquals("大专", text(edit, R.id.tvEducation));
        click(edit, R.id.rlLiveLocation);
        // Items (3, 1, 0) give Zhejiang, Ningbo, Yinzhou, as the asserted text shows.
        pickArea(3, 1, 0);
        assertEquals("浙江省宁波市鄞州区", text(edit, R.id.tvLiveLocation));
        click(edit, R.id.rlHopeLocation);
        pickArea(1, 0, 1);
        assertEquals("上海市上海城区浦东新区", text(edit, R.id.tvHopeLocation));
        type(edit, R.id.etNick, "明明");
        type(edit, R.id.etName, "王明");
        type(edit, R.id.etCard, "110101199003071233");
        click(edit, R.id.tvRight);
        waitUntil("the save", edit::isFinishing);

        JsonObject user = server.store.first("users", "id", "2");
        assertEquals("明明", Store.text(user, "username"));
        assertEquals("王明", Store.text(user, "name"));
        assertEquals("110101199003071233", Store.text(user, "card"));
        assertEquals(avatar, Store.text(user, "image"));
        assertEquals(text(edit, R.id.tvBorn), Store.text(user, "birthTime"));
        assertEquals("4", Store.text(user, "education"));
        assertEquals("大专", Store.text(user, "edcationName"));
        assertEquals("112", Store.text(user, "city_id_area"));
        // The area is stored as three name fields, and joining them gives back the text on the
        // screen.
        assertEquals("浙江省宁波市鄞州区", Store.text(user, "taProvice") + Store.text(user, "tbCity") + Store.text(user, "tcArea"));
        assertEquals("上海市上海城区浦东新区", Store.text(user, "tdProvice") + Store.text(user, "teCity") + Store.text(user, "tfArea"));
        assertEquals("1", Store.text(user, "perfectType"));

        // The mine home refreshes when it is resumed, so it shows the new nickname. The stored
        // user also takes the new avatar and the complete flag.
        backTo(main);
        View mine = main.getCurrentFragment().getView();
        assertEquals("明明", ((TextView) mine.findViewById(R.id.tvName)).getText().toString());
        assertEquals(avatar, AppData.getInstance().getUser().image);
        assertEquals(avatar, AppData.getInstance().getHeadUrl());
        assertEquals("the profile is complete", 1, AppData.getInstance().getUser().perfectType);
    }

    @Test
    public void profileChecksNameNickIdCardAndLiveArea_beforeSaving() {
        ProfileEditActivity edit = loadedProfile(loginAs("13800000001", "123456"), "小明");
        // Each save shows only the first failing check. Fixing one field before the next tap
        // leaves one new fault. At the second tap the live area is still empty but the card fault
        // is shown, so the card is checked before the live area.
        click(edit, R.id.tvRight);
        assertEquals("现居住地不能为空", lastToast());
        // The stored valid card ends in 3. Changing the last digit to 4 breaks the check digit.
        type(edit, R.id.etCard, "110101199003071234");
        click(edit, R.id.tvRight);
        assertEquals("a wrong check digit", "身份证号格式不对", lastToast());
        type(edit, R.id.etName, "");
        click(edit, R.id.tvRight);
        assertEquals("姓名不能为空", lastToast());
        type(edit, R.id.etName, "王小明");
        type(edit, R.id.etNick, "");
        click(edit, R.id.tvRight);
        assertEquals("昵称不能为空", lastToast());
        type(edit, R.id.etNick, "小明");
        type(edit, R.id.etCard, "");
        click(edit, R.id.tvRight);
        assertEquals("身份证号不能为空", lastToast());
        // After the queued work has run, the screen is still open and the stored card is
        // unchanged, so no save went out.
        idle();
        assertFalse(edit.isFinishing());
        assertEquals("110101199003071233", Store.text(server.store.first("users", "id", "1"), "card"));
    }
}
