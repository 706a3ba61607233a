/*
 * Binds the channel list layout to its vertical grid and its progress bar. They are checked in
 * that order, so a layout missing both reports the grid. The inflate methods build the
 * ConstraintLayout root and pass it to bind, which can also be used on an existing view tree.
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

public final class LiveChannelNormalFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalGridView channelMenuGrid;

  @NonNull
  public final ProgressBar progressBar6;

  private LiveChannelNormalFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static LiveChannelNormalFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChannelNormalFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards gives the root the parent's
    // layout params without letting the inflater attach it itself.
    View root = inflater.inflate(R.layout.live_channel_normal_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChannelNormalFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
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

      // This is only reached when both lookups found a view. The root cast fails if the layout's
      // top element is not a ConstraintLayout.
      return new LiveChannelNormalFragmentLayoutBinding((ConstraintLayout) rootView,
          channelMenuGrid, progressBar6);
    }
    // getResourceName turns the saved integer ID into its full package:type/entry name, so the
    // exception names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
