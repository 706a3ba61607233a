/*
 * Wraps the reset_favorite_fragment layout, a ConstraintLayout root with two buttons and two text
 * views, in typed final fields. The inflate methods build the layout and pass its root to bind,
 * and bind can also take a root inflated elsewhere. bind looks each view up once and throws on the
 * first one missing, so a returned binding never has a null field.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class ResetFavoriteFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNo3;

  @NonNull
  public final Button btnYes2;

  @NonNull
  public final TextView lblExitApplication;

  @NonNull
  public final TextView textView5;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has
   * succeeded.
   */
  private ResetFavoriteFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNo3,
      @NonNull Button btnYes2, @NonNull TextView lblExitApplication, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.btnNo3 = btnNo3;
    this.btnYes2 = btnYes2;
    this.lblExitApplication = lblExitApplication;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // while a given parent still supplies its layout parameters; attaching is done by hand below,
    // so bind always receives that root.
    View root = inflater.inflate(R.layout.reset_favorite_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetFavoriteFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnNo3;
      Button btnNo3 = rootView.findViewById(id);
      if (btnNo3 == null) {
        break missingId;
      }

      id = R.id.btnYes2;
      Button btnYes2 = rootView.findViewById(id);
      if (btnYes2 == null) {
        break missingId;
      }

      id = R.id.lblExitApplication;
      TextView lblExitApplication = rootView.findViewById(id);
      if (lblExitApplication == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      return new ResetFavoriteFragmentBinding((ConstraintLayout) rootView, btnNo3, btnYes2,
          lblExitApplication, textView5);
    }
    // With btnNo3 absent, for example, id still holds R.id.btnNo3 and the message ends with a name
    // of the form package:id/btnNo3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
