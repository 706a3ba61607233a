/*
 * Drives the episode player the way a viewer would, from SeriesDetails through playback and back
 * again. playEpisode opens the details screen, picks a season and an episode, and hands on the
 * intent that click starts, which each test uses to launch SeriesPlayer. A hand-built track
 * mapping is fed to the player's track selector so that the tracks dialog has audio and subtitle
 * entries to show. The end of an episode is simulated by calling the player's private
 * saveLastWatched by reflection, and the test then checks the next URL, the stored row and the
 * details labels.
 */
package com.zenvirio.tv.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.R;
import com.zenvirio.tv.database.dao.SeriesWatched;
import com.zenvirio.tv.subtitles.TrackMovieDialog;
import com.zenvirio.tv.utils.AppEndpoint;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/** Episode player: the episode URL, tracks dialog, next episode, last watched stored and shown again. */
@RunWith(RobolectricTestRunner.class)
public class SeriesPlayerTest {

    /**
     * The shared backend is started once for the whole class, before any test signs in or loads
     * series.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * Destroys every screen SeriesTestSupport started and empties the watched and favorite tables,
     * so the next test begins with no last-watched row.
     */
    @After
    public void tearDown() {
        SeriesTestSupport.finishAll();
    }

    @Test
    public void playsEpisodeTracksNextEpisodeAndStoresLastWatched() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.signIn(app);
        Intent detailsIntent = SeriesTestSupport.detailsIntent(app, SeriesTestSupport.series("Dockside"));
        // Season 1, episode 0 is the episode whose id, 50004, appears in the stream URL below.
        SeriesPlayer player = SeriesTestSupport.start(SeriesPlayer.class, playEpisode(app, detailsIntent, 1, 0));

        // The media item is set up asynchronously after the backend answers, so the test polls for
        // up to 15 seconds rather than reading it at once.
        assertTrue(AppTestSupport.runUntil(() -> uri(player) != null, 15000));
        assertEquals(AppEndpoint.serverApi + "series/viewer1/secret1/50004.mp4", uri(player));
        // A DPAD_CENTER key-up is what brings up the playback controller on a TV remote.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(player.simpleExoPlayerView.isControllerVisible());

        // Tracks as the player maps them for a file with two audio languages and one subtitle.
        TrackGroupArray audio = new TrackGroupArray(
                new TrackGroup(new Format.Builder().setSampleMimeType("audio/mp4a-latm").setChannelCount(2).setLanguage("en").build()),
                new TrackGroup(new Format.Builder().setSampleMimeType("audio/mp4a-latm").setChannelCount(2).setLanguage("de").build()));
        // Hands the selector a mapping as if the player had just prepared a file, so the dialog
        // can read the tracks from the selector.
        player.trackSelector.onSelectionActivated(mappedTracks(player, audio));
        TrackMovieDialog tracks = openTracks(player);
        // Entry 1 of the audio list is the second group ("de"), and its label combines the
        // language name with the two-channel layout.
        assertEquals("German, Stereo", tracks.trackAudioList.get(1).getTrackName());
        assertEquals("SUBTITLE OFF", tracks.trackSubtitleList.get(1).getTrackName());
        // Picking entry 1 should become a selection override on group 1; the override lookup below
        // takes renderer 1 as the audio renderer.
        SeriesTestSupport.item(tracks.tracksAudios, 1).performClick();
        SeriesTestSupport.idle();
        assertEquals(1, player.trackSelector.getParameters().getSelectionOverride(1, audio).groupIndex);
        // openTracks checks that playback pauses while the dialog is open, and this checks that it
        // resumes once a track is chosen.
        assertTrue(player.player.getPlayWhenReady());
        // The dialog is opened again because picking a track closes it.
        SeriesTestSupport.item(openTracks(player).tracksSubtitles, 1).performClick();
        SeriesTestSupport.idle();
        // Turning subtitles off is shown as the text renderer being disabled, not as an override,
        // so its index is looked up by type.
        int text = rendererOfType(player, C.TRACK_TYPE_TEXT);
        assertTrue(player.trackSelector.getParameters().getRendererDisabled(text));
        assertEquals(1, player.trackSelector.getParameters().getSelectionOverride(1, audio).groupIndex);   // the audio choice stays

        // The episode reaches its end (no decoder runs here): the next one of the season follows.
        Method ended = SeriesPlayer.class.getDeclaredMethod("saveLastWatched");
        // saveLastWatched is private, so it must be made accessible before it is invoked.
        ended.setAccessible(true);
        ended.invoke(player);
        assertTrue(AppTestSupport.runUntil(() -> uri(player) != null, 15000));
        // The next episode in the season is 50005, and its title then shows in the player header.
        assertTrue(uri(player).endsWith("/series/viewer1/secret1/50005.mp4"));
        assertEquals("UNDERTOW", player.playerMovieTitle.getText().toString());
        // The stored row keeps the episode that was chosen (50004, season 1, episode 0) and not
        // the one that follows it.
        SeriesWatched watched = AndPlayerApp.getInstance().getDatabase().seriesWatchedDao().getLastWatched(4001).get(0);
        assertEquals(50004, watched.seriesEpisode.intValue());
        assertEquals(1, watched.seasonPosition.intValue());
        assertEquals(0, watched.episodePosition.intValue());

