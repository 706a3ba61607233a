/*
 * Binds the views of the activity_home_screen layout to typed final fields. inflate builds the
 * tree from that layout and passes its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves twenty-one IDs in a fixed order and hands the views, with the
 * root, to the private constructor. If it cannot find an ID, it throws a NullPointerException
 * naming the first one it missed. An instance keeps nothing but these references, fixed at
 * construction.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.ZenvirioAmazonLight;
import com.zenvirio.tv.custom.layouts.CustomFrameLayout;

/**
 * Holds direct references to the views of activity_home_screen. Nine menu labels are typed
 * ZenvirioAmazonLight and three containers CustomFrameLayout, so the layout XML must use those
 * classes for the casts in bind to succeed.
 */
public final class ActivityHomeScreenBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it receives to that type. getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerTextMenu;

  @NonNull
  public final FrameLayout framePreview;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guidelineLefts;

  @NonNull
  public final ZenvirioAmazonLight lblExit;

  @NonNull
  public final ZenvirioAmazonLight lblFavorite;

  /**
   * Unlike the nine menu labels beside it, this one only has to be a TextView, so any TextView
   * subclass in the layout satisfies the cast.
   */
  @NonNull
  public final TextView lblHomeInfo;

  @NonNull
  public final ZenvirioAmazonLight lblLiveTv;

  @NonNull
  public final ZenvirioAmazonLight lblMovies;

  @NonNull
  public final ZenvirioAmazonLight lblRadio;

  @NonNull
  public final ZenvirioAmazonLight lblRequest;

  @NonNull
  public final ZenvirioAmazonLight lblSearch;

  @NonNull
  public final ZenvirioAmazonLight lblSeries;

  @NonNull
  public final ZenvirioAmazonLight lblSettings;

  @NonNull
  public final CustomFrameLayout leftMenu;

  @NonNull
  public final CustomFrameLayout moviesContainer;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final CustomFrameLayout seriesContainer;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null there.
   */
  private ActivityHomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerTextMenu, @NonNull FrameLayout framePreview,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull Guideline guidelineLefts,
      @NonNull ZenvirioAmazonLight lblExit, @NonNull ZenvirioAmazonLight lblFavorite,
      @NonNull TextView lblHomeInfo, @NonNull ZenvirioAmazonLight lblLiveTv,
      @NonNull ZenvirioAmazonLight lblMovies, @NonNull ZenvirioAmazonLight lblRadio,
      @NonNull ZenvirioAmazonLight lblRequest, @NonNull ZenvirioAmazonLight lblSearch,
      @NonNull ZenvirioAmazonLight lblSeries, @NonNull ZenvirioAmazonLight lblSettings,
      @NonNull CustomFrameLayout leftMenu, @NonNull CustomFrameLayout moviesContainer,
      @NonNull ProgressBar progressBar3, @NonNull CustomFrameLayout seriesContainer) {
    this.rootView = rootView;
    this.containerTextMenu = containerTextMenu;
    this.framePreview = framePreview;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guidelineLefts = guidelineLefts;
    this.lblExit = lblExit;
    this.lblFavorite = lblFavorite;
    this.lblHomeInfo = lblHomeInfo;
    this.lblLiveTv = lblLiveTv;
    this.lblMovies = lblMovies;
    this.lblRadio = lblRadio;
    this.lblRequest = lblRequest;
    this.lblSearch = lblSearch;
    this.lblSeries = lblSeries;
    this.lblSettings = lblSettings;
    this.leftMenu = leftMenu;
    this.moviesContainer = moviesContainer;
    this.progressBar3 = progressBar3;
    this.seriesContainer = seriesContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, typed as ConstraintLayout, for attaching to a window or
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself, which bind
    // requires. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_home_screen, parent, false);
    // Attaching happens separately after inflation, so attachToParent true needs a non-null
    // parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id is assigned before each lookup, so whichever lookup fails leaves its own ID in id. For
      // example, if containerTextMenu and framePreview resolve but guideline2 does not, the block
      // exits with id equal to R.id.guideline2.
      id = R.id.containerTextMenu;
      LinearLayout containerTextMenu = (LinearLayout) rootView.findViewById(id);
      if (containerTextMenu == null) {
        break missingId;
      }

      id = R.id.framePreview;
      FrameLayout framePreview = (FrameLayout) rootView.findViewById(id);
      if (framePreview == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = (Guideline) rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guidelineLefts;
      Guideline guidelineLefts = (Guideline) rootView.findViewById(id);
      if (guidelineLefts == null) {
        break missingId;
      }

      id = R.id.lblExit;
      // A view of another type under this ID fails here with ClassCastException, not with the
      // missing-view exception thrown below.
      ZenvirioAmazonLight lblExit = (ZenvirioAmazonLight) rootView.findViewById(id);
      if (lblExit == null) {
        break missingId;
      }

      id = R.id.lblFavorite;
      ZenvirioAmazonLight lblFavorite = (ZenvirioAmazonLight) rootView.findViewById(id);
      if (lblFavorite == null) {
        break missingId;
      }

      id = R.id.lblHomeInfo;
      TextView lblHomeInfo = (TextView) rootView.findViewById(id);
      if (lblHomeInfo == null) {
        break missingId;
      }

      id = R.id.lblLiveTv;
      ZenvirioAmazonLight lblLiveTv = (ZenvirioAmazonLight) rootView.findViewById(id);
      if (lblLiveTv == null) {
        break missingId;
      }

      id = R.id.lblMovies;
      ZenvirioAmazonLight lblMovies = (ZenvirioAmazonLight) rootView.findViewById(id);
      if (lblMovies == null) {
        break missingId;
      }

      id = R.id.lblRadio;
      ZenvirioAmazonLight lblRadio = (ZenvirioAmazonLight) rootView.findViewById(id);
      if (lblRadio == null) {
        break missingId;
      }

      id = R.id.lblRequest;
      ZenvirioAmazonLight lblRequest = (ZenvirioAmazonLight) rootView.findViewById(id);
      if (lblRequest == null) {
        break missingId;
      }

      id = R.id.lblSearch;
      ZenvirioAmazonLight lblSearch = (ZenvirioAmazonLight) rootView.findViewById(id);
      if (lblSearch == null) {
        break missingId;
      }

      id = R.id.lblSeries;
      ZenvirioAmazonLight lblSeries = (ZenvirioAmazonLight) rootView.findViewById(id);
      if (lblSeries == null) {
        break missingId;
      }

      id = R.id.lblSettings;
      ZenvirioAmazonLight lblSettings = (ZenvirioAmazonLight) rootView.findViewById(id);
      if (lblSettings == null) {
        break missingId;
      }

      id = R.id.leftMenu;
      // The same cast rule holds for all three CustomFrameLayout containers. A plain FrameLayout
      // under these IDs would throw ClassCastException.
      CustomFrameLayout leftMenu = (CustomFrameLayout) rootView.findViewById(id);
      if (leftMenu == null) {
        break missingId;
      }

      id = R.id.moviesContainer;
      CustomFrameLayout moviesContainer = (CustomFrameLayout) rootView.findViewById(id);
      if (moviesContainer == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = (ProgressBar) rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.seriesContainer;
      CustomFrameLayout seriesContainer = (CustomFrameLayout) rootView.findViewById(id);
      if (seriesContainer == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ActivityHomeScreenBinding((ConstraintLayout) rootView, containerTextMenu,
          framePreview, guideline2, guideline3, guideline5, guideline6, guidelineLefts, lblExit,
          lblFavorite, lblHomeInfo, lblLiveTv, lblMovies, lblRadio, lblRequest, lblSearch,
          lblSeries, lblSettings, leftMenu, moviesContainer, progressBar3, seriesContainer);
    }
    // getResourceName gives the package:type/entry form, so the earlier example yields a message
    // ending in id/guideline2.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, even if more are absent, and the exception is
    // unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
