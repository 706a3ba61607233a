/*
 * Plays the saved favorite channels as live streams, lets the remote switch between them, and
 * opens an on-screen channel list with a program guide. onCreate reads the favorites from the
 * local database and picks the entry whose index is stored in preferences. loadChannel then builds
 * a stream URL and hands it to initializePlayer, which creates a player or reuses the existing
 * one. Channel changes come either from up/down keys in dispatchKeyEvent or from
 * FavoriteChannelSelectEvent posts on EventBus, and both paths set the shared fields channelName,
 * channelSelectedSource, channelsModel and selectedChannelPosition before loading. A
 * java.util.Timer closes the menu after ten seconds without scrolling, and the player listener
 * reloads the same channel on idle or error.
 */
package com.zenvirio.tv.favorite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.CustomUserAgent;
import com.zenvirio.tv.database.dao.FavoriteChannel;
import com.zenvirio.tv.favorite.event.FavoriteChannelSelectEvent;
import com.zenvirio.tv.favorite.fragment.FavoriteEpgFragment;
import com.zenvirio.tv.favorite.fragment.OnScreenFavoriteChannel;
import com.zenvirio.tv.home.HomeScreen;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FavoriteLivePlayer extends Activity {
    public static final String TAG = FavoriteLivePlayer.class.getSimpleName();
    private StyledPlayerView simpleExoPlayerView;
    private SimpleExoPlayer player;
    private Context mContext;
    private final boolean playWhenReady = true;

    /**
     * Rebuilt on each loadChannel call and read by initializePlayer and buildMediaSource, so a
     * channel must go through loadChannel before any media source is created.
     */
    private DefaultHttpDataSourceFactory defaultHttpDataSourceFactory;
    private DataSource.Factory mediaDataSourceFactory;

    /**
     * True while the channel list and its guide are on screen; it decides whether D-pad keys
     * switch channels or scroll the menu, and whether menu keys open or close it.
     */
    public boolean liveMenuChannelIsLoaded = false;
    private TextView lblChannelInfo;
    private ImageView topImageFav;
    private Timer channelDetailsFadeoutTimer = new Timer();
    private ProgressBar progressBar;
    private AppPreferences appPreferences;
    private Bundle extras;
    /**
     * Chosen together with streamType in onCreate from the live stream type preference: type 1
     * with .m3u8 gives an HLS source, type 2 with .ts gives a progressive extractor source.
     */
    private String extension = ".ts";
    private Integer streamType = 1;
    /**
     * While false, each READY state restarts the menu fade-out timer; onChannelNavigation sets it
     * back to false.
     */
    private boolean channelReload = false;
    private String channelName;
    private int channelSelectedSource;
    /**
     * Set in onPause when a player existed, so onResume knows to load the channel again.
     */
    private boolean resumeChannel;
    private int liveMenuIsLoaded;
    private boolean menuVisible = false;
    private FavoriteEpgFragment liveEpgFragment;
    private OnScreenFavoriteChannel onScreenChannelFragment;
    private boolean userScrolls = false;
    private FavoriteChannel channelsModel;
    private List<FavoriteChannel> favoriteChannels;
    /**
     * Holds the backNavigation extra; the value NavHomeScreen sends the back key to HomeScreen,
     * and any other value sends it to FavoriteScreen.
     */
    private String backNavigation = "";
    /**
     * Recomputed on every D-pad key: true only when the channel menu is closed, so up/down switch
     * channels instead of moving in the list.
     */
    private boolean enableRemote = false;
    /**
     * The index in favoriteChannels of the channel playing: set in onCreate from the saved
     * selection, then by selection events and up/down zapping.
     */
    private int selectedChannelPosition = -1;

    /**
     * Stores the channel handed to new guide fragments; every channel change in this class
     * overwrites it.
     */
    public final void setChannels(FavoriteChannel liveChannel) {
        channelsModel = liveChannel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_nav_favorite_player);
        // Registered here, and in onStart only when not already registered, since EventBus throws
        // when the same subscriber registers twice.
        EventBus.getDefault().register(this);
        appPreferences = new AppPreferences(getApplicationContext());
        mContext = getApplicationContext();
        progressBar = (ProgressBar) findViewById(R.id.progressBar4);
        lblChannelInfo = (TextView) findViewById(R.id.lblChannelFavLivePlayer);
        lblChannelInfo.setVisibility(View.VISIBLE);
        simpleExoPlayerView = (StyledPlayerView) findViewById(R.id.player_view);
        topImageFav = (ImageView) findViewById(R.id.topImageFav);
        topImageFav.setVisibility(View.VISIBLE);

        // Shows the favorites badge for five seconds, ignoring the one-second ticks, and then
        // hides it.
        new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                // not used
            }

            public void onFinish() {
                topImageFav.setVisibility(View.INVISIBLE);
            }
        }.start();

        progressBar.setVisibility(View.VISIBLE);
        // A true preference picks HLS with .m3u8 and type 1; false picks raw .ts with type 2,
        // which initializePlayer reads later.
        if (appPreferences.getLiveStreamType()) {
            streamType = 1;
            extension = ".m3u8";
        } else {
            extension = ".ts";
            streamType = 2;
        }

        extras = getIntent().getExtras();
        if (extras == null) {
            finish();
        }

        // All steps share one try: an empty favorites list or a saved index past its end throws on
        // get, and the empty catch leaves nothing playing and no guide shown.
        try {
            favoriteChannels = AndPlayerApp.getInstance().getDatabase().favoriteChannelDao().getAllChannel();
            backNavigation = extras.getString("backNavigation");

            // The saved index is read again for each field. Example: saved index 2 takes name,
            // source id and model from the third favorite, and selectedChannelPosition becomes 2
            // so up/down switching continues from there.
            channelName = favoriteChannels.get(appPreferences.getFavoriteLastChannelSelected()).getChannelName().toUpperCase();
            channelSelectedSource = favoriteChannels.get(appPreferences.getFavoriteLastChannelSelected()).getChannelSource();
            lblChannelInfo.setText(favoriteChannels.get(appPreferences.getFavoriteLastChannelSelected()).getChannelName().toUpperCase());
            channelsModel = favoriteChannels.get(appPreferences.getFavoriteLastChannelSelected());
            selectedChannelPosition = appPreferences.getFavoriteLastChannelSelected();
            loadChannel(favoriteChannels.get(appPreferences.getFavoriteLastChannelSelected()).getChannelSource(), extension);
            // Shows the guide for the starting channel; it removes itself after three seconds.
            showEpgFragment();

        } catch (Exception ex) {
        }
    }

    @Subscribe
    public void onChannelNavigation(final FavoriteChannelSelectEvent event) {
        try {
            appPreferences.setFavoriteLastChannelSelected(event.position);
            channelsModel = event.favoriteChannel;
            lblChannelInfo.setVisibility(View.VISIBLE);
            lblChannelInfo.setText(event.favoriteChannel.getChannelName().toUpperCase());
            progressBar.setVisibility(View.VISIBLE);
            channelName = event.favoriteChannel.getChannelName().toUpperCase();
            channelSelectedSource = event.favoriteChannel.getChannelSource();
            selectedChannelPosition = event.position;
            try {
                // The player is released first, so initializePlayer builds a new one with a fresh
                // listener, whereas up/down switching reuses the current player.
                releasePlayer();
                loadChannel(event.favoriteChannel.getChannelSource(), extension);
                // Unlike showEpgFragment, this guide is not removed by a countdown.
                reloadEpgFragment();
                channelReload = false;
                // Stops the pending menu fade-out; the next READY state or a key restarts or
                // closes it.
                channelDetailsFadeoutTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stops EventBus from passing this event to further subscribers; this is allowed because
        // the default subscriber mode delivers on the posting thread.
        EventBus.getDefault().cancelEventDelivery(event);
    }


    /**
     * Moves one place forward in favoriteChannels, incrementing first and undoing it past the end.
     * Example: with 5 favorites at position 4, it becomes 5, fails the size check, returns to 4,
     * and the label shows the last-channel message.
     */
    private void channelUp() {
        try {
            int liveCollectionSize = favoriteChannels.size();
            selectedChannelPosition += 1;

            if (selectedChannelPosition < liveCollectionSize) {
                lblChannelInfo.setText(favoriteChannels.get(selectedChannelPosition).getChannelName().toUpperCase());
                channelName = favoriteChannels.get(selectedChannelPosition).getChannelName().toUpperCase();
                channelSelectedSource = favoriteChannels.get(selectedChannelPosition).getChannelSource();
                appPreferences.setFavoriteLastChannelSelected(selectedChannelPosition);
                channelsModel = favoriteChannels.get(selectedChannelPosition);
                // The current player is kept, and initializePlayer prepares the new source on it.
                loadChannel(favoriteChannels.get(selectedChannelPosition).getChannelSource(), extension);
                showEpgFragment();
            } else {
                // stay on the last channel
                selectedChannelPosition -= 1;
                lblChannelInfo.setText("YOU ARE ON  LAST CHANNEL");
            }
        } catch (Exception e) {
            // Any exception while reading or loading also ends with the last-channel text.
            lblChannelInfo.setText("YOU ARE ON  LAST CHANNEL");
        }
    }

    /**
     * Mirrors channelUp, decrementing first and undoing it when the result falls below 0. Example:
     * at position 0 it becomes -1, fails the check, returns to 0, and the label shows the
     * first-channel message.
     */
    private void channelDown() {
        try {
            int liveCollectionSize = favoriteChannels.size();
            selectedChannelPosition -= 1;

            if (selectedChannelPosition >= 0 && selectedChannelPosition < liveCollectionSize) {
                lblChannelInfo.setText(favoriteChannels.get(selectedChannelPosition).getChannelName().toUpperCase());
                channelName = favoriteChannels.get(selectedChannelPosition).getChannelName().toUpperCase();
                channelSelectedSource = favoriteChannels.get(selectedChannelPosition).getChannelSource();
                appPreferences.setFavoriteLastChannelSelected(selectedChannelPosition);
                channelsModel = favoriteChannels.get(selectedChannelPosition);
                loadChannel(favoriteChannels.get(selectedChannelPosition).getChannelSource(), extension);
                showEpgFragment();
            } else {
                // stay on the first channel
                selectedChannelPosition += 1;
                lblChannelInfo.setText("YOU ARE ON  FIRST CHANNEL");
            }
        } catch (Exception e) {
            lblChannelInfo.setText("YOU ARE ON  FIRST CHANNEL");
        }
    }

    /**
     * Swaps a new guide fragment for channelsModel into the guide container, with no automatic
     * hide.
     */
    private void reloadEpgFragment() {
        try {
            liveEpgFragment = new FavoriteEpgFragment();
            liveEpgFragment.setChannels(channelsModel);
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerEpg, liveEpgFragment)
                    .show(liveEpgFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the channel list and the guide for channelsModel in two separate transactions and
     * marks the menu as loaded; callers start the fade-out timer themselves afterwards.
     */
    public void showChannelMenu() {
        try {
            menuVisible = true;
            // The previous fade-out is cancelled so it cannot close the menu that is being opened.
            channelDetailsFadeoutTimer.cancel();
            onScreenChannelFragment = new OnScreenFavoriteChannel();
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerMenu, onScreenChannelFragment)
                    .show(onScreenChannelFragment).commit();
            liveMenuChannelIsLoaded = true;

            // LIVE EPG MENU FRAGMENT
            liveEpgFragment = new FavoriteEpgFragment();
            liveEpgFragment.setChannels(channelsModel);
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerEpg, liveEpgFragment)
                    .show(liveEpgFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the guide with one for channelsModel and removes it three seconds later through
     * hideEpgFragment.
     */
    public void showEpgFragment() {
        try {
            // LIVE EPG MENU FRAGMENT
            liveEpgFragment = new FavoriteEpgFragment();
            liveEpgFragment.setChannels(channelsModel);
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerEpg, liveEpgFragment)
                    .show(liveEpgFragment).commit();

            // Only the finish at 3000 ms matters. hideEpgFragment acts on whatever liveEpgFragment
            // holds when it fires, so a guide shown again within three seconds is removed by the
            // earlier countdown.
            new CountDownTimer(3000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // not used
                }

                public void onFinish() {
                    hideEpgFragment();
                }
            }.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes whichever guide fragment liveEpgFragment points to when it runs; failures are only
     * printed.
     */
    public void hideEpgFragment() {
        try {
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .hide(liveEpgFragment)
                    .remove(liveEpgFragment)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the menu is loaded. Otherwise it removes the guide and the channel list
     * in two transactions and clears the flag, so the next D-pad keys switch channels again;
     * exceptions are dropped.
     */
    public void hideChannelMenu() {
        try {
            menuVisible = false;
            if (liveMenuChannelIsLoaded) {
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .hide(liveEpgFragment)
                        .remove(liveEpgFragment)
                        .commit();

                getFragmentManager().beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .hide(onScreenChannelFragment)
                        .remove(onScreenChannelFragment)
                        .commit();

                liveMenuChannelIsLoaded = false;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Each call restarts the ten-second fade-out, so the menu stays open while the user keeps
     * pressing D-pad keys.
     */
    private void detectUserScrolling(boolean status) {
        try {
            userScrolls = status;
            channelDetailsFadeoutTimer.cancel();
            initChannelDetailsFadeoutTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the countdown that closes the channel menu after 10000 ms without scroll keys.
     */
    public void initChannelDetailsFadeoutTimer() {
        try {
            channelDetailsFadeoutTimer.cancel();
            // A new Timer is needed because a cancelled java.util.Timer throws
            // IllegalStateException when scheduled again.
            channelDetailsFadeoutTimer = new Timer();
            // The task runs on the Timer's own thread, so the menu is hidden on the main thread.
            channelDetailsFadeoutTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> hideChannelMenu());
                }
            }, 10000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the stream URL for one channel and passes it to initializePlayer with the stream type
     * chosen in onCreate; any failure shows the error string and hides the progress bar.
     */
    private void loadChannel(Integer streamId, String extension) {
        try {
            // PREPARE PROGRESS BAR
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);

            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

            // Both HLS and progressive sources use this factory; the null argument leaves the
            // transfer listener unset, and the final flag allows redirects between http and https.
            defaultHttpDataSourceFactory = new DefaultHttpDataSourceFactory(
                    CustomUserAgent.getUserAgent(mContext, "ZENVIRIO"),
                    null,
                    DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                    DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
                    true // allowCrossProtocolRedirects
            );

            mediaDataSourceFactory = new DefaultDataSourceFactory(
                    mContext, CustomUserAgent.getUserAgent(mContext, "ZENVIRIO"), bandwidthMeter);

            // The URL is the server base, then live, then username, password, and the stream id
            // with the extension, separated by slashes; for stream id 42 in HLS mode it ends in
            // /42.m3u8.
            Uri stream = Uri.parse(AppEndpoint.serverApi + "live/" + appPreferences.getXusername() + "/" + appPreferences.getXpassword() + "/" + streamId + extension);
            Log.i("ApplicationService", "LIVE FAVORITE PLAYER " + streamId + extension);
            initializePlayer(stream, streamType);
        } catch (Exception e) {
            lblChannelInfo.setVisibility(View.VISIBLE);
            lblChannelInfo.setText(R.string.ErrorMovie);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Creates the player only when none exists and attaches it to the view with play-when-ready,
     * no repeat and fill scaling; it then prepares the chosen source.
     */
    private void initializePlayer(Uri mp4VideoUri, Integer streamType) {
        try {
            MediaSource videoSource;

            boolean newPlayer = player == null;
            if (player == null) {
                RenderersFactory renderersFactory = new DefaultRenderersFactory(mContext, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                player = new SimpleExoPlayer.Builder(this, renderersFactory).build();
                simpleExoPlayerView.setPlayer(player);
                player.setPlayWhenReady(true);
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
                simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            }
            // Type 1 builds an HLS source; any other value builds a progressive extractor source
            // over the same HTTP factory.
            if (streamType == 1) {
                videoSource = buildMediaSource(mp4VideoUri);
            } else {
                videoSource = new ExtractorMediaSource.Factory(defaultHttpDataSourceFactory).createMediaSource(mp4VideoUri);
            }
            // Both flags reset position and state, so nothing from the previous channel carries
            // over on a reused player.
            player.prepare(videoSource, true, true);

            // The listener is added once per player; a reused player keeps the one it has.
            if (newPlayer) player.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    switch (playbackState) {
                        // Idle rebuilds the channel from channelSelectedSource on a new player.
                        case Player.STATE_IDLE:
                            progressBar.setVisibility(View.VISIBLE);
                            releasePlayer();
                            loadChannel(channelSelectedSource, extension);
                            break;
                        // Ready hides the loading indicators and, unless channelReload is set,
                        // restarts the menu fade-out timer.
                        case Player.STATE_READY:
                            simpleExoPlayerView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            lblChannelInfo.setVisibility(View.INVISIBLE);
                            if (!channelReload) {
                                initChannelDetailsFadeoutTimer();
                            }
                            break;
                        // Buffering shows the channel name over the spinner.
                        case Player.STATE_BUFFERING:
                            progressBar.setVisibility(View.VISIBLE);
                            lblChannelInfo.setVisibility(View.VISIBLE);
                            lblChannelInfo.setText(channelName);
                            break;
                        // A finished stream is marked as ended, and the player is released without
                        // reloading.
                        case Player.STATE_ENDED:
                            simpleExoPlayerView.setVisibility(View.INVISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            lblChannelInfo.setVisibility(View.VISIBLE);
                            lblChannelInfo.setText("CHANNEL ENDED");
                            releasePlayer();
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    progressBar.setVisibility(View.INVISIBLE);
                    simpleExoPlayerView.setVisibility(View.INVISIBLE);
                    lblChannelInfo.setVisibility(View.VISIBLE);
                    lblChannelInfo.setText("TRY TO RELOAD");
                    releasePlayer();
                    loadChannel(channelSelectedSource, extension);
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Builds an HLS source over the HTTP factory set up in loadChannel.
     */
    private MediaSource buildMediaSource(Uri uri) {
        return new HlsMediaSource.Factory(defaultHttpDataSourceFactory).createMediaSource(uri);
    }

    /**
     * Stops and releases the player and clears the field, so the next initializePlayer builds a
     * new player with its own listener; it does nothing when no player exists.
     */
    private void releasePlayer() {
        try {
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Remembers whether something was playing before releasing it.
        resumeChannel = player != null;
        releasePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The channel playing when the screen paused is loaded again.
        if (resumeChannel) {
            resumeChannel = false;
            loadChannel(channelSelectedSource, extension);
        }
    }

    @Override
    protected void onStop() {
        // Playback, EventBus delivery and the fade-out timer all stop while the screen is hidden;
        // onStart registers again.
        super.onStop();
        releasePlayer();
        EventBus.getDefault().unregister(this);
        channelDetailsFadeoutTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        // Repeats the release and timer cancel from onStop; releasePlayer does nothing when the
        // player is already gone.
        super.onDestroy();
        releasePlayer();
        channelDetailsFadeoutTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        int pressedKey = event.getKeyCode();

        // For any D-pad key, an open menu means the user is browsing it, so the fade-out restarts
        // and channel switching is disabled for this event.
        if (pressedKey == KeyEvent.KEYCODE_DPAD_UP || pressedKey == KeyEvent.KEYCODE_DPAD_DOWN || pressedKey == KeyEvent.KEYCODE_DPAD_LEFT || pressedKey == KeyEvent.KEYCODE_DPAD_RIGHT){
            if (liveMenuChannelIsLoaded) {
                detectUserScrolling(true);
                enableRemote = false;
            } else {
                enableRemote = true;
            }
        }

        // PREVENTS DOUBLE CALL OF KEY PRESSED EVENT BY CHECKING IF IT IS ACTUAL PRESSED BUTTON (ACTION_DOWN)
        if (event.getAction() == KeyEvent.ACTION_DOWN && pressedKey == KeyEvent.KEYCODE_DPAD_LEFT && !liveMenuChannelIsLoaded) {
            // Left with the menu closed opens the menu and is consumed, so the default handling
            // never sees it.
            channelDetailsFadeoutTimer.cancel();
            hideChannelMenu();
            showChannelMenu();
            initChannelDetailsFadeoutTimer();
            return true;
        }  else if (event.getAction() == KeyEvent.ACTION_DOWN) {
           // Up and down switch channels only on key down; key up events fall through unchanged.
           if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && enableRemote) {
                channelUp();
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && enableRemote) {
                channelDown();
            }
        }

        // RELEASE PLAYER AND NAVIGATE BACK ONLY IF ACTION IS COMPLETE
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // WHEN KEY UP WAS ACTUALLY PRESSED
            if (event.getAction() == KeyEvent.ACTION_UP) {
                try {
                    releasePlayer();
                    channelDetailsFadeoutTimer.cancel();
                    if (backNavigation.equals("NavHomeScreen")) {
                        Intent navHomeScreen = new Intent(getBaseContext(), HomeScreen.class);
                        // These flags start the target in a fresh task and clear the existing one,
                        // which removes this activity too.
                        navHomeScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(navHomeScreen);
                    } else {
                        Intent navFavScreen = new Intent(getBaseContext(), FavoriteScreen.class);
                        navFavScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(navFavScreen);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        // TOGGLE CHANNEL MENU WHEN MENU BUTTON PRESSED
        if ((event.getKeyCode() == KeyEvent.KEYCODE_MENU) && event.getAction() == KeyEvent.ACTION_UP) {
            if (liveMenuChannelIsLoaded) {
                hideChannelMenu();
            } else {
                showChannelMenu();
                initChannelDetailsFadeoutTimer();
            }
        }
        // Fast-forward behaves exactly like the menu key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD && event.getAction() == KeyEvent.ACTION_UP) {
            if (liveMenuChannelIsLoaded) {
                hideChannelMenu();
            } else {
                showChannelMenu();
                initChannelDetailsFadeoutTimer();
            }
        }

        // All other keys, and the cases above that are not consumed, go to the default handling,
        // which passes them to the focused views such as the channel list.
        return super.dispatchKeyEvent(event);
    }
}
