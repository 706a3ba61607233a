/*
 * Checks that the update service, started once by hand, acts on a newer version from the backend.
 * After the main looper is advanced 180 simulated seconds, the first recorded activity start must
 * be UpdateScreen, and the stored box update must be 6002. Building UpdateScreen from that same
 * intent must then show the current version 6001 and the available version 6002. ShadowApplication
 * records activity starts instead of launching them, so the test fetches the intent and builds the
 * screen itself.
 */
package com.zenvirio.tv.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.R;
import com.zenvirio.tv.update.UpdateScreen;
import com.zenvirio.tv.utils.AppPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.TimeUnit;

/** A newer version on the server opens the update notice with both versions. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void newerVersionOpensTheUpdateNotice() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Robolectric.buildService(UpdateService.class, new Intent().setAction("YOUR_ACTION"))
                .create().startCommand(0, 1);

        // Moves the paused looper's clock forward 180 seconds, not real time, and runs every task
        // the service posted with a delay inside that span.
        shadowOf(Looper.getMainLooper()).idleFor(180, TimeUnit.SECONDS);
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes and returns the oldest recorded start, so this takes the
        // first activity start not yet consumed.
        assertTrue(AppTestSupport.runUntil(() -> (next[0] = app.getNextStartedActivity()) != null, 10000));
        assertEquals(UpdateScreen.class.getName(), next[0].getComponent().getClassName());
        assertEquals(6002, (int) new AppPreferences(RuntimeEnvironment.getApplication()).getBoxUpdate());

        // The screen is built from the captured intent so it gets exactly what the service sent,
        // and its labels are filled from that.
        UpdateScreen screen = Robolectric.buildActivity(UpdateScreen.class, next[0]).setup().get();
        assertEquals("CURRENT VERSION:6001", ((TextView) screen.findViewById(R.id.lblCurrentVersion)).getText().toString());
        assertEquals("AVAILABLE VERSION:6002", ((TextView) screen.findViewById(R.id.lblAvailableVersion)).getText().toString());
    }
}
