/*
 * Exercises the series browser from its category menu. chooseInSubmenu clicks a category, waits
 * for the submenu fragment, and clicks one of its entries, the way a remote would. Three entries
 * are tested against the shared backend: new series, which fills the row list; search, which
 * switches the fragment to type 1; and genres, which builds leanback rows. A genre card found by
 * firstCard must start SeriesDetails with the series id, the series object and the back-screen
 * name. A second test swaps in a backend with an empty category and checks the message the genre
 * view shows.
 */
package com.zenvirio.tv.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;

import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.R;
import com.zenvirio.tv.models.series.ResponseSeries;
import com.zenvirio.tv.movie.fragment.MenuMovieSubmenu;
import com.zenvirio.tv.utils.AppPreferences;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Series browser: category menu, rows of a category, search, genre view, a card opens SeriesDetails. */
@RunWith(RobolectricTestRunner.class)
public class SeriesScreenTest {

    /**
     * The default backend data serves the first test; the second replaces it for its own run.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        SeriesTestSupport.finishAll();
    }

    @Test
    public void categoryMenuFillsRowsSearchAndGenreViewOpenDetails() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences prefs = AppTestSupport.signIn(app);
        // The stored series category position 1 must decide which menu row is selected when the
        // screen opens.
        prefs.setLastMovieCategoryPosition(0);
        prefs.setLastSeriesCategoryPosition(1);
        prefs.prefsEditor.commit();
        SeriesScreen screen = SeriesTestSupport.start(SeriesScreen.class, new Intent(app, SeriesScreen.class));

        // The menu lays out one row per category, two with the default data.
        assertTrue(AppTestSupport.runUntil(() -> screen.menuSeriesCategory.verticalGridView.getChildCount() == 2, 10000));
        View comedy = SeriesTestSupport.item(screen.menuSeriesCategory.verticalGridView, 1);
        assertEquals("COMEDY", ((TextView) comedy.findViewById(R.id.categoryName)).getText().toString());
        assertEquals(1, screen.menuSeriesCategory.verticalGridView.getSelectedPosition());

        chooseInSubmenu(screen, comedy, R.id.newMovie);
        // The rows list is null until the backend answers, so it serves as the signal that loading
        // has finished.
        assertTrue(AppTestSupport.runUntil(() -> screen.seriesFragment.mItemsFinal != null, 10000));
        assertEquals("Office Hours", screen.seriesFragment.mItemsFinal.get(0).getTitle());
        assertEquals(3, screen.seriesFragment.mItemsFinal.size());

        chooseInSubmenu(screen, comedy, R.id.searchMovie);
        EditText search = screen.findViewById(R.id.txtSearchForMovies);
        assertEquals(View.VISIBLE, search.getVisibility());
        search.setText("ledger");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Waits for the fragment to switch to type 1 and to hold results, since an earlier list
        // may still be set.
        assertTrue(AppTestSupport.runUntil(() -> Integer.valueOf(1).equals(screen.seriesFragment.type) && screen.seriesFragment.mItemsFinal != null, 10000));
        assertEquals("The Ledger Room", screen.seriesFragment.mItemsFinal.get(0).getTitle());

        chooseInSubmenu(screen, comedy, R.id.genreMovie);
        // The genre view counts as ready only once a clickable card has actually been laid out.
        assertTrue(AppTestSupport.runUntil(() -> screen.seriesGenreFragment != null
                && screen.seriesGenreFragment.getAdapter() != null && firstCard(screen.seriesGenreFragment.getView()) != null, 10000));
        ListRow adventure = (ListRow) screen.seriesGenreFragment.getAdapter().get(0);
        assertEquals("ADVENTURE", adventure.getHeaderItem().getName());
        // Older start records are cleared, so the poll below sees only the activity the card click
        // starts.
        shadowOf(app).clearNextStartedActivities();
        firstCard(screen.seriesGenreFragment.getView()).performClick();
        Intent[] details = new Intent[1];
        assertTrue(AppTestSupport.runUntil(() -> (details[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals(SeriesDetails.class.getName(), details[0].getComponent().getClassName());
        assertEquals(4006, details[0].getIntExtra("seriesId", 0));
        assertEquals("Campervan", ((ResponseSeries) details[0].getSerializableExtra("seriesShared")).getTitle());
        // The back-screen extra names SeriesScreen, the same value detailsIntent puts into its
        // intent.
        assertEquals("SeriesScreen", details[0].getStringExtra("backScreen"));
    }

    /** The genre view of a category that holds no series says so, and stops saying it is loading. */
    @Test
    public void genreViewOfAnEmptyCategorySaysNoSeriesFound() throws Exception {
        // The single-quoted JSON holds one category and no series, for this test only.
        AppTestSupport.withBackend("{'seriesCategories':[{'id':1,'name':'Quiet'}],'series':[]}", () -> {
            Application app = RuntimeEnvironment.getApplication();
            AppPreferences prefs = AppTestSupport.signIn(app);
            prefs.setLastSeriesCategoryPosition(0);
            prefs.prefsEditor.commit();
            SeriesScreen screen = SeriesTestSupport.start(SeriesScreen.class, new Intent(app, SeriesScreen.class));
            assertTrue(AppTestSupport.runUntil(() -> screen.menuSeriesCategory.verticalGridView.getChildCount() == 1, 10000));

            chooseInSubmenu(screen, SeriesTestSupport.item(screen.menuSeriesCategory.verticalGridView, 0), R.id.genreMovie);
            assertTrue(AppTestSupport.runUntil(() -> screen.seriesGenreFragment != null && screen.seriesGenreFragment.getAdapter() != null, 10000));
            // The info label must show this text instead of a loading message.
            assertEquals("NO SERIES FOUND", AppTestSupport.text(screen, R.id.lblInfos));
        });
    }

    /** Clicks the category, then the submenu entry, as the remote would. */
    private static void chooseInSubmenu(SeriesScreen screen, View category, int entry) {
        category.performClick();
        // The submenu is created asynchronously, so the test waits until it exists and has a view
        // before clicking one of its entries.
        assertTrue(AppTestSupport.runUntil(() -> screen.getFragmentManager().findFragmentByTag("MovieMenuFragment") != null
                && screen.getFragmentManager().findFragmentByTag("MovieMenuFragment").getView() != null, 5000));
        MenuMovieSubmenu submenu = (MenuMovieSubmenu) screen.getFragmentManager().findFragmentByTag("MovieMenuFragment");
        submenu.getView().findViewById(entry).performClick();
        // Waits for the submenu to close; the result is not asserted.
        AppTestSupport.runUntil(() -> screen.getFragmentManager().findFragmentByTag("MovieMenuFragment") == null, 5000);
    }

    /** The first clickable card of the first row shown in a leanback browse view. */
    private static View firstCard(View root) {
        // Depth-first, the first view with a click listener that has a parent wins; the root
        // itself and a HorizontalGridView row are passed over and their children searched instead.
        if (root.hasOnClickListeners() && root.getParent() != null && !(root instanceof HorizontalGridView)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View card = firstCard(((ViewGroup) root).getChildAt(i));
                if (card != null) return card;
            }
        }
        // Null if no such card has been laid out yet, which the poll above relies on.
        return null;
    }
}
