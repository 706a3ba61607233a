/*
 * Plays a series trailer from a YouTube link in a full-screen dialog, with the series details laid
 * over a backdrop as the fallback view. setTrailers must be called before the view is created,
 * because onViewCreated reads the model at once to fill the labels, keeps them hidden, starts the
 * image loads and calls extractYoutubeUrl. The extraction callback picks one stream URL and passes
 * it to prepareVideoTrailer, which builds the HTTP data source factory and then calls
 * initializePlayer. The player's listener switches between the playing video and the details view.
 * The player field is the shared state: it stays null until a player is built, and releasePlayer
 * resets it to null on end, error, detach and destroy.
 */
package com.zenvirio.tv.series.fragment;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.CustomUserAgent;
import com.zenvirio.tv.custom.VibrantUtils;
import com.zenvirio.tv.trailer.TrailerModel;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import java.util.Arrays;
import java.util.List;

/**
 * The details views and the player share one layout. The details start INVISIBLE and become
 * VISIBLE when no trailer plays (no usable stream, a failure, or the end of playback). They go
 * INVISIBLE again once the player reports READY.
 */
public class TrailerSeriesFragment extends DialogFragment {

    private static final String TAG = TrailerSeriesFragment.class.getSimpleName();
    private TextView lblMovieTitle;
    private TextView lblMovieGenre;
    private TextView lblImdb;
    private TextView lblMovieTime;
    private TextView lblMovieYear;
    private TextView lblMoviePlot;
    private TextView lblCast;
    private TextView lblDirector;
    private ProgressBar progressBar;

    /**
     * Set by setTrailers. onViewCreated dereferences it inside its try, so a null model throws
     * there, the catch only prints the trace, and no extraction starts.
     */
    private TrailerModel trailerModel;
    /**
     * Copied from the model just before extraction and handed to the extractor unchanged.
     */
    private String mYoutubeLink;
    public ImageView imageBorder;
    public TextView exoTitlePrograms;
    private TextView lblError;
    /**
     * Base context of the hosting activity, assigned in onCreateView. Glide, the extractor and the
     * player are all created with it, so it must be set before onViewCreated runs.
     */
    private Context mContext;
    public ImageView posterMovie;
    public ImageView posterSmall;
    public ImageView btnBackRemote;
    /**
     * Stays null until initializePlayer builds it. The extraction callback reads it to decide
     * whether the details fallback must be shown.
     */
    private SimpleExoPlayer player;
    /**
     * With this set to true, playback starts on its own as soon as enough data is buffered.
     */
    private final boolean playWhenReady = true;
    private PlayerView simpleExoPlayerView;
    private DataSource.Factory mediaDataSourceFactory;
    private DefaultTrackSelector trackSelector;
    private AppPreferences appPreferences;
    Integer streamType = 0;
    private ColorStateList list;
    private BandwidthMeter bandwidthMeter;
    private DefaultTimeBar defaultTimeBar;
    /**
     * Built in prepareVideoTrailer. initializePlayer and buildMediaSource read it, so
     * prepareVideoTrailer has to run before either of them.
     */
    DefaultHttpDataSourceFactory httpDataSourceFactory;

