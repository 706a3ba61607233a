/*
 * Holds typed references to the views of the update screen layout: four guidelines, four labels, a
 * logo image and a progress bar. The inflate overloads inflate the layout and give its root to
 * bind, and bind can also be called directly on an inflated tree. bind looks up each id in
 * declaration order and throws on the first one it cannot find, so any binding it returns has no
 * null fields.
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

public final class ActivityUpdateScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines only place other views, but bind requires each of them, so none can be removed
   * from the layout while it is still looked up.
   */
  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final TextView lblAvailableVersion;

  @NonNull
  public final TextView lblCurrentVersion;

  @NonNull
  public final TextView lblMacAddress;

  @NonNull
  public final TextView lblUpdateInfo;

  @NonNull
  public final ImageView logoCenter;

  @NonNull
  public final ProgressBar progressUpdate;

  /**
   * Private, so every instance comes from bind with all views already checked; the arguments
   * follow field order.
   */
  private ActivityUpdateScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline18, @NonNull Guideline guideline19, @NonNull Guideline guideline20,
      @NonNull Guideline guideline21, @NonNull TextView lblAvailableVersion,
      @NonNull TextView lblCurrentVersion, @NonNull TextView lblMacAddress,
      @NonNull TextView lblUpdateInfo, @NonNull ImageView logoCenter,
      @NonNull ProgressBar progressUpdate) {
    this.rootView = rootView;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.guideline20 = guideline20;
    this.guideline21 = guideline21;
    this.lblAvailableVersion = lblAvailableVersion;
    this.lblCurrentVersion = lblCurrentVersion;
    this.lblMacAddress = lblMacAddress;
    this.lblUpdateInfo = lblUpdateInfo;
    this.logoCenter = logoCenter;
    this.progressUpdate = progressUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind.
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller decides where the root goes.
   */
  @NonNull
  public static ActivityUpdateScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so this returns the layout root; a non-null parent still
    // supplies its layout params, and attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_update_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, because it is searched by id and cast to
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityUpdateScreenBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.guideline18;
      // If the view with this id has another type, the cast throws ClassCastException instead of
      // reaching the missing-view path.
      Guideline guideline18 = (Guideline) rootView.findViewById(id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = (Guideline) rootView.findViewById(id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.guideline20;
      Guideline guideline20 = (Guideline) rootView.findViewById(id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline21;
      Guideline guideline21 = (Guideline) rootView.findViewById(id);
      if (guideline21 == null) {
        break missingId;
      }

      id = R.id.lblAvailableVersion;
      TextView lblAvailableVersion = (TextView) rootView.findViewById(id);
      if (lblAvailableVersion == null) {
        break missingId;
      }

      id = R.id.lblCurrentVersion;
      TextView lblCurrentVersion = (TextView) rootView.findViewById(id);
      if (lblCurrentVersion == null) {
        break missingId;
      }

      id = R.id.lblMacAddress;
      TextView lblMacAddress = (TextView) rootView.findViewById(id);
      if (lblMacAddress == null) {
        break missingId;
      }

      id = R.id.lblUpdateInfo;
      TextView lblUpdateInfo = (TextView) rootView.findViewById(id);
      if (lblUpdateInfo == null) {
        break missingId;
      }

      id = R.id.logoCenter;
      ImageView logoCenter = (ImageView) rootView.findViewById(id);
      if (logoCenter == null) {
        break missingId;
      }

      id = R.id.progressUpdate;
      ProgressBar progressUpdate = (ProgressBar) rootView.findViewById(id);
      if (progressUpdate == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeed.
      return new ActivityUpdateScreenBinding((ConstraintLayout) rootView, guideline18, guideline19,
          guideline20, guideline21, lblAvailableVersion, lblCurrentVersion, lblMacAddress,
          lblUpdateInfo, logoCenter, progressUpdate);
    }
    // For example, if lblMacAddress is absent but the views before it are present, id holds
    // R.id.lblMacAddress, the message names it, and lblUpdateInfo, logoCenter and progressUpdate
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
