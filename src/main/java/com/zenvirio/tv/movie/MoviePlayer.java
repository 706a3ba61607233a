/*
 * Shows a movie's details as a full-screen dialog and plays the movie inside that dialog with
 * ExoPlayer. A caller passes the list entry through setMovies. onViewCreated then fetches the full
 * record over Retrofit, and populateScreen fills the labels, wires the buttons and registers for
 * EventBus track events. Pressing play builds the stream URL in loadMovies and hands it to
 * initializePlayer, which creates the player on first use, queues the item and seeks to the stored
 * resume point. Player callbacks switch the screen between details and video, while the back key
 * and onDestroy write the position back to storage.
 */
package com.zenvirio.tv.movie;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.MimeTypes;
import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.BackgroundImageUtils;
import com.zenvirio.tv.custom.CustomUserAgent;
import com.zenvirio.tv.custom.VibrantUtils;
import com.zenvirio.tv.database.dao.FavoriteMovies;
import com.zenvirio.tv.models.movie.MovieInfoModel;
import com.zenvirio.tv.models.movie.ResponseMovie;
import com.zenvirio.tv.models.movie.ResponseMovieInfo;
import com.zenvirio.tv.reports.ReportMovieFragment;
import com.zenvirio.tv.subtitles.PlayerReceiveSubtitle;
import com.zenvirio.tv.subtitles.PlayerReceivedAudio;
import com.zenvirio.tv.subtitles.TrackMovieDialog;
import com.zenvirio.tv.subtitles.UserCloseDialog;
import com.zenvirio.tv.trailer.TrailerFragmentPreview;
import com.zenvirio.tv.trailer.TrailerModel;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The details views and the PlayerView live in one layout, and visibility toggles decide which one
 * shows. Most fields are filled in populateScreen, so any method reached before the info request
 * returns sees them as null and ends in its catch block.
 */
public class MoviePlayer extends DialogFragment {


    /**
     * List entry passed in by setMovies. Its id starts the info request, and the back key and
     * onDestroy use the same id to store the resume position. Its title also labels reports.
     */
    private ResponseMovie sharedMovieModels;
    private static final int WRITE_REQUEST_CODE = 300;
    /**
     * Full record from the info request, null until onResponse succeeds. Details, playback,
     * favorites and the trailer model all read from it, so each of those paths depends on the
     * request having finished.
     */
    public ResponseMovieInfo movieInformation;
    private BandwidthMeter bandwidthMeter;
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    private DataSource.Factory dataSourceFactory;
    private DefaultHttpDataSourceFactory httpDataSourceFactory;
    private DefaultTimeBar defaultTimeBar;
    private TrailerFragmentPreview trailerFragmentPreview;
    private boolean isShowingTrackSelectionDialog;
    /**
     * Last track groups handled by onTracksChanged. They are compared by reference, so the
     * mapped-info block runs once per new set of groups. The field is reset to null whenever a new
     * player is built.
     */
    private TrackGroupArray lastSeenTrackGroupArray;
    private DefaultTrackSelector trackSelector;
    /**
     * Built in loadMovies with the text renderer enabled. It is applied only when initializePlayer
     * creates the player; later loads on an existing player don't apply it again.
     */
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    /**
     * Queue given to setMediaItems. Each initializePlayer call clears it and adds exactly one
     * item, so it never holds more than the current movie.
     */
    public List<MediaItem> mediaItems;
    private final boolean playWhenReady = true;
    private Boolean movieIsOnFavorite;
    public MediaItem.Builder builder;
    /**
     * Extension appended to the stream URL and saved with a favorite. It starts as .mkv, and
     * populateScreen replaces it with .mkv or .mp4 from the advertised formats.
     */
    private String target_container;
    /**
     * When true, initializePlayer attaches subtitlePath as a SubRip sidecar in the preferred
     * language. The constructor sets it to false.
     */
    private boolean findSubtitle;
    /**
     * Set by onStop when a movie was playing, so that onResume can continue it. onResume clears it
     * either way, so one stop allows at most one automatic resume.
     */
    private boolean resumePlayback;

    private PlayerView simpleExoPlayerView;
    private SimpleExoPlayer player;
    private SubtitleView subtitleView;
    private Context mContext;
    public TextView lblMovieTitles, lblGenre, lblRates, lblDuration,
            lblYear, lblMoviePlot, lblCast, lblImdb, lblDirector, lblMovieError, playerMovieTitle;
    public Button btnAddToMyList, btnPlayMovies, btnPlayFromStart, btnWatchTrailer, btnSendReport;
    public String backScreen = "";
    private View mMainFrame;
    private Drawable mBackgroundWithPreview;
    private ImageView posterMovies;
    private ImageView btnBack;
    private ProgressBar progressBar;
    private ReportMovieFragment reportMovieFragment;
    /**
     * mPosition is the seek target in milliseconds. endMovie becomes 1 once playback reaches the
     * end, and from then on the back key and onDestroy store 0 instead of the current position.
     */
    private int mPosition = 0, endMovie = 0;
    private String subtitlePath;
    public ImageButton btnOptions, btnAspectRatio, btnExoReport;
    private ColorStateList list;
    /**
     * Stored resume time in milliseconds, read in populateScreen and used by initializePlayer for
     * the seek. Zero means the movie starts from the beginning.
     */
    private long millis;
    /**
     * True when a nonzero resume time exists. setCorrectResumeTime sets it and play-from-start
     * clears it; initializePlayer seeks only while it is true.
     */
    private Boolean haveResume;
    private Bundle extras;

    /**
     * DialogFragment needs a public no-argument constructor, so the fields read before any data
     * arrives get their defaults here: an empty queue, .mkv, no sidecar subtitle and no resume.
     */
    public MoviePlayer() {
        movieIsOnFavorite = false;
        mediaItems = new ArrayList<>();
        target_container = ".mkv";
        findSubtitle = false;
        haveResume = false;
    }

    /**
     * Must run before the dialog is shown. The reference is kept as given and read again when the
     * dialog closes to key the stored position.
     */
    public void setMovies(ResponseMovie movieModel) {
        sharedMovieModels = movieModel;

    }