    /**
     * Only stores the reference. Call it before the dialog is shown, because nothing reads the
     * model again after onViewCreated.
     */
    public void setTrailers(TrailerModel movieModel) {
        this.trailerModel = movieModel;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container , @Nullable Bundle savedInstanceState) {

        // getActivity() must be non-null here. The base context of the activity is kept rather
        // than the activity itself.
        appPreferences = new AppPreferences(getActivity().getBaseContext());
        mContext = getActivity().getBaseContext();
        // A black window background keeps anything behind the dialog from showing around the
        // layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        // attachToRoot is false because the DialogFragment adds the returned view itself.
        View view = inflater.inflate(R.layout.trailer_fragment_player_series, container, false);
        return view;
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view must be focusable and hold focus so that remote key presses reach the key
        // listener below.
        view.setFocusable(true);
        view.requestFocus();
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back dismisses the dialog. Every branch returns false, so no key is consumed and
                // default handling still runs.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return false;
                } else if (player != null){
                    // Any other key, while a player exists, brings the playback controls back on
                    // screen.
                    simpleExoPlayerView.showController();
                    return false;
                } else {
                    return false;
                }
            }
        });
        // All lookups and setup share one try. The first exception skips every later step,
        // including the extraction, and only prints the trace.
        try {
            lblError = view.findViewById(R.id.lblErrorTrailer);
            lblError.setVisibility(View.INVISIBLE);
            progressBar = view.findViewById(R.id.progresBarTrailer);
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.INVISIBLE);
            simpleExoPlayerView = view.findViewById(R.id.player_view);
            imageBorder = view.findViewById(R.id.imageBorder);
            btnBackRemote = view.findViewById(R.id.btnBackRemote);
            btnBackRemote.setVisibility(View.INVISIBLE);
            posterMovie = view.findViewById(R.id.posterMovie);
            posterMovie.setVisibility(View.INVISIBLE);
            posterSmall = view.findViewById(R.id.posterSmall);
            posterSmall.setVisibility(View.INVISIBLE);
            lblMovieTitle = view.findViewById(R.id.lblMovieTitle);
            lblMovieTitle.setTypeface(AppUtils.setTypeAgencyBold(mContext),Typeface.BOLD);
            // Titles shorter than 20 characters get 0.3 em letter spacing. A 12-character title is
            // spaced out, while a 25-character one keeps the default.
            if(trailerModel.getMovieName().length()< 20) {
                lblMovieTitle.setLetterSpacing(0.3f);
            }
            lblMovieTitle.setText("" + trailerModel.getMovieName().toUpperCase());
            // Marquee scrolling needs a single line and a selected view. A repeat limit of -1
            // makes it scroll without end.
            lblMovieTitle.setSingleLine(); lblMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE); lblMovieTitle.setMarqueeRepeatLimit(-1); lblMovieTitle.setSelected(true);
            lblMovieTitle.setVisibility(View.INVISIBLE);
            lblMovieGenre = view.findViewById(R.id.lblGenre);
            lblMovieGenre.setText("" + trailerModel.getMovieGenre());
            lblMovieGenre.setSingleLine(); lblMovieGenre.setEllipsize(TextUtils.TruncateAt.MARQUEE); lblMovieGenre.setMarqueeRepeatLimit(-1); lblMovieGenre.setSelected(true);
            lblMovieGenre.setVisibility(View.INVISIBLE);
            lblImdb = view.findViewById(R.id.lblImdb);
            lblImdb.setVisibility(View.INVISIBLE);
            // append keeps whatever text the layout already put in the label and adds the rating
            // after it. The cast and director labels below work the same way.
            lblImdb.append("" + trailerModel.getRatings());
            lblMovieTime = view.findViewById(R.id.lblStart);
            // The duration value is followed directly by the word, so a value of 3 gives
            // "3Seasons".
            lblMovieTime.setText(trailerModel.getMovieDuration()+"Seasons");
            lblMovieYear = view.findViewById(R.id.lblYear);
            lblMovieYear.setText(""+ trailerModel.getMovieYear());
            lblMoviePlot = view.findViewById(R.id.lblMoviePlot);
            lblMoviePlot.setText(""+trailerModel.getMovieDescription());
            lblCast = view.findViewById(R.id.lblCast2);
            lblCast.append(trailerModel.getCast());
            lblCast.setVisibility(View.INVISIBLE);
            lblDirector = view.findViewById(R.id.lblDirectors);
            lblDirector.append(trailerModel.getDirector());
            lblDirector.setVisibility(View.INVISIBLE);


            // The time bar is looked up inside the player view, because it belongs to the
            // controller layout and not to the dialog layout.
            defaultTimeBar = simpleExoPlayerView.findViewById(R.id.exo_progress);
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

            // This title sits in the controller, so it shows over the video during playback, while
            // the details title stays hidden.
            exoTitlePrograms = simpleExoPlayerView.findViewById(R.id.playerMovieTitle);
            exoTitlePrograms.setVisibility(View.VISIBLE);
            exoTitlePrograms.setText("" + trailerModel.getMovieName().toUpperCase());
            exoTitlePrograms.setSingleLine(); exoTitlePrograms.setEllipsize(TextUtils.TruncateAt.MARQUEE); exoTitlePrograms.setMarqueeRepeatLimit(-1); exoTitlePrograms.setSelected(true);

            // Glide loads asynchronously into the still-hidden image views, so the images can be
            // ready by the time the fallback appears.
            Glide.with(mContext).load(trailerModel.getMoviePoster()).into(posterSmall);
            Glide.with(mContext).load(trailerModel.getMovieBackdrop()).into(posterMovie);
            // The backdrop is also loaded as a Bitmap. When it arrives, the bitmap and the
            // v3_accent color go to VibrantUtils, and the accent color read back afterwards
            // becomes the title's text color.
            Glide.with(mContext).asBitmap().load(trailerModel.getMovieBackdrop()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    VibrantUtils.setDetailsTextMovie(resource , ContextCompat.getColor(mContext , R.color.v3_accent));
                    list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                    lblMovieTitle.setTextColor(list);
                }
            });



            // The spinner covers the wait for extraction. It is hidden again by the fallback paths
            // or by the player's state changes.
            progressBar.setVisibility(View.VISIBLE);
            simpleExoPlayerView.setVisibility(View.VISIBLE);
            mYoutubeLink = trailerModel.getYoutbeSource();
            extractYoutubeUrl();
        } catch (Exception e){

            e.printStackTrace();
        }
    }

    /**
     * Starts an asynchronous extraction, so this method returns before any URL is known. All later
     * work runs in onExtractionComplete.
     */
    private void extractYoutubeUrl() {

        try {
            // The anonymous subclass holds a reference to this fragment while extraction runs,
            // which is why the lint warning is suppressed.
            @SuppressLint("StaticFieldLeak") YouTubeExtractor mExtractor = new YouTubeExtractor(mContext) {
                @Override
                protected void onExtractionComplete(SparseArray<YtFile> sparseArray, VideoMeta videoMeta) {
                    // A dialog already dismissed builds no player.
                    if (getView() == null) {
                        return;
                    }
                    if (sparseArray != null) {

                        // Formats are tried in this order. The first one that is present and has a
                        // non-empty URL is played, and the rest are skipped. If none qualifies,
                        // nothing is prepared, and the details come back as for a null array.
                        List<Integer> media_format = Arrays.asList(22 , 137 , 18);

                        for (Integer format : media_format) {
                            YtFile ytFile = sparseArray.get(format);
                            if (ytFile != null) {
                                String downloadUrl = ytFile.getUrl();
                                if (downloadUrl == null || downloadUrl.isEmpty()) {
                                    continue;
                                }
                                Uri youtubeUri = Uri.parse(downloadUrl);

                                prepareVideoTrailer(youtubeUri.toString());
                                break;
                            }
                        }


                    }
                    // player is still null when the array was null, when no listed format had a
                    // URL, or when prepareVideoTrailer failed before building one. In each of
                    // these cases the error label and the details are shown and the spinner is
                    // hidden.
                    if (player == null) {
                        lblError.setVisibility(View.VISIBLE);
                        posterSmall.setVisibility(View.VISIBLE);
                        posterMovie.setVisibility(View.VISIBLE);
                        lblMovieTitle.setVisibility(View.VISIBLE);
                        lblMovieGenre.setVisibility(View.VISIBLE);
                        lblMovieTime.setVisibility(View.VISIBLE);
                        lblMovieYear.setVisibility(View.VISIBLE);
                        lblMoviePlot.setVisibility(View.VISIBLE);
                        btnBackRemote.setVisibility(View.VISIBLE);
                        lblCast.setVisibility(View.VISIBLE);
                        lblDirector.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                        lblImdb.setVisibility(View.VISIBLE);
                    }
                }
            };

            // Only a failure in starting the extraction reaches the catch below. Failures during
            // extraction come back through the callback.
            mExtractor.extract(mYoutubeLink, true, false);

        } catch (Exception e){
            // No callback will run after this, so the fallback has to be shown here.
            lblError.setVisibility(View.VISIBLE);
            posterSmall.setVisibility(View.VISIBLE);
            posterMovie.setVisibility(View.VISIBLE);
            lblMovieTitle.setVisibility(View.VISIBLE);
            lblMovieGenre.setVisibility(View.VISIBLE);
            lblMovieTime.setVisibility(View.VISIBLE);
            lblMovieYear.setVisibility(View.VISIBLE);
            lblMoviePlot.setVisibility(View.VISIBLE);
            btnBackRemote.setVisibility(View.VISIBLE);
            lblCast.setVisibility(View.VISIBLE);
            lblDirector.setVisibility(View.VISIBLE);
            lblImdb.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);


        }

    }




    /**
     * Despite the parameter name, streamId carries the full stream URL chosen by the extraction
     * callback. The factories must be built before initializePlayer, which reads
     * httpDataSourceFactory.
     */
    private void prepareVideoTrailer(String streamId) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
            bandwidthMeter = new DefaultBandwidthMeter();
            final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            // The connect and read timeouts are 8000 ms each, so a stalled server leads to a
            // player error after about eight seconds. The final true allows redirects between http
            // and https.
            httpDataSourceFactory = new DefaultHttpDataSourceFactory(CustomUserAgent.getUserAgent(mContext, "ZENVIRIO"), null, 8000, 8000, true);
            mediaDataSourceFactory = new DefaultDataSourceFactory(mContext, CustomUserAgent.getUserAgent(mContext, "ZENVIRIO"), bandwidthMeter);
            Uri stream = Uri.parse(streamId);
            initializePlayer(stream, streamType);
        } catch (Exception e){
            lblError.setVisibility(View.VISIBLE);
            // Unlike the other fallback paths, this one also replaces the error label's text.
            lblError.setText("Something went wrong !");
            posterSmall.setVisibility(View.VISIBLE);
            posterMovie.setVisibility(View.VISIBLE);
            lblMovieTitle.setVisibility(View.VISIBLE);
            lblMovieGenre.setVisibility(View.VISIBLE);
            lblMovieTime.setVisibility(View.VISIBLE);
            lblMovieYear.setVisibility(View.VISIBLE);
            lblMoviePlot.setVisibility(View.VISIBLE);
            btnBackRemote.setVisibility(View.VISIBLE);
            lblCast.setVisibility(View.VISIBLE);
            lblDirector.setVisibility(View.VISIBLE);
            lblImdb.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }

    }
