/*
 * Binds the activity_login_screen layout to 19 typed fields: a CheckBox, a Button, eight
 * guidelines, several text views, an image, a progress bar and two EditText inputs. inflate builds
 * the tree and passes it to bind. bind looks up each id in a fixed order, throws at the first one
 * that is absent, and otherwise hands all the views to the private constructor. After that the
 * object only holds references, so anything typed into txtUsername or txtPassword is read from the
 * views themselves, not stored here.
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

public final class ActivityLoginScreenBinding implements ViewBinding {
  /**
   * Set once from the view bind was given, cast to ConstraintLayout, and returned as is by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CheckBox, so the view with this id must be a CheckBox or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final CheckBox btnRememberMe;

  @NonNull
  public final Button btnTrial;

  /**
   * Eight guidelines with gaps in their numbering (no 27 to 30 and no 32). Each is still required,
   * so removing any one from the layout breaks bind.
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
  public final TextView textView12;

  @NonNull
  public final TextView txtLoginStatus;

  /**
   * These two fields give direct access to the input views. This class reads nothing from them and
   * keeps no copy of their text.
   */
  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final EditText txtUsername;

  /**
   * Private, so only bind creates instances, after every view is found. The argument order must
   * match the call in bind: eight Guideline parameters sit in a row, and swapping two of them
   * would compile without error.
   */
  private ActivityLoginScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox btnRememberMe, @NonNull Button btnTrial, @NonNull Guideline guideline23,
      @NonNull Guideline guideline24, @NonNull Guideline guideline25, @NonNull Guideline guideline26,
      @NonNull Guideline guideline31, @NonNull Guideline guideline33, @NonNull Guideline guideline34,
      @NonNull Guideline guideline35, @NonNull TextView lblMacAddress2, @NonNull TextView lblVersion,
      @NonNull TextView lblWatch2, @NonNull ImageView logoTopUpdate,
      @NonNull ProgressBar progressBar5, @NonNull TextView textView12,
      @NonNull TextView txtLoginStatus, @NonNull EditText txtPassword,
      @NonNull EditText txtUsername) {
    this.rootView = rootView;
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
    this.lblWatch2 = lblWatch2;
    this.logoTopUpdate = logoTopUpdate;
    this.progressBar5 = progressBar5;
    this.textView12 = textView12;
    this.txtLoginStatus = txtLoginStatus;
    this.txtPassword = txtPassword;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the caller gets a detached tree to place itself.
   */
  @NonNull
  public static ActivityLoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater build layout params for it. The
    // tree is added by hand only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout happens only at the end, so a wrong root type is caught after all
   * 19 children have been found.
   */
  @NonNull
  public static ActivityLoginScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order sets which id is reported. With txtPassword and txtUsername both absent,
      // the message names txtPassword, since it is checked first.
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

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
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

      // Reached only when none of the 19 lookups broke out, so every argument here is non-null.
      return new ActivityLoginScreenBinding((ConstraintLayout) rootView, btnRememberMe, btnTrial,
          guideline23, guideline24, guideline25, guideline26, guideline31, guideline33, guideline34,
          guideline35, lblMacAddress2, lblVersion, lblWatch2, logoTopUpdate, progressBar5,
          textView12, txtLoginStatus, txtPassword, txtUsername);
    }
    // For example "com.zenvirio.tv:id/txtUsername" when that EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The full message reads, for example, "Missing required view with ID:
    // com.zenvirio.tv:id/txtUsername".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
