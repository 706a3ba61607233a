/*
 * Gives direct, typed access to the sixteen child views of the series_preview_fragment layout, so
 * callers avoid repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each child by id, stops at the first one that is absent, and passes them all to
 * the private constructor. getRoot returns the top-level ConstraintLayout. Every field is final
 * and set once, and none is null, because bind builds no instance unless all views were found.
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

public final class SeriesPreviewFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view object that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backdropImage;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final TextView lblDuration;

  @NonNull
  public final TextView lblGenre;

  @NonNull
  public final TextView lblImdb;

  @NonNull
  public final TextView lblMoviePlot;

  @NonNull
  public final TextView lblMovieTitle;

  @NonNull
  public final TextView lblRates;

  @NonNull
  public final TextView lblSeasonNumbers;

  @NonNull
  public final TextView lblYearPreview;

  @NonNull
  public final FrameLayout maskImages;

  /**
   * Private so that the only way to get an instance is through bind, which has already checked
   * each argument for null; the constructor stores them without further checks.
   */
  private SeriesPreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull Guideline guideline11,
      @NonNull Guideline guideline12, @NonNull Guideline guideline13, @NonNull Guideline guideline14,
      @NonNull Guideline guideline15, @NonNull Guideline guideline16, @NonNull TextView lblDuration,
      @NonNull TextView lblGenre, @NonNull TextView lblImdb, @NonNull TextView lblMoviePlot,
      @NonNull TextView lblMovieTitle, @NonNull TextView lblRates,
      @NonNull TextView lblSeasonNumbers, @NonNull TextView lblYearPreview,
      @NonNull FrameLayout maskImages) {
    this.rootView = rootView;
    this.backdropImage = backdropImage;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.lblDuration = lblDuration;
    this.lblGenre = lblGenre;
    this.lblImdb = lblImdb;
    this.lblMoviePlot = lblMoviePlot;
    this.lblMovieTitle = lblMovieTitle;
    this.lblRates = lblRates;
    this.lblSeasonNumbers = lblSeasonNumbers;
    this.lblYearPreview = lblYearPreview;
    this.maskImages = maskImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater resolves no layout parameters for the root against a container,
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than
    // parent; a given parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.series_preview_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the same root whether or not it was attached.
    return bind(root);
  }

  /**
   * Checks views in declaration order and stops at the first missing one, so a layout lacking both
   * lblGenre and lblRates reports only lblGenre. findViewById searches rootView itself and all its
   * descendants.
   */
  @NonNull
  public static SeriesPreviewFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.backdropImage;
      ImageView backdropImage = rootView.findViewById(id);
      if (backdropImage == null) {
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

      id = R.id.lblSeasonNumbers;
      TextView lblSeasonNumbers = rootView.findViewById(id);
      if (lblSeasonNumbers == null) {
        break missingId;
      }

      id = R.id.lblYearPreview;
      TextView lblYearPreview = rootView.findViewById(id);
      if (lblYearPreview == null) {
        break missingId;
      }

      id = R.id.maskImages;
      FrameLayout maskImages = rootView.findViewById(id);
      if (maskImages == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, and only after all sixteen lookups have succeeded.
      return new SeriesPreviewFragmentBinding((ConstraintLayout) rootView, backdropImage,
          guideline11, guideline12, guideline13, guideline14, guideline15, guideline16,
          lblDuration, lblGenre, lblImdb, lblMoviePlot, lblMovieTitle, lblRates, lblSeasonNumbers,
          lblYearPreview, maskImages);
    }
    // Reached only through a break, so id still holds the value assigned just before the failed
    // lookup; if only maskImages were missing, it would be R.id.maskImages. getResourceName turns
    // that into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The view is reported by resource name rather than by numeric id, which tells the caller
    // which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
