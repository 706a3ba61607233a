/*
 * Wraps the activity_movie_player_genre layout and exposes only its root. With no child fields,
 * bind looks nothing up and just checks and casts the root.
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

public final class ActivityMoviePlayerGenreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMoviePlayerGenreBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoviePlayerGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoviePlayerGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_movie_player_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoviePlayerGenreBinding bind(@NonNull View rootView) {
    // Casting null to ConstraintLayout succeeds, so without this check a null root would yield a
    // binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any ConstraintLayout root binds, whatever its children; any other root type throws
    // ClassCastException.
    return new ActivityMoviePlayerGenreBinding((ConstraintLayout) rootView);
  }
}
