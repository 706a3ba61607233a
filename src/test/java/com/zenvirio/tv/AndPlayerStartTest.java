/*
 * Runs AndPlayerStart from the package's launcher intent against the test backend and checks the
 * whole start: the version label, the stored device id shown on lblMacAddress, the two services it
 * starts, and the final move to OptionsScreen.
 */
package com.zenvirio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.zenvirio.tv.registration.OptionsScreen;
import com.zenvirio.tv.service.ClientMessagingService;
import com.zenvirio.tv.service.UpdateService;
import com.zenvirio.tv.utils.AppPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The start job: launcher intent, device id, account check refused by the backend, OptionsScreen. */
@RunWith(RobolectricTestRunner.class)
public class AndPlayerStartTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void startIsRefusedAndMovesToOptions() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AndPlayerStart start = Robolectric.buildActivity(AndPlayerStart.class, launch).setup().get();
        // This assertion fails whenever the shown version text no longer contains 6001.
        assertTrue(((TextView) start.findViewById(R.id.lblApplicationVersion)).getText().toString().contains("6001"));

        ShadowApplication shadowApp = shadowOf(app);
        Intent[] next = new Intent[1];
        // Takes started activities in order and skips any that are not OptionsScreen, so screens
        // opened on the way do not fail the test. The poll ends once OptionsScreen appears or the
        // 20000 limit runs out.
        assertTrue(AppTestSupport.runUntil(() -> {
            Intent i = shadowApp.getNextStartedActivity();
            if (i != null && OptionsScreen.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            return next[0] != null;
        }, 20000));
        String deviceId = new AppPreferences(app).getWifiMac();
        // The stored id must be six upper-case hex pairs joined by colons, the form
        // AppUtils.getWifiMacAddress produces, and the same text must be on screen.
        assertTrue(deviceId.matches("([0-9A-F]{2}:){5}[0-9A-F]{2}"));
        assertEquals(deviceId, ((TextView) start.findViewById(R.id.lblMacAddress)).getText().toString());
        // getNextStartedService takes from the queue in order, so ClientMessagingService must have
        // been started before UpdateService.
        assertEquals(ClientMessagingService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        assertEquals(UpdateService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
    }
}
