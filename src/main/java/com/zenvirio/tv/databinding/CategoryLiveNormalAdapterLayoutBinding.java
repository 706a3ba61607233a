/*
 * Binds the category_live_normal_adapter_layout layout to an object holding its categoryName text
 * view and a container reference. inflate passes the inflated root to bind, which requires
 * categoryName and otherwise throws naming that id. The constructor is private, so bind is the
 * only way to build one.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class CategoryLiveNormalAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryName;

  /**
   * container is not a separate child: bind sets it to the root view itself, so container and
   * getRoot always return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  private CategoryLiveNormalAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryName, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryLiveNormalAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryLiveNormalAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_live_normal_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryLiveNormalAdapterLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; id then names that view.
    int id;
    missingId: {
      id = R.id.categoryName;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      // Only one lookup can fail here; the root needs no search, only the cast, which throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new CategoryLiveNormalAdapterLayoutBinding((ConstraintLayout) rootView, categoryName,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
