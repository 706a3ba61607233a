/*
 * Checks that a server message reaches the home screen. The test signs in, builds HomeScreen,
 * starts ClientMessagingService once by hand, and then advances the main looper's clock so the
 * service's delayed work runs. It then waits for a NotificationSimpleDialog fragment to be
 * attached with its view created, and reads the title and body from that view. The backend is
 * started once for the whole class, before the test.
 */
package com.zenvirio.tv.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.R;
import com.zenvirio.tv.home.HomeScreen;
import com.zenvirio.tv.home.fragment.NotificationSimpleDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

/** A server message for the stored client is shown on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ClientMessagingServiceTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void messageForTheClientIsShownOnHome() {
        // Signing in comes first, so both the screen and the service run for a stored client.
        AppTestSupport.signIn(RuntimeEnvironment.getApplication());
        ActivityController<HomeScreen> home = Robolectric.buildActivity(HomeScreen.class).setup();
        // startCommand(0, 1) passes flags 0 and start id 1, which is what a first start of the
        // service receives.
        Robolectric.buildService(ClientMessagingService.class, new Intent().setAction("YOUR_ACTION"))
                .create().startCommand(0, 1);

        // idleFor moves Robolectric's paused main-looper clock forward by 20 simulated seconds and
        // runs each posted or delayed task that falls due in that span. Idling alone would leave
        // delayed posts pending.
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS);
        // This is a one-slot array, because the lambda below can only capture effectively final
        // locals and still has to hand the found dialog back to the assertions.
        NotificationSimpleDialog[] dialog = new NotificationSimpleDialog[1];
        // The condition holds only when the fragment is attached under the tag and its view
        // exists, since the text fields can't be read before onCreateView.
        assertTrue(AppTestSupport.runUntil(() -> (dialog[0] = (NotificationSimpleDialog) home.get()
                .getFragmentManager().findFragmentByTag("NotificationSimpleDialog")) != null
                && dialog[0].getView() != null, 10000));
        // movieTitles and moviePlotDesc are the dialog's title and body views, compared with the
        // message the backend holds for this client.
        assertEquals("WELCOME", ((TextView) dialog[0].getView().findViewById(R.id.movieTitles)).getText().toString());
        assertEquals("Thanks for trying the app. New films arrive every Friday.",
                ((TextView) dialog[0].getView().findViewById(R.id.moviePlotDesc)).getText().toString());
        // A dialog window wraps its content: the layout gives it its size, so the message shows.
        View message = dialog[0].getView().findViewById(R.id.moviePlotDesc);
        assertTrue(dialog[0].getView().getHeight() > 0 && message.getWidth() > 0 && message.getHeight() > 0);
        home.pause().stop().destroy();   // stopped first: a stopped Home no longer hears the other screens' load events
    }
}
