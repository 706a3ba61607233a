/*
 * Robolectric tests drive MovieScreen through its category grid and the dialog submenu each
 * category opens, then read what the leanback row fragments hold. Each test signs in against a
 * backend started once for the class, and start() waits until the three categories are laid out
 * before the test acts. Every controller started goes into the started list so the After method
 * can tear each screen down. Rows, previews and messages arrive asynchronously, so assertions poll
 * with runUntil and a timeout instead of reading once. The helpers are package-level so
 * MoviePlayerTest can reuse them.
 */
package com.zenvirio.tv.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.leanback.app.BrowseFragment;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.VerticalGridView;

import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.R;
import com.zenvirio.tv.models.genres.MoviesFiltered;
import com.zenvirio.tv.models.movie.ResponseMovie;
import com.zenvirio.tv.utils.AppPreferences;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The movie browser: category menu, rows of a category, genre/alphabet views, search. */
@RunWith(RobolectricTestRunner.class)
public class MovieScreenTest {

    /**
     * Filled by start(); JUnit makes a new instance for each test, so stopScreens only tears down
     * the screens of the test that just ran.
     */
    private final List<ActivityController<MovieScreen>> started = new ArrayList<>();

    /**
     * Runs once before any test of the class; the empty-category test supplies its own data
     * through withBackend instead.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * JUnit runs this after failed tests too, so a screen whose assertion failed is still
     * destroyed.
     */
    @After
    public void stopScreens() {
        // EventBus is shared by the whole run: a screen left started would keep receiving events.
        for (ActivityController<MovieScreen> c : started) c.pause().stop().destroy();
    }

    @Test
    public void categoryMenuFillsRowsOfTheChosenCategory() {
        MovieScreen screen = start(AppTestSupport.signIn(RuntimeEnvironment.getApplication()), started);
        // Names show uppercased, in this order, so in menuCommand index 1 is DRAMA and index 2 is
        // FAMILY.
        assertEquals(Arrays.asList("ACTION", "DRAMA", "FAMILY"), categories(screen));

        // Opens DRAMA's submenu and picks newMovie, which fills the rows of that category.
        menuCommand(screen, 1, R.id.newMovie);
        assertTrue(AppTestSupport.runUntil(() -> shown(screen.movieFragment).size() == 4, 10000));
        assertEquals(Arrays.asList("Harbor Lights", "Paper Lanterns", "The Quiet Orchard", "Winter Ledger"), shown(screen.movieFragment));
        // Choosing DRAMA stores 12, the id that the empty-category test's data also gives Drama.
        assertEquals(12, new AppPreferences(screen).getLastMovieCategoryId().intValue());
        // The category menu is hidden, not removed, once rows show.
        assertEquals(View.INVISIBLE, screen.menuMovieCategory.getView().getVisibility());
        // The first card takes focus: its details come into the preview pane.
        assertTrue(AppTestSupport.runUntil(() -> screen.moviePreviewFragment != null
                && screen.moviePreviewFragment.lblMoviePlot.getText().toString().startsWith("A lighthouse keeper"), 5000));
        // The preview uppercases the title, while the card keeps the title's own case.
        assertEquals("HARBOR LIGHTS", screen.moviePreviewFragment.lblMovieTitle.getText().toString());
    }

