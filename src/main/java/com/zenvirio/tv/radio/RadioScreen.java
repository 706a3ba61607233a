/*
 * Plays radio streams picked in RadioFragment through ExoPlayer, reacting to events that the
 * fragment posts on the default EventBus. onCreate inflates the layout, places the fragment in the
 * container, looks up and hides player controls, and registers for events. A load event updates
 * the status label, and a focus event shows the station name and logo. A click event builds the
 * stream URI and goes through loadRadioStations to initializePlayer. The single SimpleExoPlayer is
 * created on first use and reused until releasePlayer nulls it, and the next click then builds a
 * fresh one. channelName is shared between the event handlers and the buffering state of the
 * player listener.
 */
package com.zenvirio.tv.radio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.CustomUserAgent;
import com.zenvirio.tv.custom.layouts.CustomFrameLayout;
import com.zenvirio.tv.home.HomeScreen;
import com.zenvirio.tv.radio.event.RadioLastRowClickEvent;
import com.zenvirio.tv.radio.event.RadioLastRowFocusEvent;
import com.zenvirio.tv.radio.event.RadioLoadEvent;
import com.zenvirio.tv.radio.fragment.RadioFragment;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RadioScreen extends Activity {

    public static final String TAG = RadioScreen.class.getSimpleName();
    private SimpleExoPlayer player;
    private Player.EventListener playerListener;

    private final boolean playWhenReady = true;
    private PlayerView simpleExoPlayerView;

    private TextView playerMovieTitle;
    private TextView lblError;
    private TextView lblRadioNames;
    public ProgressBar progressBar;
    private ImageButton btnOptions;
    private ImageButton btnReports;
    private ImageButton btnRatio;
    private ImageView imgRadioLogo;
    private DefaultTimeBar defaultTimeBar;
    public CustomFrameLayout leftMenu;
    public CustomFrameLayout movieContainer;

    /**
     * Both factories are rebuilt on every loadRadioStations call; only
     * defaultHttpDataSourceFactory feeds the media sources, so it must be set before
     * initializePlayer runs.
     */
    private DataSource.Factory mediaDataSourceFactory;
    private AppPreferences appPreferences;
    private Context mContext;
    private RadioFragment radioFragment;
    private String channelName;
    private String channelSelectedSource;
    private Integer streamType = 2;


    private DefaultHttpDataSourceFactory defaultHttpDataSourceFactory;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides this screen in from the left as it opens.
        overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
        // Keeps the display awake and hides the status bar while the player screen is shown.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_radio_screen);
        appPreferences = new AppPreferences(getApplicationContext());
        mContext = getApplicationContext();
        // Any exception while looking up views aborts the remaining setup, including EventBus
        // registration; onStart registers later if this has not happened.
        try {
            // SCREEN CONTROLS
            lblError = (TextView) findViewById(R.id.lblHomeInfo);
            movieContainer = (CustomFrameLayout) findViewById(R.id.moviesContainer);
            lblRadioNames = (TextView) findViewById(R.id.lblRadioNames);
            imgRadioLogo = (ImageView) findViewById(R.id.imgRadioLogo);


            radioFragment = new RadioFragment();
            // The fragment fills moviesContainer and posts the load, focus and click events
            // handled below.
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in,
                            android.R.animator.fade_out)
                    .replace(R.id.moviesContainer,radioFragment)
                    .commit();

            // PLAYER CONTROLS
            progressBar = (ProgressBar) findViewById(R.id.progressBar8);
            progressBar.setVisibility(View.INVISIBLE);
            simpleExoPlayerView = (PlayerView) findViewById(R.id.player_view);
            playerMovieTitle = (TextView) simpleExoPlayerView.findViewById(R.id.playerMovieTitle);
            playerMovieTitle.setSingleLine();
            playerMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);

            btnOptions = (ImageButton) simpleExoPlayerView.findViewById(R.id.btnOptions);
            // The options, reports and ratio buttons in the player layout stay hidden on this
            // screen.
            btnOptions.setVisibility(View.INVISIBLE);
            btnReports = (ImageButton) simpleExoPlayerView.findViewById(R.id.btnReports);
            btnReports.setVisibility(View.INVISIBLE);
            btnRatio = (ImageButton) simpleExoPlayerView.findViewById(R.id.btnRatio);
            btnRatio.setVisibility(View.INVISIBLE);

            defaultTimeBar = (DefaultTimeBar) simpleExoPlayerView.findViewById(R.id.exo_progress);
            // Played and scrubber parts share one color, and the focus listener sets the scrubber
            // to that same color in both branches, so focus brings no visible change.
            defaultTimeBar.setPlayedColor(Color.parseColor("#b30006"));
            defaultTimeBar.setUnplayedColor(Color.parseColor("#d9d9d9"));
            defaultTimeBar.setScrubberColor(Color.parseColor("#b30006"));
            defaultTimeBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        defaultTimeBar.setScrubberColor(Color.parseColor("#b30006"));
                    } else {
                        defaultTimeBar.setScrubberColor(Color.parseColor("#b30006"));
                    }
                }
            });




            // REGISTER LISTENER
            EventBus.getDefault().register(this);

        } catch (Exception e){
            Log.i("ApplicationService","ERROR"+e.getMessage());
        }
    }

    @Subscribe
    public void onLoadRadioFragment(RadioLoadEvent event) {
        try {
            Log.i("ApplicationService","RADIO"+event.message);
            lblError.setText(event.message);
            if(event.loaded){
                lblError.setText("");
                if(!event.message.equals("done")){
                    lblError.setText(event.message);
                }
            }
        } catch (Exception e){
            Log.i(TAG,"ERROR"+e.getMessage());
        }
    }

    @Subscribe
    public void onFocusRadio(RadioLastRowFocusEvent event) {
        try {
            lblRadioNames.setText(event.radioModel.getTitle());
            lblError.setText("");
            channelName = event.radioModel.getTitle();
            Glide.with(mContext).load(event.radioModel.getIcon())
                    .error(R.drawable.no_channel_logo)
                    .override(80, 40)
                    .fitCenter()
                    .into(imgRadioLogo);
        } catch (Exception e){
            Log.i("ApplicationService","ERROR"+e.getMessage());
        }
    }

    @Subscribe
    public void onClickRadio(RadioLastRowClickEvent event) {
        try {
            Log.i("ApplicationService","play  radio");
            channelSelectedSource = String.valueOf(event.radioModel.getId());
            loadRadioStations(String.valueOf(event.radioModel.getId()));
            channelName = event.radioModel.getTitle().toUpperCase();
            playerMovieTitle.setText(event.radioModel.getTitle().toUpperCase());
        } catch (Exception e){
            Log.i(TAG,"ERROR"+e.getMessage());
        }
    }


    /**
     * Shows the loading label and an indeterminate spinner, which the player listener hides on
     * ready, end or error.
     */
    private void loadRadioStations(String radioSource){
        try {

            lblError.setText("LOADING RADIO STATION...");
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);

            new DefaultBandwidthMeter();
            DefaultBandwidthMeter bandwidthMeter2 = new DefaultBandwidthMeter();

            // The HTTP factory uses 8000 ms connect and read timeouts and allows redirects between
            // http and https.
            defaultHttpDataSourceFactory = new DefaultHttpDataSourceFactory(
                    CustomUserAgent.getUserAgent(mContext, "ZENVIRIO"), null,
                    8000, 8000, true);

            mediaDataSourceFactory = new DefaultDataSourceFactory(mContext,
                    CustomUserAgent.getUserAgent(mContext, "ZENVIRIO"), bandwidthMeter2);

            final String extension = "m3u8";
            // The URI is the server base followed by stored username, password, "play/radio", the
            // station id and "m3u8"; for example id 42 ends in "/play/radio/42/m3u8".
            Uri mp4Uri = Uri.parse(AppEndpoint.serverApi  + appPreferences.getXusername() + "/"+ appPreferences.getXpassword() + "/play/radio/" + radioSource + "/m3u8");
            Log.i("ApplicationService","   " + radioSource);

            if (extension.equals("m3u8")) {
                initializePlayer(mp4Uri, 1);
            }

            else {
                initializePlayer(mp4Uri, 2);
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The player is built only while null and then reused; each call prepares a new source with
     * position and state reset, so a second click replaces the current stream instead of queuing
     * it.
     */
    private void initializePlayer(Uri mp4Uri, int type) {
        try {
            if (player == null) {
                int extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER;

                RenderersFactory renderersFactory = new DefaultRenderersFactory(mContext, extensionRendererMode);
                player = new SimpleExoPlayer.Builder(this, renderersFactory).build();

                simpleExoPlayerView.setPlayer(player);

                player.setPlayWhenReady(true);
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
                simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            }
            MediaSource mediaSource;
            if (type == 1){
                mediaSource = buildMediaSource(mp4Uri);
            } else{
                ExtractorMediaSource.Factory extractorMediaSource = new ExtractorMediaSource.Factory(defaultHttpDataSourceFactory);
                mediaSource = extractorMediaSource.createMediaSource(mp4Uri);
            }

            player.prepare(mediaSource, true, true);
            // The old listener is removed before a new one is added, so repeated clicks never
            // leave several listeners reacting to the same state changes.
            if (playerListener != null) {
                player.removeListener(playerListener);
            }
            player.addListener(playerListener = new Player.EventListener() {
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
                public void onPlayerStateChanged(boolean playWhenReady, int state) {
                    switch (state) {
                        // Buffering shows the spinner and the channel name, ready hides both and
                        // shows the player view, and idle only shows the spinner.
                        case Player.STATE_BUFFERING:
                            // buffering
                            progressBar.setVisibility(View.VISIBLE);
                            lblError.setVisibility(View.VISIBLE);
                            lblError.setText(channelName);
                            break;
                        case Player.STATE_READY:
                            simpleExoPlayerView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            lblError.setVisibility(View.INVISIBLE);
                            break;
                        case Player.STATE_IDLE:
                            progressBar.setVisibility(View.VISIBLE);
                            break;
                        // On end, and on error below, the player is released and nulled, so the
                        // next click goes through the creation branch of initializePlayer again.
                        case Player.STATE_ENDED:
                            simpleExoPlayerView.setVisibility(View.INVISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            lblError.setVisibility(View.VISIBLE);
                            lblError.setText("CHANNEL ENDED");
                            releasePlayer();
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
                    // Any playback error shows "CHANNEL COMING SOON" and tears down the player the
                    // same way as the end state.
                    progressBar.setVisibility(View.INVISIBLE);
                    simpleExoPlayerView.setVisibility(View.INVISIBLE);
                    lblError.setVisibility(View.VISIBLE);
                    lblError.setText("CHANNEL COMING SOON");
                    releasePlayer();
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


        } catch (Exception e){
        }
    }

    /**
     * Wraps the URI as an HLS source read through the shared HTTP factory.
     */
    private MediaSource buildMediaSource(Uri uri) {
        return new HlsMediaSource.Factory(defaultHttpDataSourceFactory).createMediaSource(uri);
    }

    /**
     * Stop, release, then null; the null check makes repeated calls from the listener, onStop and
     * onDestroy harmless.
     */
    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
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
    protected void onStop() {
        // Unregistering here and releasing the player means audio stops once the screen is no
        // longer visible; onStart registers again on return, and a new click rebuilds the player.
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        releasePlayer();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts HomeScreen in a cleared task, then still falls through to the media key
        // checks and to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent navHomeScreen = new Intent(getBaseContext(), HomeScreen.class);
            navHomeScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(navHomeScreen);
        }

        final int key = event.getKeyCode();
        final SimpleExoPlayer mp = player;
        // Pause and play keys act only while a player exists, so they are ignored after the player
        // has been released.
        if (key == KeyEvent.KEYCODE_MEDIA_PAUSE && mp != null) {
            mp.pause();
        }
        if (key == KeyEvent.KEYCODE_MEDIA_PLAY && mp != null) {
            mp.play();
        }



        return super.onKeyDown(keyCode, event);
    }


}
