/*
 * Gives typed access to every view of the dialog_movie_player layout: a root ConstraintLayout
 * holding an ExoPlayer PlayerView and SubtitleView, a backdrop image, action buttons, text labels,
 * a progress bar, a mask frame and six guidelines. inflate turns the layout into a view tree and
 * hands its root to bind. bind resolves each child by id in a fixed sequence and constructs the
 * binding only once all of them are present. A layout edit that drops or retypes any of these ids
 * makes bind fail at runtime, so the layout and this class must change together.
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

public final class DialogMoviePlayerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the constructor receives it already cast from the view given to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backdropImage;

  @NonNull
  public final Button btnAddToList;

  /**
   * Declared as ImageView, not Button like its neighbours, so the layout's btnBack view must be an
   * ImageView or a subclass for the lookup in bind to succeed.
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

  @NonNull
  public final SubtitleView exoSubtitle;

  @NonNull
  public final FrameLayout frameMask;

  /**
   * Each guideline field is looked up as strictly as the widgets: removing one from the layout
   * makes bind throw even if nothing reads the field.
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
   * Bound from the id player_view, not playerView; the field name and the resource name differ.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes only views it
   * actually found.
   */
  private DialogMoviePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull Button btnAddToList, @NonNull ImageView btnBack,
      @NonNull Button btnPlayFromStart, @NonNull Button btnPlaySeries,
      @NonNull Button btnSendReport, @NonNull Button btnWatchTrailer,
      @NonNull SubtitleView exoSubtitle, @NonNull FrameLayout frameMask,
      @NonNull Guideline guideline14, @NonNull Guideline guideline15, @NonNull Guideline guideline16,
      @NonNull Guideline guideline17, @NonNull Guideline guideline48, @NonNull Guideline guideline87,
      @NonNull TextView lblCast, @NonNull TextView lblCcv2, @NonNull TextView lblDuration,
      @NonNull TextView lblGenre, @NonNull TextView lblImdb, @NonNull TextView lblInfo,
      @NonNull TextView lblMovieError, @NonNull TextView lblMoviePlot,
      @NonNull TextView lblMovieTitle, @NonNull TextView lblRates, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar) {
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
  public static DialogMoviePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without parent layout params, and attachToParent
    // false keeps this path away from addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoviePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the dialog root itself. A requested
    // attach happens through addView below, and bind still receives that root, not the parent.
    View root = inflater.inflate(R.layout.dialog_movie_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoviePlayerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the missing view for the
    // error message.
    int id;
    missingId: {
      // Lookups run in a fixed order from backdropImage to progressBar, and only the first missing
      // id in this order is reported. For example, with lblCast and progressBar both absent, the
      // message names lblCast.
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

      // A view with id btnBack whose type is not an ImageView raises ClassCastException here
      // instead of taking the missing-view path.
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
      // SubtitleView and PlayerView are ExoPlayer classes, so the layout must declare those exact
      // types or subclasses for the assignments to succeed.
      SubtitleView exoSubtitle = rootView.findViewById(id);
      if (exoSubtitle == null) {
        break missingId;
      }

      id = R.id.frameMask;
      FrameLayout frameMask = rootView.findViewById(id);
      if (frameMask == null) {
        break missingId;
      }

      // Guidelines are required like every other view; a layout lacking any one of these six ids
      // ends in the exception below.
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

      // The only lookup here whose resource id uses an underscore; renaming the id in the layout
      // requires changing this reference, not the field.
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

      // The root is cast only at this point, after all lookups, so a root that is not a
      // ConstraintLayout passes every search and then throws ClassCastException.
      return new DialogMoviePlayerBinding((ConstraintLayout) rootView, backdropImage, btnAddToList,
          btnBack, btnPlayFromStart, btnPlaySeries, btnSendReport, btnWatchTrailer, exoSubtitle,
          frameMask, guideline14, guideline15, guideline16, guideline17, guideline48, guideline87,
          lblCast, lblCcv2, lblDuration, lblGenre, lblImdb, lblInfo, lblMovieError, lblMoviePlot,
          lblMovieTitle, lblRates, playerView, progressBar);
    }
    // Converts the numeric id into its package:id/name form so the NullPointerException message
    // names the layout entry, for example one ending in id/frameMask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
