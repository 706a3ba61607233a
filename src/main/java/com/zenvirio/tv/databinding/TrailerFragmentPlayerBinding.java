/*
 * Binds the views of the trailer_fragment_player layout to typed final fields, so callers can
 * reach them without doing their own lookups. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an already inflated tree straight to
 * bind. bind looks up each required id in a fixed order and hands the results to the private
 * constructor, so a returned binding never holds a null view. If a lookup comes back empty,
 * construction stops with an exception naming that id. Nothing is cached, so every call builds a
 * new instance.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zenvirio.tv.R;

/**
 * Instances come only from bind, because the constructor is private. Each binding holds strong
 * references to all its views, so keeping a binding alive keeps the whole inflated tree reachable.
 */
public final class TrailerFragmentPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the exact view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackRemote;

  @NonNull
  public final Guideline guideline104;

  @NonNull
  public final Guideline guideline105;

  @NonNull
  public final Guideline guideline106;

  @NonNull
  public final Guideline guideline107;

  @NonNull
  public final Guideline guideline119;

  @NonNull
  public final ImageView imageBorder;

  @NonNull
  public final TextView lblCast2;

  @NonNull
  public final TextView lblDirectors;

  @NonNull
  public final TextView lblErrorTrailer;

  @NonNull
  public final TextView lblGenre;

  @NonNull
  public final TextView lblImdb;

  @NonNull
  public final TextView lblMoviePlot;

  @NonNull
  public final TextView lblMovieTitle;

  @NonNull
  public final TextView lblStart;

  @NonNull
  public final TextView lblYear;

  /**
   * Filled from the id player_view, not from an id spelled like the field, so renaming that id in
   * the layout has to be matched in bind.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView posterMovie;

  @NonNull
  public final ImageView posterSmall;

  @NonNull
  public final ProgressBar progresBarTrailer;

  /**
   * Receives views that bind has already checked for null. It only stores references and does no
   * lookups of its own.
   */
  private TrailerFragmentPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackRemote, @NonNull Guideline guideline104,
      @NonNull Guideline guideline105, @NonNull Guideline guideline106,
      @NonNull Guideline guideline107, @NonNull Guideline guideline119,
      @NonNull ImageView imageBorder, @NonNull TextView lblCast2, @NonNull TextView lblDirectors,
      @NonNull TextView lblErrorTrailer, @NonNull TextView lblGenre, @NonNull TextView lblImdb,
      @NonNull TextView lblMoviePlot, @NonNull TextView lblMovieTitle, @NonNull TextView lblStart,
      @NonNull TextView lblYear, @NonNull PlayerView playerView, @NonNull ImageView posterMovie,
      @NonNull ImageView posterSmall, @NonNull ProgressBar progresBarTrailer) {
    this.rootView = rootView;
    this.btnBackRemote = btnBackRemote;
    this.guideline104 = guideline104;
    this.guideline105 = guideline105;
    this.guideline106 = guideline106;
    this.guideline107 = guideline107;
    this.guideline119 = guideline119;
    this.imageBorder = imageBorder;
    this.lblCast2 = lblCast2;
    this.lblDirectors = lblDirectors;
    this.lblErrorTrailer = lblErrorTrailer;
    this.lblGenre = lblGenre;
    this.lblImdb = lblImdb;
    this.lblMoviePlot = lblMoviePlot;
    this.lblMovieTitle = lblMovieTitle;
    this.lblStart = lblStart;
    this.lblYear = lblYear;
    this.playerView = playerView;
    this.posterMovie = posterMovie;
    this.posterSmall = posterSmall;
    this.progresBarTrailer = progresBarTrailer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to build layout parameters for
   * the root, and the caller must attach the root itself.
   */
  @NonNull
  public static TrailerFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is given to the inflater only so the root's layout attributes yield matching
   * layout parameters. Attaching happens afterwards through addView. Passing true with a null
   * parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static TrailerFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent rather than
    // the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.trailer_fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a view whose subtree holds every listed id, and findViewById also tests the view
   * itself. Each lookup is generic, so a view that exists under an id but has another class fails
   * with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static TrailerFragmentPlayerBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id to the error below.
    int id;
    // The label lets any failed lookup jump past the return straight to the throw. Lookup order
    // decides which id gets reported: if lblGenre and posterSmall are both absent, the search
    // stops at lblGenre and only that id is named.
    missingId: {
      id = R.id.btnBackRemote;
      ImageView btnBackRemote = rootView.findViewById(id);
      if (btnBackRemote == null) {
        break missingId;
      }

      id = R.id.guideline104;
      Guideline guideline104 = rootView.findViewById(id);
      if (guideline104 == null) {
        break missingId;
      }

      id = R.id.guideline105;
      Guideline guideline105 = rootView.findViewById(id);
      if (guideline105 == null) {
        break missingId;
      }

      id = R.id.guideline106;
      Guideline guideline106 = rootView.findViewById(id);
      if (guideline106 == null) {
        break missingId;
      }

      id = R.id.guideline107;
      Guideline guideline107 = rootView.findViewById(id);
      if (guideline107 == null) {
        break missingId;
      }

      id = R.id.guideline119;
      Guideline guideline119 = rootView.findViewById(id);
      if (guideline119 == null) {
        break missingId;
      }

      id = R.id.imageBorder;
      ImageView imageBorder = rootView.findViewById(id);
      if (imageBorder == null) {
        break missingId;
      }

      id = R.id.lblCast2;
      TextView lblCast2 = rootView.findViewById(id);
      if (lblCast2 == null) {
        break missingId;
      }

      id = R.id.lblDirectors;
      TextView lblDirectors = rootView.findViewById(id);
      if (lblDirectors == null) {
        break missingId;
      }

      id = R.id.lblErrorTrailer;
      TextView lblErrorTrailer = rootView.findViewById(id);
      if (lblErrorTrailer == null) {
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

      id = R.id.lblStart;
      TextView lblStart = rootView.findViewById(id);
      if (lblStart == null) {
        break missingId;
      }

      id = R.id.lblYear;
      TextView lblYear = rootView.findViewById(id);
      if (lblYear == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.posterMovie;
      ImageView posterMovie = rootView.findViewById(id);
      if (posterMovie == null) {
        break missingId;
      }

      id = R.id.posterSmall;
      ImageView posterSmall = rootView.findViewById(id);
      if (posterSmall == null) {
        break missingId;
      }

      id = R.id.progresBarTrailer;
      ProgressBar progresBarTrailer = rootView.findViewById(id);
      if (progresBarTrailer == null) {
        break missingId;
      }

      // The cast assumes the root itself is a ConstraintLayout. Any other root class throws
      // ClassCastException here, after every lookup has already passed.
      return new TrailerFragmentPlayerBinding((ConstraintLayout) rootView, btnBackRemote,
          guideline104, guideline105, guideline106, guideline107, guideline119, imageBorder,
          lblCast2, lblDirectors, lblErrorTrailer, lblGenre, lblImdb, lblMoviePlot, lblMovieTitle,
          lblStart, lblYear, playerView, posterMovie, posterSmall, progresBarTrailer);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // returns a name of the form package:type/entry, for example ending in id/lblGenre. An id with
    // no resource name would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
