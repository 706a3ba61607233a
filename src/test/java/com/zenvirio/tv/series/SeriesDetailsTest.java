/*
 * Opens series details from an intent that SeriesTestSupport builds for a known series, and checks
 * what the screen shows and stores. The main test goes from seasons to episodes to the player
 * intent and the stored last-watched episode. It then reopens the screen to see the watched mark,
 * toggles the favourite in the database and plays the trailer. Other tests check the cast text, a
 * decimal rating stored in a favourite, and a trailer dismissed before its player is built.
 */
package com.zenvirio.tv.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.R;
import com.zenvirio.tv.database.dao.SeriesWatched;
import com.zenvirio.tv.models.series.Episode;
import com.zenvirio.tv.models.series.ResponseSeries;
import com.zenvirio.tv.series.fragment.TrailerSeriesFragment;
import com.zenvirio.tv.utils.AppEndpoint;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** Series details from a card: info, seasons, episodes, last-watched mark, favourite, trailer. */
@RunWith(RobolectricTestRunner.class)
public class SeriesDetailsTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Finishes every screen the support class started, so none carries into the next test.
        SeriesTestSupport.finishAll();
    }

    @Test
    public void showsSeasonsEpisodesLastWatchedFavouriteAndTrailer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.signIn(app);
        Intent intent = SeriesTestSupport.detailsIntent(app, SeriesTestSupport.series("Dockside"));
        SeriesDetails details = SeriesTestSupport.start(SeriesDetails.class, intent);

        // Seasons load asynchronously; Dockside has two.
        assertTrue(AppTestSupport.runUntil(() -> details.recyclerSeason.getChildCount() == 2, 10000));
        assertEquals("DOCKSIDE", details.lblMovieTitle.getText().toString());
        assertEquals("2", details.lblTotalSeason.getText().toString());
        assertEquals(View.VISIBLE, details.btnWatchTrailer.getVisibility());

        // Row 1 is the second season, which holds two episodes.
        SeriesTestSupport.item(details.recyclerSeason, 1).performClick();
        assertTrue(AppTestSupport.runUntil(() -> details.leftMenuEpisodes.getChildCount() == 2, 5000));
        View undertow = SeriesTestSupport.item(details.leftMenuEpisodes, 1);
        // Episode rows show number, dash and upper-cased name.
        assertEquals("2-UNDERTOW", ((TextView) undertow.findViewById(R.id.lblEpisodeName)).getText().toString());
        undertow.requestFocus();
        // Idling lets the focus handler copy the episode's name into the title label.
        SeriesTestSupport.idle();
        assertEquals("UNDERTOW", details.lblEpisodeTitle.getText().toString());
        // Earlier started activities are cleared, so the next one read is the player started by
        // this click.
        shadowOf(app).clearNextStartedActivities();
        undertow.performClick();
        SeriesTestSupport.idle();
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(SeriesPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals(50005, ((Episode) player.getSerializableExtra("episode")).getId().intValue());
        // Series 4001 has exactly one last-watched row, holding the clicked episode 50005.
        List<SeriesWatched> watched = AndPlayerApp.getInstance().getDatabase().seriesWatchedDao().getLastWatched(4001);
        assertEquals(1, watched.size());
        assertEquals(50005, watched.get(0).seriesEpisode.intValue());

        // Back on the details screen: season 2 comes back, Undertow carries the mark and the label names it.
        SeriesDetails again = SeriesTestSupport.start(SeriesDetails.class, intent);
        // A new instance with the same intent reopens on season 2 by itself, showing its two
        // episodes.
        assertTrue(AppTestSupport.runUntil(() -> again.leftMenuEpisodes.getChildCount() == 2, 10000));
        assertEquals(View.VISIBLE, SeriesTestSupport.item(again.leftMenuEpisodes, 1).findViewById(R.id.imgSeriesWatched).getVisibility());
        // Only the watched episode shows the mark.
        assertEquals(View.INVISIBLE, SeriesTestSupport.item(again.leftMenuEpisodes, 0).findViewById(R.id.imgSeriesWatched).getVisibility());
        SeriesTestSupport.item(again.leftMenuEpisodes, 0).requestFocus();
        SeriesTestSupport.idle();
        // The label names the stored episode even while another episode has focus, with its name
        // as stored rather than upper-cased.
        assertEquals("LAST WATCHED > SEASONS :2   EPISODE :2-Undertow", again.txtLastWatched.getText().toString());

        // Each click flips the button label and the stored favourite: the first click adds the
        // series under id 4001, the second removes it.
        again.btnAddFavorite.performClick();
        assertEquals("Remove from list", again.btnAddFavorite.getText().toString());
        assertEquals("Dockside", AndPlayerApp.getInstance().getDatabase().favoriteShowDao().getFavoriteShow(4001).get(0).title);
        again.btnAddFavorite.performClick();
        assertEquals("Add to list", again.btnAddFavorite.getText().toString());
        assertTrue(AndPlayerApp.getInstance().getDatabase().favoriteShowDao().getFavoriteShow(4001).isEmpty());

        again.btnWatchTrailer.performClick();
        // The trailer player is built asynchronously and read by reflection.
        assertTrue(AppTestSupport.runUntil(() -> trailerPlayer(again.trailerSeriesFragment) != null, 5000));
        // The trailer link is the server base address followed by the trailer file path.
        assertEquals(AppEndpoint.serverApi + "trailer/bcd890EFG99.mp4",
                trailerPlayer(again.trailerSeriesFragment).getCurrentMediaItem().playbackProperties.uri.toString());
        // The season count runs straight into "Seasons" with no space between them.
        assertEquals("2Seasons", ((TextView) again.trailerSeriesFragment.getView().findViewById(R.id.lblStart)).getText().toString());
    }

    @Test
    public void castNamesAreSeparated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.signIn(app);
        SeriesDetails details = SeriesTestSupport.start(SeriesDetails.class,
                SeriesTestSupport.detailsIntent(app, SeriesTestSupport.series("Dockside")));
        assertEquals("Cast:  Vera Holt Sam Achebe", details.lblCast.getText().toString());
    }

    @Test
    public void aSeriesWithADecimalRatingCanBeMadeAFavourite() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.signIn(app);
        ResponseSeries dockside = SeriesTestSupport.series("Dockside");
        // A rating of "7.5" must still allow a favourite, which is stored with the rating 7.
        dockside.setRating("7.5");
        SeriesDetails details = SeriesTestSupport.start(SeriesDetails.class, SeriesTestSupport.detailsIntent(app, dockside));
        details.btnAddFavorite.performClick();
        assertEquals(Integer.valueOf(7), AndPlayerApp.getInstance().getDatabase().favoriteShowDao().getFavoriteShow(4001).get(0).rating);
    }

    /** The trailer closed before its link is found builds no player. */
    @Test
    public void aTrailerClosedBeforeItsLinkIsFoundPlaysNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.signIn(app);
        SeriesDetails details = SeriesTestSupport.start(SeriesDetails.class,
                SeriesTestSupport.detailsIntent(app, SeriesTestSupport.series("Dockside")));
        details.btnWatchTrailer.performClick();
        // Pending transactions are run so the trailer is really shown before it is dismissed, and
        // really removed afterwards.
        details.getFragmentManager().executePendingTransactions();
        details.trailerSeriesFragment.dismiss();
        details.getFragmentManager().executePendingTransactions();
        // A condition that is always false turns runUntil into a fixed 500 ms wait. Any link
        // lookup still running has time to finish before the check that no player was built.
        AppTestSupport.runUntil(() -> false, 500);
        assertNull(trailerPlayer(details.trailerSeriesFragment));
    }

    /**
     * Reads the fragment's private player field by reflection. A null fragment gives null, and a
     * missing field becomes an AssertionError.
     */
    private static SimpleExoPlayer trailerPlayer(TrailerSeriesFragment trailer) {
        try {
            Field player = TrailerSeriesFragment.class.getDeclaredField("player");
            player.setAccessible(true);
            return trailer == null ? null : (SimpleExoPlayer) player.get(trailer);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
