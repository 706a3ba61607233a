/*
 * Opens the movie details dialogs from MovieScreen under Robolectric and checks what their
 * controls do: playback URIs, favourites in the database, error reports the backend receives, the
 * trailer, stored resume positions, pausing on leaving the app, and track selection. MovieScreen
 * comes from MovieScreenTest's start, which records its controller in started for the @After
 * teardown. openFromRows and openFromGenres switch the menu, click a card and wait until the
 * tagged dialog holds its movie information. The dialogs' private members, such as the ExoPlayer,
 * its track selector and the buttons, are read by reflection through field. No media is served, so
 * several steps wait for the report button that shows after the playback error.
 */
package com.zenvirio.tv.movie;

import static com.zenvirio.tv.movie.MovieScreenTest.menuCommand;
import static com.zenvirio.tv.movie.MovieScreenTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ListRow;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.gson.JsonObject;
import com.zenvirio.backend.BackendServer;
import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.R;
import com.zenvirio.tv.database.dao.FavoriteMovies;
import com.zenvirio.tv.models.genres.MoviesFiltered;
import com.zenvirio.tv.subtitles.TrackMovieDialog;
import com.zenvirio.tv.subtitles.TrackTypes;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Movie details and playback from MovieScreen: MoviePlayer from rows, MoviePlayerGenre from genre views. */
@RunWith(RobolectricTestRunner.class)
public class MoviePlayerTest {

    /**
     * Kept so that the report check can read the reports the backend received.
     */
    private static BackendServer backend;
    /**
     * Every MovieScreen controller the tests start; lifecycle steps reach the first screen through
     * index 0.
     */
    private final List<ActivityController<MovieScreen>> started = new ArrayList<>();
    private final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() {
        backend = AppTestSupport.startBackend();
    }

    @After
    public void stopScreens() {
        for (ActivityController<MovieScreen> c : started) c.pause().stop().destroy();
    }

    @Test
    public void rowClickOpensMoviePlayerThatPlaysKeepsFavouritesReportsAndShowsTheTrailer() throws Exception {
        MovieScreen screen = start(AppTestSupport.signIn(app), started);
        MoviePlayer player = openFromRows(screen);
        assertEquals("PAPER LANTERNS", player.lblMovieTitles.getText().toString());
        // The genre label puts a space before each genre, hence the leading space.
        assertEquals(" Drama Romance", player.lblGenre.getText().toString());
        assertEquals("2022", player.lblYear.getText().toString());
        assertEquals("7.2", player.lblRates.getText().toString());

        // 2006 and .mkv are this movie's id and extension as served; the helper builds the
        // expected URI and the favourite row's fields from them.
        playFavouriteReportAndTrailer(screen, player, 2006, "Paper Lanterns", ".mkv");
    }

    @Test
    public void genreClickOpensMoviePlayerGenreThatPlaysKeepsFavouritesReportsAndShowsTheTrailer() throws Exception {
        MovieScreen screen = start(AppTestSupport.signIn(app), started);
        MoviePlayerGenre player = openFromGenres(screen);
        // The first item of the genre fragment's first row, read from its adapter to check the
        // listing fields as the model hands them out, all as strings.
        MoviesFiltered listed = (MoviesFiltered) ((ListRow) screen.movieGenreFragment.getAdapter().get(0)).getAdapter().get(0);
        assertEquals(Arrays.asList("2020-07-10", "4800", "8.1", "Family, Documentary"),
                Arrays.asList(listed.getReleaseDate(), listed.getDuration(), listed.getRating(), listed.getGenre()));
        assertEquals("OTTER BAY", player.lblMovieTitles.getText().toString());
        assertEquals(" Family Documentary", player.lblGenre.getText().toString());
        assertEquals("2020", player.lblYear.getText().toString());

        playFavouriteReportAndTrailer(screen, player, 2012, "Otter Bay", ".mp4");
    }

