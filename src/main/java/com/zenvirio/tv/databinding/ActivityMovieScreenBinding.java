/*
 * Binds layout activity_movie_screen to ten typed fields: three CustomFrameLayout containers, five
 * Guidelines, one TextView and one EditText. inflate builds the tree and hands it to bind. bind
 * checks each id in turn and only builds the object once none is missing, so a returned instance
 * always has every field filled.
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

/**
 * Fields are final and set once by the private constructor, which only bind calls after all ten
 * lookups succeed.
 */
public final class ActivityMovieScreenBinding implements ViewBinding {
  /**
   * The root view given to bind, returned unchanged by getRoot.
   */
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

  /**
   * Like the four numbered Guidelines, this is a layout helper that is not drawn, yet bind fails
   * if it is absent.
   */
  @NonNull
  public final Guideline guidelineLeftMovies;

  @NonNull
  public final TextView lblInfos;

  /**
   * leftMenu, framePreview and moviesContainer share the type CustomFrameLayout, so a layout view
   * with one of these ids that is not a CustomFrameLayout fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final CustomFrameLayout leftMenu;

  @NonNull
  public final CustomFrameLayout moviesContainer;

  @NonNull
  public final EditText txtSearchForMovies;

  private ActivityMovieScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFrameLayout framePreview, @NonNull Guideline guideline18,
      @NonNull Guideline guideline19, @NonNull Guideline guideline20, @NonNull Guideline guideline22,
      @NonNull Guideline guidelineLeftMovies, @NonNull TextView lblInfos,
      @NonNull CustomFrameLayout leftMenu, @NonNull CustomFrameLayout moviesContainer,
      @NonNull EditText txtSearchForMovies) {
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
  public static ActivityMovieScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the new root and not the parent. The parent is
    // used only for the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_movie_screen, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieScreenBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // The first id found missing in this order is the one reported, even if later ids are absent
      // too.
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

      // The ConstraintLayout cast fails with ClassCastException if bind was given any other kind
      // of root.
      return new ActivityMovieScreenBinding((ConstraintLayout) rootView, framePreview, guideline18,
          guideline19, guideline20, guideline22, guidelineLeftMovies, lblInfos, leftMenu,
          moviesContainer, txtSearchForMovies);
    }
    // id still holds the failed lookup. A missing lblInfos, for instance, is reported by a name of
    // the form package:id/lblInfos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
