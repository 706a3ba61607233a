/*
 * Robolectric tests of TrialScreen's form. A valid form goes to the backend, which first checks
 * the username and is then asked to create the account; its refusal is shown. Short fields and the
 * 12345 rule stop the form on the screen. record attaches a TextWatcher to the status line so a
 * test can see every message shown, not only the last. fill sets all four fields and is reused for
 * each case.
 */
package com.zenvirio.tv.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.TextWatcher;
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

import java.util.ArrayList;
import java.util.List;

/** The trial form; availability check, then createTrialAccount, refused by the backend. */
@RunWith(RobolectricTestRunner.class)
public class TrialScreenTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void filledFormChecksTheNameThenAsksForATrialAndShowsTheRefusal() {
        TrialScreen trial = Robolectric.buildActivity(TrialScreen.class).setup().get();
        // fill puts the name into the field whose id is txtActivationCode.
        fill(trial, "Ann Viewer", "ann@example.org", "annview", "secret1");
        TextView status = trial.findViewById(R.id.txtLoginStatus);
        // Recording starts before the click, so messages later replaced are still kept.
        List<String> shown = record(status);

        trial.findViewById(R.id.btnTrial).performClick();
        assertTrue(AppTestSupport.runUntil(
                () -> status.getText().toString().equals("PLEASE  CHOOSE ANOTHER USER NAME ."), 10000));
        assertTrue(shown.indexOf("CHECKING  VALID  USERNAME ....") >= 0);
        // indexOf gives -1 for a missing text, so a missing create message also fails this order
        // check.
        assertTrue(shown.indexOf("CHECKING  VALID  USERNAME ....") < shown.indexOf("CREATE ACCOUNT...."));
        assertEquals(View.INVISIBLE, trial.findViewById(R.id.progressBar5).getVisibility());
    }

    @Test
    public void fieldChecksAndThe12345RuleStopTheForm() {
        TrialScreen trial = Robolectric.buildActivity(TrialScreen.class).setup().get();
        TextView status = trial.findViewById(R.id.txtLoginStatus);
        // Each row holds name, email, username, password and the expected status. The first four
        // rows each shorten one field; the last two put 12345 in the password or the username.
        String[][] cases = {
                {"Ann", "ann@example.org", "annview", "secret1", "PLEASE COMPLETE REQUIRED FIELDS"},
                {"Ann Viewer", "a@ex.org", "annview", "secret1", "PLEASE COMPLETE REQUIRED FIELDS"},
                {"Ann Viewer", "ann@example.org", "annv", "secret1", "PLEASE COMPLETE REQUIRED FIELDS"},
                {"Ann Viewer", "ann@example.org", "annview", "secr", "PLEASE COMPLETE REQUIRED FIELDS"},
                {"Ann Viewer", "ann@example.org", "annview", "123456", "PLEASE  CHO0SE ANOTHER PASSWORD"},
                {"Ann Viewer", "ann@example.org", "12345ann", "secret1", "PLEASE  CHO0SE ANOTHER USERNAME"},
        };
        for (String[] c : cases) {
            fill(trial, c[0], c[1], c[2], c[3]);
            trial.findViewById(R.id.btnTrial).performClick();
            // The joined row is the failure message, so a failure names the case that broke.
            assertEquals(String.join(",", c), c[4], status.getText().toString());
            assertEquals(View.INVISIBLE, trial.findViewById(R.id.progressBar5).getVisibility());
        }
    }

    /**
     * Package-level and static, so other form tests can call it with any activity that has these
     * four ids.
     */
    static void fill(android.app.Activity form, String name, String email, String user, String pass) {
        ((EditText) form.findViewById(R.id.txtActivationCode)).setText(name);
        ((EditText) form.findViewById(R.id.txtEmailAddress)).setText(email);
        ((EditText) form.findViewById(R.id.txtUsername)).setText(user);
        ((EditText) form.findViewById(R.id.txtPassword)).setText(pass);
    }

    /** Every text the status line takes, in order. */
    static List<String> record(TextView status) {
        List<String> shown = new ArrayList<>();
        status.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            // Receives the whole new text, so each setText adds one full message to the list.
            @Override public void onTextChanged(CharSequence s, int a, int b, int c) {
                shown.add(s.toString());
            }
            @Override public void afterTextChanged(Editable s) { }
        });
        return shown;
    }
}