    /** Play pressed again after the stream failed (the details come back with Play) queues the movie once. */
    @Test
    public void playingAgainAfterAnErrorQueuesTheMovieOnce() throws Exception {
        MovieScreen screen = start(AppTestSupport.signIn(app), started);
        MoviePlayer player = openFromRows(screen);
        // playAgainAfterTheError returns the player's media item count, which must still be 1
        // after the second Play.
        assertEquals(1, playAgainAfterTheError(player, player.btnPlayMovies));
        // The rows dialog is dismissed before the genre dialog opens on the same screen.
        player.dismiss();
        MoviePlayerGenre genrePlayer = openFromGenres(screen);
        assertEquals(1, playAgainAfterTheError(genrePlayer, genrePlayer.btnPlayMovies));
    }

    /** A movie whose formats are not listed opens from the genre views and plays as .mp4. */
    @Test
    public void aMovieThatListsNoFormatsPlaysFromTheGenreViews() throws Exception {
        // Only inside the lambda, the backend serves a single Family movie whose availableFormats
        // list is empty.
        AppTestSupport.withBackend("{'movieCategories':[{'id':11,'name':'Action'},{'id':12,'name':'Drama'},{'id':13,'name':'Family'}],"
                + "'movies':[{'id':2099,'categoryId':13,'title':'Open Reel','poster':'','backdrops':[],'genre':['Family'],"
                + "'durationSecs':5400,'releaseDate':'2020-01-01','rating':6.0,'tmdbId':'1','overview':'No formats listed.',"
                + "'cast':['Ana Roe'],'director':'Ben Lo','availableFormats':[],'youtubeTrailer':''}]}", () -> {
            MovieScreen screen = start(AppTestSupport.signIn(app), started);
            MoviePlayerGenre player = openFromGenres(screen);
            player.btnPlayMovies.performClick();
            // With no format listed, the URI the dialog builds ends in .mp4.
            assertEquals(AppEndpoint.serverApi + "movie/viewer1/secret1/2099.mp4",
                    exo(player).getCurrentMediaItem().playbackProperties.uri.toString());
        });
    }

    /** The trailer closed before its link is found builds no player. */
    @Test
    public void aTrailerClosedBeforeItsLinkIsFoundPlaysNothing() throws Exception {
        MovieScreen screen = start(AppTestSupport.signIn(app), started);
        MoviePlayer player = openFromRows(screen);
        ((Button) field(player, "btnWatchTrailer")).performClick();
        // Running the pending transactions makes the preview dialog findable by its tag at once.
        screen.getFragmentManager().executePendingTransactions();
        DialogFragment trailer = (DialogFragment) screen.getFragmentManager().findFragmentByTag("MovieTrailerPreview");
        // Dismissed straight away, before the lookup of the trailer link can finish.
        trailer.dismiss();
        screen.getFragmentManager().executePendingTransactions();
        // The condition never holds, so this only runs the loopers for 500 ms, which gives any
        // late reply time to arrive.
        AppTestSupport.runUntil(() -> false, 500);
        // The preview's player field is still null, so the late result built no player.
        assertNull(field(trailer, "player"));
    }

    @Test
    public void resumeSeeksToTheStoredPositionAndPlayFromStartClearsIt() throws Exception {
        MovieScreen screen = start(AppTestSupport.signIn(app), started);
        // A stored position of 90000 ms for movie 2006 makes the dialog offer Resume together with
        // Play from start.
        AppUtils.setMoviePlayTime("2006", 90000, app);
        MoviePlayer player = openFromRows(screen);
        assertEquals("Resume", player.btnPlayMovies.getText().toString());
        assertEquals(View.VISIBLE, player.btnPlayFromStart.getVisibility());

        player.btnPlayMovies.performClick();
        // Play with a stored position seeks the player to it.
        assertEquals(90000, exo(player).getCurrentPosition());
        // BACK while playing stores where playback is and closes the dialog.
        player.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The dialog is removed asynchronously, so the test waits until it is no longer added.
        assertTrue(AppTestSupport.runUntil(() -> !player.isAdded(), 3000));
        // The stored value is the position the player was at, still 90000.
        assertEquals(90000, AppUtils.getMoviePlayTime("2006", app));

        MoviePlayer again = openFromRows(screen);
        again.btnPlayFromStart.performClick();
        // Play from start resets the stored position to 0, and playback begins at 0.
        assertEquals(0, AppUtils.getMoviePlayTime("2006", app));
        assertEquals(0, exo(again).getCurrentPosition());
    }

