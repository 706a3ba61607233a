/*
 * Checks the rules the series screens rely on, through real screen clicks against the shared
 * backend. A second pick of the same series must leave one stored row that names the newest pick.
 * A stopped player must keep the position of the episode it is playing at that moment. nextAfter
 * swaps a generated season into SeriesDetails by reflection, plays one episode to its end through
 * the private saveLastWatched, and reports either the next stream's file name or the player's
 * error text.
 */
package com.zenvirio.tv.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.database.dao.SeriesWatched;
import com.zenvirio.tv.models.series.Episode;
import com.zenvirio.tv.models.series.ResponseSeriesInfo;
import com.zenvirio.tv.series.events.SeasonSelectedEvent;
import com.zenvirio.tv.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The rules the series jobs rest on: the last-watched store and its read-back, and the next-episode choice. */
@RunWith(RobolectricTestRunner.class)
public class SeriesRulesTest {

    /**
     * The backend is started once for the class; each test signs in again.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Clearing the watched table here keeps the row count in the first test starting from
        // zero.
        SeriesTestSupport.finishAll();
    }

    @Test
    public void lastWatchedIsStoredOncePerSeriesAndReadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.signIn(app);
        Intent detailsIntent = SeriesTestSupport.detailsIntent(app, SeriesTestSupport.series("Dockside"));

        // A second pick of the same series updates its one row.
        SeriesPlayerTest.playEpisode(app, detailsIntent, 0, 2);
        Intent playUndertow = SeriesPlayerTest.playEpisode(app, detailsIntent, 1, 1);
        List<SeriesWatched> rows = AndPlayerApp.getInstance().getDatabase().seriesWatchedDao().getAllWatched();
        assertEquals(1, rows.size());
        assertEquals(50005, rows.get(0).seriesEpisode.intValue());
        assertEquals(1, rows.get(0).seasonPosition.intValue());
        assertEquals(1, rows.get(0).episodePosition.intValue());

        // Shown while another season is open, the label still names the stored episode.
        SeriesDetails details = SeriesTestSupport.start(SeriesDetails.class, detailsIntent);
        // Waits for both seasons of the series to be laid out.
        assertTrue(AppTestSupport.runUntil(() -> details.recyclerSeason.getChildCount() == 2, 10000));
        SeriesTestSupport.item(details.recyclerSeason, 0).performClick();
        assertTrue(AppTestSupport.runUntil(() -> details.leftMenuEpisodes.getChildCount() == 3, 5000));
        SeriesTestSupport.item(details.leftMenuEpisodes, 1).requestFocus();
        SeriesTestSupport.idle();
        // Season 0 is open, yet the label still shows the stored season 1, episode 1, counted from
        // one.
        assertEquals("LAST WATCHED > SEASONS :2   EPISODE :2-Undertow", details.txtLastWatched.getText().toString());

        // After moving on to the next episode, the position is kept for the episode now playing.
        Intent playNewBerth = SeriesPlayerTest.playEpisode(app, detailsIntent, 1, 0);
        SeriesPlayer player = SeriesTestSupport.start(SeriesPlayer.class, playNewBerth);
        // Ending New Berth moves the player on to 50005.
        ended(player);
        assertTrue(AppTestSupport.runUntil(() -> SeriesPlayerTest.uri(player) != null, 15000));
        // A position is set on the episode now playing (50005).
        player.player.seekTo(95000);
        // Starting another screen pauses and stops the player, and that is when its play time is
        // saved.
        SeriesDetails back = SeriesTestSupport.start(SeriesDetails.class, detailsIntent);
        // Only 50005 holds a position; the ended episode 50004 has 0.
        assertEquals(95000, AppUtils.getMoviePlayTime("50005", app));
        assertEquals(0, AppUtils.getMoviePlayTime("50004", app));
        assertTrue(AppTestSupport.runUntil(() -> back.leftMenuEpisodes.getChildCount() == 2, 10000));
        SeriesTestSupport.item(back.leftMenuEpisodes, 1).requestFocus();
        SeriesTestSupport.idle();
        // Item 1 of season 1 is 50005, so its resume button shows the saved time in the format
        // convertMillisTotTime gives.
        assertEquals(View.VISIBLE, back.btnResumeEpisode.getVisibility());
        assertEquals(AppUtils.convertMillisTotTime(95000), back.btnResumeEpisode.getText().toString());
    }

    @Test
    public void nextEpisodeFollowsTheEpisodeListPassedToThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.signIn(app);
        Intent detailsIntent = SeriesTestSupport.detailsIntent(app, SeriesTestSupport.series("Dockside"));

        // 90 episodes: the list passed on starts at the focused one.
        assertEquals("/71086.mp4", nextAfter(app, detailsIntent, 90, 85));
        // 150 episodes, focus on 10: more than 100 follow, so the first 50 of the season are passed on.
        assertEquals("/71011.mp4", nextAfter(app, detailsIntent, 150, 10));
        // The last episode of the season has no next one.
        assertEquals("SEASON END ", nextAfter(app, detailsIntent, 90, 89));
    }

    /** Plays episode {@code focused} of a season of {@code size} episodes to its end: what plays next. */
    private static String nextAfter(Application app, Intent detailsIntent, int size, int focused) throws Exception {
        SeriesDetails details = SeriesTestSupport.start(SeriesDetails.class, detailsIntent);
        assertTrue(AppTestSupport.runUntil(() -> details.recyclerSeason.getChildCount() == 2, 10000));
        Field info = SeriesDetails.class.getDeclaredField("seriesInformation");
        info.setAccessible(true);
        ((ResponseSeriesInfo) info.get(details)).getSeasons().get(0).setEpisodes(season(size));
        // Posting the selection event rebuilds the episode list from the replaced data.
        EventBus.getDefault().post(new SeasonSelectedEvent(0, true));
        View item = SeriesTestSupport.item(details.leftMenuEpisodes, focused);
        item.requestFocus();
        SeriesTestSupport.idle();
        shadowOf(app).clearNextStartedActivities();
        item.performClick();
        SeriesTestSupport.idle();
        SeriesPlayer player = SeriesTestSupport.start(SeriesPlayer.class, shadowOf(app).getNextStartedActivity());
        ended(player);
        // The result is not asserted, because a season end shows the error label instead of
        // setting a URL.
        AppTestSupport.runUntil(() -> SeriesPlayerTest.uri(player) != null || player.lblMovieError.getVisibility() == View.VISIBLE, 15000);
        String next = SeriesPlayerTest.uri(player);
        // Returns the part of the URL from its last slash, for example "/71086.mp4", or the error
        // text if no URL was set.
        String shown = next == null ? player.lblMovieError.getText().toString() : next.substring(next.lastIndexOf('/'));
        // Tearing down here lets the next call begin with fresh screens.
        SeriesTestSupport.finishAll();
        return shown;
    }

    private static ArrayList<Episode> season(int size) {
        ArrayList<Episode> episodes = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Episode episode = new Episode();
            // Ids and one-based indexes follow the list position, so the expected next ids can be
            // worked out from the focus.
            episode.setId(71000 + i);
            episode.setIndex(i + 1);
            episode.setTitle("Part " + (i + 1));
            episode.setOverview("");
            episode.setPoster("");
            episode.setAvailableFormats(Collections.singletonList("mp4"));
            episodes.add(episode);
        }
        return episodes;
    }

    /** The episode reaches its end: what the player's listener does on STATE_ENDED (no decoder runs here). */
    private static void ended(SeriesPlayer player) throws Exception {
        // The method is private, so it is called by reflection after being made accessible.
        Method ended = SeriesPlayer.class.getDeclaredMethod("saveLastWatched");
        ended.setAccessible(true);
        ended.invoke(player);
    }
}
