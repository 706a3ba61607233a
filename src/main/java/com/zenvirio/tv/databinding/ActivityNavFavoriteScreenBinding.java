/*
 * Binds the activity_nav_favorite_screen layout, exposing its root ConstraintLayout and eleven
 * child views found by id, five of them Guidelines and two of them CustomFrameLayouts. Callers get
 * a binding from either inflate overload, which inflates the layout and passes its root to bind,
 * or by calling bind on a tree they already have. bind resolves the views in field order and
 * throws a NullPointerException naming the first missing id, so every public field of a returned
 * binding is non-null.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.layouts.CustomFrameLayout;

public final class ActivityNavFavoriteScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are looked up and required like every other view, so removing one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final TextView lblErrorsFavorite;

  /**
   * Both this field and moviesContainer must be instances of CustomFrameLayout in the layout; a
   * view of another class with the same id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CustomFrameLayout leftMenuMovies;

  @NonNull
  public final ImageView logoFavorites;

  @NonNull
  public final CustomFrameLayout moviesContainer;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ProgressBar progressBar7;

  private ActivityNavFavoriteScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull TextView lblErrorsFavorite, @NonNull CustomFrameLayout leftMenuMovies,
      @NonNull ImageView logoFavorites, @NonNull CustomFrameLayout moviesContainer,
      @NonNull FrameLayout previewContainer, @NonNull ProgressBar progressBar7) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.lblErrorsFavorite = lblErrorsFavorite;
    this.leftMenuMovies = leftMenuMovies;
    this.logoFavorites = logoFavorites;
    this.moviesContainer = moviesContainer;
    this.previewContainer = previewContainer;
    this.progressBar7 = progressBar7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavFavoriteScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavFavoriteScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches through the inflater, since
    // that would return parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_nav_favorite_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavFavoriteScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before the lookup, so after a break id still holds the view that was
    // not found.
    missingId: {
      // Order matters only for the error: with guideline3 and progressBar7 both absent, the
      // message names guideline3, since it is checked earlier.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.lblErrorsFavorite;
      TextView lblErrorsFavorite = rootView.findViewById(id);
      if (lblErrorsFavorite == null) {
        break missingId;
      }

      id = R.id.leftMenuMovies;
      CustomFrameLayout leftMenuMovies = rootView.findViewById(id);
      if (leftMenuMovies == null) {
        break missingId;
      }

      id = R.id.logoFavorites;
      ImageView logoFavorites = rootView.findViewById(id);
      if (logoFavorites == null) {
        break missingId;
      }

      id = R.id.moviesContainer;
      CustomFrameLayout moviesContainer = rootView.findViewById(id);
      if (moviesContainer == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      FrameLayout previewContainer = rootView.findViewById(id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.progressBar7;
      ProgressBar progressBar7 = rootView.findViewById(id);
      if (progressBar7 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast is the one check on the root's own
      // type.
      return new ActivityNavFavoriteScreenBinding((ConstraintLayout) rootView, guideline, guideline2,
          guideline3, guideline5, guideline6, lblErrorsFavorite, leftMenuMovies, logoFavorites,
          moviesContainer, previewContainer, progressBar7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