    /** Leaving the app pauses the movie the details dialog plays; coming back plays it on. */
    @Test
    public void leavingTheAppPausesTheMovieAndAReturnPlaysItOn() {
        MovieScreen screen = start(AppTestSupport.signIn(app), started);
        MoviePlayer player = openFromRows(screen);
        player.btnPlayMovies.performClick();
        // Pausing and stopping the screen clears play-when-ready; restarting and resuming it sets
        // it again.
        started.get(0).pause().stop();
        assertFalse(exo(player).getPlayWhenReady());
        started.get(0).restart().resume();
        assertTrue(exo(player).getPlayWhenReady());
    }

    /** The screen recreated by the system with the details dialog open stays up, and BACK closes the dialog. */
    @Test
    public void aRecreatedScreenKeepsItsDetailsDialogClosable() {
        openFromRows(start(AppTestSupport.signIn(app), started));
        // recreate destroys and rebuilds the activity; the fragment manager restores the dialog
        // tagged searchPlayer, so it is looked up again on the new screen.
        MovieScreen screen = started.get(0).recreate().get();
        AppTestSupport.runUntil(() -> false, 500);
        DialogFragment player = (DialogFragment) screen.getFragmentManager().findFragmentByTag("searchPlayer");
        player.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(AppTestSupport.runUntil(() -> !player.isAdded(), 3000));
    }

    /** Track selection: each row of the track dialog reaches the renderer of its kind, in the order ExoPlayer has them. */
    @Test
    public void trackChoicesReachTheRendererOfTheirKind() throws Exception {
        MovieScreen screen = start(AppTestSupport.signIn(app), started);
        MoviePlayer player = openFromRows(screen);
        player.btnPlayMovies.performClick();
        // loadTracks waits for the playback error and then feeds five track groups through the
        // dialog's own selector.
        DefaultTrackSelector selector = loadTracks(player);
        MappingTrackSelector.MappedTrackInfo mapped = selector.getCurrentMappedTrackInfo();
        // Renderer indices are looked up by track type, since their positions come from the
        // player's renderer list.
        int audio = renderer(player, C.TRACK_TYPE_AUDIO), text = renderer(player, C.TRACK_TYPE_TEXT);

        TrackMovieDialog dialog = openTracks(screen, player.btnOptions);
        // Opening the track dialog pauses playback, and a choice resumes it, as the check after
        // the choice shows.
        assertFalse(exo(player).getPlayWhenReady());
        assertEquals(Arrays.asList("English, Stereo", "German, 5.1 surround sound"), names(dialog.trackAudioList));
        assertEquals(Arrays.asList("English", "French", "SUBTITLE OFF"), names(dialog.trackSubtitleList));
        choose(screen, dialog.tracksAudios, 1);
        // Audio row 1 is German; the audio renderer holds the two audio groups in mapping order,
        // English at 0 and German at 1, so the override's group index is 1.
        assertEquals(1, selector.getParameters().getSelectionOverride(audio, mapped.getTrackGroups(audio)).groupIndex);
        assertTrue(exo(player).getPlayWhenReady());

        // Each choice closes the dialog, so it is opened again for every further choice.
        choose(screen, openTracks(screen, player.btnOptions).tracksSubtitles, 1);
        assertEquals(1, selector.getParameters().getSelectionOverride(text, mapped.getTrackGroups(text)).groupIndex);
        // Row 2 of the subtitle list is SUBTITLE OFF, which disables the text renderer instead of
        // setting an override.
        choose(screen, openTracks(screen, player.btnOptions).tracksSubtitles, 2);
        assertTrue(selector.getParameters().getRendererDisabled(text));
        assertEquals(1, selector.getParameters().getSelectionOverride(audio, mapped.getTrackGroups(audio)).groupIndex);   // the audio choice stays

        player.dismiss();
        MoviePlayerGenre genrePlayer = openFromGenres(screen);
        genrePlayer.btnPlayMovies.performClick();
        DefaultTrackSelector genreSelector = loadTracks(genrePlayer);
        // The same audio and subtitle-off choices on the genre dialog, checked against its own
        // selector.
        choose(screen, openTracks(screen, genrePlayer.btnOptions).tracksAudios, 1);
        choose(screen, openTracks(screen, genrePlayer.btnOptions).tracksSubtitles, 2);
        assertTrue(genreSelector.getParameters().getRendererDisabled(renderer(genrePlayer, C.TRACK_TYPE_TEXT)));
        int genreAudio = renderer(genrePlayer, C.TRACK_TYPE_AUDIO);
        assertTrue(genreSelector.getParameters().hasSelectionOverride(genreAudio,   // the audio choice stays
                genreSelector.getCurrentMappedTrackInfo().getTrackGroups(genreAudio)));
    }

