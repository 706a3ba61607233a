/*
 * Runs a live TV browsing screen with a category list fragment on the left, a channel list
 * fragment on the right and a small video preview that shows through a masked background. The
 * fragments and this activity talk over EventBus: category and channel loading status, category
 * selection, the loaded channel list and channel clicks each arrive as an event on a subscriber
 * method here. A channel click builds a stream URL from stored account preferences and the channel
 * id, starts an ExoPlayer preview and requests program guide data for the info labels. Clicking
 * the channel that is already playing opens the full-screen LivePlayer instead. The player is
 * released before every new stream and on pause, stop, destroy and back.
 */
package com.zenvirio.tv.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.BackgroundImageUtils;
import com.zenvirio.tv.custom.CustomUserAgent;
import com.zenvirio.tv.custom.layouts.CustomFrameLayout;
import com.zenvirio.tv.home.HomeScreen;
import com.zenvirio.tv.live.event.ChannelClickFromNormalEvent;
import com.zenvirio.tv.live.event.ChannelLoadedEvent;
import com.zenvirio.tv.live.event.ChannelSendCollection;
import com.zenvirio.tv.live.event.LiveCategoryLoadEvent;
import com.zenvirio.tv.live.event.LiveCategorySelectedEvent;
import com.zenvirio.tv.live.fragment.LiveCategoryNormalFragment;
import com.zenvirio.tv.live.fragment.LiveChannelNormalFragment;
import com.zenvirio.tv.models.epg.EpgModel;
import com.zenvirio.tv.models.live.ResponseLive;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Events are only received between onStart and onStop, because that is where this activity
 * registers with and unregisters from EventBus.
 */
