/*
 * Binds the movie category layout to an image view and a vertical grid, and both are required. The
 * inflate methods create the ConstraintLayout root and pass it to bind, which can also be given a
 * view tree inflated by other means.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class MovieCategoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final VerticalGridView movieGridView;

  private MovieCategoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull VerticalGridView movieGridView) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.movieGridView = movieGridView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added as the parent's last child. With false, the
    // caller receives it detached, but with layout params that match the parent's type.
    View root = inflater.inflate(R.layout.movie_category_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieCategoryFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The image view is checked before the grid, so when both are missing the error names this
      // one.
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.movieGridView;
      VerticalGridView movieGridView = rootView.findViewById(id);
      if (movieGridView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root element is not a ConstraintLayout.
      return new MovieCategoryFragmentBinding((ConstraintLayout) rootView, imageView2, movieGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
