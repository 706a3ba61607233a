/*
 * Robolectric tests of the movie details screen reached from Home, run against a local backend
 * that is started once for the whole class. Before each test the remote session and the EventBus
 * are reset, the user is signed in, and any stored favourite for the test movie is deleted, so
 * favourite state starts the same way each time. Details are opened in one of two ways: by
 * clicking Home's first movie card and reusing the intent Home sent, or by building that same
 * intent by hand. Either way, the test then waits until the favourite button exists. The player,
 * the track selector and the fragments are read through reflection and fragment tags. Every
 * controller the tests start goes into a list that is closed after the test.
 */
package com.zenvirio.tv.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.zenvirio.backend.BackendServer;
import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.R;
import com.zenvirio.tv.database.dao.FavoriteMovies;
import com.zenvirio.tv.reports.ReportMovieFragment;
import com.zenvirio.tv.subtitles.PlayerReceiveSubtitle;
import com.zenvirio.tv.subtitles.TrackMovieDialog;
import com.zenvirio.tv.trailer.TrailerFragmentPreview;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Movie details and playback from Home, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomePlayerTest {

    /**
     * Stream id of the first card in Home's movie row. clickFirstHomeMovie waits for Home's
     * focused streamId to equal it, and the favourite cleanup and the play-time tests are keyed on
     * it.
     */
    private static final int MOVIE = 2011;   // "The Clockwork Garden", mkv, with a trailer
    /**
     * Shared by the whole class. Only the report test reads it: it checks that the backend is
     * non-null, then counts the reports it has received.
     */
    private static BackendServer backend;
    /**
     * Controllers of every activity a test starts, so that closeScreens can tear each one down.
     * The play-time test adds its own controller here because it needs to pause and resume that
     * screen.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        backend = AppTestSupport.startBackend();
    }

    @Before
    public void signedInTv() {
        // Turns off touch mode so that key presses move focus, and clears the default EventBus
        // before anything can subscribe to it.
        RemoteKeys.tvSession();
        AppTestSupport.signIn(RuntimeEnvironment.getApplication());
        // With no stored favourite, the toggle test starts on "Add to list" and the cast test
        // finds a single row at index 0.
        AndPlayerApp.getInstance().getDatabase().favoriteMovieDao().deleteFavoriteMovie(MOVIE);
    }

    @After
    public void closeScreens() {
        // Takes each started activity through the rest of its lifecycle, in the order the
        // activities were started.
        screens.forEach(ActivityController::close);
    }

    private <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the activity it returns
        // is resumed and laid out.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Clicks the focused (first) card of Home's movie row and returns the intent Home starts. */
    private Intent clickFirstHomeMovie() {
        HomeScreen home = start(HomeScreen.class, null);
        // Waits up to 20 seconds for Home's focused streamId to reach MOVIE, so the CENTER press
        // below lands on that card.
        assertTrue(AppTestSupport.runUntil(() -> home.streamId == MOVIE, 20000));
        RemoteKeys.press(home, KeyEvent.KEYCODE_DPAD_CENTER);
        // Drains work the click posted to the main looper, so the started intent has been recorded
        // before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Robolectric records started activities instead of launching them. The intent is returned
        // so callers can start HomePlayer with exactly the extras Home sent.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomePlayer.class.getName(), open.getComponent().getClassName());
        return open;
    }

    /** Opens the details as Home does for a movie without a stored play time. */
    private HomePlayer openDetails() {
        // Same extras a card click produces when no play time is stored: there is no "resume"
        // extra, so the Play button reads "Play".
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HomePlayer.class);
        open.putExtra("movieId", MOVIE);
        open.putExtra("backScreen", "HomeScreen");
        return loaded(start(HomePlayer.class, open));
    }

    private static HomePlayer loaded(HomePlayer details) {
        // Treats a non-null btnAddToMyList as the sign that the details have loaded, polling for
        // up to 20 seconds.
        assertTrue(AppTestSupport.runUntil(() -> details.btnAddToMyList != null, 20000));
        return details;
    }

    private static SimpleExoPlayer player(HomePlayer details) {
        // The player is a private field of the screen, so it is read reflectively.
        return ReflectionHelpers.getField(details, "player");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void movieCardOpensTheDetailsAndPlayHandsTheStreamUrlToThePlayer() {
        Intent open = clickFirstHomeMovie();
        assertEquals(MOVIE, open.getIntExtra("movieId", 0));
        assertEquals("HomeScreen", open.getStringExtra("backScreen"));
        // With no stored play time, Home sends no resume flag, which is why Play-from-start stays
        // hidden below.
        assertFalse(open.hasExtra("resume"));

        HomePlayer details = loaded(start(HomePlayer.class, open));
        assertEquals("THE CLOCKWORK GARDEN", text(details.lblMovieTitles));
        // The genre and cast texts start with a space as the screen builds them, and these exact
        // strings keep that space.
        assertEquals(" Family Fantasy", text(details.lblGenre));
        assertEquals("1h41min", text(details.lblDuration));
        assertEquals("2024", text(details.lblYear));
        assertEquals("7.8", text(details.lblRates));
        assertEquals("Two cousins wind up the mechanical flowers in grandmother's garden.", text(details.lblMoviePlot));
        assertTrue(text(details.lblCast).endsWith(" Nia Rhodes Leo Park"));
        assertTrue(text(details.lblDirector).endsWith("Lotte Brenner"));
        assertEquals("Play", text(details.btnPlay));
        assertEquals(View.GONE, details.btnPlayFromStart.getVisibility());
        assertEquals(View.VISIBLE, details.btnWatchTrailer.getVisibility());

        details.btnPlay.performClick();
        SimpleExoPlayer player = player(details);
        // The URL joins the API base, a movie path with two account segments, the id and the .mkv
        // extension. Position 0 follows from there being no resume extra.
        assertEquals(AppEndpoint.serverApi + "movie/viewer1/secret1/2011.mkv",
                player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(((PlayerView) details.findViewById(R.id.player_view)).isControllerVisible());
        assertEquals(0, player.getCurrentPosition());
    }

    @Test
    public void trailerOpensThePreviewThroughTheExtractor() {
        HomePlayer details = openDetails();
        details.btnWatchTrailer.performClick();
        assertTrue(AppTestSupport.runUntil(() -> {
            // The fragment exists as soon as the click is handled, but its player is created
            // later, so the wait requires both, for up to 5 seconds.
            TrailerFragmentPreview trailer = (TrailerFragmentPreview) details.getFragmentManager().findFragmentByTag("MovieTrailerPreview");
            return trailer != null && ReflectionHelpers.getField(trailer, "player") != null;
        }, 5000));
        TrailerFragmentPreview trailer = (TrailerFragmentPreview) details.getFragmentManager().findFragmentByTag("MovieTrailerPreview");
        SimpleExoPlayer trailerPlayer = ReflectionHelpers.getField(trailer, "player");
        // The trailer plays a URL under the API's trailer path, and the title label is compared
        // case-insensitively by upper-casing it.
        assertEquals(AppEndpoint.serverApi + "trailer/vwx234YZA77.mp4", trailerPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals("THE CLOCKWORK GARDEN", text(trailer.getView().findViewById(R.id.lblMovieTitle)).toUpperCase());
        // Closes the preview before the details screen is used or closed.
        trailer.dismiss();
    }

    @Test
    public void trailerAndStoredFavouriteKeepTheWholeCast() {
        HomePlayer details = openDetails();
        details.btnWatchTrailer.performClick();
        // Only the preview's view is needed here, so one idle is used instead of waiting for the
        // trailer player.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TrailerFragmentPreview trailer = (TrailerFragmentPreview) details.getFragmentManager().findFragmentByTag("MovieTrailerPreview");
        // "Cast: " followed by the cast string, which itself begins with a space; hence the two
        // spaces.
        assertEquals("Cast:  Nia Rhodes Leo Park", text(trailer.getView().findViewById(R.id.lblCast2)));
        trailer.dismiss();

        details.btnAddToMyList.performClick();
        // The stored favourite keeps the same cast string, leading space included, as the details
        // label.
        assertEquals(" Nia Rhodes Leo Park", AndPlayerApp.getInstance().getDatabase().favoriteMovieDao().getFavoriteMovies(MOVIE).get(0).cast);
    }

    @Test
    public void reportAfterAPlaybackErrorReachesTheBackend() {
        // Fails early with this message if the backend did not start, since the report count below
        // needs it.
        assertNotNull("the backend replacement runs in this sandbox", backend);
        HomePlayer details = openDetails();
        details.btnPlay.performClick();   // the backend serves no media: the player reports an error
        // The report button appears once playback has failed; polls for up to 10 seconds.
        assertTrue(AppTestSupport.runUntil(() -> details.btnSendReport.getVisibility() == View.VISIBLE, 10000));
        // Reports already stored are counted first, because the backend lives for the whole class
        // and other tests may also send reports.
        int before = backend.reports().size();

        details.btnSendReport.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View dialog = ((ReportMovieFragment) details.getFragmentManager().findFragmentByTag("ReportMovieFragment")).getView();
        // Ticks the video-problem box; the sent message is later expected to contain "Video
        // Problem".
        dialog.findViewById(R.id.chVideo).performClick();
        dialog.findViewById(R.id.btnSend).performClick();
        // A visible lblResponse marks the backend's reply, so the report is stored before the list
        // is read.
        assertTrue(AppTestSupport.runUntil(() -> dialog.findViewById(R.id.lblResponse).getVisibility() == View.VISIBLE, 10000));

        List<JsonObject> reports = backend.reports();
        assertEquals(before + 1, reports.size());
        // The new report is appended, so it sits at index before.
        JsonObject sent = reports.get(before);
        // userId 1 comes from the signed-in test account, and "vods" is the stream type sent for a
        // movie.
        assertEquals(1, sent.get("userId").getAsInt());
        assertEquals("vods", sent.get("streamType").getAsString());
        assertEquals("The Clockwork Garden", sent.get("streamTitle").getAsString());
        assertTrue(sent.get("message").getAsString().contains("Video Problem"));
    }

    @Test
    public void optionsOpensTheTrackDialogWithThePlayersTracks() throws IOException {
        // try-with-resources restores the proxy selector and stops the local server even when an
        // assertion fails.
        try (MediaForMovies media = new MediaForMovies()) {
            HomePlayer details = openDetails();
            details.btnPlay.performClick();
            // Waits up to 20 seconds for the options button to become enabled, which the test uses
            // as the sign that the WAV's tracks have been read.
            assertTrue(AppTestSupport.runUntil(() -> details.btnOptions.isEnabled(), 20000));
            SimpleExoPlayer player = player(details);
            DefaultTrackSelector selector = ReflectionHelpers.getField(details, "trackSelector");

            details.btnOptions.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            TrackMovieDialog dialog = (TrackMovieDialog) details.getFragmentManager().findFragmentByTag("trackMovieDialog");
            // The dialog must hold the screen's own selector so that its choices reach this
            // player.
            assertSame(selector, dialog.trackSelector);
            // Opening the dialog pauses playback. The one-channel WAV yields exactly one audio
            // track, and the subtitle list begins with a "NO SUBTITLE" entry.
            assertFalse(player.getPlayWhenReady());
            assertEquals(1, dialog.trackAudioList.size());
            assertEquals("NO SUBTITLE", dialog.trackSubtitleList.get(0).getTrackName());

            assertTrue(AppTestSupport.runUntil(() -> dialog.tracksAudios.getChildCount() > 0, 5000));
            // Choosing the audio entry resumes playback and sets a selection override on renderer
            // index 1's track groups.
            dialog.tracksAudios.getChildAt(0).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(player.getPlayWhenReady());
            MappingTrackSelector.MappedTrackInfo tracks = selector.getCurrentMappedTrackInfo();
            assertTrue(selector.getParameters().hasSelectionOverride(1, tracks.getTrackGroups(1)));

            // What the dialog posts for "SUBTITLE OFF" turns off the text renderer, whatever its index.
            EventBus.getDefault().post(new PlayerReceiveSubtitle(60000, true, 100));
            // Scans renderer indices until it finds the first one whose type is text, instead of
            // assuming a fixed order.
            int text = 0;
            while (tracks.getRendererType(text) != C.TRACK_TYPE_TEXT) text++;
            assertTrue(selector.getParameters().getRendererDisabled(text));
            assertTrue(selector.getParameters().hasSelectionOverride(1, tracks.getTrackGroups(1)));   // the audio choice stays
        }
    }

    @Test
    public void favouriteToggleChangesTheTableAndTheButton() {
        HomePlayer details = openDetails();
        assertEquals("Add to list", text(details.btnAddToMyList));

        details.btnAddToMyList.performClick();
        // The DAO is read right after the click without waiting, so the insert has to be done
        // synchronously.
        List<FavoriteMovies> stored = AndPlayerApp.getInstance().getDatabase().favoriteMovieDao().getFavoriteMovies(MOVIE);
        assertEquals(1, stored.size());
        assertEquals("The Clockwork Garden", stored.get(0).movieTitle);
        // The extension is stored with its leading dot, and the year is stored as an Integer.
        assertEquals(".mkv", stored.get(0).extension);
        assertEquals(Integer.valueOf(2024), stored.get(0).movieYear);
        assertEquals("Remove from list", text(details.btnAddToMyList));

        // A second details screen for the same movie reads the stored favourite and starts on
        // "Remove from list".
        HomePlayer again = openDetails();
        assertEquals("Remove from list", text(again.btnAddToMyList));
        again.btnAddToMyList.performClick();
        assertTrue(AndPlayerApp.getInstance().getDatabase().favoriteMovieDao().getFavoriteMovies(MOVIE).isEmpty());
        assertEquals("Add to list", text(again.btnAddToMyList));
    }

    @Test
    public void storedPlayTimeMakesResumeAndFromStartGoesBackToZero() {
        // Stores 60000 ms for the movie before Home opens it, so the card click adds resume=true.
        AppUtils.setMoviePlayTime(String.valueOf(MOVIE), 60000L, RuntimeEnvironment.getApplication());
        Intent open = clickFirstHomeMovie();
        assertTrue(open.getBooleanExtra("resume", false));

        // Built here instead of through start() because the test needs the controller to pause and
        // resume the screen.
        ActivityController<HomePlayer> controller = Robolectric.buildActivity(HomePlayer.class, open).setup();
        screens.add(controller);
        HomePlayer details = loaded(controller.get());
        assertEquals("Resume", text(details.btnPlay));
        assertEquals(View.VISIBLE, details.btnPlayFromStart.getVisibility());

        details.btnPlay.performClick();
        // Play seeks straight to the stored 60000 ms.
        assertEquals(60000, player(details).getCurrentPosition());
        // Waits for the playback error before leaving the screen, so the position is no longer
        // advancing when it is saved.
        assertTrue(AppTestSupport.runUntil(() -> details.btnSendReport.getVisibility() == View.VISIBLE, 10000));
        controller.pause();   // leaving the screen keeps the position
        assertEquals(60000, AppUtils.getMoviePlayTime(String.valueOf(MOVIE), details));
        controller.resume();

        details.btnPlayFromStart.performClick();
        // From-start resets the stored play time to 0 and replays the same single media item from
        // 0, without queueing a second item.
        assertEquals(0, AppUtils.getMoviePlayTime(String.valueOf(MOVIE), details));
        assertEquals(0, player(details).getCurrentPosition());
        assertEquals(1, player(details).getMediaItemCount());
    }

    /**
     * The backend replacement serves no media. For the track dialog the player needs real tracks:
     * while this is open, requests for movie/... go through a proxy that answers with a short WAV.
     */
    private static final class MediaForMovies implements AutoCloseable {
        /**
         * Loopback server; port 0 lets the OS choose a free port, which is later read back through
         * getAddress().
         */
        private final HttpServer server;
        /**
         * Captured at construction so that close() can put it back.
         */
        private final ProxySelector previous = ProxySelector.getDefault();

        MediaForMovies() throws IOException {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            // Every path gets the same WAV with status 200, and its exact length is sent as the
            // response length.
            server.createContext("/", exchange -> {
                byte[] wav = wav();
                exchange.sendResponseHeaders(200, wav.length);
                exchange.getResponseBody().write(wav);
                exchange.close();
            });
            server.start();
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    // Only URIs whose path starts with /movie/ go through the local server as an
                    // HTTP proxy, whatever host the stream URL names. The trailer and API requests
                    // connect directly.
                    return List.of(uri.getPath().startsWith("/movie/") ? new Proxy(Proxy.Type.HTTP, server.getAddress()) : Proxy.NO_PROXY);
                }

                // A failed proxy connection is ignored here and surfaces only through the request
                // itself.
                @Override
                public void connectFailed(URI uri, SocketAddress address, IOException e) {
                }
            });
        }

        /** One second of 8 kHz mono 16-bit silence. */
        private static byte[] wav() {
            // 8000 samples per second × 1 channel × 2 bytes per sample gives 16000 data bytes for
            // one second.
            int bytes = 16000;
            // 44 bytes is the canonical PCM WAV header, and RIFF fields are little-endian.
            ByteBuffer b = ByteBuffer.allocate(44 + bytes).order(ByteOrder.LITTLE_ENDIAN);
            // RIFF size is 36 + data: 4 bytes for WAVE, 24 for the fmt chunk and 8 for the data
            // chunk header. Then come fmt size 16, PCM format 1, 1 channel, 8000 Hz, byte rate
            // 16000, block align 2, 16 bits, and the data length.
            b.put("RIFF".getBytes()).putInt(36 + bytes).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                    .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                    .put("data".getBytes()).putInt(bytes);
            // The 16000 data bytes are left as the buffer's zero fill, which is silence.
            return b.array();
        }

        @Override
        public void close() {
            // Restores the selector before stopping, so later requests in the JVM are not routed
            // to a stopped server.
            ProxySelector.setDefault(previous);
            server.stop(0);
        }
    }
}