    @Test
    public void submenuSwitchesToGenreAndAlphabetViews() {
        MovieScreen screen = start(AppTestSupport.signIn(RuntimeEnvironment.getApplication()), started);

        // FAMILY's submenu, genreMovie: its movies are grouped into one row per genre.
        menuCommand(screen, 2, R.id.genreMovie);
        assertTrue(AppTestSupport.runUntil(() -> headers(screen.movieGenreFragment).size() == 5, 10000));
        assertEquals(Arrays.asList("ADVENTURE", "ANIMATION", "DOCUMENTARY", "FAMILY", "FANTASY"), headers(screen.movieGenreFragment));
        // A movie in two genres shows once in each genre row, so eight cards carry four titles,
        // each twice, in header order.
        assertEquals(Arrays.asList("Snow Dogs of Ridge Hollow", "Pip and the Moon Kite", "Otter Bay", "Otter Bay",
                "Pip and the Moon Kite", "Snow Dogs of Ridge Hollow", "The Clockwork Garden", "The Clockwork Garden"),
                shown(screen.movieGenreFragment));
        assertTrue(AppTestSupport.runUntil(() -> screen.moviePreviewFragment != null
                && screen.moviePreviewFragment.lblMoviePlot.getText().toString().startsWith("A sled team"), 5000));

        menuCommand(screen, 2, R.id.alphabetMovie);
        // The alphabet view heads rows with the titles' first letters: Otter, Pip, Snow, The.
        assertTrue(AppTestSupport.runUntil(() -> headers(screen.movieGenreFragment).equals(Arrays.asList("O", "P", "S", "T")), 10000));
    }

    /** The genre view of a category that holds no movies says so, and stops saying it is loading. */
    @Test
    public void genreViewOfAnEmptyCategorySaysNoMoviesFound() throws Exception {
        // Same three categories as usual, but the movie list is empty.
        AppTestSupport.withBackend("{'movieCategories':[{'id':11,'name':'Action'},{'id':12,'name':'Drama'},{'id':13,'name':'Family'}],'movies':[]}", () -> {
            MovieScreen screen = start(AppTestSupport.signIn(RuntimeEnvironment.getApplication()), started);
            menuCommand(screen, 2, R.id.genreMovie);
            // Waits for the adapter rather than a row count, since an empty category gives no rows
            // to count.
            assertTrue(AppTestSupport.runUntil(() -> screen.movieGenreFragment != null && screen.movieGenreFragment.getAdapter() != null, 10000));
            assertEquals("NO MOVIES FOUND", AppTestSupport.text(screen, R.id.lblInfos));
        });
    }

    @Test
    public void searchWithinMoviesListsTheMatchingTitles() {
        MovieScreen screen = start(AppTestSupport.signIn(RuntimeEnvironment.getApplication()), started);
        // DRAMA's submenu again; searchMovie shows the search field instead of loading rows.
        menuCommand(screen, 1, R.id.searchMovie);
        EditText field = screen.findViewById(R.id.txtSearchForMovies);
        assertEquals(View.VISIBLE, field.getVisibility());

        // A two-letter query must not start a search: after a short wait there is still no row
        // fragment.
        field.setText("ha");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The condition never holds, so this call only gives pending work up to 300 ms to run.
        AppTestSupport.runUntil(() -> false, 300);
        assertNull(screen.movieFragment);

        // "harbor" also finds "Iron Harbor", so a title matches anywhere in it and regardless of
        // case.
        field.setText("harbor");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(AppTestSupport.runUntil(() -> shown(screen.movieFragment).size() == 2, 10000));
        assertEquals(Arrays.asList("Harbor Lights", "Iron Harbor"), shown(screen.movieFragment));
        // The field is emptied once a search has run.
        assertEquals("", field.getText().toString());
    }

    /** The category filter as the screen applies it on start: the last category, for an active account only. */
    @Test
    public void lastCategoryIsRestoredOnStartOnlyForAnActiveAccount() {
        AppPreferences prefs = AppTestSupport.signIn(RuntimeEnvironment.getApplication());
        prefs.setLastMovieCategoryId(13);
        // Committed before the screen starts, so it reads 13 on create.
        prefs.prefsEditor.commit();
        MovieScreen screen = start(prefs, started);
        // Category 13 is FAMILY, and its four movies come up with no menu click.
        assertTrue(AppTestSupport.runUntil(() -> shown(screen.movieFragment).size() == 4, 10000));
        assertEquals(Arrays.asList("The Clockwork Garden", "Pip and the Moon Kite", "Otter Bay", "Snow Dogs of Ridge Hollow"),
                shown(screen.movieFragment));

        // Same stored category, but with the account marked inactive the screen loads no rows and
        // shows a message instead.
        prefs.setBoxActive(false);
        prefs.prefsEditor.commit();
        MovieScreen inactive = start(prefs, started);
        TextView info = inactive.findViewById(R.id.lblInfos);
        assertTrue(AppTestSupport.runUntil(() -> info.getText().toString().equals("PLEASE  CHECK YOUR ACCOUNT"), 5000));
        assertNull(inactive.movieFragment);
    }

