/*
 * Binds the activity_user_update_screen layout to an object holding direct references to its
 * views. These are the same views ActivityUpdateUserScreenBinding holds, plus lblWatch6 and the
 * five textView fields. Either inflate overload inflates the layout and passes its root to bind,
 * which looks up each required child in a fixed order. bind then either builds the object through
 * the private constructor or throws naming the first id it could not find. The fields are final
 * and written once in that constructor, and bind checks each for null first, so every field of a
 * built instance refers to a real view.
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
 * Implementing ViewBinding lets code that holds only the interface type still reach the root view
 * through getRoot.
 */
public final class ActivityUserUpdateScreenBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to ConstraintLayout; the cast fails with
   * ClassCastException if the layout's top element is another type.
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

  /**
   * lblWatch6 and the textView fields below are required like the rest: removing any of them from
   * the layout makes bind throw, whether or not anything reads the field.
   */
  @NonNull
  public final TextView lblWatch6;

  @NonNull
  public final ImageView logoTopUpdate;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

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

  /**
   * Reachable only through bind, whose argument order must match this parameter list; many
   * parameters are TextViews, so a swapped pair compiles silently and binds the wrong views.
   */
  private ActivityUserUpdateScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTrial, @NonNull Guideline guideline23, @NonNull Guideline guideline24,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26, @NonNull Guideline guideline31,
      @NonNull Guideline guideline33, @NonNull Guideline guideline34, @NonNull Guideline guideline35,
      @NonNull TextView lblMacAddress2, @NonNull TextView lblVersion, @NonNull TextView lblWatch,
      @NonNull TextView lblWatch2, @NonNull TextView lblWatch3, @NonNull TextView lblWatch6,
      @NonNull ImageView logoTopUpdate, @NonNull ProgressBar progressBar5, @NonNull TextView textView,
      @NonNull TextView textView16, @NonNull TextView textView3, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull EditText txtActivationCode,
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
    this.lblWatch6 = lblWatch6;
    this.logoTopUpdate = logoTopUpdate;
    this.progressBar5 = progressBar5;
    this.textView = textView;
    this.textView16 = textView16;
    this.textView3 = textView3;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.txtActivationCode = txtActivationCode;
    this.txtEmailAddress = txtEmailAddress;
    this.txtLoginStatus = txtLoginStatus;
    this.txtPassword = txtPassword;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root each time; no lookup or inflation is repeated.
    return rootView;
  }

  @NonNull
  public static ActivityUserUpdateScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes cannot be turned into LayoutParams, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserUpdateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build LayoutParams for the root; attachToRoot is false
    // so the inflater returns the layout root itself, which bind needs, and attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.activity_user_update_screen, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserUpdateScreenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; id then names that view.
    int id;
    // The block is left normally only by its return, so the code after it runs solely when a break
    // reports a missing view.
    missingId: {
      // The check order decides the reported id: if btnTrial and textView8 were both missing, only
      // btnTrial would be named.
      id = R.id.btnTrial;
      // The view's class is checked by the cast on assignment, so an id attached to a different
      // widget type throws ClassCastException, not the missing-view error.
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

      // Each step sets id before its lookup; if lblWatch6 is absent, id still holds R.id.lblWatch6
      // when the break leaves the block.
      id = R.id.lblWatch6;
      TextView lblWatch6 = rootView.findViewById(id);
      if (lblWatch6 == null) {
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

      // Looked up by id within rootView's subtree, like the others; a view with this id outside
      // the inflated root is not found.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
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

      // Reached only after all 27 lookups return a view; the root cast runs here, so a wrong root
      // type is only reported once every child is present.
      return new ActivityUserUpdateScreenBinding((ConstraintLayout) rootView, btnTrial, guideline23,
          guideline24, guideline25, guideline26, guideline31, guideline33, guideline34, guideline35,
          lblMacAddress2, lblVersion, lblWatch, lblWatch2, lblWatch3, lblWatch6, logoTopUpdate,
          progressBar5, textView, textView16, textView3, textView7, textView8, txtActivationCode,
          txtEmailAddress, txtLoginStatus, txtPassword, txtUsername);
    }
    // The id is turned into its full resource name, e.g. "com.zenvirio.tv:id/lblWatch6", so the
    // failure points at one exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result, which both inflate
    // overloads return unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
