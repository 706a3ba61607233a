/*
 * Wraps the views of the upgrade_user_fragment layout in one object with a typed, non-null field
 * for each looked-up id. The path is the same as for the update binding: inflate builds the tree
 * and calls bind, and bind looks up each child and then calls the private constructor. This
 * layout's set differs: it has btnTrial and textView11, and it has no email, password or username
 * fields. Any id that is not found ends binding with a NullPointerException instead of a partly
 * filled binding.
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

/**
 * Every field is final and assigned only in the constructor, so views swapped into the layout
 * later are not reflected here.
 */
public final class UpgradeUserFragmentBinding implements ViewBinding {
  /**
   * The same object given to bind, already cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTrial;

  /**
   * The guideline ids match those in the update binding, but each class looks them up in its own
   * inflated tree, so the objects are never shared between the two bindings.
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
  public final TextView lblWatch;

  @NonNull
  public final TextView lblWatch2;

  @NonNull
  public final TextView lblWatch3;

  @NonNull
  public final ImageView logoTopUpdate;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final EditText txtActivationCode;

  @NonNull
  public final TextView txtLoginStatus;

  /**
   * Only bind calls this, and only once all 19 child lookups have succeeded, so no argument is
   * ever null.
   */
  private UpgradeUserFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTrial,
      @NonNull Guideline guideline23, @NonNull Guideline guideline24,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26,
      @NonNull Guideline guideline31, @NonNull Guideline guideline33,
      @NonNull Guideline guideline34, @NonNull Guideline guideline35,
      @NonNull TextView lblMacAddress2, @NonNull TextView lblVersion,
      @NonNull TextView lblWatch, @NonNull TextView lblWatch2, @NonNull TextView lblWatch3,
      @NonNull ImageView logoTopUpdate, @NonNull ProgressBar progressBar5,
      @NonNull TextView textView11, @NonNull EditText txtActivationCode,
      @NonNull TextView txtLoginStatus) {
    this.rootView = rootView;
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
    this.logoTopUpdate = logoTopUpdate;
    this.progressBar5 = progressBar5;
    this.textView11 = textView11;
    this.txtActivationCode = txtActivationCode;
    this.txtLoginStatus = txtLoginStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root has no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that adding happens in the next step. If attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.upgrade_user_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the root and its descendants, so the result does not depend on whether
    // the root was attached above.
    return bind(root);
  }

  @NonNull
  public static UpgradeUserFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The first missing id in this order is the one reported. For example, if textView11 and
      // txtLoginStatus were both absent, only textView11 appears in the message.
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

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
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

      // This point is reached only when every lookup found a view. The cast still fails with
      // ClassCastException if the root is some other ViewGroup type.
      return new UpgradeUserFragmentBinding((ConstraintLayout) rootView, btnTrial, guideline23,
          guideline24, guideline25, guideline26, guideline31, guideline33, guideline34, guideline35,
          lblMacAddress2, lblVersion, lblWatch, lblWatch2, lblWatch3, logoTopUpdate, progressBar5,
          textView11, txtActivationCode, txtLoginStatus);
    }
    // Only a break reaches this point, with id set to the view that was not found. The result
    // looks like "com.zenvirio.tv:id/btnTrial".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
