/*
 * Robolectric tests of RadioScreen check that the station cards load, that focusing a card names
 * its station, and that a click hands that station's stream URL to the screen's ExoPlayer. Each
 * test signs in first, waits for exactly two cards, and reads the player out of the activity's
 * private field by reflection. The second test stops and restarts the activity before clicking,
 * using card views found before the restart.
 */
package com.zenvirio.tv.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.google.android.exoplayer2.SimpleExoPlayer;
import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.CustomImageCardView;
import com.zenvirio.tv.utils.AppEndpoint;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Radio: the stations grid from getRadio, focus shows the station, a click plays its stream URL. */
@RunWith(RobolectricTestRunner.class)
public class RadioScreenTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void signIn() {
        AppTestSupport.signIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void gridFocusAndPlay() throws Exception {
        ActivityController<RadioScreen> c = Robolectric.buildActivity(RadioScreen.class).setup();
        RadioScreen screen = c.get();
        List<CustomImageCardView> cards = stations(screen);
        // Focus alone updates the name label; card 1 is the second station.
        cards.get(1).requestFocus();
        assertTrue(AppTestSupport.runUntil(() -> "Night Jazz Radio".equals(AppTestSupport.text(screen, R.id.lblRadioNames)), 3000));
        cards.get(0).performClick();
        // The path carries viewer1/secret1, the sign-in the tests use, then radio, station 301 of
        // card 0, and m3u8.
        assertEquals(AppEndpoint.serverApi + "viewer1/secret1/play/radio/301/m3u8",
                player(screen).getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals("ZEN FM", AppTestSupport.text(screen, R.id.playerMovieTitle));
        c.pause().stop().destroy();
    }

    @Test
    public void stationsStillPlayAfterAReturn() throws Exception {
        ActivityController<RadioScreen> c = Robolectric.buildActivity(RadioScreen.class).setup();
        List<CustomImageCardView> cards = stations(c.get());
        // The cards were found before this pause, stop, restart and resume cycle, and are clicked
        // after it.
        c.pause().stop().restart().resume();
        cards.get(1).performClick();
        // Card 1 maps to station 302.
        assertEquals(AppEndpoint.serverApi + "viewer1/secret1/play/radio/302/m3u8",
                player(c.get()).getCurrentMediaItem().playbackProperties.uri.toString());
        c.pause().stop().destroy();
    }

    /** Waits for the two stations of the backend's data to show as cards. */
    private static List<CustomImageCardView> stations(RadioScreen screen) {
        List<CustomImageCardView> cards = new ArrayList<>();
        assertTrue(AppTestSupport.runUntil(() -> {
            // Cleared on every poll, so the list holds only the cards of the latest look.
            cards.clear();
            cards.addAll(AppTestSupport.viewsOf(screen.findViewById(R.id.moviesContainer), CustomImageCardView.class));
            return cards.size() == 2;
        }, 20000));
        return cards;
    }

    static SimpleExoPlayer player(Object screen) throws Exception {
        // The field is looked up by name; if it is renamed, getDeclaredField throws
        // NoSuchFieldException and the test fails.
        Field f = screen.getClass().getDeclaredField("player");
        f.setAccessible(true);
        return (SimpleExoPlayer) f.get(screen);
    }

}
