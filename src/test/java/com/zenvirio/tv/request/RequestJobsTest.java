/*
 * Exercises the movie and series request screens reached from the request hub, against one backend
 * started for the class whose stored requests are read back through requestsFor. Helpers open each
 * screen from the intent the hub started, type a term and submit it with Done, and find request
 * dialogs by their fragment tag before pressing send. Every controller opened through open is kept
 * in opened and torn down after each test. Tests cover online hits, manual title and year
 * requests, the catalogue-first rule, per-client counts, a refusal after the allowance ran out,
 * and a failing key or server address.
 */
package com.zenvirio.tv.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.leanback.widget.ImageCardView;

import com.google.gson.JsonObject;
import com.zenvirio.backend.BackendServer;
import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.R;
import com.zenvirio.tv.reports.ReportModels;
import com.zenvirio.tv.request.fragment.MovieImdbFragment;
import com.zenvirio.tv.request.fragment.SeriesImdbFragment;
import com.zenvirio.tv.search.MovieSearchScreen;
import com.zenvirio.tv.search.SeriesSearchScreen;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** RequestScreen -> movie / series requests: local look-up, online search, request dialogs, counts. */
@RunWith(RobolectricTestRunner.class)
public class RequestJobsTest {

    /**
     * Static so the class-wide setup can assign it, and so requestsFor can read every request the
     * backend has stored across all tests.
     */
    private static BackendServer backend;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        backend = AppTestSupport.startBackend();
    }

    @After
    public void leaveScreens() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    /**
     * setup takes the screen through create, start and resume. The controller is recorded so the
     * screen is torn down after the test.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Opens the request screen the hub's button starts and waits for its counts to arrive. */
    private <T extends Activity> T openFromHub(int button, Class<T> screen) {
        // The default sign-in is the user whose requests the tests read back as user 1.
        AppTestSupport.signIn(RuntimeEnvironment.getApplication());
        RequestScreen hub = open(RequestScreen.class, null);
        hub.findViewById(button).performClick();
        // The hub's click only records the intent it started. That intent is checked for the
        // expected class and then built here, so its extras reach the screen.
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T s = open(screen, next);
        // The search field turns visible once the counts have loaded and allow searching.
        // requestCountsGateTheRequests shows it staying invisible when no requests are left.
        assertTrue(AppTestSupport.runUntil(() -> s.findViewById(R.id.txtSearch).getVisibility() == View.VISIBLE, 15000));
        return s;
    }

    /** Leaves a screen the way CLEAR_TASK does: it stops and is destroyed. */
    private void leave(Class<? extends Activity> screen) {
        // Builds a fresh instance and runs its whole lifecycle to destroy, without keeping the
        // controller in opened.
        Robolectric.buildActivity(screen).setup().pause().stop().destroy();
    }

    private static void search(Activity screen, String term) {
        EditText field = screen.findViewById(R.id.txtSearch);
        field.setText(term);
        // The search is started by the editor's Done action, as a remote's Done key would start
        // it.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }


    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int count(Activity a, int id) {
        // Every non-digit is stripped, so "REQUESTED :3" gives 3. A label with no digits would
        // throw NumberFormatException.
        return Integer.parseInt(AppTestSupport.text(a, id).replaceAll("\\D", ""));
    }

    private static List<JsonObject> requestsFor(int user, String kind) {
        // Matches on the stored JSON fields userId and kind. A stored request lacking either field
        // would throw here.
        return backend.requests().stream().filter(r -> r.get("userId").getAsInt() == user
                && r.get("kind").getAsString().equals(kind)).collect(Collectors.toList());
    }

    /** Finds the online hit, opens its request dialog and sends it; returns the dialog's view. */
    private static View requestFirstOnlineHit(Activity screen, String dialogTag) {
        // Both request screens place their online hits as cards in the same container id.
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.firstOf(screen.findViewById(R.id.containerMoviesr), ImageCardView.class) != null, 15000));
        AppTestSupport.firstOf(screen.findViewById(R.id.containerMoviesr), ImageCardView.class).performClick();
        // This wait is not asserted. If the dialog never appears, the failure shows up on the next
        // line as a NullPointerException from getView.
        AppTestSupport.runUntil(() -> screen.getFragmentManager().findFragmentByTag(dialogTag) != null, 2000);
        View dialog = ((DialogFragment) screen.getFragmentManager().findFragmentByTag(dialogTag)).getView();
        dialog.findViewById(R.id.btnSendReportas).performClick();
        return dialog;
    }

    @Test
    public void movieRequestSearchesOnlineAndSendsTheHit() {
        MovieRequestScreen screen = openFromHub(R.id.btnMovieRequest, MovieRequestScreen.class);
        // The counts are read before sending, so the checks are relative. A client showing 0
        // requested and 5 remaining should show 1 and 4 after one send.
        int requested = count(screen, R.id.txtRequested), remaining = count(screen, R.id.txtRemaining);
        search(screen, "Glass");
        View dialog = requestFirstOnlineHit(screen, "MovieImdbReqDialog");
        // The dialog shows the title upper-cased, while the backend stores it as sent: "The Glass
        // Meridian".
        assertEquals("THE GLASS MERIDIAN", text(dialog, R.id.movieTitles));

        // The send's answer and the refreshed counts arrive asynchronously, so the test waits on
        // the count before reading the answer label.
        assertTrue(AppTestSupport.runUntil(() -> count(screen, R.id.txtRequested) == requested + 1, 15000));
        assertEquals(" MOVIE REQUEST IS  SENT", text(dialog, R.id.lblResponses));
        assertEquals(remaining - 1, count(screen, R.id.txtRemaining));
        // Requests pile up on the shared backend across tests, so the last one stored for user 1
        // of this kind is the one just sent.
        JsonObject sent = requestsFor(1, "movie").get(requestsFor(1, "movie").size() - 1);
        assertEquals("The Glass Meridian", sent.get("streamTitle").getAsString());
        assertEquals("requested movie", sent.get("streamType").getAsString());
    }

    @Test
    public void seriesRequestSearchesOnlineAndSendsTheHit() {
        SeriesRequestScreen screen = openFromHub(R.id.btnSeriesRequest, SeriesRequestScreen.class);
        int requested = count(screen, R.id.txtRequested2), remaining = count(screen, R.id.txtRemaining2);
        search(screen, "Patrol");
        View dialog = requestFirstOnlineHit(screen, "SeriesImdbReqDialog");
        assertEquals("HARBOR PATROL", text(dialog, R.id.movieTitles));

        assertTrue(AppTestSupport.runUntil(() -> count(screen, R.id.txtRequested2) == requested + 1, 15000));
        assertEquals(" SERIES REQUEST IS  SENT", text(dialog, R.id.lblResponses));
        assertEquals(remaining - 1, count(screen, R.id.txtRemaining2));
        JsonObject sent = requestsFor(1, "series").get(requestsFor(1, "series").size() - 1);
        assertEquals("Harbor Patrol", sent.get("streamTitle").getAsString());
        assertEquals("requested series", sent.get("streamType").getAsString());
    }

    /** The manual dialogs send the typed title and year. */
    @Test
    public void manualDialogsSendTheTypedRequest() {
        MovieRequestScreen movies = openFromHub(R.id.btnMovieRequest, MovieRequestScreen.class);
        // A manual request is stored with the message title--year, for example "Quiet Fox--2019".
        typeManualRequest(movies, R.id.btnManualRequestT, "MovieManualReqDialog", "Quiet Fox", "2019");
        assertTrue(requestsFor(1, "movie").stream().anyMatch(r -> r.get("message").getAsString().equals("Quiet Fox--2019")));
        // Tears down the hub and movie screen before a new hub opens the series screen.
        leaveScreens();

        SeriesRequestScreen series = openFromHub(R.id.btnSeriesRequest, SeriesRequestScreen.class);
        typeManualRequest(series, R.id.btnSeriesRes, "SeriesManualReqDialog", "Slow Tide", "2021");
        assertTrue(requestsFor(1, "series").stream().anyMatch(r -> r.get("message").getAsString().equals("Slow Tide--2021")
                && r.get("streamTitle").getAsString().equals("Slow Tide")));
    }

    /** A blocked title typed without Next does not let the year be reached: the title's check comes first. */
    @Test
    public void aTitleNotYetCheckedKeepsTheYearClosed() {
        SeriesRequestScreen series = openFromHub(R.id.btnSeriesRequest, SeriesRequestScreen.class);
        View dialog = openManualRequest(series, R.id.btnSeriesRes, "SeriesManualReqDialog");
        ((EditText) dialog.findViewById(R.id.txtMovieManual)).setText("Essex Boys");
        assertFalse(dialog.findViewById(R.id.txtMovieYear).requestFocus());
    }

    /** The app left while a sent request's answer still shows: the dialog's timer closes it after the screen stopped. */
    @Test
    public void anAnswerStillShowingWhenTheAppIsLeftClosesAfterTheStop() {
        MovieRequestScreen movies = openFromHub(R.id.btnMovieRequest, MovieRequestScreen.class);
        View dialog = sendManualRequest(movies, R.id.btnManualRequestT, "MovieManualReqDialog", "Quiet Fox", "2019");
        // " SENT" also matches " NOT  SENT", so this waits for either answer.
        assertTrue(AppTestSupport.runUntil(() -> text(dialog, R.id.lblResponses).contains(" SENT"), 15000));

        // Removed from opened so leaveScreens does not stop it a second time. It is destroyed by
        // hand at the end.
        ActivityController<?> screen = opened.remove(opened.size() - 1);
        // Saving instance state after stop mirrors the app going to the background. The dialog
        // must then still be able to close itself.
        screen.pause().stop().saveInstanceState(new Bundle());
        // Advances the main looper by six seconds so the dialog's timer fires after the stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(movies.getFragmentManager().findFragmentByTag("MovieManualReqDialog"));
        screen.destroy();
    }

    private static View openManualRequest(Activity screen, int button, String tag) {
        screen.findViewById(button).performClick();
        AppTestSupport.runUntil(() -> screen.getFragmentManager().findFragmentByTag(tag) != null, 2000);
        return ((DialogFragment) screen.getFragmentManager().findFragmentByTag(tag)).getView();
    }

    /** Opens the manual dialog, types the title (Next) and year (Done) and presses send; returns the dialog's view. */
    private static View sendManualRequest(Activity screen, int button, String tag, String title, String year) {
        View dialog = openManualRequest(screen, button, tag);
        EditText name = dialog.findViewById(R.id.txtMovieManual), date = dialog.findViewById(R.id.txtMovieYear);
        name.setText(title);
        // Next runs the title's check and lets the year field be reached. Done on the year follows
        // before send is pressed.
        name.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        date.setText(year);
        date.onEditorAction(EditorInfo.IME_ACTION_DONE);
        dialog.findViewById(R.id.btnSendReportas).performClick();
        return dialog;
    }

    private static void typeManualRequest(Activity screen, int button, String tag, String title, String year) {
        sendManualRequest(screen, button, tag, title, year);
        // A dialog that closes itself within 15 seconds of sending counts as a finished request.
        assertTrue(AppTestSupport.runUntil(() -> screen.getFragmentManager().findFragmentByTag(tag) == null, 15000));
    }

    /**
     * A term already in the catalogue can't be requested and starts no online search; a term that is
     * not there starts the online search, even after the other search and request screens were left.
     */
    @Test
    public void catalogueFirstThenOnlineSearch() {
        // Each of the four screens is opened and destroyed first. This proves the later online
        // search still starts after they were left.
        leave(MovieSearchScreen.class);
        leave(SeriesSearchScreen.class);
        leave(SeriesRequestScreen.class);
        leave(MovieRequestScreen.class);
        MovieRequestScreen screen = openFromHub(R.id.btnMovieRequest, MovieRequestScreen.class);

        search(screen, "Iron");
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.text(screen, R.id.lblTotalMovie).length() > 0, 15000));
        // A condition that is always false turns runUntil into a fixed three-second wait. Any
        // online search that might wrongly start has time to show before the checks.
        AppTestSupport.runUntil(() -> false, 3000);
        assertEquals("TOTAL MOVIE : 1", AppTestSupport.text(screen, R.id.lblTotalMovie));
        assertEquals("CAN'T REQUEST  THIS MOVIE .", AppTestSupport.text(screen, R.id.lblSearchError));
        // A null online fragment proves a catalogue hit started no online search.
        assertNull(screen.movieImdbFragment);

        search(screen, "Midnight");
        assertTrue(AppTestSupport.runUntil(() -> screen.movieImdbFragment != null
                && AppTestSupport.firstOf(screen.findViewById(R.id.containerMoviesr), ImageCardView.class) != null, 15000));
        // Focusing a card fills the title label. The short wait lets that update run.
        AppTestSupport.firstOf(screen.findViewById(R.id.containerMoviesr), ImageCardView.class).requestFocus();
        AppTestSupport.runUntil(() -> false, 300);
        assertEquals("THE MIDNIGHT BAKER", AppTestSupport.text(screen, R.id.lblMoviesTitles));
    }

    /** Counts are per client and per kind; with none left a screen offers no search and no manual request. */
    @Test
    public void requestCountsGateTheRequests() {
        // Client 7 gets its own counts, so requests sent as user 1 in other tests do not affect
        // them.
        AppTestSupport.signIn(RuntimeEnvironment.getApplication()).setClientId(7);
        // All three series sends are used before the screen opens, so it shows 3 requested, 3
        // pending and 0 remaining.
        useSeriesAllowance(7);

        SeriesRequestScreen series = open(SeriesRequestScreen.class, null);
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.text(series, R.id.txtRequested2).equals("REQUESTED :3"), 15000));
        assertEquals("PENDING :3", AppTestSupport.text(series, R.id.txtPending2));
        assertEquals("REMAINING :0", AppTestSupport.text(series, R.id.txtRemaining2));
        assertEquals("NO CREDITS LEFT ! CAN'T  REQUEST  ANY  SERIES", AppTestSupport.text(series, R.id.lblMessage));
        assertEquals(View.INVISIBLE, series.findViewById(R.id.txtSearch).getVisibility());
        assertFalse(series.findViewById(R.id.btnSeriesRes).isEnabled());

        // The movie counts of the same client are untouched, showing 0 requested and 5 remaining,
        // so counts are kept per kind.
        MovieRequestScreen movies = open(MovieRequestScreen.class, null);
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.text(movies, R.id.txtRemaining).equals("REMAINING :5"), 15000));
        assertEquals("REQUESTED :0", AppTestSupport.text(movies, R.id.txtRequested));
        assertEquals(View.VISIBLE, movies.findViewById(R.id.txtSearch).getVisibility());
        assertTrue(movies.findViewById(R.id.btnManualRequestT).isEnabled());
    }

    /** The series allowance (3 a month) used up by sends of the client's own, as from another screen. */
    private static void useSeriesAllowance(int user) {
        // Sends through the app's own client and key, as another screen of the same client would.
        ApiClientRequest api = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
        for (int i = 0; i < 3; i++) {
            ReportModels body = new ReportModels();
            body.setUserId(user);
            body.setStreamType("requested series");
            body.setStreamTitle("Series " + i);
            try {
                // execute is a synchronous call. Each of the three sends must succeed, which
                // matches the monthly allowance of 3.
                assertTrue(api.sendRequest(AppEndpoint.serverApiKeys, body).execute().isSuccessful());
            } catch (java.io.IOException e) {
                // The IOException is rethrown as an AssertionError so the helper needs no throws
                // clause.
                throw new AssertionError(e);
            }
        }
    }

    /** A request the backend refuses, the allowance having run out since the screen opened, says NOT SENT. */
    @Test
    public void aRefusedRequestSaysNotSent() {
        // Client 8 starts with fresh counts, so the screen opens with search allowed before the
        // allowance is used up behind it.
        AppTestSupport.signIn(RuntimeEnvironment.getApplication()).setClientId(8);
        SeriesRequestScreen screen = open(SeriesRequestScreen.class, null);
        assertTrue(AppTestSupport.runUntil(() -> screen.findViewById(R.id.txtSearch).getVisibility() == View.VISIBLE, 15000));
        useSeriesAllowance(8);

        search(screen, "Patrol");
        View dialog = requestFirstOnlineHit(screen, "SeriesImdbReqDialog");
        assertTrue(AppTestSupport.runUntil(() -> text(dialog, R.id.lblResponses).contains(" SENT"), 15000));
        assertEquals(" SERIES REQUEST IS NOT  SENT", text(dialog, R.id.lblResponses));
        // Only the three allowance sends are stored; the refused request added none.
        assertEquals(3, requestsFor(8, "series").size());
    }

    /**
     * When the counts can't be read the screen says so and searches nothing; when the online search
     * can't be made it answers once, "not found on internet", and doesn't start over.
     */
    @Test
    public void errorPaths() {
        AppTestSupport.signIn(RuntimeEnvironment.getApplication());
        failingBackend(MovieRequestScreen.class);
        failingBackend(SeriesRequestScreen.class);
    }

    private void failingBackend(Class<? extends Activity> type) {
        // Both static endpoints are saved so the finally block restores them even when an
        // assertion fails, since later tests share them.
        String key = AppEndpoint.serverApiKeys, server = AppEndpoint.serverApi;
        try {
            // With the empty key the count request fails, so the screen shows its error instead of
            // enabling search.
            AppEndpoint.serverApiKeys = "";
            Activity screen = open(type, null);
            assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.text(screen, R.id.lblSearchError).length() > 0, 15000));
            // An extra fixed wait makes sure nothing replaces the error or fills the results
            // afterwards.
            AppTestSupport.runUntil(() -> false, 3000);
            assertTrue(AppTestSupport.text(screen, R.id.lblSearchError), AppTestSupport.text(screen, R.id.lblSearchError).startsWith("SOMETHING WENT WRONG"));
            assertNull(screen.getFragmentManager().findFragmentById(R.id.containerMoviesr));
            leaveScreens();
            // The key is restored before the second screen opens so its counts load normally.
            AppEndpoint.serverApiKeys = key;

            Activity again = open(type, null);
            assertTrue(AppTestSupport.runUntil(() -> again.findViewById(R.id.txtSearch).getVisibility() == View.VISIBLE, 15000));
            // The address is broken only after the counts have loaded, so only the online search
            // fails.
            AppEndpoint.serverApi = "no address";
            search(again, "Glass");
            assertTrue(AppTestSupport.runUntil(() -> online(again) != null, 15000));
            // The first online fragment is kept. After five more seconds the same instance must be
            // there, proving the search did not start over.
            Fragment first = online(again);
            AppTestSupport.runUntil(() -> false, 5000);
            assertSame(first, online(again));
            assertTrue(AppTestSupport.text(again, R.id.lblMessage), AppTestSupport.text(again, R.id.lblMessage).endsWith("FOUND ON INTERNET "));
        } finally {
            AppEndpoint.serverApiKeys = key;
            AppEndpoint.serverApi = server;
            leaveScreens();
        }
    }

    private static Fragment online(Activity screen) {
        Fragment f = screen.getFragmentManager().findFragmentById(R.id.containerMoviesr);
        // Only the two online-result fragment types count. Anything else in the container gives
        // null.
        return f instanceof MovieImdbFragment || f instanceof SeriesImdbFragment ? f : null;
    }
}
