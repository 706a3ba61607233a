/*
 * Shows a full-screen details dialog for one stored favorite movie and plays that movie in an
 * ExoPlayer view inside the same dialog. The caller passes the stored row to setMovies.
 * onViewCreated binds the views and requests details from the server by the row's movie source id,
 * and the Retrofit callback hands them to populateScreen, which fills the labels, wires every
 * button and restores the saved resume time. Pressing play builds a stream URI from the server
 * base, the account credentials, the movie id and a container suffix. initializePlayer then
 * creates the player and its DefaultTrackSelector on the first play and swaps between the details
 * layer and the video as the playback state changes. Track dialogs send subtitle and audio choices
 * back as EventBus events, which rewrite the selector's parameters. On back or destroy the current
 * position is saved through AppUtils, so a later open offers Resume.
 */
package com.zenvirio.tv.favorite;

import android.annotation.SuppressLint;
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
import android.util.DisplayMetrics;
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
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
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
 * Setup runs in a fixed order: onCreateView sets the preferences and the application context,
 * onViewCreated binds views and sends the request, and populateScreen finishes wiring once the
 * response arrives. Most handlers assume that order and rely on their own try blocks when fields
 * such as movieInformation or trackSelector are still null.
 */
public class FavoriteMoviePlayer extends DialogFragment {
    private static final String TAG_SERVICE = "ApplicationService";
    private static final String APP_NAME = "ZENVIRIO";
    public TextView lblMovieTitles;
    public TextView lblGenre;
    public TextView lblRates;
    public TextView lblDuration;
    public TextView lblYear;
    public TextView lblMovieError;
    private ImageView btnBack;
    public TextView lblMoviePlot;
    private View mMainFrame;
    public TextView lblCast;
    public TextView lblDirector;
    private ProgressBar progressBar;
    private SimpleExoPlayer player;
    private Context mContext;
    private ImageView posterMovies;
    private PlayerView simpleExoPlayerView;
    public ResponseMovieInfo movieInformation;
    public Button btnPlayMovies;
    private TrailerFragmentPreview trailerFragmentPreview;
    public Button btnWatchTrailer;
    public Button btnAddToMyList;
    public TextView lblImdb;
    /**
     * Handed to the player when it is built, so playback starts as soon as the first media item is
     * prepared, without a separate play call.
     */
    private final boolean playWhenReady = true;
    public String backScreen = "";
    private Drawable mBackgroundWithPreview;
    private ColorStateList list;
    private AppPreferences appPreferences;
    private ReportMovieFragment reportMovieFragment;
    private Bundle extras;
    /**
     * Seek target in milliseconds, copied from millis when a resume is pending. Play-from-start
     * and the end of playback both reset it to 0.
     */
    private int mPosition = 0;
    /**
     * Saved resume position in milliseconds for this movie, read in populateScreen from AppUtils
     * under the movie id string. A value of 0 means playback begins at the start.
     */
    private long millis;
    /**
     * The stored favorite passed to setMovies. Its movie source is the id sent in the details
     * request and the key under which the position is saved on back or destroy.
     */
    private FavoriteMovies sharedMovieModels;
    public Button btnPlayFromStart;
    /**
     * Mirrors whether the local favorites table holds a row for this movie id.
     * checkIfIsOnFavorites, insertMovie and deleteMovie update it, and the add-to-list click reads
     * it to choose between insert and delete.
     */
    private Boolean movieIsOnFavorite = false;
    public Button btnSendReport;
    /**
     * Set to 1 when the player reports STATE_ENDED. Back and onDestroy then store 0 instead of the
     * final position, so the next open starts from the beginning.
     */
    private int endMovie = 0;
    public Button btnPlaySeries2;
    public ImageButton btnExoReport;
    private boolean isShowingTrackSelectionDialog;
    public ImageButton btnOptions;
    private DefaultTimeBar defaultTimeBar;
    public ImageButton btnAspectRatio;
    public TextView playerMovieTitle;
    /**
     * Rebuilt on every initializePlayer call, with or without a side-loaded subtitle depending on
     * findSubtitle.
     */
    public MediaItem.Builder builder;
    /**
     * Cleared and refilled with exactly one item each time initializePlayer runs, so the player
     * holds only the current movie.
     */
    public List<MediaItem> mediaItems = new ArrayList<>();
    /**
     * Read only in initializePlayer. When true, subtitlePath is parsed as a SubRip subtitle URI
     * and attached to the media item.
     */
    private boolean findSubtitle = false;
    /**
     * Remembers in onStop whether the player was set to play, so onResume restarts only a movie
     * that was playing before.
     */
    private boolean resumePlayback;
    /**
     * Suffix appended to the stream URL. It starts as ".mkv" and populateScreen replaces it from
     * the first available format.
     */
    private String target_container = ".mkv";
    private SubtitleView subtitleView;
    private String subtitlePath;

