/*
 * Robolectric tests of the Home screen against the local backend: row contents and focus previews,
 * card layout, the side menu by click and by remote keys, logout with its exit step, and a section
 * opened from Home. Before each test, touch mode and the EventBus are reset and the user is signed
 * in; the returned preferences and the application shadow are kept. The tests read the intents
 * that shadow records instead of real launches. startHome waits until both rows are filled and the
 * first movie card is focused. Every controller goes into screens and is closed after the test;
 * the section test relies on Home being at index 0 of that list.
 */
package com.zenvirio.tv.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.leanback.app.BrowseFragment;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.R;
import com.zenvirio.tv.dialogs.LogOutFragment;
import com.zenvirio.tv.favorite.FavoriteScreen;
import com.zenvirio.tv.live.LiveScreen;
import com.zenvirio.tv.menu.MenuHomeFragment;
import com.zenvirio.tv.models.movie.ResponseMovie;
import com.zenvirio.tv.models.series.ResponseSeries;
import com.zenvirio.tv.movie.MovieScreen;
import com.zenvirio.tv.radio.RadioScreen;
import com.zenvirio.tv.request.RequestScreen;
import com.zenvirio.tv.search.SearchScreen;
import com.zenvirio.tv.series.SeriesScreen;
import com.zenvirio.tv.settings.SettingsScreen;
import com.zenvirio.tv.utils.AppPreferences;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** Home: rows from the backend, preview on focus, side menu, logout; sections opened from Home. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Home is index 0 when a test starts it first; the section test pauses, restarts and resumes
     * it by that index.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Sign-in's preferences, used to store the last movie category before Home starts.
     */
    private AppPreferences prefs;
    /**
     * getNextStartedActivity pops recorded intents one at a time and returns null once none is
     * left.
     */
    private ShadowApplication app;

    @BeforeClass
    public static void backend() {
        // The returned server is not kept, since no test here inspects backend state.
        AppTestSupport.startBackend();
    }

    @Before
    public void signedInTv() {
        RemoteKeys.tvSession();
        prefs = AppTestSupport.signIn(RuntimeEnvironment.getApplication());
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeScreens() {
        screens.forEach(ActivityController::close);
    }

    /** Starts Home and waits until both rows hold the backend's answers and the movie row has focus. */
    private HomeScreen startHome() {
        ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class).setup();
        screens.add(controller);
        HomeScreen home = controller.get();
        // Both adapters must be set and the focused stream must be 2011, the first movie, so that
        // key presses start from a known card.
        assertTrue(AppTestSupport.runUntil(() -> home.homeMovieNewFragment != null && home.homeMovieNewFragment.getAdapter() != null
                && home.homeSeriesNewFragment.getAdapter() != null && home.streamId == 2011, 20000));
        return home;
    }

    private static ObjectAdapter row(BrowseFragment rows) {
        // Each fragment shows a single row, and that ListRow's adapter holds the cards.
        return ((ListRow) rows.getAdapter().get(0)).getAdapter();
    }

    private static String text(View panel, int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsFillFromTheBackendAndAFocusedCardShowsItsPreview() {
        HomeScreen home = startHome();
        ObjectAdapter movies = row(home.homeMovieNewFragment);
        ObjectAdapter series = row(home.homeSeriesNewFragment);
        // Expected fixtures from the backend: 12 movies and 6 series, each with a known first
        // title.
        assertEquals(12, movies.size());
        assertEquals("The Clockwork Garden", ((ResponseMovie) movies.get(0)).getTitle());
        assertEquals(6, series.size());
        assertEquals("Office Hours", ((ResponseSeries) series.get(0)).getTitle());

        // RIGHT moves to the second movie card (2008). Its preview text arrives later, so the wait
        // also requires a non-empty plot.
        RemoteKeys.press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(AppTestSupport.runUntil(() -> home.streamId == 2008 && home.moviePreviewFragment.getView() != null
                && text(home.moviePreviewFragment.getView(), R.id.lblMoviePlot).length() > 0, 10000));
        View movie = home.moviePreviewFragment.getView();
        // The preview shows the title upper-cased, the genre with its leading space, and the
        // duration in hours and minutes.
        assertEquals("HARBOR LIGHTS", text(movie, R.id.lblMovieTitle));
        assertEquals(" Drama", text(movie, R.id.lblGenre));
        assertEquals("1h42min", text(movie, R.id.lblDuration));
        assertEquals("2023", text(movie, R.id.lblYearPreview));
        assertEquals("7.0", text(movie, R.id.lblRates));
        assertEquals("A lighthouse keeper's last summer before automation.", text(movie, R.id.lblMoviePlot));

        // DOWN moves to the series row's first card, and RIGHT to its second card, id 4002.
        RemoteKeys.press(home, KeyEvent.KEYCODE_DPAD_DOWN);
        RemoteKeys.press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(AppTestSupport.runUntil(() -> home.streamId == 4002 && home.seriesPreviewFragment.getView() != null
                && text(home.seriesPreviewFragment.getView(), R.id.lblMoviePlot).length() > 0, 10000));
        View show = home.seriesPreviewFragment.getView();
        // The series preview must actually be shown, not merely exist.
        assertTrue(show.isShown());
        assertEquals("THE LEDGER ROOM", text(show, R.id.lblMovieTitle));
        assertEquals(" Crime Thriller", text(show, R.id.lblGenre));
        assertEquals("1", text(show, R.id.lblSeasonNumbers));
        assertEquals("2022", text(show, R.id.lblYearPreview));
        // The series rate reads "7", while the movie preview above showed "7.0".
        assertEquals("7", text(show, R.id.lblRates));
    }

    /** On the tests' 960x540 screen, each row's first card, the focused one zoomed with its frame, lies in its box. */
    @Test
    public void rowCardsLieInsideTheirBoxes() {
        HomeScreen home = startHome();
        for (View box : new View[]{home.moviesContainer, home.seriesContainer}) {
            // Cards appear after the row fills, so each box is polled for its first ImageCardView
            // for up to 5 seconds.
            assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.firstOf(box, ImageCardView.class) != null, 5000));
            ImageCardView card = AppTestSupport.firstOf(box, ImageCardView.class);
            int[] boxAt = new int[2];
            int[] cardAt = new int[2];
            box.getLocationInWindow(boxAt);
            card.getLocationInWindow(cardAt);
            // The card's top may not lie above the box's top.
            assertTrue(cardAt[1] >= boxAt[1]);
            // The card's bottom, with its height scaled by scaleY (a 100 px card at 1.2 counts as
            // 120 px), may not pass the box's bottom.
            assertTrue(cardAt[1] + card.getHeight() * card.getScaleY() <= boxAt[1] + box.getHeight());
        }
        // The first movie card is focused and therefore zoomed, so scaleY above 1 shows the bounds
        // check ran on an enlarged card.
        assertTrue(AppTestSupport.firstOf(home.moviesContainer, ImageCardView.class).getScaleY() > 1f);
    }

    @Test
    public void sideMenuOpensEverySection() {
        HomeScreen home = startHome();
        MenuHomeFragment menu = home.menuFragment;
        // icons and sections are parallel arrays: each click must record, as the next started
        // intent, the screen at the same index.
        View[] icons = {menu.iconSearch, menu.iconLiveTv, menu.iconRadio, menu.iconMovies, menu.iconRequest,
                menu.iconSeries, menu.iconFavorite, menu.iconSettings};
        Class<?>[] sections = {SearchScreen.class, LiveScreen.class, RadioScreen.class, MovieScreen.class,
                RequestScreen.class, SeriesScreen.class, FavoriteScreen.class, SettingsScreen.class};
        for (int i = 0; i < icons.length; i++) {
            icons[i].performClick();
            Intent started = app.getNextStartedActivity();
            assertEquals(sections[i].getName(), started.getComponent().getClassName());
        }

        // Exit shows the logout dialog and starts no activity, so no intent is left recorded.
        menu.iconExit.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(home.getFragmentManager().findFragmentByTag("LogoutFragment") instanceof LogOutFragment);
        assertNull(app.getNextStartedActivity());
    }

    /** By the remote alone: LEFT from the movie row reaches a menu icon, UP climbs the menu, CENTER opens Search, RIGHT closes it. */
    @Test
    public void remoteReachesTheMenuFromTheRowsAndOpensAnItem() {
        HomeScreen home = startHome();
        // Waits for the menu to be shown before any keys are sent.
        assertTrue(AppTestSupport.runUntil(() -> home.menuVisible, 5000));
        // One LEFT and then five UPs must end with iconSearch holding the window's focus.
        for (int key : new int[]{KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP}) {
            RemoteKeys.press(home, key);
        }
        assertEquals(home.menuFragment.iconSearch, home.getWindow().getDecorView().findFocus());
        RemoteKeys.press(home, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(SearchScreen.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        // RIGHT from the menu hides it, which menuVisible reports.
        RemoteKeys.press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertFalse(home.menuVisible);
    }

    /** A screen opened in Home's first two seconds stops Home before its timers add the movie row and the menu. */
    @Test
    public void homeLeftBeforeItsTimersEndGoesOnQuietly() {
        ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class).setup();
        screens.add(controller);
        // Pauses, saves state and stops Home at once, before its delayed work runs.
        controller.pause().saveInstanceState(new Bundle()).stop();
        // Advances the looper clock 3 seconds so that work due within Home's first two seconds
        // runs while Home is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertTrue(controller.get().homeMovieNewFragment != null);
    }

    /** The exit step: System.exit is refused by a trap for the length of the click, so the JVM goes on. */
    @Test
    public void logoutStoresTheRememberMeChoiceThenAsksToExit() {
        HomeScreen home = startHome();
        home.menuFragment.iconExit.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View dialog = ((LogOutFragment) home.getFragmentManager().findFragmentByTag("LogoutFragment")).getView();

        CheckBox rememberMe = dialog.findViewById(R.id.remeberMe);
        // Checked after sign-in; each click updates the stored preference at once, and three
        // clicks leave it unchecked.
        assertTrue(rememberMe.isChecked());
        rememberMe.performClick();
        assertFalse(new AppPreferences(home).getRememberMe());
        rememberMe.performClick();
        assertTrue(new AppPreferences(home).getRememberMe());
        rememberMe.performClick();
        assertFalse(new AppPreferences(home).getRememberMe());

        ExitTrap trap = new ExitTrap();
        try {
            // Installing a SecurityManager throws UnsupportedOperationException on JVMs that
            // disallow it, and the test is then skipped instead of failed.
            System.setSecurityManager(trap);
        } catch (UnsupportedOperationException e) {
            assumeTrue("this JVM allows no exit trap; the exit step stays untested", false);
        }
        try {
            // The trap records the exit code and throws, so the JVM keeps running; finally removes
            // the trap even if that exception propagates.
            dialog.findViewById(R.id.btnYes2).performClick();
        } finally {
            System.setSecurityManager(null);
        }
        // Exit was asked for with status 0, and by then both login status and remember-me are
        // stored as false.
        assertEquals(Integer.valueOf(0), trap.status);
        AppPreferences stored = new AppPreferences(home);
        assertFalse(stored.getLoginStatus());
        assertFalse(stored.getRememberMe());
    }

    @Test
    public void aSectionOpenedFromHomeAloneHandlesItsOwnClicksAndLoadEvents() {
        prefs.setLastMovieCategoryId(11);
        // commit() writes synchronously, so category 11 is stored before MovieScreen reads it.
        prefs.prefsEditor.commit();
        HomeScreen home = startHome();
        home.menuFragment.iconMovies.performClick();
        Intent open = app.getNextStartedActivity();
        // As on a device, the section covers Home and Home is stopped.
        screens.get(0).pause().stop();

        // Starts the section with the intent Home recorded, as the system would.
        ActivityController<MovieScreen> controller = Robolectric.buildActivity(MovieScreen.class, open).setup();
        screens.add(controller);
        MovieScreen movies = controller.get();
        // Waits up to 15 seconds for haveMovies, then for a focused view, so that CENTER has a
        // target.
        assertTrue(AppTestSupport.runUntil(() -> movies.haveMovies, 15000));
        assertTrue(AppTestSupport.runUntil(() -> movies.getWindow().getDecorView().findFocus() != null, 5000));
        RemoteKeys.press(movies, KeyEvent.KEYCODE_DPAD_CENTER);
        // CENTER adds the searchPlayer fragment inside MovieScreen and starts no activity, which
        // the null intent confirms.
        assertTrue(AppTestSupport.runUntil(() -> movies.getFragmentManager().findFragmentByTag("searchPlayer") != null, 5000));
        assertNull(app.getNextStartedActivity());

        // Should Home be returned to instead of started anew, its menu works again.
        screens.get(1).close();
        // Brings the stopped Home back through restart and resume, then checks that its menu
        // starts a screen again.
        screens.get(0).restart().resume();
        home.menuFragment.iconSeries.performClick();
        assertEquals(SeriesScreen.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    private static final class ExitTrap extends SecurityManager {
        /**
         * Code from the last refused exit, or null if exit was never called.
         */
        Integer status;

        /**
         * Allowing every permission keeps the installed manager from blocking anything else the
         * click does.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int code) {
            // Records the code before throwing, so the test can read it after the
            // SecurityException.
            status = code;
            throw new SecurityException("exit(" + code + ") refused in a test");
        }
    }
}
