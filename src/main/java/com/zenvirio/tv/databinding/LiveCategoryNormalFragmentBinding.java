/*
 * Binds the category layout to its single grid view, which the caller reaches through a final
 * field. The root must be a ConstraintLayout. Callers either use one of the inflate methods, both
 * of which end in bind, or call bind on a view they already hold.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class LiveCategoryNormalFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalGridView categoryGridView;

  private LiveCategoryNormalFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalGridView categoryGridView) {
    this.rootView = rootView;
    this.categoryGridView = categoryGridView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCategoryNormalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCategoryNormalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent still supplies layout params for
    // the root while the addView below places it. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.live_category_normal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCategoryNormalFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.categoryGridView;
      VerticalGridView categoryGridView = rootView.findViewById(id);
      if (categoryGridView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and this happens
      // after the lookup has already succeeded.
      return new LiveCategoryNormalFragmentBinding((ConstraintLayout) rootView, categoryGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
