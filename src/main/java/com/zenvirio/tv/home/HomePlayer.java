/*
 * Shows one movie's details screen and plays the movie full screen. onCreate reads a movie id from
 * the intent and fetches the details asynchronously. populateScreen then fills the labels, wires
 * the focus-styled buttons and the player controls, and registers the activity on EventBus.
 * Pressing play makes loadMovies build a stream URI and pass it to initializePlayer, which creates
 * the ExoPlayer and swaps between the details layout and the video view as the playback state
 * changes. Track dialogs send the user's choices back over EventBus to setSubtitleTracks and
 * setAudioTracks, and the playback position is saved per movie in onPause and restored in onStart.
 */
package com.zenvirio.tv.home;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.google.android.exoplayer2.util.Assertions.checkNotNull;

/**
 * Activity for movie details plus playback. Its state is split across many fields filled at
 * different times: views in onCreate and populateScreen, the player in initializePlayer, and movie
 * data in the network callback. Most handlers assume these steps have already run in that order.
 */
@SuppressWarnings("deprecation")
public class HomePlayer extends AppCompatActivity{

    private static final String TAG = "HomePlayer";
    /**
     * Seek target in milliseconds used by the resume path of initializePlayer. Both
     * play-from-start and STATE_ENDED reset it to 0.
     */
    private int mPosition = 0;
    /**
     * Null until the network callback succeeds. Every button handler dereferences it, but those
     * handlers are only attached inside populateScreen, which runs after this field is set.
     */
    public  ResponseMovieInfo movieInformation;
    /**
     * Acts as a flag: 0 while the movie is unfinished, 1 once STATE_ENDED is reached. When it is
     * 1, onPause stores 0 instead of the player position, so the next visit starts from the
     * beginning.
     */
    private int endMovie = 0;
    /**
     * Last result of checkIfIsOnFavorites. insertMovie and deleteMovie flip it, and the
     * add-to-list click reads it to choose between inserting and deleting.
     */
    private Boolean movieIsOnFavorite = false;
    private ReportMovieFragment reportMovieFragment;
    private ProgressBar progressBar;
    private ImageView btnBack, posterMovies;
    private Drawable mBackgroundWithPreview;
    private View mMainFrame;
    private DefaultTimeBar defaultTimeBar;
    private String subtitlePath;

    public TextView lblMovieError, lblMovieTitles, lblGenre, lblMoviePlot,
            lblRates, lblDuration, lblYear, lblCast, lblDirector, lblImdb;

    public TextView playerMovieTitle;
    private Context mContext;
    private SubtitleView subtitleView;
    /**
     * Intent extras kept for later reads. populateScreen reads "backScreen", and initializePlayer
     * reads "resume" on every call.
     */
    private Bundle extras;
    /**
     * Stays "" until populateScreen copies the "backScreen" extra into it. onBackPressed compares
     * it with "HomeScreen".
     */
    public String backScreen = "";
    private AppPreferences appPreferences;

    public Button btnPlay, btnSendReport, btnPlayFromStart, btnWatchTrailer, btnAddToMyList;
    public ImageButton btnOptions,btnAspectRatio,btnExoReport;
    private TrailerFragmentPreview trailerFragmentPreview;
    private PlayerView simpleExoPlayerView;
    private SimpleExoPlayer player;
    /**
     * Passed to a newly built player, so playback starts by itself as soon as prepare() has
     * buffered enough.
     */
    private final boolean playWhenReady = true;
    private boolean isShowingTrackSelectionDialog;
    /**
     * Rebuilt on every loadMovies call, but it is only consumed when initializePlayer builds a new
     * player. A reused player keeps the factory it was built with.
     */
    private DefaultHttpDataSourceFactory httpDataSourceFactory;
    private DefaultTrackSelector trackSelector;
    /**
     * Reference to the last TrackGroupArray handled in onTracksChanged. initializePlayer sets it
     * to null so the first track report of a new player counts as a change.
     */
    private TrackGroupArray lastSeenTrackGroupArray;
    /**
     * Built in loadMovies just before initializePlayer and applied only to a newly created
     * DefaultTrackSelector.
     */
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private final static DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * Saved resume position in milliseconds for this movie, read from AppUtils. populateScreen and
     * onStart refresh it; play-from-start and STATE_ENDED zero it.
     */
    private long millis;
    /**
     * Holds the accent color derived from the poster. The title label uses it once the bitmap has
     * loaded.
     */
    private ColorStateList list;
    private static final int WRITE_REQUEST_CODE = 300;
    private boolean findSubtitle = false;
    /**
     * Set in onStop when a player existed and its view was showing, and consumed once in onStart
     * to rebuild the player and seek back.
     */
    private boolean resumePlayback = false;
    /**
     * File extension appended to the stream URI. Keeps ".mkv" unless populateScreen finds a first
     * available format other than "mkv".
     */
    private String target_container = ".mkv";
    private DataSource.Factory dataSourceFactory;
    private BandwidthMeter bandwidthMeter;
    /**
     * Holds exactly one item after each initializePlayer call, because the list is cleared and
     * refilled before being handed to the player.
     */
    public List<MediaItem> mediaItems = new ArrayList<>();
    /**
     * Rebuilt on every initializePlayer call, so it reflects the most recent URI.
     */
    public  MediaItem.Builder builder ;


