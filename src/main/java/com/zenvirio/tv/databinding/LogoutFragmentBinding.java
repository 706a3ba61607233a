/*
 * Binds a layout holding two buttons, a label and a check box, and exposes them as final fields
 * for callers to wire. Both inflate paths end in bind. bind looks the four views up in a fixed
 * order, fails on the first absent one, and returns the binding only when all four are present.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class LogoutFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNo3;

  @NonNull
  public final Button btnYes2;

  @NonNull
  public final TextView lblExitApplication;

  @NonNull
  public final CheckBox remeberMe;

  private LogoutFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNo3,
      @NonNull Button btnYes2, @NonNull TextView lblExitApplication, @NonNull CheckBox remeberMe) {
    this.rootView = rootView;
    this.btnNo3 = btnNo3;
    this.btnYes2 = btnYes2;
    this.lblExitApplication = lblExitApplication;
    this.remeberMe = remeberMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, and the caller gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the binding always wraps the inflated root itself rather
    // than the parent, which the inflater would return if it attached.
    View root = inflater.inflate(R.layout.logout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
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

      id = R.id.remeberMe;
      CheckBox remeberMe = rootView.findViewById(id);
      if (remeberMe == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new LogoutFragmentBinding((ConstraintLayout) rootView, btnNo3, btnYes2,
          lblExitApplication, remeberMe);
    }
    // getResourceName yields the full package:type/entry name of the saved ID, and that name
    // becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
