/*
 * Binds the activity_request_screen layout's two ImageButtons, five guidelines and one ImageView
 * into final fields of a single object. inflate produces the root and hands it to bind. bind looks
 * up the eight ids in order and builds the binding only if each one is present; otherwise it
 * throws, naming the first missing id. getRoot returns the ConstraintLayout root.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class ActivityRequestScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnMovieRequest;

  @NonNull
  public final ImageButton btnSeriesRequest;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView imageView4;

  /**
   * Private and reached only from bind with views already checked for null. Five consecutive
   * Guideline parameters mean a swapped argument compiles without error, so their order must match
   * the fields.
   */
  private ActivityRequestScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnMovieRequest, @NonNull ImageButton btnSeriesRequest,
      @NonNull Guideline guideline10, @NonNull Guideline guideline21,
      @NonNull Guideline guideline27, @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull ImageView imageView4) {
    this.rootView = rootView;
    this.btnMovieRequest = btnMovieRequest;
    this.btnSeriesRequest = btnSeriesRequest;
    this.guideline10 = guideline10;
    this.guideline21 = guideline21;
    this.guideline27 = guideline27;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.imageView4 = imageView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to derive LayoutParams for the root; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_request_screen, parent, false);
    // parent must be non-null if attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestScreenBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so the failure branch knows which view was absent.
    int id;
    // A break skips the return; all eight lookups must succeed to reach the constructor.
    missingId: {
      id = R.id.btnMovieRequest;
      ImageButton btnMovieRequest = rootView.findViewById(id);
      if (btnMovieRequest == null) {
        break missingId;
      }

      id = R.id.btnSeriesRequest;
      ImageButton btnSeriesRequest = rootView.findViewById(id);
      if (btnSeriesRequest == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline21;
      Guideline guideline21 = rootView.findViewById(id);
      if (guideline21 == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = rootView.findViewById(id);
      if (guideline27 == null) {
        break missingId;
      }

      // Guidelines are looked up as 10, 21, 27, 7, 8, not in numeric order, so with several
      // missing, guideline27 is reported before guideline7.
      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityRequestScreenBinding((ConstraintLayout) rootView, btnMovieRequest,
          btnSeriesRequest, guideline10, guideline21, guideline27, guideline7, guideline8,
          imageView4);
    }
    // Converts the int id into a package:id/name string so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
