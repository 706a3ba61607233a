/*
 * Robolectric tests of LoginScreen. A filled form is sent and refused, yet the username and the
 * remember-me choice stay stored, and a second screen refills its fields from them. Fields shorter
 * than five characters get per-field errors, and nothing is sent or stored.
 */
package com.zenvirio.tv.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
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

/** Login with username and password, remember me, the backend's refusal shown. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void filledFormIsRefusedByTheBackendAndRememberMeIsStored() {
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        ((EditText) login.findViewById(R.id.txtUsername)).setText("viewer1");
        ((EditText) login.findViewById(R.id.txtPassword)).setText("secret1");
        // Remember me is written to preferences on the click itself, before any login is tried.
        login.findViewById(R.id.btnRememberMe).performClick();
        AppPreferences prefs = new AppPreferences(login);
        assertTrue(prefs.getRememberMe());

        // Clicking btnTrial sends the form.
        login.findViewById(R.id.btnTrial).performClick();
        TextView status = login.findViewById(R.id.txtLoginStatus);
        assertTrue(AppTestSupport.runUntil(
                () -> status.getText().toString().equals("USERNAME  OR PASSWORD  IS  WRONG"), 10000));
        // The username is kept even after the refusal, while the active and logged-in flags stay
        // false.
        assertEquals("viewer1", prefs.getXusername());
        assertFalse(prefs.getBoxActive());
        assertFalse(prefs.getLoginStatus());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.progressBar5).getVisibility());

        // A fresh screen reads remember me and refills both fields from what the first screen
        // stored.
        LoginScreen again = Robolectric.buildActivity(LoginScreen.class).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.btnRememberMe)).isChecked());
        assertEquals("viewer1", ((EditText) again.findViewById(R.id.txtUsername)).getText().toString());
        assertEquals("secret1", ((EditText) again.findViewById(R.id.txtPassword)).getText().toString());
    }

    @Test
    public void shortUsernameOrPasswordIsRefusedOnTheScreen() {
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        EditText user = login.findViewById(R.id.txtUsername);
        EditText pass = login.findViewById(R.id.txtPassword);
        user.setText("abcd");
        pass.setText("abcd");
        login.findViewById(R.id.btnTrial).performClick();
        // The username error ends with a space and the password error does not; each is matched
        // exactly.
        assertEquals("MUST HAVE MIN 5 CHARACTERS ", user.getError().toString());
        assertEquals("MUST HAVE MIN 5 CHARACTERS", pass.getError().toString());

        user.setText("abcde");
        // Errors are cleared by hand so the second click shows only the errors it sets itself.
        user.setError(null);
        pass.setError(null);
        // Five characters is enough for the username, but the four-character password still stops
        // the form.
        login.findViewById(R.id.btnTrial).performClick();
        assertNull(user.getError());
        assertEquals("MUST HAVE MIN 5 CHARACTERS", pass.getError().toString());
        // Nothing was sent: the status line stays empty and no username is stored.
        assertEquals("", ((TextView) login.findViewById(R.id.txtLoginStatus)).getText().toString());
        assertEquals("", new AppPreferences(login).getXusername());
    }
}
