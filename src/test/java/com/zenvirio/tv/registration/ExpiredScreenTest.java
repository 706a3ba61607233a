/*
 * Robolectric tests of ExpiredScreen. The expiry label is built from the expiration date stored in
 * preferences. The renew button sends a ten-character code, which the backend refuses, and a
 * shorter code is rejected on the spot. The preferences are committed before each screen is built,
 * so its first layout already reads them.
 */
package com.zenvirio.tv.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.R;
import com.zenvirio.tv.utils.AppPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The expired screen shows the stored expiry and renews with a code, refused. */
@RunWith(RobolectricTestRunner.class)
public class ExpiredScreenTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void showsTheStoredExpiryAndTheRenewalIsRefused() {
        AppPreferences prefs = AppTestSupport.signIn(RuntimeEnvironment.getApplication());
        prefs.setExpirationDate("1767268800"); // 2026-01-01 12:00 UTC, in epoch seconds
        // Committed before the screen is built, so its create step reads the new date.
        prefs.prefsEditor.commit();
        ExpiredScreen expired = Robolectric.buildActivity(ExpiredScreen.class).setup().get();
        // The stored epoch seconds are shown as day-month-year.
        assertEquals("Expires: 01-01-2026", ((TextView) expired.findViewById(R.id.lblExpirationDates2)).getText().toString());

        TextView status = expired.findViewById(R.id.txtLoginStatus);
        ((EditText) expired.findViewById(R.id.txtActivationCode)).setText("AB12CD34EF");
        expired.findViewById(R.id.btnActivates).performClick();
        // Shown synchronously on click; the refusal replaces it once the backend answers.
        assertEquals("CHECKING  YOUR  ACTIVATION CODE", status.getText().toString());
        assertTrue(AppTestSupport.runUntil(
                () -> status.getText().toString().equals("WRONG ACTIVATION CODE"), 10000));
    }

    @Test
    public void shortExpiryReadsUnlimitedAndAShortCodeIsRefusedOnTheScreen() {
        // This test does not sign in; it only stores the expiry.
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.setExpirationDate("0");
        prefs.prefsEditor.commit();
        ExpiredScreen expired = Robolectric.buildActivity(ExpiredScreen.class).setup().get();
        // A stored "0" is shown as UNLIMITED rather than as a date.
        assertEquals("Expires: UNLIMITED", ((TextView) expired.findViewById(R.id.lblExpirationDates2)).getText().toString());

        ((EditText) expired.findViewById(R.id.txtActivationCode)).setText("AB12CD34E");
        expired.findViewById(R.id.btnActivates).performClick();
        // Nine characters are refused at once, with no wait for the backend.
        assertEquals("WRONG ACTIVATION CODE", ((TextView) expired.findViewById(R.id.txtLoginStatus)).getText().toString());
    }
}
