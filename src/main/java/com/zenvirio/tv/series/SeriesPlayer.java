/*
 * Streams one series episode at a time in a full-screen ExoPlayer, with an info overlay (backdrop,
 * title, plot) shown while loading, on error and between episodes. onCreate reads the intent
 * extras, fills the overlay and schedules loadMovies five seconds later. loadMovies builds the
 * stream URI and hands it to initializePlayer, which builds a player only when none exists and
 * attaches a state listener. When an episode ends, the listener runs saveLastWatched, which
 * releases the player, updates the last-watched row and calls playNextEpisode to schedule the next
 * load. Track choices arrive as EventBus events, and each ends in resetSubtitles, which resumes
 * playback. onPause stores the play position, onStop releases the player, and onStart reloads and
 * seeks back.
 */
package com.zenvirio.tv.series;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Assertions;
import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.BackgroundImageUtils;
import com.zenvirio.tv.custom.CustomUserAgent;
import com.zenvirio.tv.custom.VibrantUtils;
import com.zenvirio.tv.models.series.Episode;
import com.zenvirio.tv.models.series.ResponseSeries;
import com.zenvirio.tv.models.series.ResponseSeriesInfo;
import com.zenvirio.tv.reports.ReportMovieFragment;
import com.zenvirio.tv.subtitles.PlayerReceiveSubtitle;
import com.zenvirio.tv.subtitles.PlayerReceivedAudio;
import com.zenvirio.tv.subtitles.TrackMovieDialog;
import com.zenvirio.tv.subtitles.UserCloseDialog;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Plays one episode, then chains to the next entry of the "episodeList" extra when playback ends.
 * Needs the "episode", "episodeList" and "series" extras; the episode must have at least one
 * available format. episodePosition indexes episodeModelList, realSelectedPosition is the same
 * episode's index in its whole season; both move forward by one on each finished episode.
 */
public class SeriesPlayer extends AppCompatActivity {

    public static final String TAG = "NavSeriesDetails";
    /**
     * Index in the whole season of the episode now playing (stored as the last-watched position).
     */
    public int realSelectedPosition = 0;
    /**
     * Intent extras from onCreate; initializePlayer reads the "resume" key from here again on
     * every load, not just the first.
     */
    public Bundle extras;
    public ResponseSeriesInfo seriesModel;
    public ResponseSeries seriesShared;
    public int seasonId;
    public int sharedSeriesId;
    /**
     * Index into episodeModelList of the episode now playing; saveLastWatched pre-increments it
     * before calling playNextEpisode.
     */
    public int episodePosition;
    /**
     * Forwarded unchanged to SeriesDetails as the "backScreen" extra when the user presses back.
     */
    public String navigationBack;
    public ImageButton btnExoReport;
    public TextView lblMovieError;
    public TextView lblMovieTitles;
    public TextView lblMoviePlot;
    public TextView lblEpisodeNum;
    public TextView lblEpisodePos;
    public ImageView btnBack;
    public View mMainFrame;
    public ImageView posterMovies;
    public ColorStateList list;
    public ImageButton btnAspectRatio;
    public Button btnPlay;
    public AppPreferences appPreferences;
    /**
     * Episode whose id keys the stored play time in onPause, onStart, onBackPressed and on
     * STATE_ENDED; playNextEpisode replaces it with the next list entry.
     */
    private Episode episodeModel;
    public Context mContext;
    /**
     * Episode id written into the last-watched row by saveLastWatched; playNextEpisode overwrites
     * it with the next episode's id.
     */
    public int episodeId;
    public int finalEpisodeId;
    /**
     * Holds the episode id, which loadMovies puts just before the container suffix as the last
     * segment of the stream path.
     */
    public Integer episodeSources;
    public String episodeTitles;
    public String posterSeries;
    public Drawable mBackgroundWithPreview;
    /**
     * First series backdrop, or the poster when there are no backdrops; playNextEpisode reuses it,
     * so every episode draws its accent colour from the same image.
     */
    public String finalBackdrop;
    /**
     * Set to 1 by the first subtitle event. Together with subtitleIsOn it makes onTracksChanged
     * apply selectedSubtitlesTrack again whenever the track groups change.
     */
    public int episodeHaveSubtitles = 0;
    public static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    public DefaultTimeBar defaultTimeBar;
    public DefaultHttpDataSourceFactory httpDataSourceFactory;
    public DataSource.Factory dataSourceFactory;
    public List<MediaItem> mediaItems = new ArrayList<>();
    /**
     * Stored play position of the current episode in milliseconds. Used to seek when the "resume"
     * extra is true or when onStart restarts playback; set to 0 on STATE_ENDED.
     */
    public long millis;
    public DefaultTrackSelector.Parameters trackSelectorParameters;
    /**
     * Last track group array seen by onTracksChanged, compared by reference; cleared when a player
     * is built so its first track report counts as new.
     */
    public TrackGroupArray lastSeenTrackGroupArray;
    public String subtitlePath;
    public boolean findSubtitle = false;
    public static final int WRITE_REQUEST_CODE = 300;
    public CountDownTimer waitTimer;
    /**
     * Container suffix, ".mkv" or ".mp4", added to the stream URL; chosen from the first available
     * format of the episode.
     */
    public String target_container = ".mkv";
    /**
     * Set in onStop and read once in onStart to decide whether to reload the episode at its stored
     * position.
     */
    private boolean resumePlayback = false;
    /**
     * timerStartMovie runs the first delayed load and timerNextMovie runs the delayed load of the
     * next episode. StopAllTimers cancels both.
     */
    public Timer timerNextMovie, timerStartMovie;
    public TextView playerMovieTitle;
    /**
     * Episodes that can be chained, in play order, from the "episodeList" extra.
     */
    private List<Episode> episodeModelList;

