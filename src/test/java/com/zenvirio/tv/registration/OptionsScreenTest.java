/*
 * A Robolectric test of OptionsScreen's three buttons and its exit on Back. Each click is checked
 * through the application shadow, whose getNextStartedActivity hands back started intents in
 * order. Back has to be pressed twice: the first press only shows a toast.
 */
package com.zenvirio.tv.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.zenvirio.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** The options screen opens trial, login and code; Back twice leaves. */
@RunWith(RobolectricTestRunner.class)
public class OptionsScreenTest {

    @Test
    public void buttonsOpenTheirScreensAndBackTwiceLeaves() {
        OptionsScreen options = Robolectric.buildActivity(OptionsScreen.class).setup().get();
        // Collects the intents the screen starts, so each click can be matched to the activity it
        // opened.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        options.findViewById(R.id.btnTrial).performClick();
        assertEquals(TrialScreen.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        options.findViewById(R.id.btnLogins).performClick();
        assertEquals(LoginScreen.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        options.findViewById(R.id.btnActivation).performClick();
        assertEquals(CodeScreen.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        // The first Back leaves the screen open and only shows the toast.
        pressBack(options);
        assertFalse(options.isFinishing());
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        pressBack(options);
        assertTrue(options.isFinishing());
    }

    private static void pressBack(OptionsScreen screen) {
        // A full key press is a down event followed by an up event.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