        // Older start records are cleared, so the next started activity read below is the one back
        // navigation launches.
        shadowOf(app).clearNextStartedActivities();
        player.onBackPressed();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(SeriesDetails.class.getName(), back.getComponent().getClassName());
        SeriesDetails details = SeriesTestSupport.start(SeriesDetails.class, back);
        // Back lands on the season of the stored episode, which holds two episodes.
        assertTrue(AppTestSupport.runUntil(() -> details.leftMenuEpisodes.getChildCount() == 2, 10000));
        SeriesTestSupport.item(details.leftMenuEpisodes, 1).requestFocus();
        SeriesTestSupport.idle();
        // The label counts from one, so stored season position 1 and episode position 0 read as
        // "SEASONS :2" and "EPISODE :1".
        assertEquals("LAST WATCHED > SEASONS :2   EPISODE :1-New Berth", details.txtLastWatched.getText().toString());
        // Item 0 is the stored episode, so it carries the watched mark.
        assertEquals(View.VISIBLE, SeriesTestSupport.item(details.leftMenuEpisodes, 0).findViewById(R.id.imgSeriesWatched).getVisibility());
    }

    /** Leaving during playback (the Home key) and coming back plays the episode on. */
    @Test
    public void aReturnAfterLeavingPlaysTheEpisodeOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.signIn(app);
        Intent play = playEpisode(app, SeriesTestSupport.detailsIntent(app, SeriesTestSupport.series("Dockside")), 1, 0);
        // This controller is built here, outside SeriesTestSupport, so tearDown never destroys it
        // and the finally block below has to.
        ActivityController<SeriesPlayer> screen = Robolectric.buildActivity(SeriesPlayer.class, play).setup();
        try {
            assertTrue(AppTestSupport.runUntil(() -> uri(screen.get()) != null, 15000));
            // Walks the lifecycle the Home key and a later return cause, then checks that the same
            // episode URL is still loaded.
            screen.pause().stop().restart().resume();
            assertEquals(AppEndpoint.serverApi + "series/viewer1/secret1/50004.mp4", uri(screen.get()));
        } finally {
            screen.pause().stop().destroy();
        }
    }

    /** Opens SeriesDetails with this intent, picks the season and episode, and returns the player intent it starts. */
    static Intent playEpisode(Application app, Intent detailsIntent, int season, int episode) {
        SeriesDetails details = SeriesTestSupport.start(SeriesDetails.class, detailsIntent);
        // A child count above the season index means the season row at that position has been laid
        // out.
        assertTrue(AppTestSupport.runUntil(() -> details.recyclerSeason.getChildCount() > season, 10000));
        SeriesTestSupport.item(details.recyclerSeason, season).performClick();
        assertTrue(AppTestSupport.runUntil(() -> details.leftMenuEpisodes.getChildCount() > episode, 5000));
        View item = SeriesTestSupport.item(details.leftMenuEpisodes, episode);
        // Episode clicks act on the focused item, so focus comes before the click, and the looper
        // is idled to apply it.
        item.requestFocus();
        SeriesTestSupport.idle();
        shadowOf(app).clearNextStartedActivities();
        item.performClick();
        SeriesTestSupport.idle();
        // Null if the click started no activity.
        return shadowOf(app).getNextStartedActivity();
    }

    static String uri(SeriesPlayer player) {
        // Null until a player exists and has a current media item, which is what the runUntil
        // polls wait on.
        return player.player == null || player.player.getCurrentMediaItem() == null ? null
                : player.player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    private static int rendererOfType(SeriesPlayer player, int type) {
        // Returns the first renderer of the given type, or -1 if the player has none.
        for (int i = 0; i < player.player.getRendererCount(); i++) if (player.player.getRendererType(i) == type) return i;
        return -1;
    }

    private static TrackMovieDialog openTracks(SeriesPlayer player) {
        player.btnOptions.performClick();
        SeriesTestSupport.idle();
        TrackMovieDialog dialog = (TrackMovieDialog) player.getFragmentManager().findFragmentByTag("trackMovieDialog");
        // The player must pause while the tracks dialog is open.
        assertFalse(player.player.getPlayWhenReady());
        return dialog;
    }

    /** The track mapping for the player's own renderers: the given audio groups and one English subtitle. */
    private static MappedTrackInfo mappedTracks(SeriesPlayer player, TrackGroupArray audio) throws Exception {
        int count = player.player.getRendererCount();
        String[] names = new String[count];
        int[] types = new int[count];
        TrackGroupArray[] groups = new TrackGroupArray[count];
        int[][][] support = new int[count][][];
        for (int i = 0; i < count; i++) {
            names[i] = "renderer" + i;
            types[i] = player.player.getRendererType(i);
            // Audio renderers get the given groups, text renderers get one English SubRip group,
            // and every other renderer gets an empty array.
            groups[i] = types[i] == C.TRACK_TYPE_AUDIO ? audio : types[i] == C.TRACK_TYPE_TEXT ? new TrackGroupArray(
                    new TrackGroup(new Format.Builder().setSampleMimeType("application/x-subrip").setLanguage("en").build()))
                    : new TrackGroupArray();
            support[i] = new int[groups[i].length][];
            // Each track is marked as handled, so the selector treats all of them as playable.
            for (int g = 0; g < groups[i].length; g++) support[i][g] = new int[]{C.FORMAT_HANDLED};
        }
        // MappedTrackInfo has no public constructor, so its private one is reached by reflection.
        Constructor<MappedTrackInfo> info = MappedTrackInfo.class.getDeclaredConstructor(String[].class, int[].class,
                TrackGroupArray[].class, int[].class, int[][][].class, TrackGroupArray.class);
        info.setAccessible(true);
        // Mixed-mime adaptation support is all zeros and there are no unmapped groups.
        return info.newInstance(names, types, groups, new int[count], support, new TrackGroupArray());
    }
}