    public boolean isShowingTrackSelectionDialog;

    /**
     * Built together with each new player in initializePlayer and null before the first one. Read
     * by the options dialog, the track handlers and willHaveContent.
     */
    public DefaultTrackSelector trackSelector;
    /**
     * Text track group index last chosen through onReceiveSubtitles; onTracksChanged requests it
     * again.
     */
    public int selectedSubtitlesTrack = 0;
    public PlayerView simpleExoPlayerView;
    public SubtitleView subtitleView;
    /**
     * 1 after STATE_ENDED, which makes onPause store 0 instead of the current position;
     * playNextEpisode sets it back to 0.
     */
    public int endMovie = 0;

    public ReportMovieFragment reportMovieFragment;
    public ImageButton btnOptions;
    public Boolean movieIsOnFavorite = false;
    public ProgressBar progressBar;

    /**
     * Null until initializePlayer runs and again after releasePlayer; initializePlayer only builds
     * a new player while this is null.
     */
    public SimpleExoPlayer player;
    public MediaItem.Builder builder;
    public int mPosition = 0;
    public final boolean playWhenReady = true;
    /**
     * True after a subtitle track is selected and false after the 60000 "off" value; gates
     * re-selection in onTracksChanged.
     */
    public Boolean subtitleIsOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Keeps the display on for the whole activity, since video playback gives no touch input
        // to reset the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_series_player);
        appPreferences = new AppPreferences(getApplicationContext());
        mContext = getApplicationContext();

        // Only NumberFormatException is caught here. Any other exception from a missing extra, a
        // null field or an empty format list leaves onCreate.
        try {
            lblMovieError = findViewById(R.id.lblMovieError);
            lblMovieError.setVisibility(View.INVISIBLE);
            btnBack = findViewById(R.id.btnBack);
            btnBack.setVisibility(View.INVISIBLE);
            lblMovieTitles = findViewById(R.id.lblMovieTitle);
            lblMoviePlot = findViewById(R.id.lblMoviePlot);
            lblEpisodeNum = findViewById(R.id.lblEpisodeNum);
            lblEpisodeNum.setVisibility(View.INVISIBLE);
            lblEpisodePos = findViewById(R.id.lblPositionEpisode);
            lblEpisodePos.setVisibility(View.INVISIBLE);
            mMainFrame = findViewById(R.id.frameMask);
            posterMovies = findViewById(R.id.backdropImage);
            extras = getIntent().getExtras();
            // With no extras the activity finishes before anything registers with EventBus or
            // schedules a load. episodeModel stays null, so onStart does not register either.
            if (extras == null) {
                finish();
                return;
            }

            episodeModel = (Episode) extras.getSerializable("episode");
            episodeModelList = (List<Episode>) extras.getSerializable("episodeList");
            // Play time is looked up by the episode id as a string, the same key that onPause and
            // the STATE_ENDED branch write.
            millis = AppUtils.getMoviePlayTime(episodeModel.getId().toString(), this);
            seriesModel = (ResponseSeriesInfo) extras.getSerializable("series");
            seriesShared = (ResponseSeries) extras.getSerializable("seriesShared");
            episodeId = episodeModel.getId();
            // The episode id doubles as the stream source id; lblEpisodeNum shows it but stays
            // invisible.
            episodeSources = episodeModel.getId();
            episodePosition = extras.getInt("episodePosition");
            realSelectedPosition = extras.getInt("realSelectedPosition");
            lblEpisodeNum.setText(episodeSources + "");
            seasonId = extras.getInt("sharedSeasonId");
            finalEpisodeId = episodeModel.getId();
            sharedSeriesId = extras.getInt("sharedSeriesId");
            posterSeries = extras.getString("posterSeries");

            // Short titles get wider letter spacing: a 12-character title gets 0.2, and one of 20
            // or more keeps the default. playNextEpisode applies the same test with 0.5.
            if (episodeModel.getTitle().length() < 20) {
                lblMovieTitles.setLetterSpacing(0.2f);
            }

            // Only the first available format decides: "mkv" gives ".mkv" and anything else, for
            // example "mp4" or "avi", gives ".mp4". An empty format list throws here.
            if (episodeModel.getAvailableFormats().get(0).equals("mkv")) {
                target_container = ".mkv";
            } else {
                target_container = ".mp4";
            }

            Typeface typeface = AppUtils.setTypeAgencyBold(mContext);
            lblMovieTitles.setTypeface(typeface, Typeface.BOLD);
            lblMovieTitles.setText(episodeModel.getTitle().toUpperCase());
            lblMovieTitles.setSingleLine();
            lblMovieTitles.setMarqueeRepeatLimit(-1);
            lblMovieTitles.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            lblMovieTitles.setSelected(true);
            // Stored in preferences because sendReports passes it back to the report dialog
            // through getEpisodeTitle.
            appPreferences.setEpisodeTitle(episodeModel.getTitle().toUpperCase());

            // Plots of five characters or fewer show "no information". A 4-character overview
            // falls back here, but playNextEpisode would show it, because that check is > 0.
            if (episodeModel.getOverview().length() > 5) {
                lblMoviePlot.setText(episodeModel.getOverview());
            } else {
                lblMoviePlot.setText("no information");
            }

            // The overlay image is the first backdrop when any exist, otherwise the series poster.
            if (seriesModel.getBackdrops().size() > 0) {
                finalBackdrop = seriesModel.getBackdrops().get(0);
            } else {
                finalBackdrop = seriesModel.getPoster();
            }

            // Loads the chosen image into the overlay poster with a 500 ms cross-fade, letting
            // Glide pick the disk caching strategy.
            Glide.with(getApplicationContext())
                    .load(finalBackdrop)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(posterMovies);


            progressBar = findViewById(R.id.progressBar);
            progressBar.setVisibility(View.VISIBLE);
            millis = AppUtils.getMoviePlayTime(String.valueOf(episodeModel.getId()), this);
            simpleExoPlayerView = findViewById(R.id.player_view);
            simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            btnOptions = simpleExoPlayerView.findViewById(R.id.btnOptions);
            // Opens the track dialog over the current trackSelector and pauses playback. The
            // subtitle, audio and close-dialog handlers below all end in resetSubtitles, which
            // starts playback again.
            btnOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        FragmentManager fm = getFragmentManager();
                        TrackMovieDialog trackMovieDialog = new TrackMovieDialog();
                        trackMovieDialog.setTracks(trackSelector);
                        trackMovieDialog.show(fm, "trackMovieDialog");
                        if (player != null) {
                            player.pause();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            btnAspectRatio = simpleExoPlayerView.findViewById(R.id.btnRatio);
            btnAspectRatio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles between fitting the video inside the view and filling the view; any
                    // mode other than FIT switches back to FIT.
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
                public void onClick(View v) {
                    sendReports();
                }
            });