    // ------------------------------------------------------------------ helpers

    /** Drama, "new" rows, click on the second card (Paper Lanterns). */
    private static MoviePlayer openFromRows(MovieScreen screen) {
        // The menu command is only sent while the rows fragment has not been created yet.
        if (screen.movieFragment == null) menuCommand(screen, 1, R.id.newMovie);
        // More than one card must be laid out, because the card at index 1 is clicked.
        assertTrue(AppTestSupport.runUntil(() -> screen.movieFragment.getView() != null
                && AppTestSupport.viewsOf(screen.movieFragment.getView(), ImageCardView.class).size() > 1, 10000));
        AppTestSupport.viewsOf(screen.movieFragment.getView(), ImageCardView.class).get(1).performClick();
        return (MoviePlayer) opened(screen, "searchPlayer");
    }

    /** Family, alphabet view, click on the first card (Otter Bay). */
    private static MoviePlayerGenre openFromGenres(MovieScreen screen) {
        menuCommand(screen, 2, R.id.alphabetMovie);
        assertTrue(AppTestSupport.runUntil(() -> screen.movieGenreFragment.getView() != null
                && !AppTestSupport.viewsOf(screen.movieGenreFragment.getView(), ImageCardView.class).isEmpty(), 10000));
        AppTestSupport.viewsOf(screen.movieGenreFragment.getView(), ImageCardView.class).get(0).performClick();
        return (MoviePlayerGenre) opened(screen, "moviePlayerGenres");
    }

    private static DialogFragment opened(MovieScreen screen, String tag) {
        // A dialog counts as open only once it is found by its tag and its movieInformation field
        // is set.
        assertTrue(AppTestSupport.runUntil(() -> screen.getFragmentManager().findFragmentByTag(tag) != null
                && field(screen.getFragmentManager().findFragmentByTag(tag), "movieInformation") != null, 10000));
        // A further 200 ms of looper time lets the work that follows the details run before the
        // buttons are used.
        AppTestSupport.runUntil(() -> false, 200);
        return (DialogFragment) screen.getFragmentManager().findFragmentByTag(tag);
    }

