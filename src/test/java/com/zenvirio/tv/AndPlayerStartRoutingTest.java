/*
 * Robolectric tests of how AndPlayerStart routes at launch. With stored credentials it reaches
 * OptionsScreen once the account lookup is refused. When the backend cannot be reached it shows a
 * message on lblInformation for each path and starts no other screen. Both tests poll with
 * AppTestSupport.runUntil because ApiClient delivers the network callbacks later, on the main
 * looper.
 */
package com.zenvirio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.zenvirio.tv.registration.OptionsScreen;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.net.ServerSocket;

/** The routing rules of the start: stored credentials ask for the account first; failed calls show why. */
@RunWith(RobolectricTestRunner.class)
public class AndPlayerStartRoutingTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void storedCredentialsAskForTheAccountBeforeTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences prefs = AppTestSupport.signIn(app);
        Robolectric.buildActivity(AndPlayerStart.class).setup();

        ShadowApplication shadowApp = shadowOf(app);
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the started intent back out of the poll.
        Intent[] next = new Intent[1];
        assertTrue(AppTestSupport.runUntil(() -> (next[0] = shadowApp.getNextStartedActivity()) != null, 20000));
        assertEquals(OptionsScreen.class.getName(), next[0].getComponent().getClassName());
        // Only the refused account lookup clears boxActive; the device check that follows leaves it.
        assertFalse(prefs.getBoxActive());
        assertEquals("viewer1", prefs.getXusername());
    }

    @Test
    public void failedCallsShowTheirMessage() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        String server = AppEndpoint.serverApi;
        // Binding port 0 gets a free port from the OS. Closing the socket at the end of the try
        // leaves nothing listening there, so every call to this address fails to connect.
        try (ServerSocket free = new ServerSocket(0)) {
            AppEndpoint.serverApi = "http://127.0.0.1:" + free.getLocalPort() + "/";
        }
        // The finally restores the static serverApi, so later tests in the same JVM talk to the
        // working backend again.
        try {
            AppTestSupport.signIn(app);
            TextView withAccount = Robolectric.buildActivity(AndPlayerStart.class).setup().get().lblInformation;
            assertTrue(AppTestSupport.runUntil(() -> withAccount.getText().toString()
                    .startsWith("PLEASE  TRY  AGAIN  LATER"), 20000));

            // commit writes synchronously, so the next activity starts with no stored credentials
            // and takes the device-only path.
            new AppPreferences(app).prefsEditor.clear().commit();
            TextView deviceOnly = Robolectric.buildActivity(AndPlayerStart.class).setup().get().lblInformation;
            assertTrue(AppTestSupport.runUntil(() -> deviceOnly.getText().toString()
                    .equals("CALL CUSTOMER SUPPORT"), 20000));
            // Neither failure may leave an activity launch queued.
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            AppEndpoint.serverApi = server;
        }
    }
}
