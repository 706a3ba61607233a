/*
 * Drives the movie and series search screens opened from the search hub, against a backend started
 * once for the class. openFromHub signs in, clicks a hub button and builds the screen from the
 * intent the hub started. search types a term and sends Done, and hits appear as image cards in
 * the results container. Tests check the hit counts, the title shown when a card is focused, and
 * what a click opens. They also check the messages for an empty term and for a term with no hit.
 */
package com.zenvirio.tv.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.leanback.widget.ImageCardView;

import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.R;
import com.zenvirio.tv.models.movie.ResponseMovie;
import com.zenvirio.tv.models.series.ResponseSeries;
import com.zenvirio.tv.movie.MoviePlayer;
import com.zenvirio.tv.series.SeriesDetails;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** SearchScreen -> movie / series search by term -> rows of hits -> player / SeriesDetails. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time and is not
     * cleared after teardown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @After
    public void leaveScreens() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /** Opens the screen the hub's button starts, as the started intent asks. */
    private <T extends Activity> T openFromHub(int button, Class<T> screen) {
        AppTestSupport.signIn(RuntimeEnvironment.getApplication());
        // The hub's controller is kept as well, so the hub is also torn down after the test.
        ActivityController<SearchScreen> hub = Robolectric.buildActivity(SearchScreen.class).setup();
        opened.add(hub);
        hub.get().findViewById(button).performClick();
        // The click only records the started intent. The test checks its target class and then
        // builds that screen from it, extras included.
        Intent next = shadowOf(hub.get()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(screen, next).setup();
        opened.add(c);
        return c.get();
    }

    private static void search(Activity screen, String term) {
        EditText field = screen.findViewById(R.id.txtSearch);
        field.setText(term);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }


    @Test
    public void movieSearchShowsHitsAndOpensThePlayer() {
        MovieSearchScreen screen = openFromHub(R.id.btnMovieRequest, MovieSearchScreen.class);
        search(screen, "harbor");
        // Hits load asynchronously; the first card in the container shows they have arrived.
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.firstOf(screen.findViewById(R.id.containerMoviesr), ImageCardView.class) != null, 15000));
        // The lower-case term "harbor" matches two movies.
        assertEquals("TOTAL MOVIE : 2", AppTestSupport.text(screen, R.id.lblTotalMovie2));

        View card = AppTestSupport.firstOf(screen.findViewById(R.id.containerMoviesr), ImageCardView.class);
        card.requestFocus();
        // Focusing a card fills the title label; the wait ends once it is non-empty or after 2
        // seconds.
        AppTestSupport.runUntil(() -> AppTestSupport.text(screen, R.id.lblMoviesTitles).length() > 0, 2000);
        assertEquals("HARBOR LIGHTS", AppTestSupport.text(screen, R.id.lblMoviesTitles));
        card.performClick();
        AppTestSupport.runUntil(() -> screen.getFragmentManager().findFragmentByTag("searchPlayer") != null, 2000);
        MoviePlayer player = (MoviePlayer) screen.getFragmentManager().findFragmentByTag("searchPlayer");
        // The player keeps the chosen movie in a private field, read by reflection to confirm the
        // clicked hit had id 2008.
        ResponseMovie movie = ReflectionHelpers.getField(player, "sharedMovieModels");
        assertEquals(2008, movie.getId().intValue());
    }

    @Test
    public void seriesSearchShowsHitsAndOpensSeriesDetails() {
        SeriesSearchScreen screen = openFromHub(R.id.btnSeriesRequest, SeriesSearchScreen.class);
        search(screen, "Ledger");
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.firstOf(screen.findViewById(R.id.containerMoviesr), ImageCardView.class) != null, 15000));
        assertEquals("TOTAL SERIES : 1", AppTestSupport.text(screen, R.id.lblTotalMovie2));

        AppTestSupport.firstOf(screen.findViewById(R.id.containerMoviesr), ImageCardView.class).performClick();
        // A series hit starts SeriesDetails with the id and the whole series object as extras.
        // backScreen names the search hub.
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(SeriesDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(4002, details.getIntExtra("seriesId", 0));
        assertEquals(4002, ((ResponseSeries) details.getSerializableExtra("seriesShared")).getId().intValue());
        assertEquals("SearchScreen", details.getStringExtra("backScreen"));
    }

    /** An empty term only asks for a longer name; a term with no hit says so and hands the field back. */
    @Test
    public void emptyTermAndNoHit() {
        MovieSearchScreen screen = openFromHub(R.id.btnMovieRequest, MovieSearchScreen.class);
        search(screen, "");
        // A condition that is always false turns runUntil into a fixed 500 ms wait, giving the
        // toast time to be posted.
        AppTestSupport.runUntil(() -> false, 500);
        assertEquals("MOVIE NAME TO SHORT", ShadowToast.getTextOfLatestToast());
        // An empty term adds no results fragment to the container.
        assertNull(screen.getFragmentManager().findFragmentById(R.id.containerMoviesr));

        search(screen, "zzqx");
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.text(screen, R.id.lblMessage2).length() > 0, 15000));
        assertEquals("NO M0VIES  FOUND", AppTestSupport.text(screen, R.id.lblMessage2));
        // After a term with no hit, focus goes back to the search field so a new term can be
        // typed.
        assertTrue(screen.findViewById(R.id.txtSearch).hasFocus());
    }
}
