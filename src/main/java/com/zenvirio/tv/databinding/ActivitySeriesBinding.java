/*
 * Binds the views of the activity_series layout to typed fields, so callers reach them without
 * looking each one up again. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves each required child by id and hands them to the private constructor; it can
 * also be called directly on a tree that already exists. A missing child makes bind throw instead
 * of returning a binding with a null field, so every public field is non-null once an instance
 * exists.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.layouts.CustomFrameLayout;

public final class ActivitySeriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFrameLayout framePreview;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final Guideline guidelineLeftMovies;

  @NonNull
  public final TextView lblInfos;

  @NonNull
  public final CustomFrameLayout leftMenu;

  @NonNull
  public final CustomFrameLayout moviesContainer;

  @NonNull
  public final EditText txtSearchForMovies;

  /**
   * Private, so bind is the only way to build an instance; it stores the views as given and relies
   * on bind having checked each one for null.
   */
  private ActivitySeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFrameLayout framePreview, @NonNull Guideline guideline18,
      @NonNull Guideline guideline19, @NonNull Guideline guideline20,
      @NonNull Guideline guideline22, @NonNull Guideline guidelineLeftMovies,
      @NonNull TextView lblInfos, @NonNull CustomFrameLayout leftMenu,
      @NonNull CustomFrameLayout moviesContainer, @NonNull EditText txtSearchForMovies) {
    this.rootView = rootView;
    this.framePreview = framePreview;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.guideline20 = guideline20;
    this.guideline22 = guideline22;
    this.guidelineLeftMovies = guidelineLeftMovies;
    this.lblInfos = lblInfos;
    this.leftMenu = leftMenu;
    this.moviesContainer = moviesContainer;
    this.txtSearchForMovies = txtSearchForMovies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout params from, so the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params;
    // the addView below does the attaching, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Lookups run in the listed order, so the error names only the first missing view: if
    // framePreview is found and guideline18 is absent, id still holds R.id.guideline18 at the
    // break.
    missingId: {
      id = R.id.framePreview;
      CustomFrameLayout framePreview = rootView.findViewById(id);
      if (framePreview == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = rootView.findViewById(id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = rootView.findViewById(id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.guideline20;
      Guideline guideline20 = rootView.findViewById(id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline22;
      Guideline guideline22 = rootView.findViewById(id);
      if (guideline22 == null) {
        break missingId;
      }

      id = R.id.guidelineLeftMovies;
      Guideline guidelineLeftMovies = rootView.findViewById(id);
      if (guidelineLeftMovies == null) {
        break missingId;
      }

      id = R.id.lblInfos;
      TextView lblInfos = rootView.findViewById(id);
      if (lblInfos == null) {
        break missingId;
      }

      id = R.id.leftMenu;
      CustomFrameLayout leftMenu = rootView.findViewById(id);
      if (leftMenu == null) {
        break missingId;
      }

      id = R.id.moviesContainer;
      CustomFrameLayout moviesContainer = rootView.findViewById(id);
      if (moviesContainer == null) {
        break missingId;
      }

      id = R.id.txtSearchForMovies;
      EditText txtSearchForMovies = rootView.findViewById(id);
      if (txtSearchForMovies == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ActivitySeriesBinding((ConstraintLayout) rootView, framePreview, guideline18,
          guideline19, guideline20, guideline22, guidelineLeftMovies, lblInfos, leftMenu,
          moviesContainer, txtSearchForMovies);
    }
    // getResourceName turns the int id into its package:type/entry text, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
