/*
 * Binds the favorite_movie_preview layout to public final fields: a ConstraintLayout holding a
 * backdrop ImageView, a FrameLayout, six Guidelines and nine TextViews. inflate creates the tree
 * and delegates to bind, which resolves every child with findViewById in the order of the fields.
 * The first null result stops the search and raises a NullPointerException naming that id. Once
 * built, an instance only hands out the views it was given, and getRoot returns the tree's top
 * node.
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

public final class FavoriteMoviePreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires. The return
   * type is narrowed to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backdropImage;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final TextView lblCast3;

  @NonNull
  public final TextView lblDuration;

  @NonNull
  public final TextView lblGenre;

  @NonNull
  public final TextView lblImdb;

  @NonNull
  public final TextView lblInfo2;

  @NonNull
  public final TextView lblMoviePlot;

  @NonNull
  public final TextView lblMovieTitle;

  @NonNull
  public final TextView lblRates;

  @NonNull
  public final TextView lblYearPreview;

  /**
   * The only FrameLayout here. The type declared for it in bind must match the layout's view
   * class, or the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final FrameLayout maskImage;

  private FavoriteMoviePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline13, @NonNull Guideline guideline50, @NonNull Guideline guideline9,
      @NonNull TextView lblCast3, @NonNull TextView lblDuration, @NonNull TextView lblGenre,
      @NonNull TextView lblImdb, @NonNull TextView lblInfo2, @NonNull TextView lblMoviePlot,
      @NonNull TextView lblMovieTitle, @NonNull TextView lblRates,
      @NonNull TextView lblYearPreview, @NonNull FrameLayout maskImage) {
    this.rootView = rootView;
    this.backdropImage = backdropImage;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline50 = guideline50;
    this.guideline9 = guideline9;
    // These fields refer to views inside the live tree, so text set through them shows up in the
    // hierarchy that getRoot returns.
    this.lblCast3 = lblCast3;
    this.lblDuration = lblDuration;
    this.lblGenre = lblGenre;
    this.lblImdb = lblImdb;
    this.lblInfo2 = lblInfo2;
    this.lblMoviePlot = lblMoviePlot;
    this.lblMovieTitle = lblMovieTitle;
    this.lblRates = lblRates;
    this.lblYearPreview = lblYearPreview;
    this.maskImage = maskImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteMoviePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteMoviePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that fit that parent type. The
    // false flag leaves attaching to the branch below.
    View root = inflater.inflate(R.layout.favorite_movie_preview, parent, false);
    // A true attachToParent requires a non-null parent, since a null parent goes straight to
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteMoviePreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Seventeen lookups follow. Each search starts at the root and covers its descendants, so a
    // view nested deeper in the layout is still found.
    missingId: {
      id = R.id.backdropImage;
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

      id = R.id.guideline50;
      Guideline guideline50 = rootView.findViewById(id);
      if (guideline50 == null) {
        break missingId;
      }

      // guideline9 is checked after guideline50 because the checks follow field order, not the
      // numbers in the names. Only the first missing id in this order is reported.
      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.lblCast3;
      TextView lblCast3 = rootView.findViewById(id);
      if (lblCast3 == null) {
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

      id = R.id.lblInfo2;
      TextView lblInfo2 = rootView.findViewById(id);
      if (lblInfo2 == null) {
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

      id = R.id.maskImage;
      FrameLayout maskImage = rootView.findViewById(id);
      if (maskImage == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Many neighbours share
      // a type, so a swap such as lblGenre for lblImdb still compiles.
      return new FavoriteMoviePreviewBinding((ConstraintLayout) rootView, backdropImage,
          guideline10, guideline11, guideline12, guideline13, guideline50, guideline9, lblCast3,
          lblDuration, lblGenre, lblImdb, lblInfo2, lblMoviePlot, lblMovieTitle, lblRates,
          lblYearPreview, maskImage);
    }
    // Example: with backdropImage present but guideline12 removed, guideline10 and guideline11
    // resolve and the third guideline check breaks out. The message then reads "Missing required
    // view with ID: " followed by the resource name of guideline12.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