    /** The same buttons in both players: play, favourite add/remove, report after the error, trailer. */
    private void playFavouriteReportAndTrailer(MovieScreen screen, DialogFragment player, int id, String title, String ext) throws Exception {
        ((Button) field(player, "btnPlayMovies")).performClick();
        assertEquals(AppEndpoint.serverApi + "movie/viewer1/secret1/" + id + ext,
                exo(player).getCurrentMediaItem().playbackProperties.uri.toString());
        Button report = (Button) field(player, "btnSendReport");
        // The backend replacement serves no media: the player reports the error and offers the report.
        assertTrue(AppTestSupport.runUntil(() -> report.getVisibility() == View.VISIBLE, 10000));
        // The error label must show the app's movie-error string once the report button is
        // visible.
        assertEquals(app.getString(R.string.ErrorMovie), ((TextView) field(player, "lblMovieError")).getText().toString());

        Button favourite = (Button) field(player, "btnAddToMyList");
        // The same button toggles: the first click stores the favourite and relabels the button,
        // the second click removes it.
        favourite.performClick();
        assertEquals(app.getString(R.string.RemoveFavorites), favourite.getText().toString());
        List<FavoriteMovies> kept = AndPlayerApp.getInstance().getDatabase().favoriteMovieDao().getFavoriteMovies(id);
        assertEquals(title, kept.get(0).movieTitle);
        // The favourite row keeps the stream extension as well as the title.
        assertEquals(ext, kept.get(0).extension);
        favourite.performClick();
        assertEquals(app.getString(R.string.AddTo), favourite.getText().toString());
        assertTrue(AndPlayerApp.getInstance().getDatabase().favoriteMovieDao().getFavoriteMovies(id).isEmpty());

        report.performClick();
        Fragment reportDialog = shown(screen, "ReportMovieFragment");
        ((CheckBox) reportDialog.getView().findViewById(R.id.chVideo)).setChecked(true);
        reportDialog.getView().findViewById(R.id.btnSend).performClick();
        // Polls the reports the backend has received until one matches this movie.
        assertTrue(AppTestSupport.runUntil(() -> backend.reports().stream().anyMatch(r -> sent(r, title)), 10000));
        ((DialogFragment) reportDialog).dismiss();

        Button trailer = (Button) field(player, "btnWatchTrailer");
        assertEquals(View.VISIBLE, trailer.getVisibility());
        trailer.performClick();
        Fragment preview = shown(screen, "MovieTrailerPreview");
        // The preview shows the title in upper case.
        assertEquals(title.toUpperCase(), ((TextView) preview.getView().findViewById(R.id.lblMovieTitle)).getText().toString());
    }

    private static int playAgainAfterTheError(Fragment player, Button play) {
        // The first Play queues the movie; once the error shows, Play is pressed again, and the
        // returned count tells whether the movie was queued a second time.
        play.performClick();
        Button report = (Button) field(player, "btnSendReport");
        assertTrue(AppTestSupport.runUntil(() -> report.getVisibility() == View.VISIBLE, 10000));   // no media here
        play.performClick();
        return exo(player).getMediaItemCount();
    }

    private static boolean sent(JsonObject report, String title) {
        // Matches a report by stream title, the vods stream type, the ticked problem in the
        // message and user id 1.
        return report.get("streamTitle").getAsString().equals(title) && report.get("streamType").getAsString().equals("vods")
                && report.get("message").getAsString().contains("Video Problem") && report.get("userId").getAsInt() == 1;
    }

