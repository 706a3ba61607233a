/*
 * Binds the favorite-channel variant of the on-screen channel menu. It exposes the same
 * channelMenuGrid and progressBar6 fields but inflates on_screen_favorite_channel_fragment_layout.
 * bind is the single place that resolves ids, and both inflate overloads delegate to it. It yields
 * either a fully populated holder or an exception naming the first id it could not find.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class OnScreenFavoriteChannelFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalGridView channelMenuGrid;

  @NonNull
  public final ProgressBar progressBar6;

  private OnScreenFavoriteChannelFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalGridView channelMenuGrid, @NonNull ProgressBar progressBar6) {
    this.rootView = rootView;
    this.channelMenuGrid = channelMenuGrid;
    this.progressBar6 = progressBar6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnScreenFavoriteChannelFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the inflated root has no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnScreenFavoriteChannelFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never adds the view itself; the conditional addView
    // does it instead.
    View root = inflater.inflate(R.layout.on_screen_favorite_channel_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnScreenFavoriteChannelFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channelMenuGrid;
      VerticalGridView channelMenuGrid = rootView.findViewById(id);
      if (channelMenuGrid == null) {
        break missingId;
      }

      id = R.id.progressBar6;
      ProgressBar progressBar6 = rootView.findViewById(id);
      if (progressBar6 == null) {
        break missingId;
      }

      // The root passed to bind has to be a ConstraintLayout, since it is cast here without a
      // check.
      return new OnScreenFavoriteChannelFragmentLayoutBinding((ConstraintLayout) rootView,
          channelMenuGrid, progressBar6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
