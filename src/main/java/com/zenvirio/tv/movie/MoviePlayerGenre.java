/*
 * Shows one movie's details and plays its stream with ExoPlayer inside the same full-screen
 * dialog. The caller passes the movie id through setMovies before showing the dialog;
 * onViewCreated binds the views and starts a Retrofit request, and its callback stores the
 * response in movieInformation and calls populateScreen to fill the labels, wire the buttons, read
 * the saved resume time and favorite state, and register for EventBus events. Play goes through
 * playContents and loadMovies to initializePlayer, which builds the player on first use and seeks
 * to the saved position when haveResume is set. Audio and subtitle choices made in
 * TrackMovieDialog come back as EventBus events that change the DefaultTrackSelector overrides.
 * The playback position is stored per movie id on Back and in onDestroy, and it is reset to zero
 * once playback ends.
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
 * One DialogFragment serves as both the detail screen and the player. The info labels and buttons
 * are hidden when playback reaches STATE_READY, and shown again when playback ends or fails.
 */
public class MoviePlayerGenre  extends DialogFragment {
    
    /**
     * Created in onCreateView. It supplies the account credentials, the box-active flag, the
     * subtitle size, color and language, and it is read again on every play and restyle.
     */
    private AppPreferences appPreferences;
    private final boolean playWhenReady = true;
    
    /**
     * Filled by populateScreen. Several are appended to rather than set, so any text the layout
     * gives them stays in front of the appended values.
     */
    public TextView lblMovieTitles, lblGenre, lblYear, lblCast, lblMoviePlot, lblDirector, lblMovieError, lblRates, lblImdb, lblDuration;
    private ImageView backdropImage;
    private ProgressBar progressBar;
    private PlayerView simpleExoPlayerView;
    private SubtitleView subtitleView;
    /**
     * Full-screen gradient drawable built in populateScreen and set as the background of
     * mMainFrame.
     */
    private Drawable mBackgroundWithPreview;

    private View mMainFrame;
    /**
     * The application context taken in onCreateView. It is used for Glide, toasts, fonts, colors
     * and the resume-time store, so those calls do not hold on to the activity.
     */
    private Context mContext;
    /**
     * Accent color extracted from the poster bitmap and applied to the title label.
     */
    private ColorStateList list;
    /**
     * Movie id given by setMovies. It stays null until that call, and loadMovieInfo needs it when
     * the view is created.
     */
    private Integer moviesId;

    public Button btnPlayMovies;
    public Button btnPlayFromStart;
    public Button btnAddToMyList;
    public Button btnSendReport;
    public Button btnWatchTrailer;

    public ImageButton btnOptions;
    public ImageButton btnAspectRatio;
    public ImageButton btnExoReport;

    /**
     * Stays null until the first play. The key listener and the lifecycle methods check it to tell
     * whether playback has started, and releasePlayer sets it back to null.
     */
    private SimpleExoPlayer player;
    /**
     * Created together with the player. TrackMovieDialog reads it, and the subtitle and audio
     * handlers write overrides to it.
     */
    private DefaultTrackSelector trackSelector;
    /**
     * Built fresh by each loadMovies call. It only takes effect when initializePlayer creates a
     * new player; later plays reuse the selector that already exists.
     */
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    /**
     * Last TrackGroupArray seen in onTracksChanged, compared by reference so that only a new set
     * of groups gets past the check.
     */
    private TrackGroupArray lastSeenTrackGroupArray;

    private ReportMovieFragment reportMovieFragment;
    private BandwidthMeter bandwidthMeter;

    /**
     * Cleared and refilled with exactly one item on every initializePlayer call before it is
     * handed to the player.
     */
    public List<MediaItem> mediaItems = new ArrayList<>();
    public MediaItem.Builder builder;

    /**
     * Seek target in milliseconds as an int. It is derived from millis just before seekTo, and it
     * is set back to zero by Play from start and by STATE_ENDED.
     */
    private int mPosition = 0;
    /**
     * Becomes 1 once playback reaches STATE_ENDED. Back and onDestroy then store 0 as the resume
     * time instead of the current position, so a finished movie starts over next time.
     */
    private int endMovie = 0;
    /**
     * Mirror of the database state, refreshed by checkIfIsOnFavorites. The add/remove click uses
     * it to choose between deleteMovie and insertMovie.
     */
    private Boolean movieIsOnFavorite = false;

    private TrailerFragmentPreview trailerFragmentPreview;
    private boolean findSubtitle;
    private boolean resumePlayback;
    private String subtitlePath;
    /**
     * Extension appended to the stream URL. populateScreen sets it to ".mkv" or ".mp4", and
     * insertMovie stores it with the favorite.
     */
    private String target_container =".mkv";
    public TextView playerMovieTitle;
    private Bundle extras;
    private ImageView btnBack;
    /**
     * True when a nonzero resume time was found, which makes initializePlayer seek to millis after
     * prepare.
     */
    private Boolean haveResume = false;
    private DefaultTimeBar defaultTimeBar;
    /**
     * Response body from loadMovieInfo. Nearly every later method dereferences it, so calls made
     * before the response arrives end in their catch blocks.
     */
    public ResponseMovieInfo movieInformation;
    public String backScreen ="";
    /**
     * Stored resume position in milliseconds, read in populateScreen and zeroed by Play from start
     * and by playback end.
     */
    private long millis;


    /**
     * Rebuilt on every loadMovies call. initializePlayer only uses it for the media source factory
     * of a newly built player.
     */
    private DefaultHttpDataSourceFactory httpDataSourceFactory;
    private DataSource.Factory dataSourceFactory;

    // [SUBTITLES ]
    private boolean isShowingTrackSelectionDialog;

    /**
     * Public no-argument constructor, which the framework needs in order to re-create the
     * fragment. A re-created instance has no movie id until setMovies is called.
     */
    public MoviePlayerGenre() {
        
    }

