/*
 * Binds the activity_options_screen2 layout, exposing its root ConstraintLayout and seventeen
 * child views found by id: three Buttons, eight Guidelines, four TextViews, an ImageView and a
 * ProgressBar. Either inflate overload inflates the layout and hands its root to bind, which can
 * also be called directly on an existing tree. bind resolves the views in field order and stops at
 * the first id it cannot find, throwing a NullPointerException that carries that id's resource
 * name, so a binding that is returned has no null field.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class ActivityOptionsScreen2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActivation;

  @NonNull
  public final Button btnLogins;

  @NonNull
  public final Button btnTrial;

  /**
   * The Guidelines are bound and required just like the buttons and labels, so deleting any of the
   * eight from the layout makes bind throw, whether or not code reads the field.
   */
  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final Guideline guideline31;

  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline34;

  @NonNull
  public final Guideline guideline35;

  @NonNull
  public final TextView lblMacAddress2;

  @NonNull
  public final TextView lblVersion;

  @NonNull
  public final TextView lblWatch2;

  @NonNull
  public final ImageView logoTopUpdate;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final TextView txtLoginStatus;

  /**
   * Takes the views in the same order as the fields and lookups; since many parameters share a
   * type, swapping two Guidelines or two TextViews would still compile, so the argument order in
   * bind must match this list.
   */
  private ActivityOptionsScreen2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActivation, @NonNull Button btnLogins, @NonNull Button btnTrial,
      @NonNull Guideline guideline23, @NonNull Guideline guideline24,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26,
      @NonNull Guideline guideline31, @NonNull Guideline guideline33,
      @NonNull Guideline guideline34, @NonNull Guideline guideline35,
      @NonNull TextView lblMacAddress2, @NonNull TextView lblVersion, @NonNull TextView lblWatch2,
      @NonNull ImageView logoTopUpdate, @NonNull ProgressBar progressBar5,
      @NonNull TextView txtLoginStatus) {
    this.rootView = rootView;
    this.btnActivation = btnActivation;
    this.btnLogins = btnLogins;
    this.btnTrial = btnTrial;
    this.guideline23 = guideline23;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.guideline31 = guideline31;
    this.guideline33 = guideline33;
    this.guideline34 = guideline34;
    this.guideline35 = guideline35;
    this.lblMacAddress2 = lblMacAddress2;
    this.lblVersion = lblVersion;
    this.lblWatch2 = lblWatch2;
    this.logoTopUpdate = logoTopUpdate;
    this.progressBar5 = progressBar5;
    this.txtLoginStatus = txtLoginStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptionsScreen2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionsScreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because the inflater would otherwise
    // return the parent rather than the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_options_screen2, parent, false);
    // parent.addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionsScreen2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Leaving by break keeps id at the value set just before the failed lookup, which is what the
    // error reports.
    missingId: {
      // Checks run top to bottom, so with btnTrial and lblVersion both missing the message names
      // btnTrial.
      id = R.id.btnActivation;
      // A view with this id that is not a Button makes this assignment throw ClassCastException
      // instead of breaking out.
      Button btnActivation = rootView.findViewById(id);
      if (btnActivation == null) {
        break missingId;
      }

      id = R.id.btnLogins;
      Button btnLogins = rootView.findViewById(id);
      if (btnLogins == null) {
        break missingId;
      }

      id = R.id.btnTrial;
      Button btnTrial = rootView.findViewById(id);
      if (btnTrial == null) {
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = rootView.findViewById(id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = rootView.findViewById(id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = rootView.findViewById(id);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guideline26 = rootView.findViewById(id);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.guideline31;
      Guideline guideline31 = rootView.findViewById(id);
      if (guideline31 == null) {
        break missingId;
      }

      id = R.id.guideline33;
      Guideline guideline33 = rootView.findViewById(id);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.guideline34;
      Guideline guideline34 = rootView.findViewById(id);
      if (guideline34 == null) {
        break missingId;
      }

      id = R.id.guideline35;
      Guideline guideline35 = rootView.findViewById(id);
      if (guideline35 == null) {
        break missingId;
      }

      id = R.id.lblMacAddress2;
      TextView lblMacAddress2 = rootView.findViewById(id);
      if (lblMacAddress2 == null) {
        break missingId;
      }

      id = R.id.lblVersion;
      TextView lblVersion = rootView.findViewById(id);
      if (lblVersion == null) {
        break missingId;
      }

      id = R.id.lblWatch2;
      TextView lblWatch2 = rootView.findViewById(id);
      if (lblWatch2 == null) {
        break missingId;
      }

      id = R.id.logoTopUpdate;
      ImageView logoTopUpdate = rootView.findViewById(id);
      if (logoTopUpdate == null) {
        break missingId;
      }

      id = R.id.progressBar5;
      ProgressBar progressBar5 = rootView.findViewById(id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.txtLoginStatus;
      TextView txtLoginStatus = rootView.findViewById(id);
      if (txtLoginStatus == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the ConstraintLayout cast is the
      // sole check on the root.
      return new ActivityOptionsScreen2Binding((ConstraintLayout) rootView, btnActivation,
          btnLogins, btnTrial, guideline23, guideline24, guideline25, guideline26, guideline31,
          guideline33, guideline34, guideline35, lblMacAddress2, lblVersion, lblWatch2, logoTopUpdate,
          progressBar5, txtLoginStatus);
    }
    // getResourceName yields the full package:id/entry name, making the message point to the exact
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
