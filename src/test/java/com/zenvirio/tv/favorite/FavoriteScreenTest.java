/*
 * Tests the favourites hub and the players it opens. Each test runs on a freshly built
 * FavoriteScreen, with a signed-in account and emptied favourites tables, and the hub is torn down
 * afterwards. Movies and shows are written straight into Room, the way detail screens store them.
 * Menu clicks or remote keys then open a tab, and the test polls the main looper for the card and
 * its preview. From there it clicks through to the movie player dialog or to the SeriesDetails
 * intent. Some tests point AppEndpoint.serverApi at a second backend and restore it in finally;
 * others read ExoPlayer and its track selector by reflection, through helpers from
 * FavoriteLiveTest.
 */
package com.zenvirio.tv.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.ImageCardView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.zenvirio.backend.BackendServer;
import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.R;
import com.zenvirio.tv.database.FlexRoomDatabase;
import com.zenvirio.tv.database.dao.FavoriteChannel;
import com.zenvirio.tv.database.dao.FavoriteMovies;
import com.zenvirio.tv.database.dao.FavoriteShow;
import com.zenvirio.tv.favorite.fragment.XstreamMovieFavoriteFragment;
import com.zenvirio.tv.home.RemoteKeys;
import com.zenvirio.tv.models.series.ResponseSeries;
import com.zenvirio.tv.series.SeriesDetails;
import com.zenvirio.tv.subtitles.TrackMovieDialog;
import com.zenvirio.tv.trailer.TrailerFragmentPreview;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Favourites hub: the menu opens the movie and series tabs over what the Room store holds. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteScreenTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * The Robolectric application, used for preferences, saved play times, strings and the queue
     * of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private FlexRoomDatabase db;
    private ActivityController<FavoriteScreen> hub;

    /**
     * The tables are emptied before the hub is built, so the hub never shows rows left by an
     * earlier test.
     */
    @Before
    public void signedInWithEmptyStore() {
        AppTestSupport.signIn(app);
        db = AndPlayerApp.getInstance().getDatabase();
        db.favoriteChannelDao().deleteAllChannel();
        db.favoriteMovieDao().deleteAllMovies();
        db.favoriteShowDao().deleteAllShow();
        // setup runs create through resume, so the menu fragment is ready to be clicked.
        hub = Robolectric.buildActivity(FavoriteScreen.class).setup();
    }

    @After
    public void closeHub() {
        // Tears down the hub from the @Before; tests that start other activities close those
        // themselves.
        hub.pause().stop().destroy();
    }

    @Test
    public void moviesTabPreviewsAndOpensThePlayer() throws Exception {
        storeMovie(2001, "Iron Harbor");
        // A saved position of 60000 ms for id "2001", which the Resume label and the start
        // position checked below depend on.
        AppUtils.setMoviePlayTime("2001", 60000, app);
        FavoriteScreen screen = hub.get();
        screen.menuFragment.iconMovie.performClick();
        // Polls up to 10 s for exactly one card, the stored movie.
        ImageCardView card = onlyCard(screen);

        card.requestFocus();
        // Focusing the card fills the preview, which shows the title in upper case.
        assertTrue(AppTestSupport.runUntil(() -> "IRON HARBOR".equals(text(screen.findViewById(R.id.previewContainer), R.id.lblMovieTitle)), 5000));

        card.performClick();
        // The click shows FavoriteMoviePlayer on the framework fragment manager under the tag
        // searchPlayerDialog.
        assertTrue(AppTestSupport.runUntil(() -> screen.getFragmentManager().findFragmentByTag("searchPlayerDialog") != null, 5000));
        FavoriteMoviePlayer player = (FavoriteMoviePlayer) screen.getFragmentManager().findFragmentByTag("searchPlayerDialog");
        // The title is filled only when the movie's details come back from the backend, hence the
        // longer wait.
        assertTrue(AppTestSupport.runUntil(() -> player.lblMovieTitles.getText().length() > 0, 10000));
        assertEquals("IRON HARBOR", player.lblMovieTitles.getText().toString());
        // Resume appears because a position was saved for this id.
        assertEquals("Resume", player.btnPlayMovies.getText().toString());

        player.btnWatchTrailer.performClick();
        // This wait is not asserted; the next line fails if the trailer fragment never appeared.
        AppTestSupport.runUntil(() -> screen.getFragmentManager().findFragmentByTag("MovieTrailerPreview") != null, 3000);
        assertTrue(screen.getFragmentManager().findFragmentByTag("MovieTrailerPreview") instanceof TrailerFragmentPreview);
        ((TrailerFragmentPreview) screen.getFragmentManager().findFragmentByTag("MovieTrailerPreview")).dismiss();

        // Pressed on a movie already stored, the button deletes the favourite, and its label goes
        // back to the add text.
        player.btnAddToMyList.performClick();
        assertTrue(db.favoriteMovieDao().getFavoriteMovies(2001).isEmpty());
        assertEquals(app.getString(R.string.AddTo), player.btnAddToMyList.getText().toString());

        player.btnPlayMovies.performClick();
        SimpleExoPlayer exo = FavoriteLiveTest.field(player, "player");
        // The path is movie, username, password, then the id with the stored extension ".mp4".
        assertEquals(AppEndpoint.serverApi + "movie/viewer1/secret1/2001.mp4", exo.getCurrentMediaItem().playbackProperties.uri.toString());
        // Playback starts at the 60000 ms saved before the player opened.
        assertEquals(60000, exo.getCurrentPosition());
    }

    @Test
    public void seriesTabPreviewsAndOpensSeriesDetails() {
        // List fields are stored in their string form, such as genre "[Crime, Drama]".
        FavoriteShow show = new FavoriteShow();   // as SeriesDetails stores it
        show.seriesId = 4001;
        show.title = "Dockside";
        show.seasonNum = 2;
        show.catId = 21;
        show.cover = show.coverBig = show.backdropPath = "";
        show.genre = "[Crime, Drama]";
        show.plot = "Detectives on the night shift at a busy port.";
        show.cast = "[Vera Holt, Sam Achebe]";
        show.rating = 8;
        show.director = "Ruth Adair";
        show.releaseDate = "2020-01-15";
        show.tmdbId = 661974;
        show.youtubeTrailer = "";
        db.favoriteShowDao().insertFavoriteShow(show);

        FavoriteScreen screen = hub.get();
        screen.menuFragment.iconSeries.performClick();
        ImageCardView card = onlyCard(screen);
        card.requestFocus();
        assertTrue(AppTestSupport.runUntil(() -> "DOCKSIDE".equals(text(screen.findViewById(R.id.previewContainer), R.id.lblMovieTitle)), 5000));

        card.performClick();
        // A click starts SeriesDetails as an activity; Robolectric records the intent without
        // launching it.
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(SeriesDetails.class.getName(), details.getComponent().getClassName());
        // The show travels as a serialized ResponseSeries under seriesShared, with its id also as
        // a separate int extra.
        ResponseSeries shared = (ResponseSeries) details.getSerializableExtra("seriesShared");
        assertEquals(4001, details.getIntExtra("seriesId", 0));
        assertEquals(Integer.valueOf(4001), shared.getId());
        // The stored genre string comes back as a single list element; it is not split on the
        // comma.
        assertEquals(Collections.singletonList("[Crime, Drama]"), shared.getGenre());
        assertEquals("FavoriteScreen", details.getStringExtra("backScreen"));
    }

    @Test
    public void screensStillHearTheirMenusAfterAReturn() throws Exception {
        // Takes the hub through stop and restart without recreating it, as a return from another
        // activity would.
        hub.pause().stop().restart().resume();   // e.g. back from SeriesDetails
        hub.get().menuFragment.iconMovie.performClick();
        AppTestSupport.runUntil(() -> hub.get().getFragmentManager().findFragmentById(R.id.moviesContainer) != null, 3000);
        // The movies tab still opens after the return, with its fragment placed in
        // moviesContainer.
        assertTrue(hub.get().getFragmentManager().findFragmentById(R.id.moviesContainer) instanceof XstreamMovieFavoriteFragment);

        // Two channels, so the list has a second row to choose.
        for (int id : new int[] {101, 102}) {
            FavoriteChannel ch = new FavoriteChannel();
            ch.channelSource = id;
            ch.channelName = "Channel " + id;
            ch.channelIcon = "";
            db.favoriteChannelDao().insertFavoriteChannel(ch);
        }
        Intent start = new Intent(app, FavoriteLivePlayer.class).putExtra("backNavigation", "FavoriteScreen");
        ActivityController<FavoriteLivePlayer> live = Robolectric.buildActivity(FavoriteLivePlayer.class, start).setup();
        // The same stop-and-restart cycle on the live player, before checking that its list still
        // answers keys.
        live.pause().stop().restart().resume();
        live.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertTrue(FavoriteLiveTest.idleUntil(() -> live.get().findViewById(R.id.channelMenuGrid) != null
                && ((ViewGroup) live.get().findViewById(R.id.channelMenuGrid)).getChildCount() == 2));
        ((ViewGroup) live.get().findViewById(R.id.channelMenuGrid)).getChildAt(1).findViewById(R.id.imgPlay).performClick();
        // Row 1 is channel 102.
        assertEquals(AppEndpoint.serverApi + "live/viewer1/secret1/102.m3u8", FavoriteLiveTest.uri(live.get()));
        live.pause().stop().destroy();
    }

    /** By the remote alone: DOWN and CENTER in the menu open the movies tab, RIGHT focuses and previews its card, LEFT returns to the menu. */
    @Test
    public void remoteOpensTheMoviesTabAndReturnsToTheMenu() {
        storeMovie(2001, "Iron Harbor");
        FavoriteScreen screen = hub.get();
        View root = screen.getWindow().getDecorView();
        // From the menu, DOWN moves to the movies entry and CENTER opens it.
        RemoteKeys.press(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        RemoteKeys.press(screen, KeyEvent.KEYCODE_DPAD_CENTER);
        ImageCardView card = onlyCard(screen);
        // RIGHT moves focus from the menu to the single card.
        RemoteKeys.press(screen, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(AppTestSupport.runUntil(() -> card.hasFocus()
                && "IRON HARBOR".equals(text(screen.findViewById(R.id.previewContainer), R.id.lblMovieTitle)), 5000));
        RemoteKeys.press(screen, KeyEvent.KEYCODE_DPAD_LEFT);
        // After LEFT, focus rests on an ImageView inside the menu fragment's view.
        assertTrue(root.findFocus() instanceof ImageView && screen.menuFragment.getView().hasFocus());
    }

    @Test
    public void emptyStoreIsToldOnEachTab() {
        FavoriteScreen screen = hub.get();
        // With no channels stored, the live icon shows a message and starts no activity, which the
        // null next intent confirms.
        screen.menuFragment.iconLiveTv.performClick();
        // The expected text must match exactly, including its double space.
        assertEquals("NO  FAVORITE CHANNEL FOUND", text(screen.getWindow().getDecorView(), R.id.lblErrorsFavorite));
        assertNull(shadowOf(app).getNextStartedActivity());
        screen.menuFragment.iconMovie.performClick();
        // The movies and series messages appear once their tabs load, so these are polled, while
        // the live message is checked at once.
        assertTrue(AppTestSupport.runUntil(() -> "NO FAVORITE MOVIES  FOUND".equals(text(screen.getWindow().getDecorView(), R.id.lblErrorsFavorite)), 3000));
        screen.menuFragment.iconSeries.performClick();
        assertTrue(AppTestSupport.runUntil(() -> "NO FAVORITE SERIES  FOUND".equals(text(screen.getWindow().getDecorView(), R.id.lblErrorsFavorite)), 3000));
    }

    @Test
    public void moviePlayerOpensAMovieThatListsNoFormats() throws Exception {
        // A backend of the test's own, whose one movie, 2099, has an empty availableFormats list.
        Path data = Files.createTempFile("no-formats", ".json");
        Files.write(data, ("{\"movies\": [{\"id\": 2099, \"categoryId\": 11, \"title\": \"Open Reel\", \"poster\": \"\","
                + " \"backdrops\": [], \"genre\": [\"Drama\"], \"durationSecs\": 5400, \"releaseDate\": \"2020-01-01\","
                + " \"rating\": 6.0, \"overview\": \"A film whose formats are not listed.\", \"cast\": [\"Ana Roe\"],"
                + " \"director\": \"Ben Lo\", \"availableFormats\": [], \"youtubeTrailer\": \"\"}]}").getBytes(StandardCharsets.UTF_8));
        BackendServer other = BackendServer.start(0, data);
        String server = AppEndpoint.serverApi;
        // The finally block restores the address and stops the server even when an assert fails.
        AppEndpoint.serverApi = "http://127.0.0.1:" + other.port() + "/";
        try {
            // openPlayer stores the favourite and waits for its details, which here come from the
            // second server.
            FavoriteMoviePlayer player = openPlayer(2099, "Open Reel");
            player.btnPlayMovies.performClick();
            SimpleExoPlayer exo = FavoriteLiveTest.field(player, "player");
            // The address still ends in .mp4, the extension storeMovie records.
            assertEquals(AppEndpoint.serverApi + "movie/viewer1/secret1/2099.mp4", exo.getCurrentMediaItem().playbackProperties.uri.toString());
        } finally {
            AppEndpoint.serverApi = server;
            other.stop();
        }
    }

    /** The player closed before the movie's details arrive stays closed, and the details are not shown. */
    @Test
    public void moviePlayerClosedBeforeItsDetailsArriveStaysClosed() {
        storeMovie(2001, "Iron Harbor");
        // Shown by hand rather than through a card click, so it can be dismissed at once.
        FavoriteMoviePlayer player = new FavoriteMoviePlayer();
        player.setMovies(db.favoriteMovieDao().getFavoriteMovies(2001).get(0));
        player.show(hub.get().getFragmentManager(), "searchPlayerDialog");
        // Runs the show transaction now, so the dismiss below acts on a dialog that is already
        // attached.
        hub.get().getFragmentManager().executePendingTransactions();
        player.dismiss();
        hub.get().getFragmentManager().executePendingTransactions();
        // The condition is always false, so this runs the looper for a full second and gives the
        // details request time to answer.
        AppTestSupport.runUntil(() -> false, 1000);   // the details answer arrives
        // An empty title shows the late answer was not applied to the closed dialog.
        assertEquals("", player.lblMovieTitles.getText().toString());
    }

    /** Play pressed again after the stream failed queues the movie once. */
    @Test
    public void playingAgainAfterAnErrorQueuesTheMovieOnce() throws Exception {
        FavoriteMoviePlayer player = openPlayer(2001, "Iron Harbor");
        player.btnPlayMovies.performClick();
        SimpleExoPlayer exo = FavoriteLiveTest.field(player, "player");
        // The backend serves no playable media, so the player ends in an error within 10 s.
        assertTrue(AppTestSupport.runUntil(() -> exo.getPlayerError() != null, 10000));   // no media here
        player.btnPlayMovies.performClick();
        // A second press must not add a second item to the playlist.
        assertEquals(1, exo.getMediaItemCount());
    }

    /** Leaving the app pauses the movie the player plays; coming back plays it on. */
    @Test
    public void leavingTheAppPausesTheMovieAndAReturnPlaysItOn() throws Exception {
        FavoriteMoviePlayer player = openPlayer(2001, "Iron Harbor");
        player.btnPlayMovies.performClick();
        SimpleExoPlayer exo = FavoriteLiveTest.field(player, "player");
        // Pausing and stopping the hub, as leaving the app does, must clear play-when-ready.
        hub.pause().stop();
        assertFalse(exo.getPlayWhenReady());
        hub.restart().resume();
        // Restart and resume must set play-when-ready again.
        assertTrue(exo.getPlayWhenReady());
    }

    @Test
    public void subtitlesOffDisablesTheTextRenderer() throws Exception {
        FavoriteMoviePlayer player = openPlayer(2001, "Iron Harbor");
        player.btnPlayMovies.performClick();
        SimpleExoPlayer exo = FavoriteLiveTest.field(player, "player");
        // Waits for the error so preparation is over before the tracks are set by hand.
        assertTrue(AppTestSupport.runUntil(() -> exo.getPlayerError() != null, 10000));   // no media here

        // The tracks ExoPlayer would report for a movie with one subtitle, on the player's own renderers.
        DefaultTrackSelector selector = FavoriteLiveTest.field(player, "trackSelector");
        // Default renderers with extensions off, used only for their capabilities and track types;
        // the listeners passed here do nothing.
        Renderer[] renderers = new DefaultRenderersFactory(app, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)
                .createRenderers(new Handler(Looper.getMainLooper()), new VideoRendererEventListener() { },
                        new AudioRendererEventListener() { }, cues -> { }, metadata -> { });
        RendererCapabilities[] capabilities = new RendererCapabilities[renderers.length];
        for (int i = 0; i < renderers.length; i++) capabilities[i] = renderers[i].getCapabilities();
        // One video group, one stereo audio group and one English WebVTT group, so the text
        // renderer gets one candidate track.
        TrackGroupArray groups = new TrackGroupArray(
                new TrackGroup(new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).build()),
                new TrackGroup(new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).setChannelCount(2).build()),
                new TrackGroup(new Format.Builder().setSampleMimeType(MimeTypes.TEXT_VTT).setLanguage("en").build()));
        // selectTracks followed by onSelectionActivated makes this selection current in the
        // selector, for the track dialog to read.
        selector.onSelectionActivated(selector.selectTracks(capabilities, groups, new MediaSource.MediaPeriodId(new Object()), Timeline.EMPTY).info);
        int text = -1;
        // Index of the text renderer; it stays -1 if no renderer reports the text type.
        for (int i = 0; i < renderers.length; i++) if (renderers[i].getTrackType() == C.TRACK_TYPE_TEXT) text = i;

        player.btnOptions.performClick();
        assertTrue(AppTestSupport.runUntil(() -> hub.get().getFragmentManager().findFragmentByTag("trackMovieDialog") != null, 5000));
        TrackMovieDialog tracks = (TrackMovieDialog) hub.get().getFragmentManager().findFragmentByTag("trackMovieDialog");
        // The dialog should list two subtitle rows; the second is checked to be SUBTITLE OFF.
        assertTrue(AppTestSupport.runUntil(() -> tracks.tracksSubtitles.getChildCount() == 2, 5000));
        assertEquals("SUBTITLE OFF", ((TextView) tracks.tracksSubtitles.getChildAt(1).findViewById(R.id.lblTrackName)).getText().toString());
        tracks.tracksSubtitles.getChildAt(1).performClick();
        // Choosing it marks the text renderer as disabled in the selector's parameters.
        assertTrue(selector.getParameters().getRendererDisabled(text));
    }

    /** Stores the movie and opens the player on it as FavoriteScreen does on a click; waits for the details. */
    private FavoriteMoviePlayer openPlayer(int id, String title) {
        // The movie must be stored first, because the player is given the row read back from Room.
        storeMovie(id, title);
        FavoriteMoviePlayer player = new FavoriteMoviePlayer();
        player.setMovies(db.favoriteMovieDao().getFavoriteMovies(id).get(0));
        player.show(hub.get().getFragmentManager(), "searchPlayerDialog");
        // Waits up to 10 s for the details to fill the title.
        assertTrue(AppTestSupport.runUntil(() -> player.lblMovieTitles.getText().length() > 0, 10000));
        return player;
    }

    private void storeMovie(int id, String title) {
        FavoriteMovies m = new FavoriteMovies();   // as the movie players store it
        // movieId and movieSource get the same id, so the id lookup finds this row.
        m.movieId = m.movieSource = id;
        m.movieTitle = title;
        m.movieImdb = "0000";
        m.movieYear = 2021;
        m.movieRating = "7.1/10";
        m.movieRuntime = "1h53min";
        m.movieGenre = "[Action, Thriller]";
        m.movieDescription = "A dock worker uncovers a smuggling ring.";
        m.moviePoster = m.movieBack = m.subtitle = "";
        m.director = "Ines Varga";
        m.extension = ".mp4";
        m.cast = " Dan Ostrow";
        m.mediaType = 1;
        db.favoriteMovieDao().insertFavoriteMovie(m);
    }

    /**
     * Polls for exactly one card under moviesContainer and returns it, failing after 10 s.
     */
    private static ImageCardView onlyCard(FavoriteScreen screen) {
        List<ImageCardView> cards = new ArrayList<>();
        assertTrue(AppTestSupport.runUntil(() -> {
            // Cleared and refilled on each poll, so a count from an earlier round is never kept;
            // the lambda cannot reassign the list.
            cards.clear();
            cards.addAll(AppTestSupport.viewsOf(screen.findViewById(R.id.moviesContainer), ImageCardView.class));
            return cards.size() == 1;
        }, 10000));
        return cards.get(0);
    }

    private static String text(View root, int id) {
        TextView v = root.findViewById(id);
        // A missing view reads as empty text, so previews can be polled before they are inflated.
        return v == null ? "" : v.getText().toString();
    }
}
