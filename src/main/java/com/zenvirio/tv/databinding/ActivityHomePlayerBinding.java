/*
 * Binds the views of the activity_home_player layout to typed final fields, so callers reach them
 * without repeated lookups. An instance is obtained through inflate, which builds the tree from
 * that layout and hands its root to bind, or by calling bind directly on a tree inflated
 * elsewhere. bind resolves twenty-seven IDs in a fixed order and passes the views, with the root,
 * to the private constructor. The first ID it cannot find stops the lookup and raises a
 * NullPointerException naming that ID. An instance holds no state beyond these references, which
 * never change after construction.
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

public final class ActivityHomePlayerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as ConstraintLayout because bind casts whatever root it
   * receives to that type. It is exposed only through getRoot.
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

  @NonNull
  public final SubtitleView exoSubtitle;

  @NonNull
  public final FrameLayout frameMask;

  /**
   * The six guideline fields are bound like every other ID. Removing any of them from the layout
   * therefore makes bind throw, even though code may never read them.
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
   * Filled from R.id.player_view rather than from an ID matching the field name. Renaming that ID
   * in the layout must be matched in bind.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor just stores them.
   */
  private ActivityHomePlayerBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the same view bind received, now typed as ConstraintLayout. This is the view to
    // attach to a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityHomePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent, which is what bind needs. The parent is still passed so the inflater
    // can create matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_home_player, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true the caller must supply a
    // non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePlayerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup and only overwritten by the next one, so at any break it
      // holds exactly the ID whose lookup returned null. For example, if backdropImage and
      // btnAddToList resolve but btnBack does not, the block exits with id equal to R.id.btnBack.
      id = R.id.backdropImage;
      // findViewById searches rootView and its descendants. If the layout declares a different
      // view type under this ID, the cast throws ClassCastException instead of yielding null.
      ImageView backdropImage = (ImageView) rootView.findViewById(id);
      if (backdropImage == null) {
        break missingId;
      }

      id = R.id.btnAddToList;
      Button btnAddToList = (Button) rootView.findViewById(id);
      if (btnAddToList == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = (ImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPlayFromStart;
      Button btnPlayFromStart = (Button) rootView.findViewById(id);
      if (btnPlayFromStart == null) {
        break missingId;
      }

      id = R.id.btnPlaySeries;
      Button btnPlaySeries = (Button) rootView.findViewById(id);
      if (btnPlaySeries == null) {
        break missingId;
      }

      id = R.id.btnSendReport;
      Button btnSendReport = (Button) rootView.findViewById(id);
      if (btnSendReport == null) {
        break missingId;
      }

      id = R.id.btnWatchTrailer;
      Button btnWatchTrailer = (Button) rootView.findViewById(id);
      if (btnWatchTrailer == null) {
        break missingId;
      }

      id = R.id.exoSubtitle;
      SubtitleView exoSubtitle = (SubtitleView) rootView.findViewById(id);
      if (exoSubtitle == null) {
        break missingId;
      }

      id = R.id.frameMask;
      FrameLayout frameMask = (FrameLayout) rootView.findViewById(id);
      if (frameMask == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = (Guideline) rootView.findViewById(id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = (Guideline) rootView.findViewById(id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = (Guideline) rootView.findViewById(id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = (Guideline) rootView.findViewById(id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline48;
      Guideline guideline48 = (Guideline) rootView.findViewById(id);
      if (guideline48 == null) {
        break missingId;
      }

      id = R.id.guideline87;
      Guideline guideline87 = (Guideline) rootView.findViewById(id);
      if (guideline87 == null) {
        break missingId;
      }

      id = R.id.lblCast;
      TextView lblCast = (TextView) rootView.findViewById(id);
      if (lblCast == null) {
        break missingId;
      }

      id = R.id.lblCcv2;
      TextView lblCcv2 = (TextView) rootView.findViewById(id);
      if (lblCcv2 == null) {
        break missingId;
      }

      id = R.id.lblDuration;
      TextView lblDuration = (TextView) rootView.findViewById(id);
      if (lblDuration == null) {
        break missingId;
      }

      id = R.id.lblGenre;
      TextView lblGenre = (TextView) rootView.findViewById(id);
      if (lblGenre == null) {
        break missingId;
      }

      id = R.id.lblImdb;
      TextView lblImdb = (TextView) rootView.findViewById(id);
      if (lblImdb == null) {
        break missingId;
      }

      id = R.id.lblInfo;
      TextView lblInfo = (TextView) rootView.findViewById(id);
      if (lblInfo == null) {
        break missingId;
      }

      id = R.id.lblMovieError;
      TextView lblMovieError = (TextView) rootView.findViewById(id);
      if (lblMovieError == null) {
        break missingId;
      }

      id = R.id.lblMoviePlot;
      TextView lblMoviePlot = (TextView) rootView.findViewById(id);
      if (lblMoviePlot == null) {
        break missingId;
      }

      id = R.id.lblMovieTitle;
      TextView lblMovieTitle = (TextView) rootView.findViewById(id);
      if (lblMovieTitle == null) {
        break missingId;
      }

      id = R.id.lblRates;
      TextView lblRates = (TextView) rootView.findViewById(id);
      if (lblRates == null) {
        break missingId;
      }

      // The layout ID is player_view while the field is playerView, and the cast requires an
      // ExoPlayer PlayerView, or a subclass, at that ID.
      id = R.id.player_view;
      PlayerView playerView = (PlayerView) rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded. The cast of rootView throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivityHomePlayerBinding((ConstraintLayout) rootView, backdropImage,
          btnAddToList, btnBack, btnPlayFromStart, btnPlaySeries, btnSendReport, btnWatchTrailer,
          exoSubtitle, frameMask, guideline14, guideline15, guideline16, guideline17, guideline48,
          guideline87, lblCast, lblCcv2, lblDuration, lblGenre, lblImdb, lblInfo, lblMovieError,
          lblMoviePlot, lblMovieTitle, lblRates, playerView, progressBar);
    }
    // getResourceName returns the full package:type/entry form, so in the earlier example the
    // message ends in id/btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported even when several are absent, and it surfaces as an
    // unchecked NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
