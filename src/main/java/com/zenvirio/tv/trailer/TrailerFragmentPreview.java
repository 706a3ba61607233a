/*
 * Shows a full-screen dialog for one movie: it hides the movie's details, tries to play its
 * YouTube trailer, and falls back to a movie mode of posters and labels when playback can't start,
 * fails or ends. The caller passes a TrailerModel through setTrailers before the view is created;
 * onViewCreated fills the views, loads the posters with Glide and starts extractYoutubeUrl. The
 * extraction callback picks a stream URL for prepareVideoTrailer, which builds the HTTP data
 * source factory that initializePlayer needs to create and prepare the ExoPlayer. The player field
 * is null whenever no player is live; releasePlayer resets it and the callback reads it to choose
 * movie mode.
 */
package com.zenvirio.tv.trailer;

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
import android.util.Log;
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
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import java.util.Arrays;
import java.util.List;

public class TrailerFragmentPreview extends DialogFragment {
    private static final String TAG = TrailerFragmentPreview.class.getSimpleName();
    /**
     * Found inside the player view rather than the dialog layout, so it shows together with the
     * playback controls.
     */
    public TextView exoTitlePrograms;
    //video
    public ImageView btnBackRemote;
    public ImageView imageBorder;
    public ImageView posterMovie, posterSmall;
    DefaultHttpDataSourceFactory httpDataSourceFactory;
    Integer streamType = 0;
    private Context mContext;
    private AppPreferences appPreferences;
    /**
     * Null until initializePlayer builds it and again after releasePlayer; the key listener and
     * the extraction callback both test it for null.
     */
    private SimpleExoPlayer player;
    private PlayerView simpleExoPlayerView;
    private DefaultTrackSelector trackSelector;
    private final boolean playWhenReady = true;
    private ProgressBar progressBar;
    private DefaultTimeBar defaultTimeBar;
    private TrailerModel trailerModel;
    private BandwidthMeter bandwidthMeter;
    private DataSource.Factory mediaDataSourceFactory;
    /**
     * Taken from the model in onViewCreated just before extractYoutubeUrl runs, which passes it to
     * the extractor, so it must be set before that call.
     */
    private String mYoutubeLink;
    private TextView lblImdb, lblMovieTime, lblMovieYear, lblMovieTitle, lblMovieGenre, lblMoviePlot, lblCast, lblDirector, lblError;
    /**
     * Holds the title colour built from the backdrop's accent colour; written only when the
     * backdrop bitmap finishes loading.
     */
    private ColorStateList list;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so the model
     * arrives through setTrailers instead of a constructor argument.
     */
    public TrailerFragmentPreview() {

    }