            playerMovieTitle = simpleExoPlayerView.findViewById(R.id.playerMovieTitle);
            playerMovieTitle.setSingleLine();
            playerMovieTitle.setSelected(true);
            playerMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            defaultTimeBar = simpleExoPlayerView.findViewById(R.id.exo_progress);
            defaultTimeBar.setPlayedColor(Color.parseColor("#b30006"));// played: track already played.
            defaultTimeBar.setUnplayedColor(Color.parseColor("#d9d9d9")); //  unplayed: track not yet played.
            defaultTimeBar.setScrubberColor(Color.parseColor("#b30006"));// scrubber: draggable position handle.
            // The scrubber turns green while the time bar has remote focus and returns to red when
            // focus leaves.
            defaultTimeBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        defaultTimeBar.setScrubberColor(Color.parseColor("#8BC34A"));// scrubber: draggable position handle.
                    } else {
                        defaultTimeBar.setScrubberColor(Color.parseColor("#b30006"));// scrubber: draggable position handle.
                    }
                }
            });

            subtitleView = findViewById(R.id.exo_subtitles);
            subtitleView.setVisibility(View.VISIBLE);
            // Subtitles ignore the styles and font sizes embedded in the stream. They use the
            // preference size in dip, the preference text colour and a semi-transparent black
            // background; resetSubtitles applies the same style again.
            simpleExoPlayerView.getSubtitleView().setApplyEmbeddedStyles(false);
            simpleExoPlayerView.getSubtitleView().setApplyEmbeddedFontSizes(false);
            simpleExoPlayerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, appPreferences.getSubtitleSize());
            simpleExoPlayerView.getSubtitleView().setStyle(new CaptionStyleCompat(appPreferences.getSubtitleColor(), Color.parseColor("#98000000"), Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, Color.BLACK, Typeface.create(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD)));
            playerMovieTitle.setText(episodeModel.getTitle().toUpperCase());
            // Hidden here. playNextEpisode shows it only as the label for the next-episode
            // countdown.
            btnPlay = findViewById(R.id.btnPlaySeries);
            btnPlay.setVisibility(View.INVISIBLE);
            btnPlay.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            btnPlay.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
            btnPlay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play, 0, 0, 0);
            // Focus swaps text colour, weight and icon so the focused state is visible on a
            // remote-driven screen.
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

                }
            });


            episodeTitles = episodeModel.getTitle().toUpperCase();
            // Decodes the backdrop as a bitmap and derives an accent colour from it for the title
            // text; this finishes some time after onCreate returns.
            Glide.with(mContext)
                    .asBitmap()
                    .load(finalBackdrop)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            VibrantUtils.setDetailsTextMovie(resource, ContextCompat.getColor(mContext, R.color.v3_accent));
                            list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                            lblMovieTitles.setTextColor(list);
                        }
                    });


            // The display size is used as the preview window and the resource metrics as the
            // screen. With the border size and black they produce the bitmap behind the overlay,
            // which hideMovieInfo hides while video plays.
            Display display = getWindowManager().getDefaultDisplay();
            Point outPoint = new Point();
            display.getSize(outPoint);
            int previewWindowWidth = outPoint.x;
            int previewWindowHeight = outPoint.y;
            // the screen size, used to calculate the dimensions of the preview window.
            DisplayMetrics metrics = getResources().getDisplayMetrics();

            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;

            // create background image
            int borderSize = (int) getResources().getDimension(R.dimen.content_image_gradient_size);
            int borderColor = ContextCompat.getColor(mContext, R.color.black);
            Bitmap bg = BackgroundImageUtils.createBackgroundWithPreviewWindow(previewWindowWidth, previewWindowHeight, screenWidth, screenHeight, borderSize, borderColor);
            mBackgroundWithPreview = new BitmapDrawable(mContext.getResources(), bg);
            mMainFrame.setBackground(mBackgroundWithPreview);

            StrictMode.ThreadPolicy policy =
                    new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // Registered here. onStop unregisters and onStart registers again, so subtitle, audio
            // and dialog-close events reach this activity while it is started.
            EventBus.getDefault().register(this);

            // Kept only for the "backScreen" extra that onBackPressed passes to SeriesDetails.
            Intent intent = this.getIntent();
            if (intent != null) {
                navigationBack = intent.getStringExtra("navigationBack");
            }

            // The first load runs 5000 ms later on the Timer thread and is posted back to the UI
            // thread, because loadMovies touches views and builds the player. StopAllTimers
            // cancels it if the activity stops or goes back first.
            timerStartMovie = new Timer();
            timerStartMovie.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new TimerTask() {
                        @Override
                        public void run() {
                            loadMovies(episodeSources, target_container, false, false);
                        }
                    });
                }
            }, 5000);

        } catch (NumberFormatException e) {
            e.printStackTrace();

        }

    }


    /**
     * Builds the data source factories and track selector parameters, then the stream URI, and
     * passes it to initializePlayer. The path is serverApi + "series/" + stored username + "/" +
     * stored password + "/" + source id + suffix, so id 1234 with ".mkv" ends in "/1234.mkv". All
     * exceptions are caught and printed.
     */
    private void loadMovies(Integer movieSouces, String containers, boolean isTrying, boolean findSubtitle) {
        try {
            btnPlay.setVisibility(View.INVISIBLE);
            // The user agent comes from CustomUserAgent; connect and read timeouts are 8000 ms
            // each, and true allows redirects that switch between http and https. initializePlayer
            // builds its media source factory from this factory.
            httpDataSourceFactory = new DefaultHttpDataSourceFactory(CustomUserAgent.getUserAgent(mContext, "ZENVIRIO"), 8000, 8000, true);
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), CustomUserAgent.getUserAgent(getApplicationContext(), "ZENVIRIO"), bandwidthMeter);
            DefaultTrackSelector.ParametersBuilder builder = new DefaultTrackSelector.ParametersBuilder(this);
            // keep the text renderer enabled
            builder.setRendererDisabled(3, false);
            // These parameters are applied only when initializePlayer builds a new selector; a
            // player that already exists keeps its selector's current parameters.
            trackSelectorParameters = builder.build();
            Uri finalVideoUri = Uri.parse(AppEndpoint.serverApi + "series/" + appPreferences.getXusername() + "/" + appPreferences.getXpassword() + "/" + movieSouces + containers);
            Log.i("ApplicationService", "SERIES  EPISODE " + movieSouces + containers);

            subtitleView.setVisibility(View.VISIBLE);
            initializePlayer(finalVideoUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void sendReports() {
        try {
            reportMovieFragment = new ReportMovieFragment();
            reportMovieFragment.setReportItems(appPreferences.getEpisodeTitle(), "series");
            FragmentManager fm = getFragmentManager();
            reportMovieFragment.show(fm, "ReportMovieFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the player, selector and renderers only when player is null, which holds on the first
     * load and after each releasePlayer. It then replaces the playlist with the one episode,
     * prepares it, seeks to the stored position if the "resume" extra is set and attaches the
     * state listener.
     */
    private void initializePlayer(Uri mediaUri) {
        try {
            if (player == null) {
                progressBar.setVisibility(View.VISIBLE);
                MediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(httpDataSourceFactory);
                trackSelector = new DefaultTrackSelector(this);
                trackSelector.setParameters(trackSelectorParameters);
                lastSeenTrackGroupArray = null;
                // PREFER mode uses extension decoders ahead of the platform ones when both can
                // handle a format.
                RenderersFactory renderersFactory = new DefaultRenderersFactory(mContext, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                player = new SimpleExoPlayer.Builder(this, renderersFactory)
                        .setMediaSourceFactory(mediaSourceFactory)
                        .setTrackSelector(trackSelector)
                        .build();
                // playWhenReady is the constant true, so playback starts as soon as enough is
                // buffered.
                player.setPlayWhenReady(playWhenReady);
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
                simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                simpleExoPlayerView.setPlayer(player);
            }
            builder = new MediaItem.Builder().setUri(mediaUri);
            // only the current episode is played
            mediaItems.clear();
            mediaItems.add(builder.build());
            progressBar.setVisibility(View.VISIBLE);
            // false leaves the player's current position alone instead of resetting it; a newly
            // built player starts at 0.
            player.setMediaItems(mediaItems, false);
            player.prepare();
            updateButtonVisibility();
            // The extra is read on every load, including chained episodes. STATE_ENDED sets millis
            // to 0 and playNextEpisode does not read it again, so a resumed session seeks the next
            // episode to 0.
            if (extras.containsKey("resume") && extras.getBoolean("resume")) {
                progressBar.setVisibility(View.VISIBLE);
                // millis is a long, so Math.round widens it to float and returns an int that is
                // passed to seekTo.
                mPosition = Math.round(millis);
                player.seekTo(mPosition);
            }

            player.addListener(new Player.EventListener() {

                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                    updateButtonVisibility();
                    if (trackGroups != lastSeenTrackGroupArray) {

                        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                        if (mappedTrackInfo != null) {
                            mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO);
                            mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO);
                        }
                        lastSeenTrackGroupArray = trackGroups;
                        if (mappedTrackInfo != null && (episodeHaveSubtitles == 1) && subtitleIsOn) {
                            setSubtitleTracks(selectedSubtitlesTrack, true, 85555);
                        }
                    }

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    switch (playbackState) {
                        case Player.STATE_BUFFERING:
                            progressBar.setVisibility(View.VISIBLE);
                            break;
                        case Player.STATE_ENDED:
                            Log.i("ApplicationService", "END PLAY  EPISODE");
                            // Resets the stored time to 0 so the finished episode later starts
                            // from the beginning, and endMovie makes the following onPause keep it
                            // at 0.
                            AppUtils.setMoviePlayTime(String.valueOf(episodeModel.getId()), 0, getApplicationContext());
                            millis = 0;
                            mPosition = 0;
                            endMovie = 1;
                            progressBar.setVisibility(View.INVISIBLE);
                            // Called from inside the player's own callback. It releases this
                            // player, so the next episode always gets a new player, selector and
                            // listener.
                            saveLastWatched();

                            break;
                        case Player.STATE_IDLE:
                            break;
                        case Player.STATE_READY:
                            // The video view is shown again here because showMovieInfo hid it
                            // while the overlay was up.
                            simpleExoPlayerView.setVisibility(View.VISIBLE);
                            subtitleView.setVisibility(View.VISIBLE);
                            hideMovieInfo();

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
                public void onPlayerError(ExoPlaybackException error) {
                    showMovieInfo();
                    lblMovieError.setText(R.string.ErrorMovie);
                    lblMovieError.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    btnBack.setVisibility(View.VISIBLE);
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
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false while the selector has no mapped track info yet, for example just after
     * prepare; otherwise it returns whether any renderer offers choosable tracks.
     */
    public static boolean willHaveContent(DefaultTrackSelector trackSelector) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        return mappedTrackInfo != null && willHaveContent(mappedTrackInfo);
    }

    /**
     * Returns true at the first renderer that has track groups of audio or text type.
     */
    public static boolean willHaveContent(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (showTabForRenderer(mappedTrackInfo, i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A renderer with no track groups is skipped whatever its type; the others count only if they
     * are audio or text. The track handlers below use the same test to decide which renderers to
     * change.
     */
    private static boolean showTabForRenderer(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex);
        if (trackGroupArray.length == 0) {
            return false;
        }
        int trackType = mappedTrackInfo.getRendererType(rendererIndex);
        return isSupportedTrackType(trackType);
    }

    /**
     * Only audio and text renderers are offered or changed, so video track selection is always
     * left to the selector.
     */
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
     * The button ends up enabled only when a player exists and has audio or text choices. It is
     * called right after prepare, usually before tracks are known, and again on each track change.
     */
    private void updateButtonVisibility() {
        btnOptions.setEnabled(true);
        btnOptions.setEnabled(player != null && willHaveContent(trackSelector));
    }

    /**
     * Applies the chosen text track, then marks subtitles as used and remembers the index so
     * onTracksChanged can request it again for new track groups.
     */
    @Subscribe
    public void onReceiveSubtitles(PlayerReceiveSubtitle enabled) {
        try {
            simpleExoPlayerView.hideController();
            setSubtitleTracks(enabled.trackPosition, enabled.enable, enabled.trackArray);
            episodeHaveSubtitles = 1;
            selectedSubtitlesTrack = enabled.trackPosition;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 60000 disables every text renderer and keeps other overrides. An index with enable true
     * clears the override on each text renderer that has groups, enables it and selects group
     * subtitleTrack, track 0: index 2 gives SelectionOverride(2, {0}). With enable false only
     * resetSubtitles runs. If the mapped info is null, checkNotNull throws in the selection branch
     * and resetSubtitles is skipped.
     */
    @SuppressLint("CheckResult")
    public void setSubtitleTracks(int subtitleTrack, boolean enable, int finalAudidios) {
        try {
            // 60000 turns subtitles off
            if (subtitleTrack == 60000) {
                try {
                    subtitleIsOn = false;
                    MappingTrackSelector.MappedTrackInfo mappedTrackInfo = Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
                    trackSelector.getParameters();
                    // Built on the current parameters, so an earlier audio override is kept.
                    DefaultTrackSelector.ParametersBuilder subtitlesOff = trackSelector.getParameters().buildUpon();
                    for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                        if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_TEXT) subtitlesOff.setRendererDisabled(i, true);
                    }
                    trackSelector.setParameters(subtitlesOff.build());

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (subtitleTrack == 600000) {
                try {
                    Log.i("ApplicationService", "USER IS  FUCKING RETARDED " + subtitleTrack);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Selection needs an index other than both special values and enable set to true.
            if ((subtitleTrack != 60000 && subtitleTrack != 600000) && enable) {
                subtitleIsOn = true;
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
                DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();

                DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
                for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                    if (showTabForRenderer(mappedTrackInfo, i)) {
                        int trackType = mappedTrackInfo.getRendererType(i);
                        if (trackType == C.TRACK_TYPE_TEXT) {
                            builder
                                    .clearSelectionOverrides(i)
                                    .setRendererDisabled(i, false);
                            // The index is a group index within this renderer's track groups, and
                            // {0} picks that group's first track; the range is not checked here.
                            int overrideIndex = subtitleTrack;
                            int[] overrideTracks = {0};
                            DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(overrideIndex, overrideTracks);
                            builder.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), override);
                        }
                    }

                }

                // Building on the current parameters leaves any audio override in place.
                trackSelector.setParameters(builder);
            }

            resetSubtitles();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Hides the controller so the picked track is seen over clear video, then applies the audio
     * choice.
     */
    @Subscribe
    public void onReceiveAudioTracks(PlayerReceivedAudio enabled) {
        try {

            simpleExoPlayerView.hideController();
            setAudioTracks(enabled.trackPosition, enabled.enable, enabled.trackArray);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * audioTrack is 1-based: 1 selects audio group 0, track 0, and 3 selects group 2. A value of 0
     * or less, or enable false, changes no selection but still runs resetSubtitles. Only audio
     * renderers lose their overrides, so a chosen subtitle stays selected.
     */
    @SuppressLint("CheckResult")
    public void setAudioTracks(int audioTrack, boolean enable, int finalAudidios) {
        try {
            if (audioTrack > 0 && enable) {
                int audidios = audioTrack - 1;
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
                DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
                DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
                TrackGroupArray overrides = new TrackGroupArray();
                for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                    if (showTabForRenderer(mappedTrackInfo, i)) {
                        int trackType = mappedTrackInfo.getRendererType(i);
                        TrackGroupArray movies = mappedTrackInfo.getTrackGroups(i);
                        if (trackType == C.TRACK_TYPE_AUDIO) {
                            builder
                                    .clearSelectionOverrides(i)
                                    .setRendererDisabled(i, false);
                            int[] overrideTracks = {0};
                            int overrideIndex = audidios;
                            DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(overrideIndex, overrideTracks);
                            builder.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), override);
                        }
                    }

                }

                trackSelector.setParameters(builder);
            }
            resetSubtitles();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Closing the dialog without a choice still resumes playback, which the options button had
     * paused, and reapplies the subtitle style.
     */
    @Subscribe
    public void userCloseDialog(UserCloseDialog closeDialog) {
        try {
            resetSubtitles();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Resumes the player if one exists and reapplies the caption style from preferences, so a size
     * or colour changed in the dialog shows immediately. Every track event ends here.
     */
    public void resetSubtitles() {
        try {
            if (player != null) {
                player.play();
            }

            simpleExoPlayerView.getSubtitleView().setApplyEmbeddedStyles(false);
            simpleExoPlayerView.getSubtitleView().setApplyEmbeddedFontSizes(false);
            simpleExoPlayerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, appPreferences.getSubtitleSize());
            simpleExoPlayerView.getSubtitleView().setStyle(new CaptionStyleCompat(appPreferences.getSubtitleColor(), Color.parseColor("#98000000"), Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, Color.BLACK, Typeface.create(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD)));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Releases the player first, which also cancels the timers. The chain goes on only when a
     * last-watched row exists for sharedSeriesId: the row gets this season, the finished episode's
     * id and realSelectedPosition, and keeps its stored seasonPosition. Finishing the episode at
     * position 4 stores 4 and then moves on to 5. With no row, no next episode is scheduled.
     */
    private void saveLastWatched() {
        try {

            releasePlayer();
            if (AndPlayerApp.getInstance().getDatabase().seriesWatchedDao().getLastWatched(sharedSeriesId).size() > 0) {
                try {
                    AndPlayerApp.getInstance().getDatabase().seriesWatchedDao().updateLastWatched(seasonId, episodeId,
                            AndPlayerApp.getInstance().getDatabase().seriesWatchedDao().getLastWatched(sharedSeriesId).get(0).seasonPosition, realSelectedPosition, sharedSeriesId);
                    Log.i("ApplicationService", "SAVE LAST WATCHED WHEN MOVIE IS END PLAYED :");
                } catch (Exception e) {

                }
                Log.i("ApplicationService", "PLAYED " + episodeModelList.get(episodePosition).getTitle().toUpperCase());
                // Pre-increment: both fields already point at the next episode before
                // playNextEpisode runs. If the update above throws, the move still happens. If the
                // log line above throws, the outer catch skips the move.
                realSelectedPosition++;
                playNextEpisode(++episodePosition);
            } else {
                Log.i("ApplicationService", "EPISODE SAVE LAST WATCHED LAST  WATCHED ID NOT IN");
            }

        } catch (Exception e) {
            Log.i("ApplicationService", "EPISODE SAVE LAST WATCHED ERROR  ON  UPDATE" + e.getMessage());
        }

    }

    /**
     * Loads the episode at the given index into the overlay and fields, shows a five-second
     * countdown and schedules its load. An index past the end shows the season-end message: with 3
     * episodes, finishing index 2 asks for 3, which is greater than 2.
     */
    private void playNextEpisode(Integer episodePositions) {
        try {

            if (episodePositions <= (episodeModelList.size() - 1)) {
                showMovieInfo();
                episodeModel = episodeModelList.get(episodePositions);
                endMovie = 0;
                episodeId = episodeModelList.get(episodePositions).getId();
                finalEpisodeId = episodeModelList.get(episodePositions).getId();
                episodeSources = episodeModelList.get(episodePositions).getId();
                // As in onCreate, the first available format picks the suffix; it is stored in
                // target_container, which the delayed load reads.
                if (episodeModelList.get(episodePositions).getAvailableFormats().get(0).equals("mkv")) {
                    target_container = ".mkv";
                } else {
                    target_container = ".mp4";
                }
                Log.i("ApplicationService", "PLAY NEXT " + episodeModelList.get(episodePositions).getTitle().toUpperCase());
                playerMovieTitle.setText(episodeModelList.get(episodePositions).getTitle().toUpperCase());
                appPreferences.setEpisodeTitle(episodeModelList.get(episodePositions).getTitle().toUpperCase());
                // btnPlay here shows only the countdown text; onFinish hides it again.
                btnPlay.setVisibility(View.VISIBLE);
                if (episodeModelList.get(episodePositions).getTitle().length() < 20) {
                    lblMovieTitles.setLetterSpacing(0.5f);
                }

                lblMovieTitles.setText(episodeModelList.get(episodePositions).getTitle().toUpperCase());
                episodeTitles = episodeModelList.get(episodePositions).getTitle().toUpperCase();
                // Uses the series backdrop, not an episode image, so the accent colour is computed
                // again from the same picture.
                Glide.with(mContext)
                        .asBitmap()
                        .load(finalBackdrop)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                VibrantUtils.setDetailsTextMovie(resource, ContextCompat.getColor(mContext, R.color.v3_accent));
                                list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                                lblMovieTitles.setTextColor(list);
                            }
                        });

                // Unlike onCreate, any non-empty plot is shown; only an empty one shows "no
                // information".
                if (episodeModelList.get(episodePositions).getOverview().length() > 0) {
                    lblMoviePlot.setText(episodeModelList.get(episodePositions).getOverview());
                } else {
                    lblMoviePlot.setText("no information");
                }

                lblMovieTitles.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                // Ticks about once a second. millisUntilFinished / 1000 rounds down, so a tick at
                // 4999 ms shows 4. This timer is not stored in a field, so StopAllTimers and
                // releasePlayer do not cancel it.
                new CountDownTimer(5000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        btnPlay.setText(String.format("%s %d", getString(R.string.NextEpisode), millisUntilFinished / 1000));
                    }

                    public void onFinish() {
                        btnPlay.setVisibility(View.INVISIBLE);
                    }
                }.start();

                // Cancels any pending load before the next one is scheduled, so at most one
                // delayed load waits at a time. A cancelled Timer cannot be reused, which is why a
                // new one is created.
                StopAllTimers();
                timerNextMovie = new Timer();
                timerNextMovie.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                // episodePositions is captured when the task is scheduled, so the
                                // load uses that index even if episodePosition changes during the
                                // 5000 ms wait.
                                episodeSources = episodeModelList.get(episodePositions).getId();
                                loadMovies(episodeModelList.get(episodePositions).getId(), target_container, false, false);

                            }
                        });
                    }
                }, 5000);
            } else {
                // The player was already released in saveLastWatched. The overlay stays up with
                // the message and a back button as the only way out.
                Log.i("NavSeriesDetails", "SEASON END ");
                showMovieInfo();
                lblMovieError.setVisibility(View.VISIBLE);
                lblMovieError.setText("SEASON END ");
                btnBack.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception while switching episodes leaves the overlay and back button visible,
            // with the spinner hidden, so the screen is not left blank.
            progressBar.setVisibility(View.INVISIBLE);
            posterMovies.setVisibility(View.VISIBLE);
            lblMoviePlot.setVisibility(View.VISIBLE);
            lblMovieTitles.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.VISIBLE);
        }


    }

    private static List<MediaItem.Subtitle> createSubtitle(String subtitleUri, String subtitleMimeType, String language) {
        return Collections.singletonList(
                new MediaItem.Subtitle(
                        Uri.parse(subtitleUri), subtitleMimeType, language, C.SELECTION_FLAG_DEFAULT));
    }

    /**
     * Called on STATE_READY; it hides every overlay part, background frame included, so only the
     * player view shows.
     */
    private void hideMovieInfo() {
        try {
            lblMovieTitles.setVisibility(View.INVISIBLE);
            lblMoviePlot.setVisibility(View.INVISIBLE);
            btnBack.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            lblMovieError.setVisibility(View.INVISIBLE);
            posterMovies.setVisibility(View.INVISIBLE);
            mMainFrame.setVisibility(View.INVISIBLE);
            lblEpisodePos.setVisibility(View.INVISIBLE);
            lblEpisodeNum.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Brings the overlay back and hides the player view. The spinner and error label are left to
     * the callers, which set them right after.
     */
    private void showMovieInfo() {
        try {
            simpleExoPlayerView.setVisibility(View.INVISIBLE);
            lblMovieTitles.setVisibility(View.VISIBLE);
            lblMoviePlot.setVisibility(View.VISIBLE);
            posterMovies.setVisibility(View.VISIBLE);
            mMainFrame.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.VISIBLE);
            lblEpisodePos.setVisibility(View.INVISIBLE);
            lblEpisodeNum.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Nulling player makes the next initializePlayer build a fresh player and selector. Cancelling
     * the timers means that stopping during a 5-second wait drops the pending load, and
     * resumePlayback is false then because player is null.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }

        StopAllTimers();

    }

    /**
     * Timer.cancel drops the tasks that have not yet run; a task already posted to the UI thread
     * still runs.
     */
    private void StopAllTimers() {
        try {
            if (timerStartMovie != null) {
                timerStartMovie.cancel();
            }
            if (timerNextMovie != null) {
                timerNextMovie.cancel();
            }
        } catch (Exception ignore) {
        }
    }


    /**
     * The episodeModel check skips registration when onCreate finished early without extras. The
     * isRegistered check is needed because onCreate has already registered before the first
     * onStart, and EventBus throws on a second register. On resume the stored position is read
     * first, loadMovies builds a new player synchronously, and seekTo moves it to that position.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (episodeModel != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (resumePlayback) {
            resumePlayback = false;
            millis = AppUtils.getMoviePlayTime(String.valueOf(episodeModel.getId()), this);
            loadMovies(episodeSources, target_container, false, false);
            if (player != null) player.seekTo(millis);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Stores the current position, or 0 once the episode has ended, under the episode id. Any
     * exception is ignored.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (endMovie == 1) {
                AppUtils.setMoviePlayTime(String.valueOf(episodeModel.getId()), 0, this);
            } else {
                if (player != null) {
                    AppUtils.setMoviePlayTime(String.valueOf(episodeModel.getId()), player.getCurrentPosition(), this);
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Releases the player and unregisters events. onStart registers again and, when an episode
     * was playing, plays it again from the position stored in onPause.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // True only when a player exists and the video view is visible. During the error or
        // season-end overlay, showMovieInfo has hidden the view, so nothing restarts.
        resumePlayback = player != null && simpleExoPlayerView.getVisibility() == View.VISIBLE;
        releasePlayer();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Releases and unregisters here too; the guards make this harmless after onStop has already
     * done both.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        releasePlayer();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    //controller
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (player != null) {
            simpleExoPlayerView.showController();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * super.onBackPressed finishes the activity. The position is then saved, playback stopped and
     * timers cancelled before SeriesDetails opens with the series id, the shared series object and
     * the back-screen value. CLEAR_TOP brings an existing SeriesDetails forward instead of
     * stacking a new one. Exceptions are ignored.
     */
    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
            if (player != null) {
                AppUtils.setMoviePlayTime(String.valueOf(episodeModel.getId()), player.getCurrentPosition(), this);
            }
            if (player != null) {
                player.stop();
            }
            StopAllTimers();
            Intent seriesDetails = new Intent(this, SeriesDetails.class);
            Bundle bundleTrending = new Bundle();
            bundleTrending.putInt("seriesId", sharedSeriesId);
            bundleTrending.putSerializable("seriesShared", seriesShared);
            seriesDetails.putExtra("backScreen", navigationBack);
            seriesDetails.putExtras(bundleTrending);
            seriesDetails.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(seriesDetails);
        } catch (Exception ex) {

        }

    }

}
