/*
 * Binds the settings screen layout, whose only required view is the container looked up by id.
 * Each inflate overload inflates the layout and passes its root to bind, which either builds the
 * binding or throws naming the missing id.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.layouts.CustomFrameLayout;

public final class ActivitySetingsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only required view, looked up by bind; bind throws if the layout lacks it.
   */
  @NonNull
  public final CustomFrameLayout containerFragments;

  private ActivitySetingsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFrameLayout containerFragments) {
    this.rootView = rootView;
    this.containerFragments = containerFragments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the return value is the layout root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_setings_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetingsScreenBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and reaches the throw below.
    missingId: {
      id = R.id.containerFragments;
      CustomFrameLayout containerFragments = (CustomFrameLayout) rootView.findViewById(id);
      if (containerFragments == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws.
      return new ActivitySetingsScreenBinding((ConstraintLayout) rootView, containerFragments);
    }
    // Turns the id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
