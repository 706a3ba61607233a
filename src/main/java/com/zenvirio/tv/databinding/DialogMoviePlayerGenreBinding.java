/*
 * Holds typed references to the views of the dialog_movie_player_genre layout, so callers reach
 * the backdrop, buttons, labels, player and progress bar without repeated lookups. Both inflate
 * overloads expand the layout and hand its root to bind. bind looks up each of the 27 required
 * children by ID in a fixed order. Only when all 27 are found does it pass them, with the root, to
 * the private constructor, which just stores them. The result is immutable, and getRoot returns
 * the ConstraintLayout that the caller places in a window or container.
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

/**
 * Implements ViewBinding so getRoot can serve as the single entry to the tree. The layout's root
 * must be a ConstraintLayout, because bind casts the root to that type.
 */
public final class DialogMoviePlayerGenreBinding implements ViewBinding {
  /**
   * Kept private, so getRoot is the only way to reach the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backdropImage;

  @NonNull
  public final Button btnAddToList;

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
   * A SubtitleView of its own, separate from playerView, so both must exist in the layout for bind
   * to succeed.
   */
  @NonNull
  public final SubtitleView exoSubtitle;

  @NonNull
  public final FrameLayout frameMask;

  /**
   * The guidelines only position other views, but bind still requires each one, so removing any
   * guideline from the layout makes bind throw.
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

  /**
   * Bound from R.id.player_view, so this field name does not match its resource ID; renaming
   * either one means updating the lookup in bind.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it only stores references and does no layout work.
   */
  private DialogMoviePlayerGenreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull Button btnAddToList, @NonNull ImageView btnBack,
      @NonNull Button btnPlayFromStart, @NonNull Button btnPlaySeries,
      @NonNull Button btnSendReport, @NonNull Button btnWatchTrailer,
      @NonNull SubtitleView exoSubtitle, @NonNull FrameLayout frameMask,
      @NonNull Guideline guideline14, @NonNull Guideline guideline15,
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
  public static DialogMoviePlayerGenreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to turn into
    // LayoutParams, and nothing is attached; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoviePlayerGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the root rather than the
    // parent. Passing parent still gives the root LayoutParams that suit that container.
    View root = inflater.inflate(R.layout.dialog_movie_player_genre, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because the next line
    // dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups see the same subtree whether or not the root was
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogMoviePlayerGenreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup leaves this labeled block early, while id still holds the ID that failed.
    // For example, if lblCast is absent, id equals R.id.lblCast when control reaches the error
    // code below.
    missingId: {
      id = R.id.backdropImage;
      // findViewById checks the root and its descendants and returns the first match. If an ID
      // appears twice in the tree, the first view found is the one bound.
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

      // The only lookup whose ID is snake_case instead of matching the field name.
      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeeded. If the root is not a ConstraintLayout, this
      // cast throws ClassCastException even though every child was found.
      return new DialogMoviePlayerGenreBinding((ConstraintLayout) rootView, backdropImage,
          btnAddToList, btnBack, btnPlayFromStart, btnPlaySeries, btnSendReport, btnWatchTrailer,
          exoSubtitle, frameMask, guideline14, guideline15, guideline16, guideline17, guideline48,
          guideline87, lblCast, lblCcv2, lblDuration, lblGenre, lblImdb, lblInfo, lblMovieError,
          lblMoviePlot, lblMovieTitle, lblRates, playerView, progressBar);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view (e.g. ending in id/lblCast) rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown instead of returned, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
