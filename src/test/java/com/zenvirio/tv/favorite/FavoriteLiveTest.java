/*
 * Drives the favourites live player against the backend replacement, which is started once for the
 * class. The first test stores three channels and opens the player from the hub's live icon. It
 * then follows the same intent through playback, the on-screen list, removal, a channel choice,
 * reopening, zapping and a pause and resume, reading the stream address from ExoPlayer by
 * reflection. The second test serves one programme long enough to be part-way through now, and
 * compares the EPG bar with the share that has passed. The static helpers at the end are also used
 * by FavoriteScreenTest.
 */
package com.zenvirio.tv.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.R;
import com.zenvirio.tv.database.dao.FavoriteChannel;
import com.zenvirio.tv.database.dao.FavoriteChannelDao;
import com.zenvirio.tv.utils.AppEndpoint;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Favourites, live tab: FavoriteLivePlayer over the channels stored from Live TV. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteLiveTest {

    /**
     * Stream addresses are this prefix plus the channel id and ".m3u8". The prefix is read once,
     * when the class loads, so it names the shared backend and not one that withBackend sets
     * later.
     */
    private static final String LIVE = AppEndpoint.serverApi + "live/viewer1/secret1/";

    @BeforeClass
    public static void backend() {
        // startBackend tolerates a port already bound by another sandbox, so every test class can
        // call it.
        AppTestSupport.startBackend();
    }

    @Test
    public void liveTabPlaysListsRemovesAndZaps() throws Exception {
        // signIn stores viewer1 and secret1, the two path parts in LIVE.
        AppTestSupport.signIn(RuntimeEnvironment.getApplication());
        FavoriteChannelDao dao = AndPlayerApp.getInstance().getDatabase().favoriteChannelDao();
        // Emptied first so the list holds exactly 101, 103 and 105, in that order.
        dao.deleteAllChannel();
        for (int id : new int[] {101, 103, 105}) {
            FavoriteChannel ch = new FavoriteChannel();   // as the Live TV star stores it
            ch.channelSource = id;
            ch.channelName = "Channel " + id;
            ch.channelIcon = "";
            dao.insertFavoriteChannel(ch);
        }

        ActivityController<FavoriteScreen> hub = Robolectric.buildActivity(FavoriteScreen.class).setup();
        hub.get().menuFragment.iconLiveTv.performClick();
        // Robolectric only records the started intent; the player is built from that intent so it
        // carries whatever extras the hub set.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FavoriteLivePlayer.class.getName(), start.getComponent().getClassName());
        hub.pause().stop().destroy();

        ActivityController<FavoriteLivePlayer> c = Robolectric.buildActivity(FavoriteLivePlayer.class, start).setup();
        FavoriteLivePlayer player = c.get();
        // With no earlier choice, playback starts on the first stored channel, 101.
        assertEquals(LIVE + "101.m3u8", uri(player));

        // LEFT opens the on-screen list and the EPG panel, which shows the decoded programme.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        // The grid may be null until the looper has run; three rows match the three stored
        // channels.
        assertTrue(idleUntil(() -> player.findViewById(R.id.channelMenuGrid) != null
                && ((ViewGroup) player.findViewById(R.id.channelMenuGrid)).getChildCount() == 3));
        List<String> titles = Arrays.asList("Morning Briefing", "World Desk", "Market Hour");
        // The first argument is the failure message, showing what the label held. Any of the three
        // titles passes, because which one airs depends on the time now.
        assertTrue(text(player, R.id.lblBottomNow), idleUntil(() -> titles.contains(text(player, R.id.lblBottomNow))));

        // Remove 105 from the list, then choose 103.
        ViewGroup rows = player.findViewById(R.id.channelMenuGrid);
        // Row 2 is channel 105; its star deletes that favourite, leaving 101 and 103 in insertion
        // order.
        rows.getChildAt(2).findViewById(R.id.imgFavorite).performClick();
        assertEquals(Arrays.asList(101, 103), dao.getAllChannel().stream().map(FavoriteChannel::getChannelSource).collect(Collectors.toList()));
        // Row 1 is channel 103.
        rows.getChildAt(1).findViewById(R.id.imgPlay).performClick();
        assertEquals(LIVE + "103.m3u8", uri(player));
        c.pause().stop().destroy();

        // Opened again, it plays the last channel chosen and zaps from there.
        ActivityController<FavoriteLivePlayer> again = Robolectric.buildActivity(FavoriteLivePlayer.class, start).setup();
        // A fresh instance built from the same intent still starts on 103, so the last choice
        // outlives the activity.
        assertEquals(LIVE + "103.m3u8", uri(again.get()));
        // Counted before the zap so it can be compared after it.
        int listeners = AppTestSupport.playerListeners(again.get());
        again.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        // DOWN moves from 103 to 101, the only other favourite left.
        assertEquals(LIVE + "101.m3u8", uri(again.get()));
        // An unchanged count shows the zap reused the player without adding another listener.
        assertEquals(listeners, AppTestSupport.playerListeners(again.get()));   // the reused player keeps one listener of the screen's
        // A pause (screen off, or the app in the background) and a return play that channel on.
        again.pause().resume();
        // Resume keeps the current channel rather than starting over from the first.
        assertEquals(LIVE + "101.m3u8", uri(again.get()));
        // With every favourite removed, the list opens empty, with no spinner left turning.
        dao.deleteAllChannel();
        again.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        // Waits only for the spinner view to exist; the next line checks that it is hidden.
        assertTrue(idleUntil(() -> again.get().findViewById(R.id.progressBar6) != null));
        assertEquals(View.INVISIBLE, again.get().findViewById(R.id.progressBar6).getVisibility());
        again.pause().stop().destroy();
    }

    /** The EPG panel's bar shows the share of a programme over 100 minutes long that has passed. */
    @Test
    public void epgBarOfALongProgrammeShowsTheSharePassed() throws Exception {
        // The smallest length from 150 up for which now falls in the middle third of a cycle. For
        // example, 200000 minutes since the anchor with length 150 gives 200000 % 150 = 50,
        // exactly a third, so 150 is kept.
        int length = AppTestSupport.longProgrammeMinutes();
        // In that example the share is 50 / 150, about 0.33; being mid-programme keeps the check
        // away from a wrap to zero.
        double passed = (double) (AppTestSupport.minutesSinceEpgAnchor() % length) / length;
        // The backend gets the JVM's default zone, the same zone minutesSinceEpgAnchor uses for
        // its anchor; single quotes turn into double quotes inside withBackend.
        AppTestSupport.withBackend("{'timeZone':'" + TimeZone.getDefault().getID() + "','liveCategories':[{'id':1,'name':'Long'}],"
                + "'channels':[{'id':1,'index':1,'title':'Long One','icon':'','categories':[1],"
                + "'programmes':[{'title':'Long Show','description':'All day.','minutes':" + length + "}]}]}", () -> {
            // Inside these steps AppEndpoint.serverApi points at the temporary server; withBackend
            // restores it afterwards.
            AppTestSupport.signIn(RuntimeEnvironment.getApplication());
            FavoriteChannelDao dao = AndPlayerApp.getInstance().getDatabase().favoriteChannelDao();
            dao.deleteAllChannel();
            FavoriteChannel ch = new FavoriteChannel();
            ch.channelSource = 1;
            ch.channelName = "Long One";
            ch.channelIcon = "";
            dao.insertFavoriteChannel(ch);

            // Started directly rather than through the hub, with a backNavigation extra of
            // FavoriteScreen.
            Intent start = new Intent(RuntimeEnvironment.getApplication(), FavoriteLivePlayer.class).putExtra("backNavigation", "FavoriteScreen");
            ActivityController<FavoriteLivePlayer> c = Robolectric.buildActivity(FavoriteLivePlayer.class, start).setup();
            c.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
            assertTrue(idleUntil(() -> text(c.get(), R.id.lblBottomNow).equals("Long Show")));
            ProgressBar bar = c.get().findViewById(R.id.progressBar9);
            // Progress over max should match the share passed, within 0.03.
            assertEquals(passed, (double) bar.getProgress() / bar.getMax(), 0.03);
            c.pause().stop().destroy();
        });
    }

    static String uri(Object screen) throws Exception {
        // Reads the private player field as a SimpleExoPlayer and returns the address of its
        // current media item; with no item set, this fails with a NullPointerException.
        return FavoriteLiveTest.<SimpleExoPlayer>field(screen, "player").getCurrentMediaItem().playbackProperties.uri.toString();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself, not its superclasses.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /** Runs what is due on the main looper without moving its clock (the panel's 3 s hide timer stays put). */
    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds with a 10 ms sleep each, about ten seconds, stopping as soon as the
        // condition holds.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            // idle runs only tasks already due; unlike AppTestSupport.runUntil, it never calls
            // idleFor to move the clock.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more, so the caller gets the final state even after the last round.
        return condition.getAsBoolean();
    }

    static String text(android.app.Activity a, int id) {
        TextView v = a.findViewById(id);
        // A missing view reads as empty text, so conditions can be polled before the layout
        // exists.
        return v == null ? "" : v.getText().toString();
    }
}
