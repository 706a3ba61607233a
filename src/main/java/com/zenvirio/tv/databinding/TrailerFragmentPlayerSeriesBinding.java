/*
 * Binds the views of the trailer_fragment_player_series layout to the same set of typed fields and
 * ids that TrailerFragmentPlayerBinding uses, so code written against one shape of fields fits
 * both. Both inflate overloads inflate the series layout and pass its root to bind. bind resolves
 * every id in a fixed order before calling the private constructor, so each public field is
 * non-null once an instance exists. The first id that cannot be found aborts the call with an
 * exception carrying that id's resource name. Each call produces a fresh binding, and no state is
 * shared between instances.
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
 * The only way to get an instance is bind. A binding keeps every bound view referenced for as long
 * as the binding itself is referenced.
 */
public final class TrailerFragmentPlayerSeriesBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. It is the same object given to bind, narrowed to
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
   * Looked up under R.id.player_view, whose spelling differs from the field name. A change to
   * either side has to be carried into bind.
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
   * Stores the references it is given. Null checks have already been done by bind.
   */
  private TrailerFragmentPlayerSeriesBinding(@NonNull ConstraintLayout rootView,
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
   * Shorthand for inflating with no container and no attachment. The caller adds getRoot to a
   * parent later.
   */
  @NonNull
  public static TrailerFragmentPlayerSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true the root is added with addView, so
   * parent must then be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static TrailerFragmentPlayerSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the series layout's own root, which bind needs.
    // A parent passed here still supplies layout parameters.
    View root = inflater.inflate(R.layout.trailer_fragment_player_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all the required ids, including an already inflated
   * series layout. A view found under an id but of another class fails with ClassCastException
   * rather than the missing-view message.
   */
  @NonNull
  public static TrailerFragmentPlayerSeriesBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id to the error below.
    int id;
    // Each step sets id before searching, so a break leaves id naming the failing view. For
    // example, a tree missing only progresBarTrailer passes the earlier lookups and reports
    // progresBarTrailer.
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

      // Succeeds only if the root itself is a ConstraintLayout. Otherwise the cast throws
      // ClassCastException even though every child was found.
      return new TrailerFragmentPlayerSeriesBinding((ConstraintLayout) rootView, btnBackRemote,
          guideline104, guideline105, guideline106, guideline107, guideline119, imageBorder,
          lblCast2, lblDirectors, lblErrorTrailer, lblGenre, lblImdb, lblMoviePlot, lblMovieTitle,
          lblStart, lblYear, playerView, posterMovie, posterSmall, progresBarTrailer);
    }
    // Runs only after a break. The reported name has the form package:type/entry, and an id
    // without a name would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