    private static final int WRITE_REQUEST_CODE = 300;
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();

    /**
     * Must be called before the dialog's view is created, because onViewCreated reads moviesId at
     * once.
     */
    public void setMovies(Integer movieModel) {
        this.moviesId =  movieModel;
    }
    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // requireNonNull throws if the fragment is not attached to an activity. The application
        // context is taken once here and kept for the life of the dialog.
        appPreferences = new AppPreferences(Objects.requireNonNull(getActivity()).getApplicationContext());
        mContext =  getActivity().getApplicationContext();
    

        // Paints the dialog window black so nothing behind it shows through before the backdrop
        // loads.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        return inflater.inflate(R.layout.dialog_movie_player_genre,container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A failure while binding views skips the remaining lookups and the info request, and it
        // is only printed.
        try {
         

            lblMovieError = view.findViewById(R.id.lblMovieError);
            lblMovieError.setVisibility(View.INVISIBLE);

            btnBack = view.findViewById(R.id.btnBack);
            btnBack.setVisibility(View.INVISIBLE);

            lblMovieTitles =  view.findViewById(R.id.lblMovieTitle);
            lblGenre =  view.findViewById(R.id.lblGenre);
            lblRates =  view.findViewById(R.id.lblRates);
            lblDuration =  view.findViewById(R.id.lblDuration);
            lblYear =  view.findViewById(R.id.lblCcv2);
            lblMoviePlot =  view.findViewById(R.id.lblMoviePlot);

            lblCast =  view.findViewById(R.id.lblCast);
            lblCast.setVisibility(View.VISIBLE);


            lblImdb =  view.findViewById(R.id.lblImdb);


            lblDirector =  view.findViewById(R.id.lblInfo);
            lblDirector.setVisibility(View.VISIBLE);

            mMainFrame =  view.findViewById(R.id.frameMask);
            backdropImage = view.findViewById(R.id.backdropImage);
            progressBar =  view.findViewById(R.id.progressBar);


            simpleExoPlayerView =  view.findViewById(R.id.player_view);
            subtitleView = view.findViewById(R.id.exo_subtitles);

            btnPlayMovies =  view.findViewById(R.id.btnPlaySeries);
            btnPlayMovies =  view.findViewById(R.id.btnPlaySeries);
            btnPlayMovies.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), 1);
            btnPlayMovies.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            btnPlayMovies.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_focus, 0, 0, 0);
            btnPlayMovies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        btnPlayMovies.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnPlayMovies.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), 1);
                        btnPlayMovies.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_focus, 0, 0, 0);
                    } else {
                        btnPlayMovies.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        btnPlayMovies.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play, 0, 0, 0);
                        btnPlayMovies.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), 0);
                    }
                }
            });

            btnPlayMovies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playContents();
                }
            });

            btnPlayFromStart =  view.findViewById(R.id.btnPlayFromStart);
            btnWatchTrailer =  view.findViewById(R.id.btnWatchTrailer);
            btnAddToMyList =  view.findViewById(R.id.btnAddToList);
            btnSendReport =  view.findViewById(R.id.btnSendReport);

            // setMovies must be called before the view is created. A null moviesId, as in a dialog
            // the system recreates, fails when it is unboxed to int here and is caught.
            loadMovieInfo(moviesId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shared by the Play button and the DPAD_CENTER key path. It needs movieInformation to be
     * loaded; before that, getId throws and the catch swallows it.
     */
    private void playContents() {
        try {
            if (appPreferences.getBoxActive()) {
                loadMovies(String.valueOf(movieInformation.getId()), target_container, false, false);
            } else {
                lblMovieError.setVisibility(View.VISIBLE);
                lblMovieError.setText("PLEASE  CHECK  YOUR ACCOUNT");
            }
        } catch (Exception ignored) {

        }

    }

    //========= MovieInformation  =============//
    private void loadMovieInfo(int movieId) {
        try {
            // The Retrofit call sends the API key, the stored username and password, and the id;
            // enqueue delivers the result on a later main-thread callback.
            Call<MovieInfoModel> call = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class).getHomeMovieInfo(AppEndpoint.serverApiKeys, appPreferences.getXusername(), appPreferences.getXpassword(), movieId);
            call.enqueue(new Callback<MovieInfoModel>() {
                @Override
                public void onResponse(@NonNull Call<MovieInfoModel> call, @NonNull Response<MovieInfoModel> response) {
                    // The dialog may have been dismissed while the request was in flight, and
                    // without a view the label lookups below would fail.
                    if (getView() == null) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        // An empty body on a successful response would throw here; the outer catch
                        // only covers building the call, so such an exception leaves the callback.
                        if (response.body().getResponse() != null) {
                            movieInformation = response.body().getResponse();
                            populateScreen();
                        }else {
                            lblMovieError.setText("NO MOVIE INFORMATION");
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MovieInfoModel> call, @NonNull Throwable t) {
                }
            });

        } catch (Exception ignored) {

        }

    }

    /**
     * Runs once per successful info response. Each group of labels sits in its own try so one
     * missing field falls back to a default text without stopping the rest, but the outer catch
     * only handles Resources.NotFoundException.
     */
    private void populateScreen() {
        try {
            backScreen ="";
            // Titles shorter than 20 characters get wider letter spacing; longer ones stay packed
            // for the marquee.
            if (movieInformation.getTitle().length() < 20) {
                lblMovieTitles.setLetterSpacing(0.2F);
            }
            // Screens wider than 1280 pixels get a 30sp title.
            if (mContext.getResources().getDisplayMetrics().widthPixels > 1280) {
                lblMovieTitles.setTextSize(30F);
            }
            lblMovieTitles.setTypeface(AppUtils.setTypeAgencyBold(mContext),1);
            lblMovieTitles.setText(movieInformation.getTitle().toUpperCase());
            lblMovieTitles.setSingleLine();
            // A repeat limit of -1 scrolls the title forever, and setSelected(true) is what lets
            // the marquee run in a TextView that does not have focus.
            lblMovieTitles.setMarqueeRepeatLimit(-1);
            lblMovieTitles.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            lblMovieTitles.setSelected(true);

            btnPlayMovies.setFocusable(true);
            // Focus lands on Play so that DPAD_CENTER in the key listener can start playback.
            btnPlayMovies.requestFocus();

            try {
                // Genres are appended with a leading space each, so ["Action","Drama"] adds "
                // Action Drama". An empty list shows "Other", and a null list throws and also
                // shows "Other".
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

            } catch (Exception ignored) {
                lblGenre.setText("Other");
            }


            /// Set movie time
            try {
                // A positive length in seconds is formatted by AppUtils.timeConversion; zero or
                // less shows the fixed text "0h00min".
                if (movieInformation.getDurationSecs() > 0) {
                    lblDuration.setText(AppUtils.timeConversion(movieInformation.getDurationSecs()));
                } else {
                    lblDuration.setText("0h00min");
                }
            } catch (Exception ignored) {
                lblDuration.setText("0h00min");
            }
            //  Set movie year ...
            try {
                // Keeps the first four characters, so "2019-05-03" shows "2019". A date of two
                // characters or fewer shows "2000", and an exception shows "2001".
                if (movieInformation.getReleaseDate().length() > 2) {
                    lblYear.setText(movieInformation.getReleaseDate().substring(0, 4));
                } else {
                    lblYear.setText("2000");
                }
            } catch (Exception ignored) {
                lblYear.setText("2001");
            }
            try {

                // The rating is turned into text by string concatenation; a null rating shows
                // "0.0".
                if (movieInformation.getRating() != null) {
                    lblRates.setText(movieInformation.getRating() + "");
                }else {
                    lblRates.setText("0.0");
                }
            } catch (Exception ignored) {
                lblRates.setText("0.0");
            }
            try {
                if (movieInformation.getOverview() != null)  {
                    if (movieInformation.getOverview().length() > 0) {
                        lblMoviePlot.setText(movieInformation.getOverview());
                    }else {
                        lblMoviePlot.setText("");
                    }
                }else {
                    lblMoviePlot.setText("");
                }
            } catch (Exception ignored) {
                lblMoviePlot.setText("");
            }
            //Set movie cast
            try {
                // Cast names are appended with a leading space each, like the genres. With an
                // empty list, nothing is added.
                if (movieInformation.getCast().size() > 0) {
                    for (int i = 0; i < movieInformation.getCast().size(); i++) {
                        lblCast.append(" " + movieInformation.getCast().get(i));
                    }
                    lblCast.setSingleLine();
                }else {
                    lblCast.append("");
                }
            } catch (Exception ignored) {
                lblCast.append("");
            }
            try {
                if (movieInformation.getDirector() != null) {
                    lblDirector.append(movieInformation.getDirector() + "");
                    lblDirector.setSingleLine();
                }else {
                    lblDirector.append("");
                }

            } catch (Exception ignored) {
                lblDirector.append("");
            }

            try {
                // Only the first format decides the extension: ["mkv","mp4"] gives ".mkv", while
                // ["mp4","mkv"] gives ".mp4".
                if (movieInformation.getAvailableFormats().get(0).equals("mkv")) {
                    target_container = ".mkv";
                } else {
                    target_container = ".mp4";
                }
            } catch (Exception e) {
                // An empty or missing format list gives ".mp4" too.
                target_container = ".mp4";
            }
            progressBar.setVisibility(View.INVISIBLE);

           
            // Saved playback position for this movie id, read again by setCorrectResumeTime to
            // decide whether Resume applies.
            millis = AppUtils.getMoviePlayTime(String.valueOf(movieInformation.getId()), mContext);
            simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            // These buttons live inside the player's controller layout, so they are looked up
            // through simpleExoPlayerView rather than the dialog view.
            btnOptions =  simpleExoPlayerView.findViewById(R.id.btnOptions);
            btnOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The track dialog gets this fragment's trackSelector and the player is
                        // paused. Playback picks up again through resetSubtitles when the dialog
                        // posts a track or close event.
                        FragmentManager fm = getFragmentManager();
                        TrackMovieDialog trackMovieDialog = new TrackMovieDialog();
                        trackMovieDialog.setTracks(trackSelector);
                        trackMovieDialog.show(fm, "trackMovieDialog");
                        if (player !=null) {
                            player.pause();
                        }

                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            btnAspectRatio =  simpleExoPlayerView.findViewById(R.id.btnRatio);
            btnAspectRatio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches between fit and fill on each press; any other resize mode also goes
                    // back to fit.
                    if (simpleExoPlayerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_FIT) {
                        simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                    } else {
                        simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    }
                }
            });
            btnExoReport =  simpleExoPlayerView.findViewById(R.id.btnReports);
            btnExoReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendReports();
                }
            });

            playerMovieTitle =  simpleExoPlayerView.findViewById(R.id.playerMovieTitle);
            playerMovieTitle.setText(movieInformation.getTitle().toUpperCase());
            playerMovieTitle.setSingleLine();
            playerMovieTitle.setSelected(true);
            playerMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            
            defaultTimeBar =  simpleExoPlayerView.findViewById(R.id.exo_progress);
            // Fixed played, unplayed and scrubber colors; focus swaps only the scrubber color so a
            // D-pad user can see when the time bar is selected.
            defaultTimeBar.setPlayedColor(Color.parseColor("#b30006"));
            defaultTimeBar.setUnplayedColor(Color.parseColor("#d9d9d9"));
            defaultTimeBar.setScrubberColor(Color.parseColor("#b30006"));
            defaultTimeBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        defaultTimeBar.setScrubberColor(Color.parseColor("#8BC34A"));
                    } else {
                        defaultTimeBar.setScrubberColor(Color.parseColor("#b30006"));
                    }
                }
            });
            subtitleView.setVisibility(View.VISIBLE);
            
            // Embedded styles and sizes are turned off so the user's size and color preferences
            // win. resetSubtitles repeats the same setup after every track change.
            simpleExoPlayerView.getSubtitleView().setApplyEmbeddedStyles(false);
            simpleExoPlayerView.getSubtitleView().setApplyEmbeddedFontSizes(false);
            simpleExoPlayerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, appPreferences.getSubtitleSize());
            // The CaptionStyleCompat arguments are foreground, background, window color, edge
            // type, edge color and typeface, here with a fixed semi-transparent background, window
            // color 0, edge type 0 and a black edge.
            simpleExoPlayerView.getSubtitleView().setStyle(new CaptionStyleCompat(appPreferences.getSubtitleColor(), Color.parseColor("#98000000"), 0, 0, Color.BLACK, Typeface.create(AppUtils.setTypeFaceAmazonLight(mContext), 1)));

            btnPlayFromStart.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext),1);
            btnPlayFromStart.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            btnPlayFromStart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_from_start, 0, 0, 0);
            btnPlayFromStart.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        btnPlayFromStart.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext),1);
                        btnPlayFromStart.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnPlayFromStart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_from_start_black, 0, 0, 0);
                    } else {
                        btnPlayFromStart.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        btnPlayFromStart.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext),0);
                        btnPlayFromStart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_from_start, 0, 0, 0);
                    }
                }
            });

            btnPlayFromStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the stored time and every resume field before loading, so
                    // initializePlayer finds haveResume false and does not seek.
                    AppUtils.setMoviePlayTime(String.valueOf(movieInformation.getId()), 0L, mContext);
                    millis = 0L;
                    mPosition = 0;
                    haveResume = false;
                    if(appPreferences.getBoxActive()) {
                        loadMovies(String.valueOf(movieInformation.getId()), target_container, false, false);
                    }else {
                        lblMovieError.setVisibility(View.VISIBLE);
                        lblMovieError.setText("PLEASE CHECK YOUR ACCOUNT");
                    }
                }
            });

            btnWatchTrailer.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext),0);
            btnWatchTrailer.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            // Hidden until the trailer check further down shows it for a usable trailer value.
            btnWatchTrailer.setVisibility(View.INVISIBLE);
            btnWatchTrailer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_trailer_selected, 0, 0, 0);
            btnWatchTrailer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        btnWatchTrailer.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnWatchTrailer.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext),1);
                        btnWatchTrailer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_trailer_default, 0, 0, 0);
                    } else {
                        btnWatchTrailer.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext),0);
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



            // Each focus change re-runs checkIfIsOnFavorites, which picks the focused or unfocused
            // icon for the current favorite state.
            btnAddToMyList.setEnabled(true);
            btnAddToMyList.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext),0);
            btnAddToMyList.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            btnAddToMyList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        btnAddToMyList.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext),1);
                        btnAddToMyList.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        checkIfIsOnFavorites();
                    } else {
                        btnAddToMyList.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext),0);
                        btnAddToMyList.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        checkIfIsOnFavorites();
                    }
                }
            });

            btnAddToMyList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Re-reads the database before toggling, so the action matches the stored
                    // state even if movieIsOnFavorite was stale.
                    checkIfIsOnFavorites();
                    if (movieIsOnFavorite) {
                        deleteMovie();
                    } else {
                        insertMovie();
                    }
                }
            });
            // Hidden at first; onPlayerError makes it visible.
            btnSendReport.setVisibility(View.INVISIBLE);
            btnSendReport.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            btnSendReport.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext),0);
            btnSendReport.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_report_normal, 0, 0, 0);
            btnSendReport.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        btnSendReport.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnSendReport.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext),1);
                        btnSendReport.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_report_focus, 0, 0, 0);
                    } else {
                        btnSendReport.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        btnSendReport.setCompoundDrawablesWithIntrinsicBounds(R.drawable.info_focus, 0, 0, 0);
                        btnSendReport.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext),0);
                    }
                }
            });

            btnSendReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendReports();
                }
            });

            /// open trailer button
            if (movieInformation.getYoutubeTrailer() != null) {
                // A trailer value longer than five characters shows the trailer button; shorter or
                // null values keep it hidden.
                if (movieInformation.getYoutubeTrailer().length() > 5) {
                    btnWatchTrailer.setVisibility(View.VISIBLE);
                } else {
                    btnWatchTrailer.setVisibility(View.INVISIBLE);
                }
            } else {
                btnWatchTrailer.setVisibility(View.INVISIBLE);
            }

            /// Use Backdrop instead
            if (movieInformation.getBackdrops().size() > 0) {
                Glide.with(mContext)
                        .load(movieInformation.getBackdrops().get(0)).error(R.drawable.no_backdrop_points)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(backdropImage);
            }else {
                Glide.with(mContext).load(movieInformation.getPoster()).error(R.drawable.no_backdrop_points).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).transition(DrawableTransitionOptions.withCrossFade(500)).into(backdropImage);
            }
                       // Loads the poster separately as a Bitmap so VibrantUtils can derive the
                       // accent color used for the title text.
                       Glide.with(mContext)
                    .asBitmap()
                    .load(movieInformation.getPoster())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                            VibrantUtils.setDetailsTextMovie(resource, ContextCompat.getColor(mContext, R.color.v3_accent));
                            list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                            lblMovieTitles.setTextColor(list);
                        }
                    });

            int imageWidth = getResources().getDisplayMetrics().widthPixels;
            int imageHeight = getResources().getDisplayMetrics().heightPixels;
            int size = (int) getResources().getDimension(R.dimen.content_image_gradient_size);
            // Builds a screen-sized bitmap whose gradient edge width comes from the
            // content_image_gradient_size dimension, with black as the base color.
            Bitmap gradientBitmap = BackgroundImageUtils.createBackgroundWithPreviewWindow(imageWidth, imageHeight, imageWidth, imageHeight, size, ContextCompat.getColor(mContext, R.color.black));
            mBackgroundWithPreview = new BitmapDrawable(mContext.getResources(), gradientBitmap);
            mMainFrame.setBackground(mBackgroundWithPreview);

            // Relaxes every StrictMode thread check for the calling main thread from this point
            // on.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // Both need movieInformation, so they run only after the response has been stored.
            setCorrectResumeTime();
            checkIfIsOnFavorites();

            // Registration happens only after a successful info load, so the track-event
            // subscribers are live only from then. onDestroy and onDetach check isRegistered
            // before unregistering.
            EventBus.getDefault().register(this);
        } catch (Resources.NotFoundException ignored) {

        }

    }

    /**
     * Opens the report dialog with the movie title and the fixed category "vods".
     */
    private void sendReports() {
        try {
            /// Send reports
            reportMovieFragment = new ReportMovieFragment();
            reportMovieFragment.setReportItems(movieInformation.getTitle(), "vods");
            FragmentManager fm = getFragmentManager();
            reportMovieFragment.show(fm, "ReportMovieFragment");
        }catch (Exception e)  {
            e.printStackTrace();
        }
    }


    // trailer  TrailerFragmentPreview
    private void showTrailerWindow() {
        // Copies movieInformation into a TrailerModel with fallbacks for short or missing fields,
        // then shows the trailer dialog. A null overview, poster, cast or genre list throws, and
        // the catch only prints it.
        try {
            trailerFragmentPreview = new TrailerFragmentPreview();
            TrailerModel trailerModel = new TrailerModel();
            trailerModel.setMovieName(movieInformation.getTitle());
            trailerModel.setImdbId("00000");
            // Unlike populateScreen, the year is taken only when the date is longer than five
            // characters, otherwise "2000".
            if (movieInformation.getReleaseDate().length() > 5) {
                trailerModel.setMovieYear(movieInformation.getReleaseDate().substring(0, 4));
            }else {
                trailerModel.setMovieYear("2000");
            }

            if (movieInformation.getRating() != null) {
                // A rating of 7.5 becomes "7.5/10"; a null rating becomes "5.2".
                trailerModel.setRatings(String.format("%s/10",  movieInformation.getRating()));
            } else {
                trailerModel.setRatings("5.2");
            }

            if (movieInformation.getDurationSecs() > 0) {
                trailerModel.setMovieDuration(AppUtils.timeConversion(movieInformation.getDurationSecs()));
            } else {
                trailerModel.setMovieDuration("0h00min");
            }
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
                    // Builds the cast string by repeated concatenation: ["A","B"] gives " A", then
                    // " A B". The i == 0 case starts from an empty string instead of the model's
                    // previous value.
                    trailerModel.setCast((i == 0 ? "" : trailerModel.getCast()) + " " + movieInformation.getCast().get(i));
                }
            } else {
                trailerModel.setCast("");
            }
            trailerFragmentPreview.setTrailers(trailerModel);
            FragmentManager fm = getFragmentManager();
            trailerFragmentPreview.show(fm, "MovieTrailerPreview");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    

    /* 
    =============================== Check if  is on Favorites ===================================== 
    */
    private void checkIfIsOnFavorites() {
        // A synchronous query keyed by movie id; any row counts as a favorite. The icon variant
        // follows the button's current focus, and any exception leaves flag and button unchanged.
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
        } catch (Exception ignored) {

        }

    }
    /* 
    =============================== Add to database Favorites ===================================== 
    */
    private void insertMovie() {
        // Copies movieInformation into a FavoriteMovies row and inserts it through the DAO. The
        // fixed imdb and subtitle values and mediaType 1 are written as they stand, and a null
        // field or an unparsable year ends in the "INCOMPLETE MOVIE INFORMATION" toast with
        // nothing changed on screen.
        try {
            FavoriteMovies favoriteMovies = new FavoriteMovies();


            favoriteMovies.movieId = movieInformation.getId();
            favoriteMovies.movieTitle = movieInformation.getTitle();
            favoriteMovies.movieImdb = "0000";
            favoriteMovies.movieSource = movieInformation.getId();
            if (movieInformation.getReleaseDate().length() > 5) {
                // "2019-05-03" gives 2019; a date of five characters or fewer stores 2000.
                favoriteMovies.movieYear = Integer.parseInt(movieInformation.getReleaseDate().substring(0, 4));
            } else {
                favoriteMovies.movieYear = 2000;
            }
            favoriteMovies.extension = target_container;
            favoriteMovies.subtitle = "";
            favoriteMovies.subtitle_per = "0";
            favoriteMovies.subtitle_en = "0";
            if (movieInformation.getRating() != null) {
                favoriteMovies.movieRating = String.format("%s/10",  movieInformation.getRating());
            } else {
                favoriteMovies.movieRating = "5.2";
                }
            if (movieInformation.getDurationSecs() > 0) {
                favoriteMovies.movieRuntime = AppUtils.timeConversion(movieInformation.getDurationSecs());
            } else {
                favoriteMovies.movieRuntime = "0h00min";
            }
            if (movieInformation.getGenre().size() > 0) {
                // The whole list is stored through List.toString, so ["Action","Drama"] is saved
                // as "[Action, Drama]".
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
                    favoriteMovies.cast = (i == 0 ? "" : favoriteMovies.cast) + " " + movieInformation.getCast().get(i);
                }
            } else {
                favoriteMovies.cast = "";
            }
            favoriteMovies.mediaType = 1;
            AndPlayerApp.getInstance().getDatabase().favoriteMovieDao().insertFavoriteMovie(favoriteMovies);
            // The button switches to its remove state right away without a second query, since the
            // insert just succeeded.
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

    /* 
    =============================== Remove from   Favorites ===================================== 
    */
    private void deleteMovie() {
        try {
            // Deletes by movie id, then flips the button back to its add state. Failures are
            // ignored, so a failed delete leaves the old label.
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

        } catch (Exception ignored) {

        }

    }

    /**
     * A nonzero stored time relabels Play as "Resume" and sets haveResume. With no stored time,
     * Play from start is removed from the layout, since it would do the same thing as Play.
     */
    private void setCorrectResumeTime() {
        try {
            StringBuilder sb = new StringBuilder();
            long res = AppUtils.getMoviePlayTime(String.valueOf(movieInformation.getId()), mContext);
            if (res != 0) {
                haveResume = true;
                String ResumeTime = AppUtils.convertMillisTotTime(res);
                sb.append(ResumeTime);
                btnPlayMovies.setText(String.format("Resume"));
            } else {
                btnPlayFromStart.setVisibility(View.GONE);
                haveResume = false;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first two arguments are used. The stream URI is serverApi + "movie/" + username +
     * "/" + password + "/" + id + extension, so id 123 with ".mp4" ends in "/123.mp4".
     */
    private void loadMovies(String movieObj, String extension, boolean subtitle, boolean isReset) {
        try {
            if (!appPreferences.getBoxActive()) {
                lblMovieError.setText("CAN'T WATCH MOVIE ON TRIAL  MODE");
                lblMovieError.setVisibility(View.VISIBLE);
            } else {
                httpDataSourceFactory = new DefaultHttpDataSourceFactory(CustomUserAgent.getUserAgent(mContext, "ZENVIRIO"), DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS, DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true);

                DefaultBandwidthMeter defaultBandwidth = new DefaultBandwidthMeter();
                dataSourceFactory = new DefaultDataSourceFactory(mContext, CustomUserAgent.getUserAgent(mContext, "ZENVIRIO"), defaultBandwidth);

                // Builds the selector parameters with the text renderer enabled, so subtitle
                // tracks can be picked without enabling it first.
                DefaultTrackSelector.ParametersBuilder builder = new DefaultTrackSelector.ParametersBuilder(mContext);
                // renderer index 2 carries the text tracks (video 0, audio 1, text 2, metadata 3)
                builder.setRendererDisabled(2, false);
                trackSelectorParameters = builder.build();

                Uri mVideoSource = null;
                mVideoSource = Uri.parse(AppEndpoint.serverApi + "movie/" + appPreferences.getXusername() + "/" + appPreferences.getXpassword() + "/" + movieObj + extension);


                    subtitleView.setVisibility(View.VISIBLE);
                    // start
                    initializePlayer(mVideoSource);
                // the stream URL carries the account credentials, so only the movie file is logged
                Log.i("ApplicationService", "HOME PLAYER PLAY : " + movieObj + extension);

            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Builds the player and its track selector only on the first call; later calls reuse them and
     * only swap the media item. Any failure here is swallowed, which leaves the progress bar
     * visible.
     */
    private void initializePlayer(@NonNull Uri mVideoSource) {
        try {
            // Remembered before the player is created so the listener below is attached only once;
            // repeated plays would otherwise stack listeners that each run the state handling.
            boolean newPlayer = (player == null);
            if (player == null) {
                progressBar.setVisibility(View.VISIBLE);
                MediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(httpDataSourceFactory);
                trackSelector = new DefaultTrackSelector(mContext);
                trackSelector.setParameters(trackSelectorParameters);
                lastSeenTrackGroupArray = null;
                RenderersFactory renderersFactory = new DefaultRenderersFactory(mContext, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
                SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(mContext, renderersFactory).setMediaSourceFactory(mediaSourceFactory).setTrackSelector(trackSelector);
                player = builder.build();
                simpleExoPlayerView.setPlayer(player);
                player.setPlayWhenReady(true);
                player.setRepeatMode(Player.REPEAT_MODE_OFF);

                simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            }
            // With findSubtitle set, a SubRip sidecar at subtitlePath is attached in the user's
            // language; otherwise the item carries only the stream URI.
            if (findSubtitle) {
                MediaItem.Subtitle subtitle = new MediaItem.Subtitle(Uri.parse(subtitlePath), MimeTypes.APPLICATION_SUBRIP, appPreferences.getLanguage());
                List<MediaItem.Subtitle> subtitles = new ArrayList<>();
                subtitles.add(subtitle);
                builder = new MediaItem.Builder().setUri(mVideoSource)
                        .setSubtitles(subtitles);

            } else {
                builder = new MediaItem.Builder().setUri(mVideoSource);
            }

            mediaItems.clear();
            mediaItems.add(builder.build());


            progressBar.setVisibility(View.VISIBLE);
            // The second argument resets the position to the start of the item, so the seek below
            // has to come after it for a resume to work.
            player.setMediaItems(mediaItems, true);
            player.prepare();
            updateButtonVisibility();

            if (haveResume) {
                progressBar.setVisibility(View.VISIBLE);
                // For example, a stored 754000 ms seeks to 12 min 34 s once the new item is
                // prepared.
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
                    // Only a new TrackGroupArray instance passes this check, and the reference is
                    // kept for the next comparison.
                    if (trackGroups != lastSeenTrackGroupArray) {
                        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                        if (mappedTrackInfo != null) {
                            mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO);
                            mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO);
                        }
                        lastSeenTrackGroupArray = trackGroups;
                    }
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // READY shows the player and hides the info screen, BUFFERING shows the
                    // spinner, and ENDED brings the info screen back, clears the stored time and
                    // sets endMovie so later saves store zero.
                    switch (playbackState)
                    {   case Player.STATE_READY:
                        simpleExoPlayerView.setVisibility(View.VISIBLE);
                        subtitleView.setVisibility(View.VISIBLE);
                        Log.i("ApplicationService", "MUST SHOW PLAYER" );
                        hideMovieInfo();
                        break;
                        case Player.STATE_BUFFERING:
                            progressBar.setVisibility(View.VISIBLE);
                        break;
                        case Player.STATE_ENDED:
                            showMovieInfo();
                            btnBack.setVisibility(View.VISIBLE);
                            AppUtils.setMoviePlayTime(String.valueOf(movieInformation.getId()), 0L, mContext);
                            millis  = 0L;
                            mPosition  = 0;
                        progressBar.setVisibility(View.INVISIBLE);
                        endMovie = 1;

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
                    // A playback error returns to the info screen with the error text, the Back
                    // arrow and the report button, so the user can report the stream.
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

        } catch (Exception ignored) {
            
        }
    }


    
    /*
     Subtitle And Audio Started  ---------
     */

    public static boolean willHaveContent(@NonNull DefaultTrackSelector trackSelector) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        return mappedTrackInfo != null && willHaveContent(mappedTrackInfo);
    }

    /**
     * Returns whether any of the selection dialog tabs will have content for the {@code mappedTrackInfo}.
     */
    public static boolean willHaveContent(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        // Returns on the first renderer that has an audio or text group; video-only media gives
        // false.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (showTabForRenderer(mappedTrackInfo, i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A renderer counts only when it has at least one track group and its type passes
     * isSupportedTrackType.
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

    /**
     * Only audio and text renderers count toward the options dialog; video and every other type
     * are excluded.
     */
    private static boolean isSupportedTrackType(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_VIDEO:
                return false;
            case C.TRACK_TYPE_AUDIO:
                return true;
            case C.TRACK_TYPE_TEXT:
                return true;
            default:
                return false;
        }
    }

    private void updateButtonVisibility() {
        // The final state depends only on the second call: enabled when a player exists and at
        // least one audio or text renderer has tracks.
        btnOptions.setEnabled(true);
        btnOptions.setEnabled(player != null && willHaveContent(trackSelector));
    }

    

    @Subscribe
    public void onReceiveSubtitles(PlayerReceiveSubtitle focusedEvent) {
        try {
            simpleExoPlayerView.hideController();
            setSubtitleTracks(focusedEvent.trackPosition, focusedEvent.enable, focusedEvent.trackArray);
            }catch (Exception e) {
                e.printStackTrace();
            }
    }


    /**
     * The third argument is not read. A value of 60000 disables the text renderer, 600000 only
     * logs, and any other value with isChecked set becomes a group index. Every path ends in
     * resetSubtitles, which restarts playback.
     */
    public void setSubtitleTracks(int subtitleTrack, boolean isChecked, int trackArray) {
        // User Disable Subtitle
        try {
            // 60000 is the value the code treats as "disable subtitles". It builds on the current
            // selector parameters, so an audio choice stays.
            if (subtitleTrack == 60000) {
                try {
                    Log.i("ApplicationService", "USER DISABLE SUBTITLE" + subtitleTrack);
                    MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
                            Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());

                    DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();

                    trackSelector.setParameters(
                            parameters.buildUpon()
                                    .setRendererDisabled(2, true)
                                    .build());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only logs; the selector parameters stay as they are.
            if (subtitleTrack == 600000) {
                try {
                    Log.i("ApplicationService", "USER IS  FUCKING RETARDED " + subtitleTrack);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }


            if (subtitleTrack != 60000 && subtitleTrack != 600000) {
                // An unchecked choice with any other value changes nothing and falls through to
                // resetSubtitles.
                if (isChecked) {
                    Log.i("ApplicationService", "MUST SET  SUBTITLE TRACKS " + subtitleTrack);
                    MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
                            Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());

                    DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
                    DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();

                    // select the first track of the chosen group on every text renderer
                    for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
                        // The override targets every text renderer that has track groups. Track 0
                        // of the chosen group is selected, so subtitleTrack 2 selects group 2,
                        // track 0.
                        if (showTabForRenderer(mappedTrackInfo, rendererIndex)) {

                            int rendererType = mappedTrackInfo.getRendererType(rendererIndex);
                            if (rendererType == C.TRACK_TYPE_TEXT) {
                                // Earlier overrides on this renderer are cleared and it is
                                // re-enabled, which undoes an earlier 60000 disable.
                                builder.clearSelectionOverrides(rendererIndex).setRendererDisabled(rendererIndex, false);

                                int gActiveGroup =0;

                                DefaultTrackSelector.SelectionOverride override =
                                        new DefaultTrackSelector.SelectionOverride(subtitleTrack, gActiveGroup);


                                builder.setSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex), override);

                            }
                        }
                    }
                    // setParameters takes the builder directly, and the selector rebuilds the
                    // selection from it.
                    trackSelector.setParameters(builder);
                }
            }
             resetSubtitles();
             } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe
    public void onReceiveAudioTracks(PlayerReceivedAudio focusedEvent) {
        try {
                simpleExoPlayerView.hideController();
                setAudioTracks(focusedEvent.trackPosition, focusedEvent.enable, focusedEvent.trackArray);
            
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The third argument is not read. Positions are 1-based here: audioTrack 1 selects group 0,
     * track 0 on each audio renderer, and zero or negative values change nothing.
     */
    public void setAudioTracks(int audioTrack, boolean isChecked, int trackArray) {
        try {
            if (audioTrack > 0) {
                if (isChecked) {
                    Log.i("ApplicationService", "MUST SET AUDIO TRACK " + audioTrack);
                    MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
                            Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());

                    DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
                    DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();


                    TrackGroupArray trackGroupArray = new TrackGroupArray();
                    // audio track positions are 1-based, track groups 0-based
                    for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
                        if (showTabForRenderer(mappedTrackInfo, rendererIndex)) {

                            int rendererType = mappedTrackInfo.getRendererType(rendererIndex);
                            trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex);
                            if (rendererType == C.TRACK_TYPE_AUDIO) {
                                builder.clearSelectionOverrides(rendererIndex).setRendererDisabled(rendererIndex, false);

                                int gActiveTrack = 0;
                                int audioTracks = audioTrack - 1;
                                DefaultTrackSelector.SelectionOverride override =
                                        new DefaultTrackSelector.SelectionOverride(audioTracks, gActiveTrack);

                                builder.setSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex), override);

                            }

                        }
                    }
                    trackSelector.setParameters(builder);
                }
            }
            resetSubtitles();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

  
    @Subscribe
    public void userCloseDialog(UserCloseDialog events) {
        try {
         
                resetSubtitles();
           
        } catch (Exception e ) {
            e.printStackTrace();
        }
        
    }

    /**
     * Called after every track event. It restarts playback paused by the options button and
     * re-applies the preference-based subtitle style, so a changed size or color in preferences
     * takes effect on the next track change.
     */
    public void resetSubtitles() {
        try {
            if (player !=null) {
                player.play();
            }
            simpleExoPlayerView.getSubtitleView().setApplyEmbeddedStyles(false);
            simpleExoPlayerView.getSubtitleView().setApplyEmbeddedFontSizes(false);
            simpleExoPlayerView.hideController();
            simpleExoPlayerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, appPreferences.getSubtitleSize());
            simpleExoPlayerView.getSubtitleView().setStyle(new CaptionStyleCompat(appPreferences.getSubtitleColor(), Color.parseColor("#98000000"), 0, 0, Color.BLACK, Typeface.create(AppUtils.setTypeFaceAmazonLight(mContext), 1)));

        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Method to create a list of MediaItem.Subtitle objects for a video.
    private static List<MediaItem.Subtitle> createSubtitle(String subtitleUri, String mimeType, String language) {
        return Collections.singletonList(
                new MediaItem.Subtitle(Uri.parse(subtitleUri), mimeType, language, C.SELECTION_FLAG_DEFAULT));
    }
   
    /**
     * Stop, then release. Setting player to null lets a later Play build a fresh player, and it
     * makes the null checks in the key listener treat playback as not started.
     */
    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

  
    /**
     * Hides every info label, button and background so only the player view shows. Each view is
     * looked up in onViewCreated, so a failed lookup there ends here in the logged catch.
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
            backdropImage.setVisibility(View.INVISIBLE);
            mMainFrame.setVisibility(View.INVISIBLE);
            btnAddToMyList.setVisibility(View.INVISIBLE);
            lblRates.setVisibility(View.INVISIBLE);
            lblImdb.setVisibility(View.INVISIBLE);
            /// Button
            btnPlayMovies.setVisibility(View.INVISIBLE);
            btnWatchTrailer.setVisibility(View.INVISIBLE);
            btnPlayFromStart.setVisibility(View.INVISIBLE);

        }catch (Exception e) {
            Log.i("ApplicationService", "ERROR HIDE " + e.getMessage());
        }


    }

    /**
     * Hides the player view and shows the labels and backdrop again. The Play, trailer, favorite
     * and Play from start buttons stay hidden, and callers show btnBack themselves.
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
            backdropImage.setVisibility(View.VISIBLE);
            mMainFrame.setVisibility(View.VISIBLE);
            lblRates.setVisibility(View.VISIBLE);
            lblImdb.setVisibility(View.VISIBLE);
        }catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Before playback starts, center on a focused Play button also calls playContents.
                // The event is not consumed, so the button's own click handling still receives it.
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    /// MOVIE Is Not Started save data and change movie stream .
                    if (player == null) {
                        if(btnPlayMovies.isFocused()) {
                            Log.i("ApplicationService", "MUST PLAY " );
                            playContents();
                        }
                    }
                }

                // Reacting only on ACTION_UP keeps the key-down half of the press from closing the
                // dialog a second time.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getAction() == KeyEvent.ACTION_UP)) {
                    /// MOVIE Is Not Started: just close the dialog.
                    if (player == null) {
                        dismiss();
                        return true;
                    }
                    try {

                        // After playback has ended the resume time goes back to zero; otherwise
                        // the current position is stored so the next open offers Resume.
                        if (endMovie ==1 ) {
                            AppUtils.setMoviePlayTime(String.valueOf(movieInformation.getId()), 0L, mContext);
                        }else {
                            if (player !=null) {
                                AppUtils.setMoviePlayTime(String.valueOf(movieInformation.getId()), player.getCurrentPosition(), mContext);
                            }
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                    return true;
                }
                // Up shows the controller and returns false, so the key still reaches the focused
                // view.
                if (player != null && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (player !=null) {
                        simpleExoPlayerView.showController();
                    }
                    return false;
                }
                // Any other key shows the controller when it is hidden; returning false lets the
                // key keep its normal meaning.
                if (!simpleExoPlayerView.isControllerVisible()) {
                    simpleExoPlayerView.showController();
                }

                return false;
            }
        });

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
        try {
            // Saves the same way as the Back key, since the dialog can also be destroyed without
            // Back, then releases the player and drops the EventBus registration.
            if (endMovie ==1 ) {
                AppUtils.setMoviePlayTime(String.valueOf(movieInformation.getId()), 0L, mContext);
            }else {
                if (player !=null) {
                    AppUtils.setMoviePlayTime(String.valueOf(movieInformation.getId()), player.getCurrentPosition(), mContext);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        releasePlayer();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        // Releases the player and unregisters again; both steps check their state first, so
        // running after onDestroy does nothing more.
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
        // Records whether the movie was playing before pausing, so onResume restarts only a movie
        // the user had not paused.
        resumePlayback = player != null && player.getPlayWhenReady();
        if (player != null) player.setPlayWhenReady(false);
    }

    @Override
    public void onResume() {

        super.onResume();
        // A movie paused by onStop plays on.
        if (resumePlayback && player != null) player.setPlayWhenReady(true);
        // Cleared so a later onResume without a matching onStop does not restart playback.
        resumePlayback = false;
        // The dialog window is stretched to full screen on every resume; the cast works because a
        // Window returns WindowManager.LayoutParams.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes( (WindowManager.LayoutParams) params);

    }

}
