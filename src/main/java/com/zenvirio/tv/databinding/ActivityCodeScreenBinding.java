/*
 * Wraps the view tree of the activity_code_screen layout in an object whose final fields hold its
 * button, activation-code input, progress bar, eight guidelines, image and text labels, so callers
 * reach them without their own lookups. Either inflate overload builds the tree from the layout
 * resource and passes it to bind. bind finds each child by ID and constructs the instance only
 * when all twenty are present; otherwise it throws, naming the first absent ID. Instances never
 * change once built, and getRoot returns the top ConstraintLayout.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityCodeScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActivateAccounts;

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
  public final TextView textView13;

  @NonNull
  public final EditText txtActivationCode;

  @NonNull
  public final TextView txtLoginStatus;

  private ActivityCodeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActivateAccounts, @NonNull Guideline guideline23,
      @NonNull Guideline guideline24, @NonNull Guideline guideline25,
      @NonNull Guideline guideline26, @NonNull Guideline guideline31,
      @NonNull Guideline guideline33, @NonNull Guideline guideline34,
      @NonNull Guideline guideline35, @NonNull TextView lblMacAddress2,
      @NonNull TextView lblVersion, @NonNull TextView lblWatch, @NonNull TextView lblWatch2,
      @NonNull TextView lblWatch3, @NonNull TextView lblWatch4, @NonNull ImageView logoTopUpdate,
      @NonNull ProgressBar progressBar5, @NonNull TextView textView13,
      @NonNull EditText txtActivationCode, @NonNull TextView txtLoginStatus) {
    this.rootView = rootView;
    this.btnActivateAccounts = btnActivateAccounts;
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
    this.textView13 = textView13;
    this.txtActivationCode = txtActivationCode;
    this.txtLoginStatus = txtLoginStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the typed root rather than a plain View, so callers can use ConstraintLayout methods
    // without a cast; narrowing the return type of the interface's getRoot is a legal covariant
    // override.
    return rootView;
  }

  @NonNull
  public static ActivityCodeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters derived from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout parameters that suit it.
    // Attaching is deferred (false) so that inflate returns the layout's own root, not the parent,
    // and that root is what bind needs. When attachToParent is true the parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_code_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // throw below, with id still holding the resource ID that was being searched.
    missingId: {
      id = R.id.btnActivateAccounts;
      // findViewById searches rootView itself and all its descendants, so each view may sit at any
      // depth in the tree.
      Button btnActivateAccounts = rootView.findViewById(id);
      if (btnActivateAccounts == null) {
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

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.txtActivationCode;
      EditText txtActivationCode = rootView.findViewById(id);
      if (txtActivationCode == null) {
        break missingId;
      }

      id = R.id.txtLoginStatus;
      TextView txtLoginStatus = rootView.findViewById(id);
      if (txtLoginStatus == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast assumes the layout's top element
      // is a ConstraintLayout; any other type throws ClassCastException here.
      return new ActivityCodeScreenBinding((ConstraintLayout) rootView, btnActivateAccounts,
          guideline23, guideline24, guideline25, guideline26, guideline31, guideline33, guideline34,
          guideline35, lblMacAddress2, lblVersion, lblWatch, lblWatch2, lblWatch3, lblWatch4,
          logoTopUpdate, progressBar5, textView13, txtActivationCode, txtLoginStatus);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. Because lookups run
    // in a fixed order, if both guideline23 and txtLoginStatus were absent, the message names only
    // guideline23.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
