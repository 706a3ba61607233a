/*
 * Drives the profile-completion screen under Robolectric against a backend started once for the
 * class. One test fills valid fields, presses submit and waits for the backend's refusal. It uses
 * the recorded history of the status label to prove the username check was shown before the
 * account update. The other test covers the per-field length errors and the status messages that
 * stop the form before any request. Form filling and status recording are shared helpers taken
 * from TrialScreenTest.
 */
package com.zenvirio.tv.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Completing the profile; availability check, then updateAccount, refused by the backend. */
@RunWith(RobolectricTestRunner.class)
public class UpdateScreenTest {

    /**
     * Started once before any test, so both tests talk to the same backend instance.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void filledFormChecksTheNameThenUpdatesAndShowsTheRefusal() {
        UpdateScreen update = Robolectric.buildActivity(UpdateScreen.class).setup().get();
        TrialScreenTest.fill(update, "Ann Viewer", "ann@example.org", "annview", "secret1");
        TextView status = update.findViewById(R.id.txtLoginStatus);
        // Every text the status label takes is captured here, so messages that are later
        // overwritten can still be checked in their order.
        List<String> shown = TrialScreenTest.record(status);

        update.findViewById(R.id.btnTrial).performClick();
        // The wait ends only when the final refusal text is on the label, or fails after 10
        // seconds.
        assertTrue(AppTestSupport.runUntil(
                () -> status.getText().toString().equals("PLEASE  CHOOSE ANOTHER USERS NAME "), 10000));
        assertTrue(shown.indexOf("CHECKING  VALID  USERNAME ....") >= 0);
        // If "UPDATE ACCOUNT..." never showed, indexOf gives -1 and this fails, so it also proves
        // the update step ran after the check.
        assertTrue(shown.indexOf("CHECKING  VALID  USERNAME ....") < shown.indexOf("UPDATE ACCOUNT..."));
        assertEquals(View.INVISIBLE, update.findViewById(R.id.progressBar5).getVisibility());
    }

    @Test
    public void fieldChecksAndThe12345RuleStopTheForm() {
        UpdateScreen update = Robolectric.buildActivity(UpdateScreen.class).setup().get();
        TextView status = update.findViewById(R.id.txtLoginStatus);
        EditText name = update.findViewById(R.id.txtActivationCode);
        EditText email = update.findViewById(R.id.txtEmailAddress);
        EditText user = update.findViewById(R.id.txtUsername);
        EditText pass = update.findViewById(R.id.txtPassword);

        // Each value is one character short of its minimum: 2 of 3, 5 of 6, 4 of 5 and 4 of 5. So
        // all four field errors appear, and the status stays empty because the form stops before
        // any request.
        TrialScreenTest.fill(update, "An", "a@b.c", "annv", "secr");
        update.findViewById(R.id.btnTrial).performClick();
        assertEquals("YOUR NAME MUST HAVE MIN 3 CHARS", name.getError().toString());
        assertEquals("YOUR  EMAIL MUST HAVE MIN 6 CHARS", email.getError().toString());
        assertEquals("YOUR  USERNAME MUST HAVE MIN 5 CHARS", user.getError().toString());
        assertEquals("YOUR PASSWORD MUST HAVE MIN 5 CHARS", pass.getError().toString());
        assertEquals("", status.getText().toString());

        // Each row holds name, email, username, password and the expected status. The three rows
        // are an empty name, a password of 123456 and a username starting 12345. The expected
        // texts are copied exactly, spacing and characters included.
        String[][] cases = {
                {"", "ann@example.org", "annview", "secret1", "PLEASE  COMPLETE REQUIRED FIELDS"},
                {"Ann", "a@b.co", "annview", "123456", "PLEASE  CHO0SE ANOTHER PASSWORD"},
                {"Ann", "a@b.co", "12345ann", "secret1", "PLEASE  CHO0SE ANOTHER USERNAME"},
        };
        for (String[] c : cases) {
            TrialScreenTest.fill(update, c[0], c[1], c[2], c[3]);
            update.findViewById(R.id.btnTrial).performClick();
            // The joined row is the failure message, so a failing assertion names its case.
            assertEquals(String.join(",", c), c[4], status.getText().toString());
            assertEquals(View.INVISIBLE, update.findViewById(R.id.progressBar5).getVisibility());
        }
    }
}
