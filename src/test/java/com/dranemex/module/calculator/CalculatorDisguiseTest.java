/*
 * Exercises the calculator disguise under Robolectric. Each test either builds CalMainActivity and
 * taps keypad buttons by id through press, or builds one of the two code screens and types into
 * its VerifyEditText. The stored code lives in CalVerifyUtil, so each test sets the code it relies
 * on before building a screen. setUp calls RestoreTestSupport.start(false) before every test.
 * Starts of other activities are read back from Robolectric shadows.
 */
package com.dranemex.module.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dranemex.module.calculator.mvp.ui.activity.CalChangeVerifyAcitivty;
import com.dranemex.module.calculator.mvp.ui.activity.CalMainActivity;
import com.dranemex.module.calculator.mvp.ui.activity.CalVerifyActivity;
import com.dranemex.module.calculator.mvp.ui.widgets.VerifyEditText;
import com.dranemex.module.calculator.mvp.ui.widgets.utils.CalVerifyUtil;
import com.dranemex.module.picrestore.RestoreTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import testsupport.Wait;

/** The calculator disguise: it calculates, its stored code opens home, a new code is set twice. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorDisguiseTest {

    @Before
    public void setUp() throws Exception {
        RestoreTestSupport.start(false);
    }

    private static CalMainActivity calculator() {
        // The "cal_main_from" value of 2 is the one the entry-activity test expects the app to
        // send, so this builds the calculator the way the app itself opens it.
        Intent intent = new Intent().putExtra("cal_main_from", 2);
        // setup() runs create, start and resume, so the keypad views exist and have their
        // listeners before any button is pressed.
        return Robolectric.buildActivity(CalMainActivity.class, intent).setup().get();
    }

    private static void press(Activity activity, int... ids) {
        // The clicks run in the order given, each through the button's own listener, so a list of
        // ids types a sequence the way a user's taps would.
        for (int id : ids) activity.findViewById(id).performClick();
    }

    @Test
    public void calculates() throws Exception {
        CalMainActivity activity = calculator();
        // Keys 1 2 + 3 × 4 = give 24, so multiplication binds before addition: 12 + (3 × 4) = 24,
        // where left to right would give (12 + 3) × 4 = 60.
        press(activity, R.id.btn_pad_number_1, R.id.btn_pad_number_2, R.id.btn_pad_plus, R.id.btn_pad_number_3,
                R.id.btn_pad_mul, R.id.btn_pad_number_4, R.id.btn_pad_equal);
        assertEquals("24", ((TextView) activity.findViewById(R.id.text_main)).getText().toString());
    }

    @Test
    public void divisionByZeroShowsAnErrorAndKeepsTheCalculator() throws Exception {
        CalMainActivity activity = calculator();
        press(activity, R.id.btn_pad_number_8, R.id.btn_pad_div, R.id.btn_pad_number_0);
        // The preview line already shows "=" plus the error string while the expression is still
        // being typed, before equals is pressed.
        assertEquals("=" + activity.getString(R.string.cal_text_error),
                ((TextView) activity.findViewById(R.id.text_main_pre_result)).getText().toString());
        press(activity, R.id.btn_pad_equal);
        // After equals, 8÷0 stays in the main line rather than being replaced, and the activity is
        // not finished.
        assertEquals("8÷0", ((TextView) activity.findViewById(R.id.text_main)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theStoredCodeOpensHomeAndAnotherNumberDoesNot() throws Exception {
        CalVerifyUtil.setVerifyCode("2580");
        CalMainActivity activity = calculator();
        // 259 is a prefix of the stored 2580 and must not open anything by itself.
        press(activity, R.id.btn_pad_number_2, R.id.btn_pad_number_5, R.id.btn_pad_number_9);
        assertFalse(activity.isFinishing());
        // Deleting the 9 and typing 8 then 0 makes the entry 2580, the stored code. The finish is
        // not immediate, so the test waits for it.
        press(activity, R.id.btn_pad_del, R.id.btn_pad_number_8, R.id.btn_pad_number_0);
        Wait.until(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The home start is read from the application's shadow, not from the calculator
        // activity's.
        Intent home = shadowOf(RuntimeEnvironmentHolder.app()).getNextStartedActivity();
        assertEquals("com.garmedex.frame.app.mvp.ui.activity.FrameHomeActivity", home.getComponent().getClassName());
    }

    @Test
    public void aNewCodeIsKeptOnlyWhenTypedTwiceAlike() throws Exception {
        Intent intent = new Intent().putExtra("cal_secret_change_type", 3);
        CalChangeVerifyAcitivty activity = Robolectric.buildActivity(CalChangeVerifyAcitivty.class, intent).setup().get();
        VerifyEditText edit = activity.findViewById(R.id.cal_verify_change_edt);
        // The first entry is taken as the new code and the second as its confirmation. 1358
        // differs from 1357, so nothing is stored.
        edit.setText("1357");
        edit.setText("1358");
        assertEquals("", CalVerifyUtil.getVerifyCode());
        // After the mismatch, a fresh pair of equal entries is accepted: the code becomes 1357 and
        // a dialog is showing.
        edit.setText("1357");
        edit.setText("1357");
        assertEquals("1357", CalVerifyUtil.getVerifyCode());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theLockScreenChecksAnEntryAgainstTheStoredCode() throws Exception {
        CalVerifyUtil.setVerifyCode("2580");
        CalVerifyActivity activity = Robolectric.buildActivity(CalVerifyActivity.class).setup().get();
        VerifyEditText edit = activity.findViewById(R.id.cal_verify_edt);
        // A wrong entry leaves the stored code as it was. Repeating it still keeps the screen
        // open; only 2580 finishes it.
        edit.setText("1111");
        assertEquals("2580", CalVerifyUtil.getVerifyCode());
        edit.setText("1111");
        assertFalse(activity.isFinishing());
        edit.setText("2580");
        assertTrue(activity.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anAppStartWithACodeSetOpensTheCalculator() throws Exception {
        CalVerifyUtil.setVerifyCode("2580");
        // The entry activity reads this flag. With it set true and a code stored, this test
        // expects the entry activity to go straight to the calculator.
        com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil.getInstance().putBoolean("key_agree_protocol", true);
        Class<? extends Activity> entry = (Class<? extends Activity>)
                Class.forName("com.garmedex.frame.app.mvp.ui.activity.MainEntryActivity");
        Activity activity = Robolectric.buildActivity(entry).setup().get();
        // The entry activity finishes after it starts the next page, and that happens after setup
        // returns, so the test polls for it.
        Wait.until(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalMainActivity.class.getName(), next.getComponent().getClassName());
        // This is the same start value that calculator() puts in its intent.
        assertEquals(2, next.getIntExtra("cal_main_from", 0));
    }

    /** The application, as the started activities are recorded there. */
    static final class RuntimeEnvironmentHolder {
        static android.app.Application app() {
            // The application returned here is shared by every activity in the test, so its shadow
            // records starts made through the application context.
            return org.robolectric.RuntimeEnvironment.getApplication();
        }
    }
}
