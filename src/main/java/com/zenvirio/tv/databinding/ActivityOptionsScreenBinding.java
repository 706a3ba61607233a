/*
 * Binds the views of the activity_options_screen layout into one object whose final fields give
 * typed access to each child view. A caller either inflates the layout through an inflate
 * overload, which ends in bind, or passes an already inflated root straight to bind. bind looks up
 * every required id under the root in a fixed order and throws on the first one it cannot find. So
 * any instance that exists holds a non-null reference in every field. The root must be a
 * ConstraintLayout, and getRoot hands it back.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class ActivityOptionsScreenBinding implements ViewBinding {
  /**
   * Top of the inflated tree; every other field refers to a view found under it by findViewById,
   * which also checks the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActivation;

  /**
   * Typed as a CheckBox despite the btn prefix, so its checked state is read through isChecked.
   */
  @NonNull
  public final CheckBox btnRememberMe;

  @NonNull
  public final Button btnTrial;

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
  public final TextView lblWatch;

  @NonNull
  public final TextView lblWatch2;

  @NonNull
  public final TextView lblWatch3;

  @NonNull
  public final TextView lblWatch4;

  @NonNull
  public final ImageView logoTopUpdate;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final EditText txtActivationCode;

  @NonNull
  public final EditText txtEmailAddress;

  /**
   * A plain TextView, unlike the other txt fields, which are EditText, so it displays text but
   * takes no typed input.
   */
  @NonNull
  public final TextView txtLoginStatus;

  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final EditText txtUsername;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Several parameters share a type, so swapping two Guideline or TextView arguments would still
   * compile but put views in the wrong fields.
   */
  private ActivityOptionsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActivation, @NonNull CheckBox btnRememberMe, @NonNull Button btnTrial,
      @NonNull Guideline guideline23, @NonNull Guideline guideline24,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26,
      @NonNull Guideline guideline31, @NonNull Guideline guideline33,
      @NonNull Guideline guideline34, @NonNull Guideline guideline35,
      @NonNull TextView lblMacAddress2, @NonNull TextView lblVersion, @NonNull TextView lblWatch,
      @NonNull TextView lblWatch2, @NonNull TextView lblWatch3, @NonNull TextView lblWatch4,
      @NonNull ImageView logoTopUpdate, @NonNull ProgressBar progressBar5,
      @NonNull EditText txtActivationCode, @NonNull EditText txtEmailAddress,
      @NonNull TextView txtLoginStatus, @NonNull EditText txtPassword,
      @NonNull EditText txtUsername) {
    this.rootView = rootView;
    this.btnActivation = btnActivation;
    this.btnRememberMe = btnRememberMe;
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
    this.lblWatch = lblWatch;
    this.lblWatch2 = lblWatch2;
    this.lblWatch3 = lblWatch3;
    this.lblWatch4 = lblWatch4;
    this.logoTopUpdate = logoTopUpdate;
    this.progressBar5 = progressBar5;
    this.txtActivationCode = txtActivationCode;
    this.txtEmailAddress = txtEmailAddress;
    this.txtLoginStatus = txtLoginStatus;
    this.txtPassword = txtPassword;
    this.txtUsername = txtUsername;
  }

  /**
   * Returns the root typed as ConstraintLayout, a narrower return type than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptionsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
    // into LayoutParams until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
    // type from the root's layout attributes, while the actual attachment is left to the addView
    // below.
    View root = inflater.inflate(R.layout.activity_options_screen, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attachment, so if a required view is missing, the exception comes after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all the ids below, whether it was inflated here or
   * elsewhere; nothing is inflated by this method.
   */
  @NonNull
  public static ActivityOptionsScreenBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so when control leaves the block early it
    // still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the exception; only a pass where all 24 lookups succeed reaches the constructor.
    missingId: {
      // Lookups run in field order and stop at the first gap: if both btnTrial and txtPassword
      // were absent, only btnTrial would be reported.
      id = R.id.btnActivation;
      Button btnActivation = rootView.findViewById(id);
      if (btnActivation == null) {
        break missingId;
      }

      id = R.id.btnRememberMe;
      CheckBox btnRememberMe = rootView.findViewById(id);
      if (btnRememberMe == null) {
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

      id = R.id.lblWatch;
      TextView lblWatch = rootView.findViewById(id);
      if (lblWatch == null) {
        break missingId;
      }

      id = R.id.lblWatch2;
      TextView lblWatch2 = rootView.findViewById(id);
      if (lblWatch2 == null) {
        break missingId;
      }

      id = R.id.lblWatch3;
      TextView lblWatch3 = rootView.findViewById(id);
      if (lblWatch3 == null) {
        break missingId;
      }

      id = R.id.lblWatch4;
      TextView lblWatch4 = rootView.findViewById(id);
      if (lblWatch4 == null) {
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

      id = R.id.txtActivationCode;
      EditText txtActivationCode = rootView.findViewById(id);
      if (txtActivationCode == null) {
        break missingId;
      }

      id = R.id.txtEmailAddress;
      EditText txtEmailAddress = rootView.findViewById(id);
      if (txtEmailAddress == null) {
        break missingId;
      }

      id = R.id.txtLoginStatus;
      TextView txtLoginStatus = rootView.findViewById(id);
      if (txtLoginStatus == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      EditText txtPassword = rootView.findViewById(id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      EditText txtUsername = rootView.findViewById(id);
      if (txtUsername == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type passes every
      // lookup and then fails here with ClassCastException.
      return new ActivityOptionsScreenBinding((ConstraintLayout) rootView, btnActivation,
          btnRememberMe, btnTrial, guideline23, guideline24, guideline25, guideline26, guideline31,
          guideline33, guideline34, guideline35, lblMacAddress2, lblVersion, lblWatch, lblWatch2,
          lblWatch3, lblWatch4, logoTopUpdate, progressBar5, txtActivationCode, txtEmailAddress,
          txtLoginStatus, txtPassword, txtUsername);
    }
    // Turns the numeric id into its package:type/entry name, for example ending in
    // id/txtEmailAddress if that view were the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with the resource name means a layout lacking any required view is rejected at bind
    // time instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