    /**
     * Created in onCreateView. It supplies the credentials, the subscription flag, the subtitle
     * size, colour and language read across the class.
     */
    private AppPreferences appPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The application context lives as long as the app, so the stored context stays usable in
        // callbacks after the activity goes. The window gets a black background so nothing shows
        // around the full-screen dialog.
        Context mContext = Objects.requireNonNull(getActivity()).getApplicationContext();
        appPreferences = new AppPreferences(mContext);
        this.mContext = getActivity().getApplicationContext();
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        return inflater.inflate(R.layout.dialog_movie_player, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            lblMovieError = view.findViewById(R.id.lblMovieError);
            // The error label and back arrow stay hidden until playback fails or ends, or a check
            // fails and shows an error.
            lblMovieError.setVisibility(View.INVISIBLE);
            btnBack = view.findViewById(R.id.btnBack);
            btnBack.setVisibility(View.INVISIBLE);
            lblMovieTitles = view.findViewById(R.id.lblMovieTitle);
            lblMovieTitles.requestFocus();
            lblGenre = view.findViewById(R.id.lblGenre);
            lblRates = view.findViewById(R.id.lblRates);
            lblDuration = view.findViewById(R.id.lblDuration);
            lblYear = view.findViewById(R.id.lblCcv2);
            lblMoviePlot = view.findViewById(R.id.lblMoviePlot);
            lblCast = view.findViewById(R.id.lblCast);
            lblCast.setVisibility(View.VISIBLE);
            lblImdb = view.findViewById(R.id.lblImdb);
            lblDirector = view.findViewById(R.id.lblInfo);
            lblDirector.setVisibility(View.VISIBLE);
            mMainFrame = view.findViewById(R.id.frameMask);
            posterMovies = view.findViewById(R.id.backdropImage);
            progressBar = view.findViewById(R.id.progressBar);
            simpleExoPlayerView = view.findViewById(R.id.player_view);
            subtitleView = view.findViewById(R.id.exo_subtitles);
            btnAddToMyList = view.findViewById(R.id.btnAddToList);
            btnPlayMovies = view.findViewById(R.id.btnPlaySeries);
            // The play button starts in its focused style. The listener below switches bold text,
            // white colour and the focus icon on and off as remote focus moves.
            btnPlayMovies.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
            btnPlayMovies.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            btnPlayMovies.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_focus, 0, 0, 0);
            btnPlayMovies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        btnPlayMovies.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnPlayMovies.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                        btnPlayMovies.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_focus, 0, 0, 0);
                    } else {
                        btnPlayMovies.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        btnPlayMovies.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play, 0, 0, 0);
                        btnPlayMovies.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                    }
                }
            });
            btnPlayMovies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Play goes through playContents, which checks the subscription flag before
                    // loading.
                    playContents();
                }
            });
            btnPlayFromStart = view.findViewById(R.id.btnPlayFromStart);
            btnWatchTrailer = view.findViewById(R.id.btnWatchTrailer);
            btnSendReport = view.findViewById(R.id.btnSendReport);
            // setMovies must have been called before the fragment is shown. A dialog the system
            // recreates has no model: the exception is caught and no details are loaded.
            loadMovieInfo(sharedMovieModels.getId());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the stream from the stored resume point when the subscription flag is set, and
     * otherwise shows an account error. It is reached from the play button and from the centre key
     * before any player exists. If the info request has not finished, movieInformation is null,
     * the exception is swallowed and nothing happens.
     */
    private void playContents() {
        try {
            if (appPreferences.getBoxActive()) {
                loadMovies(String.valueOf(movieInformation.getId()), target_container, false, false);
            } else {
                lblMovieError.setVisibility(View.VISIBLE);
                lblMovieError.setText("PLEASE  CHECK  YOUR ACCOUNT");
            }
        } catch (Exception e) {

        }

    }

    /**
     * Requests the full record for streamId with the API key and the stored credentials. A
     * successful body that holds a record is stored and drawn. A body without one shows an error
     * text. Network failures and unsuccessful replies leave the screen unchanged, with the spinner
     * still visible.
     */
    private void loadMovieInfo(int streamId) {
        try {
            Log.i("ApplicationService", "MOVIE ID" + streamId);
            ApiClientRequest getResponse = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            Call<MovieInfoModel> call = getResponse.getHomeMovieInfo(AppEndpoint.serverApiKeys, appPreferences.getXusername(), appPreferences.getXpassword(), streamId);
            call.enqueue(new Callback<MovieInfoModel>() {
                @Override
                public void onResponse(@NonNull Call<MovieInfoModel> call, @NonNull Response<MovieInfoModel> response) {
                    // The dialog may have closed while the request was in flight. Without this
                    // check, the labels below would be touched after the view is gone.
                    if (getView() == null) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        if (response.body().getResponse() != null) {
                            movieInformation = response.body().getResponse();
                            populateScreen();
                        } else {
                            lblMovieError.setText("NO MOVIE INFORMATION");
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MovieInfoModel> call, @NonNull Throwable t) {

                }
            });
        } catch (Exception e) {

        }
    }

    private void populateScreen() {
        try {
            backScreen = "";
            // Titles shorter than 20 characters get wider letter spacing. Displays wider than 1280
            // pixels get 30 sp text, since setTextSize with a single float uses sp.
            if (movieInformation.getTitle().length() < 20) {
                lblMovieTitles.setLetterSpacing(0.2f);
            }
            if (mContext.getResources().getDisplayMetrics().widthPixels > 1280) {
                lblMovieTitles.setTextSize(30.0f);
            }
            lblMovieTitles.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
            lblMovieTitles.setText(movieInformation.getTitle().toUpperCase());
            lblMovieTitles.setSingleLine();
            // A repeat limit of -1 makes the marquee scroll forever. setSelected(true) is what
            // lets the marquee run without the label having focus.
            lblMovieTitles.setMarqueeRepeatLimit(-1);
            lblMovieTitles.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            lblMovieTitles.setSelected(true);

            try {
                // Each genre is appended with a leading space onto whatever the layout's label
                // already holds. For example, [Action, Drama] adds " Action" and then " Drama". An
                // empty list shows Other, and a null list throws and also shows Other.
                if (movieInformation.getGenre().size() >= 1) {
                    for (int i = 0; i < movieInformation.getGenre().size(); i++) {
                        lblGenre.append(" " + movieInformation.getGenre().get(i));
                    }

                    lblGenre.setSingleLine();
                    lblGenre.setMarqueeRepeatLimit(-1);
                    lblGenre.setSelected(true);
                    lblGenre.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                } else {
                    lblGenre.setText("Other");
                }

            } catch (Exception ex) {
                lblGenre.setText("Other");
            }

            try {
                // Durations of zero or less, or a missing value, show 0h00min. Otherwise AppUtils
                // formats the seconds.
                if (movieInformation.getDurationSecs() > 0) {
                    lblDuration.setText(AppUtils.timeConversion(movieInformation.getDurationSecs()));
                } else {
                    lblDuration.setText("0h00min");
                }
            } catch (Exception ex) {
                lblDuration.setText("0h00min");
            }

            try {
                // The first four characters are taken as the year, so 2019-05-01 gives 2019. A
                // date of two characters or fewer shows 2000. A null date, or one of exactly three
                // characters, throws in length or substring and shows 2001.
                if (movieInformation.getReleaseDate().length() > 2) {
                    lblYear.setText(movieInformation.getReleaseDate().substring(0, 4));
                } else {
                    lblYear.setText("2000");
                }
            } catch (Exception ex) {
                lblYear.setText("2001");
            }
            try {
                // The rating is shown in its string form, and a missing rating shows 5.0.
                if (movieInformation.getRating() != null) {
                    lblRates.setText("" + movieInformation.getRating());
                } else {
                    lblRates.setText("5.0");
                }
            } catch (Exception ex) {
                lblRates.setText("5.0");
            }

            try {
                // Null and empty overviews both leave the plot label blank.
                if (movieInformation.getOverview() != null) {
                    if (movieInformation.getOverview().length() > 0) {
                        lblMoviePlot.setText(movieInformation.getOverview());
                    } else {
                        lblMoviePlot.setText("");
                    }
                } else {
                    lblMoviePlot.setText("");
                }
            } catch (Exception ex) {
                lblMoviePlot.setText("");
            }
            try {
                // Cast names are appended like genres, each after a space, onto the label's
                // existing text. Director text is appended the same way below.
                if (movieInformation.getCast().size() > 0) {
                    for (int i = 0; i < movieInformation.getCast().size(); i++) {
                        lblCast.append(" " + movieInformation.getCast().get(i));
                    }
                    lblCast.setSingleLine();
                } else {
                    lblCast.append("");
                }

            } catch (Exception ex) {
                lblCast.append("");
            }

            try {
                if (movieInformation.getDirector() != null) {
                    lblDirector.append("" + movieInformation.getDirector());
                    lblDirector.setSingleLine();
                } else {
                    lblDirector.append("");
                }
            } catch (Exception ex) {
                lblDirector.append("");
            }

            try {
                // Only the first advertised format is checked: "mkv" gives .mkv and anything else,
                // or a null or empty list, gives .mp4.
                if (movieInformation.getAvailableFormats().get(0).equals("mkv")) {
                    target_container = ".mkv";
                } else {
                    target_container = ".mp4";
                }
            } catch (Exception ex) {
                target_container = ".mp4";
            }
            // The details are ready, so the spinner goes away. The stored resume time for this id
            // is loaded into millis for the seek in initializePlayer.
            progressBar.setVisibility(View.INVISIBLE);
            millis = AppUtils.getMoviePlayTime(String.valueOf(movieInformation.getId()), mContext);
            simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            // The options, ratio and report buttons, the title and the time bar are looked up
            // inside the PlayerView, because they belong to its controller layout and not to the
            // dialog layout.
            btnOptions = simpleExoPlayerView.findViewById(R.id.btnOptions);
            btnOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Opens the track dialog on the current selector and pauses playback.
                        // Playback continues when one of the EventBus handlers below calls
                        // resetSubtitles.
                        FragmentManager fragmentManager = getFragmentManager();
                        TrackMovieDialog trackMovieDialog = new TrackMovieDialog();
                        trackMovieDialog.setTracks(trackSelector);
                        trackMovieDialog.show(fragmentManager, "trackMovieDialog");
                        if (player != null) {
                            player.pause();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            btnAspectRatio = simpleExoPlayerView.findViewById(R.id.btnRatio);
            btnAspectRatio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles between fit, which letterboxes, and fill, which stretches. Any mode
                    // other than fit switches back to fit.
                    if (simpleExoPlayerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_FIT) {
                        simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                    } else {
                        simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    }
                }
            });
            btnExoReport = simpleExoPlayerView.findViewById(R.id.btnReports);
            btnExoReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendReports();
                }
            });

            playerMovieTitle = simpleExoPlayerView.findViewById(R.id.playerMovieTitle);
            playerMovieTitle.setText(movieInformation.getTitle().toUpperCase());
            playerMovieTitle.setSingleLine();
            playerMovieTitle.setSelected(true);
            playerMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);

            /****************************************************
             * VIEW SETUP
             *****************************************************/

            defaultTimeBar = simpleExoPlayerView.findViewById(R.id.exo_progress);
            // The scrubber takes a second colour while the time bar has remote focus, and returns
            // to the played colour when focus leaves.
            defaultTimeBar.setPlayedColor(Color.parseColor("#b30006"));
            defaultTimeBar.setUnplayedColor(Color.parseColor("#d9d9d9"));
            defaultTimeBar.setScrubberColor(Color.parseColor("#b30006"));
            defaultTimeBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        defaultTimeBar.setScrubberColor(Color.parseColor("#8BC34A"));
                    } else {
                        defaultTimeBar.setScrubberColor(Color.parseColor("#b30006"));
                    }
                }
            });


            // Embedded styles and sizes are ignored, so the size and colour from preferences
            // apply. resetSubtitles applies the same styling again after each track change.
            subtitleView.setVisibility(View.VISIBLE);
            simpleExoPlayerView.getSubtitleView().setApplyEmbeddedStyles(false);
            simpleExoPlayerView.getSubtitleView().setApplyEmbeddedFontSizes(false);
            simpleExoPlayerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, appPreferences.getSubtitleSize());
            // The foreground colour comes from preferences on a fixed background colour. The
            // window colour is 0 and the edge type is 0, which is CaptionStyleCompat's no-edge
            // type.
            simpleExoPlayerView.getSubtitleView().setStyle(new CaptionStyleCompat(appPreferences.getSubtitleColor(), Color.parseColor("#98000000"), 0, 0, Color.BLACK, Typeface.create(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD)));

            btnPlayFromStart.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
            btnPlayFromStart.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            btnPlayFromStart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_from_start, 0, 0, 0);
            btnPlayFromStart.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        btnPlayFromStart.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                        btnPlayFromStart.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnPlayFromStart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_from_start_black, 0, 0, 0);
                    } else {
                        btnPlayFromStart.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        btnPlayFromStart.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                        btnPlayFromStart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_from_start, 0, 0, 0);
                    }
                }
            });
            btnPlayFromStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the stored position and every resume marker before loading, so
                    // initializePlayer skips the seek. An existing player is reused, and because
                    // setMediaItems resets the position, the movie starts at zero.
                    AppUtils.setMoviePlayTime(String.valueOf(movieInformation.getId()), 0, mContext);
                    millis = 0;
                    mPosition = 0;
                    haveResume = false;
                    if (appPreferences.getBoxActive()) {
                        Log.i("ApplicationService", "NO ADVERTS");
                        loadMovies(String.valueOf(movieInformation.getId()), target_container, false, false);
                    } else {
                        lblMovieError.setVisibility(View.VISIBLE);
                        lblMovieError.setText("PLEASE CHECK YOUR ACCOUNT");
                    }
                }
            });

            btnWatchTrailer.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
            btnWatchTrailer.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            // The trailer button starts hidden; the trailer check further down decides whether it
            // shows.
            btnWatchTrailer.setVisibility(View.INVISIBLE);
            btnWatchTrailer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_trailer_selected, 0, 0, 0);
            btnWatchTrailer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        btnWatchTrailer.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnWatchTrailer.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                        btnWatchTrailer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_trailer_default, 0, 0, 0);
                    } else {
                        btnWatchTrailer.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                        btnWatchTrailer.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        btnWatchTrailer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_trailer_selected, 0, 0, 0);
                    }
                }
            });
            btnWatchTrailer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTrailerWindow();
                }
            });


            btnAddToMyList.setEnabled(true);
            btnAddToMyList.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
            btnAddToMyList.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            btnAddToMyList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        btnAddToMyList.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                        btnAddToMyList.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        // Reading the favorites table again on each focus change picks the focused
                        // or plain icon for the current state.
                        checkIfIsOnFavorites();
                    } else {
                        btnAddToMyList.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                        btnAddToMyList.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        checkIfIsOnFavorites();
                    }
                }
            });
            btnAddToMyList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The table, not the cached flag, decides between delete and insert, because
                    // the flag is refreshed just before the branch.
                    checkIfIsOnFavorites();
                    if (movieIsOnFavorite) {
                        deleteMovie();
                    } else {
                        insertMovie();
                    }
                }
            });

            // The report button stays hidden until onPlayerError shows it.
            btnSendReport.setVisibility(View.INVISIBLE);
            btnSendReport.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            btnSendReport.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
            btnSendReport.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_report_normal, 0, 0, 0);
            btnSendReport.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        btnSendReport.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnSendReport.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                        btnSendReport.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_report_focus, 0, 0, 0);
                    } else {
                        btnSendReport.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        btnSendReport.setCompoundDrawablesWithIntrinsicBounds(R.drawable.info_focus, 0, 0, 0);
                        btnSendReport.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                    }
                }
            });
            btnSendReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendReports();
                }
            });

            // A trailer value longer than five characters counts as present. A null, empty or
            // shorter value keeps the button hidden.
            if (movieInformation.getYoutubeTrailer() != null && movieInformation.getYoutubeTrailer().length() > 5) {
                btnWatchTrailer.setVisibility(View.VISIBLE);
            } else {
                btnWatchTrailer.setVisibility(View.INVISIBLE);
            }


            Log.i("ApplicationService", "" + movieInformation.getBackdrops().size());
            // The first backdrop is preferred, and the poster fills the same view when there is
            // none. A load error shows a bundled placeholder, and a 500 ms cross-fade smooths the
            // swap.
            if (movieInformation.getBackdrops().size() > 0) {
                Glide.with(mContext)
                        .load(movieInformation.getBackdrops().get(0))
                        .error(R.drawable.no_backdrop_points)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(posterMovies);
            } else {
                Glide.with(mContext)
                        .load(movieInformation.getPoster())
                        .error(R.drawable.no_backdrop_points)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(posterMovies);
            }

            //POSTER COLOR THIEF
            Glide.with(mContext)
                    .asBitmap()
                    .load(movieInformation.getPoster())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            VibrantUtils.setDetailsTextMovie(bitmap, ContextCompat.getColor(mContext, R.color.v3_accent));
                            list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                            lblMovieTitles.setTextColor(list);
                        }
                    });


            // Builds a bitmap the size of the display, with a gradient edge of the dimen size and
            // black as the colour, and sets it as the background of the frame behind the details.
            int imageWidth = getResources().getDisplayMetrics().widthPixels;
            int imageHeight = getResources().getDisplayMetrics().heightPixels;
            int gradientSize = (int) getResources().getDimension(R.dimen.content_image_gradient_size);

            Bitmap background = BackgroundImageUtils.createBackgroundWithPreviewWindow(imageWidth, imageHeight, imageWidth, imageHeight, gradientSize, ContextCompat.getColor(mContext, R.color.black));
            mBackgroundWithPreview = new BitmapDrawable(mContext.getResources(), background);
            mMainFrame.setBackground(mBackgroundWithPreview);

            // Lifts every StrictMode thread check for the calling thread before the favorites
            // lookup below, which queries the database synchronously.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // setCorrectResumeTime needs the play buttons found earlier. EventBus registration
            // comes last, so a failure above stops the track handlers from being registered.
            setCorrectResumeTime();
            checkIfIsOnFavorites();
            EventBus.getDefault().register(this);
        } catch (Resources.NotFoundException e) {

        }
    }

    /**
     * Opens the report dialog with the title taken from the list entry and the category "vods".
     * Because it does not read movieInformation, it works whether or not the info request has
     * returned.
     */
    private void sendReports() {
        try {
            reportMovieFragment = new ReportMovieFragment();
            reportMovieFragment.setReportItems(sharedMovieModels.getTitle(), "vods");
            FragmentManager fragmentManager = getFragmentManager();
            reportMovieFragment.show(fragmentManager, "ReportMovieFragment");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Copies the record into a TrailerModel with fallbacks and opens the trailer preview. A null
     * date, overview, poster, genre list or cast list throws, and the catch then skips the dialog
     * entirely.
     */
    private void showTrailerWindow() {
        try {
            trailerFragmentPreview = new TrailerFragmentPreview();
            TrailerModel trailerModel = new TrailerModel();
            trailerModel.setMovieName(movieInformation.getTitle());
            trailerModel.setImdbId("00000");
            // The date must be longer than five characters here, stricter than the label, which
            // needs three. So 2019-05-01 gives 2019 and a bare 2019 gives 2000.
            if (movieInformation.getReleaseDate().length() > 5) {
                trailerModel.setMovieYear(movieInformation.getReleaseDate().substring(0, 4));
            } else {
                trailerModel.setMovieYear("2000");
            }
            if (movieInformation.getRating() != null) {
                // A rating becomes a value such as 7.5/10. A missing rating uses 5.2 without the
                // /10 suffix.
                trailerModel.setRatings(String.format("%s/10", movieInformation.getRating()));
            } else {
                trailerModel.setRatings("5.2");
            }
            if (movieInformation.getDurationSecs() > 0) {
                trailerModel.setMovieDuration(AppUtils.timeConversion(movieInformation.getDurationSecs()));
            } else {
                trailerModel.setMovieDuration("0h00min");
            }
            // Only the first genre reaches the trailer model, for example Action from [Action,
            // Drama].
            if (movieInformation.getGenre().size() > 0) {
                trailerModel.setMovieGenre(movieInformation.getGenre().get(0));
            } else {
                trailerModel.setMovieGenre("Other");
            }
            if (movieInformation.getOverview().length() > 5) {
                trailerModel.setMovieDescription(movieInformation.getOverview());
            } else {
                trailerModel.setMovieDescription("");
            }

            if (movieInformation.getPoster().length() > 5) {
                trailerModel.setMoviePoster(movieInformation.getPoster());
            } else {
                trailerModel.setMoviePoster("");
            }

            if (movieInformation.getBackdrops().size() > 0) {
                trailerModel.setMovieBackdrop(movieInformation.getBackdrops().get(0));
            } else {
                trailerModel.setMovieBackdrop(movieInformation.getPoster());
            }

            trailerModel.setYoutbeSource(movieInformation.getYoutubeTrailer());

            if (movieInformation.getDirector() != null) {
                trailerModel.setDirector(movieInformation.getDirector());
            } else {
                trailerModel.setDirector("");
            }

            if (movieInformation.getCast().size() > 0) {
                for (int i = 0; i < movieInformation.getCast().size(); i++) {
                    // Builds the cast string with a leading space before each name, so two names A
                    // and B give " A B". The first pass starts from an empty string, so any
                    // earlier value is discarded.
                    trailerModel.setCast((i == 0 ? "" : trailerModel.getCast()) + " " + movieInformation.getCast().get(i));
                }
            } else {
                trailerModel.setCast("");
            }
            trailerFragmentPreview.setTrailers(trailerModel);
            FragmentManager fragmentManager = getFragmentManager();
            trailerFragmentPreview.show(fragmentManager, "MovieTrailerPreview");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Queries the favorites table by movie id and brings the cached flag, the button icon (focused
     * or plain) and the label in line with it. Any exception, such as no record loaded yet, leaves
     * the flag and the button as they were.
     */
    private void checkIfIsOnFavorites() {
        try {
            if (AndPlayerApp.getInstance().getDatabase().favoriteMovieDao().getFavoriteMovies(movieInformation.getId()).size() > 0) {
                movieIsOnFavorite = true;
                if (btnAddToMyList.isFocused()) {
                    btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_focus, 0, 0, 0);
                } else {
                    btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_default, 0, 0, 0);
                }
                btnAddToMyList.setText(R.string.RemoveFavorites);
            } else {
                movieIsOnFavorite = false;
                if (btnAddToMyList.isFocused()) {
                    btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_favorite_focus, 0, 0, 0);
                } else {
                    btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_favorite_default, 0, 0, 0);
                }
                btnAddToMyList.setText(R.string.AddTo);
            }
        } catch (Exception ex) {

        }

    }

    /**
     * Builds a favorites row from the record, stores it, then switches the button to its remove
     * state. Any exception, including a date whose first four characters are not digits, skips the
     * insert and shows a toast.
     */
    private void insertMovie() {
        try {
            final FavoriteMovies favoriteMovies = new FavoriteMovies();
            favoriteMovies.movieId = movieInformation.getId();
            favoriteMovies.movieTitle = movieInformation.getTitle();
            favoriteMovies.movieImdb = "0000";
            favoriteMovies.movieSource = movieInformation.getId();
            if (movieInformation.getReleaseDate().length() > 5) {
                // 2019-05-01 parses to 2019. A date of five characters or fewer stores 2000.
                favoriteMovies.movieYear = Integer.parseInt(movieInformation.getReleaseDate().substring(0, 4));
            } else {
                favoriteMovies.movieYear = 2000;
            }
            // Stores the container chosen in populateScreen, which is .mkv or .mp4, next to the
            // movie id.
            favoriteMovies.extension = target_container;
            favoriteMovies.subtitle = "";
            favoriteMovies.subtitle_per = "0";
            favoriteMovies.subtitle_en = "0";
            if (movieInformation.getRating() != null) {
                favoriteMovies.movieRating = String.format("%s/10", movieInformation.getRating());
            } else {
                favoriteMovies.movieRating = "5.2";
            }
            if (movieInformation.getDurationSecs() > 0) {
                favoriteMovies.movieRuntime = AppUtils.timeConversion(movieInformation.getDurationSecs());
            } else {
                favoriteMovies.movieRuntime = "0h00min";
            }
            if (movieInformation.getGenre().size() > 0) {
                // Stored in the list's toString form, for example [Action, Drama], whereas the
                // trailer model keeps only the first genre.
                favoriteMovies.movieGenre = movieInformation.getGenre().toString();
            } else {
                favoriteMovies.movieGenre = "Other";
            }
            if (movieInformation.getOverview().length() > 5) {
                favoriteMovies.movieDescription = movieInformation.getOverview();
            } else {
                favoriteMovies.movieDescription = "";
            }

            if (movieInformation.getPoster().length() > 5) {
                favoriteMovies.moviePoster = movieInformation.getPoster();
            } else {
                favoriteMovies.moviePoster = "";
            }

            if (movieInformation.getBackdrops().size() > 0) {
                favoriteMovies.movieBack = movieInformation.getBackdrops().get(0);
            } else {
                favoriteMovies.movieBack = movieInformation.getPoster();
            }
            if (movieInformation.getDirector() != null) {
                favoriteMovies.director = movieInformation.getDirector();
            } else {
                favoriteMovies.director = "";
            }
            if (movieInformation.getCast().size() > 0) {
                for (int i = 0; i < movieInformation.getCast().size(); i++) {
                    // Cast is concatenated as in the trailer model, with each name after a space.
                    favoriteMovies.cast = (i == 0 ? "" : favoriteMovies.cast) + " " + movieInformation.getCast().get(i);
                }
            } else {
                favoriteMovies.cast = "";
            }

            favoriteMovies.mediaType = 1;
            AndPlayerApp.getInstance().getDatabase().favoriteMovieDao().insertFavoriteMovie(favoriteMovies);
            if (btnAddToMyList.isFocused()) {
                btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_focus, 0, 0, 0);
            } else {
                btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_default, 0, 0, 0);
            }
            Toast.makeText(mContext, "Movie is add to Favorite", Toast.LENGTH_SHORT).show();
            movieIsOnFavorite = true;
            btnAddToMyList.setText(R.string.RemoveFavorites);
            btnAddToMyList.refreshDrawableState();

        } catch (Exception ex) {
            Toast.makeText(mContext, "INCOMPLETE MOVIE INFORMATION", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Removes the row with this movie id and resets the button to its add state. A failed delete
     * is swallowed and the button keeps its current look.
     */
    private void deleteMovie() {
        try {
            AndPlayerApp.getInstance().getDatabase().favoriteMovieDao().deleteFavoriteMovie(movieInformation.getId());
            if (btnAddToMyList.isFocused()) {
                btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_favorite_focus, 0, 0, 0);
            } else {
                btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_favorite_default, 0, 0, 0);
            }
            Toast.makeText(mContext, "Movie is  remove from Favorite ", Toast.LENGTH_SHORT).show();
            movieIsOnFavorite = false;
            btnAddToMyList.refreshDrawableState();
            btnAddToMyList.setText(R.string.AddTo);
        } catch (Exception ex) {

        }


    }

    /**
     * Reads the stored position for this id into a local variable. A nonzero value marks a resume
     * and relabels play as Resume. Zero hides play-from-start with GONE, so it takes no space in
     * the row. The field millis was already loaded in populateScreen.
     */
    private void setCorrectResumeTime() {
        try {
            StringBuilder sb = new StringBuilder();
            long millis = AppUtils.getMoviePlayTime(String.valueOf(movieInformation.getId()), mContext);
            if (millis != 0) {
                haveResume = true;
                String playTime = AppUtils.convertMillisTotTime(millis);
                sb.append(playTime);
                btnPlayMovies.setText(String.format("Resume"));
            } else {
                btnPlayFromStart.setVisibility(View.GONE);
                haveResume = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Checks the subscription flag again, then builds the HTTP source factory, track selector
     * parameters with the text renderer enabled, and the stream URL. It then passes the URL to
     * initializePlayer. Any exception is swallowed, so a failure here leaves the details screen as
     * it was.
     */
    private void loadMovies(final String movieId, final String extension, final boolean subtitles, final boolean subtitleError) {
        try {
            if (!appPreferences.getBoxActive()) {
                lblMovieError.setText("CAN'T WATCH MOVIE ON TRIAL  MODE");
                lblMovieError.setVisibility(View.VISIBLE);
            } else {

                // Sets connect and read timeouts of 8000 ms each. The final true allows redirects
                // between http and https.
                httpDataSourceFactory = new DefaultHttpDataSourceFactory(CustomUserAgent.getUserAgent(this.mContext, "ZENVIRIO"), 8000, 8000, true);
                DefaultBandwidthMeter defaultBandwidth = new DefaultBandwidthMeter();
                dataSourceFactory = new DefaultDataSourceFactory(mContext, CustomUserAgent.getUserAgent(mContext, "ZENVIRIO"), defaultBandwidth);
                DefaultTrackSelector.ParametersBuilder builder = new DefaultTrackSelector.ParametersBuilder(this.mContext);
                // renderer index 2 carries the text tracks (video 0, audio 1, text 2, metadata 3)
                builder.setRendererDisabled(2, false);
                trackSelectorParameters = builder.build();
                // The URL is serverApi + movie/<user>/<pass>/<id><ext>. For example, id 123 with
                // .mp4 ends in /123.mp4.
                Uri stream = Uri.parse(AppEndpoint.serverApi + "movie/" + appPreferences.getXusername() + "/" + appPreferences.getXpassword() + "/" + movieId + extension);
                subtitleView.setVisibility(View.VISIBLE);
                initializePlayer(stream);

            }
        } catch (Exception e) {

        }

    }

    /**
     * Builds the player on the first call only. On every call it replaces the queue with the given
     * stream, prepares it and seeks to the resume point when one exists. The newPlayer flag stops
     * a reused player from getting a second listener.
     */
    private void initializePlayer(Uri stream) {
        try {
            boolean newPlayer = (player == null);
            if (player == null) {
                progressBar.setVisibility(View.VISIBLE);
                MediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(httpDataSourceFactory);
                trackSelector = new DefaultTrackSelector(mContext);
                trackSelector.setParameters(trackSelectorParameters);
                this.lastSeenTrackGroupArray = null;
                // Extension renderers are off, so only the default built-in renderers decode the
                // stream.
                RenderersFactory renderersFactory = new DefaultRenderersFactory(mContext, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
                player = new SimpleExoPlayer.Builder(mContext, renderersFactory).setMediaSourceFactory(mediaSourceFactory).setTrackSelector(trackSelector).build();
                simpleExoPlayerView.setPlayer(player);
                player.setPlayWhenReady(playWhenReady);
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
                simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);

            }
            if (findSubtitle) {
                // The sidecar subtitle is declared as SubRip, with the language code from
                // preferences.
                MediaItem.Subtitle subtitleTr = new MediaItem.Subtitle(Uri.parse(subtitlePath), MimeTypes.APPLICATION_SUBRIP, appPreferences.getLanguage());
                List<MediaItem.Subtitle> subtitleList = new ArrayList<>();
                subtitleList.add(subtitleTr);
                builder = new MediaItem.Builder().setUri(stream).setSubtitles(subtitleList);
            } else {
                builder = new MediaItem.Builder().setUri(stream);
            }
            // Only the chosen movie is queued: the player is built once, and each call replaces
            // the item in the same list.
            mediaItems.clear();
            mediaItems.add(builder.build());
            progressBar.setVisibility(View.VISIBLE);
            // Passing true resets the position to the item's default, so the seek below is what
            // restores a resume point.
            player.setMediaItems(mediaItems, true);
            player.prepare();
            updateButtonVisibility();
            if (haveResume) {
                progressBar.setVisibility(View.VISIBLE);
                // Math.round on a long widens it to float and returns an int. 3723000 ms stays
                // 3723000, and the seek lands at 1:02:03. Above 16,777,216 ms, about 4.7 hours,
                // the float spacing exceeds 1 ms.
                mPosition = Math.round(millis);
                player.seekTo(mPosition);
            }
            if (newPlayer) player.addListener(new Player.EventListener() {
                @Override
                public void onTimelineChanged(@NonNull Timeline timeline, @Nullable Object o, int i) {


                }

                @Override
                public void onTracksChanged(@NonNull TrackGroupArray trackGroups, @NonNull TrackSelectionArray trackSelections) {
                    updateButtonVisibility();
                    // This is a reference comparison, so only a new TrackGroupArray object gets
                    // past it.
                    if (trackGroups != lastSeenTrackGroupArray) {
                        MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
                                trackSelector.getCurrentMappedTrackInfo();
                        if (mappedTrackInfo != null) {
                            if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                                    == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                            }
                            if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO)
                                    == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                            }
                        }
                        lastSeenTrackGroupArray = trackGroups;

                    }

                }


                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Buffering shows the spinner. Idle and any other state change nothing.
                    switch (playbackState) {
                        case Player.STATE_BUFFERING:
                            progressBar.setVisibility(View.VISIBLE);
                            break;

                        // Once ready, the video takes the screen, and hideMovieInfo hides the
                        // details, buttons and spinner.
                        case Player.STATE_READY:
                            simpleExoPlayerView.setVisibility(View.VISIBLE);
                            subtitleView.setVisibility(View.VISIBLE);
                            hideMovieInfo();
                            break;

                        // At the end, the stored position resets to 0 and endMovie is set, so
                        // closing afterwards stores 0 again instead of the end position.
                        case Player.STATE_ENDED:
                            showMovieInfo();
                            btnBack.setVisibility(View.VISIBLE);
                            AppUtils.setMoviePlayTime(String.valueOf(movieInformation.getId()), 0, mContext);
                            millis = 0;
                            mPosition = 0;
                            progressBar.setVisibility(View.INVISIBLE);
                            endMovie = 1;
                            break;

                        case Player.STATE_IDLE:
                            break;
                        default:


                    }
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onPlayerError(@NonNull ExoPlaybackException error) {
                    // On a playback error, the details return with the error text, a back arrow
                    // and the report button, and the spinner is hidden.
                    showMovieInfo();
                    lblMovieError.setText(R.string.ErrorMovie);
                    lblMovieError.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    btnBack.setVisibility(View.VISIBLE);
                    btnSendReport.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {

                }

                @Override
                public void onSeekProcessed() {

                }
            });

        } catch (Exception ex) {

        }
    }

    /**
     * Returns true when the selector has mapped info and at least one renderer holds audio or text
     * tracks. Mapped info is null until tracks have been selected, which gives false.
     */
    public static boolean willHaveContent(DefaultTrackSelector trackSelector) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        return mappedTrackInfo != null && willHaveContent(mappedTrackInfo);
    }

    public static boolean willHaveContent(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (showTabForRenderer(mappedTrackInfo, i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A renderer qualifies when it has at least one track group and its type is audio or text.
     * Video and metadata renderers never qualify.
     */
    private static boolean showTabForRenderer(
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex);
        if (trackGroupArray.length == 0) {
            return false;
        }
        int trackType = mappedTrackInfo.getRendererType(rendererIndex);
        return isSupportedTrackType(trackType);
    }

    private static boolean isSupportedTrackType(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_AUDIO:
            case C.TRACK_TYPE_TEXT:
                return true;
            default:
                return false;
        }
    }

    /**
     * Leaves the options button enabled only while a player exists and has audio or text tracks to
     * choose. It is called after prepare and on each track change.
     */
    private void updateButtonVisibility() {
        btnOptions.setEnabled(true);
        btnOptions.setEnabled(player != null && willHaveContent(trackSelector));
    }

    /**
     * Called by EventBus when a subtitle choice is posted. It hides the controller and forwards
     * the event's position and flag.
     */
    @Subscribe
    public void onReceiveSubtitles(PlayerReceiveSubtitle focusedEvent) {
        try {
            simpleExoPlayerView.hideController();
            setSubtitleTracks(focusedEvent.trackPosition, focusedEvent.enable, focusedEvent.trackArray);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * track is the group index to select in the text renderer, and the first track within that
     * group is chosen. For example, track 2 picks the third group's first track. Whatever the
     * branch, resetSubtitles afterwards resumes playback and reapplies the styling.
     */
    public void setSubtitleTracks(int track, boolean enable, int trackArray) {
        try {
            // 60000 is sent when the user turns subtitles off
            if (track == 60000) {
                try {
                    Log.i("ApplicationService", "USER DISABLE SUBTITLE" + track);
                    // checkNotNull throws when no tracks are mapped yet, and the inner catch then
                    // leaves the selection unchanged.
                    MappingTrackSelector.MappedTrackInfo mappedTrackInfo = Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
                    DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
                    // Builds on the current parameters, so an earlier audio choice stays, and
                    // disables renderer 2.
                    DefaultTrackSelector.ParametersBuilder parametersBuilder = parameters.buildUpon();
                    parametersBuilder.setRendererDisabled(2, true);
                    trackSelector.setParameters(parametersBuilder.build());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            try {
                // 600000 is only logged and changes no selection.
                if (track == 600000) {
                    Log.i("ApplicationService", "USER IS  FUCKING RETARDED " + track);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (track != 60000 && track != 600000) {
                if (enable) {
                    Log.i("ApplicationService", "MUST SET  SUBTITLE TRACKS " + track);
                    MappingTrackSelector.MappedTrackInfo mappedTrackInfo = Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
                    DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
                    DefaultTrackSelector.ParametersBuilder parametersBuilder = parameters.buildUpon();
                    for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {

                        if (showTabForRenderer(mappedTrackInfo, i)) {
                            int trackType = mappedTrackInfo.getRendererType(i);
                            if (trackType == C.TRACK_TYPE_TEXT) {
                                // Clearing earlier overrides leaves only the new group selected
                                // for this renderer. Re-enabling the renderer undoes a switch-off
                                // from the 60000 branch when the text renderer sits at index 2.
                                parametersBuilder.clearSelectionOverrides(i).setRendererDisabled(i, false);
                                int rendererIndex = i;
                                int groupIndex = track;
                                int[] tracks = {0};
                                DefaultTrackSelector.SelectionOverride selectionOverride = new DefaultTrackSelector.SelectionOverride(groupIndex, tracks);
                                parametersBuilder.setSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(i), selectionOverride);
                            }
                        }
                    }
                    // Passing the builder applies its built parameters, and the selector then
                    // picks new tracks for the running player.
                    trackSelector.setParameters(parametersBuilder);


                }
            }
            resetSubtitles();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called by EventBus when an audio choice is posted. It hides the controller and forwards the
     * event's position and flag.
     */
    @Subscribe
    public void onReceiveAudioTracks(PlayerReceivedAudio focusedEvent) {
        try {
            simpleExoPlayerView.hideController();
            setAudioTracks(focusedEvent.trackPosition, focusedEvent.enable, focusedEvent.trackArray);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Here track counts from 1, so the group index is track - 1 and track 1 selects the first
     * audio group. Zero, negative values or enable false change nothing, but playback still
     * resumes through resetSubtitles.
     */
    public void setAudioTracks(int track, boolean enable, int trackArray) {
        try {
            if (track > 0) {
                if (enable) {
                    Log.i("ApplicationService", "MUST SET AUDIO TRACK " + track);
                    MappingTrackSelector.MappedTrackInfo mappedTrackInfo = Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
                    DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
                    DefaultTrackSelector.ParametersBuilder parametersBuilder = parameters.buildUpon();
                    TrackGroupArray trackGroupArray = new TrackGroupArray();

                    for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                        if (showTabForRenderer(mappedTrackInfo, i)) {
                            int trackType = mappedTrackInfo.getRendererType(i);
                            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
                            if (trackType == C.TRACK_TYPE_AUDIO) {
                                parametersBuilder.clearSelectionOverrides(i).setRendererDisabled(i, false);
                                int[] tracks = {0};
                                int groupIndex = track - 1;
                                DefaultTrackSelector.SelectionOverride selectionOverride = new DefaultTrackSelector.SelectionOverride(groupIndex, tracks);
                                parametersBuilder.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), selectionOverride);
                            }
                        }
                    }
                    trackSelector.setParameters(parametersBuilder);
                }
            }
            resetSubtitles();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Closing the track dialog without a choice still resumes the playback that was paused when it
     * opened.
     */
    @Subscribe
    public void userCloseDialog(UserCloseDialog events) {
        try {
            resetSubtitles();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Resumes playback, hides the controller and reapplies the subtitle styling from preferences,
     * matching populateScreen. All three event handlers end here.
     */
    public void resetSubtitles() {
        try {
            if (player != null) {
                player.play();
            }
            simpleExoPlayerView.getSubtitleView().setApplyEmbeddedStyles(false);
            simpleExoPlayerView.getSubtitleView().setApplyEmbeddedFontSizes(false);
            simpleExoPlayerView.hideController();
            simpleExoPlayerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, appPreferences.getSubtitleSize());
            simpleExoPlayerView.getSubtitleView().setStyle(new CaptionStyleCompat(appPreferences.getSubtitleColor(), Color.parseColor("#98000000"), 0, 0, Color.BLACK, Typeface.create(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Wraps one sidecar subtitle in a single-element list with the default selection flag, so the
     * player picks it unless told otherwise.
     */
    private static List<MediaItem.Subtitle> createSubtitle(String subtitlePath, String types, String language) {
        return Collections.singletonList(
                new MediaItem.Subtitle(
                        Uri.parse(subtitlePath), types, language,
                        C.SELECTION_FLAG_DEFAULT));
    }

    /**
     * The null check and the reset to null mean a second call does nothing, so onDestroy and
     * onDetach can both call it.
     */
    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Hides every details label, button, image, the frame, the spinner and the error, leaving only
     * the video visible.
     */
    private void hideMovieInfo() {
        try {
            lblMovieTitles.setVisibility(View.INVISIBLE);
            lblDuration.setVisibility(View.INVISIBLE);
            lblYear.setVisibility(View.INVISIBLE);
            lblGenre.setVisibility(View.INVISIBLE);
            lblMoviePlot.setVisibility(View.INVISIBLE);
            lblCast.setVisibility(View.INVISIBLE);
            lblDirector.setVisibility(View.INVISIBLE);
            btnBack.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            lblMovieError.setVisibility(View.INVISIBLE);
            posterMovies.setVisibility(View.INVISIBLE);
            mMainFrame.setVisibility(View.INVISIBLE);
            btnAddToMyList.setVisibility(View.INVISIBLE);
            lblRates.setVisibility(View.INVISIBLE);
            lblImdb.setVisibility(View.INVISIBLE);
            btnPlayMovies.setVisibility(View.INVISIBLE);
            btnWatchTrailer.setVisibility(View.INVISIBLE);
            btnPlayFromStart.setVisibility(View.INVISIBLE);
        } catch (Exception ex) {
            Log.i("ApplicationService", "ERROR HIDE " + ex.getMessage());
        }
    }

    /**
     * Hides the video surface and brings back the labels, artwork and frame. Button visibility is
     * left to the callers, which show the back arrow themselves.
     */
    private void showMovieInfo() {
        try {
            simpleExoPlayerView.setVisibility(View.INVISIBLE);
            lblMovieTitles.setVisibility(View.VISIBLE);
            lblDuration.setVisibility(View.VISIBLE);
            lblYear.setVisibility(View.VISIBLE);
            lblGenre.setVisibility(View.VISIBLE);
            lblMoviePlot.setVisibility(View.VISIBLE);
            lblDirector.setVisibility(View.VISIBLE);
            lblCast.setVisibility(View.VISIBLE);
            posterMovies.setVisibility(View.VISIBLE);
            mMainFrame.setVisibility(View.VISIBLE);
            lblRates.setVisibility(View.VISIBLE);
            lblImdb.setVisibility(View.VISIBLE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The key listener sees both key down and key up. It returns true only for back key up, which
     * it consumes; all other keys continue to the focused view.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Objects.requireNonNull(dialog).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // The centre key on a focused play button starts playback only while no player
                // exists. The key down builds the player synchronously, so the matching key up
                // sees a player and skips this branch.
                if ((i == KeyEvent.KEYCODE_DPAD_CENTER) && player == null && btnPlayMovies.isFocused()) {
                    Log.i("ApplicationService", "MUST PLAY ");
                    playContents();
                }

                // Before playback starts, releasing back just closes the dialog.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP && player == null) {
                    dismiss();
                    return true;
                }

                // During or after playback, releasing back stores the position under the list
                // entry's id, or 0 once the movie has ended, then closes. onDestroy stores it
                // again the same way.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP && player != null) {

                    try {
                        if (endMovie == 1) {
                            AppUtils.setMoviePlayTime(String.valueOf(sharedMovieModels.getId()), 0, mContext);
                        } else {
                            if (player != null) {
                                AppUtils.setMoviePlayTime(String.valueOf(sharedMovieModels.getId()), player.getCurrentPosition(), mContext);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    dismiss();
                    return true;
                }

                // The up key shows the controller while a player exists. Any other key shows it
                // when it is hidden.
                if (player != null && i == KeyEvent.KEYCODE_DPAD_UP) {
                    if (player != null) {
                        simpleExoPlayerView.showController();
                    }
                    return false;
                }
                if (!simpleExoPlayerView.isControllerVisible()) {
                    simpleExoPlayerView.showController();
                }
                return false;
            }
        });


        return dialog;
    }


    /**
     * Stores the position once more before the player is released, because the player must still
     * exist to report it. It then unregisters the EventBus handlers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();

        try {
            if (endMovie == 1) {
                AppUtils.setMoviePlayTime(String.valueOf(sharedMovieModels.getId()), 0, mContext);
            } else {
                if (player != null) {
                    AppUtils.setMoviePlayTime(String.valueOf(sharedMovieModels.getId()), player.getCurrentPosition(), mContext);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        releasePlayer();
        // The isRegistered guard keeps unregister from running twice, since onDetach repeats these
        // steps.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    /**
     * Releases the player and unregisters the handlers again in case onDestroy was skipped. Each
     * step checks its own state first, so repeating them does nothing.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        System.gc();
        releasePlayer();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Leaving the app pauses a playing movie; onResume plays it on.
     */
    @Override
    public void onStop() {
        super.onStop();
        resumePlayback = player != null && player.getPlayWhenReady();
        if (player != null) player.setPlayWhenReady(false);
    }

    /**
     * On every resume the window attributes are set to match parent, so the dialog fills the
     * screen. The cast works because a dialog window's attributes are WindowManager.LayoutParams.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A movie paused by onStop plays on.
        if (resumePlayback && player != null) player.setPlayWhenReady(true);
        resumePlayback = false;
        ViewGroup.LayoutParams params = Objects.requireNonNull(getDialog()).getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        Objects.requireNonNull(getDialog()).getWindow().setAttributes((WindowManager.LayoutParams) params);

    }
}
