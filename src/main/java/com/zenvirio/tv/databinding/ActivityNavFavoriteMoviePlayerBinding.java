/*
 * Wraps the view tree of the activity_nav_favorite_movie_player layout in one object holding its
 * root ConstraintLayout and a typed, non-null reference to each of 25 child views found by id.
 * Callers either inflate the layout through one of the two inflate overloads, both of which end in
 * bind, or hand an already inflated tree straight to bind. bind looks the views up in a fixed
 * order and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding never has a null field.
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
 * Only bind creates instances, as the constructor is private; because every field is final, a
 * binding keeps pointing at the views found when it was built, even if the tree is changed later.
 */
public final class ActivityNavFavoriteMoviePlayerBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top element must be one
   * or binding fails with ClassCastException.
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
  public final Button btnMovieRequest;

  @NonNull
  public final Button btnPlayFromStart;

  @NonNull
  public final Button btnSendReport;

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
  public final TextView lblCast;

  @NonNull
  public final TextView lblErrorFavoritePlayer;

  @NonNull
  public final TextView lblGenre;

  @NonNull
  public final TextView lblImdb;

  @NonNull
  public final TextView lblInfo;

  @NonNull
  public final TextView lblMoviePlot;

  @NonNull
  public final TextView lblMovieTitle;

  @NonNull
  public final TextView lblRates;

  @NonNull
  public final TextView lblYearPreview;

  /**
   * Filled from R.id.player_view rather than an id spelled like the field, so a change to that id
   * in the layout must be matched in bind.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Performs no checks of its own and relies on bind having found every view.
   */
  private ActivityNavFavoriteMoviePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull Button btnAddToList, @NonNull ImageView btnBack,
      @NonNull Button btnMovieRequest, @NonNull Button btnPlayFromStart,
      @NonNull Button btnSendReport, @NonNull SubtitleView exoSubtitle,
      @NonNull FrameLayout frameMask, @NonNull Guideline guideline14, @NonNull Guideline guideline15,
      @NonNull Guideline guideline16, @NonNull Guideline guideline17, @NonNull Guideline guideline48,
      @NonNull Guideline guideline87, @NonNull TextView lblCast,
      @NonNull TextView lblErrorFavoritePlayer, @NonNull TextView lblGenre,
      @NonNull TextView lblImdb, @NonNull TextView lblInfo, @NonNull TextView lblMoviePlot,
      @NonNull TextView lblMovieTitle, @NonNull TextView lblRates, @NonNull TextView lblYearPreview,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backdropImage = backdropImage;
    this.btnAddToList = btnAddToList;
    this.btnBack = btnBack;
    this.btnMovieRequest = btnMovieRequest;
    this.btnPlayFromStart = btnPlayFromStart;
    this.btnSendReport = btnSendReport;
    this.exoSubtitle = exoSubtitle;
    this.frameMask = frameMask;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.guideline48 = guideline48;
    this.guideline87 = guideline87;
    this.lblCast = lblCast;
    this.lblErrorFavoritePlayer = lblErrorFavoritePlayer;
    this.lblGenre = lblGenre;
    this.lblImdb = lblImdb;
    this.lblInfo = lblInfo;
    this.lblMoviePlot = lblMoviePlot;
    this.lblMovieTitle = lblMovieTitle;
    this.lblRates = lblRates;
    this.lblYearPreview = lblYearPreview;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavFavoriteMoviePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout_ attributes get no parent to turn them into
    // layout params, and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavFavoriteMoviePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent so layout params can be built for the root, yet always with
    // attachToRoot false, because inflating with true returns the parent instead of the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_nav_favorite_movie_player, parent, false);
    // Attaching by hand needs a non-null parent whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavFavoriteMoviePlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id to id before searching, so after a break, id names the view that was
    // not found; reaching the return inside the block means all lookups succeeded.
    missingId: {
      // Lookups follow field order, so when several views are missing only the first in this order
      // is reported: if both btnBack and lblCast are absent, the exception names btnBack.
      id = R.id.backdropImage;
      // findViewById searches rootView and its descendants and returns its result as the declared
      // type, so a view with this id but of another class throws ClassCastException here rather
      // than reaching the break.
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

      id = R.id.btnMovieRequest;
      Button btnMovieRequest = rootView.findViewById(id);
      if (btnMovieRequest == null) {
        break missingId;
      }

      id = R.id.btnPlayFromStart;
      Button btnPlayFromStart = rootView.findViewById(id);
      if (btnPlayFromStart == null) {
        break missingId;
      }

      id = R.id.btnSendReport;
      Button btnSendReport = rootView.findViewById(id);
      if (btnSendReport == null) {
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

      id = R.id.lblErrorFavoritePlayer;
      TextView lblErrorFavoritePlayer = rootView.findViewById(id);
      if (lblErrorFavoritePlayer == null) {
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

      id = R.id.lblYearPreview;
      TextView lblYearPreview = rootView.findViewById(id);
      if (lblYearPreview == null) {
        break missingId;
      }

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

      return new ActivityNavFavoriteMoviePlayerBinding((ConstraintLayout) rootView, backdropImage,
          btnAddToList, btnBack, btnMovieRequest, btnPlayFromStart, btnSendReport, exoSubtitle,
          frameMask, guideline14, guideline15, guideline16, guideline17, guideline48, guideline87,
          lblCast, lblErrorFavoritePlayer, lblGenre, lblImdb, lblInfo, lblMoviePlot, lblMovieTitle,
          lblRates, lblYearPreview, playerView, progressBar);
    }
    // Turns the numeric id into its full resource name, written as package:id/entry, so the
    // message shows which id the layout lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames any required id therefore fails once, at bind time, rather
    // than at some later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
