/*
 * Binds the start_activity layout to nine typed fields: four guidelines, an image, three text
 * labels and a progress bar. inflate creates the tree and always ends in bind, which resolves
 * every view by id before calling the private constructor. Callers get the top-level
 * ConstraintLayout from getRoot and read the public fields directly. If any view is absent, bind
 * builds no binding, so a binding that exists is always complete.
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

import com.zenvirio.tv.R;

public final class StartActivityBinding implements ViewBinding {
  /**
   * Top-level view of the layout; it is kept private and returned only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView lblApplicationVersion;

  @NonNull
  public final TextView lblInformation;

  @NonNull
  public final TextView lblMacAddress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Reachable only from bind, after every view has passed its null check.
   */
  private StartActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull ImageView imageView, @NonNull TextView lblApplicationVersion,
      @NonNull TextView lblInformation, @NonNull TextView lblMacAddress,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.imageView = imageView;
    this.lblApplicationVersion = lblApplicationVersion;
    this.lblInformation = lblInformation;
    this.lblMacAddress = lblMacAddress;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form of the three-argument overload. It uses no parent, so the returned root is
    // detached and carries no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the new root instead of the parent, which is what
    // bind has to receive.
    View root = inflater.inflate(R.layout.start_activity, parent, false);
    // Attaching happens here instead, which needs parent to be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when the block is left early, id names the first view
   * in this order that the layout does not contain.
   */
  @NonNull
  public static StartActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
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

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lblApplicationVersion;
      TextView lblApplicationVersion = rootView.findViewById(id);
      if (lblApplicationVersion == null) {
        break missingId;
      }

      id = R.id.lblInformation;
      TextView lblInformation = rootView.findViewById(id);
      if (lblInformation == null) {
        break missingId;
      }

      id = R.id.lblMacAddress;
      TextView lblMacAddress = rootView.findViewById(id);
      if (lblMacAddress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires that view type at the root of the layout; otherwise
      // a ClassCastException replaces the missing-view error.
      return new StartActivityBinding((ConstraintLayout) rootView, guideline2, guideline3,
          guideline4, guideline5, imageView, lblApplicationVersion, lblInformation, lblMacAddress,
          progressBar);
    }
    // Runs only after a break, never after a successful return; the resource name comes from the
    // id that failed, for example R.id.progressBar if only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
