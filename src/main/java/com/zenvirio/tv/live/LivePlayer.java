/*
 * Plays one live TV channel full screen and lets a remote control switch channels and open overlay
 * menus for categories, channels and the programme guide. onCreate reads the starting channel and
 * the channel list from the intent extras. loadChannel then builds the stream address from the
 * server endpoint, the stored credentials, the stream id and an extension (.m3u8 for HLS or .ts),
 * and initializePlayer prepares that source in an ExoPlayer instance. EventBus events from the
 * menu fragments change the playing channel, the zapping list and the stored positions.
 * dispatchKeyEvent reads liveMenuPackIsLoaded and liveMenuChannelIsLoaded to decide whether arrow
 * keys switch channels or stay with an open menu. A resettable 10-second timer hides the menus
 * after the user stops pressing keys.
 */
package com.zenvirio.tv.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.CustomUserAgent;
import com.zenvirio.tv.live.event.FullScreenChannelSelectedEvent;
import com.zenvirio.tv.live.event.LiveCategorySelectedEvent;
import com.zenvirio.tv.live.event.SendChannelOnSelectedCategory;
import com.zenvirio.tv.live.fragment.LiveEpgFragment;
import com.zenvirio.tv.live.fragment.OnScreenCategoryFragment;
import com.zenvirio.tv.live.fragment.OnScreenChannelFragment;
import com.zenvirio.tv.models.live.ResponseLive;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LivePlayer extends Activity {
    public static final String TAG = LivePlayer.class.getSimpleName();
    /**
     * Channels that up and down zapping steps through, set from the intent and replaced whenever a
     * SendChannelOnSelectedCategory event arrives.
     */
    public List<ResponseLive> sharedChannels;
    /**
     * True while the category menu is on screen. Together with liveMenuChannelIsLoaded it decides
     * whether the centre key opens a menu and whether arrow keys switch channels.
     */
    public boolean liveMenuPackIsLoaded;
    /**
     * True while the channel menu and guide are shown. hideChannelMenu removes those fragments
     * only when this is set.
     */
    public boolean liveMenuChannelIsLoaded;

    // AppPreferences
    private AppPreferences appPreferences;

    // Extra
    private Bundle extras;

    // Context
    private Context mContext;

    // fragments
    private OnScreenCategoryFragment onScreenCategoryFragment;
    private OnScreenChannelFragment onScreenChannelFragment;

    // Timer
    private final boolean playWhenReady = true;
    private final boolean clickedTwice = false;
    /**
     * A cancelled java.util.Timer cannot schedule again, so initChannelDetailsFadeoutTimer
     * replaces this field with a new Timer after each cancel.
     */
    private Timer channelDetailsFadeoutTimer = new Timer();
    /**
     * Both defaults are overwritten in onCreate from the stream-type preference. Type 1 pairs with
     * .m3u8 and the HLS source, and type 2 pairs with .ts and the extractor source.
     */
    private String extension = ".m3u8";
    private Integer streamType = 1;

    // Models
    private ResponseLive channelsModel;

    // State
    private boolean channelReload = false;
    private boolean menuVisible = false;
    private boolean userScrolls = false;

    // Counters
    private int selectedChannelPosition = 1;
    private int liveCollectionSize;

    // Channel
    private String channelName;
    /**
     * Id of the playing channel. Retries after idle or error, and the reload in onResume, all
     * replay this id.
     */
    private int channelSelectedSource;
    /**
     * Set in onPause only when a player existed, and read once in onResume.
     */
    private boolean resumeChannel;

    // exo player
    private StyledPlayerView simpleExoPlayerView;
    /**
     * Null whenever no player exists. releasePlayer nulls it, and initializePlayer builds a new
     * one and attaches its listener only in that case.
     */
    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private DataSource.Factory mediaDataSourceFactory;
    /**
     * Built in loadChannel and used by both media source types in initializePlayer.
     */
    private DefaultHttpDataSourceFactory defaultHttpDataSourceFactory;

    // widgets
    private TextView lblChannelInfo;
    private ImageView imgInfo;
    private ProgressBar progressBar;
    private FrameLayout containerMenu;

    // Boolean
    private boolean enableRemote = true;
    private LiveEpgFragment liveEpgFragment;
    private int liveMenuIsLoaded;

    /**
     * Replaces only the channel model that later guide fragments show. Playback is not reloaded.
     */
    public void setChannels(ResponseLive liveChannel) {
        this.channelsModel = liveChannel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Animate
        super.onCreate(savedInstanceState);
        // Slides the player in from the left as the activity opens.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        // Keeps the display awake for as long as this window is shown, so live playback is not
        // dimmed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_player);

        // Preferences
        appPreferences = new AppPreferences(this.getApplicationContext());

        // Get context
        mContext = this.getApplicationContext();

        // Widgets
        progressBar = findViewById(R.id.progressBar4);
        containerMenu = findViewById(R.id.containerMenu);
        lblChannelInfo = findViewById(R.id.lblChannelLivePlayer);
        lblChannelInfo.setVisibility(View.VISIBLE);

        // exoplayer
        simpleExoPlayerView = findViewById(R.id.player_view);
        simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

        // Menu
        liveMenuPackIsLoaded = false;

        // Top Info
        imgInfo = findViewById(R.id.topImageInfo);

        // Counter for top info
        new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Hide the top info
                imgInfo.setVisibility(View.INVISIBLE);
            }
        }.start();

        // Progress bar show
        progressBar.setVisibility(View.VISIBLE);

        try {
            // A true preference selects HLS. Any other value falls through to raw transport stream
            // playback.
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

            // Get /Channels details
            channelsModel = (ResponseLive) extras.getSerializable("channels");
            // Unchecked cast: the extra must hold a serializable List of ResponseLive, or the
            // ClassCastException lands in the catch below.
            sharedChannels = (List<ResponseLive>) extras.getSerializable("sharedChannels");

            // Load channel
            channelName = channelsModel.getTitle().toUpperCase();
            channelSelectedSource = channelsModel.getId();
            // Zapping starts from the row LiveScreen saved for the channel it handed over.
            selectedChannelPosition = appPreferences.getFullMenuChannelPosition();

            // Channel indicator
            lblChannelInfo.setText(channelsModel.getTitle().toUpperCase());

            // Load channel
            loadChannel(channelsModel.getId(), extension);
        } catch (Exception e) {
            // Missing extras or a malformed channel land here. The activity then stays open with
            // the progress bar showing and nothing playing.
            e.printStackTrace();
        }
    }

    //Notifier - Package /Category
    @Subscribe
    public void onUserClickPackageMenu(final LiveCategorySelectedEvent event) {
        try {
            // Set data
            appPreferences.setLiveMenuPosition(event.position);
            appPreferences.setLiveMenuPackId(event.liveCatModel.getId());
            appPreferences.setFullMenuChannelPosition(0);
            liveMenuPackIsLoaded = false;

            loadMenuCategory();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Replaces the category menu with the channel list and guide, sized for the wider channel
     * layout.
     */
    private void loadMenuCategory() {
        try {
            // Remove
            if (getFragmentManager().findFragmentByTag("onScreenCategoryFragment") != null) {
                try {
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                            .remove(this.onScreenCategoryFragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Pack state
                liveMenuPackIsLoaded = false;
            }

            // This is the main menu container
            final ViewGroup.LayoutParams lp = containerMenu.getLayoutParams();
            // The division runs first in integer arithmetic, so on a 1920-pixel-wide screen the
            // width is 1920 / 100 = 19, then 19 * 40 = 760 pixels rather than 768.
            lp.width = (getResources().getDisplayMetrics().widthPixels / 100) * 40;
            containerMenu.setLayoutParams(lp);

            // Channel container
            try {
                // replace drops whatever fragment holds containerMenu, including the category
                // menu, before adding the channel list.
                onScreenChannelFragment = new OnScreenChannelFragment();
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .replace(R.id.containerMenu, onScreenChannelFragment, "onScreenChannelFragment")
                        .show(onScreenChannelFragment)
                        .commit();

                // Get epg
                liveEpgFragment = new LiveEpgFragment();
                // Set epg channels
                liveEpgFragment.setChannels(channelsModel);
                // The guide shows channelsModel, which is the channel that was playing when the
                // category was picked.
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .replace(R.id.containerEpg, liveEpgFragment)
                        .show(liveEpgFragment)
                        .commit();
            } catch (Exception e) {

            }

            // Channels loaded
            liveMenuChannelIsLoaded = true;
        } catch (Exception e) {

        }
    }

    // Notifier - Channels/streams
    @Subscribe
    public void onChannelNavigation(final FullScreenChannelSelectedEvent event) {
        // Handles a channel picked in the channel menu. It stores the choice in preferences,
        // updates the label and fields, then restarts playback on the new stream.
        try {
            // Set events
            appPreferences.setFullMenuChannelPosition(event.position);
            // Uses the channel's first category as the pack id. If the categories list is empty,
            // get(0) throws, the outer catch takes over, and the new channel is not loaded.
            appPreferences.setLiveChannelPackId((Integer) event.liveChannelModel.getCategories().get(0));
            appPreferences.setLastChannelSource(event.liveChannelModel.getId());
            appPreferences.setGetLastChannelName(event.liveChannelModel.getTitle().toUpperCase());
            channelsModel = event.liveChannelModel;

            // Channel indicator
            lblChannelInfo.setVisibility(View.VISIBLE);
            lblChannelInfo.setText(event.liveChannelModel.getTitle().toUpperCase());

            // Load new channel
            progressBar.setVisibility(View.VISIBLE);
            channelName = event.liveChannelModel.getTitle().toUpperCase();
            channelSelectedSource = event.liveChannelModel.getId();
            // Later up and down presses continue from the row picked in the menu.
            selectedChannelPosition = event.position;

            new CountDownTimer(3000, 1000) {
                public void onTick(long millisUntilFinished) {

                }
                public void onFinish() {
                }   }.start();
            try {
                // Retrieve data
                releasePlayer();
                loadChannel(event.liveChannelModel.getId(), extension);
                channelsModel = event.liveChannelModel;
                // Reload details fragment
                reloadEpgFragment();
                channelReload = false;
                // Stops any pending menu hide. When the new stream reaches STATE_READY, the
                // listener starts a fresh 10-second countdown.
                channelDetailsFadeoutTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe
    public void onChannelListChanges(final SendChannelOnSelectedCategory event) {
        try {
            this.sharedChannels = event.sharedSelected;
            // Zapping goes on from the playing channel's row. A list without it (another
            // category) is not tied to any index: -1 makes the next channel-up select index 0.
            this.selectedChannelPosition = -1;
            // There is no break, so if the same id appears twice in the list, the last match
            // becomes the position.
            for (int i = 0; i < sharedChannels.size(); i++) {
                if (sharedChannels.get(i).getId() == channelSelectedSource) {
                    this.selectedChannelPosition = i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Channel up
    private void channelUp() {
        try {
            // Read on every press because the list can be swapped by onChannelListChanges between
            // presses.
            liveCollectionSize = sharedChannels.size();
            // The index grows before any bounds check. Past the last entry, get throws and the
            // catch shows the last-channel label and steps back. The size check below only guards
            // the same case again.
            this.channelsModel = this.sharedChannels.get(++this.selectedChannelPosition);

            // If channelPosition is equals  size, it means end
            if (selectedChannelPosition < liveCollectionSize) {
                // Update channel indicator
                lblChannelInfo.setText(this.sharedChannels.get(selectedChannelPosition).getTitle().toUpperCase());
                channelName = this.sharedChannels.get(selectedChannelPosition).getTitle().toUpperCase();
                channelSelectedSource = this.sharedChannels.get(selectedChannelPosition).getId();
                appPreferences.setFullMenuChannelPosition(this.selectedChannelPosition);

                // Update fullChannelPosition
                appPreferences.setFullMenuChannelPosition(this.selectedChannelPosition);
                // Save last source
                appPreferences.setLastChannelSource(this.sharedChannels.get(this.selectedChannelPosition).getId());
                // Save last channel loaded
                appPreferences.setGetLastChannelName(channelName);
                appPreferences.prefsEditor.apply();
                appPreferences.prefsEditor.commit();

                // Load new channel
                loadChannel(sharedChannels.get(selectedChannelPosition).getId(), extension);
            } else {
                // Example: with 5 channels at index 4, the increment gives 5, get(5) throws, and
                // the catch shows this text and restores 4.
                lblChannelInfo.setText("YOU ARE ON  LAST CHANNEL");
            }
        } catch (Exception e) {
            // Channel indicator
            lblChannelInfo.setText("YOU ARE ON  LAST CHANNEL");
            // Stay on the last channel, so the next channel-down goes to the one before it.
            this.selectedChannelPosition--;
        }
    }

    /**
     * Moves to the previous channel. At index 0, get(-1) throws and the catch shows the
     * first-channel label and steps back to 0.
     */
    private void channelDown() {
        try {
            liveCollectionSize = sharedChannels.size();
            // From position -1 (playing channel not in the list), the decrement gives -2 and get
            // throws. The catch restores -1, so down does nothing until up selects index 0.
            this.channelsModel = this.sharedChannels.get(--this.selectedChannelPosition);

            if (selectedChannelPosition < liveCollectionSize - 1) {
                // Update channel indicator
                lblChannelInfo.setText(this.sharedChannels.get(selectedChannelPosition).getTitle().toUpperCase());
                channelName = this.sharedChannels.get(selectedChannelPosition).getTitle().toUpperCase();
                channelSelectedSource = this.sharedChannels.get(selectedChannelPosition).getId();

                // Update fullChannelPosition
                appPreferences.setFullMenuChannelPosition(this.selectedChannelPosition);
                appPreferences.setFullMenuChannelPosition(this.selectedChannelPosition);

                // Save last source
                appPreferences.setLastChannelSource(this.sharedChannels.get(this.selectedChannelPosition).getId());
                appPreferences.setGetLastChannelName(channelName);

                appPreferences.prefsEditor.apply();

                appPreferences.prefsEditor.commit();

                // Load new channel
                loadChannel(sharedChannels.get(selectedChannelPosition).getId(), extension);
            } else {
                lblChannelInfo.setText("YOU ARE ON  FIRST CHANNEL");
            }
        } catch (Exception e) {
            // Channel indicator
            lblChannelInfo.setText("YOU ARE ON  FIRST CHANNEL");
            // Stay on the first channel, so the next channel-up goes to the one after it.
            this.selectedChannelPosition++;
        }
    }

    /**
     * Swaps a new guide fragment for the current channelsModel into containerEpg. Used after a
     * channel is chosen from the menu.
     */
    private void reloadEpgFragment() {
        try {
            // Get epg
            liveEpgFragment = new LiveEpgFragment();

            // Set epg channels
            liveEpgFragment.setChannels(channelsModel);

            getFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerEpg, liveEpgFragment)
                    .show(liveEpgFragment)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the channel list at 40% of the screen width, plus the guide. Callers in
     * dispatchKeyEvent start the fade-out timer right after this call.
     */
    public void showChannelMenu() {
        try {
            // This is the main menu container
            final ViewGroup.LayoutParams lp = containerMenu.getLayoutParams();
            lp.width = (getResources().getDisplayMetrics().widthPixels / 100) * 40;
            containerMenu.setLayoutParams(lp);
            menuVisible = true;

            // Timer
            channelDetailsFadeoutTimer.cancel();

            // Channel container
            onScreenChannelFragment = new OnScreenChannelFragment();
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerMenu, onScreenChannelFragment)
                    .show(onScreenChannelFragment)
                    .commit();
            // Epg state
            liveMenuChannelIsLoaded = true;

            // Get epg
            liveEpgFragment = new LiveEpgFragment();
            // Set epg channels
            liveEpgFragment.setChannels(channelsModel);
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerEpg, liveEpgFragment)
                    .show(liveEpgFragment)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows only the guide, then removes it again after 6 seconds with its own countdown. The
     * 10-second fade-out timer is also restarted.
     */
    public void showEpgOnUp() {
        try {
            // Epg state
            liveMenuChannelIsLoaded = true;

            // Get epg
            liveEpgFragment = new LiveEpgFragment();
            // Set epg channels
            liveEpgFragment.setChannels(channelsModel);
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerEpg, liveEpgFragment)
                    .show(liveEpgFragment)
                    .commit();

            // Setup initial channel details fadeout countdown
            initChannelDetailsFadeoutTimer();

            // Countdown to hide the epg again
            new CountDownTimer(6000, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                // Runs on the main thread, because the CountDownTimer was started from it. The
                // fragment removal therefore happens there.
                public void onFinish() {
                    try {
                        getFragmentManager().beginTransaction()
                                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                                .hide(liveEpgFragment)
                                .remove(liveEpgFragment)
                                .commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }}.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the guide and channel list and clears the channel-menu flag. The fade-out TimerTask
     * calls it through runOnUiThread.
     */
    public void hideChannelMenu() {
        try {
            // Hide epg
            menuVisible = false;
            // When the channel menu is not loaded, nothing is removed. Only menuVisible is
            // cleared.
            if (liveMenuChannelIsLoaded) {
                //Hide epg
                try {
                    // Each removal has its own try, so a failure removing the guide still lets the
                    // channel list be removed.
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                            .hide(this.liveEpgFragment)
                            .remove(liveEpgFragment)
                            .commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Hide fragment
                try {
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                            .hide(this.onScreenChannelFragment)
                            .remove(onScreenChannelFragment)
                            .commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Channels menu
                liveMenuChannelIsLoaded = false;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Opens the narrower category menu in containerMenu. Replacing the container removes any
     * channel list shown there.
     */
    public void showPackageMenu() {
        try {
            // This is the main menu container
            final ViewGroup.LayoutParams lp = containerMenu.getLayoutParams();
            // Integer math as in the channel menu: on a 1920-pixel screen, 1920 / 100 = 19, then
            // 19 * 25 = 475 pixels.
            lp.width = (getResources().getDisplayMetrics().widthPixels / 100) * 25;
            containerMenu.setLayoutParams(lp);

            // Package container
            onScreenCategoryFragment = new OnScreenCategoryFragment();
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerMenu, onScreenCategoryFragment, "onScreenCategoryFragment")
                    .show(onScreenCategoryFragment)
                    .commit();

            // Epg check
            if (getFragmentManager().findFragmentByTag("liveEpgFragment") != null) {
                try {
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                            .remove(liveEpgFragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Pack state
            liveMenuPackIsLoaded = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the category menu if a fragment with its tag is attached. The flag is cleared either
     * way.
     */
    public void hidePackageMenu() {
        try {
            // Remove
            if (getFragmentManager().findFragmentByTag("onScreenCategoryFragment") != null) {
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .remove(onScreenCategoryFragment)
                        .commit();
            }

            // Pack state
            liveMenuPackIsLoaded = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Detect user scrolling
    private void detectUserScrolling(boolean status) {
        // Each arrow press while a menu is open pushes the automatic hide back to 10 seconds after
        // the latest press.
        try {
            userScrolls = status;
            //Reset channle details countdown if user scrolls
            channelDetailsFadeoutTimer.cancel();
            initChannelDetailsFadeoutTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Channel details fadeout countdown timer and then hide the details
    public void initChannelDetailsFadeoutTimer() {
        try {
            // Stop details fadeout countdown timer
            channelDetailsFadeoutTimer.cancel();

            // Restart timer
            channelDetailsFadeoutTimer = new Timer();
            // Fires once, 10000 ms after scheduling, and hides the channel menu and guide.
            channelDetailsFadeoutTimer.schedule(new TimerTask() {
                @Override
                public void run() {

                    // TimerTask.run executes on the Timer's own background thread, so the menu is
                    // hidden on the main thread.
                    runOnUiThread(() -> hideChannelMenu());
                }
            }, 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Load channel
    private void loadChannel(Integer streamId, String extension) {
        // Shows an indeterminate spinner, builds the stream address for streamId, and hands it to
        // initializePlayer. The player's listener changes the spinner once playback state is
        // known.
        try {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
            new DefaultBandwidthMeter();
            DefaultBandwidthMeter bandwidthMeter1 = new DefaultBandwidthMeter();
            // Arguments are user agent, no transfer listener, 8000 ms connect timeout, 8000 ms
            // read timeout, and cross-protocol redirects allowed. For example, an http address
            // that redirects to https is followed.
            defaultHttpDataSourceFactory = new DefaultHttpDataSourceFactory(CustomUserAgent
                    .getUserAgent(this.mContext, "ZENVIRIO"), null, 8000, 8000, true);
            mediaDataSourceFactory = new DefaultDataSourceFactory(this.mContext,CustomUserAgent
                    .getUserAgent(this.mContext, "ZENVIRIO"), bandwidthMeter1);
            // For stream id 42 with HLS, the path ends in live/ then the username, the password,
            // and 42.m3u8.
            Uri uri = Uri.parse(AppEndpoint.serverApi+"live/"+appPreferences.getXusername()+"/"+
                    appPreferences.getXpassword()+"/"+streamId+extension);

            // Initialize player
            initializePlayer(uri,streamType);
            // The stream url carries the credentials, so only the stream is logged
            Log.i("ApplicationService", "NAV LIVE  PLAYER SOURCE "+streamId+extension);
        } catch (Exception e) {
            // Channel indicator
            lblChannelInfo.setVisibility(View.VISIBLE);
            lblChannelInfo.setText(R.string.ErrorMovie);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Reuses the player while it is non-null. Each call still prepares the given source; the
     * listener is added only to a new player. Idle and error states release the player and call
     * loadChannel again for channelSelectedSource, so playback retries without user action.
     */
    private void initializePlayer(Uri uri, Integer streamType) {
        try {
            // Captured before the player is created, so the listener below is attached once per
            // player instance and not on every channel change.
            boolean newPlayer = player == null;
            if (player == null) {
                // Prefers extension renderers over the platform decoders when both can play a
                // format.
                RenderersFactory renderersFactory = new DefaultRenderersFactory(mContext, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                player = new SimpleExoPlayer.Builder(this, renderersFactory).build();
                simpleExoPlayerView.setPlayer(player);
                player.setPlayWhenReady(playWhenReady);
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
                // FILL here replaces the FIT mode set in onCreate once the first player exists,
                // stretching video to the whole view.
                simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            }
            MediaSource mediaSource;

            // this is for channel
            if (streamType==1) {
                mediaSource = buildMediaSource(uri);
            } else {
                mediaSource = new ExtractorMediaSource.Factory(defaultHttpDataSourceFactory)
                        .createMediaSource(uri);
            }
            // Prepare the content
            player.prepare(mediaSource, true, true);

            // Event listener
            if (newPlayer) player.addListener(new Player.EventListener() {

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
                    // Spinner, label and view visibility follow the player state. Idle retries the
                    // stream, and ended stops without retrying.
                    switch (playbackState) {
                        case Player.STATE_BUFFERING:
                            // Stream is buffering
                            progressBar.setVisibility(View.VISIBLE);
                            lblChannelInfo.setVisibility(View.VISIBLE);
                            // Channel indicator
                            lblChannelInfo.setText(channelName);
                            break;
                        case Player.STATE_IDLE:
                            progressBar.setVisibility(View.VISIBLE);
                            lblChannelInfo.setText(channelName);
                            // Releasing and reloading builds a new player with its own listener,
                            // so playback retries every time the player goes idle.
                            releasePlayer();
                            loadChannel(channelSelectedSource, extension);
                            break;
                        case Player.STATE_ENDED:
                            // Channel indicator
                            simpleExoPlayerView.setVisibility(View.INVISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            lblChannelInfo.setVisibility(View.VISIBLE);
                            lblChannelInfo.setText("CHANNEL ENDED");
                            // Release
                            releasePlayer();
                            break;
                        case Player.STATE_READY:
                            simpleExoPlayerView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            lblChannelInfo.setVisibility(View.INVISIBLE);
                            // Reaching READY starts the countdown that hides any open menu after
                            // 10 seconds.
                            if (!channelReload) {
                                // Setup initial channel details fadeout countdown
                                initChannelDetailsFadeoutTimer();
                            }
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
                    progressBar.setVisibility(View.INVISIBLE);
                    simpleExoPlayerView.setVisibility(View.INVISIBLE);
                    lblChannelInfo.setVisibility(View.VISIBLE);
                    lblChannelInfo.setText("TRY TO RELOAD");
                    // Retries the same channel with a new player. A stream that keeps failing is
                    // retried over and over, with this label shown in between.
                    releasePlayer();
                    loadChannel(channelSelectedSource, extension);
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
        } catch (Exception e) {}
    }

    // HLs player
    private MediaSource buildMediaSource(Uri uri) {
        // Uses the HTTP factory from loadChannel, so HLS playlists and segments share its timeouts
        // and user agent.
        return new HlsMediaSource.Factory(defaultHttpDataSourceFactory).createMediaSource(uri);
    }

    // Release player
    private void releasePlayer() {

        try {
            // Stops playback before freeing the player's resources. Setting the field to null
            // makes the next initializePlayer build a new one. Calling this again with no player
            // does nothing.
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        } catch (Exception e) {}
    }

    // OnStart events
    @Override
    protected void onStart() {
        super.onStart();
        // onStop unregisters, and onStart runs again after each stop, so registration is renewed
        // here without being done twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    // OnPause events
    @Override
    public void onPause() {
        // Playback stops whenever the activity loses the foreground. onResume loads the channel
        // that was playing again.
        super.onPause();
        // Must be read before releasePlayer nulls the field. Otherwise onResume could never tell
        // whether something was playing.
        resumeChannel = player != null;
        // Release player
        releasePlayer();
    }

    //  On resume
    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before reloading, so each pause leads to at most one reload.
        if (resumeChannel) {
            resumeChannel = false;
            loadChannel(channelSelectedSource, extension);
        }
    }

    // onStop events
    @Override
    protected void onStop() {
        super.onStop();
        // Release player
        releasePlayer();
        // Unregister events
        EventBus.getDefault().unregister(this);

        // Stop timer
        try {
            // Prevents a pending hide from running while the activity is not visible.
            channelDetailsFadeoutTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Destory events
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release player
        releasePlayer();

        // unregister events
        EventBus.getDefault().unregister(this);

        try {
            channelDetailsFadeoutTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Remote management
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Decides per key whether it opens or closes a menu, switches channels, or returns to the
        // channel list. Keys not handled here go to the default dispatch.
        int pressedKey = event.getKeyCode();


        // Center button
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && (pressedKey == KeyEvent.KEYCODE_DPAD_CENTER)
                && liveMenuPackIsLoaded == false
                && liveMenuChannelIsLoaded == false) {

            // open package fragment
            this.channelDetailsFadeoutTimer.cancel();
            showPackageMenu();
            return true;
        }

        // Detect menu is open
        if ((pressedKey == KeyEvent.KEYCODE_DPAD_UP
                || pressedKey == KeyEvent.KEYCODE_DPAD_DOWN
                || pressedKey == KeyEvent.KEYCODE_DPAD_LEFT
                || pressedKey == KeyEvent.KEYCODE_DPAD_RIGHT)) {

            // User scrolls
            if (liveMenuChannelIsLoaded == false && liveMenuPackIsLoaded == false) {
                // Remote switches channels when no menu is open
                enableRemote = true;
            } else {
                // Keep menu open
                detectUserScrolling(true);
                // Remote functions
                enableRemote = false;
            }
        }


        // Left button
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_UP && liveMenuChannelIsLoaded == false) {
            if (liveMenuPackIsLoaded) {
                // Pack
                hidePackageMenu();
            } else {
                // Call menu
                showChannelMenu();
                initChannelDetailsFadeoutTimer();
            }
        }

        // Menu button
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP) {
            if (liveMenuChannelIsLoaded || liveMenuPackIsLoaded) {
                // hide channels
                hideChannelMenu();
                // hide packs
                hidePackageMenu();
            } else {
                // Call menu
                showChannelMenu();
                initChannelDetailsFadeoutTimer();
            }
        }

        // channel up
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                if (enableRemote) {
                    channelUp();
                }
            }
            // channel down
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (enableRemote) {
                    channelDown();
                }
            }
        }

        // Return button
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                try {

                    // Release payer
                    releasePlayer();
                    // Kill timer
                    channelDetailsFadeoutTimer.cancel();
                    // Start calling activity
                    Intent navFavScreen = new Intent(getBaseContext(), LiveScreen.class);
                    // NEW_TASK with CLEAR_TASK starts LiveScreen as the root of a fresh task,
                    // clearing this activity's task instead of stacking on top of it.
                    navFavScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(navFavScreen);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        // Arrows and other keys also reach the window here, which moves focus inside any open menu
        // fragment.
        return super.dispatchKeyEvent(event);
    }

}