    /**
     * Sets up the window and layout, looks up the static detail views, then starts the details
     * request. The rest of the screen is built later, in populateScreen, once the response
     * arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Keeps the display from turning off while this activity is in front, including during
        // long playback without input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_home_player);
        appPreferences = new AppPreferences(getApplicationContext());
        // Keeps the application context for Glide, toasts and resources, so those calls do not
        // hold on to this activity instance.
        mContext = getApplicationContext();

        try {
            lblMovieError = (TextView) findViewById(R.id.lblMovieError);
            // The error label and the back button stay hidden until a playback error, the end of
            // the movie, or a failed lookup reveals them.
            lblMovieError.setVisibility(View.INVISIBLE);
            btnBack =  findViewById(R.id.btnBack);
            btnBack.setVisibility(View.INVISIBLE);
            lblMovieTitles= findViewById(R.id.lblMovieTitle);
            lblGenre=  findViewById(R.id.lblGenre);
            lblRates=  findViewById(R.id.lblRates);
            lblDuration=  findViewById(R.id.lblDuration);
            lblYear=  findViewById(R.id.lblCcv2);
            lblMoviePlot=  findViewById(R.id.lblMoviePlot);
            lblCast=  findViewById(R.id.lblCast);
            lblCast.setVisibility(View.VISIBLE);
            lblImdb=  findViewById(R.id.lblImdb);
            lblDirector =  findViewById(R.id.lblInfo);
            lblDirector.setVisibility(View.VISIBLE);
            mMainFrame = findViewById(R.id.frameMask);
            posterMovies = findViewById(R.id.backdropImage);

            // Without extras there is no movie id to ask for, so the activity closes and returns
            // before any request is made.
            extras = getIntent().getExtras();
            if (extras == null) {
                finish();
                return;
            }
            // Bundle.getInt returns 0 when "movieId" is missing, so a request for id 0 is sent in
            // that case.
            int movieID= extras.getInt("movieId");
            loadMovieInfo(movieID);
        } catch (NumberFormatException  e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a Retrofit call with the API key, the stored username and password, and the id.
     * Retrofit on Android delivers the callbacks on the main thread, which is why they touch views
     * directly.
     */
    private void loadMovieInfo(int movieID) {
        try {
            ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class).
                    getHomeMovieInfo(AppEndpoint.serverApiKeys,appPreferences.getXusername(),appPreferences.getXpassword(),movieID).enqueue(new Callback<MovieInfoModel>() {
                @Override
                public void onResponse(@NonNull Call<MovieInfoModel> call, @NonNull Response<MovieInfoModel> response) {
                    // An unsuccessful HTTP status falls through silently, leaving the details
                    // screen empty.
                    if(response.isSuccessful()){
                        // A successful response whose inner payload is null shows the error label
                        // instead of populating the screen.
                        if(response.body().getResponse()!=null){
                            movieInformation = response.body().getResponse();
                            populateScreen();
                        }else{
                            lblMovieError.setText("NO MOVIE INFORMATION");
                            lblMovieError.setVisibility(View.VISIBLE);
                        }
                    }
                }
                @Override
                public void onFailure(@NonNull Call<MovieInfoModel> call, @NonNull Throwable t) {
                }
            });


        }catch ( Exception ignored){}
    }

    /**
     * Runs once from the details callback. It fills the labels, wires all buttons and player
     * controls, styles the subtitles, builds the background, and registers for EventBus. It must
     * run before any playback, because loadMovies and initializePlayer rely on progressBar,
     * subtitleView and simpleExoPlayerView, which are assigned here.
     */
    private void populateScreen() {

        try {
            // Bundle.getString returns null when the extra is absent, which replaces the ""
            // default.
            backScreen = extras.getString("backScreen");
            //check title length
            if (movieInformation.getTitle().length() < 20) lblMovieTitles.setLetterSpacing(0.2f);

            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            int WIDTH = metrics.widthPixels;
            // On a display wider than 1280 pixels (for example 1920) the title is set to 30, in sp
            // because setTextSize(float) uses that unit. A width of exactly 1280 keeps the size
            // from the layout.
            if (WIDTH > 1280) {
                lblMovieTitles.setTextSize(30);
            }

            lblMovieTitles.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
            lblMovieTitles.setText(movieInformation.getTitle().toUpperCase());
            // The marquee scrolls only with a single line, MARQUEE ellipsizing, and the view
            // selected. A repeat limit of -1 makes it scroll without end.
            lblMovieTitles.setSingleLine();
            lblMovieTitles.setMarqueeRepeatLimit(-1);
            lblMovieTitles.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            lblMovieTitles.setSelected(true);

            try {
                // Each genre is appended after a space to the label's existing text. ["Action",
                // "Drama"] appends " Action Drama". An empty list shows "Other", and a null list
                // throws and also ends with "Other".
                if( movieInformation.getGenre().size() >= 1){
                    for (int i = 0; i < movieInformation.getGenre().size(); i++) {
                        lblGenre.append(" " + movieInformation.getGenre().get(i));
                    }
                    lblGenre.setSingleLine();
                    lblGenre.setMarqueeRepeatLimit(-1);
                    lblGenre.setSelected(true);
                    lblGenre.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                }else{
                    lblGenre.setText("Other");
                } }catch (Exception e){
                lblGenre.setText("Other");
            }


            try {
                // A duration of 0 or less, or any exception while formatting it, shows "0h00min".
                if(movieInformation.getDurationSecs() > 0){
                    lblDuration.setText(AppUtils.timeConversion(movieInformation.getDurationSecs()));
                }else { lblDuration.setText("0h00min");
                }} catch (Exception e){lblDuration.setText("0h00min");
            }


            try {
                // Takes the first four characters, so "2019-06-14" shows "2019". A date of 2
                // characters or fewer shows "2000". A null date, or one of exactly 3 characters,
                // makes substring throw, and the catch shows "2001".
                if(movieInformation.getReleaseDate().length() > 2){
                    lblYear.setText(movieInformation.getReleaseDate().substring(0,4));
                }else{ lblYear.setText("2000");
                } }catch (Exception e){
                lblYear.setText("2001"); }

            try {
                if(movieInformation.getRating() != null){
                    // Concatenating with "" turns the rating value into text, so 7.3 shows as
                    // "7.3".
                    lblRates.setText("" + movieInformation.getRating());
                }else { lblRates.setText("0.0"); }
            }catch (Exception e){lblRates.setText("0.0"); }

            try {
                // A null or empty overview both leave the plot label empty.
                if(movieInformation.getOverview() != null){
                    if(movieInformation.getOverview().length() > 0){
                        lblMoviePlot.setText(movieInformation.getOverview());
                    }else  lblMoviePlot.setText("");
                }else  lblMoviePlot.setText("");
            }catch (Exception e){
                lblMoviePlot.setText("");
            }



            try {
                // Cast members are appended the same way as genres, each after a space. An empty
                // list appends nothing.
                if (movieInformation.getCast().size() > 0) {

                    for (int i = 0; i < movieInformation.getCast().size(); i++) {
                        lblCast.append(" " + movieInformation.getCast().get(i));
                    }
                    lblCast.setSingleLine();
                } else lblCast.append("");}catch (Exception e){
                lblCast.append("");
            }

            try {
                // The director is appended to whatever text the layout gives this label. A null
                // director appends "no information".
                if( movieInformation.getDirector() != null){
                    lblDirector.append("" + movieInformation.getDirector());
                    lblDirector.setSingleLine();
                }else lblDirector.append("no information");
            }catch (Exception e){
                lblDirector.append("no information");
            }


            try {
                // Picks ".mkv" only when the first listed format equals "mkv"; any other first
                // format gives ".mp4". A null or empty list throws, the catch ignores it, and the
                // current value is kept.
                if ((movieInformation.getAvailableFormats().get(0)).equals("mkv")) {
                    target_container = ".mkv";
                }else target_container = ".mp4";
            } catch (Exception ignored){}

            progressBar = (ProgressBar) findViewById(R.id.progressBar);
            // The progress bar stays hidden until initializePlayer shows it and a READY state or
            // an error hides it again.
            progressBar.setVisibility(View.INVISIBLE);

            // Loads the stored position so that a later "resume" extra, or onStart, can seek to
            // it.
            millis = AppUtils.getMoviePlayTime(String.valueOf(movieInformation.getId()), this);
            simpleExoPlayerView =  findViewById(R.id.player_view);
            // Starts in FIT mode. The ratio button below toggles between FIT and FILL.
            simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

            btnOptions = simpleExoPlayerView.findViewById(R.id.btnOptions);
            // Opens the track dialog with the live DefaultTrackSelector and pauses playback.
            // Playback resumes when the dialog posts a subtitle, audio, or close event, each of
            // which ends in resetSubtitles.
            btnOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        FragmentManager fm = getFragmentManager();
                        TrackMovieDialog trackMovieDialog = new TrackMovieDialog();
                        trackMovieDialog.setTracks(trackSelector);
                        trackMovieDialog.show(fm, "trackMovieDialog");
                        if(player != null){
                            player.pause();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            btnAspectRatio = (ImageButton) simpleExoPlayerView.findViewById(R.id.btnRatio);
            btnAspectRatio.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Any mode other than FIT, including FILL, switches back to FIT. So the button
                    // cycles between exactly these two modes.
                    if(simpleExoPlayerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_FIT){
                        simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                    }else {
                        simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    }
                }
            });

            btnExoReport = (ImageButton) simpleExoPlayerView.findViewById(R.id.btnReports);
            // Opens the same report dialog as btnSendReport, from inside the player controls.
            btnExoReport.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    sendReports();
                }
            });

            playerMovieTitle = simpleExoPlayerView.findViewById(R.id.playerMovieTitle);
            playerMovieTitle.setText(movieInformation.getTitle().toUpperCase());
            playerMovieTitle.setSingleLine();
            playerMovieTitle.setSelected(true);
            playerMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);

            //set for exoplayer
            defaultTimeBar =  simpleExoPlayerView.findViewById(R.id.exo_progress);
            // Played and unplayed segments get fixed colors. The focus listener below swaps the
            // scrubber color so remote-control focus on the time bar is visible.
            defaultTimeBar.setPlayedColor(Color.parseColor("#b30006"));
            defaultTimeBar.setUnplayedColor(Color.parseColor("#d9d9d9"));
            defaultTimeBar.setScrubberColor(Color.parseColor("#b30006"));

            defaultTimeBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                        defaultTimeBar.setScrubberColor(Color.parseColor("#8BC34A"));
                    }else{
                        defaultTimeBar.setScrubberColor(Color.parseColor("#b30006"));
                    }
                }
            });

            subtitleView = (SubtitleView) findViewById(R.id.exo_subtitles);
            subtitleView.setVisibility(View.VISIBLE);

            // Turning off embedded styles and font sizes lets the preference size and color win
            // over styling carried in the stream. resetSubtitles repeats this whole block after
            // each track change.
            simpleExoPlayerView.getSubtitleView().setApplyEmbeddedStyles(false);
            simpleExoPlayerView.getSubtitleView().setApplyEmbeddedFontSizes(false);
            simpleExoPlayerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, appPreferences.getSubtitleSize());
            // CaptionStyleCompat takes foreground, background, window color, edge type and edge
            // color, then the typeface. Here the window color is 0 and the edge type is 0, which
            // is no edge.
            simpleExoPlayerView.getSubtitleView().setStyle(new CaptionStyleCompat(appPreferences.getSubtitleColor(), Color.parseColor("#98000000"),0,0, Color.BLACK, Typeface.create(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD)));


            btnPlay =  findViewById(R.id.btnPlaySeries);
            btnPlay.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            btnPlay.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
            // The play button starts in its focused look. The focus listener then switches between
            // the focused and unfocused text color, weight and icon.
            btnPlay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_focus, 0, 0, 0);
            btnPlay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        btnPlay.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnPlay.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                        btnPlay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_focus, 0, 0, 0);
                    } else {
                        btnPlay.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        btnPlay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play, 0, 0, 0);
                        btnPlay.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                    }
                }
            });
            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Playback starts only when the account flag from preferences is active.
                    // loadMovies checks the same flag again with its own message.
                    if (appPreferences.getBoxActive()) {
                        Log.i("ApplicationService", "NO ADVERTS");
                        loadMovies(String.valueOf(movieInformation.getId()),target_container,false,false);

                    }else{
                        lblMovieError.setVisibility(View.VISIBLE);
                        lblMovieError.setText("PLEASE  CHECK  YOUR ACCOUNT");
                    }
                }
            });

            btnPlayFromStart =  findViewById(R.id.btnPlayFromStart);
            btnPlayFromStart.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
            btnPlayFromStart.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            btnPlayFromStart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_from_start, 0, 0, 0);
            btnPlayFromStart.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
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
                public void onClick(View v) {
                    // Zeroes the stored position, the in-memory millis and mPosition before
                    // loading. This way a "resume" extra seeks to 0, and onPause later overwrites
                    // 0 with the new position.
                    AppUtils.setMoviePlayTime(String.valueOf(movieInformation.getId()), 0L, getApplicationContext());
                    millis = 0L;
                    mPosition = 0;
                    if (appPreferences.getBoxActive()) {
                        Log.i("ApplicationService", "NO ADVERTS");
                        loadMovies(String.valueOf(movieInformation.getId()),target_container,false,false);
                    }else{
                        lblMovieError.setVisibility(View.VISIBLE);
                        lblMovieError.setText("PLEASE CHECK YOUR ACCOUNT");

                    }
                }
            });

            btnWatchTrailer = findViewById(R.id.btnWatchTrailer);
            btnWatchTrailer.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
            btnWatchTrailer.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            // Hidden at first. The trailer check further down reveals it when a trailer id is
            // present.
            btnWatchTrailer.setVisibility(View.INVISIBLE);
            btnWatchTrailer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_trailer_selected, 0, 0, 0);
            btnWatchTrailer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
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
                public void onClick(View v) {
                    showTrailerWindow();
                }
            });

            btnAddToMyList =  findViewById(R.id.btnAddToList);
            btnAddToMyList.setEnabled(true);
            btnAddToMyList.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
            btnAddToMyList.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            // Each focus change queries the database again so checkIfIsOnFavorites can pick the
            // focused or unfocused icon for the current favorite state.
            btnAddToMyList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        btnAddToMyList.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                        btnAddToMyList.setTextColor(ContextCompat.getColor(mContext, R.color.white));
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
                public void onClick(View v) {
                    // Re-reads the database before toggling, so the click acts on the stored state
                    // rather than on a flag that may be stale.
                    checkIfIsOnFavorites();
                    if (movieIsOnFavorite) {
                        deleteMovie();
                    } else {
                        insertMovie();
                    }
                }
            });

            btnSendReport = findViewById(R.id.btnSendReport);
            // Hidden until onPlayerError makes it visible.
            btnSendReport.setVisibility(View.INVISIBLE);
            btnSendReport.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            btnSendReport.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
            btnSendReport.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_report_normal, 0, 0, 0);
            btnSendReport.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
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
                public void onClick(View v) {
                    sendReports();
                }
            });


            //check if youtube trailer is available
            if (!(movieInformation.getYoutubeTrailer() == null || movieInformation.getYoutubeTrailer().length() <= 5)) {
                btnWatchTrailer.setVisibility(View.VISIBLE);
            } else {
                btnWatchTrailer.setVisibility(View.INVISIBLE);
            }

            // Prefers the first backdrop and falls back to the poster. A failed load shows the
            // error drawable, and the image fades in over 500 ms. A null backdrop list throws
            // NotFoundException only if resources fail, so other exceptions leave this method.
            if((movieInformation.getBackdrops().size() > 0)){

                Glide.with(mContext)
                        .load(movieInformation.getBackdrops().get(0)).error(R.drawable.no_backdrop_points)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(posterMovies);

            }else {
                Glide.with(mContext)
                        .load(movieInformation.getPoster())
                        .error(R.drawable.no_backdrop_points)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(posterMovies);

            }
            //update text color
            Glide.with(mContext).asBitmap().load(movieInformation.getPoster()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    VibrantUtils.setDetailsTextMovie(resource, ContextCompat.getColor(mContext, R.color.v3_accent));
                    list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                    lblMovieTitles.setTextColor(list);
                }
            });


            Display display = getWindowManager().getDefaultDisplay();
            Point screendp = new Point();
            // Display.getSize gives the usable window size. widthPixels and heightPixels below
            // come from the display metrics. Both pairs feed the background bitmap, together with
            // the gradient size from dimensions.
            display.getSize(screendp);

            int imageWidth = getResources().getDisplayMetrics().widthPixels;
            int imageHeight = getResources().getDisplayMetrics().heightPixels;
            int gradientSize = (int) getResources().getDimension(R.dimen.content_image_gradient_size);

            Bitmap backgroundWithPreview = BackgroundImageUtils.createBackgroundWithPreviewWindow(screendp.x, screendp.y, imageWidth, imageHeight, gradientSize, ContextCompat
                    .getColor(mContext, R.color.black));
            mBackgroundWithPreview = new BitmapDrawable(mContext.getResources(), backgroundWithPreview);
            // The generated background goes on the frame that hideMovieInfo and showMovieInfo
            // toggle together with the details.
            mMainFrame.setBackground(mBackgroundWithPreview);


            // Set the strict mode policy to allow network access on the main thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);


            // Needs btnPlay and btnPlayFromStart, which are assigned above. Likewise,
            // checkIfIsOnFavorites needs btnAddToMyList.
            setCorrectResumeTime();
            checkIfIsOnFavorites();

            //register the event bus with this class now
            EventBus.getDefault().register(this);



        } catch ( Resources.NotFoundException  ignored ) {
        }
    }

