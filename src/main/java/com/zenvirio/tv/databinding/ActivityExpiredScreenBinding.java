/*
 * Gives typed access to the activity_expired_screen layout. The binding's final fields hold its
 * button, activation-code input, expiration and other text labels, progress bar, image and eight
 * guidelines. inflate creates the tree from the layout resource and hands it to bind, which checks
 * every child by ID before the private constructor stores them. If any child is absent no instance
 * is made, and a NullPointerException names the first ID not found. getRoot gives back the
 * ConstraintLayout at the top of the tree.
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

public final class ActivityExpiredScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActivates;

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
  public final TextView lblExpirationDates2;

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
  public final TextView textView14;

  @NonNull
  public final EditText txtActivationCode;

  @NonNull
  public final TextView txtLoginStatus;

  /**
   * Only bind calls this, and only after each of the twenty lookups returned a view, so no field
   * is ever null.
   */
  private ActivityExpiredScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActivates, @NonNull Guideline guideline23, @NonNull Guideline guideline24,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26, @NonNull Guideline guideline31,
      @NonNull Guideline guideline33, @NonNull Guideline guideline34,
      @NonNull Guideline guideline35, @NonNull TextView lblExpirationDates2,
      @NonNull TextView lblMacAddress2, @NonNull TextView lblVersion, @NonNull TextView lblWatch,
      @NonNull TextView lblWatch2, @NonNull TextView lblWatch3, @NonNull ImageView logoTopUpdate,
      @NonNull ProgressBar progressBar5, @NonNull TextView textView14,
      @NonNull EditText txtActivationCode, @NonNull TextView txtLoginStatus) {
    this.rootView = rootView;
    this.btnActivates = btnActivates;
    this.guideline23 = guideline23;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.guideline31 = guideline31;
    this.guideline33 = guideline33;
    this.guideline34 = guideline34;
    this.guideline35 = guideline35;
    this.lblExpirationDates2 = lblExpirationDates2;
    this.lblMacAddress2 = lblMacAddress2;
    this.lblVersion = lblVersion;
    this.lblWatch = lblWatch;
    this.lblWatch2 = lblWatch2;
    this.lblWatch3 = lblWatch3;
    this.logoTopUpdate = logoTopUpdate;
    this.progressBar5 = progressBar5;
    this.textView14 = textView14;
    this.txtActivationCode = txtActivationCode;
    this.txtLoginStatus = txtLoginStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout return type narrows the View declared by ViewBinding, sparing callers a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityExpiredScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the returned root carries no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpiredScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which bind requires; the parent still shapes the root's layout parameters.
    // Attaching is then done by hand, so a true attachToParent with a null parent fails in addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.activity_expired_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpiredScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from anywhere in this block skips the return and lands on the error path, where id
    // tells which lookup failed.
    missingId: {
      id = R.id.btnActivates;
      // The lookup covers rootView and everything under it, not just direct children.
      Button btnActivates = rootView.findViewById(id);
      if (btnActivates == null) {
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

      // This label is one of the views absent from the code-screen layout's binding; this layout
      // has textView14 and three lblWatch views instead of four.
      id = R.id.lblExpirationDates2;
      TextView lblExpirationDates2 = rootView.findViewById(id);
      if (lblExpirationDates2 == null) {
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

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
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

      // Only reached with every view found. The root must actually be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ActivityExpiredScreenBinding((ConstraintLayout) rootView, btnActivates, guideline23,
          guideline24, guideline25, guideline26, guideline31, guideline33, guideline34, guideline35,
          lblExpirationDates2, lblMacAddress2, lblVersion, lblWatch, lblWatch2, lblWatch3,
          logoTopUpdate, progressBar5, textView14, txtActivationCode, txtLoginStatus);
    }
    // Converts the failed numeric ID into its readable package:type/entry form for the message.
    // For example, with btnActivates missing, the message names btnActivates even if later views
    // are also absent, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
