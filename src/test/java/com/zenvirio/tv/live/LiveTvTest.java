/*
 * Drives the live TV screens under Robolectric against a local backend started once for the class.
 * Each test signs in, opens LiveScreen, picks a category row and then a channel row in the grids,
 * and checks stream URIs, labels, the favourites table and the intents started. The helpers chain
 * in a fixed order: liveScreen waits for categories and then channels; fullScreen previews a
 * channel, swaps in a player that reports STATE_READY so a second press opens LivePlayer, and
 * builds LivePlayer from the captured intent. Every controller goes into one list so the @After
 * step can tear down any screen still alive.
 */
package com.zenvirio.tv.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.R;
import com.zenvirio.tv.database.dao.FavoriteChannel;
import com.zenvirio.tv.live.fragment.LiveEpgFragment;
import com.zenvirio.tv.live.fragment.OnScreenCategoryFragment;
import com.zenvirio.tv.live.fragment.OnScreenChannelFragment;
import com.zenvirio.tv.models.live.ResponseLive;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** Live TV (LiveScreen) and full-screen live (LivePlayer) against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {

    /**
     * The Robolectric application; its shadow records the intents the screens start, which
     * getNextStartedActivity hands back instead of launching them.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller built by liveScreen and fullScreen, in build order, so the last entry after
     * fullScreen is the LivePlayer it opened.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        // Started once for the class; the default counts the tests expect, such as three
        // categories and four News channels, come from what this backend serves.
        AppTestSupport.startBackend();
    }

    /** The screens register on the one EventBus: a screen left open would take the next test's events. */
    @After
    public void closeScreens() {
        // fullScreen has already destroyed the LiveScreen it left, so the isDestroyed check keeps
        // that controller from being driven through destroy a second time.
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
    }

    @Test
    public void liveScreenListsPlaysShowsEpgFavouritesAndGoesFullScreen() throws Exception {
        // liveScreen has already waited for both grids to fill, so the adapter counts and row
        // views below can be read at once.
        LiveScreen screen = liveScreen(0).get();   // News
        VerticalGridView categories = screen.findViewById(R.id.categoryGridView);
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals("NEWS", text(row(categories, 0), R.id.categoryName));
        VerticalGridView channels = screen.findViewById(R.id.channelMenuGrid);
        assertEquals(4, channels.getAdapter().getItemCount());

        View metro = row(channels, 1);   // Metro Report, id 102, no icon
        // A first press on play only previews the channel in the screen's own player; the EPG text
        // arrives later, hence the wait on the description.
        metro.findViewById(R.id.imgPlay).performClick();
        assertTrue(AppTestSupport.runUntil(() -> text(screen, R.id.lblChannelDescription).length() > 0, 10000));
        assertEquals(AppEndpoint.serverApi + "live/viewer1/secret1/102.m3u8", uri(screen));
        assertEquals("METRO REPORT", text(screen, R.id.channelNames));
        assertEquals("2", text(screen, R.id.lblChNum));
        String now = text(screen, R.id.lblProgramName);   // the EPG sends title and description in Base64
        // The programme on air depends on the clock, so the expected description is chosen by the
        // title shown; an unknown title gives a string that cannot match, and the failure message
        // then names that title.
        String described = now.equals("City Now") ? "Local news from around the city."
                : now.equals("Open Line") ? "Viewers call in with their questions." : "not a programme: " + now;
        assertEquals(described, text(screen, R.id.lblChannelDescription));
        assertEquals("45 Min", text(screen, R.id.lblChannelTime));
        // span turns the interval label into minutes, so for example 13:30-14:15 gives 45, which
        // must agree with the duration label.
        assertEquals(45, span(text(screen, R.id.lblDurationInterval)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.channelProgress).getVisibility());

        // Clears any row left over for channel 102 so that the first click below adds the
        // favourite rather than removing it.
        AndPlayerApp.getInstance().getDatabase().favoriteChannelDao().deleteFavoriteChannel(102);
        metro.findViewById(R.id.imgFavorite).performClick();
        List<FavoriteChannel> stored = AndPlayerApp.getInstance().getDatabase().favoriteChannelDao().getFavoriteChannel(102);
        assertEquals(1, stored.size());
        assertEquals("Metro Report", stored.get(0).getChannelName());
        // The same button toggles, so a second click removes the row it added.
        metro.findViewById(R.id.imgFavorite).performClick();
        assertTrue(AndPlayerApp.getInstance().getDatabase().favoriteChannelDao().getFavoriteChannel(102).isEmpty());

        // Without a player in STATE_READY the second press would only preview again; streamPlays
        // makes that press open the full screen.
        streamPlays(screen);
        metro.findViewById(R.id.imgPlay).performClick();
        Intent full = shadowOf(app).getNextStartedActivity();
        assertEquals(LivePlayer.class.getName(), full.getComponent().getClassName());
        assertEquals(102, (int) ((ResponseLive) full.getSerializableExtra("channels")).getId());
        // The whole category's channel list travels with the intent; LivePlayer zaps through this
        // list.
        assertEquals(4, ((List<?>) full.getSerializableExtra("sharedChannels")).size());
    }

    @Test
    public void livePlayerPlaysZapsOpensMenusAndGoesBack() throws Exception {
        // The flag is written to the object signIn returns, before fullScreen runs, so LivePlayer
        // builds .ts URIs.
        AppTestSupport.signIn(app).setLiveStreamType(false);   // the player-type setting: transport streams
        LivePlayer player = fullScreen(0, 2);   // Globe Today, 103
        assertEquals(stream(103, ".ts"), uri(player));
        // In LivePlayer DPAD_UP moves to the next channel of the list it was handed, here from 103
        // to 104.
        key(player, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(stream(104, ".ts"), uri(player));

        // DPAD_LEFT opens the channel menu and the EPG panel; the wait covers both the grid
        // filling and the EPG description arriving.
        key(player, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(AppTestSupport.runUntil(() -> grid(player, R.id.channelMenuGrid) > 0
                && text(player, R.id.lblInfoNow).equals("Live coverage of the debate."), 10000));
        assertTrue(player.getFragmentManager().findFragmentById(R.id.containerMenu) instanceof OnScreenChannelFragment);
        assertTrue(player.getFragmentManager().findFragmentById(R.id.containerEpg) instanceof LiveEpgFragment);
        assertEquals("4", text(player, R.id.lblChNumbers));
        assertEquals("PARLIAMENT LIVE", text(player, R.id.channelNames));
        assertEquals("Chamber Session", text(player, R.id.lblBottomNow));

        // Pressing play on row 0 of the in-player menu switches the stream at once, while the
        // channel name label updates later, hence the wait.
        row(player.findViewById(R.id.channelMenuGrid), 0).findViewById(R.id.imgPlay).performClick();
        assertEquals(stream(101, ".ts"), uri(player));
        assertTrue(AppTestSupport.runUntil(() -> text(player, R.id.channelNames).equals("ZEN NEWS 24"), 10000));

        // MENU closes both panels; the wait checks that both containers are empty.
        key(player, KeyEvent.KEYCODE_MENU);
        assertTrue(AppTestSupport.runUntil(() -> player.getFragmentManager().findFragmentById(R.id.containerMenu) == null
                && player.getFragmentManager().findFragmentById(R.id.containerEpg) == null, 10000));
        // With no panel open, DPAD_CENTER opens the category menu, which lists all three
        // categories.
        key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(AppTestSupport.runUntil(() -> grid(player, R.id.categoryGridView) == 3, 10000));
        assertTrue(player.getFragmentManager().findFragmentById(R.id.containerMenu) instanceof OnScreenCategoryFragment);
        // Row 1 is Sports; choosing it replaces the category fragment with a channel fragment in
        // the same container.
        row(player.findViewById(R.id.categoryGridView), 1).performClick();   // Sports
        assertTrue(AppTestSupport.runUntil(() -> grid(player, R.id.channelMenuGrid) > 0, 10000));
        assertTrue(player.getFragmentManager().findFragmentById(R.id.containerMenu) instanceof OnScreenChannelFragment);
        assertEquals("ARENA ONE", text(row(player.findViewById(R.id.channelMenuGrid), 0), R.id.lblChannel));

        // BACK from LivePlayer starts LiveScreen, as the recorded intent shows.
        key(player, KeyEvent.KEYCODE_BACK);
        assertEquals(LiveScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Up/down go through the list LiveScreen handed over, from the channel playing, and stop at its ends. */
    @Test
    public void zappingStartsAtThePlayingChannelAndStopsAtTheEnds() throws Exception {
        LivePlayer player = fullScreen(0, 2);   // 103 in News: 101, 102, 103, 104
        // Counted before zapping, so the check at the end shows that the zaps added no listener to
        // the reused player.
        int listeners = AppTestSupport.playerListeners(player);
        // DPAD_DOWN moves to the previous channel, 103 to 102; two presses of UP then go 103 and
        // 104, the last of the four.
        key(player, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(stream(102, ".m3u8"), uri(player));
        key(player, KeyEvent.KEYCODE_DPAD_UP);
        key(player, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(stream(104, ".m3u8"), uri(player));
        // At the end of the list the key keeps the stream and only shows the message.
        key(player, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("YOU ARE ON  LAST CHANNEL", text(player, R.id.lblChannelLivePlayer));
        assertEquals(stream(104, ".m3u8"), uri(player));
        key(player, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(stream(103, ".m3u8"), uri(player));
        assertEquals(listeners, AppTestSupport.playerListeners(player));   // the reused player keeps one listener of the screen's

        // opening the channel menu (same category) keeps the place
        key(player, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(AppTestSupport.runUntil(() -> grid(player, R.id.channelMenuGrid) > 0, 10000));
        // MENU closes the panels again, so the following DOWN keys zap instead of moving within
        // the grid.
        key(player, KeyEvent.KEYCODE_MENU);
        key(player, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(stream(102, ".m3u8"), uri(player));
        key(player, KeyEvent.KEYCODE_DPAD_DOWN);
        // From 102, the first DOWN reaches 101 and the second only shows the first-channel
        // message.
        key(player, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("YOU ARE ON  FIRST CHANNEL", text(player, R.id.lblChannelLivePlayer));
        assertEquals(stream(101, ".m3u8"), uri(player));
        key(player, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(stream(102, ".m3u8"), uri(player));
    }

    /** A pause (screen off, or the app in the background) and a return play the channel on. */
    @Test
    public void aReturnAfterAPausePlaysTheChannelOn() throws Exception {
        LivePlayer player = fullScreen(0, 2);   // 103
        // The last controller in screens is the LivePlayer that fullScreen built; pausing and
        // resuming it must leave the same URI loaded.
        screens.get(screens.size() - 1).pause().resume();
        assertEquals(stream(103, ".m3u8"), uri(player));
    }

    /**
     * EPG maths: "start"/"end" are the server's wall clock as epoch seconds; they show in the device's zone, and
     * the bar shows the elapsed share of the programme, also for programmes over 100 minutes.
     */
    @Test
    public void epgTimesAndProgress() throws Exception {
        // Kept so the finally block can restore the JVM default zone, and later used as the zone
        // the backend reports.
        TimeZone device = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
            long juneNoon = 1717243200L;   // 2024-06-01 12:00 UTC
            // Berlin is two hours ahead of UTC in summer, so convertSystem adds 7200 seconds.
            assertEquals(juneNoon + 7200, AppUtils.convertSystem(juneNoon, "Europe/Berlin"));
            // no server zone is ever saved: the preference's default stands for the device's zone
            assertEquals(juneNoon + 7200, AppUtils.convertSystem(juneNoon, new AppPreferences(app).getServerTimeZone()));
            // The epoch's UTC reading of 12:00 is taken as New York wall clock, four hours behind
            // UTC in summer, which is 16:00 UTC and shows as 18:00 in Berlin.
            assertEquals("18:00", AppUtils.convertToCurrentTimeZone(String.valueOf(juneNoon), "America/New_York"));
            // 01:30 on the night Berlin goes to summer time (00:30 UTC, still winter time)
            assertEquals("01:30", AppUtils.convertToCurrentTimeZone("1711848600", "Europe/Berlin"));
        } finally {
            TimeZone.setDefault(device);
        }

        // A backend whose one programme is over 100 minutes long and a third to two thirds through now.
        long minutes = AppTestSupport.minutesSinceEpgAnchor();
        int length = AppTestSupport.longProgrammeMinutes();
        // Local midnight of the anchor day in the device's zone, from which the backend lays out
        // its programmes back to back.
        long anchor = LocalDate.of(2024, 1, 1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        // The backend serves this JSON only while the lambda runs; its time zone is set to the
        // device's, so start and end times need no shift.
        AppTestSupport.withBackend("{'timeZone':'" + device.getID() + "','liveCategories':[{'id':1,'name':'Long'}],'channels':["
                + "{'id':1,'index':1,'title':'Long One','icon':'','categories':[1],'programmes':[{'title':'Long Show','description':'All day.','minutes':" + length + "}]},"
                + "{'id':2,'index':2,'title':'Long Two','icon':'','categories':[1],'programmes':[{'title':'Short','description':'-','minutes':30}]}]}", () -> {
            // The programme repeats every length minutes from the anchor, and integer division
            // counts the whole runs already passed: with minutes 290 and length 120 that is 2
            // runs, so the current run began 240 minutes after the anchor.
            long start = anchor + minutes / length * length * 60;
            String interval = hhmm(start) + "-" + hhmm(start + length * 60L);
            // The share of the current run already elapsed; with the numbers above, 290 % 120 =
            // 50, and 50 / 120 is about 0.42.
            double elapsed = (double) (minutes % length) / length;

            ActivityController<LiveScreen> screen = liveScreen(0);
            TextView description = screen.get().findViewById(R.id.lblChannelDescription);
            row(screen.get().findViewById(R.id.channelMenuGrid), 0).findViewById(R.id.imgPlay).performClick();
            assertTrue(AppTestSupport.runUntil(() -> description.getText().length() > 0, 10000));
            assertEquals("Long Show", text(screen.get(), R.id.lblProgramName));
            assertEquals("All day.", description.getText().toString());
            assertEquals(length + " Min", text(screen.get(), R.id.lblChannelTime));
            assertEquals(interval, text(screen.get(), R.id.lblDurationInterval));
            // The bar is compared within 0.03, which allows for the clock moving on between
            // computing elapsed here and the screen reading it.
            assertEquals(elapsed, share(screen.get().findViewById(R.id.channelProgress)), 0.03);

            LivePlayer player = fullScreen(screen, 0);
            key(player, KeyEvent.KEYCODE_DPAD_LEFT);
            assertTrue(AppTestSupport.runUntil(() -> text(player, R.id.lblInfoNow).equals("All day."), 10000));
            assertEquals("Long Show", text(player, R.id.lblBottomNow));
            assertEquals(interval, text(player, R.id.lblEpgNow));
            // The next programme is the following run of the same show, so its interval starts
            // where the current one ends.
            assertEquals(hhmm(start + length * 60L) + "-" + hhmm(start + 2L * length * 60), text(player, R.id.lblEpgNext));
            assertEquals(elapsed, share(player.findViewById(R.id.progressBar9)), 0.03);
        });
    }

    /** A category of one channel lists it, plays it, and lists it again in the full-screen channel menu. */
    @Test
    public void aCategoryOfOneChannelListsAndPlaysIt() throws Exception {
        // A category of only one channel checks that the grids lay out and play a list of a single
        // item.
        AppTestSupport.withBackend("{'liveCategories':[{'id':1,'name':'Solo'}],'channels':[{'id':7,'index':1,"
                + "'title':'Only One','icon':'','categories':[1],'programmes':[{'title':'Show','description':'-','minutes':60}]}]}", () -> {
            ActivityController<LiveScreen> screen = liveScreen(0);
            VerticalGridView channels = screen.get().findViewById(R.id.channelMenuGrid);
            assertEquals(1, channels.getAdapter().getItemCount());
            row(channels, 0).findViewById(R.id.imgPlay).performClick();
            // The first press previews in LiveScreen's own player, whose URI here ends in .m3u8.
            assertEquals(stream(7, ".m3u8"), uri(screen.get()));
            LivePlayer player = fullScreen(screen, 0);
            key(player, KeyEvent.KEYCODE_DPAD_LEFT);
            assertTrue(AppTestSupport.runUntil(() -> grid(player, R.id.channelMenuGrid) == 1, 10000));
            assertEquals("ONLY ONE", text(row(player.findViewById(R.id.channelMenuGrid), 0), R.id.lblChannel));
        });
    }

    // ------------------------------------------------------------------ the user's steps

    /** Signed in, LiveScreen up, the category at the given row chosen and its channels listed. */
    private ActivityController<LiveScreen> liveScreen(int categoryRow) {
        AppTestSupport.signIn(app);
        ActivityController<LiveScreen> controller = Robolectric.buildActivity(LiveScreen.class).setup();
        screens.add(controller);
        LiveScreen screen = controller.get();
        // Polls laid-out child views rather than adapter items, so the rows exist before row()
        // asks for their view holders.
        assertTrue(AppTestSupport.runUntil(() -> grid(screen, R.id.categoryGridView) > 0, 10000));
        // A click on a category row loads its channels asynchronously, hence the second wait.
        row(screen.findViewById(R.id.categoryGridView), categoryRow).performClick();
        assertTrue(AppTestSupport.runUntil(() -> grid(screen, R.id.channelMenuGrid) > 0, 10000));
        return controller;
    }

    /** From LiveScreen, the channel at the given row of the given category pressed twice: LivePlayer. */
    private LivePlayer fullScreen(int categoryRow, int channelRow) throws Exception {
        ActivityController<LiveScreen> controller = liveScreen(categoryRow);
        // The first press previews the channel in LiveScreen; the overload below makes the second
        // press.
        row(controller.get().findViewById(R.id.channelMenuGrid), channelRow).findViewById(R.id.imgPlay).performClick();
        return fullScreen(controller, channelRow);
    }

    /** The channel at the given row previewing: its stream plays and it is pressed again. */
    private LivePlayer fullScreen(ActivityController<LiveScreen> controller, int channelRow) throws Exception {
        View play = row(controller.get().findViewById(R.id.channelMenuGrid), channelRow).findViewById(R.id.imgPlay);
        // The second press opens LivePlayer only while the preview player reports ready, so the
        // player is swapped before the click.
        streamPlays(controller.get());
        play.performClick();
        Intent full = shadowOf(app).getNextStartedActivity();
        controller.pause().stop().destroy();   // the intent clears LiveScreen's task
        // The intent the shadow captured is used to build LivePlayer, because Robolectric does not
        // launch it by itself.
        ActivityController<LivePlayer> player = Robolectric.buildActivity(LivePlayer.class, full).setup();
        screens.add(player);
        return player.get();
    }

    /** ExoPlayer has no decoder here: the preview player is swapped for one that reports the stream playing. */
    private void streamPlays(LiveScreen screen) throws Exception {
        // An anonymous subclass whose getPlaybackState always answers STATE_READY, with
        // play-when-ready set as well.
        SimpleExoPlayer playing = new SimpleExoPlayer(new SimpleExoPlayer.Builder(app)) {
            @Override
            public int getPlaybackState() {
                return Player.STATE_READY;
            }
        };
        playing.setPlayWhenReady(true);
        // The screen's private player field is replaced by reflection; the previous player is
        // released first, and nothing refers to it afterwards.
        Field field = LiveScreen.class.getDeclaredField("player");
        field.setAccessible(true);
        ((SimpleExoPlayer) field.get(screen)).release();
        field.set(screen, playing);
    }

    private static void key(Activity activity, int keyCode) {
        // A full press is sent, ACTION_DOWN and then ACTION_UP, both through the activity's
        // dispatchKeyEvent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    // ------------------------------------------------------------------ what the screens show

    private static String uri(Activity activity) throws Exception {
        Field field = activity.getClass().getDeclaredField("player");
        field.setAccessible(true);
        // Works for both activities because each declares a private field named player;
        // getCurrentMediaItem is null while nothing is queued, so every caller first makes the
        // screen play a channel.
        return ((SimpleExoPlayer) field.get(activity)).getCurrentMediaItem().playbackProperties.uri.toString();
    }

    private static String stream(int id, String extension) {
        // The URI the screens are expected to build for a live channel id with the given
        // extension.
        return AppEndpoint.serverApi + "live/viewer1/secret1/" + id + extension;
    }

    private static View row(VerticalGridView grid, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // wait for the grid to fill first.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int grid(Activity activity, int id) {
        VerticalGridView grid = activity.findViewById(id);
        // Counts laid-out child views, not adapter items, and gives 0 while the grid or its
        // adapter is missing, so the waits can poll before the fragment exists.
        return grid == null || grid.getAdapter() == null ? 0 : grid.getChildCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Minutes from the start to the end of an "HH:mm-HH:mm" interval. */
    private static int span(String interval) {
        String[] t = interval.split("[-:]");
        // Splitting "13:30-14:15" on '-' and ':' gives 13, 30, 14, 15, and 855 - 810 = 45; adding
        // 1440 and taking the remainder keeps a programme that crosses midnight positive, so
        // 23:30-00:15 gives 15 - 1410 + 1440 = 45.
        return ((Integer.parseInt(t[2]) * 60 + Integer.parseInt(t[3])) - (Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1])) + 1440) % 1440;
    }

    private static String hhmm(long epochSeconds) {
        // Formats in the JVM default zone, which epgTimesAndProgress has restored to the device
        // zone by the time it calls this.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(epochSeconds * 1000));
    }

    private static double share(ProgressBar bar) {
        // The filled fraction of the bar, so a progress of 42 out of a max of 100 gives 0.42.
        return (double) bar.getProgress() / bar.getMax();
    }
}