    /**
     * Must run before the view is created: onViewCreated reads trailerModel, and if it is still
     * null the first call on it throws inside that method's try, so no label text is set and no
     * extraction starts.
     */
    public void setTrailers(TrailerModel movieModel) {
        this.trailerModel = movieModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both the preferences and mContext come from the activity's base context, so getActivity
        // must be non-null here; mContext is later used by Glide, the extractor, the data sources
        // and the player.
        appPreferences = new AppPreferences(getActivity().getBaseContext());
        mContext = getActivity().getBaseContext();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        return inflater.inflate(R.layout.trailer_fragment_player, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focus goes to the root view so it receives remote key events through the listener below.
        view.setFocusable(true);
        view.requestFocus();
        view.setFocusableInTouchMode(true);
        // The listener runs for every key event, down and up alike, since it never checks the
        // action. Back dismisses the dialog; any other key brings up the playback controls when a
        // player exists. It returns false in every case, so the event is not consumed and still
        // reaches other handlers.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                } else if (player != null) {
                    simpleExoPlayerView.showController();
                }

                return false;
            }
        });

        // Any exception in the binding below is only printed; the steps after the failing line are
        // skipped, including the call to extractYoutubeUrl, so the dialog stays with its details
        // hidden.
        try {

            lblError = view.findViewById(R.id.lblErrorTrailer);
            // Most detail views start hidden here and show only in movie mode; duration, year and
            // plot keep the visibility the layout gives them.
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

            //MOVIE TITLE
            lblMovieTitle = view.findViewById(R.id.lblMovieTitle);
            lblMovieTitle.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
            // Short titles get wider letter spacing: a 12-character name gets 0.3 em, while a
            // 25-character name keeps the default. The check uses the name before upper-casing.
            if (trailerModel.getMovieName().length() < 20) {
                lblMovieTitle.setLetterSpacing(0.3f);
            }
            lblMovieTitle.setText("" + trailerModel.getMovieName().toUpperCase());
            // Single line, marquee ellipsizing and the selected state are all needed for the text
            // to scroll; a repeat limit of -1 makes it scroll without end.
            lblMovieTitle.setSingleLine();
            lblMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            lblMovieTitle.setMarqueeRepeatLimit(-1);
            lblMovieTitle.setSelected(true);
            lblMovieTitle.setVisibility(View.INVISIBLE);
            //MOVIE GENRE
            lblMovieGenre = view.findViewById(R.id.lblGenre);
            // Concatenating with an empty string turns the value into text; a null genre would
            // show as the literal word null, and the same holds for duration, year and plot below.
            lblMovieGenre.setText("" + trailerModel.getMovieGenre());
            lblMovieGenre.setSingleLine();
            lblMovieGenre.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            lblMovieGenre.setMarqueeRepeatLimit(-1);
            lblMovieGenre.setSelected(true);
            lblMovieGenre.setVisibility(View.INVISIBLE);
            //IMBD MARKING
            lblImdb = view.findViewById(R.id.lblImdb);
            lblImdb.setVisibility(View.INVISIBLE);
            // append keeps any text the layout already put in this label and adds the rating after
            // it; cast and director below work the same way.
            lblImdb.append("" + trailerModel.getRatings());
            //MOVIE DURATION
            lblMovieTime = view.findViewById(R.id.lblStart);
            lblMovieTime.setText("" + trailerModel.getMovieDuration());
            //MOVIE YEAR
            lblMovieYear = view.findViewById(R.id.lblYear);
            lblMovieYear.setText("" + trailerModel.getMovieYear());
            //MOVIE PLOT
            lblMoviePlot = view.findViewById(R.id.lblMoviePlot);
            lblMoviePlot.setText("" + trailerModel.getMovieDescription());
            //MOVIE CAST
            lblCast = view.findViewById(R.id.lblCast2);
            lblCast.append(trailerModel.getCast());
            lblCast.setVisibility(View.INVISIBLE);
            //MOVIE DIRECTOR
            lblDirector = view.findViewById(R.id.lblDirectors);
            lblDirector.append(trailerModel.getDirector());
            lblDirector.setVisibility(View.INVISIBLE);

            //Time Bar
            defaultTimeBar = simpleExoPlayerView.findViewById(R.id.exo_progress);
            defaultTimeBar.setPlayedColor(Color.parseColor("#b30006"));
            defaultTimeBar.setUnplayedColor(Color.parseColor("#d9d9d9"));
            defaultTimeBar.setScrubberColor(Color.parseColor("#b30006"));
            defaultTimeBar.setOnFocusChangeListener(new TextView.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        defaultTimeBar.setScrubberColor(Color.parseColor("#b30006"));
                    } else {
                        defaultTimeBar.setScrubberColor(Color.parseColor("#b30006"));
                    }
                }
            });

            //Get Titles
            exoTitlePrograms = simpleExoPlayerView.findViewById(R.id.playerMovieTitle);
            // Made visible from the start, unlike lblMovieTitle, so the name shows over the video
            // whenever the controls are up.
            exoTitlePrograms.setVisibility(View.VISIBLE);
            exoTitlePrograms.setText("" + trailerModel.getMovieName().toUpperCase());
            exoTitlePrograms.setSingleLine();
            exoTitlePrograms.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            exoTitlePrograms.setMarqueeRepeatLimit(-1);
            exoTitlePrograms.setSelected(true);
            //Load Small Poster
            Glide.with(mContext)
                    .load(trailerModel.getMoviePoster())
                    .into(posterSmall);
            //Load Bg Poster
            Glide.with(mContext)
                    .load(trailerModel.getMovieBackdrop())
                    .into(posterMovie);
            //Tint the title with the backdrop's accent colour
            Glide
                    .with(mContext)
                    .asBitmap()
                    .load(trailerModel.getMovieBackdrop())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Runs once the backdrop has decoded as a bitmap. VibrantUtils
                            // receives the bitmap and the v3_accent fallback colour first, and
                            // only then is getAccentColor read and applied to lblMovieTitle as a
                            // single-colour state list.
                            VibrantUtils.setDetailsTextMovie(resource, ContextCompat.getColor(mContext, R.color.v3_accent));
                            list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                            lblMovieTitle.setTextColor(list);
                        }
                    });

            // The progress bar stays up from here until movie mode or a player state hides it.
            progressBar.setVisibility(View.VISIBLE);
            simpleExoPlayerView.setVisibility(View.VISIBLE);
            mYoutubeLink = trailerModel.getYoutbeSource();
            Log.i("ApplicationService", "YOUTUBE TRAILER " + mYoutubeLink);
            appPreferences.getLanguage().equals("eng");
            // The chosen URL arrives later in onExtractionComplete, not as a result of this call.
            extractYoutubeUrl();
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Builds an anonymous YouTubeExtractor whose callback picks a stream and hands it to
     * prepareVideoTrailer, then starts it with mYoutubeLink. The catch covers only exceptions
     * thrown while creating or starting the extractor; errors inside the callback, which runs
     * later, are not caught here.
     */
    private void extractYoutubeUrl() {
        try {
            @SuppressLint("StaticFieldLeak") YouTubeExtractor mExtractor = new YouTubeExtractor(mContext) {

                @Override
                protected void onExtractionComplete(SparseArray<YtFile> sparseArray, VideoMeta videoMeta) {
                    // A dialog already dismissed builds no player.
                    if (getView() == null) {
                        return;
                    }
                    // A null array skips the tag loop and falls straight through to the player
                    // check below.
                    if (sparseArray != null) {
                        // Tags are tried in this order. The first one that has a non-empty URL is
                        // played and the loop stops. If none of the three has one, no player is
                        // built and movie mode comes back as for a failed extraction.
                        List<Integer> tags = Arrays.asList(22, 137, 18);
                        // Example: an array holding entries for 137 and 18 but not 22 skips 22,
                        // plays 137 and never reaches 18; an entry whose URL is null or empty is
                        // passed over like a missing one.
                        for (Integer tag : tags) {
                            YtFile ytFile = sparseArray.get(tag);
                            if (ytFile != null) {
                                String downloadUrl = ytFile.getUrl();
                                if (downloadUrl != null && !downloadUrl.isEmpty()) {
                                    // The URL is parsed and turned back into a string here, and
                                    // prepareVideoTrailer parses it again before building the
                                    // media source.
                                    Uri youtubeUri = Uri.parse(downloadUrl);
                                    prepareVideoTrailer(youtubeUri.toString());
                                    break;
                                }
                            }
                        }
                    }
                    // player is still null when the array was null, no tag had a usable URL, or
                    // building failed before the player existed; if prepareVideoTrailer's catch
                    // already showed movie mode, this repeats the same visibility changes.
                    if (player == null) {
                        Log.i("ApplicationService", " NOT VALID LINK");
                        // Here the error label keeps its layout text, unlike prepareVideoTrailer's
                        // catch, which replaces it.
                        lblError.setVisibility(View.VISIBLE);
                        //Return Movie Mode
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
            mExtractor.extract(mYoutubeLink, true, false);
        } catch (Exception e) {
            // Same movie mode as the callback, reached when the extractor could not be built or
            // started.
            lblError.setVisibility(View.VISIBLE);
            //Return Movie Mode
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
     * Shows the progress bar, builds the data source factories, then hands the parsed URI to
     * initializePlayer. httpDataSourceFactory must be set before that call, since initializePlayer
     * builds its media source from it. initializePlayer catches its own exceptions, so the catch
     * here sees only failures in the steps before it.
     */
    private void prepareVideoTrailer(String streamTraile) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
            bandwidthMeter = new DefaultBandwidthMeter();
            DefaultBandwidthMeter bandwidthMeter1 = new DefaultBandwidthMeter();
            // HTTP reads use the custom user agent, an 8000 ms connect timeout and an 8000 ms read
            // timeout, and allow redirects that switch between http and https.
            httpDataSourceFactory = new DefaultHttpDataSourceFactory(CustomUserAgent.getUserAgent(mContext, "ZENVIRIO"), null, 8000, 8000, true);
            mediaDataSourceFactory = new DefaultDataSourceFactory(mContext, CustomUserAgent.getUserAgent(mContext, "ZENVIRIO"), bandwidthMeter1);
            Uri urlData = Uri.parse(streamTraile);
            Log.i("ApplicationService", "MUST PLAY" + streamTraile);
            initializePlayer(urlData, streamType);
        } catch (Exception e) {
            //Return Movie Mode
            lblError.setVisibility(View.VISIBLE);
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
     * Creates the player only when none exists, so a repeated call reuses it and just re-prepares
     * it with the new source. The listener decides what the screen shows: ready hides the details,
     * while the end of playback and errors bring movie mode back and release the player.
     */
    private void initializePlayer(Uri videoUrl, Integer streamType) {
        try {
            if (player == null) {
                // Extension renderers are preferred over the platform decoders when both can play
                // a format.
                RenderersFactory renderersFactory = new DefaultRenderersFactory(mContext, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                player = new SimpleExoPlayer.Builder(mContext, renderersFactory).build();
                simpleExoPlayerView.setPlayer(player);
                simpleExoPlayerView.setVisibility(View.VISIBLE);
                // Playback starts on its own once prepared; repeat mode 0 is REPEAT_MODE_OFF, so
                // the trailer plays once and then reaches STATE_ENDED.
                player.setPlayWhenReady(true);
                player.setRepeatMode(0);
                simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            }
            //prepare the player with the source.
            MediaSource mediaSource = new ExtractorMediaSource.Factory(httpDataSourceFactory).createMediaSource(videoUrl);
            player.prepare(mediaSource, true, true);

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
                    // Idle hides only the progress bar; buffering shows it, including any rebuffer
                    // during playback.
                    switch (playbackState) {
                        case Player.STATE_IDLE:
                            progressBar.setVisibility(View.INVISIBLE);
                            break;
                        case Player.STATE_BUFFERING:
                            progressBar.setVisibility(View.VISIBLE);
                            break;
                        // Once ready, the player takes the screen and every movie-mode view, the
                        // error label included, is hidden.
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
                        case Player.STATE_ENDED:
                            // After the single play-through the details come back and the player
                            // is released, which sets the field to null, so a later key press no
                            // longer shows the controller.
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
                    // Any playback error shows movie mode with the error label and releases the
                    // player, leaving the field null.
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
     * Builds an HLS source from httpDataSourceFactory, so it depends on prepareVideoTrailer having
     * set that factory first.
     */
    private MediaSource buildMediaSource(Uri uri) {
        return new HlsMediaSource.Factory(httpDataSourceFactory)
                .createMediaSource(uri);
    }

    /**
     * Stops and releases the player, then clears the field so later calls do nothing; this lets
     * the listener, onDestroy and onDetach all call it without tracking whether it already ran.
     * Exceptions are swallowed.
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
    public void onDestroy() {
        // Releasing here covers a dialog closed while the trailer still plays; if the listener
        // already released it, the call finds null and does nothing.
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onDetach() {
        // A further release point for when the fragment leaves its activity; after onDestroy the
        // field is already null, so this call is a no-op then.
        super.onDetach();
        releasePlayer();
    }

    /**
     * Make the Fullscreen
     */

    @Override
    public void onResume() {
        // The window is widened to fill the screen on each resume, once the dialog exists;
        // Window.getAttributes returns WindowManager.LayoutParams, which the cast below relies on.
        super.onResume();
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
    }

}