    /**
     * Must be called before the dialog is shown. onViewCreated reads this model's movie source
     * right away; with a null model, as in a dialog the system recreates, the exception is caught
     * there and no details are loaded.
     */
    public void setMovies(FavoriteMovies movies) {
        this.sharedMovieModels = movies;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both the preferences and mContext come from the application context. requireNonNull
        // throws if the fragment is not attached to an activity at this point.
        appPreferences = new AppPreferences(Objects.requireNonNull(getActivity()).getApplicationContext());
        mContext = Objects.requireNonNull(getActivity()).getApplicationContext();
        // Paints the dialog window black before the layout is inflated, so any area the layout
        // leaves uncovered shows black.
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(new ColorDrawable(0xFF000000));
        // attachToRoot is false because DialogFragment adds the returned view to its dialog
        // itself.
        return inflater.inflate(R.layout.favorite_movies_players, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All lookups share one try block, so a failure at any step stops the rest: the later
        // views stay unbound and no details request is sent.
        try {
            this.lblMovieError = (TextView) view.findViewById(R.id.lblMovieError);
            // The error label and the back button stay hidden until playback ends or fails, or
            // until an account check writes a message.
            this.lblMovieError.setVisibility(View.INVISIBLE);
            this.btnBack = (ImageView) view.findViewById(R.id.btnBack);
            this.btnBack.setVisibility(View.INVISIBLE);
            this.lblMovieTitles = (TextView) view.findViewById(R.id.lblMovieTitle);
            this.lblGenre = (TextView) view.findViewById(R.id.lblGenre);
            this.lblRates = (TextView) view.findViewById(R.id.lblRates);
            this.lblDuration = (TextView) view.findViewById(R.id.lblDuration);
            // The year label is the view with id lblCcv2, and the director label further down is
            // the view with id lblInfo.
            this.lblYear = (TextView) view.findViewById(R.id.lblCcv2);
            this.lblMoviePlot = (TextView) view.findViewById(R.id.lblMoviePlot);
            this.lblCast = (TextView) view.findViewById(R.id.lblCast);
            this.lblCast.setVisibility(View.VISIBLE);
            this.lblImdb = (TextView) view.findViewById(R.id.lblImdb);
            this.lblDirector = (TextView) view.findViewById(R.id.lblInfo);
            this.lblDirector.setVisibility(View.VISIBLE);
            this.mMainFrame = view.findViewById(R.id.frameMask);
            this.posterMovies = (ImageView) view.findViewById(R.id.backdropImage);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            this.simpleExoPlayerView = (PlayerView) view.findViewById(R.id.player_view);
            this.subtitleView = view.findViewById(R.id.exo_subtitles);
            this.btnPlayMovies = (Button) view.findViewById(R.id.btnPlaySeries);
            // The play button starts in its focused look (bold, white, focus icon). The listener
            // below switches it between that look and the gray, normal-weight one.
            this.btnPlayMovies.setTypeface((AppUtils.setTypeFaceAmazonLight(mContext)), Typeface.BOLD);
            this.btnPlayMovies.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            this.btnPlayMovies.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_focus, 0, 0, 0);
            this.btnPlayMovies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean focused) {
                    if (focused) {
                        btnPlayMovies.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnPlayMovies.setTypeface((AppUtils.setTypeFaceAmazonLight(mContext)), Typeface.BOLD);
                        btnPlayMovies.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_focus, 0, 0, 0);
                    } else {
                        btnPlayMovies.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        btnPlayMovies.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play, 0, 0, 0);
                        btnPlayMovies.setTypeface((AppUtils.setTypeFaceAmazonLight(mContext)), Typeface.NORMAL);
                    }
                }
            });
            // A click goes through playContents, which checks the account before any stream is
            // loaded.
            btnPlayMovies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playContents();
                }
            });
            // These four buttons are only looked up here. populateScreen sets their styling and
            // listeners after the details arrive, so pressing them earlier has no custom effect.
            this.btnPlayFromStart = view.findViewById(R.id.btnPlayFromStart);
            this.btnWatchTrailer = view.findViewById(R.id.btnWatchTrailer);
            this.btnAddToMyList = view.findViewById(R.id.btnAddToList);
            this.btnSendReport = view.findViewById(R.id.btnSendReport);
            // Starts the asynchronous details request. The screen fills in only when the response
            // comes back, and the progress bar stays visible until then.
            loadMovieInfo(sharedMovieModels.getMovieSource());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a Retrofit client for the server API and enqueues a details request that carries the
     * API key, the stored username and password, and the movie id. Retrofit on Android delivers
     * the callback on the main thread, which lets onResponse touch views directly.
     */
    private void loadMovieInfo(int movieid) {
        try {
            Log.i(TAG_SERVICE, "MOVIE ID " + movieid);
            ApiClientRequest pullNotification = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            final Call<MovieInfoModel> movieInfo = pullNotification.getHomeMovieInfo(AppEndpoint.serverApiKeys, appPreferences.getXusername(), appPreferences.getXpassword(), movieid);
            movieInfo.enqueue(new Callback<MovieInfoModel>() {
                @Override
                public void onResponse(@NonNull Call<MovieInfoModel> call, @NonNull Response<MovieInfoModel> response) {
                    // The dialog may have closed before the response arrived. Without this check
                    // populateScreen would write into the views of a destroyed layout.
                    if (getView() == null) {
                        return;
                    }
                    // Non-success HTTP codes fall through without any change on screen, and so
                    // does onFailure, so the progress bar keeps spinning and no details appear.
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

    /**
     * Fills every label from movieInformation and wires the buttons and player controls. Each
     * optional field has its own try block, so a missing or malformed value falls back to a
     * default and does not stop the remaining setup.
     */
    private void populateScreen() {
        try {
            backScreen = "";
            // Short titles get wider letter spacing: a 12-character title is spaced at 0.2 em,
            // while a 25-character title keeps the default spacing.
            if (movieInformation.getTitle().length() < 20) {
                this.lblMovieTitles.setLetterSpacing(0.2f);
            }
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            // On screens wider than 1280 pixels the title is set to 30 sp (the default unit of
            // setTextSize). Narrower screens keep the size from the layout.
            if (widthPixels > 1280) {
                this.lblMovieTitles.setTextSize(30);
            }
            this.lblMovieTitles.setTypeface((AppUtils.setTypeAgencyBold(mContext)), Typeface.BOLD);
            this.lblMovieTitles.setText(movieInformation.getTitle().toUpperCase());
            // A single line with an unlimited marquee repeat (-1) scrolls long titles. The marquee
            // runs only while the view is selected, hence setSelected(true).
            this.lblMovieTitles.setSingleLine();
            this.lblMovieTitles.setMarqueeRepeatLimit(-1);
            this.lblMovieTitles.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            this.lblMovieTitles.setSelected(true);
            try {
                // Each genre is appended with a leading space after whatever text the layout
                // already holds, so ["Drama", "Crime"] adds " Drama Crime". An empty list shows
                // "Other", and a null list throws and also ends in "Other".
                if (movieInformation.getGenre().size() >= 1) {
                    for (int a = 0; a < movieInformation.getGenre().size(); a++) {
                        this.lblGenre.append(" " + movieInformation.getGenre().get(a));
                    }
                    this.lblGenre.setSingleLine();
                    this.lblGenre.setMarqueeRepeatLimit(-1);
                    this.lblGenre.setSelected(true);
                    this.lblGenre.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                } else {
                    this.lblGenre.setText("Other");
                }
            } catch (Exception e) {
                this.lblGenre.setText("Other");
            }
            try {
                // A positive number of seconds is formatted by AppUtils.timeConversion. Zero, a
                // negative value or a missing duration shows "0h00min".
                if (movieInformation.getDurationSecs() > 0) {
                    this.lblDuration.setText(AppUtils.timeConversion(movieInformation.getDurationSecs()));
                } else {
                    this.lblDuration.setText("0h00min");
                }
            } catch (Exception e) {
                this.lblDuration.setText("0h00min");
            }
            try {
                // Any date longer than two characters is cut to its first four, so "2019-05-01"
                // shows "2019". An empty or two-character date shows "2000". A three-character
                // date makes substring throw and shows "2001", and so does a null date.
                if (movieInformation.getReleaseDate().length() > 2) {
                    this.lblYear.setText(movieInformation.getReleaseDate().substring(0, 4));
                } else {
                    this.lblYear.setText("2000");
                }
            } catch (Exception e) {
                this.lblYear.setText("2001");
            }
            try {
                // The %s format prints the rating through its toString, so a value of 7.5 shows
                // "7.5". A null rating shows "5.0".
                if (movieInformation.getRating() != null) {
                    this.lblRates.setText(String.format("%s", movieInformation.getRating()));
                } else {
                    this.lblRates.setText("5.0");
                }
            } catch (Exception e) {
                this.lblRates.setText("5.0");
            }
            try {
                // A null or empty overview leaves the plot label blank.
                if (movieInformation.getOverview() != null) {
                    if (movieInformation.getOverview().length() > 0) {
                        this.lblMoviePlot.setText(movieInformation.getOverview());
                    } else {
                        this.lblMoviePlot.setText("");
                    }
                } else {
                    this.lblMoviePlot.setText("");
                }
            } catch (Exception e) {
                this.lblMoviePlot.setText("");
            }
            try {
                // Each cast name is appended with a leading space after the layout's text. The
                // label is made single-line only when at least one name was added.
                if (movieInformation.getCast().size() > 0) {
                    for (int s = 0; s < movieInformation.getCast().size(); s++) {
                        this.lblCast.append(" " + movieInformation.getCast().get(s));
                    }
                    this.lblCast.setSingleLine();
                } else {
                    this.lblCast.append("");
                }
            } catch (Exception e) {
                this.lblCast.append("");
            }
            try {
                // The director is appended after the label's existing text, not written over it. A
                // null director appends nothing.
                if (movieInformation.getDirector() != null) {
                    this.lblDirector.append(movieInformation.getDirector() + "");
                    this.lblDirector.setSingleLine();
                } else {
                    this.lblDirector.append("");
                }
            } catch (Exception e) {
                this.lblDirector.append("");
            }
            try {
                // Only the first listed format counts. "mkv" gives ".mkv" and anything else, or no
                // format at all, gives ".mp4". The suffix becomes the file extension of the stream
                // URL built in loadMovies.
                if (movieInformation.getAvailableFormats().get(0).equals("mkv")) {
                    this.target_container = ".mkv";
                } else {
                    this.target_container = ".mp4";
                }
            } catch (Exception e) {
                this.target_container = ".mp4";
            }
            // Hides the spinner only once the details are in place. From here on it reappears only
            // while a stream loads or buffers.
            progressBar.setVisibility(View.INVISIBLE);
            // Loads the saved position for this movie id. setCorrectResumeTime reads the same
            // value again to decide between the Resume and Play labels.
            millis = AppUtils.getMoviePlayTime(String.valueOf(movieInformation.getId()), mContext);
            simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            // These controls live inside the player's controller layout, so they are looked up
            // through simpleExoPlayerView and not through the dialog's root view.
            this.btnOptions = simpleExoPlayerView.findViewById(R.id.btnOptions);
            this.btnOptions.setOnClickListener(new View.OnClickListener() {
                // Opens the track dialog with the current selector and pauses playback.
                // trackSelector stays null until initializePlayer first runs, so before any
                // playback the dialog receives null. Playback resumes through resetSubtitles when
                // the dialog reports a choice or a close event.
                @Override
                public void onClick(View view) {
                    try {
                        FragmentManager fragam = getFragmentManager();
                        TrackMovieDialog info = new TrackMovieDialog();
                        info.setTracks(trackSelector);
                        info.show(fragam, "trackMovieDialog");
                        if (player != null) {
                            player.pause();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            this.btnAspectRatio = simpleExoPlayerView.findViewById(R.id.btnRatio);
            this.btnAspectRatio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles between FIT and FILL. Any other resize mode switches to FIT.
                    if (simpleExoPlayerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_FIT) {
                        simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                    } else {
                        simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    }
                }
            });
            this.btnExoReport = simpleExoPlayerView.findViewById(R.id.btnReports);
            this.btnExoReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendReports();
                }
            });
            this.playerMovieTitle = simpleExoPlayerView.findViewById(R.id.playerMovieTitle);
            this.playerMovieTitle.setText(movieInformation.getTitle().toUpperCase());
            this.playerMovieTitle.setSingleLine();
            this.playerMovieTitle.setSelected(true);
            this.playerMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            this.defaultTimeBar = simpleExoPlayerView.findViewById(R.id.exo_progress);
            // The played part and the scrubber share one color. The focus listener gives the
            // scrubber a different color while the bar has focus, so a remote user can see that
            // the bar is selected.
            this.defaultTimeBar.setPlayedColor(Color.parseColor("#b30006"));
            this.defaultTimeBar.setUnplayedColor(Color.parseColor("#d9d9d9"));
            this.defaultTimeBar.setScrubberColor(Color.parseColor("#b30006"));
            this.defaultTimeBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        defaultTimeBar.setScrubberColor(Color.parseColor("#8BC34A"));
                    } else {
                        defaultTimeBar.setScrubberColor(Color.parseColor("#b30006"));
                    }
                }
            });
            subtitleView.setVisibility(View.VISIBLE);
            // Embedded styles and font sizes are switched off, so the size and color from
            // AppPreferences apply to every subtitle track. resetSubtitles applies the same style
            // again after each track change.
            this.simpleExoPlayerView.getSubtitleView().setApplyEmbeddedStyles(false);
            this.simpleExoPlayerView.getSubtitleView().setApplyEmbeddedFontSizes(false);
            this.simpleExoPlayerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, appPreferences.getSubtitleSize());
            // CaptionStyleCompat takes, in order: the text color from preferences, a fixed
            // background color, a window color of 0, no edge with a black edge color, and a bold
            // typeface.
            this.simpleExoPlayerView.getSubtitleView().setStyle(new CaptionStyleCompat(appPreferences.getSubtitleColor(), Color.parseColor("#98000000"),
                0, CaptionStyleCompat.EDGE_TYPE_NONE, Color.BLACK, Typeface.create((AppUtils.setTypeFaceAmazonLight(mContext)), Typeface.BOLD)));
            // Unlike the play button, play-from-start starts in its unfocused gray look.
            btnPlayFromStart.setTypeface((AppUtils.setTypeFaceAmazonLight(mContext)), Typeface.BOLD);
            btnPlayFromStart.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            btnPlayFromStart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_from_start, 0, 0, 0);
            btnPlayFromStart.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        btnPlayFromStart.setTypeface((AppUtils.setTypeFaceAmazonLight(mContext)), Typeface.BOLD);
                        btnPlayFromStart.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnPlayFromStart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_from_start_black, 0, 0, 0);
                    } else {
                        btnPlayFromStart.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        btnPlayFromStart.setTypeface((AppUtils.setTypeFaceAmazonLight(mContext)), Typeface.NORMAL);
                        btnPlayFromStart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_from_start, 0, 0, 0);
                    }
                }
            });
            // Clears the saved time and zeroes millis, mPosition and haveResume, so the next press
            // of Play starts at 0. The click does not start playback itself: with an active
            // account it only logs, and otherwise it shows the account message.
            btnPlayFromStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.setMoviePlayTime(String.valueOf(movieInformation.getId()), 0, mContext);
                    millis = 0;
                    mPosition = 0;
                    haveResume = false;
                    if (appPreferences.getBoxActive()) {
                        Log.i(TAG_SERVICE, "NO ADVERTS");
                    } else {
                        lblMovieError.setVisibility(View.VISIBLE);
                        lblMovieError.setText("PLEASE CHECK YOUR ACCOUNT");
                    }
                }
            });
            btnWatchTrailer.setTypeface((AppUtils.setTypeFaceAmazonLight(mContext)), Typeface.NORMAL);
            btnWatchTrailer.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            // The trailer button starts hidden. The check on the trailer string further down
            // decides whether it is shown.
            btnWatchTrailer.setVisibility(View.INVISIBLE);
            btnWatchTrailer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_trailer_selected, 0, 0, 0);
            btnWatchTrailer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        btnWatchTrailer.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnWatchTrailer.setTypeface((AppUtils.setTypeFaceAmazonLight(mContext)), Typeface.BOLD);
                        btnWatchTrailer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_trailer_default, 0, 0, 0);
                    } else {
                        btnWatchTrailer.setTypeface((AppUtils.setTypeFaceAmazonLight(mContext)), Typeface.NORMAL);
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
            btnAddToMyList.setTypeface((AppUtils.setTypeFaceAmazonLight(mContext)), Typeface.NORMAL);
            btnAddToMyList.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            // Both focus gain and focus loss call checkIfIsOnFavorites, which re-reads the
            // database and picks the focused or default variant of the add or remove icon.
            btnAddToMyList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        btnAddToMyList.setTypeface((AppUtils.setTypeFaceAmazonLight(mContext)), Typeface.BOLD);
                        btnAddToMyList.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        checkIfIsOnFavorites();
                    } else {
                        btnAddToMyList.setTypeface((AppUtils.setTypeFaceAmazonLight(mContext)), Typeface.NORMAL);
                        btnAddToMyList.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        checkIfIsOnFavorites();
                    }
                }
            });
            btnAddToMyList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Re-reads the table before deciding, so the toggle follows the stored state
                    // even if the row changed after the screen loaded.
                    checkIfIsOnFavorites();
                    if (movieIsOnFavorite) {
                        deleteMovie();
                    } else {
                        insertMovie();
                    }
                }
            });
            // The report button stays hidden until onPlayerError makes it visible.
            btnSendReport.setVisibility(View.INVISIBLE);
            btnSendReport.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            btnSendReport.setTypeface((AppUtils.setTypeFaceAmazonLight(mContext)), Typeface.NORMAL);
            btnSendReport.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_report_normal, 0, 0, 0);
            btnSendReport.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        btnSendReport.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnSendReport.setTypeface((AppUtils.setTypeFaceAmazonLight(mContext)), Typeface.BOLD);
                        btnSendReport.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_report_focus, 0, 0, 0);
                    } else {
                        btnSendReport.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        btnSendReport.setCompoundDrawablesWithIntrinsicBounds(R.drawable.info_focus, 0, 0, 0);
                        btnSendReport.setTypeface((AppUtils.setTypeFaceAmazonLight(mContext)), Typeface.NORMAL);
                    }
                }
            });
            btnSendReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendReports();
                }
            });
            // The trailer button shows only when the trailer string is longer than five
            // characters. An 11-character string shows it, while an empty or null string keeps it
            // hidden.
            if (movieInformation.getYoutubeTrailer() != null) {
                if (movieInformation.getYoutubeTrailer().length() > 5) {
                    btnWatchTrailer.setVisibility(View.VISIBLE);
                } else {
                    btnWatchTrailer.setVisibility(View.INVISIBLE);
                }
            } else {
                btnWatchTrailer.setVisibility(View.INVISIBLE);
            }
            Log.i(TAG_SERVICE, "" + movieInformation.getBackdrops().size());
            // Uses the first backdrop when one exists and the poster otherwise. On a load failure
            // Glide puts the error drawable in place, and each image fades in over 500 ms.
            if (movieInformation.getBackdrops().size() > 0) {
                Glide.with(mContext).load(movieInformation.getBackdrops().get(0)).error(R.drawable.no_backdrop_points).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).transition(DrawableTransitionOptions.withCrossFade(500)).into(posterMovies);
            } else {
                Glide.with(mContext).load(movieInformation.getPoster()).error(R.drawable.no_backdrop_points).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).transition(DrawableTransitionOptions.withCrossFade(500)).into(posterMovies);
            }
            // The poster is loaded a second time as a Bitmap only to color the title. The title
            // takes the accent color from VibrantUtils right after the bitmap is handed to it,
            // whenever Glide delivers, which may be after the screen is already visible.
            Glide.with(mContext).asBitmap().load(movieInformation.getPoster()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    VibrantUtils.setDetailsTextMovie(resource, ContextCompat.getColor(mContext, R.color.v3_accent));
                    list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                    lblMovieTitles.setTextColor(list);
                }
            });
            // Builds a full-screen background bitmap with a preview window the size of the screen
            // and a gradient edge of content_image_gradient_size, and sets it on the mask frame
            // over the backdrop.
            int targetWidth = getResources().getDisplayMetrics().widthPixels;
            int targetHeight = getResources().getDisplayMetrics().heightPixels;
            int edgeWidth = (int) getResources().getDimension(R.dimen.content_image_gradient_size);
            Bitmap backgroundWithPreview = BackgroundImageUtils.createBackgroundWithPreviewWindow(targetWidth, targetHeight, targetWidth, targetHeight, edgeWidth, ContextCompat.getColor(mContext, R.color.black));
            mBackgroundWithPreview = new BitmapDrawable(mContext.getResources(), backgroundWithPreview);
            mMainFrame.setBackground((BitmapDrawable) mBackgroundWithPreview);
            // Relaxes StrictMode for the main thread, which is where the favorites database calls
            // in checkIfIsOnFavorites, insertMovie and deleteMovie run.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // The resume label and favorite state are set only after movieInformation exists.
            // EventBus registration comes last, so track events posted before the details load are
            // not delivered to this dialog.
            setCorrectResumeTime();
            checkIfIsOnFavorites();
            EventBus.getDefault().register(this);
        } catch (Resources.NotFoundException e) {
        }
    }

    /**
     * Before the details response arrives movieInformation is null. The resulting exception is
     * caught and the press does nothing.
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
     * Takes the title from the stored favorite rather than from the server details, so a report
     * can be opened even if the details request failed. "vods" is passed as the report's second
     * item.
     */
    private void sendReports() {
        try {
            reportMovieFragment = new ReportMovieFragment();
            reportMovieFragment.setReportItems(sharedMovieModels.getMovieTitle(), "vods");
            FragmentManager fragam = getFragmentManager();
            reportMovieFragment.show(fragam, "ReportMovieFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * These three factories are created again by loadMovies on every play. Only
     * httpDataSourceFactory feeds the media source factory in initializePlayer.
     */
    private DataSource.Factory dataSourceFactory;
    private DefaultHttpDataSourceFactory httpDataSourceFactory;
    private DefaultBandwidthMeter bandwidthMeter;

    /**
     * Copies the details into a TrailerModel with the same fallbacks insertMovie uses, then shows
     * the trailer dialog. A null overview, poster, genre list or cast list throws inside the try
     * block, and then no trailer dialog appears.
     */
    private void showTrailerWindow() {
        try {
            trailerFragmentPreview = new TrailerFragmentPreview();
            TrailerModel netflixSelected = new TrailerModel();
            netflixSelected.setMovieName(movieInformation.getTitle());
            netflixSelected.setImdbId("00000");
            // Dates longer than five characters give their first four, so "2019-05-01" yields
            // "2019". Shorter dates fall back to "2000".
            if (movieInformation.getReleaseDate().length() > 5) {
                netflixSelected.setMovieYear(movieInformation.getReleaseDate().substring(0, 4));
            } else {
                netflixSelected.setMovieYear("2000");
            }
            if (movieInformation.getRating() != null) {
                // The rating gets a "/10" suffix, so 7.5 becomes "7.5/10".
                netflixSelected.setRatings(String.format("%s/10", movieInformation.getRating()));
            } else {
                netflixSelected.setRatings("5.2");
            }
            if (movieInformation.getDurationSecs() > 0) {
                netflixSelected.setMovieDuration(AppUtils.timeConversion(movieInformation.getDurationSecs()));
            } else {
                netflixSelected.setMovieDuration("0h00min");
            }
            // Only the first genre is passed to the trailer view.
            if (movieInformation.getGenre().size() > 0) {
                netflixSelected.setMovieGenre(movieInformation.getGenre().get(0));
            } else {
                netflixSelected.setMovieGenre("Other");
            }
            if (movieInformation.getOverview().length() > 5) {
                netflixSelected.setMovieDescription(movieInformation.getOverview());
            } else {
                netflixSelected.setMovieDescription("");
            }
            if (movieInformation.getPoster().length() > 5) {
                netflixSelected.setMoviePoster(movieInformation.getPoster());
            } else {
                netflixSelected.setMoviePoster("");
            }
            if (movieInformation.getBackdrops().size() > 0) {
                netflixSelected.setMovieBackdrop(movieInformation.getBackdrops().get(0));
            } else {
                netflixSelected.setMovieBackdrop(movieInformation.getPoster());
            }
            netflixSelected.setYoutbeSource(movieInformation.getYoutubeTrailer());
            if (movieInformation.getDirector() != null) {
                netflixSelected.setDirector(movieInformation.getDirector());
            } else {
                netflixSelected.setDirector("");
            }
            // When s is 0 the cast string starts empty, so a stale value is not prefixed. For
            // ["A", "B"] the result is " A B".
            if (movieInformation.getCast().size() > 0) {
                for (int s = 0; s < movieInformation.getCast().size(); s++) {
                    netflixSelected.setCast((s == 0 ? "" : netflixSelected.getCast()) + " " + movieInformation.getCast().get(s));
                }
            } else {
                netflixSelected.setCast("");
            }
            this.trailerFragmentPreview.setTrailers(netflixSelected);
            FragmentManager fragam = getFragmentManager();
            this.trailerFragmentPreview.show(fragam, "MovieTrailerPreview");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries the favorites table synchronously on the calling thread and treats any returned row
     * as a match. If movieInformation is still null the exception is swallowed, and both the flag
     * and the button keep their previous state.
     */
    private void checkIfIsOnFavorites() {
        try {
            List<FavoriteMovies> favMovies = AndPlayerApp.getInstance().getDatabase().favoriteMovieDao().getFavoriteMovies(movieInformation.getId());
            if (favMovies.size() > 0) {
                this.movieIsOnFavorite = true;
                if (this.btnAddToMyList.isFocused()) {
                    this.btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_focus, 0, 0, 0);
                } else {
                    this.btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_default, 0, 0, 0);
                }
                this.btnAddToMyList.setText(R.string.RemoveFavorites);
            } else {
                this.movieIsOnFavorite = false;
                if (this.btnAddToMyList.isFocused()) {
                    this.btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_favorite_focus, 0, 0, 0);
                } else {
                    this.btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_favorite_default, 0, 0, 0);
                }
                btnAddToMyList.setText(R.string.AddTo);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a favorites row from the server details. Both movieId and movieSource take the server
     * id, so reopening this row through setMovies requests the same movie.
     */
    private void insertMovie() {
        try {
            FavoriteMovies favoriteMovies = new FavoriteMovies();
            favoriteMovies.movieId = movieInformation.getId();
            favoriteMovies.movieTitle = movieInformation.getTitle();
            favoriteMovies.movieImdb = "0000";
            favoriteMovies.movieSource = movieInformation.getId();
            // The first four characters of the date are parsed as an int. A non-numeric start such
            // as "abcd-01" throws, nothing is inserted, and the catch shows the
            // incomplete-information toast.
            if (movieInformation.getReleaseDate().length() > 5) {
                favoriteMovies.movieYear = Integer.parseInt(movieInformation.getReleaseDate().substring(0, 4));
            } else {
                favoriteMovies.movieYear = 2000;
            }
            favoriteMovies.extension = this.target_container;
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
                // The whole genre list is stored through List.toString, so ["Drama", "Crime"]
                // becomes "[Drama, Crime]".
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
                for (int s = 0; s < movieInformation.getCast().size(); s++) {
                    favoriteMovies.cast = (s == 0 ? "" : favoriteMovies.cast) + " " + movieInformation.getCast().get(s);
                }
            } else {
                favoriteMovies.cast = "";
            }
            favoriteMovies.mediaType = 1;
            // The insert runs before any UI change. If it throws, the button and movieIsOnFavorite
            // keep their previous state and only the toast appears.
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
        } catch (Exception e) {
            Toast.makeText(mContext, "INCOMPLETE MOVIE INFORMATION", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes every row for this movie id and flips the button back to its add state. A failure is
     * swallowed and leaves the button unchanged.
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
        } catch (Exception e) {
        }
    }

    /**
     * True when a non-zero saved position exists. initializePlayer reads it to decide whether to
     * seek after preparing.
     */
    private Boolean haveResume = false;

    /**
     * A non-zero saved position relabels the play button as "Resume" and leaves play-from-start
     * visible. A zero position hides play-from-start with GONE, so it also takes no space in the
     * layout.
     */
    private void setCorrectResumeTime() {
        try {
            StringBuilder builder = new StringBuilder();
            long millis = AppUtils.getMoviePlayTime(String.valueOf(movieInformation.getId()), mContext);
            if (millis != 0) {
                this.haveResume = true;
                String time = AppUtils.convertMillisTotTime(millis);
                builder.append(time);
                btnPlayMovies.setText(String.format("Resume"));
            } else {
                this.btnPlayFromStart.setVisibility(View.GONE);
                this.haveResume = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the stream URI as the server base plus "movie/<username>/<password>/" plus the id and
     * the suffix. Id "123" with ".mkv" ends in "/123.mkv". The account is checked again here, so a
     * trial account sees the message and no player is created.
     */
    private void loadMovies(String Movieid, String target, boolean shouldAutoPlay, boolean isBadge) {
        try {
            if (!appPreferences.getBoxActive()) {
                lblMovieError.setText("CAN'T WATCH MOVIE ON TRIAL  MODE");
                lblMovieError.setVisibility(View.VISIBLE);
            } else {
                // The fourth argument lets the HTTP source follow redirects that switch between
                // http and https.
                httpDataSourceFactory = new DefaultHttpDataSourceFactory(CustomUserAgent.getUserAgent(this.mContext, APP_NAME), DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS, DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true);
                bandwidthMeter = new DefaultBandwidthMeter();
                dataSourceFactory = new DefaultDataSourceFactory(this.mContext, CustomUserAgent.getUserAgent(this.mContext, APP_NAME), bandwidthMeter);
                DefaultTrackSelector.ParametersBuilder parametersBuilder = new DefaultTrackSelector.ParametersBuilder(this.mContext);
                boolean disableRendererA = false;
                // The renderer at RENDERER_INDEX is left enabled (false means not disabled).
                // initializePlayer applies these parameters only when it creates a new player, so
                // later plays keep whatever parameters the selector holds, including track
                // choices.
                parametersBuilder.setRendererDisabled(RENDERER_INDEX, disableRendererA);
                trackSelectorParameters = parametersBuilder.build();
                Uri moviePlayer = Uri.parse(AppEndpoint.serverApi + "movie/" + appPreferences.getXusername() + "/" + appPreferences.getXpassword() + "/" + Movieid + target);
                this.subtitleView.setVisibility(View.VISIBLE);
                initializePlayer(moviePlayer);
                Log.i(TAG_SERVICE, "MOVIE  PLAYER NORMAL  PLAY : " + Movieid + target);
            }
        } catch (Exception e) {
        }
    }

    private static final int RENDERER_INDEX = 3;
    private DefaultTrackSelector trackSelector;
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private TrackGroupArray lastSeenTrackGroupArray;

    /**
     * The first call creates the player and its selector. Later calls reuse them and only replace
     * the media item. The newPlayer flag makes sure the listener is added once; without it every
     * play would stack another listener and repeat each UI change.
     */
    private void initializePlayer(Uri moviePlayer) {
        try {
            boolean newPlayer = (player == null);
            if (player == null) {
                progressBar.setVisibility(View.VISIBLE);
                MediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(httpDataSourceFactory);
                trackSelector = new DefaultTrackSelector(mContext);
                trackSelector.setParameters(trackSelectorParameters);
                lastSeenTrackGroupArray = null;
                // Extension renderers are off, so only the built-in decoders are used.
                @DefaultRenderersFactory.ExtensionRendererMode int extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
                RenderersFactory renderersFactory = new DefaultRenderersFactory(mContext, extensionRendererMode);
                player = new SimpleExoPlayer.Builder(mContext, renderersFactory).setMediaSourceFactory(mediaSourceFactory).setTrackSelector(trackSelector).build();
                simpleExoPlayerView.setPlayer(player);
                player.setPlayWhenReady(playWhenReady);
                int mRepeatOff = Player.REPEAT_MODE_OFF;
                player.setRepeatMode(mRepeatOff);
                simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_DEFAULT);
            }
            // With findSubtitle set, the SubRip file at subtitlePath is side-loaded with the
            // language from preferences. Otherwise the item carries only the stream URI.
            if (findSubtitle) {
                MediaItem.Subtitle subtitle = new MediaItem.Subtitle(Uri.parse(subtitlePath), MimeTypes.APPLICATION_SUBRIP, appPreferences.getLanguage());
                List<MediaItem.Subtitle> subtitles = new ArrayList<MediaItem.Subtitle>();
                subtitles.add(subtitle);
                builder = new MediaItem.Builder().setUri(moviePlayer).setSubtitles(subtitles);
            } else {
                builder = new MediaItem.Builder().setUri(moviePlayer);
            }
            mediaItems.clear();
            mediaItems.add(builder.build());
            progressBar.setVisibility(View.VISIBLE);
            // resetPosition true starts the new item at 0. The resume seek below then moves it
            // when a saved time exists.
            player.setMediaItems(mediaItems, /* resetPosition= */ true);
            player.prepare();
            // Right after prepare the tracks are usually not mapped yet, so the options button is
            // normally disabled here and enabled later from onTracksChanged.
            updateButtonVisibility();
            // Seeks to the saved time. For example, a saved 754000 ms seeks to 12:34.
            if (haveResume) {
                progressBar.setVisibility(View.VISIBLE);
                mPosition = Math.round(millis);
                player.seekTo(mPosition);
            }
            if (newPlayer) player.addListener(new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                    updateButtonVisibility();
                    // Compares by reference, so the check runs only when the player reports a new
                    // track group array, and then remembers that array.
                    if (trackGroups != lastSeenTrackGroupArray) {
                        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                        if (mappedTrackInfo != null) {
                            if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                            }
                            if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                            }
                        }
                        lastSeenTrackGroupArray = trackGroups;
                    }
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                }

                @SuppressLint("ResourceType")
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Buffering shows the spinner. Ready hides the details layer, including the
                    // spinner. Ended brings the details back, shows the back button, clears the
                    // saved time and sets endMovie, so leaving afterwards does not store the final
                    // position.
                    switch (playbackState) {
                        case Player.STATE_BUFFERING:
                            progressBar.setVisibility(View.VISIBLE);
                            break;
                        case Player.STATE_READY:
                            simpleExoPlayerView.setVisibility(View.VISIBLE);
                            subtitleView.setVisibility(View.VISIBLE);
                            hideMovieInfo();
                            break;
                        case Player.STATE_ENDED:
                            showMovieInfo();
                            btnBack.setVisibility(View.VISIBLE);
                            AppUtils.setMoviePlayTime(String.valueOf(movieInformation.getId()), 0, mContext);
                            millis = 0;
                            mPosition = 0;
                            progressBar.setVisibility(View.INVISIBLE);
                            endMovie = 1;
                            break;
                    }
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    // Brings back the details layer with the error text, the back button and the
                    // report button, and stops the spinner. The player itself is not released
                    // here.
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
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                }

                @Override
                public void onSeekProcessed() {
                }
            });
        } catch (Exception error) {
        }
    }

    /**
     * Returns true when the selector has mapped track info and at least one renderer has audio or
     * text tracks.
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
     * A renderer counts only if it has at least one track group and its type is audio or text.
     * Video renderers are excluded, so the options dialog never lists video tracks.
     */
    private static boolean showTabForRenderer(@Nullable MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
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
                return true;
            case C.TRACK_TYPE_VIDEO:
                return false;
            case C.TRACK_TYPE_TEXT:
                return true;
            default:
                return false;
        }
    }

    /**
     * Disabling first means the button stays off when there is no player. It is turned on only
     * when at least one audio or text renderer has tracks.
     */
    private void updateButtonVisibility() {
        btnOptions.setEnabled(false);
        if (player == null) {
            return;
        }
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        btnOptions.setEnabled(mappedTrackInfo != null && willHaveContent(trackSelector));
    }

    /**
     * Runs when the track dialog posts a subtitle choice. It hides the controller and then applies
     * the choice to the selector.
     */
    @Subscribe
    public void onReceiveSubtitles(PlayerReceiveSubtitle focusedEvent) {
        try {
            simpleExoPlayerView.hideController();
            setSubtitleTracks(focusedEvent.trackPosition, focusedEvent.enable, focusedEvent.trackArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a subtitle choice in three independent try blocks, so a failure in one does not skip
     * the next. The 60000 choice disables every text renderer. Any other id, when trackPlay is
     * true, becomes an override that selects track 0 of that group index on each text renderer;
     * for example, id 2 selects the third group.
     */
    public void setSubtitleTracks(int trackInfoId, boolean trackPlay, int trackArray) {
        try {
            // 60000 is the "subtitles off" choice
            if (trackInfoId == 60000) {
                Log.i(TAG_SERVICE, "USER DISABLE SUBTITLE" + trackInfoId);
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
                DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
                for (int a = 0; a < mappedTrackInfo.getRendererCount(); a++) {
                    if (mappedTrackInfo.getRendererType(a) == C.TRACK_TYPE_TEXT) {
                        trackSelector.setParameters(parameters.buildUpon().setRendererDisabled(a, true));
                    }
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        try {
            if (trackInfoId == 600000) {
                Log.i(TAG_SERVICE, "USER IS  FUCKING RETARDED " + trackInfoId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ids other than the two special values are treated as text track group indexes, and only
        // when trackPlay is true.
        try {
            if (trackInfoId != 60000 && trackInfoId != 600000 && trackPlay) {
                Log.i(TAG_SERVICE, "MUST SET  SUBTITLE TRACKS " + trackInfoId);
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
                DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
                DefaultTrackSelector.ParametersBuilder parametersBuilder = parameters.buildUpon();
                for (int a = 0; a < mappedTrackInfo.getRendererCount(); a++) {
                    if (showTabForRenderer(mappedTrackInfo, a)) {
                        int typeIndex = mappedTrackInfo.getRendererType(a);
                        if (typeIndex == C.TRACK_TYPE_TEXT) {
                            parametersBuilder.clearSelectionOverrides(a).setRendererDisabled(a, false);
                            parametersBuilder.setSelectionOverride(a, mappedTrackInfo.getTrackGroups(a), new DefaultTrackSelector.SelectionOverride(trackInfoId, 0));
                        }
                    }
                }
                trackSelector.setParameters(parametersBuilder);
            }
            // Runs for every id, including the disable choice and trackPlay false, so playback
            // resumes after any subtitle event, undoing the pause from the options button.
            resetSubtitles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the track dialog posts an audio choice. It hides the controller and then applies
     * the choice to the selector.
     */
    @Subscribe
    public void onReceiveAudioTracks(PlayerReceivedAudio focusedEvent) {
        try {
            simpleExoPlayerView.hideController();
            setAudioTracks(focusedEvent.trackPosition, focusedEvent.enable, focusedEvent.trackArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Audio ids are one-based: id 1 selects group 0 and id 3 selects group 2. An id of 0 or less,
     * or trackPlay false, changes no selection but still resumes playback.
     */
    public void setAudioTracks(int trackInfoId, boolean trackPlay, int trackArray) {
        try {
            if (trackInfoId > 0 && trackPlay) {
                Log.i(TAG_SERVICE, "MUST SET AUDIO TRACK " + trackInfoId);
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
                DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
                DefaultTrackSelector.ParametersBuilder parametersBuilder = parameters.buildUpon();
                TrackGroupArray trackGroups = new TrackGroupArray();
                for (int a = 0; a < mappedTrackInfo.getRendererCount(); a++) {
                    if (showTabForRenderer(mappedTrackInfo, a)) {
                        int typeIndex = mappedTrackInfo.getRendererType(a);
                        TrackGroupArray trackGroupsss = mappedTrackInfo.getTrackGroups(a);
                        if (typeIndex == C.TRACK_TYPE_AUDIO) {
                            parametersBuilder.clearSelectionOverrides(a).setRendererDisabled(a, false);
                            parametersBuilder.setSelectionOverride(a, mappedTrackInfo.getTrackGroups(a), new DefaultTrackSelector.SelectionOverride(trackInfoId - 1, 0));
                        }
                    }
                }
                trackSelector.setParameters(parametersBuilder);
            }
            resetSubtitles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resumes playback and re-applies the subtitle style when the track dialog closes without a
     * choice.
     */
    @Subscribe
    public void userCloseDialog(UserCloseDialog events) {
        try {
            resetSubtitles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * play() resumes after the pause done by the options button. The subtitle style is applied
     * again in case a new text track brought its own formatting.
     */
    public void resetSubtitles() {
        try {
            if (player != null) {
                player.play();
            }
            this.simpleExoPlayerView.getSubtitleView().setApplyEmbeddedStyles(false);
            this.simpleExoPlayerView.getSubtitleView().setApplyEmbeddedFontSizes(false);
            this.simpleExoPlayerView.hideController();
            this.simpleExoPlayerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, appPreferences.getSubtitleSize());
            this.simpleExoPlayerView.getSubtitleView().setStyle(new CaptionStyleCompat(appPreferences.getSubtitleColor(), Color.parseColor("#98000000"),
                0, CaptionStyleCompat.EDGE_TYPE_NONE, Color.BLACK, Typeface.create((AppUtils.setTypeFaceAmazonLight(mContext)), Typeface.BOLD)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps one subtitle in an immutable single-element list with the default selection flag. The
     * subtitle built in initializePlayer carries no selection flag.
     */
    private static List<MediaItem.Subtitle> createSubtitle(String subtitleFilePath, String subtitleMimeType, String subtitleLanguage) {
        return Collections.singletonList(new MediaItem.Subtitle(Uri.parse(subtitleFilePath), subtitleMimeType, subtitleLanguage, C.SELECTION_FLAG_DEFAULT));
    }

    /**
     * Setting player to null after release keeps a second call, from onDestroy and then onDetach,
     * from acting on the released player. It also makes the key handler treat the dialog as not
     * playing.
     */
    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Hides the whole details layer, including the spinner and the error label, so only the video
     * shows once the player is ready.
     */
    private void hideMovieInfo() {
        try {
            this.lblMovieTitles.setVisibility(View.INVISIBLE);
            this.lblDuration.setVisibility(View.INVISIBLE);
            this.lblYear.setVisibility(View.INVISIBLE);
            this.lblGenre.setVisibility(View.INVISIBLE);
            this.lblMoviePlot.setVisibility(View.INVISIBLE);
            this.lblCast.setVisibility(View.INVISIBLE);
            this.lblDirector.setVisibility(View.INVISIBLE);
            this.btnBack.setVisibility(View.INVISIBLE);
            this.progressBar.setVisibility(View.INVISIBLE);
            this.lblMovieError.setVisibility(View.INVISIBLE);
            this.posterMovies.setVisibility(View.INVISIBLE);
            this.mMainFrame.setVisibility(View.INVISIBLE);
            this.btnAddToMyList.setVisibility(View.INVISIBLE);
            this.lblRates.setVisibility(View.INVISIBLE);
            this.lblImdb.setVisibility(View.INVISIBLE);
            this.btnPlayMovies.setVisibility(View.INVISIBLE);
            this.btnWatchTrailer.setVisibility(View.INVISIBLE);
            this.btnPlayFromStart.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            Log.i(TAG_SERVICE, "ERROR HIDE " + e.getMessage());
        }
    }

    /**
     * Hides the video and brings back the labels and images. The play, play-from-start, trailer
     * and add-to-list buttons stay hidden, so only the back button that callers reveal is left to
     * act on.
     */
    private void showMovieInfo() {
        try {
            this.simpleExoPlayerView.setVisibility(View.INVISIBLE);
            this.lblMovieTitles.setVisibility(View.VISIBLE);
            this.lblDuration.setVisibility(View.VISIBLE);
            this.lblYear.setVisibility(View.VISIBLE);
            this.lblGenre.setVisibility(View.VISIBLE);
            this.lblMoviePlot.setVisibility(View.VISIBLE);
            this.lblDirector.setVisibility(View.VISIBLE);
            this.lblCast.setVisibility(View.VISIBLE);
            this.posterMovies.setVisibility(View.VISIBLE);
            this.mMainFrame.setVisibility(View.VISIBLE);
            this.lblRates.setVisibility(View.VISIBLE);
            this.lblImdb.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Before a player exists, DPAD_CENTER on the focused play button starts playback, and back
        // on key-up closes the dialog. Once playing, back on key-up saves the position, 0 if the
        // movie ended, and closes. Other keys show the controller and return false, so they still
        // reach the views.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && player == null) {
                    if (btnPlayMovies.isFocused()) {
                        Log.i(TAG_SERVICE, "MUST PLAY ");
                        playContents();
                    }
                }
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && player == null) {
                    dismiss();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && player != null) {
                    try {
                        if (endMovie == 1) {
                            // Saves under the stored row's movie source, while the resume time is
                            // read under the server id. insertMovie sets both to the same id.
                            AppUtils.setMoviePlayTime(String.valueOf(sharedMovieModels.getMovieSource()), 0, mContext);
                        } else {
                            if (player != null) {
                                AppUtils.setMoviePlayTime(String.valueOf(sharedMovieModels.getMovieSource()), player.getCurrentPosition(), mContext);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                    return true;
                }
                // Up shows the controller while playing. Any other key shows the controller when
                // it is hidden. All of these return false, so the focused view still handles the
                // key.
                if (player != null && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (player != null) {
                        simpleExoPlayerView.showController();
                    }
                    return false;
                } else if (!simpleExoPlayerView.isControllerVisible()) {
                    simpleExoPlayerView.showController();
                    return false;
                }
                return false;
            }
        });
        return dialog;
    }

    /**
     * Saves the position again in case the dialog closes without the back key, then releases the
     * player and unregisters from EventBus. The isRegistered check matters because registration
     * happens only once the details load.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
        try {
            if (endMovie == 1) {
                AppUtils.setMoviePlayTime(String.valueOf(sharedMovieModels.getMovieSource()), 0, this.mContext);
            } else {
                if (player != null) {
                    AppUtils.setMoviePlayTime(String.valueOf(sharedMovieModels.getMovieSource()), player.getCurrentPosition(), this.mContext);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        releasePlayer();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Repeats the release and unregister in case onDestroy did not run first. Both calls are
     * guarded, so running them twice changes nothing.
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

    @Override
    public void onResume() {
        super.onResume();
        // A movie paused by onStop plays on.
        if (resumePlayback && player != null) player.setPlayWhenReady(true);
        resumePlayback = false;
        // Stretches the dialog window to match its parent on every resume, so the dialog covers
        // the full screen.
        final WindowManager.LayoutParams params = (getDialog().getWindow().getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
    }
}