    private static Fragment shown(MovieScreen screen, String tag) {
        // Waits until the tagged fragment exists and has built its view, so its controls can be
        // found.
        assertTrue(AppTestSupport.runUntil(() -> screen.getFragmentManager().findFragmentByTag(tag) != null
                && screen.getFragmentManager().findFragmentByTag(tag).getView() != null, 5000));
        return screen.getFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Stands in for the stream's tracks, which the backend replacement can't serve: the player's own selector maps
     * a video, two audio and two SubRip groups (one track each, as progressive .mp4/.mkv give) onto the player's own
     * renderers, as ExoPlayer does once a stream is prepared.
     */
    private static DefaultTrackSelector loadTracks(Fragment player) throws Exception {
        Button report = (Button) field(player, "btnSendReport");
        assertTrue(AppTestSupport.runUntil(() -> report.getVisibility() == View.VISIBLE, 10000));
        // SimpleExoPlayer keeps its renderers in a private field, and selectTracks needs their
        // capabilities.
        Field renderersField = SimpleExoPlayer.class.getDeclaredField("renderers");
        renderersField.setAccessible(true);
        Renderer[] renderers = (Renderer[]) renderersField.get(exo(player));
        RendererCapabilities[] capabilities = new RendererCapabilities[renderers.length];
        for (int i = 0; i < renderers.length; i++) capabilities[i] = renderers[i].getCapabilities();
        // One video group, two AAC audio groups (English stereo, German 5.1) and two SubRip groups
        // (English, French), each holding a single format.
        TrackGroupArray groups = new TrackGroupArray(
                new TrackGroup(new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).setWidth(1280).setHeight(720).build()),
                new TrackGroup(new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).setChannelCount(2).setSampleRate(48000).setLanguage("en").build()),
                new TrackGroup(new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).setChannelCount(6).setSampleRate(48000).setLanguage("de").build()),
                new TrackGroup(new Format.Builder().setSampleMimeType(MimeTypes.APPLICATION_SUBRIP).setLanguage("en").build()),
                new TrackGroup(new Format.Builder().setSampleMimeType(MimeTypes.APPLICATION_SUBRIP).setLanguage("fr").build()));
        DefaultTrackSelector selector = (DefaultTrackSelector) field(player, "trackSelector");
        // selectTracks maps each group to a renderer that supports it, and onSelectionActivated
        // stores the result, so getCurrentMappedTrackInfo answers with it afterwards.
        selector.onSelectionActivated(selector.selectTracks(capabilities, groups,
                new MediaSource.MediaPeriodId(new Object()), Timeline.EMPTY).info);
        return selector;
    }

    private static TrackMovieDialog openTracks(MovieScreen screen, View options) {
        options.performClick();
        // The dialog counts as ready only once both lists have one laid-out child per track, so
        // choose can click by position.
        assertTrue(AppTestSupport.runUntil(() -> {
            TrackMovieDialog d = (TrackMovieDialog) screen.getFragmentManager().findFragmentByTag("trackMovieDialog");
            return d != null && d.tracksSubtitles != null && d.tracksSubtitles.getChildCount() == d.trackSubtitleList.size()
                    && d.tracksAudios.getChildCount() == d.trackAudioList.size();
        }, 5000));
        return (TrackMovieDialog) screen.getFragmentManager().findFragmentByTag("trackMovieDialog");
    }

    private static void choose(MovieScreen screen, HorizontalGridView list, int row) {
        list.getChildAt(row).performClick();
        // A choice closes the dialog; waiting until it is gone means each later openTracks finds a
        // new one.
        assertTrue(AppTestSupport.runUntil(() -> screen.getFragmentManager().findFragmentByTag("trackMovieDialog") == null, 3000));
    }

    private static List<String> names(List<TrackTypes> tracks) {
        List<String> names = new ArrayList<>();
        for (TrackTypes t : tracks) names.add(t.getTrackName());
        return names;
    }

    private static int renderer(Fragment player, int type) {
        SimpleExoPlayer exo = exo(player);
        // Returns the index of the first renderer of the given type, and throws AssertionError
        // when there is none.
        for (int i = 0; i < exo.getRendererCount(); i++) if (exo.getRendererType(i) == type) return i;
        throw new AssertionError("no renderer of type " + type);
    }

    private static SimpleExoPlayer exo(Fragment player) {
        SimpleExoPlayer exo = (SimpleExoPlayer) field(player, "player");
        // A null player means the dialog has not started playback yet.
        assertNotNull(exo);
        return exo;
    }

    /** Reads a field of the screen's own dialogs (the player and its selector are private). */
    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the object's own class, so the field must be declared
            // there rather than inherited; a reflection failure turns into an AssertionError.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
