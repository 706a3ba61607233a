/*
 * Binds the favorite_movies_players layout to typed fields. The layout combines an ExoPlayer
 * PlayerView and SubtitleView with a backdrop image, five Buttons, an ImageView stored as btnBack,
 * a ProgressBar, a FrameLayout, six Guidelines and ten TextViews. inflate produces the tree and
 * delegates to bind, which resolves twenty-seven children by id one after another and builds the
 * binding only if all are present. A missing child stops the sequence and becomes a
 * NullPointerException carrying that child's resource name, so a caller never receives a partly
 * filled binding.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.zenvirio.tv.R;

public final class FavoriteMoviesPlayersBinding implements ViewBinding {
  /**
   * The same ConstraintLayout that bind received, returned unchanged by getRoot. Every other field
   * was found by searching from it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backdropImage;

  @NonNull
  public final Button btnAddToList;

  /**
   * Typed as ImageView, unlike the Button fields around it. The layout view under btnBack must be
   * an ImageView or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnPlayFromStart;

  @NonNull
  public final Button btnPlaySeries;

  @NonNull
  public final Button btnSendReport;

  @NonNull
  public final Button btnWatchTrailer;

  /**
   * Typed with the ExoPlayer UI SubtitleView, so the layout element under exoSubtitle must be that
   * class or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final SubtitleView exoSubtitle;

  @NonNull
  public final FrameLayout frameMask;

  /**
   * Six Guideline fields are required here even though guidelines are layout helpers. Deleting any
   * of them from the layout makes bind throw rather than leave the field null.
   */
  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline48;

  @NonNull
  public final Guideline guideline87;

  @NonNull
  public final TextView lblCast;

  @NonNull
  public final TextView lblCcv2;

  @NonNull
  public final TextView lblDuration;

  @NonNull
  public final TextView lblGenre;

  @NonNull
  public final TextView lblImdb;

  @NonNull
  public final TextView lblInfo;

  @NonNull
  public final TextView lblMovieError;

  @NonNull
  public final TextView lblMoviePlot;

  @NonNull
  public final TextView lblMovieTitle;

  @NonNull
  public final TextView lblRates;

  @NonNull
  public final PlayerView playerView;

  /**
   * Like every field, never null once the binding exists, because bind refuses to construct the
   * object when findViewById returns null.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so the only way to get an instance is through bind, which supplies twenty-seven
   * non-null views plus the root. The body only stores them.
   */
  private FavoriteMoviesPlayersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull Button btnAddToList, @NonNull ImageView btnBack,
      @NonNull Button btnPlayFromStart, @NonNull Button btnPlaySeries, @NonNull Button btnSendReport,
      @NonNull Button btnWatchTrailer, @NonNull SubtitleView exoSubtitle,
      @NonNull FrameLayout frameMask, @NonNull Guideline guideline14, @NonNull Guideline guideline15,
      @NonNull Guideline guideline16, @NonNull Guideline guideline17,
      @NonNull Guideline guideline48, @NonNull Guideline guideline87, @NonNull TextView lblCast,
      @NonNull TextView lblCcv2, @NonNull TextView lblDuration, @NonNull TextView lblGenre,
      @NonNull TextView lblImdb, @NonNull TextView lblInfo, @NonNull TextView lblMovieError,
      @NonNull TextView lblMoviePlot, @NonNull TextView lblMovieTitle, @NonNull TextView lblRates,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backdropImage = backdropImage;
    this.btnAddToList = btnAddToList;
    this.btnBack = btnBack;
    this.btnPlayFromStart = btnPlayFromStart;
    this.btnPlaySeries = btnPlaySeries;
    this.btnSendReport = btnSendReport;
    this.btnWatchTrailer = btnWatchTrailer;
    this.exoSubtitle = exoSubtitle;
    this.frameMask = frameMask;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.guideline48 = guideline48;
    this.guideline87 = guideline87;
    this.lblCast = lblCast;
    this.lblCcv2 = lblCcv2;
    this.lblDuration = lblDuration;
    this.lblGenre = lblGenre;
    this.lblImdb = lblImdb;
    this.lblInfo = lblInfo;
    this.lblMovieError = lblMovieError;
    this.lblMoviePlot = lblMoviePlot;
    this.lblMovieTitle = lblMovieTitle;
    this.lblRates = lblRates;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteMoviesPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // own layout attributes are not turned into parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteMoviesPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. Inflating against parent
    // still gives the root layout parameters fitting that parent, and the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.favorite_movies_players, parent, false);
    if (attachToParent) {
      // Runs only on the true branch. A null parent here throws NullPointerException before bind
      // is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteMoviesPlayersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Lookups run in field order, backdropImage first and progressBar last. When several views are
    // missing, the message names only the earliest one in this list.
    missingId: {
      id = R.id.backdropImage;
      ImageView backdropImage = rootView.findViewById(id);
      if (backdropImage == null) {
        break missingId;
      }

      id = R.id.btnAddToList;
      Button btnAddToList = rootView.findViewById(id);
      if (btnAddToList == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPlayFromStart;
      Button btnPlayFromStart = rootView.findViewById(id);
      if (btnPlayFromStart == null) {
        break missingId;
      }

      id = R.id.btnPlaySeries;
      Button btnPlaySeries = rootView.findViewById(id);
      if (btnPlaySeries == null) {
        break missingId;
      }

      id = R.id.btnSendReport;
      Button btnSendReport = rootView.findViewById(id);
      if (btnSendReport == null) {
        break missingId;
      }

      id = R.id.btnWatchTrailer;
      Button btnWatchTrailer = rootView.findViewById(id);
      if (btnWatchTrailer == null) {
        break missingId;
      }

      id = R.id.exoSubtitle;
      SubtitleView exoSubtitle = rootView.findViewById(id);
      if (exoSubtitle == null) {
        break missingId;
      }

      id = R.id.frameMask;
      FrameLayout frameMask = rootView.findViewById(id);
      if (frameMask == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = rootView.findViewById(id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = rootView.findViewById(id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = rootView.findViewById(id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = rootView.findViewById(id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline48;
      Guideline guideline48 = rootView.findViewById(id);
      if (guideline48 == null) {
        break missingId;
      }

      id = R.id.guideline87;
      Guideline guideline87 = rootView.findViewById(id);
      if (guideline87 == null) {
        break missingId;
      }

      id = R.id.lblCast;
      TextView lblCast = rootView.findViewById(id);
      if (lblCast == null) {
        break missingId;
      }

      id = R.id.lblCcv2;
      TextView lblCcv2 = rootView.findViewById(id);
      if (lblCcv2 == null) {
        break missingId;
      }

      id = R.id.lblDuration;
      TextView lblDuration = rootView.findViewById(id);
      if (lblDuration == null) {
        break missingId;
      }

      id = R.id.lblGenre;
      TextView lblGenre = rootView.findViewById(id);
      if (lblGenre == null) {
        break missingId;
      }

      id = R.id.lblImdb;
      TextView lblImdb = rootView.findViewById(id);
      if (lblImdb == null) {
        break missingId;
      }

      id = R.id.lblInfo;
      TextView lblInfo = rootView.findViewById(id);
      if (lblInfo == null) {
        break missingId;
      }

      id = R.id.lblMovieError;
      TextView lblMovieError = rootView.findViewById(id);
      if (lblMovieError == null) {
        break missingId;
      }

      id = R.id.lblMoviePlot;
      TextView lblMoviePlot = rootView.findViewById(id);
      if (lblMoviePlot == null) {
        break missingId;
      }

      id = R.id.lblMovieTitle;
      TextView lblMovieTitle = rootView.findViewById(id);
      if (lblMovieTitle == null) {
        break missingId;
      }

      id = R.id.lblRates;
      TextView lblRates = rootView.findViewById(id);
      if (lblRates == null) {
        break missingId;
      }

      // Looked up under player_view rather than an id spelled like the field, unlike every other
      // child here. Renaming that id in the layout requires changing this line.
      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // progressBar is the last check. A new required view needs a new block before the return and
      // a matching constructor parameter.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all twenty-seven checks pass. The root cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new FavoriteMoviesPlayersBinding((ConstraintLayout) rootView, backdropImage,
          btnAddToList, btnBack, btnPlayFromStart, btnPlaySeries, btnSendReport, btnWatchTrailer,
          exoSubtitle, frameMask, guideline14, guideline15, guideline16, guideline17, guideline48,
          guideline87, lblCast, lblCcv2, lblDuration, lblGenre, lblImdb, lblInfo, lblMovieError,
          lblMoviePlot, lblMovieTitle, lblRates, playerView, progressBar);
    }
    // Example: in a layout lacking lblMovieError, the twenty-one checks before it pass and id is
    // left as R.id.lblMovieError. The message then ends with that id's package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