/**
 * Creates a new report dialog on each call, tagged with the movie title and the "vods" category,
 * and shows it through the framework FragmentManager.
 */
private void sendReports() {
    try {
        reportMovieFragment = new ReportMovieFragment();
        reportMovieFragment.setReportItems(movieInformation.getTitle(), "vods");
        FragmentManager fm = getFragmentManager();
        reportMovieFragment.show(fm, "ReportMovieFragment");
    } catch (Exception e) {
        e.printStackTrace();
    }
}
    /**
     * Copies the movie details into a TrailerModel with a fallback for each field, then shows the
     * trailer preview dialog. Any exception, such as a null overview or poster, is printed and no
     * dialog appears.
     */
    private void showTrailerWindow() {
        try {
            trailerFragmentPreview = new TrailerFragmentPreview();
            TrailerModel trailerModel = new TrailerModel();
            trailerModel.setMovieName(movieInformation.getTitle());
            trailerModel.setImdbId("00000");

            // Uses a stricter length test than populateScreen: "2019-06-14" gives "2019", but a
            // bare "2019" (length 4) gives "2000" here.
            if( movieInformation.getReleaseDate().length() > 5){
                trailerModel.setMovieYear(movieInformation.getReleaseDate().substring(0,4));
            }else  trailerModel.setMovieYear("2000");


            if (movieInformation.getRating() != null) {
                // The rating is formatted as "%s/10", so 8.1 becomes "8.1/10". A null rating uses
                // "5.2".
                trailerModel.setRatings(String.format("%s/10", movieInformation.getRating()));
            } else {
                trailerModel.setRatings("5.2");
            }

            if (movieInformation.getDurationSecs() > 0) {
                trailerModel.setMovieDuration(AppUtils.timeConversion(movieInformation.getDurationSecs()));
            }else  {
                trailerModel.setMovieDuration("0h00min");
            }

            if (movieInformation.getGenre().size() > 0) {
                // Only the first genre is passed, unlike the label and the favorite record, which
                // use the whole list.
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
            if((movieInformation.getBackdrops().size() > 0)){
                trailerModel.setMovieBackdrop(movieInformation.getBackdrops().get(0));
            }else trailerModel.setMovieBackdrop(movieInformation.getPoster());

            trailerModel.setYoutbeSource(movieInformation.getYoutubeTrailer());
            if( movieInformation.getDirector() != null){
                trailerModel.setDirector(movieInformation.getDirector());
            }else trailerModel.setDirector("");


            if (movieInformation.getCast().size() > 0) {
                for (int i = 0; i < movieInformation.getCast().size(); i++) {
                    // Builds the cast string from a fresh start: ["A", "B"] gives " A" after the
                    // first pass and " A B" after the second, with a leading space.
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
    /**
     * Runs a synchronous query by movie id on the calling thread. A non-empty result marks the
     * movie as a favorite, and the icon and label are chosen by both that result and the button's
     * focus. Any exception leaves the flag and the button as they were.
     */
    private void checkIfIsOnFavorites() {

        try {
            List<FavoriteMovies> favoriteMovies = AndPlayerApp.getInstance().getDatabase().favoriteMovieDao().getFavoriteMovies(movieInformation.getId());
            if (favoriteMovies.size() > 0) {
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

    /**
     * Fills a FavoriteMovies row from the current details with per-field fallbacks, inserts it,
     * then switches the button to its remove state. If an exception happens before the insert,
     * nothing is stored, the flag stays false, and a toast is shown.
     */
    private void insertMovie() {
        try {
            FavoriteMovies fav = new FavoriteMovies();
            fav.movieId = movieInformation.getId();
            fav.movieTitle = movieInformation.getTitle();
            fav.movieImdb = "0000";
            fav.movieSource = movieInformation.getId();
            if(movieInformation.getReleaseDate().length() > 5){
                // "2019-06-14" stores 2019. A date of 5 characters or fewer stores 2000. A
                // non-numeric prefix throws NumberFormatException, which ends in the toast.
                fav.movieYear = Integer.parseInt(movieInformation.getReleaseDate().substring(0,4));
            }else  fav.movieYear = 2000;
            // Stores the extension chosen in populateScreen, so the saved favorite refers to the
            // same container.
            fav.extension = target_container;
            fav.subtitle = "";
            fav.subtitle_per = "0";
            fav.subtitle_en = "0";
            if (movieInformation.getRating() != null) {
                fav.movieRating = String.format("%s/10", movieInformation.getRating());
            } else fav.movieRating = "5.2";
            if (movieInformation.getDurationSecs() > 0) {
                fav.movieRuntime = AppUtils.timeConversion(movieInformation.getDurationSecs());
            }else fav.movieRuntime = "0h00min";
            if (movieInformation.getGenre().size() > 0) {
                // Stores the whole list through List.toString, so ["Action", "Drama"] is saved as
                // "[Action, Drama]".
                fav.movieGenre = movieInformation.getGenre().toString();
            } else fav.movieGenre = "Other";
            if (movieInformation.getOverview().length() > 5) {
                fav.movieDescription = movieInformation.getOverview();
            } else fav.movieDescription = "";
            if (movieInformation.getPoster().length() > 5) {
                fav.moviePoster = movieInformation.getPoster();
            } else fav.moviePoster = "";
            if((movieInformation.getBackdrops().size() > 0)){
                fav.movieBack = movieInformation.getBackdrops().get(0);
            }else fav.movieBack = movieInformation.getPoster();

            if (movieInformation.getDirector() != null) {
                fav.director = movieInformation.getDirector();
            } else {
                fav.director = "";
            }

            if (movieInformation.getCast().size() > 0) {
                for (int i = 0; i < movieInformation.getCast().size(); i++) {
                    // Same concatenation as the trailer model: ["A", "B"] yields " A B".
                    fav.cast = (i == 0 ? "" : fav.cast) + " " + movieInformation.getCast().get(i);
                }
            } else {
                fav.cast = "";
            }

            // The row is saved with media type 1.
            fav.mediaType = 1;
            AndPlayerApp.getInstance().getDatabase().favoriteMovieDao().insertFavoriteMovie(fav);
            //Toggle Favorite button menu
            if (btnAddToMyList.isFocused()) {
                btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_focus, 0, 0, 0);
            } else {
                btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_default, 0, 0, 0);
            }
            Toast.makeText(mContext, "Movie is add to Favorite", Toast.LENGTH_SHORT).show();
            // The flag changes only after the insert returns, so a failed insert leaves it false.
            movieIsOnFavorite = true;
            btnAddToMyList.setText(R.string.RemoveFavorites);
            btnAddToMyList.refreshDrawableState();
        } catch (Exception e) {
            Toast.makeText(mContext, "INCOMPLETE MOVIE INFORMATION", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes by movie id, then switches the button to its add state. Exceptions are ignored, so a
     * failed delete leaves both the flag and the button unchanged.
     */
    private void deleteMovie() {
        try {
            AndPlayerApp.getInstance().getDatabase().favoriteMovieDao().deleteFavoriteMovie(movieInformation.getId());
            //toggle menu
            if (btnAddToMyList.isFocused()) {
                btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_favorite_focus, 0, 0, 0);
            } else {
                btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_favorite_default, 0, 0, 0);
            }
            Toast.makeText(this, "Movie is  remove from Favorite ", Toast.LENGTH_SHORT).show();
            movieIsOnFavorite = false;
            btnAddToMyList.refreshDrawableState();
            btnAddToMyList.setText(R.string.AddTo);
        } catch (Exception ignored) {
        }
    }

    /**
     * Changes the play button label based on the stored position. The local millis shadows the
     * field and changes only this method.
     */
    private void setCorrectResumeTime() {

        try {
            StringBuilder sbTime = new StringBuilder();
            long millis = AppUtils.getMoviePlayTime(String.valueOf(movieInformation.getId()), mContext);
            if (millis != 0L) {
                final String time = AppUtils.convertMillisTotTime(millis);
                sbTime.append(time);
                // Any non-zero stored position, such as 90000 ms, relabels the play button
                // "Resume". Play-from-start stays visible.
                btnPlay.setText(String.format("Resume"));
            } else {
                // With nothing stored, GONE removes play-from-start from the layout rather than
                // just hiding it.
                btnPlayFromStart.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the HTTP data source factory, the track selector parameters and the stream URI, then
     * calls initializePlayer. If the account flag is inactive, it only shows the trial message and
     * no player is created.
     */
    private void loadMovies(String itemId, String ext,boolean check,boolean buffering) {
        try {
            if (!appPreferences.getBoxActive()){
                lblMovieError.setText("CAN'T WATCH MOVIE ON TRIAL  MODE");
                lblMovieError.setVisibility(View.VISIBLE);
            }else {

                // Uses an app-specific user agent and the default connect and read timeouts. The
                // final true allows redirects between http and https.
                httpDataSourceFactory = new DefaultHttpDataSourceFactory(CustomUserAgent.getUserAgent(mContext, "ZENVIRIO"), DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS, DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true);
               DefaultBandwidthMeter defaultBandwidth = new DefaultBandwidthMeter();
                dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), CustomUserAgent.getUserAgent(getApplicationContext(), "ZENVIRIO"), defaultBandwidth);
                final DefaultTrackSelector.ParametersBuilder builder = new DefaultTrackSelector.ParametersBuilder(this);
                // Marks the renderer at index C.TRACK_TYPE_TEXT as not disabled in the parameters
                // that a newly built selector receives.
                builder.setRendererDisabled(C.TRACK_TYPE_TEXT, false);
                trackSelectorParameters = builder.build();

                // The path is the server base, then "movie/", the stored username and password,
                // and the id with its extension. For example, item "42" with ".mkv" ends in
                // "/42.mkv".
                Uri testMovie = Uri.parse(AppEndpoint.serverApi +"movie/"+appPreferences.getXusername()+"/"+appPreferences.getXpassword()+"/"+itemId+ext);
                subtitleView.setVisibility(View.VISIBLE);
                initializePlayer(testMovie);

                Log.i("ApplicationService", "HOME PLAYER PLAY : "+itemId+ext);

            }
        } catch (Exception ignored) {
        }
    }


    /**
     * The player is built only on the first call; later calls reuse it along with its track
     * selector. Each call replaces the mediaItems list with the one item and hands it over.
     * Passing true resets playback to the default position of that item.
     */
    private void initializePlayer(Uri uri) {
        try {
            // Records whether this call builds the player, so the listener at the end is attached
            // only once for each player instance.
            boolean newPlayer = (player == null);
            if (player == null) {
                progressBar.setVisibility(View.VISIBLE);
                // Wraps the factory that loadMovies just created. This is why loadMovies has to
                // run before this method.
                MediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(httpDataSourceFactory);
                trackSelector = new DefaultTrackSelector(this);
                trackSelector.setParameters(trackSelectorParameters);
                // Cleared so the first onTracksChanged of the new player always counts as a
                // change.
                lastSeenTrackGroupArray = null;
                RenderersFactory renderersFactory =
                        new DefaultRenderersFactory(mContext, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);

                player = new SimpleExoPlayer.Builder(this, renderersFactory)
                        .setMediaSourceFactory(mediaSourceFactory)
                        .setTrackSelector(trackSelector)
                        .build();
                simpleExoPlayerView.setPlayer(player);
                player.setPlayWhenReady(playWhenReady);
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
                simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                //Set the scaling mode to scale to fit
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            }

            if(findSubtitle){
                MediaItem.Subtitle subtitleTr = new MediaItem.Subtitle(
                        Uri.parse(subtitlePath),
                        "application/x-subrip",
                        appPreferences.getLanguage());
                List<MediaItem.Subtitle> subtitleList = new ArrayList<>();subtitleList.add(subtitleTr);
                builder = new  MediaItem.Builder()
                        .setUri(uri)
                        .setSubtitles(subtitleList);

            }else{
                builder = new  MediaItem.Builder()
                        .setUri(uri);
            }
            // Clearing first keeps the list at one item even when the player is reused.
            mediaItems.clear();
            mediaItems.add(builder.build());

            // The progress bar stays up until STATE_READY calls hideMovieInfo, or onPlayerError
            // hides it.
            progressBar.setVisibility(View.VISIBLE);
            player.setMediaItems(mediaItems, true);
            player.prepare();
            updateButtonVisibility();

            // Seeks only when the intent carries "resume" set to true. Without it, playback starts
            // at the item's default position even if a time is stored.
            if (extras.containsKey("resume")) {
                boolean autoResume = extras.getBoolean("resume");
                if (autoResume) {
                    progressBar.setVisibility(View.VISIBLE);
                    // The stored millis is converted to int milliseconds here before seeking.
                    mPosition = Math.round(millis);
                    player.seekTo(mPosition);
                }
            }

            // Attached only to a newly built player. A player reused by a later call keeps its
            // single listener, while one rebuilt after releasePlayer gets a fresh one.
            if (newPlayer) player.addListener(new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                    // Re-evaluates the options button each time the tracks change, since
                    // selectable audio or text tracks appear only after the media has been parsed.
                    updateButtonVisibility();
                    // Compares by reference, so this block runs only when the player reports a
                    // different array object.
                    if (trackGroups != lastSeenTrackGroupArray) {
                        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                        if (mappedTrackInfo != null) {
                            if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                                    == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {

                            }
                            if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO)
                                    == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {

                            }
                        }
                        // Remembers the array so later reports of the same array object skip the
                        // block above.
                        lastSeenTrackGroupArray = trackGroups;
                    }

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    switch (playbackState) {
                        case Player.STATE_READY:
                            // READY reveals the video view and hides the details, the poster, the
                            // buttons and the progress bar together.
                            simpleExoPlayerView.setVisibility(View.VISIBLE);
                            hideMovieInfo();
                            break;
                        case Player.STATE_BUFFERING:
                            progressBar.setVisibility(View.VISIBLE);
                            break;

                        // At the end, the details come back, the stored position is reset to 0,
                        // and endMovie is set, so onPause keeps 0 instead of the final position.
                        case Player.STATE_ENDED:
                            showMovieInfo();
                            btnBack.setVisibility(View.VISIBLE);
                            AppUtils.setMoviePlayTime(String.valueOf(movieInformation.getId()), 0L, getApplicationContext());
                            millis = 0L;
                            mPosition = 0;
                            progressBar.setVisibility(View.INVISIBLE);
                            endMovie = 1;
                            break;

                        default:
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
                public void onPlayerError(ExoPlaybackException e) {

                    // On an error, the details return along with the error text, the back button,
                    // and the report button that was hidden until now.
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

    /**
     * Returns whether a track selection dialog will have content to display if initialized with the
     * specified {@link DefaultTrackSelector} in its current state.
     */
    public static boolean willHaveContent(DefaultTrackSelector trackSelector) {
        // Before any media is prepared, the mapped track info is null, so this returns false.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        return mappedTrackInfo != null && willHaveContent(mappedTrackInfo);
    }

    /**
     * Returns whether a track selection dialog will have content to display if initialized with the
     * specified {@link MappingTrackSelector.MappedTrackInfo}.
     */
    public static boolean willHaveContent(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        // Returns true as soon as one renderer qualifies, so the result is the OR over all
        // renderers.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (showTabForRenderer(mappedTrackInfo, i)) {
                return true;
            }
        }
        return false;
    }

    private static boolean showTabForRenderer(
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex);
        // A renderer that has no track groups for the current media never qualifies, whatever its
        // type.
        if (trackGroupArray.length == 0) {
            return false;
        }
        int trackType = mappedTrackInfo.getRendererType(rendererIndex);
        return isSupportedTrackType(trackType);
    }

    /**
     * Only audio and text renderers count, so video alone never enables the track options.
     */
    private static boolean isSupportedTrackType(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_AUDIO:
            case C.TRACK_TYPE_TEXT:
                return true;
            case C.TRACK_TYPE_VIDEO:
            default:
                return false;
        }
    }

    private void updateButtonVisibility() {
        btnOptions.setEnabled(true);
        // This second call overrides the first, so the button ends up enabled only when a player
        // exists and an audio or text renderer has tracks.
        btnOptions.setEnabled(player != null && willHaveContent(trackSelector));
    }

    @Subscribe
    public void onReceiveSubtitles(final PlayerReceiveSubtitle focusedEvent) {
        try {
            simpleExoPlayerView.hideController();
            setSubtitleTracks(focusedEvent.trackPosition,focusedEvent.enable,focusedEvent.trackArray);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * trackPosition chooses the action: 60000 disables the text renderer, 600000 only logs, and
     * any other value with enable true forces that track group on the text renderer. trackArray is
     * not read. After the chosen branch, resetSubtitles resumes playback, unless the override step
     * throws first.
     */
    public void setSubtitleTracks(int trackPosition, boolean enable, int trackArray) {
        try {
        	if(trackPosition == 60000){
        		try {
        			// checkNotNull throws when no media has been mapped yet. This inner catch
        			// stops that from reaching the outer handler, so resetSubtitles still runs.
        			MappingTrackSelector.MappedTrackInfo mappedTrackInfo = checkNotNull(trackSelector.getCurrentMappedTrackInfo());
        			int textRenderer = C.TRACK_TYPE_TEXT;
        			// If several renderers handle text, the last one found is the one disabled.
        			for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
        				if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_TEXT) textRenderer = i;
        			}
        			// Built on getParameters(), so other selection settings, such as an audio
        			// override made earlier through setAudioTracks, are kept.
        			trackSelector.setParameters(
        						trackSelector.getParameters().buildUpon().setRendererDisabled(
        								textRenderer,
        								true)
        								.build());
        		}catch (Exception a){
        			a.printStackTrace();
        		}
        	}
        	if(trackPosition==600000){
        		try {
        		Log.i("ApplicationService", "USER IS  FUCKING RETARDED " + trackPosition);
        		}catch (Exception b){
        			b.printStackTrace();
        		}
        	}
        	
        	if(trackPosition!=60000 && trackPosition!=600000 ){ 
                if (enable){
                	Log.i("ApplicationService", "MUST SET  SUBTITLE TRACKS " + trackPosition);
                    // Here a null mapped info throws to the outer catch, which skips
                    // resetSubtitles, so playback stays paused.
                    MappingTrackSelector.MappedTrackInfo mappedTrackInfo = checkNotNull(trackSelector.getCurrentMappedTrackInfo());
                    DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
                    DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
                    for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                        if (showTabForRenderer(mappedTrackInfo, i)) {
                            int rendererType = mappedTrackInfo.getRendererType(i);
                            if (rendererType == C.TRACK_TYPE_TEXT) {
                                    // Clears earlier overrides and re-enables the renderer, so a
                                    // track disabled through 60000 can be turned back on. Group
                                    // trackPosition, track 0 is then selected: for example, 2
                                    // picks group 2.
                                    builder.clearSelectionOverrides(i).setRendererDisabled(i, false);
                                    DefaultTrackSelector.SelectionOverride override =
                                            new DefaultTrackSelector.SelectionOverride(trackPosition, new int[]{0});
                                    builder.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), override);
                                }
                            }
                        }
                    // Passing the builder applies everything set above, including settings carried
                    // over from earlier calls through buildUpon.
                    trackSelector.setParameters(builder);
                        }
                }
        	resetSubtitles();
        }catch (Exception e){
        	e.printStackTrace();
         }
     }

    //AUDIO TRACKS  EVENT BUS
    @Subscribe
    public void onReceiveAudioTracks(final PlayerReceivedAudio focusedEvent) {
        try {
            simpleExoPlayerView.hideController();
            setAudioTracks(focusedEvent.trackPosition,focusedEvent.enable,focusedEvent.trackArray);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The audio position is 1-based. For example, trackPosition 1 selects group 0, track 0, and
     * trackPosition 3 selects group 2. A value of 0 or less, or enable false, leaves the selection
     * unchanged but still resumes playback through resetSubtitles.
     */
    public void setAudioTracks(int trackPosition, boolean enable, int trackArray) {
        try {
            if (trackPosition > 0){
                if (enable){
                    Log.i("ApplicationService", "MUST SET AUDIO TRACK " + trackPosition);
                    MappingTrackSelector.MappedTrackInfo mappedTrackInfo = checkNotNull(trackSelector.getCurrentMappedTrackInfo());
                    DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
                    DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
                    TrackGroupArray trackGroups = new TrackGroupArray();
                    for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                        if (showTabForRenderer(mappedTrackInfo, i)) {
                            int rendererType = mappedTrackInfo.getRendererType(i);
                            trackGroups = mappedTrackInfo.getTrackGroups(i);
                            if (rendererType == C.TRACK_TYPE_AUDIO) {
                                // Only the audio renderer gets the override. Text renderers pass
                                // the tab check but are left untouched here.
                                builder.clearSelectionOverrides(i).setRendererDisabled(i, false);
                                DefaultTrackSelector.SelectionOverride override =
                                            new DefaultTrackSelector.SelectionOverride(trackPosition-1, new int[]{0});
                                builder.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), override);
                            }
                        }
                    }
                    trackSelector.setParameters(builder);
                }
            }
            resetSubtitles();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe
    public void userCloseDialog(final UserCloseDialog events) {
        try {
           resetSubtitles();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resumes a paused player and reapplies the subtitle style from preferences, so a size or
     * color changed in the dialog takes effect. With no player, only the style is reapplied.
     */
    public void resetSubtitles() {
        try {
            //player resume
            if (player != null) {
                player.play();
            }
            simpleExoPlayerView.getSubtitleView().setApplyEmbeddedStyles(false);
            simpleExoPlayerView.getSubtitleView().setApplyEmbeddedFontSizes(false);
            simpleExoPlayerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, appPreferences.getSubtitleSize());
            // A style value of 1 is Typeface.BOLD, matching the style set in populateScreen.
            simpleExoPlayerView.getSubtitleView().setStyle(new CaptionStyleCompat(appPreferences.getSubtitleColor(), Color.parseColor("#98000000"), 0, 0, Color.BLACK,Typeface.create(AppUtils.setTypeFaceAmazonLight(mContext),1)));
        }catch (Exception e){ e.printStackTrace();}
    }
    private static List<MediaItem.Subtitle> createSubtitle(String path, String mime, String description){
        return Collections.singletonList(new MediaItem.Subtitle(Uri.parse(path), mime, description, C.SELECTION_FLAG_DEFAULT));
    }

    /**
     * Stops and releases the player, then nulls the reference so the next initializePlayer builds
     * a new one. A second call finds null and does nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Hides the details, the buttons, the poster and the background frame so the video fills the
     * screen. It also hides the progress bar and the error label.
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
            btnPlay.setVisibility(View.INVISIBLE);
            btnWatchTrailer.setVisibility(View.INVISIBLE);
            btnPlayFromStart.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the video view and brings back the labels, the poster and the frame. The buttons keep
     * whatever visibility they had.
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

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus rejects registering the same subscriber twice. On first start movieInformation
        // is still null, so populateScreen does the first registration; later starts re-register
        // after onStop has unregistered.
        if (movieInformation != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Rebuilds playback after onStop released the player. It reloads the saved position,
        // creates a new player through loadMovies, and seeks to that position.
        if (resumePlayback) {
            resumePlayback = false;
            millis = AppUtils.getMoviePlayTime(String.valueOf(movieInformation.getId()), this);
            loadMovies(String.valueOf(movieInformation.getId()), target_container, false, false);
            if (player != null) player.seekTo(millis);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Saves the progress on every pause: 0 after the end, otherwise the current position. With
        // no player, the stored value is left alone.
        super.onPause();

        try {
            if (endMovie == 1) {
                AppUtils.setMoviePlayTime(String.valueOf(movieInformation.getId()), 0L, this);
            } else {
                if (player != null) {
                    AppUtils.setMoviePlayTime(String.valueOf(movieInformation.getId()), player.getCurrentPosition(), this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Must run before releasePlayer, which nulls player and would make this always false. A
        // visible player view means playback was on screen when the activity stopped.
        resumePlayback = player != null && simpleExoPlayerView.getVisibility() == View.VISIBLE;
        releasePlayer();
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering here stops EventBus from delivering track events while no player
            // exists.
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        // The player is usually already released by onStop. releasePlayer skips a null player, so
        // calling it again here has no effect in that case.
        releasePlayer();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
        System.gc();
        // Plays the same slide transition on exit that onCreate plays on entry.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        int pressedKey = event.getKeyCode();
        // Any released key shows the player controls while a player exists. Media play and pause
        // keys also control playback directly.
        if (player != null) {
            simpleExoPlayerView.showController();
        }

        if (pressedKey == KeyEvent.KEYCODE_MEDIA_PAUSE && player != null) {
            player.pause();
        }
        if (pressedKey == KeyEvent.KEYCODE_MEDIA_PLAY && player != null) {
            player.play();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        try {
            // super.onBackPressed finishes the activity before the player is stopped and any
            // navigation happens.
            super.onBackPressed();
            if (player != null)
                player.stop();
            //return to the home screen when opened from it
            if (backScreen.equals("HomeScreen")) {
                Intent intent = new Intent(this, HomeScreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
