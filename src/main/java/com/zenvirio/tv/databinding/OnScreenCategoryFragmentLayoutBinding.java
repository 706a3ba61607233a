/*
 * Wraps the on-screen category layout, a ConstraintLayout root holding one leanback
 * VerticalGridView, so callers get the grid as a typed field. Inflation and binding share one
 * path: both inflate overloads end in bind, which either returns a complete holder or throws.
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

public final class OnScreenCategoryFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalGridView categoryGridView;

  private OnScreenCategoryFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static OnScreenCategoryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnScreenCategoryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins it solely through the addView
    // call below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.on_screen_category_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnScreenCategoryFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryGridView;
      VerticalGridView categoryGridView = rootView.findViewById(id);
      if (categoryGridView == null) {
        break missingId;
      }

      // With a single required view, the only way to reach the throw below is a missing
      // categoryGridView.
      return new OnScreenCategoryFragmentLayoutBinding((ConstraintLayout) rootView, categoryGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