/**
 * The player is built only once. If one already exists, it is reused and just prepared with the
 * new source.
 */
private void initializePlayer(Uri stream, Integer streamType) {
    try {
        if (player == null) {
            // With extension renderers off, only the decoders built into the platform are used.
            RenderersFactory renderersFactory = new DefaultRenderersFactory(mContext, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
            player = new SimpleExoPlayer.Builder(mContext, renderersFactory).build();
            simpleExoPlayerView.setPlayer(player);
            simpleExoPlayerView.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(playWhenReady);
            player.setRepeatMode(Player.REPEAT_MODE_OFF);
            // The view's resize mode and the player's scaling mode are both set for every trailer.
            simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        }
        // A progressive extractor source is used here, not HLS. It fetches through
        // httpDataSourceFactory, so its timeouts and user agent apply.
        MediaSource mediaSource = new ExtractorMediaSource.Factory(httpDataSourceFactory).createMediaSource(stream);
        // Both reset flags are true, so playback starts from the beginning with any earlier state
        // cleared.
        player.prepare(mediaSource, true, true);
        // Only the state-change and error callbacks do anything. Every other callback is an empty
        // override.
        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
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
                    // The spinner shows while buffering and is hidden by the READY, ENDED or IDLE
                    // branches.
                    case Player.STATE_BUFFERING:
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    // At the end the video is hidden and the details come back without the error
                    // label. The player is then released and set to null, so any later playback
                    // needs a fresh initializePlayer call.
                    case Player.STATE_ENDED:
                        simpleExoPlayerView.setVisibility(View.INVISIBLE);
                        lblError.setVisibility(View.INVISIBLE);
                        posterSmall.setVisibility(View.VISIBLE);
                        posterMovie.setVisibility(View.VISIBLE);
                        lblMovieTitle.setVisibility(View.VISIBLE);
                        lblMovieGenre.setVisibility(View.VISIBLE);
                        lblMovieTime.setVisibility(View.VISIBLE);
                        lblMovieYear.setVisibility(View.VISIBLE);
                        lblMoviePlot.setVisibility(View.VISIBLE);
                        btnBackRemote.setVisibility(View.VISIBLE);
                        lblCast.setVisibility(View.VISIBLE);
                        lblDirector.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                        lblImdb.setVisibility(View.VISIBLE);
                        releasePlayer();
                        break;
                    // IDLE only hides the spinner and leaves every other view as it is.
                    case Player.STATE_IDLE:
                        progressBar.setVisibility(View.INVISIBLE);
                        break;
                    // READY hides every details view and the spinner, leaving only the video on
                    // screen.
                    case Player.STATE_READY:
                        simpleExoPlayerView.setVisibility(View.VISIBLE);
                        lblError.setVisibility(View.INVISIBLE);
                        posterSmall.setVisibility(View.INVISIBLE);
                        posterMovie.setVisibility(View.INVISIBLE);
                        lblMovieTitle.setVisibility(View.INVISIBLE);
                        lblMovieGenre.setVisibility(View.INVISIBLE);
                        lblMovieTime.setVisibility(View.INVISIBLE);
                        lblMovieYear.setVisibility(View.INVISIBLE);
                        lblMoviePlot.setVisibility(View.INVISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                        btnBackRemote.setVisibility(View.INVISIBLE);
                        lblCast.setVisibility(View.INVISIBLE);
                        lblDirector.setVisibility(View.INVISIBLE);
                        lblImdb.setVisibility(View.INVISIBLE);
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
                // An error shows the details with the error label and releases the player, so the
                // player field is null afterwards.
                progressBar.setVisibility(View.INVISIBLE);
                simpleExoPlayerView.setVisibility(View.INVISIBLE);
                lblError.setVisibility(View.VISIBLE);
                posterSmall.setVisibility(View.VISIBLE);
                posterMovie.setVisibility(View.VISIBLE);
                lblMovieTitle.setVisibility(View.VISIBLE);
                lblMovieGenre.setVisibility(View.VISIBLE);
                lblMovieTime.setVisibility(View.VISIBLE);
                lblMovieYear.setVisibility(View.VISIBLE);
                lblMoviePlot.setVisibility(View.VISIBLE);
                btnBackRemote.setVisibility(View.VISIBLE);
                lblCast.setVisibility(View.VISIBLE);
                lblDirector.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                lblImdb.setVisibility(View.VISIBLE);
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
    } catch (Exception e) {
        e.printStackTrace();
    }
}

    /**
     * Builds an HLS source from the same factory, so prepareVideoTrailer has to have run first.
     */
    private MediaSource buildMediaSource(Uri uri) {
        return new HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(uri);
    }

    /**
     * The null check makes repeated calls harmless: the second of onDetach and onDestroy does
     * nothing. Setting the field to null marks that no player exists, and any exception from stop
     * or release is swallowed.
     */
    private void releasePlayer() {
        try {
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        } catch(Exception e){}

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing here frees the decoder and network resources, even if playback never reached
        // its end.
        releasePlayer();
    }
    @Override
    public void onDetach() {
        super.onDetach();
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume stretches the dialog window to fill the screen. FILL_PARENT has the same
        // value as MATCH_PARENT.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.height = WindowManager.LayoutParams.FILL_PARENT;
        // getAttributes returns a WindowManager.LayoutParams, so the cast back to that type
        // succeeds.
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
    }


}