    // ------------------------------------------------------------------ helpers (shared with MoviePlayerTest)

    /** Starts MovieScreen directly (as the brief asks) once its categories are listed. */
    static MovieScreen start(AppPreferences signedIn, List<ActivityController<MovieScreen>> started) {
        // setup() takes the activity through create, start and resume. The controller is recorded
        // before the wait, so even a timeout leaves it for stopScreens.
        ActivityController<MovieScreen> c = Robolectric.buildActivity(MovieScreen.class).setup();
        started.add(c);
        MovieScreen screen = c.get();
        // Three is the number of categories in the backend's data; grid children exist only once
        // the grid is laid out.
        assertTrue(AppTestSupport.runUntil(() -> categories(screen).size() == 3, 10000));
        return screen;
    }

    /**
     * Reads only categories laid out as child views; a missing grid gives an empty list, not an
     * exception.
     */
    static List<String> categories(MovieScreen screen) {
        VerticalGridView grid = screen.findViewById(R.id.movieGridView);
        List<String> names = new ArrayList<>();
        for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.categoryName)).getText().toString());
        }
        return names;
    }

    /** Clicks a category, then the given icon of the submenu that it opens. */
    static void menuCommand(MovieScreen screen, int category, int icon) {
        ((VerticalGridView) screen.findViewById(R.id.movieGridView)).getChildAt(category).performClick();
        // The submenu is a DialogFragment tagged MovieMenuFragment; waiting for it lets the
        // click's fragment transaction run.
        assertTrue(AppTestSupport.runUntil(() -> screen.getFragmentManager().findFragmentByTag("MovieMenuFragment") != null, 5000));
        DialogFragment menu = (DialogFragment) screen.getFragmentManager().findFragmentByTag("MovieMenuFragment");
        menu.getDialog().findViewById(icon).performClick();
        // Not asserted: if the menu stays open, this returns after 2 seconds and the test goes on.
        AppTestSupport.runUntil(() -> screen.getFragmentManager().findFragmentByTag("MovieMenuFragment") == null, 2000);
    }

    /** Titles of all cards in the rows, row by row. */
    static List<String> shown(BrowseFragment rows) {
        List<String> titles = new ArrayList<>();
        // A null fragment or adapter gives an empty list, so runUntil can poll before the rows are
        // built.
        ObjectAdapter adapter = rows == null ? null : rows.getAdapter();
        for (int r = 0; adapter != null && r < adapter.size(); r++) {
            ObjectAdapter row = ((ListRow) adapter.get(r)).getAdapter();
            for (int i = 0; i < row.size(); i++) {
                Object item = row.get(i);
                // Category rows hold ResponseMovie cards; any other card is read as a
                // MoviesFiltered from the genre or alphabet views.
                titles.add(item instanceof ResponseMovie ? ((ResponseMovie) item).getTitle() : ((MoviesFiltered) item).getNames());
            }
        }
        return titles;
    }

    /**
     * Row header names in row order; empty when the fragment or its adapter is missing.
     */
    static List<String> headers(BrowseFragment rows) {
        List<String> names = new ArrayList<>();
        ObjectAdapter adapter = rows == null ? null : rows.getAdapter();
        for (int r = 0; adapter != null && r < adapter.size(); r++) names.add(((ListRow) adapter.get(r)).getHeaderItem().getName());
        return names;
    }
}