public class LiveScreen extends Activity {
    public static final String TAG = LiveScreen.class.getSimpleName();
    /**
     * Passed to setPlayWhenReady, so the preview starts by itself as soon as enough of the stream
     * is buffered.
     */
    private final boolean playWhenReady = true;
    /**
     * Cancelled on back and in onDestroy; a cancelled java.util.Timer cannot schedule tasks again.
     */
    private final Timer channelDetailsFadeoutTimer = new Timer();
    public TextView lblErrorLiveScreens;
    public boolean menuVisible = false;
    public Boolean enablePlay = true;
    public LiveCategoryNormalFragment liveCategoryNormalFragment;
    /**
     * Last clicked channel; it is handed to LivePlayer under the "channels" key when going full
     * screen.
     */
    public ResponseLive channelShared;
    public CustomFrameLayout leftMenu;
    public TextView lblChannelName;
    public TextView lblChNum;
    public TextView lblChannelTime;
    public TextView lblProgramName;
    public TextView lblDurationInterval;
    public TextView lblChannelDescription;
    public TextView lblChannelLoading;
    public CustomFrameLayout rightMenu;
    /**
     * Channel list received from the ChannelSendCollection event; it stays null until that event
     * arrives and is handed to LivePlayer as "sharedChannels".
     */
    public List<ResponseLive> sharedChannelCollection;
    public Integer epgChannelSource;
    /**
     * streamType and extension are set as a pair in onCreate: 1 with ".m3u8" selects an HLS
     * source, 2 with ".ts" selects a progressive extractor source; these defaults are overwritten
     * there.
     */
    public Integer streamType = 1;
    public String extension = "";
    private StyledPlayerView simpleExoPlayerView;
    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    private DataSource.Factory mediaDataSourceFactory;
    /**
     * Rebuilt on every loadChannelSource call and used by both the HLS and the extractor media
     * source.
     */
    private DefaultHttpDataSourceFactory defaultHttpDataSourceFactory;
    private ProgressBar progressRemaining, progressBarChannel;
    private Bundle extras;
    private Context mContext;
    private BandwidthMeter bandwidthMeter;
    private AppPreferences appPreferences;
    private String sharedChannelName;
    private View mMainFrame;
    private Drawable mBackgroundWithPreview;
    /**
     * Set to true by dispatchKeyEvent whenever a D-pad key passes through the activity.
     */
    private boolean userScrolls = false;
    /**
     * Id of the channel most recently requested; the error and ended handlers reload this same id.
     */
    private int sharedChannelSource;
    /**
     * Id treated as currently playing, with 0 meaning none; a click compares against it to choose
     * between going full screen and switching channel.
     */
    private int actualPlayingSource = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the slide animation as this activity enters.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Keeps the display awake while the preview plays, since a remote may go untouched for a
        // long time.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before any of the findViewById calls below, or they return null.
        setContentView(R.layout.activity_live_screen);
        appPreferences = new AppPreferences(getApplicationContext());
        leftMenu = (CustomFrameLayout) findViewById(R.id.leftMenuMovies);
        rightMenu = (CustomFrameLayout) findViewById(R.id.rightMenu);
        mContext = getApplicationContext();
        lblErrorLiveScreens = (TextView) findViewById(R.id.lblErrorLiveScreen);
        mMainFrame = (View) findViewById(R.id.frameMask);
        lblChannelName = (TextView) findViewById(R.id.channelNames);
        lblChannelName.setText("");
        // A marquee only scrolls on a single-line, selected TextView; -1 as the repeat limit makes
        // it repeat forever.
        lblChannelName.setSingleLine();
        lblChannelName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        lblChannelName.setMarqueeRepeatLimit(-1);
        lblChannelName.setSelected(true);
        lblChNum = (TextView) findViewById(R.id.lblChNum);
        lblChNum.setText("");
        lblChannelTime = (TextView) findViewById(R.id.lblChannelTime);
        lblChannelTime.setText("");
        lblProgramName = (TextView) findViewById(R.id.lblProgramName);
        lblProgramName.setText("");
        lblProgramName.setSingleLine();
        lblDurationInterval = (TextView) findViewById(R.id.lblDurationInterval);
        lblDurationInterval.setText("");
        lblDurationInterval.setVisibility(View.VISIBLE);
        lblChannelDescription = (TextView) findViewById(R.id.lblChannelDescription);
        lblChannelDescription.setText("");
        progressRemaining = (ProgressBar) findViewById(R.id.channelProgress);
        // Hidden until a program guide response fills it in.
        progressRemaining.setVisibility(View.INVISIBLE);
        progressRemaining.setScaleY(1.3f);
        simpleExoPlayerView = (StyledPlayerView) findViewById(R.id.player_view);
        simpleExoPlayerView.setVisibility(View.VISIBLE);
        lblChannelLoading = (TextView) findViewById(R.id.lblChannelLoading);
        lblChannelLoading.setText("");
        progressBarChannel = (ProgressBar) findViewById(R.id.progressLoadChannel);
        progressBarChannel.setVisibility(View.INVISIBLE);
        // Indeterminate, so it spins without a value while a channel connects or buffers.
        progressBarChannel.setIndeterminate(true);
        progressBarChannel.setScaleY(1.2f);
        // ########################################################
        // CREATE A DRAWABLE BACKGROUND WITH
        // A HOLE IN MIDDLE TO SHOW THE VIDEO BENEATH
        // #########################################################
        Display display = getWindowManager().getDefaultDisplay();
        Point windowSize = new Point();
        display.getSize(windowSize);
        int imageWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int imageHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        float radius = 100;
        // DRAWING THE BACKGROUND WITH A MASKED AREA SMALLER THAN THE WINDOW SIZE (TO CREATE A PREVIEW FRAME)
        Bitmap maskedBitmap = BackgroundImageUtils.createBackgroundWithPreviewWindow(
                windowSize.x, windowSize.y, imageWidth, imageHeight, (int) radius, ContextCompat.getColor(mContext, R.color.black));
        mBackgroundWithPreview = new BitmapDrawable(getResources(), maskedBitmap);
        mMainFrame.setBackground(mBackgroundWithPreview);
        // Hidden at start so the masked background only appears once a channel actually plays.
        mMainFrame.setVisibility(View.INVISIBLE);
        simpleExoPlayerView.setVisibility(View.VISIBLE);
        // The stored preference picks the stream format once per screen: true gives streamType 1
        // and ".m3u8", false gives 2 and ".ts", and every URL built later reuses that choice.
        if (appPreferences.getLiveStreamType()) {
            streamType = 1;
            extension = ".m3u8";
        } else {
            extension = ".ts";
            streamType = 2;
        }
        try {
            // Only the category list is shown at start; the channel list is added later, when a
            // category is chosen or the categories finish loading.
            liveCategoryNormalFragment = new LiveCategoryNormalFragment();
            getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.leftMenuMovies, liveCategoryNormalFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // #####################################
    // CATEGORY LOADING STATUS
    // #####################################
    @Subscribe
    public void onLoadLiveCategory(LiveCategoryLoadEvent event) {
        try {
            // A null status makes equals throw; the empty catch swallows it and event delivery is
            // still cancelled below, because that call sits outside the try.
            if (event.status.equals("loading")) {
                lblErrorLiveScreens.setVisibility(View.VISIBLE);
                lblErrorLiveScreens.setText(event.message);
            }
            if (event.status.equals("finish")) {
                lblErrorLiveScreens.setVisibility(View.VISIBLE);
                lblErrorLiveScreens.setText(event.message);
                simpleExoPlayerView.setVisibility(View.INVISIBLE);
            }
            // When loading has finished successfully on an active account and a category was saved
            // earlier (id above 0), the channel list opens by itself, restoring the last
            // selection.
            if (event.status.equals("finish")) {
                if (event.loaded) {
                    if (appPreferences.getBoxActive()) {
                        if (appPreferences.getLiveSelectedCatId() > 0) {
                            loadChannelFragment();
                        }
                    } else {
                        lblErrorLiveScreens.setText("PLEASE CHECK YOUR ACCOUNT");
                    }
                }
            }
        } catch (Exception e) {
        }
        // Stops this event from reaching any lower-priority subscribers once this screen has
        // handled it.
        EventBus.getDefault().cancelEventDelivery(event);
    }

    // ##########################################
    //  NAVIGATE WHEN USER SELECTS CATEGORY
    // ##########################################
    @Subscribe
    public void onCategoryPress(LiveCategorySelectedEvent event) {
        try {
            // Saves the chosen category and resets the last channel position to 0, so the new list
            // starts at its top; apply writes the editor changes.
            appPreferences.setLiveSelectedCatId(event.liveCatModel.getId());
            appPreferences.setLastLiveChannelPosition(0);
            appPreferences.prefsEditor.apply();
            // Only NumberFormatException is caught here, so any other exception leaves the method
            // before cancelEventDelivery runs.
            loadChannelFragment();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        EventBus.getDefault().cancelEventDelivery(event);
    }

    // #####################################
    // CHANNELS LOADING STATUS
    // #####################################
    @Subscribe
    public void onChannelsLoad(ChannelLoadedEvent event) {
        try {
            // The message is shown for every status; the two branches below also make the label
            // visible.
            lblErrorLiveScreens.setText(event.message);
            if (event.status.equals("loading")) {
                lblErrorLiveScreens.setVisibility(View.VISIBLE);
                lblErrorLiveScreens.setText(event.message);
            }
            if (event.status.equals("finish")) {
                lblErrorLiveScreens.setVisibility(View.VISIBLE);
                lblErrorLiveScreens.setText(event.message);
            }
        } catch (Exception e) {
        }
        EventBus.getDefault().cancelEventDelivery(event);
    }

    // ##################################
    //  STORE CHANNELS COLLECTION
    // #################################
    @Subscribe
    public void onReceiveCollection(ChannelSendCollection event) {
        try {
            // Keeps a reference to the list the channel fragment posted, for handing to the
            // full-screen player.
            sharedChannelCollection = event.liveChanModelList;
        } catch (Exception e) {
        }
        EventBus.getDefault().cancelEventDelivery(event);
    }

    // #####################################
    //  WHEN USER CLICKS ON A CHANNEL
    // #####################################
    @Subscribe
    public void onUserChannelClickFromNormal(ChannelClickFromNormalEvent event) {
        try {
            // ###################################################
            // STORE THE LAST CHANNEL FOCUSED POSITION
            // ###################################################
            appPreferences.setLastLiveChannelPosition(event.position);
            sharedChannelName = event.liveChanModel.getTitle().toUpperCase();
            channelShared = event.liveChanModel;
            // Three cases: with no player the channel loads; while playing, the same id goes full
            // screen and a different id switches channel; a player that exists but is not playing
            // is only released. Example: click 42 with no player, it loads and actualPlayingSource
            // becomes 42; click 42 again while playing to open full screen; click 17 while playing
            // to switch, though 17 is only recorded once STATE_READY is reached.
            if (player == null) {
                releasePlayer();
                lblChannelLoading.setText("LOADING  CHANNEL....");
                lblChannelLoading.setVisibility(View.VISIBLE);
                lblChannelName.setText(event.liveChanModel.getTitle().toUpperCase());
                sharedChannelName = event.liveChanModel.getTitle().toUpperCase();
                lblChNum.setText(String.valueOf(event.liveChanModel.getIndex()));
                progressBarChannel.setVisibility(View.VISIBLE);
                lblChannelLoading.setText("");
                epgChannelSource = event.liveChanModel.getId();
                sharedChannelSource = event.liveChanModel.getId();
                loadEpgInfo(epgChannelSource, false);
                loadChannelSource(sharedChannelSource, extension, sharedChannelName);
                // In this branch the id is recorded at once, before playback has started.
                actualPlayingSource = sharedChannelSource;
            } else if (player != null && (player.isPlaying() == true)) {
                if (event.liveChanModel.getId() == actualPlayingSource) {
                    // ###############################
                    // REDIRECT TO FULL SCREEN PLAYER
                    // ###############################
                    appPreferences.setFullMenuChannelPosition(event.position);
                    redirectToFullScreen();
                }
                // After a full-screen redirect this check still runs, but the ids are equal, so it
                // is skipped.
                if (event.liveChanModel.getId() != actualPlayingSource) {
                    releasePlayer();
                    lblChannelLoading.setText("");
                    lblChannelLoading.setVisibility(View.VISIBLE);
                    lblChannelName.setText(event.liveChanModel.getTitle().toUpperCase());
                    sharedChannelName = event.liveChanModel.getTitle().toUpperCase();
                    lblChNum.setText(String.valueOf(event.liveChanModel.getIndex()));
                    progressBarChannel.setVisibility(View.VISIBLE);
                    epgChannelSource = event.liveChanModel.getId();
                    sharedChannelSource = event.liveChanModel.getId();
                    loadEpgInfo(epgChannelSource, false);
                    loadChannelSource(sharedChannelSource, extension, sharedChannelName);
                }
            } else if (player != null) {
                // Reset to 0 so that the next click, on any channel, takes the first branch and
                // starts a new player.
                actualPlayingSource = 0;
                releasePlayer();
            }
        } catch (Exception e) {
        }
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * A new fragment instance replaces the right container each time, so any earlier channel list
     * state is dropped.
     */
    public void loadChannelFragment() {
        try {
            LiveChannelNormalFragment channelFragment = new LiveChannelNormalFragment();
            getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.rightMenu, channelFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ************************************#
    // REDIRECT THE TO FULL SCREEN PLAYER
    // ************************************#
    public void redirectToFullScreen() {
        try {
            // The preview is stopped before the full-screen activity starts. NEW_TASK with
            // CLEAR_TASK clears the existing task, so this screen is not left behind the player.
            releasePlayer();
            Intent channelPlayer = new Intent(mContext, LivePlayer.class);
            Bundle bundleTrending = new Bundle();
            bundleTrending.putSerializable("channels", channelShared);
            // The list is put in the bundle through a cast to Serializable, so its runtime type
            // must be serializable; it is null if no collection event arrived.
            bundleTrending.putSerializable("sharedChannels", (Serializable) sharedChannelCollection);
            channelPlayer.putExtras(bundleTrending);
            channelPlayer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(channelPlayer);
        } catch (Exception e) {
        }
    }

    // #####################################################################################
    // LOAD CHANNEL SOURCE
    // #####################################################################################
    private void loadChannelSource(Integer streamId, String extension, String channelName) {
        try {
            // ################################
            // MEASURES BANDWIDTH DURING PLAYBACK
            // ################################
            bandwidthMeter = new DefaultBandwidthMeter();
            DefaultBandwidthMeter defaultBandwidth = new DefaultBandwidthMeter();
            // Produces DataSource instances through which media data is loaded.
            this.defaultHttpDataSourceFactory = new DefaultHttpDataSourceFactory(
                    CustomUserAgent.getUserAgent(this.mContext, "ZENVIRIO"),
                    null /* listener */,
                    8000,
                    8000,
                    true /* allowCrossProtocolRedirects */
            );
            this.mediaDataSourceFactory = new DefaultDataSourceFactory(this.mContext, CustomUserAgent.getUserAgent(this.mContext, "IOPLAYER"), defaultBandwidth);
            // Builds the stream URL from the server base, "live/", the stored username and
            // password, then the id plus extension, e.g. id 42 in HLS mode ends in "/42.m3u8"; the
            // log line prints only the id and extension.
            Uri stream = Uri.parse(AppEndpoint.serverApi + "live/" + appPreferences.getXusername() + "/" + appPreferences.getXpassword() + "/" + streamId + extension);
            Log.i("ApplicationService", "NAV LIVE  ON SCREEN  PLAYER  SOURCE " + streamId + extension);
            // Any exception while building the sources or the URL shows the "coming back soon"
            // message and hides the spinner.
            initializePlayer(stream, streamType);
        } catch (Exception e) {
            lblChannelLoading.setVisibility(View.VISIBLE);
            lblChannelLoading.setText("CHANNEL COMING BACK SOON");
            progressBarChannel.setVisibility(View.INVISIBLE);
        }
    }

    // ##########################################
    //  INIT EXO PLAYER WITH NEW CHANNEL
    // ##########################################
    private void initializePlayer(Uri stream, Integer type) {
        try {
            // An existing player is reused; callers release it first, so a new player is normally
            // built for each stream.
            if (player == null) {
                // 1. Create a default RenderersFactory.
                RenderersFactory renderersFactory = new DefaultRenderersFactory(mContext, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                player = new SimpleExoPlayer.Builder(this, renderersFactory).build();
                // ###############################
                simpleExoPlayerView.setPlayer(player);
                player.setPlayWhenReady(playWhenReady);
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
                // RESIZE_MODE_FILL stretches the video to fill the view, ignoring its aspect
                // ratio.
                simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            }
            // ##########################
            // CHOOSE   LOAD MEDIA SOURCE
            // ##########################
            MediaSource mediaSource;
            // Type 1 uses HLS through buildMediaSource; any other value uses the progressive
            // extractor source over the same HTTP factory.
            if (type == 1) {
                mediaSource = buildMediaSource(stream);
            } else {
                mediaSource = new ExtractorMediaSource.Factory(defaultHttpDataSourceFactory).createMediaSource(stream);
            }
            // Both flags reset the playback position and the player state, so each channel starts
            // fresh.
            player.prepare(mediaSource, true, true);
            // Each new player gets its own listener; when a player is released and dropped, its
            // listeners go with it.
            player.addListener(new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    switch (playbackState) {
                        case Player.STATE_IDLE:
                            progressBarChannel.setVisibility(View.INVISIBLE);
                            break;
                        case Player.STATE_BUFFERING:
                            progressBarChannel.setVisibility(View.VISIBLE);
                            lblChannelLoading.setVisibility(View.VISIBLE);
                            lblChannelLoading.setText("BUFFERING...");
                            break;
                        // Reaching READY is what marks the requested channel as playing, so a
                        // second click on it will now go full screen.
                        case Player.STATE_READY:
                            lblChannelName.setText(sharedChannelName);
                            simpleExoPlayerView.setVisibility(View.VISIBLE);
                            mMainFrame.setVisibility(View.VISIBLE);
                            progressBarChannel.setVisibility(View.INVISIBLE);
                            lblChannelLoading.setVisibility(View.INVISIBLE);
                            actualPlayingSource = sharedChannelSource;
                            break;
                        // When a stream ends, the player is released and the same channel is
                        // reloaded; releasePlayer nulls the field, so initializePlayer builds a
                        // new player.
                        case Player.STATE_ENDED:
                            lblChannelName.setText(sharedChannelName);
                            simpleExoPlayerView.setVisibility(View.INVISIBLE);
                            progressBarChannel.setVisibility(View.INVISIBLE);
                            lblChannelLoading.setVisibility(View.VISIBLE);
                            lblChannelLoading.setText("RELOAD CHANNEL...");
                            releasePlayer();
                            loadChannelSource(sharedChannelSource, extension, sharedChannelName);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    progressBarChannel.setVisibility(View.INVISIBLE);
                    lblChannelName.setText(sharedChannelName);
                    simpleExoPlayerView.setVisibility(View.INVISIBLE);
                    lblChannelLoading.setVisibility(View.VISIBLE);
                    lblChannelLoading.setText("RELOAD CHANNEL");
                    actualPlayingSource = 0;
                    releasePlayer();
                    loadChannelSource(sharedChannelSource, extension, sharedChannelName);
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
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
            player.addAnalyticsListener(new AnalyticsListener() {
                @Override
                public void onDecoderInitialized(EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * HLS playlists and segments are fetched through the shared HTTP data source factory.
     */
    private MediaSource buildMediaSource(Uri uri) {
        return new HlsMediaSource.Factory(
                defaultHttpDataSourceFactory).createMediaSource(uri);
    }

    /**
     * Requests guide data for the channel id with a third argument of 2; the labels are filled in
     * later, in the Retrofit callback, which on Android runs on the main thread.
     */
    private void loadEpgInfo(Integer channelSource, boolean erase) {
        try {
            ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class).getLiveEpg(AppEndpoint.serverApiKeys, channelSource, 2).enqueue(new Callback<EpgModel>() {
                @Override
                public void onResponse(Call<EpgModel> call, Response<EpgModel> response) {
                    if (response.isSuccessful()) {
                        // An empty list shows placeholder texts and a full progress bar.
                        if (response.body().getResponse().size() == 0) {
                            lblProgramName.setText(R.string.NoInformation);
                            lblDurationInterval.setText("00:00-00:00");
                            progressRemaining.setVisibility(View.VISIBLE);
                            progressRemaining.setProgress(100);
                            lblChannelDescription.setText("no information");
                        } else {
                            try {
                                try {
                                    // Titles arrive Base64 encoded; if decoding fails, the label
                                    // keeps its previous text and the rest still runs.
                                    lblProgramName.setText(decodeBase64(response.body().getResponse().get(0).getTitle()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                lblProgramName.setSingleLine();
                                lblProgramName.setSelected(true);
                                lblProgramName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                // Current time in whole seconds since the epoch, the same unit as
                                // the parsed start and end values.
                                long currentTime = System.currentTimeMillis() / 1000;
                                // Start and end strings are parsed as integers; a non-numeric
                                // value throws NumberFormatException, which the outer catch takes,
                                // skipping every label below.
                                long endProg = Integer.parseInt(response.body().getResponse().get(0).getEnd());
                                long startProg = Integer.parseInt(response.body().getResponse().get(0).getStart());
                                // ##################################################################################
                                // DETERMINE THE TIME TO DISPLAY IN ON THE PROGRESS BAR
                                // ###################################################################################
                                //  CONVERT THE CURRENT TIME OF THE SYSTEM, BASED ON THE TIMEZONE OF THE SERVER
                                long convertedCurrentTime = AppUtils.convertSystem(currentTime, appPreferences.getServerTimeZone());
                                // Minutes elapsed since the program start, e.g. a converted time
                                // 1800 seconds after start gives 30.
                                long minutePassed = (convertedCurrentTime - startProg) / 60;
                                int duration = 0;
                                try {
                                    // Integer division truncates, e.g. timestamps 5430 seconds
                                    // apart give 90 minutes.
                                    duration = (response.body().getResponse().get(0).getStopTimestamp() - response.body().getResponse().get(0).getStartTimestamp()) / 60;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                // Percent per minute times minutes passed, e.g. duration 90 gives
                                // about 1.11, and 30 minutes passed gives about 33.3, so the bar
                                // shows 33.
                                double percent = 100.0f / duration;
                                double progress = minutePassed * percent;
                                // Shows the program's total length in minutes, not the time
                                // remaining.
                                lblChannelTime.setText(String.valueOf(duration) + " Min");
                                // progress is a percentage, so the bar maximum is 100 whatever the
                                // duration.
                                progressRemaining.setMax(100);
                                progressRemaining.setProgress((int) progress);
                                progressRemaining.setVisibility(View.VISIBLE);
                                try {
                                    // Start and end are converted from the server time zone to
                                    // local times and joined with a dash; a failure leaves the
                                    // previous interval text.
                                    lblDurationInterval.setText(AppUtils.convertToCurrentTimeZone(response.body().getResponse().get(0).getStart(),appPreferences.getServerTimeZone()) + "-" + AppUtils.convertToCurrentTimeZone(response.body().getResponse().get(0).getEnd(),appPreferences.getServerTimeZone()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                lblDurationInterval.setVisibility(View.VISIBLE);
                                try {
                                    lblChannelDescription.setText(decodeBase64(response.body().getResponse().get(0).getDescription()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }catch (NumberFormatException e){
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // A non-success HTTP code shows the same placeholders as a network
                        // failure.
                        lblChannelTime.setText("00Min");
                        lblProgramName.setText(R.string.NoInformation);
                        lblDurationInterval.setText("00:00-00:00");
                        progressRemaining.setVisibility(View.VISIBLE);
                        progressRemaining.setProgress(100);
                        lblChannelDescription.setText("no information");
                    }
                }

                @Override
                public void onFailure(Call<EpgModel> call, Throwable throwable) {
                    lblChannelTime.setText("00Min");
                    lblProgramName.setText(R.string.NoInformation);
                    lblDurationInterval.setText("00:00-00:00");
                    progressRemaining.setVisibility(View.VISIBLE);
                    progressRemaining.setProgress(100);
                    lblChannelDescription.setText("no information");
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or enqueueing the request, before any
            // response.
            lblChannelTime.setText("00Min");
            lblProgramName.setText(R.string.NoInformation);
            lblDurationInterval.setText("00:00-00:00");
            progressRemaining.setVisibility(View.VISIBLE);
            progressRemaining.setProgress(100);
            lblChannelDescription.setText("no information");
        }
    }

    /**
     * Decodes with Base64.DEFAULT; the bytes become a String in the platform default charset,
     * which is UTF-8 on Android. Malformed input throws IllegalArgumentException, which each
     * caller catches.
     */
    private String decodeBase64(String coded) {
        final byte[] valueDecoded = Base64.decode(coded.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        return new String(valueDecoded);
    }

    /**
     * Stops, releases and nulls the player, so player == null always means no player; a second
     * call does nothing.
     */
    private void releasePlayer() {
        try {
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        } catch (Exception e) {
        }
    }

    // ############################
    // START EVENT BUS
    // ############################
    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events posted while the screen is stopped are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause means that after resuming no preview plays until a channel is clicked
        // again, since onResume does not restart playback.
        releasePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        // Cancels the timer as the activity is destroyed; the player is released here as well.
        channelDetailsFadeoutTimer.cancel();
    }

    // #####################
    //  DETECT SCROLLING
    // #####################
    private void detectUserScrolling(boolean status) {
        try {
            userScrolls = status;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any D-pad key marks the user as scrolling; the event still reaches super below, so focus
        // keeps moving.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
            detectUserScrolling(true);
        }
        // Back is consumed on both key down and key up, so the default finish never runs; only the
        // up action releases the player and opens the home screen in a cleared task.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                try {
                    releasePlayer();
                    channelDetailsFadeoutTimer.cancel();
                    Intent navHomeScreen = new Intent(getBaseContext(), HomeScreen.class);
                    navHomeScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(navHomeScreen);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
        // The menu key does nothing here and falls through to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
