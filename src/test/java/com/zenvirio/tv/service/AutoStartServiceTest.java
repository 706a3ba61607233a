/*
 * Sends the boot broadcast twice, once before and once after the autostart preference is set. The
 * test expects no activity start the first time and a start of AndPlayerStart the second time.
 */
package com.zenvirio.tv.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zenvirio.tv.AndPlayerStart;
import com.zenvirio.tv.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After boot the app starts itself only when the autostart setting is on. */
@RunWith(RobolectricTestRunner.class)
public class AutoStartServiceTest {

    @Test
    public void bootStartsTheAppOnlyWhenAutostartIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(app);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper delivers the broadcast to its receiver before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Before autostart is turned on, booting starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The preference is turned on before the second boot broadcast is sent.
        prefs.setBoxAutostart(true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AndPlayerStart.class.getName(), started.getComponent().getClassName());
    }
}
