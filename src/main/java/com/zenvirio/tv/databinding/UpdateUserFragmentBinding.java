/*
 * Wraps the views of the upgrade_user_fragment layout's sibling, update_user_fragment, in one
 * object with a typed, non-null field for each id the code looks up. inflate builds the view tree
 * from that layout and passes its root to bind. bind finds every child by id in a fixed order and,
 * once all are found, hands them to the private constructor. Instances come only from inflate or
 * bind, and the root must be a ConstraintLayout because bind casts it. The first id that is not
 * found stops binding with a NullPointerException that names that id.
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
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole lifetime.
 */
public final class UpdateUserFragmentBinding implements ViewBinding {
  /**
   * The exact view passed to bind, kept with its ConstraintLayout type so getRoot can return it
   * without another cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdateInfos;

  /**
   * The guidelines are bound like any other view, so removing one of them from the layout makes
   * bind fail just as a missing input field would.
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
  public final TextView textView15;

  @NonNull
  public final EditText txtActivationCode;

  @NonNull
  public final EditText txtEmailAddress;

  @NonNull
  public final TextView txtLoginStatus;

  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final EditText txtUsername;

  private UpdateUserFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpdateInfos,
      @NonNull Guideline guideline23, @NonNull Guideline guideline24, @NonNull Guideline guideline25,
      @NonNull Guideline guideline26, @NonNull Guideline guideline31, @NonNull Guideline guideline33,
      @NonNull Guideline guideline34, @NonNull Guideline guideline35,
      @NonNull TextView lblMacAddress2, @NonNull TextView lblVersion,
      @NonNull TextView lblWatch, @NonNull TextView lblWatch2, @NonNull TextView lblWatch3,
      @NonNull ImageView logoTopUpdate, @NonNull ProgressBar progressBar5,
      @NonNull TextView textView15, @NonNull EditText txtActivationCode,
      @NonNull EditText txtEmailAddress, @NonNull TextView txtLoginStatus,
      @NonNull EditText txtPassword, @NonNull EditText txtUsername) {
    this.rootView = rootView;
    this.btnUpdateInfos = btnUpdateInfos;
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
    this.textView15 = textView15;
    this.txtActivationCode = txtActivationCode;
    this.txtEmailAddress = txtEmailAddress;
    this.txtLoginStatus = txtLoginStatus;
    this.txtPassword = txtPassword;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root itself rather than looking anything up again.
    return rootView;
  }

  @NonNull
  public static UpdateUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is not in any hierarchy until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater, but attach is always false, so any adding happens in the
    // next step. Calling with attachToParent true and a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.update_user_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same whether or not the root was just added, because findViewById searches
    // the root and its descendants.
    return bind(root);
  }

  @NonNull
  public static UpdateUserFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, if both txtPassword
      // and txtUsername were absent, the message names txtPassword because it is checked first.
      id = R.id.btnUpdateInfos;
      Button btnUpdateInfos = rootView.findViewById(id);
      if (btnUpdateInfos == null) {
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

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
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

      // Reached only when all 23 lookups succeeded. The cast still throws ClassCastException if
      // the root view is not a ConstraintLayout.
      return new UpdateUserFragmentBinding((ConstraintLayout) rootView, btnUpdateInfos,
          guideline23, guideline24, guideline25, guideline26, guideline31, guideline33,
          guideline34, guideline35, lblMacAddress2, lblVersion, lblWatch, lblWatch2, lblWatch3,
          logoTopUpdate, progressBar5, textView15, txtActivationCode, txtEmailAddress,
          txtLoginStatus, txtPassword, txtUsername);
    }
    // Reached only by a break, and id still holds the failed lookup. getResourceName gives the
    // package:type/entry form, for example "com.zenvirio.tv:id/txtPassword".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
