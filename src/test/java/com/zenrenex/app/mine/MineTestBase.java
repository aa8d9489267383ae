package com.zenrenex.app.mine;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;

import com.zenrenex.app.AppTest;
import com.zenrenex.app.R;
import com.zenrenex.app.common.constants.Constants;
import com.zenrenex.app.common.widget.CustomDialog;
import com.zenrenex.app.mine.view.MineFragment;
import com.zenrenex.app.other.MainActivity;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import static org.junit.Assert.assertTrue;

/** Helpers of the mine area's tests: the 我的 tab, its rows and the confirm dialogs. */
public abstract class MineTestBase extends AppTest {

    @Before
    public void noNewVersionKnownYet() {
        Constants.updateType = -1;
    }

    /** Taps 我的 and returns the mine home it shows. */
    protected MineFragment mineTab(MainActivity main) {
        click(main, R.id.tvTabMine);
        return (MineFragment) main.getCurrentFragment();
    }

    /** Taps a row of the mine home and returns the screen it opens. */
    protected <T extends Activity> T openFromMine(MainActivity main, int row) {
        click(mineTab(main).getView().findViewById(row));
        return next(main);
    }

    /** The user comes back to a screen that stayed under the ones started from it. */
    protected void backTo(Activity activity) {
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        idle();
    }

    /** The CustomDialog shown last. */
    protected CustomDialog customDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no CustomDialog shown", dialog instanceof CustomDialog && dialog.isShowing());
        return (CustomDialog) dialog;
    }

    /** Taps a button (R.id.btnLeft cancels, R.id.btnRight confirms) of the CustomDialog shown last. */
    protected void answerDialog(int button) {
        click(customDialog().findViewById(button));
    }
}
