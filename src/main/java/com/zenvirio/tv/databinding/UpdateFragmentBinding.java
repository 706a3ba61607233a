/*
 * Binds the views of the update_fragment layout, which holds input fields, status and version
 * text, a button, a progress bar and several guidelines, to typed final fields. The inflate
 * overloads inflate that layout and delegate to bind, which resolves all 21 ids in a fixed order
 * and passes them to the private constructor. A binding therefore exists only when every view was
 * found. Otherwise bind throws, naming the first id whose lookup failed. The root and all bound
 * views stay referenced by the instance for its lifetime.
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
 * Constructed only by bind. Holding an instance keeps the inflated update_fragment tree reachable.
 */
public final class UpdateFragmentBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ImageView logoTopUpdate;

  /**
   * The guideline ids here skip some numbers (27 to 30, 32). bind looks up exactly the ids listed,
   * so adding or removing a guideline in the layout means editing bind and the constructor
   * together.
   */
  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final EditText txtActivationCode;

  @NonNull
  public final EditText txtEmailAddress;

  /**
   * Typed TextView although the neighbouring txt fields are EditText. bind reads it under that
   * type, so changing the layout's view class would need this field changed too.
   */
  @NonNull
  public final TextView txtLoginStatus;

  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final EditText txtUsername;

  /**
   * Only stores references. bind has already rejected any null view.
   */
  private UpdateFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTrial,
      @NonNull Guideline guideline23, @NonNull Guideline guideline24,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26,
      @NonNull Guideline guideline31, @NonNull Guideline guideline33,
      @NonNull Guideline guideline34, @NonNull Guideline guideline35,
      @NonNull TextView lblMacAddress2, @NonNull TextView lblVersion, @NonNull TextView lblWatch,
      @NonNull TextView lblWatch2, @NonNull TextView lblWatch3, @NonNull ImageView logoTopUpdate,
      @NonNull ProgressBar progressBar5, @NonNull EditText txtActivationCode,
      @NonNull EditText txtEmailAddress, @NonNull TextView txtLoginStatus,
      @NonNull EditText txtPassword, @NonNull EditText txtUsername) {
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
    this.txtActivationCode = txtActivationCode;
    this.txtEmailAddress = txtEmailAddress;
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
   * Inflates with no parent and no attachment, leaving the root without container-derived layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static UpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with addView
   * after inflation. A null parent there throws NullPointerException.
   */
  @NonNull
  public static UpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.update_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, and findViewById also matches the view
   * itself. The generic lookup casts to the local type, so an id bound to a different widget class
   * throws ClassCastException.
   */
  @NonNull
  public static UpdateFragmentBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id to the error below.
    int id;
    // The label turns every failed lookup into a jump to the throw below. Because lookups run in
    // this order, a tree missing both lblVersion and txtPassword reports only lblVersion.
    missingId: {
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

      // The root must itself be a ConstraintLayout. Otherwise this cast throws ClassCastException
      // after all 21 lookups have passed.
      return new UpdateFragmentBinding((ConstraintLayout) rootView, btnTrial, guideline23,
          guideline24, guideline25, guideline26, guideline31, guideline33, guideline34,
          guideline35, lblMacAddress2, lblVersion, lblWatch, lblWatch2, lblWatch3, logoTopUpdate,
          progressBar5, txtActivationCode, txtEmailAddress, txtLoginStatus, txtPassword,
          txtUsername);
    }
    // Only a break reaches here, so id names the failed lookup. getResourceName yields the
    // package:type/entry form, for example ending in id/txtPassword. An unnamed id would instead
    // raise Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
