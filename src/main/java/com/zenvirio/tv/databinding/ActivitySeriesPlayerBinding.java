/*
 * Binds the views of the activity_series_player layout, including an ExoPlayer PlayerView and
 * SubtitleView, to public final fields. inflate creates the tree and passes its root to bind. bind
 * resolves each id in a fixed order and builds the binding only when all 18 are found; otherwise
 * it throws, naming the first absent view. The binding only holds view references; it configures
 * no player, listener or visibility.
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

public final class ActivitySeriesPlayerBinding implements ViewBinding {
  /**
   * Root of the tree given to bind; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backdropImage;

  /**
   * Typed as ImageView, not Button, because the lookup in bind assigns the view to an ImageView;
   * the layout must use an ImageView or a subclass for this id.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnPlaySeries;

  @NonNull
  public final SubtitleView exoSubtitle;

  @NonNull
  public final FrameLayout frameMask;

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
  public final TextView lblEpisodeNum;

  @NonNull
  public final TextView lblMovieError;

  @NonNull
  public final TextView lblMoviePlot;

  @NonNull
  public final TextView lblMovieTitle;

  @NonNull
  public final TextView lblPositionEpisode;

  /**
   * Exposed as playerView, but bind looks it up under R.id.player_view, so renaming that id in the
   * layout means changing bind as well.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stores the root and the 18 looked-up views exactly as bind passes them; the constructor is
   * private, so no instance exists with an unchecked field.
   */
  private ActivitySeriesPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull ImageView btnBack, @NonNull Button btnPlaySeries,
      @NonNull SubtitleView exoSubtitle, @NonNull FrameLayout frameMask,
      @NonNull Guideline guideline14, @NonNull Guideline guideline15,
      @NonNull Guideline guideline16, @NonNull Guideline guideline17,
      @NonNull Guideline guideline48, @NonNull Guideline guideline87,
      @NonNull TextView lblEpisodeNum, @NonNull TextView lblMovieError,
      @NonNull TextView lblMoviePlot, @NonNull TextView lblMovieTitle,
      @NonNull TextView lblPositionEpisode, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backdropImage = backdropImage;
    this.btnBack = btnBack;
    this.btnPlaySeries = btnPlaySeries;
    this.exoSubtitle = exoSubtitle;
    this.frameMask = frameMask;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.guideline48 = guideline48;
    this.guideline87 = guideline87;
    this.lblEpisodeNum = lblEpisodeNum;
    this.lblMovieError = lblMovieError;
    this.lblMoviePlot = lblMoviePlot;
    this.lblMovieTitle = lblMovieTitle;
    this.lblPositionEpisode = lblPositionEpisode;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is created without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and the addView below
    // attaches when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_series_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding these ids, whether it came from
   * inflate or from a layout the caller already set.
   */
  @NonNull
  public static ActivitySeriesPlayerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.backdropImage;
      ImageView backdropImage = rootView.findViewById(id);
      if (backdropImage == null) {
        break missingId;
      }

      id = R.id.btnBack;
      // findViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment rather than reaching the missing-view error.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPlaySeries;
      Button btnPlaySeries = rootView.findViewById(id);
      if (btnPlaySeries == null) {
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

      id = R.id.lblEpisodeNum;
      TextView lblEpisodeNum = rootView.findViewById(id);
      if (lblEpisodeNum == null) {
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

      id = R.id.lblPositionEpisode;
      TextView lblPositionEpisode = rootView.findViewById(id);
      if (lblPositionEpisode == null) {
        break missingId;
      }

      // The only lookup whose id name differs from its field name; if the view is absent, the
      // message names player_view, not playerView.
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

      // Reached only when all 18 lookups returned non-null; the cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySeriesPlayerBinding((ConstraintLayout) rootView, backdropImage, btnBack,
          btnPlaySeries, exoSubtitle, frameMask, guideline14, guideline15, guideline16, guideline17,
          guideline48, guideline87, lblEpisodeNum, lblMovieError, lblMoviePlot, lblMovieTitle,
          lblPositionEpisode, playerView, progressBar);
    }
    // id still holds the first failed lookup, for example R.id.frameMask when the four views
    // before it were found, and getResourceName turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
