/*
 * Wraps the series_favorite_preview_fragment layout in typed final fields: a ConstraintLayout root
 * holding a backdrop image, a frame layout, six guidelines and eleven text views. Either inflate
 * overload builds the layout and hands its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind runs the lookups in field order and stops at the first absent view, so
 * any instance it returns has all nineteen child fields set, each final and pointing at the same
 * view for the binding's lifetime.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class SeriesFavoritePreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backdropImage;

  /**
   * Guidelines are ConstraintLayout helpers that other children are positioned against; bind still
   * requires each one, so removing a guideline from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline38;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final TextView lblCastPreview;

  @NonNull
  public final TextView lblDirectorPreview;

  @NonNull
  public final TextView lblGenre;

  @NonNull
  public final TextView lblImdb;

  @NonNull
  public final TextView lblMovieIds;

  @NonNull
  public final TextView lblMoviePlot;

  @NonNull
  public final TextView lblMovieTitle;

  @NonNull
  public final TextView lblRates;

  @NonNull
  public final TextView lblSeasons;

  @NonNull
  public final TextView lblTotalSeason;

  @NonNull
  public final TextView lblYears;

  @NonNull
  public final FrameLayout maskImage;

  /**
   * Private, so every instance comes from bind after all nineteen lookups succeeded; the parameter
   * order must match the call at the end of bind.
   */
  private SeriesFavoritePreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline13, @NonNull Guideline guideline38,
      @NonNull Guideline guideline9, @NonNull TextView lblCastPreview,
      @NonNull TextView lblDirectorPreview, @NonNull TextView lblGenre, @NonNull TextView lblImdb,
      @NonNull TextView lblMovieIds, @NonNull TextView lblMoviePlot, @NonNull TextView lblMovieTitle,
      @NonNull TextView lblRates, @NonNull TextView lblSeasons, @NonNull TextView lblTotalSeason,
      @NonNull TextView lblYears, @NonNull FrameLayout maskImage) {
    this.rootView = rootView;
    this.backdropImage = backdropImage;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline38 = guideline38;
    this.guideline9 = guideline9;
    this.lblCastPreview = lblCastPreview;
    this.lblDirectorPreview = lblDirectorPreview;
    this.lblGenre = lblGenre;
    this.lblImdb = lblImdb;
    this.lblMovieIds = lblMovieIds;
    this.lblMoviePlot = lblMoviePlot;
    this.lblMovieTitle = lblMovieTitle;
    this.lblRates = lblRates;
    this.lblSeasons = lblSeasons;
    this.lblTotalSeason = lblTotalSeason;
    this.lblYears = lblYears;
    this.maskImage = maskImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, cast to ConstraintLayout, which satisfies ViewBinding
    // so the root can be handed to whatever shows it.
    return rootView;
  }

  @NonNull
  public static SeriesFavoritePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built without a container to supply its layout parameters and
    // is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesFavoritePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than the parent; the
    // parent, when given, still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.series_favorite_preview_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesFavoritePreviewFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    // A break leaves the labeled block, skips the return inside it and falls to the throw below
    // with id still naming the lookup that failed.
    missingId: {
      id = R.id.backdropImage;
      // findViewById checks the root and its descendants; if the id belongs to a view of another
      // type, this assignment throws a ClassCastException instead of reaching the null check.
      ImageView backdropImage = rootView.findViewById(id);
      if (backdropImage == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = rootView.findViewById(id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = rootView.findViewById(id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = rootView.findViewById(id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline38;
      Guideline guideline38 = rootView.findViewById(id);
      if (guideline38 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.lblCastPreview;
      TextView lblCastPreview = rootView.findViewById(id);
      if (lblCastPreview == null) {
        break missingId;
      }

      id = R.id.lblDirectorPreview;
      TextView lblDirectorPreview = rootView.findViewById(id);
      if (lblDirectorPreview == null) {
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

      id = R.id.lblMovieIds;
      TextView lblMovieIds = rootView.findViewById(id);
      if (lblMovieIds == null) {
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

      id = R.id.lblSeasons;
      TextView lblSeasons = rootView.findViewById(id);
      if (lblSeasons == null) {
        break missingId;
      }

      id = R.id.lblTotalSeason;
      TextView lblTotalSeason = rootView.findViewById(id);
      if (lblTotalSeason == null) {
        break missingId;
      }

      id = R.id.lblYears;
      TextView lblYears = rootView.findViewById(id);
      if (lblYears == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all nineteen views were found.
      id = R.id.maskImage;
      FrameLayout maskImage = rootView.findViewById(id);
      if (maskImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new SeriesFavoritePreviewFragmentBinding((ConstraintLayout) rootView, backdropImage,
          guideline10, guideline11, guideline12, guideline13, guideline38, guideline9,
          lblCastPreview, lblDirectorPreview, lblGenre, lblImdb, lblMovieIds, lblMoviePlot,
          lblMovieTitle, lblRates, lblSeasons, lblTotalSeason, lblYears, maskImage);
    }
    // If guideline12 and lblGenre were both absent, the lookups stop at guideline12, so only it is
    // named, as a string of the form package:id/guideline12.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets every field above stay @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
